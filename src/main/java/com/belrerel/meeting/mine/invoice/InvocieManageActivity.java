/*
 * Shows a list of invoices in a RecyclerView, plus a right-side drawer of filter choices.
 * createView fills three in-memory lists with fixed rows: invoices, invoice types and status
 * labels. It builds one adapter for each list and puts a header with a tag flow of the status
 * labels above the drawer's list. Tapping an invoice row opens the detail screen, tapping a status
 * tag shows its label in a toast, and the select button opens the drawer.
 */
package com.belrerel.meeting.mine.invoice;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.bean.Invoice;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class InvocieManageActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView  recyclerView;
    @BindView(R.id.dl_rv)
    RecyclerView drRecycle;
    /**
     * Rows for the main list; the adapter built below reads them in convert by position.
     */
    List<Invoice> list = new ArrayList<>();
    /**
     * Rows for the drawer list; each one shows only what getType() returns.
     */
    List<Invoice> drList = new ArrayList<>();
    /**
     * Status labels shared by the tag adapter and the tag click handler, so a tag's position
     * indexes this list directly.
     */
    List<String> status = new ArrayList<>();
    BaseQuickAdapter<Invoice, BaseViewHolder> adapter;
    BaseQuickAdapter<Invoice, BaseViewHolder> dlAdapter;
    @BindView(R.id.dl_invoice)
    DrawerLayout drawerLayout;

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("发票管理");
        // The filter drawer is locked closed; it is only opened from the select button
        drawerLayout.setDrawerLockMode(1);
        // Fixed sample rows; the trailing number becomes the amount text in tv_money.
        list.add(new Invoice("王小明", "", "13800000001", "指定参会人票", "已开票", 1200));
        list.add(new Invoice("赵小红", "", "13800000002", "普通票", "未开票", 3200));

        drList.add(new Invoice("全部"));
        drList.add(new Invoice("电子发票"));
        drList.add(new Invoice("普通发票"));
        drList.add(new Invoice("增值税专用发票"));

        status.add("全部");
        status.add("待开票");
        status.add("已开票");


        // Binds each invoice field to one text view of item_invocie; the amount goes through
        // String.valueOf, so it shows with no currency sign or grouping.
        adapter = new BaseQuickAdapter<Invoice, BaseViewHolder>(R.layout.item_invocie,
                list) {
            @Override
            protected void convert(BaseViewHolder helper, Invoice item) {
                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.tv_tel, item.getTelephone());
                helper.setText(R.id.invoice, item.getType());
                helper.setText(R.id.tv_money, String.valueOf(item.getMoney()));
                helper.setText(R.id.tv_status, item.getStatus());
            }
        };
        // Every row opens the same detail screen; the tapped position and invoice are not passed
        // along.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                go2Activity(InvocieDetailActivity.class);
            }
        });
        // Drawer rows show the type text and a checkbox; checked state lives only in the CheckBox
        // views, not in drList.
        dlAdapter = new BaseQuickAdapter<Invoice, BaseViewHolder>(R.layout.item_invoic_draw,
                drList) {
            @Override
            protected void convert(final BaseViewHolder helper, Invoice item) {
                helper.setText(R.id.tv_type, item.getType());
                CheckBox cb = helper.getView(R.id.cb);
                // Copies the checked state into the view's selected state; the listener is
                // registered again each time a row is bound.
                cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        helper.getView(R.id.cb).setSelected(isChecked);
                    }
                });

            }
        };
        drRecycle.setLayoutManager(new LinearLayoutManager(this));
        drRecycle.setAdapter(dlAdapter);
        // The header is inflated with drRecycle as parent so its layout params resolve, but not
        // attached, because setHeaderView adds it to the adapter further down.
        View view = LayoutInflater.from(this).inflate(R.layout.invoice_head_iew, drRecycle,
                false);
        final TagFlowLayout mFlowLayout = (TagFlowLayout) view.findViewById(R.id.id_flowlayout);

        // The tag adapter gets the same status list, so tags appear in list order: all, pending,
        // issued.
        mFlowLayout.setAdapter(new TagAdapter<String>(status) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {

                // Each tag is a separate inflation of R.layout.tv; mFlowLayout is final so this
                // anonymous adapter can use it as the parent for layout params.
                TextView tv = (TextView) LayoutInflater.from(InvocieManageActivity.this).inflate(R.layout.tv, mFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        });
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The toast text is looked up in status by the tapped tag's position; no filtering
                // of the invoice list happens here.
                Toast.makeText(InvocieManageActivity.this, status.get(position), Toast.LENGTH_SHORT).show();
                return true;
            }
        });

        // The header goes on the drawer adapter after it is already attached to drRecycle, so it
        // shows above the four type rows.
        dlAdapter.setHeaderView(view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_invoice_manage;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    /**
     * Only tv_select is routed here; openDrawer works from code even though the drawer is locked
     * against swipe gestures.
     */
    @OnClick({R.id.tv_select})
    void click(View view) {
        switch (view.getId()) {
            case R.id.tv_select:
                drawerLayout.openDrawer(Gravity.RIGHT);
                break;
        }
    }

}
