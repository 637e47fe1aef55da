/*
 * Manages the people authorized on one meeting (as ticket checkers) or one venue (as editors),
 * with the mode chosen by the "type" argument. initView reads the id and type, fills the shared
 * request map and asks the presenter for the current list. The list-success callbacks refill the
 * shared list, notify the adapter and switch between the list and empty layouts. People are added
 * through a contacts-picker activity or a two-field input dialog, and removed through a per-row
 * confirm dialog. Each successful add or delete reloads the whole list from the server instead of
 * patching it locally.
 */
package com.belrerel.meeting.main.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseFragment;
import com.belrerel.meeting.bean.AccreditBean;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.ContactInfo;
import com.belrerel.meeting.meetingtopicpublish.AccreditFragmentPresenter;
import com.belrerel.meeting.meetingtopicpublish.AccredittContract;
import com.belrerel.meeting.meetingtopicpublish.AddTicketPatternActivity;
import com.belrerel.meeting.meetingtopicpublish.TelephoneConcatActivity;
import com.belrerel.meeting.utils.MobileCheck;
import com.belrerel.meeting.utils.ToastUtils;
import com.mul.dialog.DialogEnum;
import com.mul.dialog.MulDialog;
import com.mul.dialog.bean.DialogListBean;
import com.mul.dialog.build.DialogDefBuilder;
import com.mul.dialog.build.DialogListBuilder;
import com.mul.dialog.click.def.IDialogDefCancelClick;
import com.mul.dialog.click.list.IDialogListCancelClick;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view side of the accredit contract: the presenter calls the success and failure
 * methods below, and the meeting and venue variants of each call are kept as separate pairs.
 */
