/*
 * Shows the booking-confirmation screen for one meeting room. It reads the room and the chosen
 * dates from the launching Intent, fills in the room header, the date summary and the price
 * figures, and re-runs selectRelease whenever the form changes. The date summary and price figures
 * are computed twice with matching steps: once in createView from the Intent, and again in
 * onEventMainThread when an EventBus message with state "meet_room_select_date" delivers a new
 * MtRoomSelectDateBean. Tapping the date row opens MtRmSelectDateActivity, and intention-priced
 * rooms (priceType 1) take their price from a dialog that writes "¥" plus the typed amount.
 * submitOrder checks the form, builds an MtRmOrderBean and passes it to the presenter, whose
 * success callback opens the completion screen.
 */
package com.belrerel.meeting.main.ui.meetRoom.detail.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.EventBusBean;
import com.belrerel.meeting.bean.User;
import com.belrerel.meeting.bean.WorkTimeBean;
import com.belrerel.meeting.bean.meetRoom.MeetRoomBean;
import com.belrerel.meeting.bean.meetRoom.MtRmOrderBean;
import com.belrerel.meeting.bean.meetRoom.MtRmOrderSuccessBean;
import com.belrerel.meeting.bean.place.MtRoomSelectDateBean;
import com.belrerel.meeting.bean.release.meet.MtCalendarPriceBean;
import com.belrerel.meeting.main.ui.meetRoom.detail.IView.MtRmOrderView;
import com.belrerel.meeting.main.ui.meetRoom.detail.presenter.MtRmOrderPresenter;
import com.belrerel.meeting.utils.GlideUtil;
import com.belrerel.meeting.utils.MobileCheck;
import com.belrerel.meeting.utils.SPUtils;
import com.belrerel.meeting.utils.ToastUtils;
import com.mul.dialog.MulDialog;
import com.mul.dialog.build.DialogDefBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MtRmOrderActivity extends BaseActivity<MtRmOrderPresenter> implements MtRmOrderView {

    /**
     * Intent extra keys shared by both launch overloads and createView. The "isver" flag uses a
     * literal key in both places instead of a constant.
     */
    private static String MEET_ROOM_BEAN = "meetRoomBean";
    private static String MEET_ROOM_SELECT_BEAN = "meetRoomSelectBean";

    @BindView(R.id.mtRoomCover)
    AppCompatImageView mtRoomCover;
    @BindView(R.id.mtRoomName)
    AppCompatTextView mtRoomName;
    @BindView(R.id.mtRoomArea)
    AppCompatTextView mtRoomArea;
    @BindView(R.id.mtRoomAccom)
    AppCompatTextView mtRoomAccom;
    @BindView(R.id.mtRoomHeight)
    AppCompatTextView mtRoomHeight;
    @BindView(R.id.selectDate)
    AppCompatTextView selectDate;
    @BindView(R.id.selectOrderDate)
    AppCompatTextView selectOrderDate;
    @BindView(R.id.submitOrder)
    AppCompatTextView submitOrder;
    @BindView(R.id.name)
    AppCompatEditText name;
    @BindView(R.id.phone)
    AppCompatEditText phone;
    @BindView(R.id.remark)
    AppCompatEditText remark;
    @BindView(R.id.priceLayout)
    ConstraintLayout priceLayout;
    @BindView(R.id.depositPer)
    AppCompatTextView depositPer;
    @BindView(R.id.deposit)
    AppCompatTextView deposit;
    @BindView(R.id.tail)
    AppCompatTextView tail;

    private MeetRoomBean meetRoomBean;
    private User user;
    private MtRoomSelectDateBean mtRoomSelectDateBean;

    /**
     * Selected days keyed by an integer index; markStart and markEnd are keys into this map, and
     * -1 means the mark is unset. dayNumber is a double, so it can hold half days such as 1.5.
     */
    private Map<Integer, MtCalendarPriceBean> selectDatas;
    private int markStart, markEnd;
    private double dayNumber;

    /**
     * Passed on unchanged to MtRmSelectDateActivity. It stays false when the screen was started
     * through the three-argument launch.
     */
    boolean isver;
    /**
     * Day count used for the per-day deposit. A half-day count is rounded up by adding 0.5, so 1.5
     * becomes 2.0.
     */
    double depositDay;

    /**
     * Starts the screen without the isver extra, so createView reads the default value false.
     */
    public static void launch(Context context, MeetRoomBean meetRoomBean, MtRoomSelectDateBean mtRoomSelectDateBean) {
        Intent i = new Intent(context, MtRmOrderActivity.class);
        i.putExtra(MEET_ROOM_BEAN, meetRoomBean);
        i.putExtra(MEET_ROOM_SELECT_BEAN, mtRoomSelectDateBean);
        context.startActivity(i);
    }

    public static void launch(Context context, MeetRoomBean meetRoomBean, MtRoomSelectDateBean mtRoomSelectDateBean, boolean isver) {
        Intent i = new Intent(context, MtRmOrderActivity.class);
        i.putExtra(MEET_ROOM_BEAN, meetRoomBean);
        i.putExtra(MEET_ROOM_SELECT_BEAN, mtRoomSelectDateBean);
        i.putExtra("isver", isver);
        context.startActivity(i);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_mt_room_order;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        // getIntent is checked for null before the extras are read. meetRoomBean and
        // mtRoomSelectDateBean stay null if the extras are absent.
        Intent i = getIntent();
        if (i != null) {
            meetRoomBean = i.getParcelableExtra(MEET_ROOM_BEAN);
            mtRoomSelectDateBean = i.getParcelableExtra(MEET_ROOM_SELECT_BEAN);
            isver = i.getBooleanExtra("isver", false);
        }

        // Loads the cached User saved under the "user" key, with a Gson TypeToken supplying the
        // type. Its name and mobile prefill the form, and its id is later written into the order.
        user = (User) SPUtils.getObject(new TypeToken<User>() {
        }.getType(), "user");
        name.setText(user.getName());
        phone.setText(user.getMobile());
        setTitle(meetRoomBean != null ? meetRoomBean.getName() : "确认下单");
        GlideUtil.load(this, meetRoomBean != null ? meetRoomBean.getMeetingPic() : "", mtRoomCover, R.drawable.icon_placeholder);
        mtRoomName.setText(meetRoomBean != null ? meetRoomBean.getName() : "确认下单");
        mtRoomArea.setText(String.format("面积 %sm²", meetRoomBean.getArea()));
        mtRoomAccom.setText(String.format("容纳 %s人", meetRoomBean.getFalleryful()));
        // The "m" unit is appended only when a height is present; otherwise a placeholder text
        // replaces the value.
        mtRoomHeight.setText(String.format("内高 %s", !TextUtils.isEmpty(meetRoomBean.getHigh()) ? meetRoomBean.getHigh() + "m" : "未填写"));
        // The watchers are attached after name and phone are prefilled, so the prefill does not
        // call selectRelease. The call at the end of createView covers that case instead.
        addTextChangedListener();
        if (mtRoomSelectDateBean != null) {
            // For intention-priced rooms, the price row shows a tinted hint asking the user to
            // enter a price, because no total is written into it.
            if (meetRoomBean != null && meetRoomBean.getPriceType() == 1) {
                selectOrderDate.setHint("填写您的意向价格");
                selectOrderDate.setHintTextColor(Color.parseColor("#FF888C"));
            }
            selectDatas = mtRoomSelectDateBean.getSelectDatas();
            markStart = mtRoomSelectDateBean.getMarkStart();
            markEnd = mtRoomSelectDateBean.getMarkEnd();
            dayNumber = mtRoomSelectDateBean.getDayNumber();
            int s_y, s_m, s_d, e_y, e_m, e_d;
            // The start date comes from the bean at markStart. When the mark is unset or absent
            // from the map, the parts are 0.
            if (markStart != -1 && selectDatas.containsKey(markStart)) {
                MtCalendarPriceBean bean = selectDatas.get(markStart);
                s_y = bean.getYear();
                s_m = bean.getMonth();
                s_d = bean.getDay();
            } else {
                s_y = 0;
                s_m = 0;
                s_d = 0;
            }

            if (markEnd != -1 && selectDatas.containsKey(markEnd)) {
                MtCalendarPriceBean bean = selectDatas.get(markEnd);
                e_y = bean.getYear();
                e_m = bean.getMonth();
                e_d = bean.getDay();
            } else {
                e_y = 0;
                e_m = 0;
                e_d = 0;
            }

            // An end month of 0 means no end bean was found, so only the start date and the day
            // count are shown. Otherwise the text is a range.
            if (e_m != 0) {
                // A remainder mod 2 of exactly 0.0 or 1.0 means dayNumber is whole, so it is
                // printed as an int: 3.0 prints "3". A value of 2.5 gives a remainder of 0.5 and
                // prints "2.5".
                if (dayNumber % 2 == 0.0 || dayNumber % 2 == 1.0) {
                    selectDate.setText(String.format("%s-%s-%s至%s-%s-%s 共%s天", s_y, s_m, s_d, e_y, e_m, e_d, (int) dayNumber));
                } else {
                    selectDate.setText(String.format("%s-%s-%s至%s-%s-%s 共%s天", s_y, s_m, s_d, e_y, e_m, e_d, dayNumber));
                }
            } else {
                if (dayNumber % 2 == 0.0 || dayNumber % 2 == 1.0) {
                    selectDate.setText(String.format("%s-%s-%s 共%s天", s_y, s_m, s_d, (int) dayNumber));
                } else {
                    selectDate.setText(String.format("%s-%s-%s 共%s天", s_y, s_m, s_d, dayNumber));
                }
            }

            // Sums the price of every selected day. dayType 1 adds the full-day price and any
            // other dayType adds the half-day price; an empty string adds 0. Example: two full
            // days at "500" and one half day at "300" total 1300.0.
            double price = 0;
            for (Integer key : selectDatas.keySet()) {
                MtCalendarPriceBean bean = selectDatas.get(key);
                if (bean.getDayType() == 1) {
                    price += !TextUtils.isEmpty(bean.getPrice()) ? Double.parseDouble(bean.getPrice()) : 0;
                } else {
                    price += !TextUtils.isEmpty(bean.getHalfPrice()) ? Double.parseDouble(bean.getHalfPrice()) : 0;
                }
            }
            // The bargain ratio is read as an integer percentage, and null becomes 0.
            // Integer.parseInt would throw on an empty or non-integer string.
            int br = meetRoomBean.getBargainRatio() != null ? Integer.parseInt(meetRoomBean.getBargainRatio()) : 0;
            if (meetRoomBean.getIsBargain() == 1) {//定金 || 全款
                if ("1".equals(meetRoomBean.getBargainType())) {//全款
                    // The ratio splits the total into the deposit and the rest. With br 30 and
                    // price 1300.0, the row and the deposit show 390.0, and the tail shows 1300 -
                    // 13 * 30 = 910.0. When br is 0, the whole price is shown in all three places.
                    // When price is 0, the row shows only "¥" and the other two are blank.
                    selectOrderDate.setText("¥" + (price > 0 ? String.format("%s", br == 0 ? price : br * (price / 100)) : ""));
                    depositPer.setText(String.format("全款%s%s", br, "%"));
                    deposit.setText(price > 0 ? String.format(" ¥%s", br == 0 ? price : br * (price / 100)) : "");
                    tail.setText(price > 0 ? String.format(" ¥%s", br == 0 ? price : price - price / 100 * br) : "");
                } else if ("2".equals(meetRoomBean.getBargainType())) {//定金/天
                    // The per-day deposit is bargainAmount times the rounded day count. With
                    // amount "100" and dayNumber 2.5, depositDay is 3.0, the deposit is 300.0, and
                    // the tail is price minus 300.0. These figures are written even when price is
                    // 0.
                    if (dayNumber % 2 == 0.0 || dayNumber % 2 == 1.0) {
                        depositDay = dayNumber;
                    } else {
                        depositDay = dayNumber + 0.5;
                    }
                    selectOrderDate.setText("¥" + (price > 0 ? String.format("%s", Double.valueOf(meetRoomBean.getBargainAmount()) * depositDay) : ""));
                    depositPer.setText(String.format("定金%s/天", meetRoomBean.getBargainAmount()));
                    deposit.setText(String.valueOf(Double.valueOf(meetRoomBean.getBargainAmount()) * depositDay));
                    tail.setText(String.valueOf(price - Double.valueOf(meetRoomBean.getBargainAmount()) * depositDay));
                }
            } else {
                // Without a bargain, the total is shown only for fixed-price rooms. For priceType
                // 1 the row stays empty until the intention-price dialog fills it.
                if (meetRoomBean != null && meetRoomBean.getPriceType() != 1) {
                    selectOrderDate.setText("¥" + price);
                }
            }
            // The deposit/tail breakdown is visible only when isBargain is not 0.
            priceLayout.setVisibility(meetRoomBean.getIsBargain() == 0 ? View.GONE : View.VISIBLE);
        }
        // Runs after every field has been filled in, so the submit button reflects the prefilled
        // name, phone and computed price.
        selectRelease();
    }

    /**
     * Makes the field focusable in both touch and non-touch mode, requests focus, then asks the
     * InputMethodManager to open the soft keyboard for it.
     */
    public static void showSoftInputFromWindow(Activity activity, AppCompatEditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager =
                (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }

    /**
     * Name and phone re-run selectRelease after every edit because both take part in its checks.
     * The remark field is optional and has no watcher.
     */
    private void addTextChangedListener() {
        name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                selectRelease();
            }
        });
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                selectRelease();
            }
        });
    }

    @Override
    public MtRmOrderPresenter loadPresenter() {
        return new MtRmOrderPresenter();
    }

    @OnClick({R.id.selectDate, R.id.selectOrderDate, R.id.submitOrder})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.selectDate:
                if (meetRoomBean != null) {
                    // Each price string is cut at its first '.', so "300.00" is passed as "300".
                    // Strings without a '.', including empty ones, are passed unchanged.
                    MtRmSelectDateActivity.launch(this, meetRoomBean != null && !TextUtils.isEmpty(meetRoomBean.getPriceHalfday()) && meetRoomBean.getPriceHalfday().contains(".") ? meetRoomBean.getPriceHalfday().substring(0, meetRoomBean.getPriceHalfday().indexOf(".")) : meetRoomBean.getPriceHalfday(), meetRoomBean != null && !TextUtils.isEmpty(meetRoomBean.getPriceAllday()) && meetRoomBean.getPriceAllday().contains(".") ? meetRoomBean.getPriceAllday().substring(0, meetRoomBean.getPriceAllday().indexOf(".")) : meetRoomBean.getPriceAllday(), mtRoomSelectDateBean, isver, meetRoomBean.getId());
                }
                break;
            case R.id.selectOrderDate:
                // With dates already chosen, a tap opens the price dialog only for priceType 1
                // rooms and does nothing otherwise. With no dates chosen, the tap opens date
                // selection instead.
                if (mtRoomSelectDateBean != null) {
                    if (meetRoomBean != null && meetRoomBean.getPriceType() == 1) {
                        // An empty row opens a blank dialog. A filled row opens the same layout
                        // relabelled for editing and prefilled with the current amount.
                        if (TextUtils.isEmpty(selectOrderDate.getText().toString().trim())) {//默认
                            MulDialog dia = new DialogDefBuilder()
                                    .with(this)
                                    .setDialogEnum(-1)
                                    .setLayoutId(R.layout.ac_input_price_dialog)
                                    .setCenterMargin(53, 53)
                                    .create();
                            dia.configCustView(new MulDialog.ConfigView() {
                                @Override
                                public void configCustView(View view) {
                                    AppCompatTextView cancel = view.findViewById(R.id.cancel);
                                    AppCompatTextView confirm = view.findViewById(R.id.confirm);
                                    // Stored in the shared content field so the delayed keyboard
                                    // request and the confirm handler can reach this dialog's edit
                                    // text.
                                    content = view.findViewById(R.id.content);
                                    TextView submit = view.findViewById(R.id.submit);


                                    confirm.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            String ss = content.getText().toString().trim();
                                            if (!TextUtils.isEmpty(ss)) {
                                                // Integer.valueOf parses the typed amount, and 0 is
                                                // rejected with a toast. A valid amount is written
                                                // as "¥" plus the text, and selectRelease re-runs so
                                                // the button state follows the new price.
                                                if (Integer.valueOf(ss) != 0) {
                                                    selectOrderDate.setText("¥" + ss);
                                                    dia.dismiss();
                                                    selectRelease();
                                                } else {
                                                    ToastUtils.showToast(MtRmOrderActivity.this, "意向价格应大于0");
                                                }
                                            } else {
                                                ToastUtils.showToast(MtRmOrderActivity.this, "请填写意向价格");
                                            }
                                        }
                                    });

                                    cancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dia.dismiss();
                                        }
                                    });
                                }
                            });
                            // Posts the keyboard request 100 ms later on the main thread. content
                            // is read at that moment rather than when the Runnable is created.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showSoftInputFromWindow(MtRmOrderActivity.this, content);
                                }
                            }, 100);
                        } else {//修改意向价格
                            MulDialog dia = new DialogDefBuilder()
                                    .with(this)
                                    .setDialogEnum(-1)
                                    .setLayoutId(R.layout.ac_input_price_dialog)
                                    .setCenterMargin(53, 53)
                                    .create();
                            dia.configCustView(new MulDialog.ConfigView() {
                                @Override
                                public void configCustView(View view) {
                                    AppCompatTextView cancel = view.findViewById(R.id.cancel);
                                    AppCompatTextView confirm = view.findViewById(R.id.confirm);
                                    content = view.findViewById(R.id.content);
                                    TextView submit = view.findViewById(R.id.submit);
                                    submit.setText("修改意向价格");
                                    // substring(1) drops the leading "¥" that every writer of this
                                    // row adds, leaving only the number to edit. The cursor is
                                    // then moved to the end of it.
                                    content.setText(selectOrderDate.getText().toString().substring(1));
                                    content.setSelection(content.length());

                                    confirm.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            String ss = content.getText().toString().trim();
                                            if (!TextUtils.isEmpty(ss)) {
                                                if (Integer.valueOf(ss) != 0) {
                                                    selectOrderDate.setText("¥" + ss);
                                                    dia.dismiss();
                                                    selectRelease();
                                                } else {
                                                    ToastUtils.showToast(MtRmOrderActivity.this, "意向价格应大于0");
                                                }
                                            } else {
                                                ToastUtils.showToast(MtRmOrderActivity.this, "请填写意向价格");
                                            }
                                        }
                                    });

                                    cancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dia.dismiss();
                                        }
                                    });
                                }
                            });
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showSoftInputFromWindow(MtRmOrderActivity.this, content);
                                }
                            }, 100);
                        }
                    }
                } else {
                    MtRmSelectDateActivity.launch(this, meetRoomBean != null && !TextUtils.isEmpty(meetRoomBean.getPriceHalfday()) && meetRoomBean.getPriceHalfday().contains(".") ? meetRoomBean.getPriceHalfday().substring(0, meetRoomBean.getPriceHalfday().indexOf(".")) : meetRoomBean.getPriceHalfday(), meetRoomBean != null && !TextUtils.isEmpty(meetRoomBean.getPriceAllday()) && meetRoomBean.getPriceAllday().contains(".") ? meetRoomBean.getPriceAllday().substring(0, meetRoomBean.getPriceAllday().indexOf(".")) : meetRoomBean.getPriceAllday(), mtRoomSelectDateBean, isver, meetRoomBean.getId());
                }
                break;
            case R.id.submitOrder:
                submitOrder();
                break;
        }
    }

    /**
     * Shared by all three price dialogs. Each configCustView overwrites it with the edit text of
     * the dialog it is configuring.
     */
    AppCompatEditText content = null;

    /**
     * Checks the date, then the name, then the phone number via MobileCheck, then the price. The
     * first failing check shows a toast and stops.
     */
    private void submitOrder() {
        if (TextUtils.isEmpty(selectDate.getText().toString())) {
            ToastUtils.showShort("请选择日期及时段");
            return;
        }
        if (TextUtils.isEmpty(name.getText().toString())) {
            ToastUtils.showShort("请输入预订人姓名");
            return;
        }
        if (!MobileCheck.isChinaPhoneLegal(phone.getText().toString())) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        // An empty price row opens the price dialog instead of submitting. Its confirm only fills
        // the row, so the user must tap submit again to send the order.
        if (TextUtils.isEmpty(selectOrderDate.getText().toString())) {
            MulDialog dia = new DialogDefBuilder()
                    .with(this)
                    .setDialogEnum(-1)
                    .setLayoutId(R.layout.ac_input_price_dialog)
                    .setCenterMargin(53, 53)
                    .create();
            dia.configCustView(new MulDialog.ConfigView() {
                @Override
                public void configCustView(View view) {
                    AppCompatTextView cancel = view.findViewById(R.id.cancel);
                    AppCompatTextView confirm = view.findViewById(R.id.confirm);
                    content = view.findViewById(R.id.content);
                    TextView submit = view.findViewById(R.id.submit);


                    confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String ss = content.getText().toString().trim();
                            if (!TextUtils.isEmpty(ss)) {
                                if (Integer.valueOf(ss) != 0) {
                                    selectOrderDate.setText("¥" + ss);
                                    dia.dismiss();
                                } else {
                                    ToastUtils.showToast(MtRmOrderActivity.this, "意向价格应大于0");
                                }
                            } else {
                                ToastUtils.showToast(MtRmOrderActivity.this, "请填写意向价格");
                            }
                        }
                    });

                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dia.dismiss();
                        }
                    });

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showSoftInputFromWindow(MtRmOrderActivity.this, content);
                        }
                    }, 100);
                }
            });
        } else {
            // Builds the order from the form fields, the room id and the cached user's id.
            MtRmOrderBean mtRmOrderBean = new MtRmOrderBean();
            mtRmOrderBean.setPhone(phone.getText().toString());
            mtRmOrderBean.setContacts(name.getText().toString());
            mtRmOrderBean.setRoomId(meetRoomBean.getId());
            mtRmOrderBean.setUserId(user.getId());
            if (meetRoomBean.getPriceType() == 1) {
                // For intention-priced rooms, the typed price is the row text without its "¥"
                // prefix.
                mtRmOrderBean.setIntentionPrice(selectOrderDate.getText().toString().substring(1));
            }
            mtRmOrderBean.setRemark(TextUtils.isEmpty(remark.getText().toString()) ? "" : remark.getText().toString());
            List<WorkTimeBean> workTimeBeans = new ArrayList<>();
            // Each selected day becomes one WorkTimeBean. Its status is dayType + 1, so dayType 1
            // is sent as 2.
            for (Integer key : selectDatas.keySet()) {
                MtCalendarPriceBean bean = selectDatas.get(key);
                WorkTimeBean b = new WorkTimeBean();
                b.setXdate(bean.getXdate());
                b.setStatus(bean.getDayType() + 1);
                workTimeBeans.add(b);
            }
            mtRmOrderBean.setWorkTime(workTimeBeans);
            mPresenter.submitOrder(mtRmOrderBean);
        }
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onEventMainThread(EventBusBean message) {
        super.onEventMainThread(message);
        // Only the "meet_room_select_date" state is handled. Its data carrier is cast to
        // MtRoomSelectDateBean, and the steps below repeat createView's date and price logic, so a
        // change in one must be made in the other.
        if (message != null && message.getState().equals("meet_room_select_date")) {
            mtRoomSelectDateBean = (MtRoomSelectDateBean) message.getDataCarrier();
            if (mtRoomSelectDateBean != null && meetRoomBean != null && meetRoomBean.getPriceType() == 1) {
                selectOrderDate.setHint("填写您的意向价格");
                selectOrderDate.setHintTextColor(Color.parseColor("#FF888C"));
            }
            selectDatas = mtRoomSelectDateBean.getSelectDatas();
            markStart = mtRoomSelectDateBean.getMarkStart();
            markEnd = mtRoomSelectDateBean.getMarkEnd();
            dayNumber = mtRoomSelectDateBean.getDayNumber();
            int s_y, s_m, s_d, e_y, e_m, e_d;
            if (markStart != -1 && selectDatas.containsKey(markStart)) {
                MtCalendarPriceBean bean = selectDatas.get(markStart);
                s_y = bean.getYear();
                s_m = bean.getMonth();
                s_d = bean.getDay();
            } else {
                s_y = 0;
                s_m = 0;
                s_d = 0;
            }

            if (markEnd != -1 && selectDatas.containsKey(markEnd)) {
                MtCalendarPriceBean bean = selectDatas.get(markEnd);
                e_y = bean.getYear();
                e_m = bean.getMonth();
                e_d = bean.getDay();
            } else {
                e_y = 0;
                e_m = 0;
                e_d = 0;
            }

            if (e_m != 0) {
                if (dayNumber % 2 == 0.0 || dayNumber % 2 == 1.0) {
                    selectDate.setText(String.format("%s-%s-%s至%s-%s-%s 共%s天", s_y, s_m, s_d, e_y, e_m, e_d, (int) dayNumber));
                } else {
                    selectDate.setText(String.format("%s-%s-%s至%s-%s-%s 共%s天", s_y, s_m, s_d, e_y, e_m, e_d, dayNumber));
                }
            } else {
                if (dayNumber % 2 == 0.0 || dayNumber % 2 == 1.0) {
                    selectDate.setText(String.format("%s-%s-%s 共%s天", s_y, s_m, s_d, (int) dayNumber));
                } else {
                    selectDate.setText(String.format("%s-%s-%s 共%s天", s_y, s_m, s_d, dayNumber));
                }
            }

            double price = 0;
            for (Integer key : selectDatas.keySet()) {
                MtCalendarPriceBean bean = selectDatas.get(key);
                if (bean.getDayType() == 1) {
                    price += !TextUtils.isEmpty(bean.getPrice()) ? Double.parseDouble(bean.getPrice()) : 0;
                } else {
                    price += !TextUtils.isEmpty(bean.getHalfPrice()) ? Double.parseDouble(bean.getHalfPrice()) : 0;
                }
            }
            int br = meetRoomBean.getBargainRatio() != null ? Integer.parseInt(meetRoomBean.getBargainRatio()) : 0;
            if (meetRoomBean.getIsBargain() == 1) {//定金 || 全款
                if ("1".equals(meetRoomBean.getBargainType())) {//全款
                    selectOrderDate.setText("¥" + (price > 0 ? String.format("%s", br == 0 ? price : br * (price / 100)) : ""));
                    depositPer.setText(String.format("全款%s%s", br, "%"));
                    deposit.setText(price > 0 ? String.format(" ¥%s", br == 0 ? price : br * (price / 100)) : "");
                    tail.setText(price > 0 ? String.format(" ¥%s", br == 0 ? price : price - price / 100 * br) : "");
                } else if ("2".equals(meetRoomBean.getBargainType())) {//定金/天
                    if (dayNumber % 2 == 0.0 || dayNumber % 2 == 1.0) {
                        depositDay = dayNumber;
                    } else {
                        depositDay = dayNumber + 0.5;
                    }
                    selectOrderDate.setText("¥" + (price > 0 ? String.format("%s", Double.valueOf(meetRoomBean.getBargainAmount()) * depositDay) : ""));
                    // Unlike createView, the per-day amount is formatted through Double.valueOf,
                    // so "100" is shown here as "100.0".
                    depositPer.setText(String.format("定金%s/天", Double.valueOf(meetRoomBean.getBargainAmount())));
                    deposit.setText(String.valueOf(Double.valueOf(meetRoomBean.getBargainAmount()) * depositDay));
                    tail.setText(String.valueOf(price - Double.valueOf(meetRoomBean.getBargainAmount()) * depositDay));
                }
            } else {
                if (meetRoomBean != null && meetRoomBean.getPriceType() != 1) {
                    selectOrderDate.setText("¥" + price);
                }
            }
            priceLayout.setVisibility(meetRoomBean.getIsBargain() == 0 ? View.GONE : View.VISIBLE);
            // The date and price rows have just been rewritten, so the submit state is
            // re-evaluated.
            selectRelease();
        }
    }

    /**
     * Checks the date text, the price text, the name and the phone number in that order. Any
     * failure calls setPublish(false), and only a fully filled form calls setPublish(true).
     */
    public void selectRelease() {
        if (TextUtils.isEmpty(selectDate.getText().toString())) {
            setPublish(false);
        } else if (TextUtils.isEmpty(selectOrderDate.getText().toString())) {
            setPublish(false);
        } else if (TextUtils.isEmpty(name.getText().toString())) {
            setPublish(false);
        } else if (!MobileCheck.isChinaPhoneLegal(phone.getText().toString())) {
            setPublish(false);
        } else {
            setPublish(true);
        }
    }

    private void setPublish(boolean isPublish) {
        submitOrder.setClickable(true);
        submitOrder.setBackgroundResource(R.color.color_FC6D6D);
    }

    /**
     * Presenter callback after a successful order. It opens the completion screen with the
     * returned bean and finishes this one, so Back does not return to the filled form.
     */
    @Override
    public void submitOrder(MtRmOrderSuccessBean mtRmOrderSuccessBean) {
        MtRmOrderCompleteActivity.launch(this, mtRmOrderSuccessBean);
        finish();
    }
}
