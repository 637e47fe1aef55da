/*
 * Edits a meeting room's half-day and full-day prices and its deposit settings, starting from the
 * map passed in through launch and handing the edited map back in a "meet_room_price_set" event
 * before finishing. createView fills the form from that map via initData and asks the presenter
 * for calendar special-date prices, which arrive in getMtRmXprice and are stored in a date-keyed
 * map. Two bottom dialogs pick the deposit method and a ratio from datas, and calendar edits come
 * back as a "meet_calendar_price" event. rightTextClick validates the form, rewrites the deposit
 * keys and prices in the same map, then posts it.
 */
package com.belrerel.meeting.main.ui.meetRoom.release.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.EventBusBean;
import com.belrerel.meeting.bean.release.meet.MtCalendarPriceBean;
import com.belrerel.meeting.main.ui.meetRoom.release.IView.AddMeetPriceSetView;
import com.belrerel.meeting.main.ui.meetRoom.release.presenter.AddMeetPriceSetPresenter;
import com.belrerel.meeting.meeting.customview.WheelView;
import com.belrerel.meeting.utils.ToastUtils;
import com.belrerel.meeting.widgets.textview.CM_TextView;
import com.mul.dialog.DialogEnum;
import com.mul.dialog.MulDialog;
import com.mul.dialog.build.DialogDefBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页-发布-添加会议室流程
 * <p>
 * 价格设置
 */
