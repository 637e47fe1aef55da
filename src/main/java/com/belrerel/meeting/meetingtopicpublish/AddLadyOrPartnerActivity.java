/*
 * Lets the user pick meeting guests or partners from a paged server list, add or edit entries in
 * other screens, delete them, and submit the selection. createView reads the mode and meeting id
 * from the Intent, seeds choose with the earlier selection and asks the presenter for the first
 * page. Each page response is merged into list, and selection flags are re-marked by matching ids
 * against choose. Checkbox clicks keep each item's flag and choose in step. Confirming sends the
 * selected items through the presenter; on success the result goes back by EventBus for guests or
 * as an activity result for partners, then the screen finishes.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeCompanyBean;
import com.belrerel.meeting.bean.MeetingLadyOrPartnerResponse;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.msg.AddLadyMsg;
import com.belrerel.meeting.utils.RvLineUtils;
import com.belrerel.meeting.widgets.RCImageView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.mul.dialog.MulDialog;
import com.mul.dialog.build.DialogDefBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddLadyOrPartnerActivity extends BaseActivity<AddLadyOrPartnerPresenter> implements OnRefreshLoadMoreListener,
        AddLadyOrPartnerContract.AddLadyOrPartnerView {

    @BindView(R.id.tv_confirm)
    TextView tvconfirm;
    @BindView(R.id.tv_show)
    TextView tvshow;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_added)
    TextView tv_added;

     @BindView(R.id.tv_tips)
    TextView tvTips;

    private BaseQuickAdapter<MeCompanyBean, BaseViewHolder> adapter;

    /**
     * These are request codes for the add and edit screens; ADD_LADY and ADD_PARTNER also serve as
     * the mode values read from the "type" extra into mType.
     */
    final int ADD_LADY = 1;
    final int ADD_PARTNER = 2;
    final int EDIT_LADY = 3;
    final int EDIT_PARTNER = 4;

    /**
     * pageNum is the next page to ask for; it goes up by one only after a response that carries a
     * list.
     */
    private int pageSize = 15;
    private int pageNum = 1;
    /**
     * map holds the query parameters reused for every list request; only pageNum changes between
     * calls.
     */
    Map<String, Object> map = new HashMap<>();
    /**
     * list is the same instance handed to the adapter, so every change to it is followed by
     * notifyDataSetChanged.
     */
    List<MeCompanyBean> list = new ArrayList<>();
    /**
     * isRefresh tells the next list response whether to replace list or append to it.
     */
    private boolean isRefresh = false;
    MulDialog dialog;

    /**
     * position holds the row whose delete was confirmed in the dialog; deleteLadyOrPartnerSuccess
     * removes that index.
     */
    int position = -1;

    @Override
    public void createView(Bundle savedInstanceState) {
        setRightText("确定");
        map.put("userId", UserInfoManager.getInstance().getUserId());
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);

        Intent intent = getIntent();
        if (intent != null) {
            // If the extra is missing, the mode defaults to adding guests.
            mType = intent.getIntExtra("type", ADD_LADY);
            meetId = intent.getStringExtra("id");

        }
        //1.添加嘉宾 2.添加合作伙伴
        if (mType == ADD_LADY) {
            old = (ArrayList<MeCompanyBean>)intent.getSerializableExtra("ladies");
            setTitle("添加会议嘉宾");
            tvshow.setText("添加新嘉宾");
            tvTips.setText("添加会议嘉宾、专家等会议相关人物，作为嘉宾演讲等会议宣传展示。");
            // The list request uses type 2 for guests and 1 for partners, the same codes put on
            // the placeholder bean when submitting.
            map.put("type", 2);
        } else if (mType == ADD_PARTNER) {
            old = (ArrayList<MeCompanyBean>) intent.getSerializableExtra("partner");
            setTitle("添加合作伙伴");
            tvshow.setText("添加新合作伙伴");
            tvTips.setText("添加您的合作商、赞助商等商家信息，让商家的宣传内容更多维度向参会者及网上浏览者展示，扩大广告宣传。");
            map.put("type", 1);
        }
        // choose starts with the caller's earlier selection so that the first page response can
        // re-check those entries by id.
        if(old!=null&&old.size()!=0)
        choose.addAll(old);
        map.put("mdId", meetId);
        // isRefresh is still false here, so the first response takes the append path into the
        // empty list and moves pageNum to 2.
        mPresenter.getLadyOrPartnerList(map);
        adapter = new BaseQuickAdapter<MeCompanyBean, BaseViewHolder>(R.layout.item_edit_meetlady, list) {
            @Override
            protected void convert(BaseViewHolder helper, MeCompanyBean item) {
                Glide.with(AddLadyOrPartnerActivity.this).load(item.getMainPic()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into((RCImageView) helper.getView(R.id.iv_avatar));

                helper.setText(R.id.tv_name, item.getName());

                if (mType == ADD_LADY) {
                    if (!TextUtils.isEmpty(item.getMobile())) {
                        helper.setText(R.id.tv_tel, item.getMobile());
                    } else
                        helper.setText(R.id.tv_tel, "未填写");
                } else if (mType == ADD_PARTNER) {
                    helper.getView(R.id.tv_tel).setVisibility(View.GONE);
                }
                // The cancel button of the delete dialog sets isFailed around its
                // notifyDataSetChanged call; while it is set, binding closes the row's swipe menu.
                if (isFailed) {
                    ((SwipeMenuLayout) helper.getView(R.id.sml)).quickClose();
                }

                ((CheckBox) helper.getView(R.id.iv_joinchecked)).setChecked(item.isSelect());
                helper.getView(R.id.iv_edit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mType == ADD_LADY) {
                            Intent intent = new Intent(AddLadyOrPartnerActivity.this, EditMeetLadyActivity.class);
                            // The adapter position is read when the click happens, not at bind
                            // time, because inserting at the top shifts the rows.
                            intent.putExtra("item", list.get(helper.getAdapterPosition()));
                            intent.putExtra("position", helper.getAdapterPosition());
                            // The edit screen gets the whole list and the row position; it returns
                            // the item and position, which onActivityResult uses to replace that
                            // row.
                            intent.putExtra("data", (Serializable) list);
                            startActivityForResult(intent, EDIT_LADY);
                        } else if (mType == ADD_PARTNER) {
                            Intent intent = new Intent(AddLadyOrPartnerActivity.this, EditMeetPartnerActivity.class);
                            intent.putExtra("item", list.get(helper.getAdapterPosition()));
                            intent.putExtra("data", (Serializable) list);
                            intent.putExtra("position", helper.getAdapterPosition());
                            startActivityForResult(intent, EDIT_PARTNER);
                        }

                    }
                });
                //删除
                helper.getView(R.id.btndelete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is kept in a field so that deleteLadyOrPartnerSuccess can
                        // dismiss it once the server confirms.
                        dialog = new DialogDefBuilder().with(AddLadyOrPartnerActivity.this)
                                .setDialogEnum(-1)
                                .setLayoutId(R.layout.place_location_dialog)
                                .setCenterMargin(53, 53)
                                .create();
                        dialog.configCustView(new MulDialog.ConfigView() {
                            @Override
                            public void configCustView(View CustView) {
                                AppCompatTextView cancel = (AppCompatTextView) CustView.findViewById(R.id.cancel);
                                AppCompatTextView confirm = (AppCompatTextView) CustView.findViewById(R.id.confirm);
                                AppCompatTextView submit = (AppCompatTextView) CustView.findViewById(R.id.submit);
                                AppCompatTextView submitsub = (AppCompatTextView) CustView.findViewById(R.id.submitsub);
                                submit.setText("提示");
                                if (mType == ADD_LADY)
                                    submitsub.setText("确定删除该嘉宾吗？");
                                else if (mType == ADD_PARTNER)
                                    submitsub.setText("确定删除该合作伙伴吗？");
                                confirm.setText("确定");
                                confirm.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The row position is saved before the delete request so
                                        // that the success callback knows which entry to remove.
                                        position = helper.getAdapterPosition();
                                        mPresenter.deleteLadyOrPartner(item.getId());
                                    }
                                });
                                cancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        isFailed = true;
                                        adapter.notifyDataSetChanged();
                                        isFailed = false;
                                    }
                                });
                            }
                        });

                    }
                });

              ((CheckBox) helper.getView(R.id.iv_joinchecked)).setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      // The click has already toggled the checkbox, so its new state is copied
                      // into the item. The same list element is then added to or removed from
                      // choose; removal relies on MeCompanyBean's equality.
                      item.setSelect(((CheckBox) helper.getView(R.id.iv_joinchecked)).isChecked());
                      if (item.isSelect()) {
                          choose.add(list.get(helper.getAdapterPosition()));
                      }else{
                          choose.remove(list.get(helper.getAdapterPosition()));
                      }
                      show();
                  }
              });
            }
        };
        refreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(AddLadyOrPartnerActivity.this));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(RvLineUtils.get1pxLine(this));


    }

    @Override
    public void rightTextClick() {
        // server is rebuilt from the items selected in list, each marked bind 1 and tagged with
        // the meeting id.
        server = new ArrayList<>();
        for(MeCompanyBean bean:list)
        {
            if(bean.isSelect())
            {
                bean.setBind(1);
                bean.setMeId(meetId);
                server.add(bean);
            }
        }
        // When nothing is selected, one placeholder bean is sent instead. It carries the meeting
        // id, the creator and the type, and is marked by mainPic "delete". addLadyOrPartnerSuccess
        // checks for that marker and clears server before handing it back.
        if(server.size()==0)
        {
            MeCompanyBean bean = new MeCompanyBean();
            bean.setMeId(meetId);
            bean.setMainPic("delete");
            bean.setBind(1);
            bean.setCreatePerson(UserInfoManager.getInstance().getUserId());
            if (mType == ADD_LADY)

                bean.setType(2); //嘉宾
            else if (mType == ADD_PARTNER)
                bean.setType(1); //合作伙伴
            server.add(bean);
        }
        mPresenter.addLadyOrPartner(server);
        // The base handler runs only after the request has been sent.
        super.rightTextClick();
    }

    /**
     * The label shows the size of choose. allselect counts the selected items in list and only
     * decides the confirm button's background.
     */
    public void show() {
      int allselect =0;
        for(MeCompanyBean bean:list)
        {
            if (bean.isSelect())
                allselect++;
        }
        tv_added.setText("已添加"+choose.size()+"人");
        if (allselect == 0) {
            tvconfirm.setBackgroundResource(R.drawable.bg_add_ladyorpartner_red);
        } else {
            tvconfirm.setBackgroundResource(R.drawable.bg_add_ladyorpartner_red);
        }
    }

    @Override
    public AddLadyOrPartnerPresenter loadPresenter() {
        return new AddLadyOrPartnerPresenter();
    }

    /**
     * Handles two views: the add-new row opens the editor with no item, and tv_confirm submits the
     * selection.
     */
    @OnClick({R.id.bottom_layout_1, R.id.tv_confirm})
    void click(View view) {
        switch (view.getId()) {
            case R.id.bottom_layout_1: {
                if (mType == ADD_LADY) {
                    Intent intent = new Intent(AddLadyOrPartnerActivity.this, EditMeetLadyActivity.class);
                    intent.putExtra("data", (Serializable) list);
                    intent.putExtra("id", meetId);
                    // The new entry comes back under this request code; onActivityResult inserts
                    // it at the top, already selected.
                    startActivityForResult(intent, ADD_LADY);
                } else if (mType == ADD_PARTNER) {
                    Intent intent = new Intent(AddLadyOrPartnerActivity.this, EditMeetPartnerActivity.class);
                    intent.putExtra("id", meetId);
                    intent.putExtra("data", (Serializable) list);
                    startActivityForResult(intent, ADD_PARTNER);
                }
            }
            break;
            case R.id.tv_confirm: {
                // Builds and sends the batch the same way rightTextClick does, including the
                // placeholder for an empty selection, but without calling the base handler.
                server = new ArrayList<>();
                for(MeCompanyBean bean:list)
                {
                    if(bean.isSelect())
                    {
                        bean.setBind(1);
                        bean.setMeId(meetId);
                        server.add(bean);
                    }
                }
                if(server.size()==0)
                {
                    MeCompanyBean bean = new MeCompanyBean();
                    bean.setMeId(meetId);
                    bean.setMainPic("delete");
                    bean.setBind(1);
                    bean.setCreatePerson(UserInfoManager.getInstance().getUserId());
                    if (mType == ADD_LADY)

                        bean.setType(2); //嘉宾
                    else if (mType == ADD_PARTNER)
                        bean.setType(1); //合作伙伴
                    server.add(bean);
                }
                mPresenter.addLadyOrPartner(server);
            }
            break;
        }


    }

    /**
     * server is the last batch sent, old is the selection passed in by the caller, and choose is
     * the current selection, kept in step with the items' select flags.
     */
    List<MeCompanyBean> server = new ArrayList<>();
 List<MeCompanyBean> old = new ArrayList<>();
 List<MeCompanyBean> choose = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.ac_add_ladyorpartner;
    }

    int mType = -1;

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // A result with no Intent is ignored; resultCode is never checked.
        if (data != null) {
            switch (requestCode) {
                case ADD_LADY:
                case ADD_PARTNER: {
                    MeCompanyBean resultItem = (MeCompanyBean) data.getSerializableExtra("data");
                    if (resultItem != null) {
                        resultItem.setSelect(true);
                        // A new item goes to index 0, selected and added to choose. For example,
                        // list [A, B] plus new C becomes [C, A, B], and the count goes up by one.
                        list.add(0, resultItem);
                        choose.add(resultItem);
                        adapter.notifyDataSetChanged();
                        show();
                    }

                }
                break;
                case EDIT_LADY:
                case EDIT_PARTNER: {
                    MeCompanyBean resultItem = (MeCompanyBean) data.getSerializableExtra("data");
                    // This is the position sent as the "position" extra when the edit screen was
                    // opened.
                    int position = data.getIntExtra("position", -1);
                    if (resultItem != null && position != -1) {
                        // The edited item replaces the old one at the same index, and its
                        // selection flag comes from the returned object.
                        list.remove(position);
                        list.add(position, resultItem);
                        adapter.notifyDataSetChanged();
                    } else {
                        // When no item comes back, the row at the returned position is removed and
                        // the count is refreshed.
                        list.remove(position);
                        adapter.notifyDataSetChanged();
                        show();
                    }
                }
                break;
            }
        }

    }

    @Override
    public void addLadyOrPartnerSuccess(Object obj) {
        // server always holds at least one bean, because an empty selection is replaced by the
        // placeholder, so index 0 exists here.
        if(server.get(0).getMainPic()!=null&&server.get(0).getMainPic().equals("delete"))
        {
            server.clear();
        }
        if (mType == ADD_LADY) {
            // Guests are delivered to listeners as an AddLadyMsg. Partners are returned to the
            // caller under the "partner" extra with RESULT_OK.
            AddLadyMsg msg = new AddLadyMsg(server);
            EventBus.getDefault().post(msg);
        }else if(mType == ADD_PARTNER){
            Intent intent = new Intent();
            intent.putExtra("partner", (Serializable) server);
            setResult(RESULT_OK,intent);
        }
        finish();
    }

    @Override
    public void addLadyOrPartnerFailed(Object obj) {

    }

    @Override
    public void deleteLadyOrPartnerSuccess(Object obj) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // This removes the index saved when the delete was confirmed.
        list.remove(list.get(position));
        adapter.notifyDataSetChanged();
        show();
    }

    @Override
    public void deleteLadyOrPartnerFailed(Object obj) {

    }

    @Override
    public void getLadyOrPartnertListSuccess(BaseBean<MeetingLadyOrPartnerResponse> bean) {
        // A pull-to-refresh response replaces list; a load-more response is appended after the
        // current rows.
        if (isRefresh) {
            if (refreshLayout != null)
                refreshLayout.finishRefresh();
            list.clear();
        } else {
            if (refreshLayout != null)
                refreshLayout.finishLoadMore();
        }
        // The page is counted and appended when either the guest or the partner list is present,
        // and the mode picks which one to add.
        if (bean != null && bean.getData() != null && ((bean.getData().getMeCompanyForGuests() != null||bean.getData().getMeCompanyForPartners()!=null))) {
            pageNum += 1;

            if (mType == ADD_LADY)
                list.addAll(bean.getData().getMeCompanyForGuests());
            else if (mType == ADD_PARTNER)
                list.addAll(bean.getData().getMeCompanyForPartners());
        }
        // All flags are cleared and then set again for items whose id matches an entry in choose.
        // choose is then rebuilt from list, so it holds list's own instances. For example, if
        // choose holds id 7 and the loaded rows include id 7, that row is checked. If no loaded
        // row has id 7, it drops out of choose.
        if(list!=null&&list.size()!=0)
        {
            for(MeCompanyBean companyBean:list)
            {
                companyBean.setSelect(false);
            }
        }
        if(choose!=null&&choose.size()!=0&&list!=null&&list.size()!=0)
        {
            for(int i=0;i<choose.size();i++)
            {
                for(int j=0;j<list.size();j++)
                {
                    if(choose.get(i).getId().equals(list.get(j).getId()))
                    {
                        list.get(j).setSelect(true);
                    }

                }
            }


        }
        choose.clear();
        for(int i=0;i<list.size();i++)
        {
            if(list.get(i).isSelect())
            {
                choose.add(list.get(i));
            }
        }
        adapter.notifyDataSetChanged();
        show();
    }

    @Override
    public void getLadyOrPartnerListFailed(Object obj) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The layout that triggered the load is kept, so finishLoadMore is called on it when the
        // response arrives.
        this.refreshLayout = (SmartRefreshLayout) refreshLayout;
        isRefresh = false;
        // pageNum already points at the next page, because it was raised after the last successful
        // response.
        map.put("pageNum", pageNum);
        mPresenter.getLadyOrPartnerList(map);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restarts paging at page 1; the response clears list before adding rows.
        pageNum = 1;
        isRefresh = true;
        map.put("pageNum", pageNum);
        mPresenter.getLadyOrPartnerList(map);
    }

    /**
     * meetId comes from the "id" extra. It is sent as "mdId" in list requests and set as meId on
     * every submitted bean.
     */
    String meetId;
    boolean isFailed = false;
}
