/*
 * Edits a list of unit names ("承办单位"). The list starts from the CompanyType passed in the intent,
 * or from a single blank row. `list` backs the RecyclerView rows, while `finishList` holds the
 * rows to be published. Typing, deleting and adding rows keep the two lists in step and set
 * isEdit. Saving first rejects duplicate names. It then publishes through publishFourStep when an
 * id is known; otherwise it first calls getMeetidfirst, and getMeetidfirstSuccess continues the
 * publish. A successful save returns the built CompanyType as "join", and leaving without saving
 * returns the original hold and unit.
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

public class AddMeetingCompanyActivity extends BaseKeyBoardActivity<AddMeetingPresenter> implements AddMeetingContract.AddMeetingView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.bottom_layout)
    LinearLayout bottom;
    @BindView(R.id.head_layout)
    LinearLayout head_layout;
    @BindView(R.id.bottom_layout_1)
    LinearLayout bottom_1;
    BaseQuickAdapter<CompanyName, BaseViewHolder> adapter;
    /**
     * This is the adapter's backing list, so removing from it and then calling
     * notifyDataSetChanged updates the rows on screen.
     */
    List<CompanyName> list = new ArrayList<>();
    /**
     * Starts with the incoming names and then gains or loses rows as their text turns non-empty or
     * empty. This list is what gets published.
     */
    List<CompanyName> finishList = new ArrayList<>();
    /**
     * Set from hold or from getMeetidfirstSuccess. While it is empty, a save first asks the
     * presenter for an id.
     */
    String id;
    /**
     * The CompanyType last sent to publishFourStep; it is returned to the caller on success.
     */
    CompanyType result;
    String unit;
    String meetId;
    /**
     * Set by any typing and by deleting a row whose name is non-null. When true, pressing back
     * opens the save dialog.
     */
    boolean isEdit = false;
    /**
     * The incoming CompanyType, returned unchanged when the user leaves without saving.
     */
    CompanyType hold;

    @Override
    public AddMeetingPresenter loadPresenter() {
        return new AddMeetingPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_add_meeting_company;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("承办单位");
        setRightText("保存");
        hold = (CompanyType) getIntent().getSerializableExtra("join_company");
        unit = getIntent().getStringExtra("lo");
        meetId = getIntent().getStringExtra("id");

        if (hold != null) {
            // The incoming id is used only when the incoming name list is non-empty. Otherwise id
            // stays null and one blank row is shown so there is a field to type into.
            if (hold.getCompanyNameList() != null && hold.getCompanyNameList().size() > 0) {
                list.addAll(hold.getCompanyNameList());
                finishList.addAll(hold.getCompanyNameList());
                id = hold.getId();
            } else {
                list.add(new CompanyName(""));
            }
        } else {
            list.add(new CompanyName(""));
        }

        adapter = new BaseQuickAdapter<CompanyName, BaseViewHolder>(R.layout.item_meeting_company, list) {
            @Override
            protected void convert(BaseViewHolder helper, CompanyName item) {
                // Rows are recycled, so this EditText may still carry the watcher of the item it
                // showed before. Removing it stops the old item from receiving this row's text.
                if (helper.getView(R.id.tv_company).getTag() instanceof TextWatcher) {
                    // 将已有的TextWatcher移除
                    ((EditText) helper.getView(R.id.tv_company)).removeTextChangedListener((TextWatcher) helper.getView(R.id.tv_company).getTag());
                }

                // setText runs while no watcher is attached, so binding a row does not set isEdit
                // or change finishList.
                helper.setText(R.id.tv_company, item.getCompanyName());
                helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getCompanyName() != null) {
                            isEdit = true;
                        }
                        // Removing the item from both lists keeps a deleted name from being
                        // published.
                        list.remove(item);
                        if (finishList.contains(item)) {
                            finishList.remove(item);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });

                TextWatcher textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The text is written straight into the bound item, so `list` always holds
                        // what is on screen.
                        isEdit = true;
                        item.setCompanyName(s.toString());
                        // Clearing a field takes its item out of finishList, so a row cleared to
                        // "" is not published. A row whose text becomes non-empty is added only
                        // once.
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
                // 将新的TextWatcher对象设置到tag
                helper.getView(R.id.tv_company).setTag(textWatcher);
            }
        };


        recyclerView.setLayoutManager(new LinearLayoutManager(AddMeetingCompanyActivity.this));
        recyclerView.addItemDecoration(new SpaceItemDecoration(10));
        recyclerView.setAdapter(adapter);

        //监听键盘的弹出和隐藏事件
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isCanHide(head_layout, recyclerView, bottom_1, 15)) {
                    bottom_1.setVisibility(View.GONE);
                    bottom.setVisibility(View.VISIBLE);
                } else {
                    bottom_1.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Cancel leaves without saving and returns hold and unit. Confirm runs the same save steps as
     * rightTextClick.
     */
    private void setDialog(String message, String calcel_message, String submit_message) {

        new DialogDefBuilder().with(this)
                .setCenterMargin(50, 50)//弹窗左右距离屏幕两边的距离
                .setContent(String.format(message), 13, R.color.color_030303)//主标题的内容 参数分别是：  内容----字体大小----字体颜色
                .setCancel(calcel_message, 17, R.color.color_007AFF) //取消按钮上的文字   字体大小   字体颜色
                .setConfirm(submit_message, 17, R.color.color_007AFF) //确定按钮上的文字   字体大小   字体颜色
                .setmContentTopPadd(29)
                .setmContentBottomPadd(29)
                .setmContentLeftPadd(29)
                .setmContentRightPadd(29)
                .setSubmitBold(true)
                .setCanAndConBold(true)
                .setClick(new IDialogDefCancelClick() {
                    @Override//左
                    public void cancelClick(View v) {
                        Intent intent = new Intent();
                        // The untouched incoming value is returned, so any edits on this screen
                        // are dropped.
                        intent.putExtra("join", hold);
                        intent.putExtra("lo", unit);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override//右
                    public void confirmClick(View v) {
                        // An empty finishList is still published, so saving with every row blank
                        // sends a CompanyType with an empty name list. Only a non-empty list is
                        // checked for duplicates.
                        if (finishList == null || finishList.size() <= 0) {
                            if (TextUtils.isEmpty(id)) {
                                mPresenter.getMeetidfirst();
                            } else {
                                result = new CompanyType(id, meetId, "承办单位", finishList);
                                mPresenter.publishFourStep(result);
                            }
                        } else {
                            if (doJudgeIsSame(finishList)) {
                                if (TextUtils.isEmpty(id)) {
                                    mPresenter.getMeetidfirst();
                                } else {
                                    result = new CompanyType(id, meetId, "承办单位", finishList);
                                    mPresenter.publishFourStep(result);
                                }
                            }
                        }
                    }
                }).create();

    }

    /**
     * Returns false and shows a toast when two entries are equal under CompanyName's equals and
     * hashCode. For example, three entries of which two are equal give a set of size 2 against a
     * list size of 3. A list of zero or one entry always passes.
     */
    public boolean doJudgeIsSame(List<CompanyName> finishList) {
        if (finishList.size() > 1) {
            HashSet set = new HashSet<>();
            for (int i = 0; i < finishList.size(); i++) {
                set.add(finishList.get(i));
            }
            if (set.size() != finishList.size()) {
                ToastUtils.showToast(AddMeetingCompanyActivity.this, "单位名重复，请编辑");
                return false;
            }
        }
        return true;
    }


    @OnClick({R.id.bottom_layout, R.id.bottom_layout_1})
    void click(View view) {
        switch (view.getId()) {
            case R.id.bottom_layout:
            case R.id.bottom_layout_1:
                // addData appends a blank row to `list`, the adapter's data. The view then scrolls
                // to the new last index. The row joins finishList only after text is typed into
                // it.
                adapter.addData(new CompanyName(""));
                recyclerView.scrollToPosition(list.size() - 1);
                adapter.notifyDataSetChanged();
                break;
        }
    }


    @Override
    public void publishFourStepSuccess(BaseBean<String> data) {
        ToastUtils.showToast(AddMeetingCompanyActivity.this, data.getMsg());
        Intent intent = new Intent();
        intent.putExtra("join", result);
        intent.putExtra("lo", "");
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void publishFourStepFailed(Object data) {
        // The message of the failed bean is shown and the screen stays open so the user can retry.
        ToastUtils.showToast(AddMeetingCompanyActivity.this, ((BaseBean) data).getMsg());
    }

    @Override
    public void getMeetidfirstSuccess(BaseBean<String> data) {
        id = data.getData();
        result = new CompanyType(id, meetId, "承办单位", finishList);
        mPresenter.publishFourStep(result);
    }

    @Override
    public void getMeetidfirstFailed(Object data) {

    }

    /**
     * 判断view是否在屏幕上完整可见
     */
    public boolean isVisibleRect(View view) {
        // The view counts as fully visible only when its visible rectangle on screen is at least
        // its measured size. For example, a 100×40 view clipped to 100×25 returns false.
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        if (rect.width() >= view.getMeasuredWidth() && rect.height() >= view.getMeasuredHeight()) {
            return true;
        }
        return false;
    }

    /**
     * Compares measured heights: the list plus the second bar plus dx (converted by
     * ScreenUtils.px) against the first layout. For example, with a layout of 1000 and a bar of
     * 100, a list of 900 or more returns true for any non-negative px value.
     */
    private boolean isCanHide(LinearLayout linearLayout, RecyclerView listView, LinearLayout linearLayout1, int dx) {
        int linearLayoutHeight = linearLayout.getMeasuredHeight();
        int listViewHeight = listView.getMeasuredHeight();
        int linearLayoutHeight1 = linearLayout1.getMeasuredHeight();
        if (listViewHeight + linearLayoutHeight1 + ScreenUtils.px(dx) >= linearLayoutHeight) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void leftImageClick() {
        // With unsaved edits, the dialog asks whether to save. Otherwise hold and unit are
        // returned before the base class handles back.
        if (isEdit) {
            setDialog("你还未保存，是否保存?", "不了", "保存");
        } else {
            Intent intent = new Intent();
            intent.putExtra("join", hold);
            intent.putExtra("lo", unit);
            setResult(RESULT_OK, intent);
            super.leftImageClick();
        }
    }

    @Override
    public void rightTextClick() {
        // The base handler runs first. The save steps that follow are the same as the dialog's
        // confirm.
        super.rightTextClick();
        if (finishList == null || finishList.size() <= 0) {
            if (TextUtils.isEmpty(id)) {
                mPresenter.getMeetidfirst();
            } else {
                result = new CompanyType(id, meetId, "承办单位", finishList);
                mPresenter.publishFourStep(result);
            }
        } else {
            // Duplicate names stop the save; doJudgeIsSame has already shown the toast.
            if (doJudgeIsSame(finishList)) {
                if (TextUtils.isEmpty(id)) {
                    mPresenter.getMeetidfirst();
                } else {
                    result = new CompanyType(id, meetId, "承办单位", finishList);
                    mPresenter.publishFourStep(result);
                }
            }
        }
    }

}