public class AddMtPriceSetActivity extends BaseActivity<AddMeetPriceSetPresenter>
        implements AddMeetPriceSetView {
    public static final String PARAMS = "params"; // 传递过来的对象数据类型
    public static final String MT_RM_ID = "mtRmId"; // 传递过来的会议室ID

    @BindView(R.id.et_half)
    AppCompatEditText et_half;// 半价
    @BindView(R.id.et_price)
    AppCompatEditText et_price;// 全价
    @BindView(R.id.switchs)
    Switch switchs;// 定金
    @BindView(R.id.ll_calander)
    CM_TextView ll_calander; // 日历价格配置

    @BindView(R.id.depositMethod)
    CM_TextView depositMethod; // 预付方式
    @BindView(R.id.depositRetio)
    CM_TextView depositRetio; // 预付比例
    @BindView(R.id.fixedAmount)
    CM_TextView fixedAmount; // 预付定额

    private MulDialog dialogDM; // 预付方式弹窗
    private MulDialog dialogDR; // 预付比例弹窗

    /**
     * Filled in createView with "10%" to "90%": the format "%s0%s" with i = 3 gives "30%", so
     * every entry is two digits followed by a percent sign.
     */
    private List<String> datas = new ArrayList<String>(); // 预示费比例选择列表数据
    /**
     * Index into datas picked in the ratio wheel; it starts at 0, so confirming without scrolling
     * picks "10%".
     */
    private int seletDayPosition; // 预示费比例选择项
    /**
     * Keyed by unpadded "y-M-d" dates; it is passed to the calendar screen and replaced wholesale
     * when that screen sends its event.
     */
    private HashMap<String, MtCalendarPriceBean> mtCalendarPriceDatas = new HashMap<>();

    /**
     * The same map is read by initData, edited by rightTextClick and posted back; it holds
     * priceHalfday, priceAllday, isBargain, bargainRatio, bargainAmount and bargainType.
     */
    HashMap<String, Object> params = new HashMap<String, Object>(); // 传递过来的对象数据类型
    /**
     * Set true by calendar, deposit and switch interactions and by the calendar event, and follows
     * focus on the three amount fields.
     */
    private boolean isClick = false;// 用于标题返回图标点击,监听内容

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("价格设置");
        setRightText("保存");

        // Must run before initData, which reads every value from this map.
        params = (HashMap<String, Object>) getIntent().getSerializableExtra(PARAMS);
        switchs.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckedChanged(buttonView, isChecked));

        for (int i = 1; i < 10; i++) {
            datas.add(String.format("%s0%s", i, "%"));
        }
        // 请求在日历中配置过的会议室特殊日期列表
        mPresenter.getMtRmXprice(getIntent().getStringExtra(MT_RM_ID));

        setOnFocusChange(et_half);
        setOnFocusChange(et_price);
        setOnFocusChange(fixedAmount.getEdit());

        initData();
    }

    public void setOnFocusChange(EditText editText) {
        editText.setOnFocusChangeListener((v, hasFocus) -> isClick = hasFocus);
    }

    private void initData() {
        // Prices are cut to whole numbers, so "120.5" becomes 120 and is shown as "120"; a missing
        // or empty key leaves the field blank.
        et_half.setText(String.format("%s", params.containsKey("priceHalfday")
                && !TextUtils.isEmpty((String) params.get("priceHalfday"))
                ? new Double((String) params.get("priceHalfday")).intValue() + "" : ""));
        et_price.setText(String.format("%s", params.containsKey("priceAllday")
                && !TextUtils.isEmpty((String) params.get("priceAllday"))
                ? new Double((String) params.get("priceAllday")).intValue() + "" : ""));
        // isBargain is cast to int here, the Integer type that rightTextClick writes.
        switchs.setChecked(params.containsKey("isBargain")
                && ((int) params.get("isBargain")) == 1 ? true : false);
        // A non-empty ratio takes priority, so ratio mode wins when both keys exist; for the fixed
        // amount only the presence of its key is checked.
        depositMethod.setTextView(params.containsKey("bargainRatio")
                && !TextUtils.isEmpty((String) params.get("bargainRatio")) ? "按比例"
                : params.containsKey("bargainAmount") ? "固定金额" : "");
        // Sets the same visibility as dialogClick; INVISIBLE keeps the ratio row's space while the
        // fixed amount row shows.
        if (depositMethod.getTextView().equals("按比例")) {
            depositRetio.setVisibility(View.VISIBLE);
            fixedAmount.setVisibility(View.GONE);
            depositMethod.setTextView("按比例");
        } else if (depositMethod.getTextView().equals("固定金额")) {
            depositRetio.setVisibility(View.INVISIBLE);
            fixedAmount.setVisibility(View.VISIBLE);
            depositMethod.setTextView("固定金额");
        }
        // A stored ratio "30" is shown as "30%", which matches a datas entry so rightTextClick can
        // cut it back to "30".
        depositRetio.setTextView(params.containsKey("bargainRatio")
                && !TextUtils.isEmpty((String) params.get("bargainRatio")) ?
                (String) params.get("bargainRatio") + "%" : "");
        // bargainAmount is read as a Double, so 200.0 is shown as "200.0".
        fixedAmount.setTextView(params.containsKey("bargainAmount")
                && !TextUtils.isEmpty(String.valueOf((Double) params.get("bargainAmount")))
                ? (Double) params.get("bargainAmount") + "" : "");
    }

    /**
     * 是否设置定金
     */
    private void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        isClick = true;
        // Toggles the method and ratio rows only; the fixed amount row keeps whatever visibility
        // it had.
        if (isChecked) {
            depositMethod.setVisibility(View.VISIBLE);
            depositRetio.setVisibility(View.VISIBLE);
        } else {
            depositMethod.setVisibility(View.GONE);
            depositRetio.setVisibility(View.GONE);
        }
    }

    @Override
    public void getMtRmXprice(List<MtCalendarPriceBean> datas) {
        // An empty or null list leaves both the label and the date map unchanged.
        if (datas == null || datas.size() <= 0) {
            return;
        }
        ll_calander.setTextView("已设置");
        for (MtCalendarPriceBean priceBean : datas) {
            if (!TextUtils.isEmpty(priceBean.getXdate())) {
                // Keys drop leading zeros, so "2024-03-05" becomes "2024-3-5"; this key format must
                // match what MtCalendarPriceActivity reads back.
                String[] dates = priceBean.getXdate().split("-");
                mtCalendarPriceDatas.put(String.format("%s-%s-%s", Integer.parseInt(dates[0]),
                        Integer.parseInt(dates[1]), Integer.parseInt(dates[2])), priceBean);
            }
        }
    }

    @Override
    public AddMeetPriceSetPresenter loadPresenter() {
        return new AddMeetPriceSetPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_meet_price_set;
    }

    @OnClick({R.id.depositMethod, R.id.depositRetio, R.id.ll_calander})
    void click(View view) {
        switch (view.getId()) {
            //设置日历价格
            case R.id.ll_calander:
                isClick = true;
                // Passes the current prices, even if not yet saved, along with the date map, so
                // the calendar screen starts from the form's state.
                MtCalendarPriceActivity.launch(AddMtPriceSetActivity.this,
                        getIntent().getStringExtra(MT_RM_ID), et_half.getText().toString(),
                        et_price.getText().toString(), mtCalendarPriceDatas);
                break;
            case R.id.depositMethod:
                isClick = true;
                setDepositMethod();
                break;
            case R.id.depositRetio:
                isClick = true;
                // The ratio wheel opens only after the ratio method has been chosen.
                if (depositMethod.getTextView().contains("比例")) {
                    setDepositRetio();
                }
                break;
        }
    }

    /**
     * 预付方式
     */
    private void setDepositMethod() {
        // Each click builds a new dialog and replaces dialogDM, so dialogClick dismisses the most
        // recent one.
        dialogDM = new DialogDefBuilder()
                .with(this)
                .setDialogEnum(-1)
                .setDialogGrivate(DialogEnum.bottom.getCode())
                .setLayoutId(R.layout.ac_mt_dialog_deposit_method)
                .create();
        dialogDM.configCustView(v -> setDepositMethod(v));
    }

    private void setDepositMethod(View view) {
        view.findViewById(R.id.depositMethodLayout).setOnClickListener(v -> dialogClick(v));
        view.findViewById(R.id.fixedAmountLayout).setOnClickListener(v -> dialogClick(v));
        view.findViewById(R.id.cancel).setOnClickListener(v -> dialogClick(v));
    }

    /**
     * Every option, cancel included, clears both the ratio and the fixed amount; cancel leaves the
     * method label and the row visibility as they were.
     */
    private void dialogClick(View v) {
        dialogDM.dismiss();
        depositRetio.setTextView("");
        fixedAmount.setEditText("");
        if (R.id.depositMethodLayout == v.getId()) {
            depositRetio.setVisibility(View.VISIBLE);
            fixedAmount.setVisibility(View.GONE);
            depositMethod.setTextView("按比例");
        } else if (R.id.fixedAmountLayout == v.getId()) {
            depositRetio.setVisibility(View.INVISIBLE);
            fixedAmount.setVisibility(View.VISIBLE);
            depositMethod.setTextView("固定金额");
        }
    }


    /**
     * 预付比例
     */
    private void setDepositRetio() {
        dialogDR = new DialogDefBuilder()
                .with(this)
                .setDialogEnum(-1)
                .setDialogGrivate(DialogEnum.bottom.getCode())
                .setLayoutId(R.layout.ac_mt_dialog_deposit_retio)
                .create();
        dialogDR.configCustView(v -> setDepositRetio(v));
    }

    private void setDepositRetio(View view) {
        WheelView wv = (WheelView) view.findViewById(R.id.main_wv);
        // The offset of 2 matches the 2 subtracted in onSelected before the index is used on
        // datas.
        wv.setOffset(2);
        wv.setItems(datas);
        wv.setSeletion(0);
        wv.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // For example, a reported index of 4 stores 2, which selects "30%".
                seletDayPosition = selectedIndex - 2;
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> setDepositRetioClick(v));
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> setDepositRetioClick(v));
    }

    private void setDepositRetioClick(View v) {
        dialogDR.dismiss();
        if (R.id.tv_confirm == v.getId()) {
            // Cancel keeps the ratio that was shown before.
            depositRetio.setTextView(datas.get(seletDayPosition));
        }
    }

    @Override
    public void onEventMainThread(EventBusBean event) {
        super.onEventMainThread(event);
        if (event == null) {
            return;
        }
        if ("meet_calendar_price".equals(event.getState())) {
            isClick = true;
            // Later calendar launches pass this received map, so the calendar's edits carry
            // forward.
            mtCalendarPriceDatas = (HashMap<String, MtCalendarPriceBean>) event.getDataCarrier();
            if (mtCalendarPriceDatas == null || mtCalendarPriceDatas.size() <= 0) {
                ll_calander.setTextView("");
                return;
            }
            ll_calander.setTextView("已设置");
        }
    }

    @Override
    public void rightTextClick() {
        super.rightTextClick();

        // Checks run in order; the first one that fails shows a toast and returns without posting
        // or finishing.
        if (TextUtils.isEmpty(et_half.getText().toString())) {
            ToastUtils.showShort("请输入半价");
            return;
        } else if (TextUtils.isEmpty(et_price.getText().toString())) {
            ToastUtils.showShort("请输入全价");
            return;
        } else if (switchs.isChecked() && TextUtils.isEmpty(depositMethod.getTextView().toString())) {
            ToastUtils.showShort("请选择定金方式");
            return;
        }
        if (switchs.isChecked()) {
            if (!TextUtils.isEmpty(depositMethod.getTextView().toString())
                    && depositMethod.getTextView().toString().equals("按比例")
                    && TextUtils.isEmpty(depositRetio.getTextView().toString())) {
                ToastUtils.showShort("请选择预付比例");
                return;
            } else if (!TextUtils.isEmpty(depositMethod.getTextView().toString())
                    && depositMethod.getTextView().toString().equals("固定金额")
                    && TextUtils.isEmpty(fixedAmount.getEditText())) {
                ToastUtils.showShort("请填写预付定金数额");
                return;
            }
        }
        // bargainType is "1" for the ratio method and "2" for the fixed amount.
        if (switchs.isChecked()) {
            if (!TextUtils.isEmpty(depositMethod.getTextView().toString())
                    && depositMethod.getTextView().toString().equals("按比例")) {
                params.put("bargainType", "1");
            } else if (!TextUtils.isEmpty(depositMethod.getTextView().toString())
                    && depositMethod.getTextView().toString().equals("固定金额")) {
                params.put("bargainType", "2");
            }
        } else {
            // With the switch off, the deposit keys are removed; isBargain is written again just
            // below.
            if (params.containsKey("bargainType")) {
                params.remove("bargainType");
            }
            if (params.containsKey("isBargain")) {
                params.put("isBargain", "0");
            }
            if (params.containsKey("bargainRatio")) {
                params.remove("bargainRatio");
            }
            if (params.containsKey("bargainAmount")) {
                params.remove("bargainAmount");
            }
        }

        params.put("priceAllday", et_price.getText().toString());
        params.put("priceHalfday", et_half.getText().toString());
        // Stored as an Integer, the type initData casts back.
        params.put("isBargain", switchs.isChecked() ? 1 : 0);

        if (switchs.isChecked() && !TextUtils.isEmpty(depositRetio.getTextView())) {
            // "30%" becomes "30"; this relies on every datas entry having exactly two digits.
            params.put("bargainRatio", depositRetio.getTextView().substring(0, 2));
        }

        if (switchs.isChecked() && !TextUtils.isEmpty(fixedAmount.getEditText())) {
            // The text is parsed as a Double, so "200" becomes 200.0, the type initData reads
            // back.
            params.put("bargainAmount", Double.valueOf(fixedAmount.getEditText()));
        }

        // The caller gets the edited map under this state string; finishing then returns to it.
        EventBus.getDefault().post(new EventBusBean("meet_room_price_set", params));
        finish();
    }

    @Override
    public void leftImageClick() {
        boolean isClick = this.isClick;
        super.leftImageClick();
    }

    /**
     * params travels as a Serializable extra; mtRmId is used both for the presenter request and
     * for the calendar screen.
     */
    public static void launch(Context context, String mtRmId
            , HashMap<String, Object> params) {
        Intent intent = new Intent(context, AddMtPriceSetActivity.class);
        intent.putExtra(MT_RM_ID, mtRmId);
        intent.putExtra(PARAMS, params);
        context.startActivity(intent);
    }


    @Override
    public boolean isRegisterEventBus() {
        // Without this the calendar's "meet_calendar_price" event would not reach
        // onEventMainThread.
        return true;
    }
}
