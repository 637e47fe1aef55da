/*
 * Lets the user pick a room layout and whether it is adjustable, then posts the choice on
 * EventBus. launch passes the current layout name and type (0 none, 1 adjustable, 2 not
 * adjustable) as extras. createView restores them, fills a name-to-icons map, builds a
 * three-column grid over datas and asks the presenter for the layout list. The presenter answers
 * through getLayoutSet, which gives each known name its icons before the items reach the grid.
 * Item taps and the two adjust toggles change layoutId, layoutType and isClick, which the save
 * button and the back dialog then read.
 */
package com.belrerel.meeting.main.ui.meetRoom.release.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.EventBusBean;
import com.belrerel.meeting.bean.meetRoom.LayoutSetBean;
import com.belrerel.meeting.main.ui.meetRoom.release.IView.LayoutSetView;
import com.belrerel.meeting.main.ui.meetRoom.release.presenter.LayoutSetPresenter;
import com.belrerel.meeting.utils.ToastUtils;
import com.mul.dialog.build.DialogDefBuilder;
import com.mul.dialog.click.def.IDialogDefCancelClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LayoutSetActivity extends BaseActivity<LayoutSetPresenter> implements LayoutSetView,BaseQuickAdapter.OnItemClickListener {
    private static String LAYOUT_ID = "layoutId";
    private static String LAYOUT_TYPE = "layoutType";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.adjustLayout)
    LinearLayout adjustLayout;
    @BindView(R.id.iv_adjust)
    AppCompatImageView iv_adjust;
    @BindView(R.id.tv_adjust)
    AppCompatTextView tv_adjust;
    @BindView(R.id.noadjustLayout)
    LinearLayout noadjustLayout;
    @BindView(R.id.iv_noadjust)
    AppCompatImageView iv_noadjust;
    @BindView(R.id.tv_noadjust)
    AppCompatTextView tv_noadjust;

    BaseQuickAdapter<LayoutSetBean, BaseViewHolder> adapter;
    /**
     * The list handed to the adapter; onItemClick indexes it by adapter position, so it must hold
     * the same items the grid shows.
     */
    List<LayoutSetBean> datas = new ArrayList<>();
    /**
     * Maps a layout name, as the presenter returns it, to its gray (unselected) and white
     * (selected) icon pair.
     */
    Map<String, LayoutSetBean> dataMaps = new HashMap<>();

    /**
     * Holds the selected layout's name, not a numeric id. convert highlights the item whose name
     * matches it, and save sends it unchanged, so it stays null if no extra was passed and nothing
     * is tapped.
     */
    private String layoutId;
    private int layoutType = 0;

    /**
     * Set by any item or toggle tap; makes back ask whether to discard the edits instead of
     * closing directly.
     */
    private boolean isClick = false;

    @Override
    public int getLayoutId() {
        return R.layout.ac_layout_set;
    }

    /**
     *
     * @param layoutType 0无调整，1可调整，2不可调整
     */
    public static void launch(Context context,String layoutId,int layoutType){
        Intent intent = new Intent(context, LayoutSetActivity.class);
        intent.putExtra(LAYOUT_ID,layoutId);
        intent.putExtra(LAYOUT_TYPE,layoutType);
        context.startActivity(intent);
    }

    @Override
    public LayoutSetPresenter loadPresenter() {
        return new LayoutSetPresenter();
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null){
            layoutId = intent.getStringExtra(LAYOUT_ID);
            Log.e("dbg","layoutId"+layoutId);
            layoutType = intent.getIntExtra(LAYOUT_TYPE,0);
        }
        // With type 0, or any value other than 1 or 2, neither toggle is restyled, so both keep
        // their look from the layout file.
        if(layoutType == 1){
            adjustLayout();
        }else if(layoutType == 2){
            noAdjustLayout();
        }
        setTitle("布局设置");
        setRightText("保存");
        dataMaps.put("剧院式", new LayoutSetBean(R.drawable.icon_juyuan_gray, R.drawable.icon_juyuan_white));
        dataMaps.put("课桌式",new LayoutSetBean(R.drawable.icon_kezhuo_gray, R.drawable.icon_kezhuo_white));
        dataMaps.put("U型台", new LayoutSetBean(R.drawable.icon_uxing_gray, R.drawable.icon_uxing_white));
        dataMaps.put("回型台", new LayoutSetBean(R.drawable.icon_huixing_gray, R.drawable.icon_huixing_white));
        dataMaps.put("中式宴会", new LayoutSetBean(R.drawable.icon_yanhui_gray, R.drawable.icon_yanhui_white));
        dataMaps.put("鱼骨式", new LayoutSetBean(R.drawable.icon_yugu_gray, R.drawable.icon_yugu_white));
        dataMaps.put("酒会式", new LayoutSetBean(R.drawable.icon_jiuhui_gray, R.drawable.icon_jiuhui_white));
        dataMaps.put("董事会", new LayoutSetBean(R.drawable.icon_dongshihui_gray, R.drawable.icon_dongshihui_white));

        adapter = new BaseQuickAdapter<LayoutSetBean, BaseViewHolder>(R.layout.item_layout_set,datas){

            @Override
            protected void convert(BaseViewHolder helper, LayoutSetBean item) {
                Log.e("dbg","item.getId()"+item.getId());
                // The name check shows the layout passed in at launch before any tap. After a tap,
                // layoutId equals the tapped name, so both tests pick out the same item.
                if(item.isSelect() || item.getName().equals(layoutId)){//选中
                    helper.getConvertView().setBackgroundResource(R.drawable.bg_layout_red);
                    helper.setImageResource(R.id.iv_juyuan,item.getImageResource());
                    helper.setTextColor(R.id.tv_juyuan,getResources().getColor(android.R.color.white));
                }else {
                    helper.getConvertView().setBackgroundResource(R.drawable.bg_layout_dcdcdc);
                    helper.setImageResource(R.id.iv_juyuan, item.getImageDefaultResource());
                    helper.setTextColor(R.id.tv_juyuan,LayoutSetActivity.this.getResources().getColor(R.color.color_787878));
                }
                helper.setText(R.id.tv_juyuan,item.getName());
            }
        };
        // Three columns, so eight named layouts would fill rows of 3, 3 and 2.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        // Requested last, after the adapter exists, because the getLayoutSet callback appends to
        // it.
        mPresenter.getLayoutSet();
    }

    @Override
    public void rightTextClick() {
        // Saves without checking anything: it posts the current type and layout name under
        // "mt_rm_layout_set" and closes. The back dialog's confirm button reuses this method.
        ToastUtils.showToast(this,"保存成功");
        EventBus.getDefault().post(new EventBusBean("mt_rm_layout_set",layoutType,layoutId));
        finish();
    }

    @Override
    public void leftImageClick() {
        if(isClick){
            // In this dialog, cancel finishes without posting, which discards the edits; confirm
            // saves through rightTextClick.
            new DialogDefBuilder()
                    .with(this)
                    .setCenterMargin(50, 50)
                    .setContent(String.format("是否放弃本次编辑？"), 13, R.color.color_030303)
                    .setCancel("放弃", 17,R.color.color_007AFF)
                    .setConfirm("保存",17, R.color.color_007AFF)
                    .setmContentTopPadd(29)
                    .setmContentBottomPadd(29)
                    .setmContentLeftPadd(29)
                    .setmContentRightPadd(29)
                    .setSubmitBold(true)
                    .setCanAndConBold(true)
                    .setClick(new IDialogDefCancelClick() {
                        @Override
                        public void cancelClick(View view) {
                            finish();
                        }
                        @Override
                        public void confirmClick(View view) {
                            rightTextClick();
                        }
                    }).create();
        }else{
            super.leftImageClick();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        isClick = true;
        // Clearing every flag first leaves at most one item selected, so the toggle below always
        // ends true; tapping the already selected item keeps it selected.
        for(LayoutSetBean bean:datas){
            bean.setSelect(false);
        }
        LayoutSetBean item = datas.get(position);
        item.setSelect(!item.isSelect());
        layoutId = item.getName();
        // A full refresh is needed because the previously selected item, anywhere in the grid,
        // must be redrawn gray.
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.adjustLayout, R.id.noadjustLayout})
    public void onClickView(View v){
        // Each toggle sets layoutType and restyles both options so exactly one looks selected;
        // isClick makes back ask before discarding.
        switch (v.getId()){
            case R.id.adjustLayout:
                isClick = true;
                layoutType = 1;
                adjustLayout();
                break;
            case R.id.noadjustLayout:
                isClick = true;
                layoutType = 2;
                noAdjustLayout();
                break;
        }
    }

    /**
     * Gives the adjustable option a red background and white icon and text, and the other option
     * gray; noAdjustLayout is the mirror image.
     */
    public void adjustLayout(){
        adjustLayout.setBackgroundResource(R.drawable.bg_layout_red);
        iv_adjust.setBackgroundResource(R.drawable.icon_ketiao_white);
        tv_adjust.setTextColor(getResources().getColor(android.R.color.white));
        noadjustLayout.setBackgroundResource(R.drawable.bg_layout_dcdcdc);
        iv_noadjust.setBackgroundResource(R.drawable.icon_buketiao_gray);
        tv_noadjust.setTextColor(getResources().getColor(R.color.color_787878));
    }

    public void noAdjustLayout(){
        adjustLayout.setBackgroundResource(R.drawable.bg_layout_dcdcdc);
        iv_adjust.setBackgroundResource(R.drawable.icon_ketiao_gray);
        tv_adjust.setTextColor(getResources().getColor(R.color.color_787878));
        noadjustLayout.setBackgroundResource(R.drawable.bg_layout_red);
        iv_noadjust.setBackgroundResource(R.drawable.icon_buketiao_white);
        tv_noadjust.setTextColor(getResources().getColor(android.R.color.white));
    }

    @Override
    public void getLayoutSet(List<LayoutSetBean> list) {
        // Only the select flag and the two drawables are copied from the map entry, and unknown
        // names pass through unchanged. For example, an item named 课桌式 gets icon_kezhuo_gray as
        // its default icon and icon_kezhuo_white as its selected icon.
        for(LayoutSetBean item:list){
            if(dataMaps.containsKey(item.getName())){
                LayoutSetBean bean = dataMaps.get(item.getName());
                item.setSelect(bean.isSelect());
                item.setImageDefaultResource(bean.getImageDefaultResource());
                item.setImageResource(bean.getImageResource());
            }
        }
        // addData appends, so a second callback would list the layouts twice.
        adapter.addData(list);
    }
}
