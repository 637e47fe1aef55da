/*
 * Lets the user pick tags for a site's surroundings or facilities, grouped into categories loaded
 * by the presenter. A dialog adds new categories and custom tags, and the screen saves the chosen
 * tag ids. launch passes a site id and a type code; createView reads them, requests the groups and
 * installs an adapter whose callbacks toggle entries in selectDatas. Presenter results return
 * through the RelSurrView methods, which update datas and redraw. A successful save posts
 * selectDatas on EventBus under a key chosen by type and closes the screen.
 */
package com.belrerel.meeting.main.ui.site.release.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrerel.meeting.R;
import com.belrerel.meeting.adapter.release.RelSurrAdapter;
import com.belrerel.meeting.adapter.release.RelSurrListAdapter;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.EventBusBean;
import com.belrerel.meeting.bean.place.BizPacketBean;
import com.belrerel.meeting.bean.place.PlaceEnvirGroupBean;
import com.belrerel.meeting.main.ui.site.release.IView.RelSurrView;
import com.belrerel.meeting.main.ui.site.release.presenter.RelSurrPresenter;
import com.belrerel.meeting.utils.ToastUtils;
import com.mul.dialog.MulDialog;
import com.mul.dialog.build.DialogDefBuilder;
import com.mul.dialog.click.def.IDialogDefCancelClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe:
 * 场地周边
 */
public class RelSurrActivity extends BaseActivity<RelSurrPresenter> implements RelSurrView {
    public static final String TYPE = "type";
    private static String ID = "id";
    private String id;
    /**
     * Comes from the launching intent. 1 gives the surroundings title; any other value gives the
     * facilities title. Type 3 also changes where new tags are stored and which event is posted.
     */
    private int type;

    private RelSurrAdapter mAdapter;
    @BindView(R.id.surrRv)
    RecyclerView surrRv;
    private List<BizPacketBean> datas = new ArrayList<>();
    /**
     * Keys are the ids of selected tags, mapped to their beans. While a custom-tag dialog is
     * pending, the map also holds the custom marker key, mapped to the int id passed by the
     * adapter.
     */
    private HashMap<String,Object> selectDatas = new HashMap<>();
    private MulDialog cmDialog;
    private AppCompatEditText content;
    private AppCompatTextView submit;
    private AppCompatTextView cancel;
    private AppCompatTextView confirm;
    /**
     * Marker key placed in selectDatas while adding a custom tag. It is removed before saving, so
     * it never appears in the saved id list.
     */
    private String custom = "自定义";
    /**
     * Set once a category or tag has been added; it makes the back button ask before leaving.
     */
    private boolean isClick = false;
    /**
     * The category whose custom-tag button was tapped last; addLabel adds the new tag to it.
     */
    private BizPacketBean bizPacketBean;

    public static void launch(Context context, String id, int type) {
        Intent intent = new Intent(context, RelSurrActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra falls back to type 1, and id stays null if absent.
            type = intent.getIntExtra(TYPE, 1);
            id = getIntent().getStringExtra(ID);
        }
        setTitle(type == 1 ? "外部环境" : "配套设施");
        setRightText("保存");
        // The result callback getSurr calls mAdapter.setDatas, so the adapter below must exist by
        // the time the presenter delivers.
        mPresenter.getSurr(type, id);
        surrRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RelSurrAdapter(type);
        surrRv.setAdapter(mAdapter);
        mAdapter.setOnClick(new RelSurrListAdapter.CustClick() {
            @Override
            public void onCustClick(int id, BizPacketBean bizPacketBean) {
                RelSurrActivity.this.bizPacketBean = bizPacketBean;
                // Toggles the marker: removes it if present, otherwise stores it with the given
                // id. Either way the list is redrawn and the custom-tag dialog opens.
                if (selectDatas!=null&&selectDatas.size()>0&&selectDatas.containsKey(custom)) {
                    selectDatas.remove(custom);
                }else {
                    selectDatas.put(custom,id);
                }
                mAdapter.setDatas(datas, selectDatas);
                setConfigDialog(false);
            }

            @Override
            public void onItemClick(View v) {
                // The adapter stores the PlaceEnvirGroupBean in the tapped view's tag. A selected
                // tag has its isXuan reset to 0 and is removed; an unselected one is added under
                // its id.
                PlaceEnvirGroupBean placeEnvirGroupBean = (PlaceEnvirGroupBean) v.getTag();
                if (selectDatas!=null&&selectDatas.size()>0&&selectDatas.containsKey(placeEnvirGroupBean.getId())) {
                    placeEnvirGroupBean.setIsXuan(0);
                    selectDatas.remove(placeEnvirGroupBean.getId());
                }else {
                    selectDatas.put(placeEnvirGroupBean.getId(),placeEnvirGroupBean);
                }
                mAdapter.setDatas(datas, selectDatas);
            }
        });
    }

    /**
     *  添加标签
     * @param isSort true 添加分类 false 添加自定义标签
     */
    private void setConfigDialog(boolean isSort){
        // Each call builds a new dialog and replaces cmDialog, so cancel and confirm act on the
        // latest one.
        cmDialog = new DialogDefBuilder().with(this)
                .setDialogEnum(-1)
                .setLayoutId(R.layout.ac_rel_dialog_surr)
                .setCenterMargin(50, 50)
                .create();
        cmDialog.configCustView(view -> setCustomDialogAttr(view,isSort));
    }

