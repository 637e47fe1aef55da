/*
 * Shows meeting-room pictures in a MtRmPictureFragment placed in a frame container. The launch
 * intent decides the source. Type 5 wraps the given id as a single picture under one group. Any
 * other type, including a missing one, fetches the room's files from the site service and groups
 * them by their belong value. Both paths end in show, which replaces whatever fragment the
 * container held.
 */
package com.belrerel.meeting.main.ui.meetRoom.detail.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.place.RePlaceFileBean;
import com.belrerel.meeting.bean.release.RelEditPictureBean;
import com.belrerel.meeting.http.Http;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.main.ui.meetRoom.detail.fragments.MtRmPictureFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture list of a meeting room (type 2: "id" is the room id, pictures grouped by category) or a
 * single picture (type 5: "id" is the picture's address), titled with "title".
 */
public class MtRmPictureActivity extends BaseActivity {
    /**
     * Group titles. Index i holds files whose belong equals i + 2, and this order is the order in
     * which groups are shown.
     */
    private static final String[] GROUPS = {"平面图", "整体图", "细节图", "配套设施", "其他"};
    @BindView(R.id.fl_main_fragments)
    FrameLayout flContainer;

    /**
     * These extras are read back in createView.
     */
    public static void launch(Context context, int type, String id, String title) {
        Intent intent = new Intent(context, MtRmPictureActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_mt_rm_picture;
    }

    @Override
    public BasePresenter loadPresenter() {
        // No presenter is used, because the one network call is made directly in createView.
        return null;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        setTitle(TextUtils.isEmpty(title) ? "图片" : title);
        String id = getIntent().getStringExtra("id");
        // type defaults to 2 when the extra is missing, so only an explicit 5 takes the
        // single-picture path.
        if (getIntent().getIntExtra("type", 2) == 5) {
            ArrayList<RePlaceFileBean> one = new ArrayList<>();
            one.add(new RePlaceFileBean(id, "0"));
            ArrayList<RelEditPictureBean> datas = new ArrayList<>();
            datas.add(new RelEditPictureBean("图片", one));
            show(datas);
            return;
        }
        // The result arrives asynchronously. A code of 200 groups the data, and any other code
        // goes to errorTip with the server message.
        Http.getSiteService().getSiteOrMtRm(id).compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<BaseBean<List<RePlaceFileBean>>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<List<RePlaceFileBean>> bean) {
                        super.onNext(bean);
                        if (bean.getCode() == 200) {
                            group(bean.getData());
                        } else {
                            errorTip(bean.getCode(), bean.getMsg());
                        }
                    }
                });
    }

    private void show(ArrayList<RelEditPictureBean> datas) {
        // commitAllowingStateLoss avoids the exception a normal commit throws if the response
        // arrives after the activity's state was saved. In that case the fragment change may be
        // lost.
        getSupportFragmentManager().beginTransaction()
                .replace(flContainer.getId(), new MtRmPictureFragment().setData(datas))
                .commitAllowingStateLoss();
    }

    /**
     * One group per category (belong "2".."6"); the main cover (belong "1") is left out.
     */
    private void group(List<RePlaceFileBean> files) {
        ArrayList<RelEditPictureBean> datas = new ArrayList<>();
        // Example: files with belong "4", "4" and "1" give one group, "细节图", holding the two "4"
        // files in list order. The "1" file matches no index.
        for (int i = 0; i < GROUPS.length; i++) {
            ArrayList<RePlaceFileBean> pictures = new ArrayList<>();
            // A null list gives no groups, so an empty fragment is still shown.
            if (files != null) {
                for (RePlaceFileBean file : files) {
                    if (String.valueOf(i + 2).equals(file.getBelong())) pictures.add(file);
                }
            }
            // Empty categories are dropped, so fewer than five groups may be shown.
            if (!pictures.isEmpty()) datas.add(new RelEditPictureBean(GROUPS[i], pictures));
        }
        show(datas);
    }
}
