/*
 * Search screen for enterprise meetings. A keyword typed in the edit field, a tapped history tag,
 * or a pull-to-refresh sends the presenter a paged request of 20. Each success callback appends
 * the returned meetings to sumlist, the list the RecyclerView adapter renders. pageNum and sumlist
 * are shared state: a new search or refresh clears the list and resets the page to 1 before
 * requesting, load-more raises the page, and a failed load-more lowers it again. Search terms live
 * in showList, are persisted through SPUtils under one key, and feed the tag flow layout; tapping
 * a result opens one of two detail screens chosen by its getIsFaBu() value.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseKeyBoardActivity;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicpublish.EnterprisemeetSearchContract;
import com.belrerel.meeting.meetingtopicpublish.EnterprisemeetSearchPresenter;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.EnterprisemeetSearch;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.enterprisemeetdetial.ActivityenterprisemeetDetial;
import com.belrerel.meeting.utils.KeyboardUtils;
import com.belrerel.meeting.utils.SPUtils;
import com.belrerel.meeting.utils.ToastUtils;
import com.mul.dialog.MulDialog;
import com.mul.dialog.build.DialogDefBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, as the edit field's text watcher and as the refresh layout's
 * listener, so callbacks from all three arrive on this one instance.
 */
public class EnterprisemeetSearchActivity extends BaseKeyBoardActivity<EnterprisemeetSearchPresenter> implements EnterprisemeetSearchContract.EnterprisemeetSearchView ,TextWatcher, OnRefreshLoadMoreListener {
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_inner)
    LinearLayout llInner;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout idFlowlayout;
    @BindView(R.id.tv_look_all)
    TextView tvLookAll;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.search_text)
    TextView search_text;
    @BindView(R.id.back)
    ImageView back;
    /**
     * Renders showList into idFlowlayout and must be notified after showList changes, as the
     * clear-history confirm button does.
     */
    private TagAdapter tagAdapter;
    private ArrayList<String> showList;
    /**
     * Page last requested. It is 1 after any new search or refresh, raised by onLoadMore, and
     * lowered again only when a load-more fails.
     */
    private int pageNum = 1;
    private BaseQuickAdapter recycladapter;
    /**
     * Handed to recycladapter by reference, so it is only cleared or appended in place, each time
     * followed by notifyDataSetChanged.
     */
    private List<EnterprisemeetSearch.MeetingShowListBean> sumlist ;
    /**
     * Request code for the getIsFaBu() == 1 detail screen; onActivityResult reacts only when it
     * comes back together with result 109.
     */
    private int RequestCode = 110;
    private int size;
    private String TAG = "EnterprisemeetSearchActivity";
    @Override
    public void createView(Bundle savedInstanceState) {

        // Created before recycladapter so the adapter wraps this same instance.
        sumlist = new ArrayList<>();

        smartRefreshLayout.setOnRefreshLoadMoreListener(this);


        setTitleGone();

        et_search.addTextChangedListener(this);


        // Restores the persisted search history; a null result leaves showList empty.
        List<String> array = SPUtils.getArray("entpriseserchhistory");
        showList = new ArrayList<>();

        if (array!=null) {
            showList.addAll(array);

        }

        // tvNo is hidden once at least one saved term exists; the clear-history confirm shows it
        // again.
        if (showList.size()>0){
            tvNo.setVisibility(View.GONE);
        }



        llHistory.setVisibility(View.VISIBLE);

        // Each tag is inflated from tv_history without attaching it, since the flow layout adds
        // the returned view itself.
        tagAdapter = new TagAdapter<String>(showList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(EnterprisemeetSearchActivity.this).inflate(R.layout.tv_history,
                        idFlowlayout, false);
                tv.setText(s);
                return tv;
            }
        };

        idFlowlayout.setAdapter(tagAdapter);



        idFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                // Requests page 1 of 20 for the tapped term directly. et_search, pageNum and
                // sumlist are not touched here, so results append to the current list, and later
                // load-more or refresh calls use whatever text is in the field.
                mPresenter.meetingdetailsListEnterSearch(1, 20, UserInfoManager.getInstance().getUserId(), showList.get(position));
                return false;
            }
        });



        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query; every action returns false, so
                // default editor handling still runs.
                if (actionId==EditorInfo.IME_ACTION_SEARCH){


                    if(!TextUtils.isEmpty(et_search.getText().toString())){

                        // A new query restarts paging: the page goes back to 1 and old results are
                        // cleared first, so the success callback's append starts from an empty
                        // list.
                        pageNum= 1;

                        sumlist.clear();
                        recycladapter.notifyDataSetChanged();

                        mPresenter.meetingdetailsListEnterSearch(pageNum, 20, UserInfoManager.getInstance().getUserId(), et_search.getText().toString());

                        // A term is recorded once, appended at the end, and the whole list is
                        // re-saved each time a new one is added.
                        if (!showList.contains(et_search.getText().toString())) {
                            showList.add(et_search.getText().toString());

                            SPUtils.saveArray("entpriseserchhistory", showList);
                        }


                        // Recolours the entered text after a search, the same colour the finish
                        // button applies.
                        et_search.setTextColor(Color.parseColor("#ED3A40"));
                        KeyboardUtils.hideSoftInput(EnterprisemeetSearchActivity.this);

                    }else{
                        ToastUtils.showToast(EnterprisemeetSearchActivity.this,"请输入关键词");
                    }

                }

                return false;
            }
        });





        recycladapter = new BaseQuickAdapter<EnterprisemeetSearch.MeetingShowListBean, BaseViewHolder>(R.layout.item_myjoin, sumlist) {
            @Override
            protected void convert(BaseViewHolder helper, EnterprisemeetSearch.MeetingShowListBean item) {
                TextView title = helper.getView(R.id.title);
                TextView year = helper.getView(R.id.year);
                TextView month = helper.getView(R.id.month);
                TextView time = helper.getView(R.id.time);
                TextView place = helper.getView(R.id.place);
                TextView releasename = helper.getView(R.id.release_name);
                TextView status = helper.getView(R.id.status);
                TextView signinNumber = helper.getView(R.id.signin_number);
                TextView signupNumber = helper.getView(R.id.signup_number);
                TextView scanNum = helper.getView(R.id.scan_num);
                TextView itemPicture = helper.getView(R.id.item_piture);
                TextView itemFile = helper.getView(R.id.item_file);
                RelativeLayout rlStatus = helper.getView(R.id.rl_status);
                ImageView imageview = helper.getView(R.id.imageview);
                View view_circle = helper.getView(R.id.view_circle);
                View view_line = helper.getView(R.id.view_line);


                status.setText(item.getStatusDetail());
                scanNum.setText(item.getBrownNum());
                // Concatenating with "" hands setText a string whatever type the getter returns.
                signinNumber.setText(item.getSignNum()+"");
                signupNumber.setText(item.getJoinNum()+"");


                releasename.setText(item.getUserName());



                // Counts attachments by type: 0 or 5 count as pictures, 3 as files, and any other
                // type is ignored. For example, types 0, 5, 3, 7 show 2 pictures and 1 file; the
                // lists serve only as counters, and a null list shows 0 and 0.
                if (item.getMeetingFileList() != null) {

                    List<String> piture = new ArrayList<>();

                    List<String> file = new ArrayList<>();

                    for (EnterprisemeetSearch.MeetingShowListBean.MeetingFileListBeanX bean : item.getMeetingFileList()) {

                        if (bean.getFileType() == 0 || bean.getFileType() == 5) {

                            piture.add("1");

                        } else if (bean.getFileType() == 3) {

                            file.add("2");
                        }

                    }

                    itemPicture.setText("" + piture.size());
                    itemFile.setText("" + file.size());

                } else {
                    itemPicture.setText("0");
                    itemFile.setText("0");
                }


                // A null year or month blanks the field rather than leaving a recycled row's old
                // text, and the month gets the 月 suffix.
                if (item.getShowYear()!=null) {
                    year.setText(item.getShowYear());
                }else{
                    year.setText("");
                }

                if (item.getShowMonth()!=null) {
                    month.setText(item.getShowMonth() + "月");
                }else{
                    month.setText("");
                }
                title.setText(item.getTheme());
                time.setText(item.getMeetTimeText());
                place.setText(item.getAddress());

                // getIsFaBu() of 1 shows imageview; any other value hides it.
                if (item.getIsFaBu() == 1) {
                    imageview.setVisibility(View.VISIBLE);
                } else {
                    imageview.setVisibility(View.GONE);
                }

                // Status strings "0" and "1" share the red circle and line and differ only in the
                // row background. "2" switches all three views to gray, and any other value leaves
                // them as they were.
                if (item.getStatus().equals("0")) {
                    rlStatus.setBackground(EnterprisemeetSearchActivity.this.getResources().getDrawable(R.drawable.bg_futher));
                    view_circle.setBackground(EnterprisemeetSearchActivity.this.getResources().getDrawable(R.drawable.circl_red));
                    view_line.setBackgroundColor(EnterprisemeetSearchActivity.this.getResources().getColor(R.color.color_FE666B));
                } else if (item.getStatus().equals("1")) {
                    rlStatus.setBackground(EnterprisemeetSearchActivity.this.getResources().getDrawable(R.drawable.bg_nowing));
                    view_circle.setBackground(EnterprisemeetSearchActivity.this.getResources().getDrawable(R.drawable.circl_red));
                    view_line.setBackgroundColor(EnterprisemeetSearchActivity.this.getResources().getColor(R.color.color_FE666B));
                } else if (item.getStatus().equals("2")) {
                    rlStatus.setBackground(EnterprisemeetSearchActivity.this.getResources().getDrawable(R.drawable.bg_dead));

                    view_circle.setBackground(EnterprisemeetSearchActivity.this.getResources().getDrawable(R.drawable.circl_gray));
                    view_line.setBackgroundColor(EnterprisemeetSearchActivity.this.getResources().getColor(R.color.color_D6D6D6));
                }

            }
        };

        // The layout manager and adapter are attached only when the RecyclerView was bound.
        if (recycleview!=null) {
            recycleview.setLayoutManager(new LinearLayoutManager(this));
            recycleview.setAdapter(recycladapter);
        }


        recycladapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // getIsFaBu() of 1 opens EnterprismeetdetialActivity with the whole bean and waits
                // for a result under RequestCode. 0 opens ActivityenterprisemeetDetial with only
                // the id, and any other value does nothing.
                if (sumlist.get(position).getIsFaBu() == 1) {

                    Intent intent = new Intent(EnterprisemeetSearchActivity.this, EnterprismeetdetialActivity.class);
                    intent.putExtra("meetingShowListBean", sumlist.get(position));
                    startActivityForResult(intent,RequestCode);

                } else if (sumlist.get(position).getIsFaBu()==0){

                    Intent intent = new Intent(EnterprisemeetSearchActivity.this, ActivityenterprisemeetDetial.class);

                    intent.putExtra("id", sumlist.get(position).getId());
                    startActivity(intent);
                }
            }
        });

        // The adapter shows this view whenever sumlist has no items, including right after a clear
        // before results arrive. It is inflated without a parent, so full-size layout params are
        // set by hand.
        View showView = LayoutInflater.from(this).inflate(R.layout.ac_empty_draft, null);
        TextView textView = (TextView) showView.findViewById(R.id.tv);
        textView.setText("暂无数据");
        showView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recycladapter.setEmptyView(showView);




    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_enterprisemeetsearch;
    }




    @Override
    public EnterprisemeetSearchPresenter loadPresenter() {
        return new EnterprisemeetSearchPresenter();
    }

    @Override
    public void meetingdetailsListEnterSearchSuccess(BaseBean<EnterprisemeetSearch> baseBean) {
        // Both finish calls are made because this one callback serves refreshes, load-mores and
        // plain searches alike.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // Results are appended, never replaced; callers that want a fresh list clear sumlist
        // before requesting. A null list still hides the history and redraws.
        if (baseBean.getData().getMeetingShowList()!=null) {
            sumlist.addAll(baseBean.getData().getMeetingShowList());

            Log.i(TAG, "meetingdetailsListEnterSearchSuccess: "+sumlist);
        Log.i(TAG, "meetingdetailsListEnterSearchSuccess: "+sumlist.size());
        }
        llHistory.setVisibility(View.GONE);

        recycladapter.notifyDataSetChanged();
    }

    @Override
    public void meetingdetailsListEnterSearchFailed(Object failure) {
        // Rolls back a failed load-more so the next one asks for the same page: pageNum 3 fails
        // and becomes 2, and the next onLoadMore requests 3 again. A failed first page or refresh
        // leaves pageNum at 1.
        if (smartRefreshLayout.getState() == RefreshState.Loading && pageNum > 1) {
            pageNum--;
        }
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        recycladapter.notifyDataSetChanged();
    }


    @Override
    @OnClick({R.id.img_back, R.id.iv_delete, R.id.iv_finish, R.id.search_text,R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                leftImageClick();
                break;
            case R.id.iv_delete:
                //清除

                MulDialog mulDialog = new DialogDefBuilder()
                        .with(this)
                        .setDialogEnum(-1)
                        .setLayoutId(R.layout.clear_search_dialog)
                        .setCenterMargin(53, 53)
                        .create();

                // The buttons are wired once the dialog's custom layout view is available. Confirm
                // removes the stored key, empties showList and the tags, shows tvNo and hides the
                // delete icon; cancel only dismisses.
                mulDialog.configCustView(new MulDialog.ConfigView() {
                    @Override
                    public void configCustView(View view) {

                        AppCompatTextView confirm = (AppCompatTextView) view.findViewById(R.id.confirm);

                        AppCompatTextView cancel = (AppCompatTextView) view.findViewById(R.id.cancel);

                        confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                SPUtils.remove("entpriseserchhistory");
                                showList.clear();
                                tagAdapter.notifyDataChanged();
                                tvNo.setVisibility(View.VISIBLE);
                                ivDelete.setVisibility(View.GONE);

                                mulDialog.dismiss();
                            }
                        });

                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mulDialog.dismiss();
                            }
                        });

                    }
                });

                break;
            case R.id.iv_finish:
                // Ends editing by making the field unable to take focus, and nothing in this class
                // makes it focusable again; the history panel and keyboard are hidden too.
                et_search.setFocusable(false);
                et_search.setFocusableInTouchMode(false);
                et_search.setTextColor(Color.parseColor("#ED3A40"));
                llHistory.setVisibility(View.GONE);

                KeyboardUtils.hideSoftInput(this);
                break;
            case R.id.search_text:

                // Unlike the keyboard action, this button sends a request even for empty text;
                // only the history update skips empty input.
                String s = et_search.getText().toString();
                    sumlist.clear();
                    recycladapter.notifyDataSetChanged();
                    pageNum = 1;

                    mPresenter.meetingdetailsListEnterSearch(1, 20, UserInfoManager.getInstance().getUserId(), et_search.getText().toString());

                if (!showList.contains(et_search.getText().toString()) && et_search.getText().toString().length() > 0) {
                    showList.add(et_search.getText().toString());
                    SPUtils.saveArray("entpriseserchhistory", showList);
                }
                    break;

            case R.id.back:

                finish();

                break;
        }

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if(et_search.getText().toString().length()>0){

        }else{

        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            // Requests the next page for the field's current text; the success callback appends it
            // to sumlist.
            pageNum++;
            mPresenter.meetingdetailsListEnterSearch(pageNum, 20, UserInfoManager.getInstance().getUserId(), et_search.getText().toString());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts from page 1 with an emptied list, using the field's current
        // text.
        sumlist.clear();
        recycladapter.notifyDataSetChanged();

        Log.i(TAG, "onRefresh: "+sumlist.size());
        pageNum = 1;

        mPresenter.meetingdetailsListEnterSearch(pageNum, 20, UserInfoManager.getInstance().getUserId(), et_search.getText().toString());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 109 is the result code this screen expects from the detail screen to trigger a reload.
        if (requestCode ==RequestCode&&resultCode ==109) {

            // autoRefresh fires the refresh listener, i.e. onRefresh above, which reloads page 1
            // with the current text.
            smartRefreshLayout.autoRefresh();

        }
    }
}