public class PlaceRightsFragment extends BaseFragment<AccreditFragmentPresenter> implements AccredittContract.AccreditView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Meeting or venue id taken from the arguments; it goes into the request map and onto every
     * new bean before it is sent.
     */
    String id;
    @BindView(R.id.textview_add)
    TextView textviewAdd;
    /**
     * Built in initView over the list field, so any change to that list must be followed by a
     * notify call.
     */
    BaseQuickAdapter<AccreditBean, BaseViewHolder> adapter;
    /**
     * Local copy of the authorized people. It is refilled on each list success, handed to the
     * contacts picker, and used by doJudge to reject duplicate numbers.
     */
    List<AccreditBean> list = new ArrayList<>();
    boolean isEdit = false;
    int type;//0表示会议联系人，1表示场地联系人
    @BindView(R.id.emptys)
    LinearLayout empty;
    @BindView(R.id.lls)
    LinearLayout ll;
    @BindView(R.id.tv_added)
    TextView tv_added;
    /**
     * Request parameters shared by the list and delete calls. It gets meetId or placeId once in
     * initView, and a personMobile key is added on each delete; nothing removes that key, so it is
     * still present when the same map is later sent to getAccreditList.
     */
    Map<String, Object> map = new HashMap();
    @BindView(R.id.textview_add_showw)
    TextView textviewAddShow;
    @BindView(R.id.textview_empty)
    TextView textviewEmpty;
    @BindView(R.id.textview)
    TextView textview;

    @Override
    protected AccreditFragmentPresenter loadPresenter() {
        return new AccreditFragmentPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_accredit;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // getInt returns 0 when "type" is absent, so a bundle without it falls into meeting mode.
        Bundle bundle = getArguments();
        id = bundle.getString("id");
        type = bundle.getInt("type");
        // Meeting mode requests the list with the map, while venue mode passes the bare id; the
        // two presenter calls take different arguments.
        if (type == 0) {//会议
            map.put("meetId", id);
            mPresenter.getAccreditList(map);
        } else {//场地
            // Venue mode hides the extra label and replaces the button and empty-state texts with
            // wording about adding editors.
            textview.setVisibility(View.GONE);
            map.put("placeId", id);
            textviewAdd.setText("添加编辑人员");
            textviewAddShow.setText("添加编辑人员");
            textviewEmpty.setText("暂无可编辑人，点击[添加编辑人员]按钮可授权多人编辑场地");
            mPresenter.getPlaceAccreditList(id);
        }


        adapter = new BaseQuickAdapter<AccreditBean, BaseViewHolder>(R.layout.item_accredit_info, list) {
            @Override
            protected void convert(final BaseViewHolder helper, final AccreditBean item) {
                // Only venue mode overwrites the delete button text; meeting mode keeps whatever
                // the item layout defines.
                if (type != 0) {
                    helper.setText(R.id.btndelete, "取消授权");
                }
                helper.setText(R.id.ac_name, item.getPersonname());
                helper.setText(R.id.ac_tel, item.getPersonmobile());

                // Both branches set visibility explicitly because view holders are reused; without
                // the else branch, a registered person could show the tip left over from an
                // unregistered row.
                if (item.getIsReg() == 0) {//0，未注册,1，注册
                    if (type == 0) {
                        helper.setText(R.id.ac_tip, "验票人用此手机号注册才能验票");
                    } else {
                        helper.setText(R.id.ac_tip, "使用此手机号注册后才有编辑权限");
                    }
                    helper.setText(R.id.ac_status, "未注册");
                    helper.getView(R.id.ac_tip).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ac_status).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.ac_tip).setVisibility(View.GONE);
                    helper.getView(R.id.ac_status).setVisibility(View.GONE);
                }

                // A new listener is attached on every bind, capturing this row's holder and item
                // so that the delete targets the right person.
                helper.getView(R.id.btndelete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Stored in the shared dialog field so that the delete-success callbacks
                        // can dismiss it; opening another dialog overwrites the field.
                        dialog = new DialogDefBuilder()
                                .with(getActivity())
                                .setDialogEnum(-1)
                                .setLayoutId(R.layout.deletemeet_dialog)
                                .setCenterMargin(53, 53)
                                .create();
                        dialog.configCustView(new MulDialog.ConfigView() {
                            @Override
                            public void configCustView(View dialogView) {
                                AppCompatTextView submit = dialogView.findViewById(R.id.confirm);
                                AppCompatTextView cancel = dialogView.findViewById(R.id.cancel);
                                AppCompatTextView tv_ts = dialogView.findViewById(R.id.submit);
                                AppCompatTextView tv_sub = dialogView.findViewById(R.id.submitsub);
                                if (type == 0) {
                                    tv_ts.setText("确定删除验票人？");
                                    tv_sub.setText("删除后，TA将不能验票。");
                                } else {
                                    tv_ts.setText("确定删除授权人？");
                                    tv_sub.setText("删除后，TA将不能编辑。");
                                }

                                // Confirm does not dismiss the dialog itself; dismissal happens in
                                // the delete-success callbacks, so when a delete fails the dialog
                                // stays open.
                                submit.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        isEdit = true;
                                        // The adapter position is read at click time rather than
                                        // bind time, because rows may have moved since they were
                                        // bound.
                                        position = helper.getAdapterPosition();
                                        // The mobile number is added to the shared map, so the
                                        // delete request carries meetId or placeId together with
                                        // personMobile.
                                        map.put("personMobile", item.getPersonmobile());
                                        if (type == 0) {
                                            mPresenter.deleteAccredit(map);
                                        } else {
                                            mPresenter.deletePlaceAccredit(map);
                                        }
                                    }
                                });
                                cancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                            }

                        });

                    }
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * tv_add and ll_accredit both open the same add-method chooser, and img_back closes the host
     * activity.
     */
    @OnClick({R.id.tv_add, R.id.img_back, R.id.ll_accredit})
    void click(View v) {
        switch (v.getId()) {
            case R.id.tv_add:
                showDialog();
                break;
            case R.id.img_back:
                getActivity().finish();
                break;
            case R.id.ll_accredit:
                showDialog();
                break;
        }
    }

    MulDialog dialog;

    /**
     * Bottom list dialog with two entries whose indices drive btnClick: 0 picks from the phone
     * contacts and 1 opens the manual name-and-number dialog.
     */
    public void showDialog() {
        new DialogListBuilder()
                .with(getActivity())
                .setDialogEnum(DialogEnum.list.getCode())
                .setDialogGrivate(DialogEnum.bottom.getCode())
                .setCenterMargin(10, 10)
                .setCancel("取消", true)
                .addData(new DialogListBean().setTop("从手机通讯录添加", true))
                .addData(new DialogListBean().setTop("输入手机号添加", true))
                .setClick(new IDialogListCancelClick() {
                    @Override
                    public void btnClick(View view, int which) {
                        Log.e("点击", which + "");
                        switch (which) {
                            case 0:
                                // From API 23 the contacts permission must be granted at runtime;
                                // request code 1 matches the check in onRequestPermissionsResult,
                                // which launches the same picker intent after a grant.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_CONTACTS},
                                                1);
                                    } else {
                                        Intent intent = new Intent(getActivity(), TelephoneConcatActivity.class);
                                        intent.putExtra("type", 1);
                                        // The current people are passed along so the picker sees
                                        // who is already authorized; the list field is an
                                        // ArrayList, so the Serializable cast holds.
                                        intent.putExtra("list", (Serializable) list);
                                        // Request code 1 is the value onActivityResult tests
                                        // before reading the "contact" extra.
                                        startActivityForResult(intent, 1);
                                    }
                                } else {
                                    Intent intent = new Intent(getActivity(), TelephoneConcatActivity.class);
                                    intent.putExtra("type", 1);
                                    intent.putExtra("list", (Serializable) list);
                                    startActivityForResult(intent, 1);
                                }
                                break;
                            case 1:
                                // Assigned to the shared field so that addAccreditSuccess and
                                // addPlaceAccreditSuccess can close it once the server accepts the
                                // person.
                                dialog = new DialogDefBuilder()
                                        .with(getActivity())
                                        .setDialogEnum(-1)
                                        .setLayoutId(R.layout.ac_add_appoint_dialog)
                                        .setCenterMargin(53, 53)
                                        .create();

                                dialog.configCustView(new MulDialog.ConfigView() {
                                    @Override
                                    public void configCustView(View dialogView) {
                                        AppCompatTextView submit = dialogView.findViewById(R.id.submit);
                                        if (type == 0) {
                                            submit.setText("验票人信息");
                                        } else {
                                            submit.setText("编辑人员信息");
                                        }
                                        AppCompatTextView cancel = dialogView.findViewById(R.id.cancel);
                                        final AppCompatTextView confirm = dialogView.findViewById(R.id.confirm);

                                        final AppCompatEditText content = dialogView.findViewById(R.id.content);

                                        // Prefills a default name from the current count: with 2
                                        // people loaded the field becomes "编辑人3".
                                        if (TextUtils.isEmpty(content.getText().toString()))
                                            content.setText("编辑人" + (list.size() + 1));
                                        // Limits the name to 16 characters; setFilters replaces
                                        // any filters the layout declared on this field.
                                        content.setFilters(new InputFilter[]{new MaxTextLengthFilter(16)});

                                        // Kept in a field because the confirm listener and the
                                        // delayed keyboard runnable both read it.
                                        contentsub = dialogView.findViewById(R.id.contentsub);

                                        content.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                            }

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {
                                                // The confirm button is enabled only while both name
                                                // and mobile are non-empty; the second watcher
                                                // mirrors this check. The prefilled name was set
                                                // before this watcher was attached, so it does not
                                                // trigger this method.
                                                if (!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(contentsub.getText().toString())) {
                                                    confirm.setEnabled(true);
                                                    confirm.setTextColor(Color.parseColor("#007AFF"));
                                                } else {
                                                    confirm.setEnabled(false);
                                                    confirm.setTextColor(Color.parseColor("#B4B4B4"));
                                                }
                                            }
                                        });
                                        contentsub.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                            }

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {
                                                if (!TextUtils.isEmpty(content.getText().toString()) && !TextUtils.isEmpty(s.toString())) {
                                                    confirm.setEnabled(true);
                                                    confirm.setTextColor(Color.parseColor("#007AFF"));
                                                } else {
                                                    confirm.setEnabled(false);
                                                    confirm.setTextColor(Color.parseColor("#B4B4B4"));
                                                }
                                            }
                                        });
                                        confirm.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Validation and sending are left to doJudge; this
                                                // dialog is dismissed only in the add-success
                                                // callbacks.
                                                doJudge(content.getText().toString(), contentsub.getText().toString());
                                            }
                                        });
                                        cancel.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                            }
                                        });
                                    }

                                });

                                // Requests the keyboard 100 ms later so that it runs after this
                                // click handler and the dialog creation have finished, giving
                                // focus to the mobile field.
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        showSoftInputFromWindow(getActivity(), contentsub);
                                    }
                                }, 100);
                                break;
                        }
                    }

                    @Override
                    public void cancelClick(View view) {

                    }
                }).create();
    }

    AccreditBean accreditBean;
    AppCompatEditText contentsub;

    /**
     * Makes the field focusable, takes focus, then asks the input method manager from the field's
     * own context to show the keyboard with no flags.
     */
    public static void showSoftInputFromWindow(Activity activity, AppCompatEditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }

    /**
     * Holds the batch of new people for one add request; each add path replaces it with a fresh
     * list so an earlier batch is not sent again.
     */
    List<AccreditBean> listServer = new ArrayList<>();

    //添加验票人
    public void doJudge(String name, String mobile) {

        // A name made only of spaces is rejected, but the name is sent untrimmed when it passes.
        if (TextUtils.isEmpty(name.trim())) {
            ToastUtils.showToast(getActivity(), "请输入姓名");
            return;
        }
        // The number is refused unless MobileCheck.isChinaPhoneLegal accepts it, and the toast
        // reports a bad format.
        if (!MobileCheck.isChinaPhoneLegal(mobile)) {
            ToastUtils.showToast(getActivity(), "手机号格式有误");
            return;
        }
        // Compares the number as an exact string against everyone already loaded and stops at the
        // first match.
        if (list != null && list.size() > 0) {//重复判断
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getPersonmobile().equals(mobile)) {
                    ToastUtils.showToast(getActivity(), "手机号不可重复");
                    return;
                }
            }
        }
        listServer = new ArrayList<>();

        // Builds a one-element batch, so the manual path and the contacts path use the same
        // presenter calls.
        accreditBean = new AccreditBean();
        accreditBean.setPersonmobile(mobile);
        accreditBean.setPersonname(name);
        // The owner id goes on the bean as meetid or placeId to match the mode, since the meeting
        // and venue requests read different fields.
        if (type == 0) {
            accreditBean.setMeetid(id);
        } else {
            accreditBean.setPlaceId(id);
        }

        listServer.add(accreditBean);
        if (type == 0) {
            mPresenter.addAccredit(listServer);
        } else {
            mPresenter.addPlaceAccredit(listServer);
        }

        // isEdit is set after the request has been issued, whether or not it later succeeds.
        isEdit = true;

    }

    @Override
    public void getAccreditListSuccess(BaseBean<List<AccreditBean>> listBaseBean) {
        // Refills the same list object that was given to the adapter constructor instead of
        // assigning a new one, then notifies the adapter and updates the empty-state layout.
        list.clear();
        list.addAll(listBaseBean.getData());
        adapter.notifyDataSetChanged();
        refresLayout();
    }

    @Override
    public void getAccreditListFailed(Object object) {

    }

    @Override
    public void addAccreditSuccess(BaseBean<String> stringBaseBean) {
        // The contacts path never creates the shared dialog, so it may still be null when an add
        // succeeds.
        if (dialog != null) {
            dialog.dismiss();
        }
        // Reloads with the shared map, which holds meetId and possibly a personMobile left by an
        // earlier delete.
        mPresenter.getAccreditList(map);
    }

    @Override
    public void addAccreditFailed(Object object) {

    }

    int position;

    @Override
    public void deleteAccreditSuccess(BaseBean<String> stringBaseBean) {
        ToastUtils.showToast(getActivity(), "删除成功");
        // Unlike the add callbacks there is no null check here; the delete path always assigns the
        // dialog before sending.
        dialog.dismiss();
        mPresenter.getAccreditList(map);
    }

    @Override
    public void deleteAccreditFailed(Object object) {

    }

    /**
     * Same refresh as the meeting callback, so both modes keep the adapter and the counter in
     * step.
     */
    @Override
    public void getPlaceAccreditListSuccess(BaseBean<List<AccreditBean>> listBaseBean) {
        list.clear();
        list.addAll(listBaseBean.getData());
        adapter.notifyDataSetChanged();
        refresLayout();
    }

    @Override
    public void getPlaceAccreditListFailed(Object object) {

    }

    @Override
    public void addPlaceAccreditSuccess(BaseBean<String> stringBaseBean) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // The venue reload uses the bare id, matching the call made in initView.
        mPresenter.getPlaceAccreditList(id);
    }

    @Override
    public void addPlaceAccreditFailed(Object object) {
        // The failure object is cast to BaseBean and its message shown; any other object type
        // would fail the cast.
        ToastUtils.showToast(getActivity(), ((BaseBean) object).getMsg());
    }

    @Override
    public void deletPlaceeAccreditSuccess(BaseBean<String> stringBaseBean) {
        ToastUtils.showToast(getActivity(), "删除成功");
        dialog.dismiss();
        mPresenter.getPlaceAccreditList(id);
    }

    @Override
    public void deletePlaceAccreditFailed(Object object) {

    }

    //重新设置dialog
    private void setDialog(String content, String cancel, String confirm) {
        // Two-button dialog. Cancel closes the host with RESULT_OK and no payload; confirm checks
        // for duplicate numbers and then returns the whole list to the caller.
        new DialogDefBuilder()
                .with(getActivity())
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
                        Intent intent = new Intent(getActivity(), AddTicketPatternActivity.class);
                        // The cancel path returns OK without the "join" extra.
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }

                    @Override
                    public void confirmClick(View view) {
                        // Only neighbouring entries are compared: for numbers [A, A, B] the toast
                        // appears, while [A, B, A] passes on to finish.
                        if (list.size() > 1) {//重复判断
                            for (int i = 0; i < list.size() - 1; i++) {
                                if (list.get(i).getPersonmobile().equals(list.get(i + 1).getPersonmobile())) {
                                    ToastUtils.showToast(getActivity(), "邀请人手机号重复");
                                    return;
                                }
                            }
                        }

                        Intent intent = new Intent(getActivity(), AddTicketPatternActivity.class);
                        // The list goes back under the "join" key; the Serializable cast holds
                        // because the field is an ArrayList.
                        intent.putExtra("join", (Serializable) list);
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }
                })
                .create();
    }

    List<ContactInfo> meetingTicketJoins;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked, so any return from the picker that carries data is processed.
        if (requestCode == 1 && data != null) {

            // The picker is expected to return an ArrayList of ContactInfo under "contact"; an
            // empty or missing list sends nothing.
            meetingTicketJoins = (ArrayList<ContactInfo>) data.getSerializableExtra("contact");
            if (meetingTicketJoins != null && meetingTicketJoins.size() > 0) {
                listServer = new ArrayList<>();
                // Each contact becomes one bean carrying its name, telephone and the owner id;
                // unlike doJudge, there is no duplicate check against the loaded list here.
                for (int i = 0; i < meetingTicketJoins.size(); i++) {
                    AccreditBean accreditBean1 = new AccreditBean();
                    accreditBean1.setPersonname(meetingTicketJoins.get(i).getName());
                    accreditBean1.setPersonmobile(meetingTicketJoins.get(i).getTelephone());
                    if (type == 0) {
                        accreditBean1.setMeetid(id);
                    } else {
                        accreditBean1.setPlaceId(id);
                    }

                    listServer.add(accreditBean1);
                }
                isEdit = true;
                // The whole selection is sent in a single add request, and the success callback
                // reloads the list.
                if (type == 0) {
                    mPresenter.addAccredit(listServer);
                } else {
                    mPresenter.addPlaceAccredit(listServer);
                }
            }


        }
    }

    /**
     * With people present it shows the list and a count, for example 3 people gives "已授权 3人"; with
     * none it shows the empty view.
     */
    public void refresLayout() {
        if (list.size() > 0) {
            ll.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
            tv_added.setText("已授权 " + list.size() + "人");
        } else {
            ll.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Declared as an inner class so that it can reach getActivity for its toast.
     */
    public class MaxTextLengthFilter implements InputFilter {

        private int mMaxLength;

        public MaxTextLengthFilter(int maxLength) {
            mMaxLength = maxLength;
        }

        /**
         * keep is the room left after the edit: the maximum minus the characters that remain in
         * dest outside the replaced range. With a maximum of 16, 14 characters shown and nothing
         * selected, keep is 2; pasting 5 characters shows the toast and returns only the first 2.
         * Replacing a 3-character selection raises keep to 5.
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // source:当前输入的字符
            // start:输入字符的开始位置
            // end:输入字符的结束位置
            // dest：当前已显示的内容
            // dstart:当前光标开始位置
            // dend:当前光标结束位置
            int keep = mMaxLength - (dest.length() - (dend - dstart));
            int sourceCount = end - start;
            // The toast appears whenever any part of the input would be dropped, including when
            // nothing at all fits.
            if (keep < sourceCount) {
                ToastUtils.showToast(getActivity(), "最多只能输入" + mMaxLength + "个字");
            }
            // Returning an empty string rejects the whole input when no room is left.
            if (keep <= 0) {
                return "";
            } else if (keep >= sourceCount) {
                // null tells the framework to accept the input unchanged.
                return null;
            } else {
                // Accepts only the first keep characters of the input.
                return source.subSequence(start, start + keep);
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 1 comes from the contacts entry in showDialog. An empty grantResults array,
        // as happens when the request is cancelled, is treated as a denial.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(getActivity(), TelephoneConcatActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("list", (Serializable) list);
                startActivityForResult(intent, 1);
            } else {
                Toast.makeText(getActivity(), "获取联系人权限失败，请手动开启", Toast.LENGTH_SHORT).show();
            }
        }
        // The superclass is called after handling, so it sees every request code, including 1.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
