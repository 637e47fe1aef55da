/*
 * Edits one company category, made of a category name and a list of company rows, seeded from the
 * CompanyType in the "custome" extra. The adapter shows list, while finishList holds only rows
 * with non-empty names and is what gets saved. Saving, from the right text or the dialog's
 * confirm, validates first. With no id it requests one through getMeetidfirst and publishes from
 * getMeetidfirstSuccess; otherwise it publishes at once. publishFourStepSuccess hands the result
 * and optional position back to the caller, and isEdit decides whether leaving asks to save.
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
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
import java.util.List;

public class CompanySetActivity extends BaseKeyBoardActivity<CompanySetPresenter> implements CompanySetContract.CompanySetView {
    @BindView(R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.bottom_layout_1)
    LinearLayout bottom_1;
    /**
     * Both lists hold the same CompanyName objects, so typing into a row changes the entry in
     * both.
     */
    List<CompanyName> finishList = new ArrayList<>();
    List<CompanyName> list = new ArrayList<>();
    BaseQuickAdapter<CompanyName, BaseViewHolder> adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * meetId comes from the "id" extra. id is the category's own id, taken from an incoming
     * CompanyType that has rows, or from getMeetidfirst.
     */
    String meetId;
    String id;
    @BindView(R.id.bottom_layout)
    LinearLayout bottom;
    @BindView(R.id.head_layout)
    LinearLayout head_layout;
    @BindView(R.id.et_classify)
    EditText etClassify;
    /**
     * Set by any text change and by deletes of rows whose name is not null; leftImageClick uses it
     * to choose between the save prompt and a plain exit.
     */
    boolean isEdit = false;
    /**
     * result is the CompanyType last sent to publishFourStep and is what success returns.
     * companyType is the untouched input, returned when leaving without saving.
     */
    CompanyType result;
    CompanyType companyType;
    /**
     * This is -1 when the extra is absent; only values above -1 are passed back.
     */
    int position;

    @Override
    public int getLayoutId() {
        return R.layout.ac_company_set;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("单位设置");
        setRightText("保存");
        meetId = getIntent().getStringExtra("id");
        companyType = (CompanyType) getIntent().getSerializableExtra("custome");
        position = getIntent().getIntExtra("position", -1);
        Log.e("position", position + "");
        // Each case without existing rows starts with one blank row to type into. Only a non-empty
        // incoming list copies the name, rows and id.
        if (companyType != null) {
            if (companyType.getCompanyNameList() != null) {
                if (companyType.getCompanyNameList().size() > 0) {
                    etClassify.setText(companyType.getCompanyType());
                    // Incoming rows enter finishList as they are, without the non-empty check the
                    // row watcher applies.
                    finishList.addAll(companyType.getCompanyNameList());
                    list.addAll(companyType.getCompanyNameList());
                    id = companyType.getId();
                } else {
                    list.add(new CompanyName(""));
                }
            } else {
                list.add(new CompanyName(""));
            }
        } else {
            list.add(new CompanyName(""));
        }
        adapter = new BaseQuickAdapter<CompanyName, BaseViewHolder>(R.layout.item_meeting_company, list) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, CompanyName companyName) {
                // Drop the watcher left over from the recycled row before binding new text
                if (baseViewHolder.getView(R.id.tv_company).getTag() instanceof TextWatcher) {
                    ((EditText) baseViewHolder.getView(R.id.tv_company)).removeTextChangedListener((TextWatcher) baseViewHolder.getView(R.id.tv_company).getTag());
                }
                // setText runs after the old watcher is removed and before the new one is added,
                // so binding a row neither sets isEdit nor changes finishList.
                baseViewHolder.setText(R.id.tv_company, companyName.getCompanyName());
                baseViewHolder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (companyName.getCompanyName() != null) {
                            isEdit = true;
                        }
                        // The deleted row leaves both the shown list and the saved subset.
                        list.remove(companyName);
                        if (finishList.contains(companyName)) {
                            finishList.remove(companyName);
                        }
                        // A full refresh rebinds every row, which attaches each watcher to the
                        // row's current item.
                        adapter.notifyDataSetChanged();
                    }
                });
                final TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        isEdit = true;

                        companyName.setCompanyName(s.toString());

                        // Rows move in and out of finishList as their text becomes non-empty or
                        // empty. For example, typing "A" into a blank row adds it, and clearing it
                        // back to "" removes it. finishList is therefore ordered by when rows
                        // first got text, not by list order.
                        if (!TextUtil.isEmpty(companyName.getCompanyName())) {
                            if (!finishList.contains(companyName)) {
                                finishList.add(companyName);
                            }
                        } else {
                            if (finishList.contains(companyName)) {
                                finishList.remove(companyName);
                            }
                        }

                    }
                };
                ((EditText) baseViewHolder.getView(R.id.tv_company)).addTextChangedListener(watcher);
                // The tag keeps the watcher so the next bind of this recycled view can remove it.
                baseViewHolder.getView(R.id.tv_company).setTag(watcher);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpaceItemDecoration(10));
        recyclerView.setAdapter(adapter);
        // Runs after every layout pass, so exactly one of the two add buttons is visible. bottom
        // shows when isCanHide is true and bottom_1 otherwise; click treats the two the same.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!isCanHide(head_layout, recyclerView, bottom_1, 15)) {
                    bottom_1.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.GONE);
                } else {
                    bottom_1.setVisibility(View.GONE);
                    bottom.setVisibility(View.VISIBLE);
                }
            }
        });
        // Editing the category name also counts as an unsaved change.
        etClassify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                isEdit = true;
            }
        });
    }

    /**
     * Shown when leaving with unsaved edits. Cancel returns the original companyType unchanged,
     * and confirm runs the same checks and save as rightTextClick.
     */
    private void setDialog(String content, String cancel, String confirm) {
        new DialogDefBuilder().with(this)
                .setCenterMargin(50, 50)
                .setContent(String.format(content), 13, R.color.color_030303)
                .setCancel(cancel, 17, R.color.color_007AFF)
                .setConfirm(confirm, 17, R.color.color_007AFF)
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
                        intent.putExtra("custome", companyType);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void confirmClick(View view) {
                        // The same steps as rightTextClick; the screen closes only after
                        // publishFourStepSuccess.
                        if (etClassify.getText().toString() != null && etClassify.getText().length() > 0) {
                            if (finishList != null && finishList.size() > 0) {
                                if (doJudgeIsSame(etClassify.getText().toString(), finishList)) {
                                    if (TextUtils.isEmpty(id)) {
                                        mPresenter.getMeetidfirst();
                                    } else {
                                        result = new CompanyType(id, meetId, etClassify.getText().toString().trim(), finishList);
                                        mPresenter.publishFourStep(result);
                                    }

                                }
                            } else {
                                ToastUtils.showToast(CompanySetActivity.this, "请填写完整信息");
                            }
                        } else {
                            ToastUtils.showToast(CompanySetActivity.this, "请填写分类信息");
                        }
                    }
                }).create();
    }

    @Override
    public CompanySetPresenter loadPresenter() {
        return new CompanySetPresenter();
    }

    @Override
    public void rightTextClick() {
        super.rightTextClick();
        // Checks run in order: the category name is non-empty, then at least one named row exists,
        // then doJudgeIsSame passes. Each failure shows a toast and sends nothing; doJudgeIsSame
        // shows its own toast.
        if (etClassify.getText().toString() != null && etClassify.getText().length() > 0) {
            if (finishList != null && finishList.size() > 0) {
                if (doJudgeIsSame(etClassify.getText().toString(), finishList)) {
                    // With no id yet the server supplies one first, so the save takes two calls
                    // and finishes in getMeetidfirstSuccess.
                    if (TextUtils.isEmpty(id)) {
                        mPresenter.getMeetidfirst();
                    } else {
                        // result is kept so publishFourStepSuccess returns what was actually sent.
                        result = new CompanyType(id, meetId, etClassify.getText().toString().trim(), finishList);
                        mPresenter.publishFourStep(result);
                    }

                }
            } else {
                ToastUtils.showToast(this, "请填写完整信息");
            }
        } else {
            ToastUtils.showToast(this, "请填写分类信息");
        }
    }

    // Rejects the reserved category names and any two entries with the same company name
    public boolean doJudgeIsSame(String companyType, List<CompanyName> list) {
        // The reserved names are matched exactly against the text as typed.
        if (companyType.equals("主办单位") || companyType.equals("承办单位")) {
            ToastUtils.showToast(this, "分类已存在，请编辑");
            return false;
        } else {
            // For example, names "A", "B", "A" match at i=0, j=2, which shows the toast and
            // returns false.
            if (list.size() > 1) {
                // Every pair of rows is compared, so equal names anywhere in the list are caught.
                for (int i = 0; i < list.size() - 1; i++) {
                    for (int j = i + 1; j < list.size(); j++) {
                        if (list.get(i).getCompanyName().equals(list.get(j).getCompanyName())) {
                            ToastUtils.showToast(this, "单位名重复，请编辑");
                            return false;
                        }
                    }
                }
            }
            return true;
        }
    }

    @Override
    public void leftImageClick() {
        // With no edits, the input companyType goes back unchanged and the screen closes without a
        // prompt.
        if (isEdit) {
            setDialog("你还未保存，是否保存？", "不了", "保存");
        } else {
            Intent intent = new Intent();
            intent.putExtra("custome", companyType);
            setResult(RESULT_OK, intent);
            super.leftImageClick();
        }
    }

    @OnClick({R.id.bottom_layout, R.id.bottom_layout_1})
    void click(View view) {
        switch (view.getId()) {
            case R.id.bottom_layout:
            case R.id.bottom_layout_1:
                // addData appends to list, the adapter's own data, so the new blank row's index is
                // list.size() - 1, and the scroll targets it.
                adapter.addData(new CompanyName(""));
                recyclerView.scrollToPosition(list.size() - 1);
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }


    @Override
    public void publishFourStepSuccess(BaseBean<String> bean) {
        ToastUtils.showToast(this, bean.getMsg());
        Intent intent = new Intent();
        intent.putExtra("custome", result);
        // position is sent back only when the launch intent carried one.
        if (position > -1) {
            intent.putExtra("position", position);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void publishFourStepFailed(Object bean) {
        // A failure shows the message and keeps the screen open, so the user can save again.
        ToastUtils.showToast(this, ((BaseBean<String>) bean).getMsg());
    }

    @Override
    public void getMeetidfirstSuccess(BaseBean<String> bean) {
        // The new id is stored, so a later save from this screen goes straight to publishFourStep.
        id = bean.getData();
        result = new CompanyType(id, meetId, etClassify.getText().toString().trim(), finishList);
        mPresenter.publishFourStep(result);
    }

    /**
     * A failed id request leaves the screen unchanged, with no message.
     */
    @Override
    public void getMeetidfirstFailed(Object bean) {

    }

    /**
     * getGlobalVisibleRect fills rect with the on-screen part of the view. For example, a view
     * measured 100×50 with only 100×30 visible returns false.
     */
    public boolean isVisibleRect(View view) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);

        return rect.width() >= view.getMeasuredWidth() && rect.height() >= view.getMeasuredHeight();
    }

    // True when the list plus the bottom bar and margin no longer fit inside the head layout
    private boolean isCanHide(View head, View contL, View bottomL, int with) {
        // For example, content 600, bottom bar 80, margin 45 after ScreenUtils.px and head 700
        // gives 725 >= 700, so the result is true.
        if ((contL.getMeasuredHeight() + bottomL.getMeasuredHeight() + ScreenUtils.px(with) >= head.getMeasuredHeight())) {
            return true;
        }
        return false;
    }
}
