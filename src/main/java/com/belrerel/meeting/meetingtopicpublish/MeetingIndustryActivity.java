/*
 * Lets the user mark up to three industries for a meeting from a fixed grid of sixteen, then saves
 * them through the presenter. createView builds the list and pre-selects entries whose names match
 * the "industry" list it was given. It then wires a three-column grid whose taps toggle the Type
 * objects in place. Saving, from the right text or the dialog's confirm button, joins the selected
 * names and calls publishSecondStep, and publishSecondStepSuccess hands the new selection back as
 * the activity result. Leaving without saving hands back the original list, but once any tap has
 * happened a confirmation dialog is shown first.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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

public class MeetingIndustryActivity extends BaseActivity<MeetIndustryPresenter> implements MeetIndustryContract.MeetpIndustryView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The sixteen fixed choices. Each Type's selected flag is the only selection state, and the
     * adapter, the click handler and both save paths all read it.
     */
    List<Type> list = new ArrayList<>();
    /**
     * The selection passed in by the caller, returned unchanged when the user backs out without
     * saving.
     */
    List<Type> old = new ArrayList<>();
    /**
     * Rebuilt from list before each save and returned on success; it holds the same Type objects
     * as list, in grid order.
     */
    List<Type> result = new ArrayList<>();
    BaseQuickAdapter<Type, BaseViewHolder> adapter;
    String meetId;
    int posi = -1;
    int lastposi = -1;
    boolean selected = false;
    /**
     * Set by any tap on the grid, including a tap refused by the three-item limit. Only
     * leftImageClick reads it, to decide whether to ask before leaving.
     */
    boolean isEdit = false;

    @Override
    public void createView(Bundle bundle) {
        setTitle("会议所属行业");
        setRightText("保存");

        list.add(new Type("IT互联网"));
        list.add(new Type("科技"));
        list.add(new Type("设计"));
        list.add(new Type("工业"));
        list.add(new Type("能源+新能源"));
        list.add(new Type("农业"));
        list.add(new Type("地产"));
        list.add(new Type("创业"));
        list.add(new Type("金融"));
        list.add(new Type("服务业"));
        list.add(new Type("健康+医疗"));
        list.add(new Type("教育"));
        list.add(new Type("营销"));
        list.add(new Type("文娱"));
        list.add(new Type("游戏"));
        list.add(new Type("其他"));

        Intent intent = getIntent();
        if (intent != null) {
            meetId = intent.getStringExtra("id");
            // Unchecked cast: the caller must put a List<Type> under "industry".
            old= (List<Type>) intent.getSerializableExtra("industry");
            if (old!=null&&old.size()>0){
                for (int i=0;i<old.size();i++){
                    for (int j=0;j<list.size();j++){
                        // Matching is by name string, so a passed-in Type marks the grid entry
                        // with the same text. Names outside the fixed sixteen mark nothing, so
                        // they are not part of what gets saved.
                        if (old.get(i).getType().equals(list.get(j).getType())){
                            list.get(j).setSelected(true);
                        }
                    }
                }
            }
        }
        adapter = new BaseQuickAdapter<Type, BaseViewHolder>(R.layout.item_indus_type, list) {
            @Override
            protected void convert(BaseViewHolder helper, final Type item) {
                helper.setText(R.id.tv_indus, item.getType());
                // Selected items get the filled background with white text; the rest get the plain
                // background with grey text.
                if (item.isSelected()){
                    helper.getView(R.id.tv_indus).setBackgroundResource(R.drawable.bg_gray_corner_select_type);
                    ((TextView)helper.getView(R.id.tv_indus)).setTextColor(Color.WHITE);
                }else {
                    helper.getView(R.id.tv_indus).setBackgroundResource(R.drawable.bg_gray_corner_type);
                    ((TextView)helper.getView(R.id.tv_indus)).setTextColor(Color.parseColor("#787878"));
                }

            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                isEdit = true;
                // The state the tapped item would move to; only a move to selected is checked
                // against the limit.
                boolean select = !list.get(position).isSelected();
                if (select) {
                    int num = 0;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isSelected())
                            num++;
                    }
                    // num counts the items already selected before this tap. With three selected,
                    // num is 3, so a fourth is refused with a toast and nothing changes; with two
                    // selected the tap goes through and makes three.
                    if (num > 2) {
                        ToastUtils.showToast(MeetingIndustryActivity.this, "最多可选3个行业");
                        return;
                    }
                    list.get(position).setSelected(select);
                } else {
                    list.get(position).setSelected(select);
                }
                // A full refresh is enough here because only the tapped item's flag changed.
                adapter.notifyDataSetChanged();

            }
        });
        // Three columns, spaced by SpaceItemDecoration(15).
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.addItemDecoration(new SpaceItemDecoration(15));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Shown only when leaving with unsaved taps. The cancel button drops the changes and returns
     * old with RESULT_OK. The confirm button runs the same save as rightTextClick, so the screen
     * closes only after publishSecondStepSuccess.
     */
    private void setDialog(String content,String rightTxt,String leftTxt) {
        new DialogDefBuilder()
                .with(this).setCenterMargin(50,50)
                .setContent(String.format(content), 13, R.color.color_030303)
                .setCancel(rightTxt, 17, R.color.color_007AFF)
                .setConfirm(leftTxt, 17, R.color.color_007AFF)
                .setmContentTopPadd(29)
                .setmContentBottomPadd(29)
                .setmContentLeftPadd(29)
                .setmContentRightPadd(29)
                .setSubmitBold(true)
                .setCanAndConBold(true)
                .setClick(new IDialogDefCancelClick() {
                    @Override
                    public void cancelClick(View view) {
                        Intent intent = new Intent();
                        intent.putExtra("industry", (Serializable) old);
                        setResult(RESULT_OK,intent);
                        finish();
                    }

                    @Override
                    public void confirmClick(View view) {
                        result.clear();
                        for (int i=0;i<list.size();i++){
                            if (list.get(i).isSelected()){
                                result.add(list.get(i));
                            }
                        }
                        if (result != null && result.size() > 0) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("createPerson", UserInfoManager.getInstance().getUserId());
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < result.size(); i++) {
                                sb.append(result.get(i).getType() + "、");
                            }
                            // Each name is followed by "、" and the substring drops the trailing
                            // one, so selecting IT互联网 and 金融 gives "IT互联网、金融". This line is only
                            // reached with at least one name, so sb is never empty here.
                            map.put("industry", sb.toString().substring(0, sb.length() - 1));
                            map.put("meetingId", meetId);
                            mPresenter.publishSecondStep(map);
                        } else {
                            ToastUtils.showToast(MeetingIndustryActivity.this, "请选择会议所属行业");
                        }
                    }
                }).create();

    }

    @Override
    public void leftImageClick() {
        // Any tap since opening counts as an edit, even one that was later undone.
        if (isEdit){
            setDialog("你还未保存，是否保存?","不了","保存");
        }else {
            Intent intent = new Intent();
            intent.putExtra("industry", (Serializable) old);
            setResult(RESULT_OK,intent);
            super.leftImageClick();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_meeting_industry;
    }

    @Override
    public MeetIndustryPresenter loadPresenter() {
        return new MeetIndustryPresenter();
    }

    @Override
    public void rightTextClick() {
        super.rightTextClick();
        // Rebuilds result in grid order, not tap order, then sends createPerson, the joined names
        // and meetingId. With nothing selected it only shows a toast and the screen stays open.
        result.clear();
        for (int i=0;i<list.size();i++){
            if (list.get(i).isSelected()){
                result.add(list.get(i));
            }
        }
        if (result != null && result.size() > 0) {
            Map<String, Object> map = new HashMap<>();
            map.put("createPerson", UserInfoManager.getInstance().getUserId());
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < result.size(); i++) {
                sb.append(result.get(i).getType() + "、");
            }
            map.put("industry", sb.toString().substring(0, sb.length() - 1));
            map.put("meetingId", meetId);
            mPresenter.publishSecondStep(map);
        } else {
            ToastUtils.showToast(MeetingIndustryActivity.this, "请选择会议所属行业");
        }


    }

    @Override
    public void publishSecondStepSuccess(BaseBean<String> bean) {
        ToastUtils.showToast(MeetingIndustryActivity.this, bean.getMsg());
        Intent intent = new Intent();
        intent.putExtra("industry", (Serializable) result);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void publishSecondStepFailed(Object error) {
        // Casts the error to BaseBean to show its message; the screen stays open so the user can
        // try again.
        ToastUtils.showToast(MeetingIndustryActivity.this, ((BaseBean) error).getMsg());

    }
}
