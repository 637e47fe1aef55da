/*
 * Popup offering morning, afternoon, all day and delete for a calendar entry. The constructor
 * inflates and measures the layout once and fixes the popup size. showPopupWindow shows or hides
 * slots by the bean's status, highlights the current choice by its day type, aligns the arrow
 * image with the tapped view's centre and shows the popup above it. A click dismisses the popup,
 * highlights the option and forwards to the PopClick listener set through setPopItemClick, if any.
 */
package com.belrerel.meeting.widgets.popwindow;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.belrerel.meeting.R;
import com.belrerel.meeting.bean.release.meet.MtCalendarPriceBean;
import com.belrerel.meeting.utils.ScreenUtils;

public class MyPopWindow extends PopupWindow implements View.OnClickListener {
    private PopClick popClick;
    private AppCompatTextView morning,afternoon,allDay,delete;
    private AppCompatImageView image;
    private int popupWidth,popupHeight;
    public MyPopWindow(Context context) {
        initPopupWindow();
        View view = View.inflate(context, R.layout.my_pop_window, null);
        morning = view.findViewById(R.id.morning);
        afternoon = view.findViewById(R.id.afternoon);
        allDay = view.findViewById(R.id.allDay);
        delete = view.findViewById(R.id.delete);
        image = view.findViewById(R.id.image);
        setContentView(view);
        // UNSPECIFIED specs give the layout's natural size, which becomes the fixed popup size and
        // the popupWidth and popupHeight used for positioning; hiding options later does not
        // resize it.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupHeight=view.getMeasuredHeight();
        popupWidth=view.getMeasuredWidth();
        setHeight(popupHeight);
        setWidth(popupWidth);

        morning.setOnClickListener(this);
        afternoon.setOnClickListener(this);
        allDay.setOnClickListener(this);
        delete.setOnClickListener(this);
    }