    private void setCustomDialogAttr(View view,boolean isSort) {
        // These fields are reassigned whenever a dialog view is configured, so they always point
        // at the newest dialog.
        submit= (AppCompatTextView) view.findViewById(R.id.submit);
        cancel= (AppCompatTextView) view.findViewById(R.id.cancel);
        confirm= (AppCompatTextView) view.findViewById(R.id.confirm);
        content= (AppCompatEditText) view.findViewById(R.id.content);
        if (isSort){
            submit.setText("添加分类");
            content.setHint("给分类起个名字吧");
        }else {
            submit.setText("添加自定义标签");
            content.setHint("给标签起个名字吧");
        }
        cancel.setOnClickListener(v -> cancelClick());
        confirm.setOnClickListener(v -> conFirmClicK(isSort));
    }

    private void cancelClick(){
        cmDialog.dismiss();
        // Removing the marker undoes the custom-button toggle, so the next tap on that button adds
        // the marker again instead of removing it.
        if (selectDatas!=null&&selectDatas.size()>0&&selectDatas.containsKey(custom)) {
            selectDatas.remove(custom);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void conFirmClicK(boolean isSort){
        // The text is trimmed. A tag is requested only when the text is non-empty; a category name
        // is sent as entered.
        String content1 = content.getText().toString().trim();
        if (isSort) {
            mPresenter.addSort(type,content1,id);
        }else {
            if (!TextUtils.isEmpty(content1)){
                mPresenter.addLabel(type,bizPacketBean.getId(),content1);
            }
        }
        // The dialog closes as soon as the request is sent. The addSort and addLabel callbacks
        // later read the same content field for the name.
        cancelClick();
    }

    @Override
    public RelSurrPresenter loadPresenter() {
        return new RelSurrPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_release_surr;
    }

    @OnClick(R.id.addSort)
    public void onClickView(View view) {
        setConfigDialog(true);
    }

    @Override
    public void rightTextClick() {
        // Drops the marker first, so an unfinished custom-tag request alone does not count as a
        // selection.
        if (selectDatas.containsKey(custom)) {
            selectDatas.remove(custom);
        }
        if (selectDatas.size()<=0){
            ToastUtils.showShort("请先选择标签");
            return;
        }
        // For example, keys a and b build "a,b," and the substring strips the last comma to give
        // "a,b". HashMap order is unspecified, so the order can vary. After the loop, id again
        // means the site id field.
        String ids = "";
        Iterator<String> iterator = selectDatas.keySet().iterator();
        while (iterator.hasNext()){
            String id = iterator.next();
            ids +=id+",";
        }
        mPresenter.saveSurrOrFaci(id,ids.substring(0,ids.length()-1),type);
    }

    @Override
    public void leftImageClick() {
        // Asks only after something was added: the cancel choice finishes, and the confirm choice
        // runs the same save as the right button.
        if (isClick) {
            new DialogDefBuilder().with(this)
                    .setCenterMargin(50, 50)
                    .setContent(String.format("是否放弃本次编辑？"), 13, R.color.color_030303)
                    .setCancel("放弃", 17, R.color.color_007AFF)
                    .setConfirm("保存", 17, R.color.color_007AFF)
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
                    })
                    .create();
        }else {
            super.leftImageClick();
        }

    }

    @Override
    public void getSurr(List<BizPacketBean> bizPacketBeans) {
        // Replaces the list with the presenter's; later additions of categories and tags change
        // this list in place.
        this.datas = bizPacketBeans;
        mAdapter.setDatas(this.datas, selectDatas);
    }

    @Override
    public void addSort(String id) {
        isClick = true;
        // The name comes from the dialog's edit field, which still holds the trimmed text entered
        // before dismissal.
        datas.add(new BizPacketBean(id,content.getText().toString().trim()));
        surrRv.scrollToPosition(datas.size()-1);
        mAdapter.setDatas(datas, selectDatas);
        Log.e("devtag","addSortdata-----------------"+id);

    }

    @Override
    public void addLabel(String id) {
        isClick = true;
        // For type 3 the new tag goes to the front of roomEquip; other types append it to
        // placeEnvir. Either list is created first if it is null.
        if (type!=3) {
            Log.e("devtag","addLabeldata-------1----------"+id);
            if (bizPacketBean.getPlaceEnvir()==null)bizPacketBean.setPlaceEnvir(new ArrayList<>());
            bizPacketBean.getPlaceEnvir().add(bizPacketBean.getPlaceEnvir().size(),new PlaceEnvirGroupBean(id,content.getText().toString().trim()));
        }else {
            Log.e("devtag","addLabeldata---------2-------"+id);
            if (bizPacketBean.getRoomEquip()==null)bizPacketBean.setRoomEquip(new ArrayList<>());
            bizPacketBean.getRoomEquip().add(0,new PlaceEnvirGroupBean(id,content.getText().toString().trim()));
        }
        mAdapter.setDatas(datas, selectDatas);
    }

    @Override
    public void saveSurrOrFaci(String data) {
        ToastUtils.showToast(this,"保存成功");
        // The event key depends on type. Any other type posts nothing but still closes the screen.
        if (type==1) {
            EventBus.getDefault().post(new EventBusBean("release_surr",selectDatas));
        }else if (type==2){
            EventBus.getDefault().post(new EventBusBean("release_faci_site",selectDatas));
        }else if (type==3){
            EventBus.getDefault().post(new EventBusBean("release_faci_mt_rm",selectDatas));
        }
        finish();
    }
}
