/*
 * Shows a centered, non-cancelable confirmation dialog with a title and a scrolling list of
 * invitation entries, and tells the caller only about the confirm tap. The constructor stores the
 * title and the list. onCreate runs on first show: it inflates the layout, calls initView to bind
 * the text, buttons and adapter, then sizes the window. A global layout listener on the list caps
 * the list's height once there are more than five entries. Both buttons dismiss the dialog, and
 * confirm calls the listener first.
 */
package com.belrerel.meeting.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.belrerel.meeting.R;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.adapter.InvationdialogAdapter;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.InvateBasedata;

import java.util.List;

/**
 * One onClick serves both buttons, so it tells them apart by view id.
 */
public class InvationDialog extends Dialog implements View.OnClickListener {
    private Activity activity;
    private onClickViewListenter listenter;
    private AppCompatTextView title, cancel, confirm;
    private RecyclerView invationrecycleview;
    private String text;
    private List<InvateBasedata.JoinListBean> listBeans;

    /**
     * The listener below reads the list's size on each layout pass, so the list must not be null
     * by the time rows are laid out.
     */
    public InvationDialog(@NonNull Activity context, int themeResId, String text, List<InvateBasedata.JoinListBean> listBeans, onClickViewListenter listener) {
        super(context, themeResId);
        activity = context;
        listenter = listener;
        this.text = text;
        this.listBeans = listBeans;

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(activity).inflate(R.layout.invation_dialog, null);
        setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initView(view);
        Window dialogWindow = this.getWindow();
        Display dis = activity.getWindowManager().getDefaultDisplay();
        // 设置dialog的宽度为屏幕宽度的0.85倍
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // The cast truncates: a 1080-pixel-wide display gives a 918-pixel dialog, and gravity and
        // width only take effect once written back through setAttributes.
        p.width = (int) (dis.getWidth() * 0.85);
        dialogWindow.setAttributes(p);
        // With cancelable false the back key does not close the dialog, so only cancel or confirm
        // ends it.
        setCancelable(false);
    }

    private void initView(View view) {
        invationrecycleview = (RecyclerView) view.findViewById(R.id.invationrecycleview);
        title = (AppCompatTextView) view.findViewById(R.id.title);
        cancel = (AppCompatTextView) view.findViewById(R.id.cancel);
        confirm = (AppCompatTextView) view.findViewById(R.id.confirm);
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
        title.setText(text);
        cancel.setText("取消");
        confirm.setText("发送邀请");
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        invationrecycleview.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(activity, R.drawable.recycleviewdevide));
        invationrecycleview.addItemDecoration(dividerItemDecoration);
        InvationdialogAdapter adapter = new InvationdialogAdapter(activity);
        invationrecycleview.setAdapter(adapter);
        // Rows appear after the next layout pass, which is when the listener below can measure
        // them.
        adapter.setData(listBeans);
        // The listener stays registered and fires on every layout pass of the tree, so the guard
        // below stops it from setting the same params again and triggering another layout.
        invationrecycleview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // getChildAt(0) is null while no row is attached, so such a pass is skipped.
                if (invationrecycleview.getChildCount() == 0) {
                    return;
                }
                // The first attached row's measured height is used as the height of every row.
                int recyclerViewItemHeight = invationrecycleview.getChildAt(0).getMeasuredHeight();
                ViewGroup.LayoutParams params = invationrecycleview.getLayoutParams();
                // 超过5项时列表高度限制为5项
                if (listBeans.size() > 5 && params.height != recyclerViewItemHeight * 5 + 30) {
                    params.height = recyclerViewItemHeight * 5 + 30;
                    invationrecycleview.setLayoutParams(params);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                this.dismiss();
                break;
            case R.id.confirm:
                // The listener runs before dismiss, so it sees the dialog still showing.
                listenter.onViewclick();
                this.dismiss();
                break;
        }
    }

    /**
     * Confirm callback; it carries no data, so the implementer acts on its own state.
     */
    public interface onClickViewListenter {
        void onViewclick();
    }
}