    private void initPopupWindow() {
        // Touches outside neither take focus nor dismiss the popup; it closes on an option click
        // or a dismiss call.
        setFocusable(false);
        setOutsideTouchable(false);
    }
    public void showPopupWindow(View v, MtCalendarPriceBean bean){

        //按状态隐藏不可选的时段
        if(bean.getStatus()==3){
            // Status 3 leaves only afternoon, status 4 only morning; any other status shows all
            // three. Delete is never hidden.
            afternoon.setVisibility(View.VISIBLE);
            morning.setVisibility(View.GONE);
            allDay.setVisibility(View.GONE);
        }else if(bean.getStatus()==4){
            morning.setVisibility(View.VISIBLE);
            afternoon.setVisibility(View.GONE);
            allDay.setVisibility(View.GONE);
        }else {
            afternoon.setVisibility(View.VISIBLE);
            allDay.setVisibility(View.VISIBLE);
            morning.setVisibility(View.VISIBLE);
        }
        //点击时选中的状态
        if(bean.getDayType()==1){
            // Day types 1, 2 and 3 highlight all day, morning and afternoon; otherwise status 3
            // highlights afternoon, status 4 morning, anything else all day. The two status
            // branches set one background only, keeping the others from an earlier showing.
            allDay.setBackgroundColor(v.getContext().getResources().getColor(R.color.color_505050));
            afternoon.setBackgroundResource(R.drawable.color_787878_5);
            morning.setBackgroundResource(R.drawable.color_787878_5);
        }else if(bean.getDayType()==2){
            morning.setBackgroundResource(R.drawable.color_505050_l_5);
            afternoon.setBackgroundResource(R.drawable.color_787878_5);
            allDay.setBackgroundResource(R.drawable.color_787878_5);
        }else if(bean.getDayType()==3){

            afternoon.setBackgroundColor(v.getContext().getResources().getColor(R.color.color_505050));
            morning.setBackgroundResource(R.drawable.color_787878_5);
            allDay.setBackgroundResource(R.drawable.color_787878_5);
        }else if(bean.getStatus()==3){
            afternoon.setBackgroundColor(v.getContext().getResources().getColor(R.color.color_505050));
        }else if(bean.getStatus()==4){
            morning.setBackgroundColor(v.getContext().getResources().getColor(R.color.color_505050));
        }else {allDay.setBackgroundColor(v.getContext().getResources().getColor(R.color.color_505050));
            afternoon.setBackgroundResource(R.drawable.color_787878_5);
            morning.setBackgroundResource(R.drawable.color_787878_5);}
        //设置小箭头位置
        int location[] = new int[2];
        v.getLocationOnScreen(location); //获取v在屏幕上的绝对坐标
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) image.getLayoutParams();
        // Anchor centre x on screen, with a negative left edge clamped to 0; a 100 px view at x
        // 300 gives 350.
        int anchorViewX=v.getWidth()/2+(location[0]<0?0:location[0]);
        int maxLeft=(ScreenUtils.getScreenWidth(v.getContext())-popupWidth)<=0?0:ScreenUtils.getScreenWidth(v.getContext())-popupWidth;
        // Left edge that centres the popup on the anchor; it may be negative or overflow the right
        // edge and is passed as is to showAtLocation.
        int popupX=location[0]+v.getWidth()/2-popupWidth/2;
        int padding= ScreenUtils.px(2);
        // Arrow margin is the anchor centre minus the expected popup left edge, less padding.
        // Screen 1080, popup 400, anchor x 1000 width 100: centre 1050, maxLeft 680, popupX 850
        // overflows, so margin is 370 minus padding.
        if(anchorViewX>maxLeft){
            if(popupX+popupWidth>ScreenUtils.getScreenWidth(v.getContext()))
                layoutParams.leftMargin = anchorViewX - maxLeft -padding;
            else
                layoutParams.leftMargin = anchorViewX-popupX -padding;
        }else {
            // When the centred popup would start left of the screen, the margin is measured from x
            // 0.
            if(popupX>=0)
                layoutParams.leftMargin = anchorViewX - popupX -padding;
            else
                layoutParams.leftMargin = anchorViewX -padding;
        }
        image.setLayoutParams(layoutParams);
        // The popup's y is the anchor's top minus the popup height minus a small gap, placing it
        // above the anchor.
        showAtLocation(v,Gravity.NO_GRAVITY,popupX,location[1]-popupHeight- ScreenUtils.px(3));

    }
    @Override
    public void onClick(View v) {
        // Dismissing first means the popup is closed before the highlight and listener run.
        if(isShowing())
            dismiss();
        setSelect(v);
        switch (v.getId()) {
            case R.id.morning:
                if(popClick!=null)
                    popClick.morning(v);
                break;
            case R.id.afternoon:
                if(popClick!=null)
                    popClick.afternoon(v);
                break;
            case R.id.allDay:
                if(popClick!=null)
                    popClick.allDay(v);
              break;
            case R.id.delete:
                if(popClick!=null)
                    popClick.delete(v);
                break;
        }
    }

    /**
     * Gives the tapped option the dark background and resets the other two; a delete tap matches
     * no branch and changes nothing.
     */
    private void setSelect(View v) {
        Context context=v.getContext();
        if(v.getId()==morning.getId()){
            v.setBackgroundResource(R.drawable.color_505050_l_5);
            afternoon.setBackgroundResource(R.drawable.color_787878_5);
            allDay.setBackgroundResource(R.drawable.color_787878_5);
        }else if(v.getId()==afternoon.getId()){
            v.setBackgroundResource(R.drawable.color_505050_r_5);
            morning.setBackgroundResource(R.drawable.color_787878_5);
            allDay.setBackgroundResource(R.drawable.color_787878_5);
        }else if(v.getId()==allDay.getId()){
            v.setBackgroundColor(context.getResources().getColor(R.color.color_505050));
            afternoon.setBackgroundResource(R.drawable.color_787878_5);
            morning.setBackgroundResource(R.drawable.color_787878_5);
        }

    }

    public void setPopItemClick(PopClick popClick) {
        this.popClick = popClick;
    }

    /**
     * Callbacks for the four options, each getting the clicked view after the popup is dismissed.
     */
    public interface PopClick {
        void morning(View v);
        void afternoon(View v);
        void allDay(View v);
        void delete(View v);
    }
}
