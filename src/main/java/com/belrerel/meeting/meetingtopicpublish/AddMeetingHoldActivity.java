/*
 * Lets the user edit the list of host organisations ("主办单位") for a meeting and save it to the
 * server through AddMeetingHoldPresenter. The incoming "hold" extra fills two lists that share the
 * same CompanyName objects: `list` backs the RecyclerView, and `finishList` holds only the rows
 * with non-empty names, which is what gets saved. Saving first fetches an id through
 * getMeetidfirst when none is known, and its success callback then publishes.
 * publishFourStepSuccess returns the saved CompanyType to the caller under "hold". A layout
 * listener chooses which of the two "add row" buttons is shown.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseKeyBoardActivity;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.CompanyName;
import com.belrerel.meeting.bean.CompanyType;
import com.belrerel.meeting.meeting.customview.SpaceItemDecoration;
import com.belrerel.meeting.utils.ScreenUtils;
import com.belrerel.meeting.utils.TextUtil;
import com.belrerel.meeting.utils.ToastUtils;
import com.mul.dialog.build.DialogDefBuilder;
import com.mul.dialog.click.def.IDialogDefCancelClick;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class AddMeetingHoldActivity extends BaseKeyBoardActivity<AddMeetingHoldPresenter> implements AddMeetingHoldContract.AddMeetingHoldView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.head_layout)
    LinearLayout head_layout;
    @BindView(R.id.bottom_layout)
    LinearLayout bottom;
    @BindView(R.id.bottom_layout_1)
    LinearLayout bottom_1;
    BaseQuickAdapter<CompanyName, BaseViewHolder> adapter;
    /**
     * `id` is the organisation record id, taken from the incoming hold or fetched by
     * getMeetidfirst; while it is empty, every save first requests one. `meetId` comes from the
     * "id" extra.
     */
    String id, meetId;
    /**
     * `hold` is the value received on entry and is returned unchanged when the user leaves without
     * saving; `result` is the object last sent to publishFourStep and is what a successful save
     * returns.
     */
    CompanyType hold, result;
    List<CompanyName> list = new ArrayList<>(), finishList = new ArrayList<>();
    /**
     * Becomes true on any text change or row deletion; leftImageClick uses it to decide whether to
     * ask about saving.
     */
    boolean isEdit = false;

    @Override
    public AddMeetingHoldPresenter loadPresenter() {
        return new AddMeetingHoldPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_add_meeting_hold;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("主办单位");
        setRightText("保存");
        hold = (CompanyType) getIntent().getSerializableExtra("hold");
        meetId = getIntent().getStringExtra("id");
        // With no incoming names the screen starts with one blank row, and `finishList` stays
        // empty until text is typed into it.
        if (hold != null && hold.getCompanyNameList() != null && hold.getCompanyNameList().size() > 0) {
            list.addAll(hold.getCompanyNameList());
            finishList.addAll(hold.getCompanyNameList());
            id = hold.getId();
        } else {
            list.add(new CompanyName(""));
        }
        adapter = new BaseQuickAdapter<CompanyName, BaseViewHolder>(R.layout.item_meeting_company, list) {
            @Override
            protected void convert(BaseViewHolder helper, CompanyName item) {
                // drop the watcher left on a recycled view before binding the new item
                if (helper.getView(R.id.tv_company).getTag() instanceof TextWatcher) {
                    ((EditText) helper.getView(R.id.tv_company)).removeTextChangedListener((TextWatcher) helper.getView(R.id.tv_company).getTag());
                }
                // Setting the text happens after the old watcher is removed and before the new one
                // is added, so binding a row does not fire afterTextChanged or set isEdit.
                helper.setText(R.id.tv_company, item.getCompanyName());
                helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Deleting a row marks the screen edited only when the row's name is not
                        // null, and removes the row from both lists so it is not saved.
                        if (item.getCompanyName() != null) {
                            isEdit = true;
                        }
                        list.remove(item);
                        if (finishList.contains(item)) {
                            finishList.remove(item);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
                TextWatcher textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Each edit writes the text straight into the shared CompanyName.
                        // Non-empty text adds the item to finishList if it is not already there;
                        // emptied text removes it. Blank rows are therefore never saved.
                        isEdit = true;
                        item.setCompanyName(editable.toString());
                        if (!TextUtil.isEmpty(item.getCompanyName())) {
                            if (!finishList.contains(item)) {
                                finishList.add(item);
                            }
                        } else {
                            if (finishList.contains(item)) {
                                finishList.remove(item);
                            }
                        }
                    }
                };
                ((EditText) helper.getView(R.id.tv_company)).addTextChangedListener(textWatcher);
                // The watcher is kept in the view's tag so the next convert on this recycled view
                // can detach it.
                helper.getView(R.id.tv_company).setTag(textWatcher);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpaceItemDecoration(10));
        recyclerView.setAdapter(adapter);
        // Runs on every layout pass, so the visible add button follows the list as rows are added
        // or removed.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // For example, with head_layout 1000, recyclerView 800 and bottom_1 100, and if
                // ScreenUtils.px(15) returned 45, the sum is 945 < 1000, so bottom_1 stays
                // visible. Once the sum reaches 1000 or more, `bottom` is shown instead.
                if (!isCanHide(head_layout, recyclerView, bottom_1, 15)) {
                    bottom_1.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.GONE);
                } else {
                    bottom_1.setVisibility(View.GONE);
                    bottom.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Shows the unsaved-changes prompt. The left button leaves and returns the original `hold`;
     * the right button runs the same save steps as rightTextClick and leaves only after
     * publishFourStepSuccess.
     */
    private void setDialog(String cont, String lefBtn, String rightBtn) {
        new DialogDefBuilder().with(this)
                .setCenterMargin(50, 50)
                .setContent(String.format(cont)
                        , 13
                        , R.color.color_030303)
                .setCancel(lefBtn,
                        17,
                        R.color.color_007AFF
                )
                .setConfirm(rightBtn,
                        17,
                        R.color.color_007AFF)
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
                        intent.putExtra("hold", hold);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void confirmClick(View view) {
                        // An empty finishList skips the duplicate check and is still saved, which
                        // clears the names on the server side.
                        if (finishList == null || finishList.size() <= 0) {
                            if (TextUtils.isEmpty(id)) {
                                mPresenter.getMeetidfirst();
                            } else {
                                result = new CompanyType(id, meetId, "主办单位", finishList);
                                mPresenter.publishFourStep(result);
                            }
                        } else {
                            if (doJudgeIsSame(finishList)) {
                                if (TextUtils.isEmpty(id)) {
                                    mPresenter.getMeetidfirst();
                                } else {
                                    result = new CompanyType(id, meetId, "主办单位", finishList);
                                    mPresenter.publishFourStep(result);
                                }
                            }
                        }
                    }
                }).create();
    }

    /**
     * Lists of zero or one item always pass. Otherwise the items go into a HashSet, so duplicates
     * follow CompanyName's equals/hashCode. For example, three entries with two equal ones give a
     * set of size 2, not 3, so a toast is shown and the save is aborted.
     */
    public boolean doJudgeIsSame(List<CompanyName> list) {
        HashSet set;
        if (list.size() > 1) {
            set = new HashSet();
            for (int i = 0; i < list.size(); i++) {
                set.add(list.get(i));
            }
            if (set.size() != list.size()) {
                ToastUtils.showToast(this, "单位名重复，请编辑");
                return false;
            }
        }
        return true;
    }

    @Override
    public void leftImageClick() {
        // Without edits the original hold is returned with RESULT_OK, so the caller gets a result
        // in both cases.
        if (isEdit) {
            setDialog("你还未保存，是否保存?", "不了", "保存");
        } else {
            Intent intent = new Intent();
            intent.putExtra("hold", hold);
            setResult(RESULT_OK, intent);
            super.leftImageClick();
        }
    }

    @Override
    public void rightTextClick() {
        super.rightTextClick();
        // Same branching as the dialog's confirm: check duplicates when there are names, then
        // either fetch an id first or publish directly.
        if (finishList == null || finishList.size() <= 0) {
            if (TextUtils.isEmpty(id)) {
                mPresenter.getMeetidfirst();
            } else {
                result = new CompanyType(id, meetId, "主办单位", finishList);
                mPresenter.publishFourStep(result);
            }
        } else {
            if (doJudgeIsSame(finishList)) {
                if (TextUtils.isEmpty(id)) {
                    mPresenter.getMeetidfirst();
                } else {
                    result = new CompanyType(id, meetId, "主办单位", finishList);
                    mPresenter.publishFourStep(result);
                }
            }
        }
    }

    @OnClick({R.id.bottom_layout, R.id.bottom_layout_1})
    void click(View view) {
        switch (view.getId()) {
            case R.id.bottom_layout:
            case R.id.bottom_layout_1:
                // The adapter was built on `list`, so addData appends to it, and list.size() - 1
                // is the index of the new blank row.
                adapter.addData(new CompanyName(""));
                recyclerView.scrollToPosition(list.size() - 1);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void publishFourStepSuccess(BaseBean<String> result) {
        ToastUtils.showToast(this, result.getMsg());
        Intent intent = new Intent();
        // Returns the object actually sent, not the original hold, so the caller sees the saved
        // names and id.
        intent.putExtra("hold", this.result);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void publishFourStepFailed(Object result) {
        // The presenter drops null failure bodies, so this toast only appears for non-200 server
        // replies.
        ToastUtils.showToast(this, ((BaseBean) result).getMsg());
    }

    @Override
    public void getMeetidfirstSuccess(BaseBean<String> result) {
        // Keeping the fetched id makes later saves on this screen publish directly, without
        // another getMeetidfirst call.
        id = result.getData();
        this.result = new CompanyType(id, meetId, "主办单位", finishList);
        mPresenter.publishFourStep(this.result);
    }

    @Override
    public void getMeetidfirstFailed(Object result) {

    }

    public boolean isVisibleRect(View v) {
        Rect visibleRect = new Rect();
        v.getGlobalVisibleRect(visibleRect);
        // True only when the on-screen part of v covers its full measured width and height,
        // meaning no part is clipped.
        if (visibleRect.width() >= v.getMeasuredWidth() && visibleRect.height() >= v.getMeasuredHeight()) {
            return true;
        }
        return false;
    }

    private boolean isCanHide(View head, View recyclerView, View view, int distance) {
        // Compares the list height plus the inline button height plus a spacing of `distance`
        // converted by ScreenUtils.px against the header's measured height.
        if (recyclerView.getMeasuredHeight() + view.getMeasuredHeight() + ScreenUtils.px(distance) >= head.getMeasuredHeight()) {
            return true;
        } else {
            return false;
        }
    }
}
