/*
 * Screen for reviewing refund requests and confirming them in one submission, in one of two modes
 * chosen by the launching intent. With a non-empty pId it loads a single refund order; otherwise
 * it loads every refund of the meeting given by id. Row checkboxes and the select-all box keep the
 * items' select flags, seletList and the footer total in step. The accept button sends the
 * selected orders' pids through the presenter. A success callback resets the selection, shows a
 * result dialog and reloads the same data, while onlyOne stops a second submission until a
 * callback arrives.
 */
package com.belrerel.meeting.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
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
import com.belrerel.meeting.bean.ConfirmRefund;
import com.belrerel.meeting.bean.MeetManage;
import com.belrerel.meeting.bean.Refund;
import com.belrerel.meeting.utils.ToastUtils;
import com.belrerel.meeting.widgets.RCImageView;
import com.mul.dialog.MulDialog;
import com.mul.dialog.build.DialogDefBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 退款审核
 */

public class RefundCheckActivity extends BaseActivity<RefundCheckPresenter> implements RefundCheckContract.RefundCheckView{
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    /**
     * Bound to list, so callbacks that change list must call notifyDataSetChanged for the rows to
     * redraw.
     */
    BaseQuickAdapter<Refund,BaseViewHolder> adapter;
    @BindView(R.id.tv_accpet)
    TextView textView;
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.show)
    TextView show;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    /**
     * Items shown in the rows; the load callbacks replace its contents.
     */
    List<Refund> list=new ArrayList<>();
    /**
     * Selected items, kept with no duplicates; the accept button submits their pids.
     */
    List<Refund> seletList=new ArrayList<>();
    String id;
    /**
     * Set when a submission is sent and cleared in refundCheckSuccess and refundCheckFailed, so
     * taps in between send nothing.
     */
    boolean onlyOne=false;
    /**
     * A non-empty value switches the screen to single-order mode.
     */
    String pId;
    @BindView(R.id.ll_refund)
    LinearLayout ll_refund;
    /**
     * Status of the single loaded order; it stays empty in meeting mode, so the status checks in
     * the row and the load callback only apply in single-order mode.
     */
    String status="";
    /**
     * Total price of seletList, recomputed from scratch on each checkbox change.
     */
    double money;
    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("退款审核");
        id=getIntent().getStringExtra("id");
        pId=getIntent().getStringExtra("pId");
        // Single-order mode hides select-all and the hint because at most one row is loaded;
        // refundCheckSuccess repeats this same branch to reload.
        if(!TextUtils.isEmpty(pId)){
            mPresenter.findMeetingRefundOrder(pId);
            cb.setVisibility(View.GONE);
            tv_hint.setVisibility(View.GONE);
        }else {
            mPresenter.meetManageForid(id);
        }
        adapter=new BaseQuickAdapter<Refund, BaseViewHolder>(R.layout.item_invocie_refund,list) {
            @Override
            protected void convert(final BaseViewHolder helper, final Refund item) {
                // A single order with status "6" (shown as refunded) gets no row checkbox, so
                // nothing can be selected for submission.
                if(!TextUtils.isEmpty(pId)&&"6".equals(status)){
                    helper.getView(R.id.cb).setVisibility(View.GONE);
                }
                if (item.getMainPic() != null && item.getMainPic().length() > 0) {
                    Glide.with(RefundCheckActivity.this).load(item.getMainPic()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into((RCImageView) helper.getView(R.id.iv_avatar));

                } else {
                    helper.getView(R.id.iv_avatar).setBackgroundResource(R.drawable.img_default_head);

                }
                // Only statuses "5" and "6" set a label; any other status leaves the view's
                // existing text.
                if("5".equals(item.getStatus())){
                    helper.setText(R.id.tv_status,"待退款");
                }else if("6".equals(item.getStatus())){
                    helper.setText(R.id.tv_status,"已退款");
                }
                // Tapping the status builds a dialog titled as the refund reason, with the item's
                // refund text as its body; the gotit view dismisses it.
                helper.getView(R.id.tv_status).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final MulDialog dialog = new DialogDefBuilder().with(RefundCheckActivity.this).setDialogEnum(-1).setLayoutId(R.layout.ac_support_refund_dialog).setCenterMargin(53, 53).create();
                        dialog.configCustView(new MulDialog.ConfigView() {
                            @Override
                            public void configCustView(View viewInflated) {
                                AppCompatTextView sure = (AppCompatTextView) viewInflated.findViewById(R.id.gotit);
                                AppCompatTextView submit = (AppCompatTextView) viewInflated.findViewById(R.id.submit);
                                submit.setText("退款理由");
                                AppCompatTextView submitsub = (AppCompatTextView) viewInflated.findViewById(R.id.submitsub);
                                submitsub.setText(item.getRefund());
                                sure.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });

                            }
                        });
                    }
                });
                CheckBox checkBox=(CheckBox)helper.getView(R.id.cb);
                // The checkbox is restored from the item's flag, which select-all also writes.
                checkBox.setChecked(item.isSelect());
                helper.setText(R.id.tv_name,item.getName());
                helper.setText(R.id.tv_tel,item.getMobile());
                helper.setText(R.id.invoice,item.getTicketName());
                helper.setText(R.id.tv_money,String.valueOf(item.getPrice()));
                CheckBox ch=helper.getView(R.id.cb);
                ch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        // Looks the item up by current adapter position rather than the bound
                        // item, then stores the flag on it so a rebind restores the same state.
                        Refund r=list.get(helper.getAdapterPosition());
                        r.setSelect(isChecked);
                        if(isChecked){
                            if(!seletList.contains(r)){
                                seletList.add(r);
                            }
                        }else {
                            seletList.remove(r);
                        }
                        // Select-all is ticked only when every row is selected. Its handler is an
                        // OnClickListener, so these programmatic setChecked calls do not re-run
                        // it.
                        if(seletList.size()==list.size()){
                            cb.setChecked(true);
                        }else {
                            cb.setChecked(false);
                        }
                        if(seletList!=null&&seletList.size()>0){
                            money=0;
                            // For example, two selected items priced 50 and 30.5 give money 80.5.
                            for(int i=0;i<seletList.size();i++){
                                money+=new Double(seletList.get(i).getPrice());
                            }
                            // Single-order mode shows the total in coloured HTML. Meeting mode
                            // shows the count and total as plain text, for example 2 and 80.5.
                            if(!TextUtils.isEmpty(pId)){
                                String a="";
                                a+="退款金额";
                                String b="<font color=\"#FE666B\">";
                                a+=b;
                                a+=money;
                                String c="</font>";
                                a+=c;
                                String d="元";
                                a+=d;
                                show.setText(Html.fromHtml(a));
                            }else {
                                show.setText(seletList.size()+"个退款共"+money+"元");
                            }
                            // The accept button is enabled only while at least one item is
                            // selected.
                            textView.setEnabled(true);
                            textView.setBackgroundColor(Color.parseColor("#FF576B"));

                        }else {
                            // With nothing selected the footer shows zero and the accept button is
                            // disabled and greyed.
                            if(!TextUtils.isEmpty(pId)){
                                String a="";
                                a+="退款金额";
                                String b="<font color=\"#FE666B\">";
                                a+=b;
                                a+=0;
                                String c="</font>";
                                a+=c;
                                String d="元";
                                a+=d;
                                show.setText(Html.fromHtml(a));
                            }else {
                                show.setText(0+"个退款共"+0+"元");
                            }
                            textView.setEnabled(false);
                            textView.setBackgroundColor(Color.parseColor("#DDDDDD"));
                        }

                    }
                });
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Select-all writes the flag onto each item, fills or empties seletList, and then rebinds
        // all rows so their checkboxes and the footer follow.
        cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for(int i=0;i<list.size();i++){
                    Refund r=list.get(i);
                    r.setSelect(cb.isChecked());
                }
                // Clearing before addAll keeps seletList free of duplicates; when unticked it
                // stays empty. The rebind then redraws each row's checkbox from its item's flag.
                seletList.clear();
                if(cb.isChecked()){
                    seletList.addAll(list);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void leftImageClick() {
        // The caller receives RESULT_OK with an empty intent when the screen is left through the
        // title bar's left image.
        Intent intent=new Intent();
        setResult(RESULT_OK,intent);
        super.leftImageClick();
    }

    @Override
    public RefundCheckPresenter loadPresenter() {
        return new RefundCheckPresenter();
    }


    @OnClick({R.id.tv_accpet})
    void click(View v){
        if(v.getId()==R.id.tv_accpet){
            // Blocks a repeat submission until the presenter reports success or failure.
            if(onlyOne){
                return;
            }
            onlyOne=true;
            ConfirmRefund refund=new ConfirmRefund();
            List<String> listSelect=new ArrayList<>();
            // The request carries only the pid of each selected item; with nothing selected the
            // list is empty.
            for(int i=0;i<seletList.size();i++){
                listSelect.add(seletList.get(i).getPid());
            }
            refund.setOrderIdStr(listSelect);
            mPresenter.refundCheck(refund);
        }
    }

    /**
     * Installs a fresh empty view after each load, so an empty list shows the no-refund-requests
     * message in full screen.
     */
    public void setEmptyView(){
        View view = getLayoutInflater().inflate(R.layout.ac_empty_draft, null);
        TextView tv=view.findViewById(R.id.tv);
        tv.setText("没有退款申请");
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(view);
    }
    @Override
    public void refundCheckSuccess(BaseBean<String> baseBean) {
        ToastUtils.showToast(RefundCheckActivity.this,baseBean.getMsg());
        onlyOne=false;
        // Clearing seletList here without clearing each item's select flag means the flags survive
        // until the reload replaces list.
        seletList.clear();
        if(!TextUtils.isEmpty(pId)){
            String a="";
            a+="退款金额";
            String b="<font color=\"#007AFF\">";
            a+=b;
            a+=0;
            String c="</font>";
            a+=c;
            String d="元";
            a+=d;
            // The reset total uses a different colour from the one used while selecting.
            show.setText(Html.fromHtml(a));
        }else {
            show.setText(0+"个退款共"+0+"元");
        }
        textView.setEnabled(false);
        textView.setBackgroundColor(Color.parseColor("#DDDDDD"));
        // setChecked does not trigger select-all's click handler, so items are not touched here.
        cb.setChecked(false);
        final MulDialog dialog = new DialogDefBuilder().with(RefundCheckActivity.this).setDialogEnum(-1).setLayoutId(R.layout.ac_support_refund_dialog).setCenterMargin(53, 53).create();
        dialog.configCustView(new MulDialog.ConfigView() {
            @Override
            public void configCustView(View viewInflated) {
                AppCompatTextView sure = (AppCompatTextView) viewInflated.findViewById(R.id.gotit);
                AppCompatTextView submit = (AppCompatTextView) viewInflated.findViewById(R.id.submit);
                submit.setText("操作成功");
                AppCompatTextView submitsub = (AppCompatTextView) viewInflated.findViewById(R.id.submitsub);
                submitsub.setText("系统退款中，退款金额将原路返回到参 会人的付款账户");
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

            }
        });
        // Reloads in the same mode as createView, replacing list with fresh data from the server.
        if(!TextUtils.isEmpty(pId)){
            mPresenter.findMeetingRefundOrder(pId);
            cb.setVisibility(View.GONE);
            tv_hint.setVisibility(View.GONE);
        }else {
            mPresenter.meetManageForid(id);
        }
    }

    @Override
    public void refundCheckFailed(Object msg) {
        ToastUtils.showToast(RefundCheckActivity.this,"操作失败");
        // Only the guard is cleared; the selection and footer stay as they were, so the user can
        // submit again.
        onlyOne=false;
    }

    @Override
    public void meetManageForidSuccess(BaseBean<MeetManage> meetManageBaseBean) {
        list.clear();
        // Replaces the rows with the meeting's refund list; seletList is not cleared here.
        list.addAll(meetManageBaseBean.getData().getRefund());
        adapter.notifyDataSetChanged();
        setEmptyView();
    }

    @Override
    public void meetManageForidFailed(Object msg) {

    }

    @Override
    public void findMeetingRefundOrderSuccess(BaseBean<Refund> refundBaseBean) {
        list.clear();
        // Single-order mode always shows one row, built from the response data.
        list.add(refundBaseBean.getData());
        adapter.notifyDataSetChanged();
        setEmptyView();
        // Status is stored after notifyDataSetChanged; rows are bound on a later layout pass and
        // read this value there. Status "6" also hides the refund footer.
        status=refundBaseBean.getData().getStatus();
        if("6".equals(status)){
            ll_refund.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_refund_check;
    }
}
