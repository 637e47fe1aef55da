/*
 * Shows a meeting's invitable contacts and their saved groups, and lets the user check contacts to
 * invite or switch into one of four edit modes: adding checked contacts to a group, deleting
 * contacts, removing members from groups, or dissolving groups. createView asks the presenter for
 * base data. getbaseDataSuccess then wraps the main adapter with a header view plus one nested
 * list per group, each with its own MiddlerAdapter, stored by group index in map_adapter and
 * map_recycleview. Check callbacks from all adapters write into shared maps and prebuilt request
 * objects. The static CheckboxStates.checkstates holds the current mode and decides what the
 * bottom addgroup button sends. Presenter success callbacks either refetch base data or patch one
 * group locally, then resetstatus returns every control to mode 0.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetAllResponse;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.bean.MeetingDetailsShow;
import com.belrerel.meeting.bean.ShareData;
import com.belrerel.meeting.dialog.InvationDialog;
import com.belrerel.meeting.dialog.NewgroupDialog;
import com.belrerel.meeting.dialog.TraderSignupDialog;
import com.belrerel.meeting.http.HttpUrls;
import com.belrerel.meeting.http.Params;
import com.belrerel.meeting.main.activitys.CommonWebviewActivity;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.adapter.MiddlerAdapter;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.adapter.QuickinvateAdapter;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.contract.InvateContract;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.AddGroupMember;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.AddmeetingGroup;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.CheckboxStates;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.EnterpriseShare;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.InvateBasedata;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.Invitation;
import com.belrerel.meeting.meetingtopicshow.share.ShareUtils;
import com.belrerel.meeting.utils.CM_Permissions;
import com.belrerel.meeting.utils.SPUtils;
import com.belrerel.meeting.utils.ToastUtils;
import com.guideview.GuideView;
import com.guideview.GuideViewHelper;
import com.guideview.LightType;
import com.guideview.style.CenterTopStyle;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.mul.dialog.DialogEnum;
import com.mul.dialog.MulDialog;
import com.mul.dialog.bean.DialogListBean;
import com.mul.dialog.build.DialogDefBuilder;
import com.mul.dialog.build.DialogListBuilder;
import com.mul.dialog.click.list.IDialogListCancelClick;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements every presenter callback pair. Most success handlers end by calling getbaseDataByUser
 * again, with "0" when tradermeet is null and "1" otherwise, so the whole header list is rebuilt
 * from fresh data.
 */
