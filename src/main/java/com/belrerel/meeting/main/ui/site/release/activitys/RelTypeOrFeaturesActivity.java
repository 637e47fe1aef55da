/*
 * Lets the user pick either a site type (type 1, one choice) or site features (type 2, several
 * toggled on and off) from a three-column grid. createView asks the presenter for the list, and
 * the presenter returns it through getSiteTypeOrFeature, which puts it into the adapter. Taps call
 * selectItem. Saving posts the result on EventBus, either at once or after the presenter answers
 * through addSiteTypeOrFeature. Going back after any tap asks whether to discard or save.
 */
package com.belrerel.meeting.main.ui.site.release.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.adapter.release.RelTypeOrFeaturesAdapter;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.EventBusBean;
import com.belrerel.meeting.bean.place.PlaceTypeBean;
import com.belrerel.meeting.main.ui.site.release.IView.RelTypeOrFeaturesView;
import com.belrerel.meeting.main.ui.site.release.presenter.RelTypeOrFeaturesPresenter;
import com.belrerel.meeting.utils.ToastUtils;
import com.mul.dialog.build.DialogDefBuilder;
import com.mul.dialog.click.def.IDialogDefCancelClick;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RelTypeOrFeaturesActivity extends BaseActivity<RelTypeOrFeaturesPresenter> implements RelTypeOrFeaturesView {
    /**
     * Intent extra keys shared by launch, which writes them, and createView, which reads them.
     */
    private static String TYPE = "type";
    private static String TYPE_ID = "typeId";
    private static String ID = "id";

    private int type;
    private String id;
    private String typeId;
    private String typeName;

    /**
     * Starts as an empty list so the adapter has data before the presenter answers;
     * getSiteTypeOrFeature later replaces the reference, and selectItem and rightTextClick then
     * work on that list.
     */
    private List<PlaceTypeBean> datas = new ArrayList<>();

    public static void launch(Context context, String id, int type, String typeId) {
        Intent intent = new Intent(context, RelTypeOrFeaturesActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(TYPE, type);
        intent.putExtra(TYPE_ID, typeId);
        context.startActivity(intent);
    }

    @BindView(R.id.typeOrFeaturesRV)
    RecyclerView typeOrFeaturesRV;

    private RelTypeOrFeaturesAdapter mAdapter;

    /**
     * Set by the first tap; leftImageClick uses it to decide whether to show the discard dialog.
     */
    private boolean isClick = false;

    @Override
    public void createView(Bundle savedInstanceState) {
        // A missing extra gives type 1; any value other than 1 shows the features title, but only
        // 2 takes the toggle and presenter-save paths.
        type = getIntent().getIntExtra(TYPE, 1);
        id = getIntent().getStringExtra(ID);

        setTitle(type == 1 ? "场地类型" : "场地特色");
        setRightText("保存");

        // The preselected id is read only for type 1, so for features the adapter is built with a
        // null typeId.
        if (type == 1) {
            typeId = getIntent().getStringExtra(TYPE_ID);
        }

        mPresenter.getSiteTypeOrFeature(type, id);

        typeOrFeaturesRV.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new RelTypeOrFeaturesAdapter(typeId);
        typeOrFeaturesRV.setAdapter(mAdapter);
        if (datas != null && datas.size() > 0) {
            Log.e("wzq", "cCdata.get(0).isXuan()" + datas.get(0).isXuan());
        }
        mAdapter.setDatas(datas);
        mAdapter.setItemClick(position -> selectItem(position));
    }

    /**
     * For type 1, both typeId and typeName become the tapped item's name, and the adapter is told
     * to highlight it. For type 2, the item's select value is flipped: isXuan 1 becomes 0, and
     * anything else becomes 1.
     */
    private void selectItem(int position) {
        isClick = true;
        Log.e("wzq", "selectItem" + position);
        if (type == 1) {
            typeId = datas.get(position).getName();
            typeName = datas.get(position).getName();
            mAdapter.setTypeId(typeId);
        }
        if (type == 2) {
            datas.get(position).setSelect(datas.get(position).isXuan() == 1 ? 0 : 1);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void rightTextClick() {
        super.rightTextClick();
        // Joins the ids of every item whose isXuan is not 0, each followed by a comma, so ids 3
        // and 7 give "3,7,"; the substring below trims it to "3,7".
        String ids = "";
        for (PlaceTypeBean bean : datas) {
            if (bean.isXuan() == 0) {
                continue;
            } else
                ids += (bean.getId() + ",");
        }

        if (type == 2) {
            // With nothing selected, no save request is sent; a null result is posted and the
            // screen closes.
            if (!TextUtils.isEmpty(ids)) {
                mPresenter.addSiteTypeOrFeature(id, ids.substring(0, ids.length() - 1));

            } else {
                EventBus.getDefault().post(new EventBusBean("release_site_features", (Object) null));
                finish();
            }
            Log.e("wzq", "fids.toString()" + ids.toString());
        } else {
            // Type 1 saves locally: it posts typeId, which holds the chosen item's name, or null
            // if none was set.
            ToastUtils.showToast(this, "保存成功");
            EventBus.getDefault().post(new EventBusBean("release_site_type", TextUtils.isEmpty(typeId) ? null : typeId));
            finish();
        }
    }

    @Override
    public void leftImageClick() {
        if (isClick) {
            // Cancel ("放弃") closes without saving, and confirm ("保存") runs the same save as the
            // right button.
            new DialogDefBuilder().with(this)
                    .setCenterMargin(50, 50)
                    .setContent(String.format("是否放弃本次编辑？"), 13
                            , R.color.color_030303)
                    .setCancel("放弃", 17, R.color.color_007AFF).setConfirm("保存", 17, R.color.color_007AFF)
                    .setmContentTopPadd(29).setmContentBottomPadd(29).setmContentLeftPadd(29).setmContentRightPadd(29)
                    .setSubmitBold(true).setCanAndConBold(true)
                    .setClick(new IDialogDefCancelClick() {
                        @Override
                        public void cancelClick(View view) {
                            finish();
                        }

                        @Override
                        public void confirmClick(View view) {
                            rightTextClick();
                        }
                    })
                    .create();
        } else {
            super.leftImageClick();
        }

    }

    @Override
    public RelTypeOrFeaturesPresenter loadPresenter() {
        return new RelTypeOrFeaturesPresenter();
    }

    @Override
    public void getSiteTypeOrFeature(List<PlaceTypeBean> data) {
        // Replaces the list reference, so later taps and saves read the presenter's list, the same
        // one handed to the adapter.
        this.datas = data;

        if (this.datas != null && this.datas.size() > 0) {
            Log.e("wzq", "Bdata.get(0).isXuan()" + data.get(0).isXuan());
        }
        mAdapter.setDatas(this.datas);

    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_rel_type_or_features;
    }

    @Override
    public void addSiteTypeOrFeature(List<PlaceTypeBean> data) {
        if (data != null && data.size() > 0) {
            Log.e("wzq", "Adata.get(0).isXuan()" + data.get(0).isXuan());
        }
        ToastUtils.showToast(this, "保存成功");
        // Posts the presenter's returned list, or null when it is null or empty, under the tag
        // that matches this screen's type.
        EventBus.getDefault().post(new EventBusBean((type == 1 ? "release_site_type" : "release_site_features")
                , (data==null||data.size()==0)?null:data));
        finish();
    }
}
