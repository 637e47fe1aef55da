/*
 * Lets the user pick one of three refund options, the second of which needs a day count chosen
 * from a bottom wheel dialog, and returns the choice to the calling screen through setResult. The
 * caller's option and day arrive as the "type" and "day" extras and only decide which check image
 * starts highlighted. Taps on the images or the day field record the new choice in select,
 * ischoose and isEdit. Save returns select, with the day text for option 1. Back returns the
 * caller's values unchanged, or asks first when something was edited.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.meeting.customview.WheelView;
import com.belrerel.meeting.utils.ToastUtils;
import com.mul.dialog.build.DialogDefBuilder;
import com.mul.dialog.click.def.IDialogDefCancelClick;

import java.util.ArrayList;
import java.util.List;

public class SetRefundActivity extends BaseActivity{

    /**
     * Index into the wheel's day list. It starts at 0, so confirming without scrolling picks the
     * first entry, "1天".
     */
    int seletDayPosition=0;
    /**
     * Option tapped in this session: 0, 1 or 2. It stays -1 until a tap, even when the caller
     * passed a position, and save shows a toast instead of finishing while it is -1.
     */
    int select=-1;
    /**
     * Set once a day count has been confirmed on the wheel. The appoint option can only be chosen
     * after that.
     */
    boolean ischoose=false;
    /**
     * Set by every tap that changes a choice. It decides whether back asks to save before leaving.
     */
    boolean isEdit=false;

    @BindView(R.id.et_days)
    EditText et_days;
    @BindView(R.id.iv_all)
    ImageView iv_all;
    @BindView(R.id.iv_appoint)
    ImageView iv_appoint;
    @BindView(R.id.iv_no)
    ImageView iv_no;
    /**
     * Option and day count from the caller, each -1 when its extra is absent. Both are handed back
     * unchanged when the user leaves without saving.
     */
    int position;
    int day;

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle(R.string.set_refund);
        setRightText("保存");
        position = getIntent().getIntExtra("type", -1);
        day = getIntent().getIntExtra("day", -1);
        // Only option 1 carries a day count, so only it fills the field. If type is 1 but no day
        // was passed, the field shows -1.
        if (position==1) {
            et_days.setText(day + "");
        }
        // Highlights the check image that matches the incoming option and clears the other two.
        // Values outside 0 to 2 leave all images as the layout set them.
        if (position>-1) {
            switch (position) {
                case 0:

                    iv_all.setBackgroundResource(R.drawable.rightcheck);
                    iv_appoint.setBackgroundResource(R.drawable.notrightcheck);
                    iv_no.setBackgroundResource(R.drawable.notrightcheck);
                    break;
                case 1:
                    iv_all.setBackgroundResource(R.drawable.notrightcheck);
                    iv_appoint.setBackgroundResource(R.drawable.rightcheck);
                    iv_no.setBackgroundResource(R.drawable.notrightcheck);
                    break;
                case 2:
                    iv_no.setBackgroundResource(R.drawable.rightcheck);
                    iv_appoint.setBackgroundResource(R.drawable.notrightcheck);
                    iv_all.setBackgroundResource(R.drawable.notrightcheck);
                    break;
            }
        }
    }

    /**
     * Unsaved-changes dialog. Cancel returns the caller's original values, as back does when
     * nothing was edited. Confirm applies the same check and result as the save button.
     */
    private void setDialog(String content,String cancel,String confirm){
        new DialogDefBuilder()
                .with(this)
                .setCenterMargin(50,50)
                .setContent(String.format(content),13, R.color.color_030303)
                .setCancel(cancel, 17, R.color.color_007AFF)
                .setConfirm(confirm,17,R.color.color_007AFF)
                .setmContentTopPadd(29).setmContentBottomPadd(29).setmContentLeftPadd(29).setmContentRightPadd(29)
                .setSubmitBold(true)
                .setCanAndConBold(true)
                .setClick(new IDialogDefCancelClick() {
                    @Override
                    public void cancelClick(View v) {
                        Intent intent=new Intent(SetRefundActivity.this,AddTicketPatternActivity.class);
                        // The position passed in is tested here, and it is the one returned.
                        // The day is returned whenever the caller passed option 1.
                        if (position==1){
                            intent.putExtra("day",day+"");
                        }
                        intent.putExtra("position",position);
                        setResult(RESULT_OK,intent);
                        finish();
                    }

                    @Override
                    public void confirmClick(View v) {
                        // Same rule as save: a tapped option is required, and the day text is
                        // included only for option 1.
                        if (select>=0){
                            Intent intent=new Intent(SetRefundActivity.this,AddTicketPatternActivity.class);
                            if (select==1){
                                intent.putExtra("day",et_days.getText().toString());
                            }
                            intent.putExtra("position",select);
                            setResult(RESULT_OK,intent);
                            finish();

                        }else{
                            ToastUtils.showToast(SetRefundActivity.this,"请选择退款设置");
                        }
                    }
                }).create();
    }

    /**
     * The three images each set one option and repaint all three images so that exactly one shows
     * as checked. The day field opens the wheel instead of setting an option.
     */
    @OnClick({R.id.iv_all,R.id.et_days,R.id.iv_no,R.id.iv_appoint})
    void click(View v){
        switch (v.getId()){
            case R.id.iv_all:
                select=0;
                isEdit=true;
                iv_all.setBackgroundResource(R.drawable.rightcheck);
                iv_appoint.setBackgroundResource(R.drawable.notrightcheck);
                iv_no.setBackgroundResource(R.drawable.notrightcheck);
                break;
            case R.id.et_days:
                final List<String> days=new ArrayList<>();
                // The loop stops before 5, giving four entries, "1天" to "4天".
                for (int i=1;i<5;i++){
                    days.add(i+"天");
                }

                View item= LayoutInflater.from(this).inflate(R.layout.wheelview_day_limit,null);
                TextView tv_cancel=(TextView)item.findViewById(R.id.tv_cancel);
                TextView tv_confirm=(TextView)item.findViewById(R.id.tv_confirm);

                WheelView wheelView=(WheelView)item.findViewById(R.id.main_wv);

                wheelView.setOffset(2);
                wheelView.setItems(days);
                wheelView.setSeletion(0);

                wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                    @Override
                    public void onSelected(int selectedIndex, String item) {
                        // The offset of 2 set above is taken off before the value indexes days.
                        // For example, a reported index of 3 gives 1, which is "2天".
                        seletDayPosition=selectedIndex-2;
                    }
                });

                // The dialog is shown first, then its window is pinned to the bottom and stretched
                // to the full display width.
                final AlertDialog dialog=new AlertDialog.Builder(this).setView(item).show();

                dialog.getWindow().setGravity(Gravity.BOTTOM);

                Display dis=getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams layoutParams=dialog.getWindow().getAttributes();
                layoutParams.width=dis.getWidth();
                dialog.getWindow().setAttributes(layoutParams);

                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("当前选中",seletDayPosition+"");
                        ischoose=true;
                        // Keeps only the first character of the entry, so "3天" becomes "3". This
                        // holds because every entry's number is a single digit.
                        et_days.setText(days.get(seletDayPosition).substring(0,1));
                        isEdit=true;
                        dialog.dismiss();
                    }
                });

                break;
            case R.id.iv_no:
                select=2;
                isEdit=true;
                iv_no.setBackgroundResource(R.drawable.rightcheck);
                iv_appoint.setBackgroundResource(R.drawable.notrightcheck);
                iv_all.setBackgroundResource(R.drawable.notrightcheck);
                break;
            case R.id.iv_appoint:
                // Appoint needs a confirmed day count. Without one, a toast asks for it and select
                // keeps its previous value.
                if (ischoose){
                    iv_all.setBackgroundResource(R.drawable.notrightcheck);
                    iv_appoint.setBackgroundResource(R.drawable.rightcheck);
                    iv_no.setBackgroundResource(R.drawable.notrightcheck);
                    isEdit=true;
                    select=1;
                }else{
                    ToastUtils.showToast(this,"请指定天数");
                }

                break;
        }
    }

    @Override
    public void rightTextClick() {
        super.rightTextClick();
        // The result carries select under "position" and, for option 1 only, the day field's text
        // as a string rather than the int the caller sent.
        if (select>=0){
            Intent intent=new Intent(this,AddTicketPatternActivity.class);
            if (select==1){
                intent.putExtra("day",et_days.getText().toString());
            }
            intent.putExtra("position",select);
            setResult(RESULT_OK,intent);
            finish();

        }else{
            ToastUtils.showToast(this,"请选择退款设置");
        }
    }

    @Override
    public void leftImageClick() {
        // With edits, the save prompt decides the result. Without edits, the caller's original
        // option and day are returned before the base class handles the back action.
        if (isEdit){
            setDialog("你还未保存，是否保存?","不了","保存");
        }else{
            Intent intent=new Intent(this,AddTicketPatternActivity.class);
            if (position==1){
                intent.putExtra("day",day+"");
            }
            intent.putExtra("position",position);
            setResult(RESULT_OK,intent);
            super.leftImageClick();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_set_refund;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }
}
