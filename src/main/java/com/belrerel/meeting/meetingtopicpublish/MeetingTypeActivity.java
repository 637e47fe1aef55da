/*
 * Lets the user pick up to three meeting types from a fixed list of eleven, shown in a
 * three-column grid, and sends the choice to the server. Types passed in through the "meeting"
 * extra are marked as selected by matching their type text. Each tap flips the selected flag on
 * the shared list and redraws the grid. Saving, from the right text or from the unsaved-changes
 * dialog, joins the selected names and hands them with the meeting id to the presenter. The caller
 * gets a list under "pattern": the new selection after a successful save, otherwise the list it
 * sent.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.Type;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meeting.customview.SpaceItemDecoration;
import com.belrerel.meeting.utils.ToastUtils;
import com.mul.dialog.build.DialogDefBuilder;
import com.mul.dialog.click.def.IDialogDefCancelClick;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会议类型
 */
public class MeetingTypeActivity extends BaseActivity<MeetTypePresenter> implements MeetTypeContract.MeetpTypeView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Backing list of the grid; the selected flags on these Type objects are the only selection
     * state, read by the adapter, the click handler and both save paths.
     */
    List<Type> list=new ArrayList<>();
    /**
     * Types received from the caller; handed back as they came when the user leaves without
     * saving.
     */
    List<Type> old=new ArrayList<>();
    /**
     * Selected types gathered at save time; returned to the caller once the server reports
     * success.
     */
    List<Type> result=new ArrayList<>();
    BaseQuickAdapter<Type, BaseViewHolder> adapter;
    /**
     * Set by any tap on an item, including one refused by the three-type limit; decides whether
     * leaving asks to save first.
     */
    boolean isEdit;
    int posi=-1;
    int lastposi=-1;
    String meetId;//会议id

    boolean selected=false;//判断类型是否被选中
    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("会议类型");
        setRightText("保存");

        list.add(new Type("行业大会"));
        list.add(new Type("会展"));
        list.add(new Type("培训讲座"));
        list.add(new Type("政府会议"));
        list.add(new Type("招商推介"));
        list.add(new Type("商务会议"));
        list.add(new Type("交流研讨"));
        list.add(new Type("发布会"));
        list.add(new Type("课程"));
        list.add(new Type("颁奖答谢"));
        list.add(new Type("晚会年会"));

        Intent intent=getIntent();
        if (intent!=null){
            meetId=intent.getStringExtra("id");
            // Null when the caller sends no "meeting" extra; the null check below then skips
            // restoring.
            old= (List<Type>) intent.getSerializableExtra("meeting");
            //old为当前选中的item的type，
            if (old!=null && old.size()>0){
                // Marks each list entry whose text equals an incoming type; an incoming type that
                // is not one of the eleven marks nothing, so it is not part of the next save.
                for (int i=0;i<old.size();i++){
                    for (int j=0;j<list.size();j++){
                        if (old.get(i).getType().equals(list.get(j).getType()))
                            list.get(j).setSelected(true);
                    }
                }
            }
        }


         adapter=new BaseQuickAdapter<Type, BaseViewHolder>(R.layout.item_indus_type,list) {
             @Override
             protected void convert(BaseViewHolder helper, Type item) {
                // Colours are chosen from the selected flag on every bind, so after
                // notifyDataSetChanged the whole grid matches the list.
                helper.setText(R.id.tv_indus,item.getType());
                 //判断是否选中
                 boolean select = item.isSelected();
                 if (select){
                     helper.getView(R.id.tv_indus).setBackgroundResource(R.drawable.bg_gray_corner_select_type);
                     ((TextView) helper.getView(R.id.tv_indus)).setTextColor(Color.WHITE);
                 }else {
                     helper.getView(R.id.tv_indus).setBackgroundResource(R.drawable.bg_gray_corner_type);
                     ((TextView) helper.getView(R.id.tv_indus)).setTextColor(Color.parseColor("#787878"));
                 }
            }
         };


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                isEdit=true;
                // Target state for the tapped item; turning a type off is always allowed, and only
                // turning one on is checked against the limit.
                boolean selected = !list.get(position).isSelected();
                if (selected){
                    // Counts types already selected before this tap. With three selected, count is
                    // 3, the toast shows and the tap changes nothing; with two, count is 2 and the
                    // tap goes through, reaching the maximum of three.
                    int count=0;
                    for (int i=0;i<list.size();i++){
                        if (list.get(i).isSelected()){
                            count++;
                        }
                    }
                    if (count>2){
                        ToastUtils.showToast(MeetingTypeActivity.this,"最多可选3个类型");
                        return;
                    }else{
                        list.get(position).setSelected(selected);

                    }
                }else {
                    list.get(position).setSelected(selected);
                }


                // Redraws every item, which repaints the tapped cell from its new flag.
                adapter.notifyDataSetChanged();

            }
        });
        // Three cells per row; SpaceItemDecoration(15) sets the gap between cells.
        recyclerView.setLayoutManager(new GridLayoutManager(this,3));
        recyclerView.addItemDecoration(new SpaceItemDecoration(15));
        recyclerView.setAdapter(adapter);

    }


    /**
     * Builds the save prompt. Cancel returns the incoming list and closes, dropping the taps;
     * confirm runs the same save as rightTextClick, so the screen closes only after the server
     * reports success.
     */
    private void setDialog(String str,String cancle,String confirm) {
        new DialogDefBuilder().with(MeetingTypeActivity.this)
                .setCenterMargin(50, 50)//设置dialog离左右两边的距离
                .setContent(String.format(str), 13, R.color.color_030303)
                .setCancel(cancle, Gravity.CENTER, R.color.color_007AFF)
                .setConfirm(confirm, Gravity.CENTER, R.color.color_007AFF)
                .setmContentTopPadd(29)
                .setmContentBottomPadd(29)
                .setmContentLeftPadd(29)
                .setmContentRightPadd(29)
                .setSubmitBold(true)
                .setCanAndConBold(true)
                .setClick(new IDialogDefCancelClick() {
                    @Override
                    public void cancelClick(View view) {//取消
                        Intent intent=new Intent();
                        intent.putExtra("pattern", (Serializable) old);
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                    @Override
                    public void confirmClick(View view) { //确定
                        // Rebuilt from the flags each time, so repeated attempts never add a type
                        // twice.
                        result.clear();
                        for (int i=0;i<list.size();i++){
                            if (list.get(i).isSelected()){
                                result.add(list.get(i));
                            }

                        }
                        if (result!=null && result.size()>0){
                            Map<String,Object> map=new HashMap<>();
                            map.put("createPerson", UserInfoManager.getInstance().getUserId());
                            StringBuilder stringBuilder=new StringBuilder();
                            for (int i=0;i<result.size();i++){
                                stringBuilder.append(result.get(i).getType()+"、");
                            }
                            // Each name is followed by "、" and the last character is cut:
                            // selecting 会展 and 课程 builds "会展、课程、" and sends "会展、课程". This branch
                            // runs only with at least one type, so there is always a trailing
                            // separator to cut.
                            map.put("name",stringBuilder.toString().substring(0,stringBuilder.length()-1));
                            map.put("meetingId",meetId);
                            mPresenter.publishSecondStep(map);
                        }else{
                            ToastUtils.showToast(MeetingTypeActivity.this,"请选择会议类型");
                        }

                    }
                })
                .create();
    }

    @Override
    public void leftImageClick() {
        // After any tap the user is asked whether to save; with no taps the screen closes right
        // away.
        if (isEdit){
            setDialog("你还未保存，是否保存?","不了","保存");
        }else {
            // Nothing was changed, so the caller gets back the list it sent.
            Intent intent=new Intent();
            intent.putExtra("pattern", (Serializable) old);
            setResult(RESULT_OK,intent);
            super.leftImageClick();
        }

    }

    @Override
    public MeetTypePresenter loadPresenter() {
        return new MeetTypePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_meeting_industry;
    }

    @Override
    public void rightTextClick() {
        super.rightTextClick();
        // Same save as the dialog's confirm: collect the selected types, then send the creator id,
        // the joined names and the meeting id.
        result.clear();
        for (int i=0;i<list.size();i++){
            if (list.get(i).isSelected()){
                result.add(list.get(i));
            }

        }
        if (result!=null && result.size()>0){
            Map<String,Object> map=new HashMap<>();
            map.put("createPerson", UserInfoManager.getInstance().getUserId());
            StringBuilder stringBuilder=new StringBuilder();
            for (int i=0;i<result.size();i++){
                stringBuilder.append(result.get(i).getType()+"、");
            }
            // With three types, for example, "A、B、C、" becomes "A、B、C".
            map.put("name",stringBuilder.toString().substring(0,stringBuilder.length()-1));
            map.put("meetingId",meetId);
            mPresenter.publishSecondStep(map);
        }else{
            ToastUtils.showToast(MeetingTypeActivity.this,"请选择会议类型");
        }
    }

    @Override
    public void publishSecondStepSuccess(BaseBean<String> response) {
    // Shows the server's message, then returns the saved selection as the result.
    ToastUtils.showToast(MeetingTypeActivity.this,response.getMsg());
        Intent intent=new Intent();
        intent.putExtra("pattern", (Serializable) result);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void publishSecondStepFailed(Object error) {
        // The failure payload is taken to be a BaseBean whose message is shown; the screen stays
        // open so the user can try again.
        BaseBean<String> bean= (BaseBean<String>) error;
        ToastUtils.showToast(MeetingTypeActivity.this,bean.getMsg());
    }
}