public class QuickinvateActivity extends BaseActivity<InvatePresenter> implements InvateContract.InvateView{
    @BindView(R.id.quickinvate_recycleview)
    RecyclerView quickinvateRecycleview;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.bottom_addgroup)
    RelativeLayout bottomaddgroup;
    @BindView(R.id.addgroup)
    TextView addgroup;
    private QuickinvateAdapter quickinvateAdapter;
    /**
     * Contacts from the latest base data response; confirm filters them to list the chosen
     * invitees. A response without a join list leaves the previous list in place.
     */
    private List<InvateBasedata.JoinListBean> joinList;
    /**
     * Group list from the latest base data response; its size decides how many nested group lists
     * and header labels are built.
     */
    private List<InvateBasedata.GroupListBean> groupList;
    private ImageView adduserformadressbook;
    private RecyclerView middlerecyclerView;
    private HeaderAndFooterWrapper middleheader;
    /**
     * Request for mode 1, rebuilt on every main-list check change from the checked ids and
     * mgroupid, then sent by the addgroup button.
     */
    private AddGroupMember addGroupMember;
    /**
     * Checked contact ids from the main adapter; the addgroup button sends them to
     * deleteInviterByid in mode 2.
     */
    private ArrayList<String> useridlist;
    /**
     * One AddGroupMember per group index, rebuilt from addgroup_map after each group check change
     * and sent in mode 3.
     */
    private List<AddGroupMember> list_removegroupmember;
    private NewgroupDialog newgroupDialog;
    private NewgroupDialog twonewgroupDialog;
    private CheckBox allgroup_check;
    private TextView delete;
    private TextView relieve;
    private RelativeLayout rladdcontanct;
    private RelativeLayout allgrouprelative;
    private ImageView tipimageView;
    private ImageView newgroup;
    private RelativeLayout relativeinvate;
    private MiddlerAdapter middlerAdapter;
    /**
     * Group index whose add button was pressed last; addGroupMembersSuccess,
     * sendInvitationsSuccess and the mode switches look up map_adapter and map_recycleview with
     * it.
     */
    int mrecycle_num;//当前分组所代表的数字顺序
    private String TAG=QuickinvateActivity.class.getSimpleName();
    private TraderSignupDialog dialog;
    /**
     * QR image URL held while the storage permission request runs, so the permission callback
     * knows what to save.
     */
    private String pendingUrl;
    /**
     * Last PNG written by savepicture; the media scan broadcast needs it after the try block.
     */
    private File file;
    /**
     * Share payload for the non-trader path; its bitmap arrives later from an asynchronous Glide
     * load.
     */
    private EnterpriseShare enterpriseShare;
    MeetingDetailsShow meetingDetailsShow;
    private MulDialog mulDialog;
    MeetAllResponse meetAllResponse;
    /**
     * Request parameters for getMeetShow, built only on the trader path.
     */
    Map<String, Object> maps;

    private TextView help_text;
    private String frominvate;
    private String mdId;
    /**
     * Value of the "scouce" extra; null selects the default header layout and send type "0", any
     * non-null value selects the trader header and "1".
     */
    private String tradermeet;


    private View deco_view2;
    @Override
    public InvatePresenter loadPresenter() {
        return new InvatePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_quickinvate;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        // The intent extras must be read before any request, because mdId and tradermeet go into
        // the first presenter calls.
        setTitle("快速邀请");
        frominvate = getIntent().getStringExtra("frominvate");
        mdId = getIntent().getStringExtra("id");
        tradermeet=getIntent().getStringExtra("scouce");
        Log.i(TAG, "createView: "+mdId);
        // Default path: load base data with flag "0" and fetch the enterprise share payload used
        // by showShareDialog.
        if (tradermeet==null){
            mPresenter.getbaseDataByUser(UserInfoManager.getInstance().getUserId(),mdId,"0");
            mPresenter.enterpriseshare(mdId);
        }else {
            // Trader path: load base data with flag "1" and fetch meeting details, which
            // getMeetShowSuccess mines for the share image URL.
            mPresenter.getbaseDataByUser(UserInfoManager.getInstance().getUserId(),mdId,"1");
            maps=new HashMap<>();
            maps.put("id",mdId);
            maps.put("userId",UserInfoManager.getInstance().getUserId());
            // terminalType is passed through to the request unchanged.
            maps.put("terminalType",1);
            mPresenter.getMeetShow(maps);
        }
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        quickinvateRecycleview.setLayoutManager(linearLayoutManager);
        // Kept in a field so getbaseDataSuccess can remove the divider when there are no contacts
        // and no groups.
        divider=new DividerItemDecoration(this,DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this,R.drawable.grouplistviewdevide));
        quickinvateRecycleview.addItemDecoration(divider);
        // Set as a plain adapter first; getbaseDataSuccess later replaces it with a
        // HeaderAndFooterWrapper around this same adapter.
        quickinvateAdapter = new QuickinvateAdapter(this);
        quickinvateRecycleview.setAdapter(quickinvateAdapter);
        // All three bottom controls go to the onClick switch below, which branches on the view id.
        confirm.setOnClickListener(this);
        cancel.setOnClickListener(this);
        addgroup.setOnClickListener(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from PickContactActivity, started with Params.REQUEST_COD as both codes,
        // reloads the lists so newly picked contacts appear.
        if (resultCode==Params.REQUEST_COD&&requestCode==Params.REQUEST_COD){
            if (tradermeet==null){
                mPresenter.getbaseDataByUser(UserInfoManager.getInstance().getUserId(),mdId,"0");
            }else{
                mPresenter.getbaseDataByUser(UserInfoManager.getInstance().getUserId(),mdId,"1");
            }
        }

    }



    /**
     * Keys are autoboxed Integer group indexes; lookups with the int mrecycle_num box to Integer
     * as well, so the keys match.
     */
    Map<Object, MiddlerAdapter> map_adapter = new HashMap<>();
    /**
     * Nested RecyclerView per group index, filled alongside map_adapter.
     */
    Map<Object, RecyclerView> map_recycleview = new HashMap<>();


    private DividerItemDecoration divider;

    /**
     * URL of the last meeting file whose belong value is 1; the trader share path loads it as the
     * share bitmap, and it stays null if no file matches.
     */
    String fileurl;
    List<MeetFile> meetFiles = new ArrayList<>();
    @Override
    public void getbaseDataSuccess(BaseBean<InvateBasedata> data) {
            if (data!=null&&data.getData()!=null&&data.getData().getJoinList()!=null){
                joinList = data.getData().getJoinList();
            }
            if (data!=null&&data.getData()!=null&&data.getData().getGroupList()!=null){
                groupList = data.getData().getGroupList();
            }
            // The main adapter gets the contact list and the path flag; tradermeet lets it render
            // differently per path.
            quickinvateAdapter.setData(joinList,tradermeet);
            // midmap is the same map later handed to every MiddlerAdapter, so a check in the main
            // list or in any group lands in one shared selection.
            quickinvateAdapter.setItemclicklister(midmap, new QuickinvateAdapter.Itemclicklister() {
                @Override
                public void checkresult(Map<Object, Object> checkBoxResults, Map<String, String> checkResults) {
                    Collection<Object> userids = checkBoxResults.values();
                    useridlist = new ArrayList(userids);
                    addGroupMember = new AddGroupMember();
                    // Uses the group id stored by the last add button press; before any press it
                    // is null.
                    addGroupMember.setGroupId(mgroupid);
                    List<AddGroupMember.ListBean> list=new ArrayList<>();
                    for (String id:useridlist){
                        AddGroupMember.ListBean listBean=new AddGroupMember.ListBean();
                        listBean.setGroupId(mgroupid);
                        listBean.setJoinId(id);
                        list.add(listBean);
                    }
                    addGroupMember.setList(list);
                    Collection<String> namelist = midmap.values();
                    Log.i(TAG, "checkresult: "+new ArrayList<>(namelist));
                    // Only modes 1 and 2 relabel here. For example, with three entries in midmap,
                    // mode 1 shows the add label ending in "(3)".
                    switch (CheckboxStates.checkstates){
                        /**
                         * 添加成员到分组
                         */
                        case 1:
                            addgroup.setText("确认添加勾选项到组("+ midmap.size()+")");
                            break;
                        case 2:
                            addgroup.setText("确认删除勾选项("+ midmap.size()+")");
                            break;
                    }
                    // The invite count always comes from midmap, so contacts checked in groups and
                    // in the main list add up by key.
                    confirm.setText("确认邀请勾选项("+ midmap.size()+")");
                }

                @Override
                public void deletecontect() {
                    // Swiping or long-pressing a contact, as reported by the adapter, enters mode
                    // 2 for deleting contacts.
                    deletecontecttransferstatus(false);
                }
            });
            // A new wrapper is built on each reload. Its header views come first, in order: the
            // top header, then one view per group, then the contact rows.
            HeaderAndFooterWrapper header=new HeaderAndFooterWrapper<QuickinvateAdapter>(quickinvateAdapter);
             // The trader header adds QR, invite-page, share and help entries; the other header
             // has the help text and the enterprise share row instead.
             if (tradermeet!=null){
                View headerview_trader= LayoutInflater.from(this).inflate(R.layout.quickinvateheaderview_trade,null);
                 TextView tradermeet_send_qr = (TextView) headerview_trader.findViewById(R.id.tradermeet_qr);
                 TextView tradermeet_invate = (TextView) headerview_trader.findViewById(R.id.tradermeet_invate);
                 TextView tradermeet_share = (TextView) headerview_trader.findViewById(R.id.tradermeet_share);
                 TextView traderhelp_text = (TextView) headerview_trader.findViewById(R.id.traderhelp_text);

                adduserformadressbook=(ImageView)headerview_trader.findViewById(R.id.adduserformadressbook);
                 newgroup=(ImageView)headerview_trader.findViewById(R.id.newgroup);
                 delete=(TextView)headerview_trader.findViewById(R.id.delete);
                 relieve=(TextView)headerview_trader.findViewById(R.id.relieve);
                 TextView gropnumber=(TextView)headerview_trader.findViewById(R.id.groupnumber);
                 rladdcontanct=(RelativeLayout)headerview_trader.findViewById(R.id.rl_addcontanct);
                 allgrouprelative=(RelativeLayout)headerview_trader.findViewById(R.id.allgroup_relative);
                 tipimageView=(ImageView)headerview_trader.findViewById(R.id.tip_addContact);
                 allgroup_check=(CheckBox)headerview_trader.findViewById(R.id.allgroup_check);
                // The mode only changes the checkbox tint. Checking it checks every group's header
                // checkbox, while unchecking leaves the group boxes as they are.
                allgroup_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        switch (CheckboxStates.checkstates){
                            case 0:
                                allgroup_check.setButtonDrawable(getDrawable(R.drawable.personcheck_select));
                                break;
                            case 1:
                                break;
                            case 3:
                                break;
                            case 2:
                                break;
                            case 4:
                                allgroup_check.setButtonDrawable(getDrawable(R.drawable.personcheck_selectorange));
                                break;
                        }
                        if (isChecked){
                            ArrayList<MiddlerAdapter> middlerAdapters = new ArrayList<MiddlerAdapter>(map_adapter.values());
                            for (MiddlerAdapter adapter:middlerAdapters){
                                adapter.getgropcheckbox().setChecked(true);
                            }

                        }

                    }
                });
                 delete.setOnClickListener(this);
                 relieve.setOnClickListener(this);
                 newgroup.setOnClickListener(this);
                 adduserformadressbook.setOnClickListener(this);

                 tradermeet_send_qr.setOnClickListener(this);
                 tradermeet_invate.setOnClickListener(this);
                 tradermeet_share.setOnClickListener(this);
                 traderhelp_text.setOnClickListener(this);
                header.addHeaderView(headerview_trader);
                 // The group count label and the all-groups row are hidden when there are no
                 // groups.
                 if (groupList.size()==0){
                     gropnumber.setVisibility(View.GONE);
                     allgrouprelative.setVisibility(View.GONE);
                 }else {
                     gropnumber.setVisibility(View.VISIBLE);
                     allgrouprelative.setVisibility(View.VISIBLE);
                     // The span colors from "(" to the end. For three groups the text is "分组(3)":
                     // index 2 through length 5, so "(3)" is colored.
                     SpannableString spannableString=new SpannableString("分组("+groupList.size()+")");
                     spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_fe666b)),spannableString.toString().indexOf("("),spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                     gropnumber.setText(spannableString);
                 }
             }
                else {
                 // Default header: the same group controls as the trader header, plus the help
                 // link and the share row.
                 View headerview= LayoutInflater.from(this).inflate(R.layout.quickinvateheaderview,null);
                 adduserformadressbook=(ImageView)headerview.findViewById(R.id.adduserformadressbook);
                 delete=(TextView)headerview.findViewById(R.id.delete);
                 relieve=(TextView)headerview.findViewById(R.id.relieve);
                 help_text = (TextView)headerview.findViewById(R.id.help_text);
                 relativeinvate = (RelativeLayout)headerview.findViewById(R.id.relativeinvate);
                 newgroup=(ImageView)headerview.findViewById(R.id.newgroup);
                 TextView gropnumber=(TextView)headerview.findViewById(R.id.groupnumber);
                 rladdcontanct=(RelativeLayout)headerview.findViewById(R.id.rl_addcontanct);
                 allgrouprelative=(RelativeLayout)headerview.findViewById(R.id.allgroup_relative);
                 tipimageView=(ImageView)headerview.findViewById(R.id.tip_addContact);
                 allgroup_check=(CheckBox)headerview.findViewById(R.id.allgroup_check);
                 // Same behavior as the trader header's all-groups listener: the tint depends on
                 // the mode, and only checking propagates to the group boxes.
                 allgroup_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                     @Override
                     public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                         switch (CheckboxStates.checkstates){
                             case 0:
                                 allgroup_check.setButtonDrawable(getDrawable(R.drawable.personcheck_select));
                                 break;
                             case 1:
                                 break;
                             case 3:
                                 break;
                             case 2:
                                 break;
                             case 4:
                                 allgroup_check.setButtonDrawable(getDrawable(R.drawable.personcheck_selectorange));
                                 break;
                         }
                         if (isChecked){
                             ArrayList<MiddlerAdapter> middlerAdapters = new ArrayList<MiddlerAdapter>(map_adapter.values());
                             for (MiddlerAdapter adapter:middlerAdapters){
                                 adapter.getgropcheckbox().setChecked(true);
                             }

                         }

                     }
                 });

                 help_text.setOnClickListener(this);
                 relativeinvate.setOnClickListener(this);
                 delete.setOnClickListener(this);
                 relieve.setOnClickListener(this);
                 newgroup.setOnClickListener(this);
                 adduserformadressbook.setOnClickListener(this);
                 header.addHeaderView(headerview);
                 // Same empty-group handling and colored count label as in the trader branch.
                 if (groupList.size()==0){
                     gropnumber.setVisibility(View.GONE);
                     allgrouprelative.setVisibility(View.GONE);
                 }else {
                     gropnumber.setVisibility(View.VISIBLE);
                     allgrouprelative.setVisibility(View.VISIBLE);
                     SpannableString spannableString=new SpannableString("分组("+groupList.size()+")");
                     spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_fe666b)),spannableString.toString().indexOf("("),spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                     gropnumber.setText(spannableString);
                 }
            }

        // With no contacts and no groups, the add-contact tip shows, new-group creation is hidden,
        // and the list divider is removed.
        if (joinList.size()==0&&groupList.size()==0){
            tipimageView.setVisibility(View.VISIBLE);
            newgroup.setVisibility(View.GONE);
            quickinvateRecycleview.removeItemDecoration(divider);

        }else {
            newgroup.setVisibility(View.VISIBLE);
            tipimageView.setVisibility(View.GONE);
        }
        // Number of header views in the wrapper: one top header plus one per group.
        headerview_nub=groupList.size()+1;
        // Cleared so that indexes 0..n-1 refer to the new groupList only, and removed groups leave
        // no stale adapters behind.
        map_adapter.clear();
        map_recycleview.clear();
        for (int i=0;i<groupList.size();i++){
         // One nested list per group, added as its own header view so groups render above the
         // contacts.
         View  headerview_middle= LayoutInflater.from(this).inflate(R.layout.midderheader,null);
            middlerecyclerView=(RecyclerView)headerview_middle.findViewById(R.id.middle_recycleview);
            LinearLayoutManager layoutManager2= new LinearLayoutManager(this);
            middlerecyclerView.setLayoutManager(layoutManager2);
            middlerAdapter = new MiddlerAdapter(this);
            middlerecyclerView.setAdapter(middlerAdapter);
            // The index i goes into the adapter so its callbacks report recycle_num, which is the
            // key into map_adapter.
            middlerAdapter.setData(tradermeet,groupList.get(i),i);
            header.addHeaderView(headerview_middle);
            // Tooltip views for the first-use guide. They are rebuilt on each pass, so the guide
            // uses the ones from the last group.
            deco_view1 = LayoutInflater.from(this).inflate(R.layout.layout_decor,(ViewGroup) getWindow().getDecorView(),false);
            Button btn_know_deco1 = deco_view1.findViewById(R.id.tv_deco);
            btn_know_deco1.setText("1. 先勾选联系人");
            deco_view2 = LayoutInflater.from(this).inflate(R.layout.layout_decor,(ViewGroup) getWindow().getDecorView(),false);
            Button btn_know_deco2 = deco_view2.findViewById(R.id.tv_deco);
            btn_know_deco2.setText("2. 再点击按钮添加到组");

            middlerAdapter.setAddgroupButtonLinstner(new MiddlerAdapter.AddgroupButtonLinstner() {
                @Override
                public void addgroupbuttonlister(String groupid ,int recycle_num) {
                    mrecycle_num = recycle_num;
                    transferstatus(false);
                    // The main adapter gets the current members of the chosen group, so it can
                    // treat them differently from the other contacts.
                    List<InvateBasedata.GroupListBean.MemberListBean> memberListData = map_adapter.get(recycle_num).getmemberListData();
                    quickinvateAdapter.addgroupnumber(memberListData);
                    // Position of this group's view in the wrapper, since the top header takes
                    // position 0.
                    headerview_currentnub=recycle_num+1;
                    mgroupid = groupid;
                    String firstguideshow = SPUtils.getString("firstguideshow", "");

                    // Skips the guide only when it has been shown before and a member add has
                    // succeeded once. On a first run firstguideshow is empty, so the guide shows
                    // and the flag is saved.
                    if (firstguideshow.equals("true")&&!SPUtils.getString("addgroopmembersuccess","false").equals("false")){
                        return;
                    }else {
                        // helper is created once per activity instance, so repeated presses on the
                        // same screen never restart the guide.
                        if (helper==null){
                              helper = new GuideViewHelper(QuickinvateActivity.this)
                                    .addView(quickinvateAdapter.getImageview(),new CenterTopStyle(deco_view1))
                                    .addView(addgroup,new CenterTopStyle(deco_view2,10))
                                    .type(LightType.Rectangle)
                                    .autoNext()
                                    .alpha(0).onDismiss(new GuideView.OnDismissListener() {
                                        @Override
                                        public void dismiss() {
                                        }
                                    });
                            helper.postShowAll();
                        }
                        SPUtils.saveString("firstguideshow","true");
                    }

                }

                @Override
                public void openandclose(int position, boolean recycle_status) {
                    // When a group expands, every adapter gets setclose with that position, so
                    // other groups can collapse; the delete entry shows only while a group is
                    // open.
                    if (recycle_status){
                        ArrayList<MiddlerAdapter> middlerAdapters = new ArrayList<MiddlerAdapter>(map_adapter.values());
                        for (MiddlerAdapter middlerAdapter:middlerAdapters){
                            middlerAdapter.setclose(position);
                        }
                        delete.setVisibility(View.VISIBLE);
                    }else {
                        delete.setVisibility(View.GONE);
                    }
                }
            });

            // groupmap and midmap are shared with every group adapter, so checks across groups
            // accumulate in the same maps.
            middlerAdapter.setCheckLinstner(groupmap, midmap, new MiddlerAdapter.CheckLinstner() {
                @Override
                public void minddlercheckresult(Map checkBoxResults, Set<InvateBasedata.GroupListBean.MemberListBean> followlist, Map checkresults, String groupid, int recycle_num) {
                    Log.i(TAG, "minddlercheckresult: "+followlist);
                    delete_addGroupMember=new AddGroupMember();
                    delete_addGroupMember.setGroupId(groupid);
                    List<AddGroupMember.ListBean> list=new ArrayList<>();
                    // A null followlist yields an empty member list for the group, which clears
                    // that group's earlier removal entry.
                    if (followlist!=null){
                        for (InvateBasedata.GroupListBean.MemberListBean memberListBean:followlist){
                            AddGroupMember.ListBean listBean=new AddGroupMember.ListBean();
                            listBean.setGroupId(groupid);
                            listBean.setJoinId(memberListBean.getId());
                            list.add(listBean);
                        }
                    }
                    delete_addGroupMember.setList(list);
                    // Keyed by group index, so each group keeps only its latest selection. For
                    // example, two groups with two and one checked members give two AddGroupMember
                    // entries.
                    addgroup_map.put(recycle_num,delete_addGroupMember);
                    list_removegroupmember = new ArrayList<>(addgroup_map.values());
                    List<String> removegroup_name = new ArrayList<>(checkresults.values());
                    // Values of checkresults are the group ids that mode 4 sends to removeGroup.
                    groupid_list = new ArrayList<>(checkresults.values());
                    Collection<String> namelist = midmap.values();
                    Log.i(TAG, "checkresult: "+new ArrayList<>(namelist));
                    switch (CheckboxStates.checkstates){
                        /**
                         * 添加成员到分组
                         */
                        case 1:
                            addgroup.setText("确认添加勾选项到组("+ midmap.size()+")");
                            break;
                        case 2:
                            break;
                        /**
                         * 移除分组里的成员
                         */
                        case 3:
                            // The removal count comes from checkBoxResults as passed by the
                            // reporting group adapter.
                            addgroup.setText("确认移除勾选项("+ checkBoxResults.size()+")");
                            break;
                        /**
                         * 删除分组
                         */
                        case 4:
                            addgroup.setText( "确认解组勾选项("+ groupid_list.size()+")");
                            break;
                    }
                    confirm.setText("确认邀请勾选项("+ midmap.size()+")");
                }

                @Override
                public void editgroupname(String groupid, String groupname) {
                    newgroupDialog = new NewgroupDialog(QuickinvateActivity.this,R.style.loading_dialog, "编辑分组名称", groupname, new NewgroupDialog.onClickViewListenter() {
                        @Override
                        public void onViewclick(String number) {
                            if (number!=null){
                                // Names over 12 characters show a toast and keep the dialog open;
                                // a null result is ignored.
                                if (number.length()>12){
                                    ToastUtils.showShort("分组名称最多输入12个字");
                                    return;
                                }
                                newgroupDialog.dismiss();
                                mPresenter.editgroupname(groupid,number, UserInfoManager.getInstance().getUserId());
                            }

                        }
                    });
                    // Asks the window to show the soft keyboard with the dialog, so the name can
                    // be typed at once.
                    newgroupDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                    newgroupDialog.show();
                }
            });
            // Registered only after the listeners are attached, under the same index i the adapter
            // reports back.
            map_adapter.put(i,middlerAdapter);
            map_recycleview.put(i,middlerecyclerView);

        }
        // Swapping in the wrapper shows the header views; notifyDataSetChanged redraws with the
        // new data.
        quickinvateRecycleview.setAdapter(header);
        header.notifyDataSetChanged();

    }







    /**
     * Pending member removals, keyed by group index. The map is cleared whenever member-removal
     * mode is entered or left.
     */
    Map<Object,AddGroupMember> addgroup_map=new HashMap<>();
    /**
     * Request for one group's removal, rebuilt in each group check callback before it goes into
     * addgroup_map.
     */
    private AddGroupMember delete_addGroupMember;
    /**
     * Group ids checked for dissolving; the addgroup button sends them in mode 4.
     */
    private List<String> groupid_list;


    @Override
    public void addMeetingGroupSuccess(BaseBean<AddmeetingGroup> data) {
        ToastUtils.showShort(data.getMsg());
        if (tradermeet==null){
            mPresenter.getbaseDataByUser(UserInfoManager.getInstance().getUserId(),mdId,"0");
        }else{
            mPresenter.getbaseDataByUser(UserInfoManager.getInstance().getUserId(),mdId,"1");
        }
    }

    @Override
    public void addMeetingGroupFailed(Object msg) {

    }

    @Override
    public void getbaseDataFailed(BaseBean<InvateBasedata> baseBean) {

    }

    @Override
    public void addGroupMembersSuccess(BaseBean<List<InvateBasedata.GroupListBean.MemberListBean>> data) {
       ToastUtils.showShort(data.getMsg());
        Log.i(TAG, "addGroupMembersSuccess: "+data.getData());
        List<InvateBasedata.GroupListBean.MemberListBean> list = data.getData();
        MiddlerAdapter middlerAdapter = map_adapter.get(mrecycle_num);
        InvateBasedata.GroupListBean adapterData = middlerAdapter.getData();
        List<InvateBasedata.GroupListBean.MemberListBean> memberListData =middlerAdapter.getmemberListData();
        // Appends to the list that getmemberListData returns, so the old members stay and the
        // newly added ones follow them.
        memberListData.addAll(list);
        InvateBasedata.GroupListBean groupListBean=new InvateBasedata.GroupListBean();
        groupListBean.setMemberList(memberListData);
        groupListBean.setGroupName(adapterData.getGroupName());
        groupListBean.setId(adapterData.getId());
        middlerAdapter.setData(tradermeet,groupListBean,mrecycle_num);
        // Records that a member add has succeeded, which is one of the two flags that stop the
        // first-use guide.
        SPUtils.saveString("addgroopmembersuccess","true");
        // Leaves mode 1 and clears all checks after the group has been updated.
        resetstatus();
    }

    @Override
    public void addGroupMembersFailed(BaseBean<List<InvateBasedata.GroupListBean.MemberListBean>> msg) {

    }

    @Override
    public void removeGroupMembersSuccess(BaseBean<Object> msg) {
         ToastUtils.showShort(msg.getMsg());
        if (tradermeet==null){
            mPresenter.getbaseDataByUser(UserInfoManager.getInstance().getUserId(),mdId,"0");
        }else {
            mPresenter.getbaseDataByUser(UserInfoManager.getInstance().getUserId(),mdId,"1");
        }
        resetstatus();
    }

    @Override
    public void removeGroupMembersFailed(Object msg) {

    }

    @Override
    public void removeGroupSuccess(BaseBean<Object> msg) {
       ToastUtils.showShort(msg.getMsg());
        if (tradermeet==null){
            mPresenter.getbaseDataByUser(UserInfoManager.getInstance().getUserId(),mdId,"0");
        }else {
            mPresenter.getbaseDataByUser(UserInfoManager.getInstance().getUserId(),mdId,"1");
        }
        resetstatus();
    }

    @Override
    public void removeGroupFailed(Object msg) {

    }

    @Override
    public void sendInvitationsSuccess(BaseBean<Object> msg) {
         ToastUtils.showShort(msg.getMsg());
         quickinvateAdapter.refreshmapdata(true);
         // map_adapter is empty when there are no groups, and mrecycle_num defaults to 0, so the
         // lookup can return null.
         if (map_adapter.get(mrecycle_num)!=null){
             map_adapter.get(mrecycle_num).refreshmapdata();
         }
        ArrayList<MiddlerAdapter> middlerAdapters = new ArrayList<MiddlerAdapter>(map_adapter.values());
        for (MiddlerAdapter adapter:middlerAdapters){
            adapter.getgropcheckbox().setChecked(false);
        }
        allgroup_check.setChecked(false);
    }

    @Override
    public void sendInvitationsFailed(Object msg) {

    }

    @Override
    public void deleteInviterByidSuccess(BaseBean<Object> msg) {
        ToastUtils.showShort(msg.getMsg());
        resetstatus();
        if (tradermeet==null){
            mPresenter.getbaseDataByUser(UserInfoManager.getInstance().getUserId(),mdId,"0");
        }else {
            mPresenter.getbaseDataByUser(UserInfoManager.getInstance().getUserId(),mdId,"1");
        }
    }

    @Override
    public void deleteInviterByidFailed(Object msg) {

    }



    @Override
    public void editgroupnameSuccess(BaseBean<Object> data) {
        ToastUtils.showShort(data.getMsg());
        if (tradermeet==null){
            mPresenter.getbaseDataByUser(UserInfoManager.getInstance().getUserId(),mdId,"0");
        }else {
            mPresenter.getbaseDataByUser(UserInfoManager.getInstance().getUserId(),mdId,"1");
        }
    }

    @Override
    public void editgroupnameFailed(Object msg) {

    }


    @Override
    public void enterpriseshareSuccess(BaseBean<EnterpriseShare> data) {
            enterpriseShare=data.getData();
            enterpriseShare.setMdid(mdId);
            enterpriseShare.setUsername(UserInfoManager.getInstance().getUserName());
            Glide.with(getApplicationContext()).asBitmap().load(enterpriseShare.getImageUrl()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    enterpriseShare.setBitmap(resource);
                }
            });
    }

    @Override
    public void enterpriseshareFailed(Object msg) {

    }

    @Override
    public void getMeetShowSuccess(BaseBean<MeetingDetailsShow> data) {
        meetingDetailsShow = data.getData();
        meetAllResponse = meetingDetailsShow.getDraftsVo();
        if (meetAllResponse.getMeetingDetails().getMeetingFileList() != null && meetAllResponse.getMeetingDetails().getMeetingFileList().size() > 0) {
            meetFiles = meetAllResponse.getMeetingDetails().getMeetingFileList();
            for (MeetFile meetFile:meetFiles){
                // Later matches overwrite earlier ones, so the last file with belong 1 wins.
                if (meetFile.getBelong()==1){
                    fileurl = meetFile.getFileUrl();
                }
            }
        }
    }

    @Override
    public void getShowFailed(Object o) {

    }

    @Override
    public void getInvitationQRcodeSuccess(final BaseBean<String> info) {
        Log.i(TAG, "getInvitationQRcodeSuccess: "+info.getData());
        if (dialog==null){
            dialog = new TraderSignupDialog(info.getData(), this, R.style.loading_dialog, QuickinvateActivity.this, new TraderSignupDialog.onClickViewListenter() {
                @Override
                public void onViewclick(int number) {
                    // Only the confirm button saves: it stores the URL, starts the permission
                    // request, and closes the dialog.
                    if (number==R.id.confirm){
                        pendingUrl = info.getData();
                        getpremission();
                        dialog.dismiss();
                    }

                }
            });
        }
        dialog.show();

    }

    @Override
    public void getInvitationQRcodeFailed(Object msg) {

    }

    /**
     * Loads the image through Glide and writes it as a PNG named after the current milliseconds,
     * such as <millis>.png, in the external storage root. It then broadcasts a media scan so the
     * image appears in galleries.
     */
    private void savepicture(String url) {
       runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Glide.with(QuickinvateActivity.this).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                    private FileOutputStream fos;

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        Log.i(TAG, "onResourceReady: ");
                        try {
                            // Throwing here sends an unmounted-storage case to the same failure
                            // toast as any write error.
                            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                throw new Exception("创建文件失败!");
                            }
                            File externalStorageDirectory = Environment.getExternalStorageDirectory();
                            file = new File(externalStorageDirectory, Calendar.getInstance().getTimeInMillis()+".png");
                            fos = new FileOutputStream(file);
                            // PNG is lossless, so Bitmap.compress ignores the quality value 30 for
                            // this format.
                            resource.compress(Bitmap.CompressFormat.PNG, 30, fos);
                            fos.flush();
                            fos.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(QuickinvateActivity.this, "保存失败!", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Reached only after a successful write; the early return in the catch
                        // block skips the broadcast and the success toast.
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                        Toast.makeText(QuickinvateActivity.this, "保存成功!", Toast.LENGTH_SHORT).show();

                    }
                });
            }
        });
    }

    private void getpremission() {
        // Requests the storage permission group. The image is saved only when every requested
        // permission is granted; a partial grant does nothing.
        XXPermissions.with(this)
                .permission(Permission.Group.STORAGE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        if (all) {
                            savepicture(pendingUrl);
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        // quick is true when the denial is permanent; the library then opens the
                        // app's permission settings so the user can grant it by hand.
                        if (quick) {
//                            对权限操作己永久拒绝,提示手动设置
                            XXPermissions.gotoPermissionSettings(QuickinvateActivity.this);
                        }
                    }
                });

    }

    /**
     * Shared with every group adapter through setCheckLinstner.
     */
    private Map<Object, Object> groupmap=new HashMap<>();
    /**
     * Shared selection for inviting, passed to both the main adapter and every group adapter; its
     * values are sent as join ids on confirm.
     */
    private Map<String, String> midmap=new HashMap<>();
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // checkstates is static and outlives this screen, so it is reset here or the next instance
        // would start in a leftover edit mode.
        CheckboxStates.checkstates = 0;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The bottom bar is visible only in an edit mode, so back first leaves that mode and only
        // closes the screen from mode 0.
        if (keyCode== KeyEvent.KEYCODE_BACK&&bottomaddgroup.getVisibility()==View.VISIBLE){
            resetstatus();
            return true;
        }else {
            return super.onKeyDown(keyCode,event);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            /**
             * 增加通信录联系人
             */
            case R.id.adduserformadressbook:
                // The picker receives the meeting id; its result reloads the lists through
                // onActivityResult.
                Intent intent=new Intent(this,PickContactActivity.class);
                intent.putExtra("mdId",mdId);
                startActivityForResult(intent,Params.REQUEST_COD);
                break;
            /**
             * 删除勾选项
             */
            case R.id.delete:
                // Enters mode 3, removing members from groups.
                deletetransferstatus(false);
                break;
            case R.id.newgroup:
                // New group dialog with the same 12-character limit as renaming; addMeetingGroup
                // sends the creator id and the name.
                twonewgroupDialog = new NewgroupDialog(this,R.style.loading_dialog, "编辑分组名称", "", new NewgroupDialog.onClickViewListenter() {
                    @Override
                    public void onViewclick(String number) {
                        if (number!=null){
                            if (number.length()>12){
                                ToastUtils.showShort("分组名称最多输入12个字");
                                return;
                            }
                            twonewgroupDialog.dismiss();
                            Map<String,Object> maps=new HashMap<>();
                            maps.put("createPerson", UserInfoManager.getInstance().getUserId());
                            maps.put("groupName",number);
                            mPresenter.addMeetingGroup(maps);
                        }
                    }
                });
                twonewgroupDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                twonewgroupDialog.show();
                break;
            /**
             * 解组
             */
            case R.id.relieve:
                // Enters mode 4, dissolving groups.
                removeGrouptransferstatus(false);
                break;
            /**
             * 取消
             */
            case R.id.cancel:
                resetstatus();
                break;
            /**
             * 确认
             */
            case R.id.confirm:
                // Builds the invite from every checked id in midmap, with the send type matching
                // the base data flag.
                invitation = new Invitation();
                invitation.setMdId(mdId);
                invitation.setUserId(UserInfoManager.getInstance().getUserId());
                ArrayList<String> userids = new ArrayList<String>(midmap.values());
                invitation.setJoinIds(userids);
                if (tradermeet==null){
                    invitation.setSendType("0");
                }else {
                    invitation.setSendType("1");
                }
                // Only contacts in joinList are listed in the confirmation dialog. Ids checked in
                // groups still go into joinIds even if they are missing from joinList.
                List<InvateBasedata.JoinListBean> invalist = new ArrayList<>();
                for (InvateBasedata.JoinListBean listBean : joinList) {
                    if (userids.contains(listBean.getId())) {
                        invalist.add(listBean);
                    }
                }
                // With nothing checked, the button does nothing. With two ids checked, the title
                // is "请确认参会人(2)", and sendInvitations runs only after the dialog is confirmed.
                if (invitation.getJoinIds().size()>0){
                    String sucess = "请确认参会人(" + invitation.getJoinIds().size() + ")";
                    new InvationDialog(this, R.style.loading_dialog, sucess, invalist, new InvationDialog.onClickViewListenter() {
                        @Override
                        public void onViewclick() {
                            mPresenter.sendInvitations(invitation);
                        }
                    }).show();
                }
                break;
            case R.id.img_back:
                leftImageClick();
                break;

            /**
             * 添加勾选项到组，或者移除分组成员或者确认解组
             */
            case R.id.addgroup:
                // Sends the request prepared for the current mode; in mode 0 the button does
                // nothing.
                switch (CheckboxStates.checkstates){
                    case 1:
                        mPresenter.addGroupMembers(addGroupMember);
                        break;
                    case 3:
                        mPresenter.removeGroupMembers(list_removegroupmember);
                        break;
                    case 4:
                        mPresenter.removeGroup(groupid_list);
                        break;
                    case 2:
                        mPresenter.deleteInviterByid(useridlist);
                        break;

                }
                break;
                /**
                 * 跳转到帮助网页
                 */
            case R.id.help_text :
                Intent invate_webView = new Intent(this, CommonWebviewActivity.class);
                // Opens the invitation help page in the in-app web view, built from
                // HttpUrls.WEB_URL_NEW.
                invate_webView.putExtra("url",HttpUrls.WEB_URL_NEW+"inviHelp");
                invate_webView.putExtra("title","链会议");
                startActivity(invate_webView);
                break;
            case R.id.relativeinvate:
                showShareDialog();
                break;
            /**
             * trader_meet界面呼唤分享框
             */
            case R.id.tradermeet_share:
                // An audit status of 0 blocks sharing: the notice dialog is built once, with a
                // close button and a contact-service button.
                if (meetingDetailsShow!=null&&meetingDetailsShow.getAuditStatus()==0){
                    if (mulDialog==null){
                        mulDialog = new DialogDefBuilder().with(this).setDialogEnum(-1)
                                .setLayoutId(R.layout.ac_place_call_dialog).setCenterMargin(53, 53).create();
                        mulDialog.configCustView(new MulDialog.ConfigView() {
                            @Override
                            public void configCustView(View v) {
                                AppCompatTextView tvClean = (AppCompatTextView) v.findViewById(R.id.gotit);
                                AppCompatTextView tvLogin = (AppCompatTextView) v.findViewById(R.id.login);
                                AppCompatTextView tvTitle = (AppCompatTextView) v.findViewById(R.id.submit);
                                tvTitle.setText("提示");
                                AppCompatTextView tvCancel = (AppCompatTextView) v.findViewById(R.id.submitsub);
                                tvLogin.setText("联系客服");
                                tvCancel.setText("暂不能分享，会议正在审核中…\n快速审核，请联系客服");
                                tvClean.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mulDialog.dismiss();
                                    }
                                });
                                tvLogin.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The contact-service button needs CALL_PHONE and then
                                        // opens the dialer with the fixed number via ACTION_DIAL;
                                        // a denial shows a toast instead.
                                        new CM_Permissions()
                                                .checkPermissions(QuickinvateActivity.this,
                                                        Manifest.permission.CALL_PHONE)
                                                .callBack(new CM_Permissions.PermissionCallBack() {
                                                    @Override
                                                    public void granted() {
                                                        Intent intent=new Intent(Intent.ACTION_DIAL);
                                                        Uri data= Uri.parse("tel:"+"400-000-0000");
                                                        intent.setData(data);
                                                        startActivity(intent);
                                                    }

                                                    @Override
                                                    public void error(boolean show) {
                                                    Toast.makeText(QuickinvateActivity.this,"请在设置中手动开启电话权限",Toast.LENGTH_SHORT).show();

                                                    }
                                                });

                                    }
                                });
                            }
                        });
                    }
                }else{
                    // Sharing needs meeting details from getMeetShowSuccess; the file image is
                    // loaded, scaled to a fixed 375 by 225, stored on meetAllResponse, and only
                    // then is the share sheet shown.
                    if (meetAllResponse != null && meetAllResponse.getMeetingDetails() != null) {
                        Glide.with(getApplicationContext()).asBitmap().load(fileurl).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                Bitmap bitmap = Bitmap.createScaledBitmap(resource, 375, 225, true);
                                meetAllResponse.setBitmap(bitmap);
                                showtradermeetShareDialog();
                            }
                        });
                    }
                }

                break;
            case R.id.tradermeet_qr:
                // The QR URL comes back through getInvitationQRcodeSuccess, which shows the save
                // dialog.
                mPresenter.getInvitationQRcode(mdId);
                break;
            case R.id.tradermeet_invate:
                Intent invateintent=new Intent(this, CommonWebviewActivity.class);
                // The invitation web page path carries the user id and the meeting id as segments.
                invateintent.putExtra("url",HttpUrls.WEB_URL_NEW+"Invitation/"+ UserInfoManager.getInstance().getUserId()+"/"+mdId);
                startActivity(invateintent);
                break;
            case R.id.traderhelp_text:
                Intent trader_intent=new Intent(this, CommonWebviewActivity.class);
                // Opens the trader help page in the in-app web view.
                trader_intent.putExtra("url",HttpUrls.WEB_URL_NEW+"indusHelp");
                trader_intent.putExtra("title","链会议");
                startActivity(trader_intent);
                break;
        }
    }

    private void showtradermeetShareDialog() {
        // Bottom sheet with four share entries in four columns. The click handler switches on the
        // clicked view's tag, which must equal the entry's label text.
        new DialogListBuilder().with(this).setDialogEnum(DialogEnum.recy.getCode())
                .setColumns(4).setDialogGrivate(DialogEnum.bottom.getCode()).setRecyclerViewBg(R.color.white)
                .setCancel("取消", 16, R.color.color_323232, true).setCancelPadd(0, 0)
                .setCenterMargin(0, 0).addData(new DialogListBean().setLineVisiable(false).setTop("微信好友", 12, R.color.color_505050).setTopPaddTB(15, 7).setUnSelectImage(R.drawable.share_wecat_friend).setImgPaddTop(15))
                .addData(new DialogListBean().setLineVisiable(false).setTop("朋友圈", 12, R.color.color_505050).setTopPaddTB(15, 7).setUnSelectImage(R.drawable.share_wecat_circle).setImgPaddTop(15))
                .addData(new DialogListBean().setLineVisiable(false).setTop("QQ好友", 12, R.color.color_505050).setTopPaddTB(15, 7).setUnSelectImage(R.drawable.share_qq).setImgPaddTop(15))
                .addData(new DialogListBean().setLineVisiable(false).setTop("新浪微博", 12, R.color.color_505050).setTopPaddTB(15, 7).setUnSelectImage(R.drawable.share_weibo).setImgPaddTop(15))
                .setClick(new IDialogListCancelClick() {
                    @Override
                    public void btnClick(View view, int position) {
                        String type = (String) view.getTag();
                        switch (type) {
                            //微信好友
                            case "微信好友":
                                // The first target needs a small thumbnail, so it loads the share
                                // image first and shares only once that load finishes; the other
                                // targets share at once.
                                Glide.with(getApplicationContext()).asBitmap().load(meetAllResponse.getMeetingDetails().getShareImageUrl()).into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        meetAllResponse.setLittleBitmap(resource);
                                        ShareUtils.share2Wx(QuickinvateActivity.this, true, 0, meetAllResponse);
                                    }
                                });
                                break;
                            //朋友圈
                            case "朋友圈":
                                ShareUtils.share2Wx(QuickinvateActivity.this, false, 0, meetAllResponse);
                                break;
                            //QQ
                            case "QQ好友":
                                ShareUtils.share2qq(QuickinvateActivity.this, 0, meetAllResponse);
                                break;
                            //新浪微博
                            case "新浪微博":
                                ShareData shareData = new ShareData();
                                shareData.setBitmap(meetAllResponse.getBitmap());
                                shareData.setTitle("我在链会议发现一个不错的 会议，赶快来看看吧。 " + "http://meeting.example/#/meetDetail/" + meetAllResponse.getMeetingDetails().getId() + "?meetingId=" + meetAllResponse.getMeetingDetails().getId());
                                // The last target shares with the meetAllResponse payload and the
                                // bitmap set earlier.
                                ShareUtils.shareToWeibo(QuickinvateActivity.this, 0, true, true, meetAllResponse);
                                break;

                        }
                    }

                    @Override
                    public void cancelClick(View view) {

                    }
                }).create();

    }

    @Override
    public void rightTextClick() {

        super.rightTextClick();

    }

    /**
     * Shares the enterprise payload from enterpriseshareSuccess; its bitmap may still be missing
     * if the image load has not finished.
     */
    public void showShareDialog() {
        ShareUtils.share2Wx(this, true, 12, enterpriseShare);
    }





    /**
     * Two-step first-use guide, created on the first add button press that is not skipped.
     */
    private GuideViewHelper helper;
    private View deco_view1;

    /**
     * 解组分组
     */
    private void removeGrouptransferstatus(boolean b) {
        try {
            if (!b){
                CheckboxStates.checkstates = 4;
            }else {
                CheckboxStates.checkstates = 0;
            }
            if (b){
                confirm.setVisibility(View.VISIBLE);
                bottomaddgroup.setVisibility(View.GONE);
                rladdcontanct.setAlpha(1.0f);
                relieve.setAlpha(1.0f);
                delete.setAlpha(1.0f);
            }else {
                confirm.setVisibility(View.GONE);
                bottomaddgroup.setVisibility(View.VISIBLE);
                rladdcontanct.setAlpha(0.3f);
                relieve.setAlpha(0.3f);
                delete.setAlpha(0.3f);

            }
            // The same b enables or disables every other entry point, so only one mode's controls
            // can act at a time.
            adduserformadressbook.setEnabled(b);
            newgroup.setEnabled(b);
            allgroup_check.setChecked(false);
            relieve.setEnabled(b);
            delete.setEnabled(b);
            quickinvateAdapter.setrecycenable(b);
            // Orange marks the dissolve action; each mode switch sets its own button color.
            addgroup.setBackground(getDrawable(R.drawable.button_rectangle_orange));
            // Each group's add-person button is dimmed and disabled while dissolving, and restored
            // when leaving the mode.
            ArrayList<MiddlerAdapter> middlerAdapters1 = new ArrayList<MiddlerAdapter>(map_adapter.values());
            for (MiddlerAdapter adapter:middlerAdapters1){
                if (!b){
                    adapter.getMaddgroup_person().setAlpha(0.3f);
                }else {
                    adapter.getMaddgroup_person().setAlpha(1.0f);
                }
                adapter.getMaddgroup_person().setEnabled(b);
            }
            // Resets the counter; minddlercheckresult updates it as groups are checked.
            addgroup.setText("确认解组勾选项(0)");

            ArrayList<MiddlerAdapter> middlerAdapters = new ArrayList<MiddlerAdapter>(map_adapter.values());
            // Unchecking every group box clears the selection from any earlier mode.
            for (MiddlerAdapter adapter:middlerAdapters){
                adapter.getgropcheckbox().setChecked(false);
            }
            ArrayList<MiddlerAdapter> middlerAdapters2 = new ArrayList<MiddlerAdapter>(map_adapter.values());
            for (MiddlerAdapter adapter:middlerAdapters2){
                adapter.setmiddlerecycleviewenables(b);
            }
        }catch (Exception e){
            e.printStackTrace();
        }



    }

    private Invitation invitation;

    /**
     * 删除联系人
     */
    private void deletecontecttransferstatus(boolean b) {
        try {
            if (!b){
                CheckboxStates.checkstates = 2;
            }else {
                CheckboxStates.checkstates = 0;
            }
            if (b){
                confirm.setVisibility(View.VISIBLE);
                bottomaddgroup.setVisibility(View.GONE);
                rladdcontanct.setAlpha(1.0f);
                allgrouprelative.setAlpha(1.0f);
                if (map_recycleview!=null){
                    map_recycleview.get(mrecycle_num).setAlpha(1.0f);
                }
                ArrayList<MiddlerAdapter> middlerAdapters2 = new ArrayList<MiddlerAdapter>(map_adapter.values());
                for (MiddlerAdapter adapter:middlerAdapters2){
                    adapter.getTitleItem().setAlpha(1.0f);
                }
            }else {
                confirm.setVisibility(View.GONE);
                bottomaddgroup.setVisibility(View.VISIBLE);
                rladdcontanct.setAlpha(0.3f);
                allgrouprelative.setAlpha(0.3f);
                if (map_recycleview==null){
                    map_recycleview.get(mrecycle_num).setAlpha(0.3f);
                }
                ArrayList<MiddlerAdapter> middlerAdapters2 = new ArrayList<MiddlerAdapter>(map_adapter.values());
                for (MiddlerAdapter adapter:middlerAdapters2){
                    adapter.getTitleItem().setAlpha(0.3f);
                }

            }
            // Locks the header controls while deleting, so no other mode can start.
            adduserformadressbook.setEnabled(b);
            newgroup.setEnabled(b);
            allgroup_check.setEnabled(b);
            relieve.setEnabled(b);
            delete.setEnabled(b);
            allgroup_check.setChecked(false);
            quickinvateAdapter.deletestatuschagne();
            addgroup.setBackground(getDrawable(R.drawable.button_rectangle_green));

            // Each group's add-person button is dimmed and disabled while deleting, and restored
            // when leaving the mode.
            ArrayList<MiddlerAdapter> middlerAdapters1 = new ArrayList<MiddlerAdapter>(map_adapter.values());
            for (MiddlerAdapter adapter:middlerAdapters1){
                if (!b){
                    adapter.getMaddgroup_person().setAlpha(0.3f);
                }else {
                    adapter.getMaddgroup_person().setAlpha(1.0f);
                }
                adapter.getMaddgroup_person().setEnabled(b);
            }


            ArrayList<MiddlerAdapter> middlerAdapters2 = new ArrayList<MiddlerAdapter>(map_adapter.values());
            for (MiddlerAdapter adapter:middlerAdapters2){
                adapter.getTitleItem().setAlpha(0.3f);
                adapter.getTitleItem().setEnabled(b);
                adapter.setmiddlerecycleviewenable(b);
            }
            addgroup.setText("确认移除勾选项(0)");
            ArrayList<MiddlerAdapter> middlerAdapters = new ArrayList<MiddlerAdapter>(map_adapter.values());
            for (MiddlerAdapter adapter:middlerAdapters){
                adapter.getgropcheckbox().setChecked(false);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * 在分组中， 移除勾选
     */
    private void deletetransferstatus(boolean b) {
        // b false enters mode 3 and b true returns to 0; earlier removal selections are cleared
        // first, so they cannot go into the next request.
        try {
            addgroup_map.clear();
            list_removegroupmember = new ArrayList<>();
            if (!b){
                CheckboxStates.checkstates = 3;
            }else {
                CheckboxStates.checkstates = 0;
            }
            if (b){
                confirm.setVisibility(View.VISIBLE);
                bottomaddgroup.setVisibility(View.GONE);
                rladdcontanct.setAlpha(1.0f);
                allgrouprelative.setAlpha(1.0f);
            }else {
                confirm.setVisibility(View.GONE);
                bottomaddgroup.setVisibility(View.VISIBLE);
                rladdcontanct.setAlpha(0.3f);
                allgrouprelative.setAlpha(0.3f);
            }

            adduserformadressbook.setEnabled(b);
            newgroup.setEnabled(b);
            allgroup_check.setEnabled(b);
            allgroup_check.setChecked(false);
            relieve.setEnabled(b);
            delete.setEnabled(b);
            quickinvateAdapter.setrecycenable(b);
            // Yellow marks the member-removal action.
            addgroup.setBackground(getDrawable(R.drawable.button_rectangle_yellow));
            ArrayList<MiddlerAdapter> middlerAdapters1 = new ArrayList<MiddlerAdapter>(map_adapter.values());
            for (MiddlerAdapter adapter:middlerAdapters1){
                if (!b){
                    adapter.getMaddgroup_person().setAlpha(0.3f);
                }else {
                    adapter.getMaddgroup_person().setAlpha(1.0f);
                }
                adapter.getMaddgroup_person().setEnabled(b);
            }
            // The count restarts at 0; each group check callback updates it.
            addgroup.setText("确认移除勾选项(0)");
            ArrayList<MiddlerAdapter> middlerAdapters = new ArrayList<MiddlerAdapter>(map_adapter.values());
            for (MiddlerAdapter adapter:middlerAdapters){
                adapter.getgropcheckbox().setChecked(false);
            }

            ArrayList<MiddlerAdapter> middlerAdapters2 = new ArrayList<MiddlerAdapter>(map_adapter.values());
            // Enables the nested group lists according to b.
            for (MiddlerAdapter adapter:middlerAdapters2){
                adapter.setmiddlerecycleviewenables(b);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 添加成员到分组
     */
    private void transferstatus(boolean b) {
        // b false enters mode 1 and b true returns to 0. The nested lists and group titles follow
        // b, so only the main contact list stays free to check while adding.
        try {
            if (!b){
                CheckboxStates.checkstates = 1;
            }else {
                CheckboxStates.checkstates = 0;
            }
            if (b){
                confirm.setVisibility(View.VISIBLE);
                bottomaddgroup.setVisibility(View.GONE);
                rladdcontanct.setAlpha(1.0f);
                allgrouprelative.setAlpha(1.0f);
                if (map_recycleview==null){
                    map_recycleview.get(mrecycle_num).setAlpha(1.0f);
                }
                ArrayList<MiddlerAdapter> middlerAdapters2 = new ArrayList<MiddlerAdapter>(map_adapter.values());
                for (MiddlerAdapter adapter:middlerAdapters2){
                    adapter.getTitleItem().setAlpha(1.0f);
                }
            }else {
                confirm.setVisibility(View.GONE);
                bottomaddgroup.setVisibility(View.VISIBLE);
                rladdcontanct.setAlpha(0.3f);
                allgrouprelative.setAlpha(0.3f);
                if (map_recycleview==null){
                    map_recycleview.get(mrecycle_num).setAlpha(0.3f);
                }
                ArrayList<MiddlerAdapter> middlerAdapters2 = new ArrayList<MiddlerAdapter>(map_adapter.values());
                for (MiddlerAdapter adapter:middlerAdapters2){
                    adapter.getTitleItem().setAlpha(0.3f);
                }
            }
            adduserformadressbook.setEnabled(b);
            newgroup.setEnabled(b);
            allgroup_check.setEnabled(b);
            allgroup_check.setChecked(false);
            relieve.setEnabled(b);
            delete.setEnabled(b);
            ArrayList<MiddlerAdapter> middlerAdapters2 = new ArrayList<MiddlerAdapter>(map_adapter.values());
            for (MiddlerAdapter adapter:middlerAdapters2){
                adapter.setmiddlerecycleviewenable(b);
            }
            List<MiddlerAdapter> middlerAdapters4 = new ArrayList<>(map_adapter.values());
            for (MiddlerAdapter adapter:middlerAdapters4){
                adapter.getTitleItem().setEnabled(b);
            }
            ArrayList<MiddlerAdapter> middlerAdapters = new ArrayList<MiddlerAdapter>(map_adapter.values());
            for (MiddlerAdapter adapter:middlerAdapters){
                adapter.getgropcheckbox().setChecked(false);
            }
            // Lets the main adapter refresh its selection state to match the mode change.
            quickinvateAdapter.refreshmapdata(b);
            // True only right after entering mode 1, so the blue color is set just for the add
            // action.
            if (CheckboxStates.checkstates==1){
                addgroup.setBackground(getDrawable(R.drawable.button_rectangle_blue));
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 重置所有勾选状态
     */
    private void resetstatus() {
        // Runs every leave-mode routine with true, so all controls are restored and all checks
        // cleared, whichever mode was active.
        CheckboxStates.checkstates = 0;
        transferstatus(true);
        deletetransferstatus(true);
        removeGrouptransferstatus(true);
        removeGrouptransferstatus(true);

    }
    /**
     * Id of the group whose add button was pressed last; checkresult copies it into
     * addGroupMember.
     */
    String mgroupid;
    private int headerview_nub;
    /**
     * Position of the chosen group's view in the wrapper, set on each add button press.
     */
    private int headerview_currentnub;

}
