/*
 * Shows a meeting-recording screen with a sliding list filled with two fixed strings. Each row's
 * delete button shows a toast. A tap on the image view opens a recording dialog, whose upload
 * button also shows a toast. The screen has no presenter.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.dialog.RecodDialog;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.View.SlideRecyclerView;
import com.belrerel.meeting.utils.ToastUtils;

import java.util.ArrayList;

public class RecodingActivity extends BaseActivity {
    @BindView(R.id.slide_recycleview)
    SlideRecyclerView slideRecycleview;
    /**
     * Adapter over list; each row uses the item_recoding layout.
     */
    BaseQuickAdapter<String,BaseViewHolder> baseQuickAdapter;
    ArrayList<String> list;
    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("会议录音");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        slideRecycleview.setLayoutManager(layoutManager);
        list = new ArrayList<>();
        list.add("1111");
        list.add("2222");
        // convert sets the delete listener on every bind, so recycled rows always get a fresh
        // listener.
        baseQuickAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_recoding,list) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.getView(R.id.delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.showShort("删除");
                    }
                });
            }
        };
        slideRecycleview.setAdapter(baseQuickAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_recoding;
    }

    /**
     * Created on the first tap of the image view and reused afterwards.
     */
    RecodDialog recodDialog;
    /**
     * A tap on rl_bottom falls to the default branch and does nothing.
     */
    @Override
    @OnClick({R.id.imageview,R.id.rl_bottom})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.imageview:
                if (recodDialog==null) recodDialog=new RecodDialog(this, R.style.loading_dialog, "", new RecodDialog.onClickViewListenter() {
                    @Override
                    public void onViewclick(int id) {
                        switch (id) {
                            case R.id.pushserver:
                                ToastUtils.showShort("上传");
                                break;
                            default:
                                break;
                        }
                    }
                });
                // show is skipped while the dialog is already visible, so repeated taps don't
                // stack dialogs.
                if (!recodDialog.isShowing()) recodDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Returns null because this screen works without a presenter.
     */
    @Override
    public BasePresenter loadPresenter() {
        return null;
    }
}
