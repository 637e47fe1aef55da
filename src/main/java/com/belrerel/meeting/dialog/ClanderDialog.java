/*
 * Bottom-anchored picker for a meeting start or end time. Two MagicIndicator tabs sit over a
 * ViewPager: page 0 is a month calendar and page 1 holds hour and minute wheels, while mDataList
 * keeps the two tab titles, a day as MM月dd日 and a time as HH:mm. Clicking a calendar cell or
 * turning a wheel rewrites the matching title, and confirm joins the year with both titles into
 * one string for the listener. initView must fill mDataList before the navigator is built, because
 * the navigator's adapter reads that list.
 */
package com.belrerel.meeting.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.ExamplePagerAdapter;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.calendar.CaledarAdapter;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.calendar.CalendarBean;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.calendar.CalendarDateView;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.calendar.CalendarView;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.calendartime.WheelView;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.calendartime.WheelViewright;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ClanderDialog extends Dialog implements View.OnClickListener {
    private String TAG = "ClanderDialog";
    /**
     * Receives the formatted result from onClick, after the dialog has been dismissed.
     */
    private onClickViewListenter  listenter;
    /**
     * Used for inflating, window sizing and resources; it is separate from the Context passed to
     * the Dialog superclass.
     */
    private Activity activity;
    private ViewPager mViewPager;
    /**
     * Tab titles: index 0 is the chosen day and index 1 the chosen time. The listeners replace
     * entries in place, so the list always holds exactly two titles.
     */
    private ArrayList<String> mDataList;
    private CommonNavigator commonNavigator;
    private AppCompatTextView trade;
    private AppCompatTextView enterparise;
    private TextView cancel;
    private MagicIndicator magicIndicator;
    /**
     * Holds whichever title view getTitleView built last; the wheel listeners parse its text
     * around the colon to keep the unchanged half of the time.
     */
    private SimplePagerTitleView simplePagerTitleView;
    /**
     * The yyyyMMdd form lets dates be compared by calendar day only, ignoring the time of day.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyyMMdd");
    /**
     * Year of the last clicked calendar cell; it stays null until a cell is clicked, and onClick
     * then falls back to nowyear.
     */
    private  String year;
    /**
     * Captured once when the dialog object is built; isNow and the greying of past dates compare
     * against this day.
     */
    private Date now=new Date();
    private String nowyear;
    private String nowhour;
    private String nowminute;
    /**
     * The value tv_overtime makes onClick label the result as an end time; any other value labels
     * it as a start time.
     */
    private String mid;
    /**
     * Last clicked day other than today; getView compares year, moth and day against it so the
     * highlight is redrawn whenever a cell is bound again.
     */
    CalendarBean calendarBeanSave;

    public ClanderDialog(@NonNull Context context, int themeResId, Activity activity,String  mid,onClickViewListenter  listener) {
        super(context, themeResId);
        this.activity = activity;
        this.listenter=listener;
        this.mid=mid;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with the activity and attached with full width and wrapped height before the
        // window itself is resized.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_clander, null);
        setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        initView(view);
        // The window is pinned to the bottom and sized from the display: a 1080x1920 display gives
        // a window 1080 wide and 1152 tall.
        Window dialogWindow = this.getWindow();
        Display d = activity.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        dialogWindow.setGravity(Gravity.BOTTOM);
        lp.height = (int) (d.getHeight() * 0.6); // 高度设置为屏幕的0.6
        lp.width = d.getWidth() * 1; // 宽度设置为屏幕
        dialogWindow.setAttributes(lp);
        setCancelable(true);

    }
    /**
     * Must run from onCreate after setContentView, because findViewById searches the dialog's
     * content.
     */
    private void initView(View view) {
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        TextView textView = findViewById(R.id.confirm);
        textView.setOnClickListener(this);
        // The current time is formatted once and cut into pieces: the first four characters are
        // the year, the text from after 年 through 日 is the day title, and everything after 日 is
        // the HH:mm title.
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy年MM月dd日HH:mm");
        String s = simpleDateFormat1.format(new Date());
        nowyear = s.substring(0, 4);
        String day = s.substring(s.indexOf("年")+1, s.indexOf("日") + 1);
        String time = s.substring(s.indexOf("日") + 1, s.length());
        // Both pieces keep their leading zero, for example 09 and 05 at 09:05, which matches the
        // zero-padded wheel entries so indexOf finds them.
        nowhour=s.substring(s.indexOf("日") + 1,s.indexOf("日") + 3);
        nowminute = s.substring(s.indexOf(":") + 1, s.length());
        mDataList=new ArrayList<>();
        mDataList.add(day);
        mDataList.add(time);
        // The titles are set first so the navigator adapter counts two entries; the pager adapter
        // is attached afterwards by initvieapger.
        initMagicIndicator3();
        initvieapger();
    }
    /**
     * Page order matches mDataList, so tab index 0 shows the calendar and index 1 the time wheels,
     * and a title click can pass its index straight to setCurrentItem.
     */
    private void initvieapger(){
        ArrayList<View> vieList=new ArrayList<>();
        View portrait = LayoutInflater.from(activity).inflate(R.layout.clander_day, null);
        View landscape=LayoutInflater.from(activity).inflate(R.layout.clander_time, null);
        initcalendardateday(portrait);
        initcalendardatetime(landscape);
        vieList.add(portrait);
        vieList.add(landscape);
        ExamplePagerAdapter apger = new ExamplePagerAdapter(vieList);
        mViewPager.setAdapter(apger);
    }
    /**
     * Fills the hour wheel with 00 to 23 and the minute wheel with 00 to 59, preselects the
     * current time, and keeps the time title in step with each wheel.
     */
    private void initcalendardatetime(View landscape){
        ArrayList<String> minute = new ArrayList<>();
        ArrayList<String> hour = new ArrayList<>();
        // Values below ten get a leading zero so every entry is two characters: 7 becomes 07,
        // while 42 stays 42.
        for (int i=0;i<60;i++){
            String change = String.valueOf(i);
            if (change.length()==1){
                change="0"+i;
            }else {
                change=""+i ;
            }
            minute.add(change);
        }
        for (int i=0;i<24;i++){
            String  change= String.valueOf(i);
            if (change.length()==1){
                change="0"+i;
            }else {
                change=""+i ;
            }
            hour.add(change);
        }
        WheelViewright minuteWheel = landscape.findViewById(R.id.minute);
        WheelView hourWheel = landscape.findViewById(R.id.hour);
        hourWheel.setOffset(3);
        hourWheel.setItems(hour);
           // nowhour is two digits taken from the HH pattern, so it is one of the 24 entries and
           // the index falls between 0 and 23.
           int indexOf = hour.indexOf(nowhour);
            hourWheel.setSeletion(indexOf);
        hourWheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                Log.d(TAG, "selectedIndex: " + selectedIndex + ", item: " + item);
                // Rebuilds the time title by keeping the minutes after the colon of the current
                // title text: with 09:05 showing and 14 picked, the title becomes 14:05.
                mDataList.remove(1);
                int indexOf = simplePagerTitleView.getText().toString().indexOf(":");
                String  time1 = simplePagerTitleView.getText().toString().substring(indexOf + 1, simplePagerTitleView.getText().toString().length());
                mDataList.add(1, item+":"+time1);
                // Each pass writes an entry into the shared title view and asks the navigator to
                // refresh; the rebuilt titles come from mDataList through getTitleView.
                for(int i = 0; i < mDataList.size(); i++) {
                    simplePagerTitleView.setText(mDataList.get(i));
                    commonNavigator.notifyDataSetChanged();
                }

            }
        });

        minuteWheel.setOffset(3);
           int indexOf1 = minute.indexOf(nowminute);
        minuteWheel.setItems(minute);
            minuteWheel.setSeletion(indexOf1);
        minuteWheel.setOnWheelViewListener(new WheelViewright.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
            // Mirrors the hour listener but keeps the text before the colon as the hour, so 09:05
            // with 30 picked becomes 09:30.
            mDataList.remove(1);
                Log.i(TAG, "onSelected: "+simplePagerTitleView.getText());
                int indexOf = simplePagerTitleView.getText().toString().indexOf(":");
                String  time1 = simplePagerTitleView.getText().toString().substring(0, indexOf);
                mDataList.add(1, time1+":"+item);
                for(int i = 0; i < mDataList.size(); i++) {
                    simplePagerTitleView.setText(mDataList.get(i));
                    commonNavigator.notifyDataSetChanged();
                }
            }
        });

    }
    /**
     * Binds the month calendar. Each cell is shaded by comparing its date with today, and a click
     * stores the day in the first title, moves the highlight and jumps to the time page.
     */
    private void initcalendardateday(View portrait){
            Log.i(TAG, "getView: 初始化");
            CalendarDateView calendar = portrait.findViewById(R.id.calendarDateView);
            calendar.setAdapter(new CaledarAdapter() {
                private View rootView;
                @Override
                public View getView(View convertView, ViewGroup parentView, CalendarBean bean) {
                    // Cells are recycled, so enabled state, alpha, visibility, background and text
                    // color are each set again in every branch of a bind.
                    if (convertView == null) {
                        convertView = LayoutInflater.from(parentView.getContext()).inflate(R.layout.item_calendar_layout, null);

                    }
                    Log.i(TAG, "getView: "+bean.date.getTime());
                    Log.e(TAG, "time: " + (bean.date.getYear()) + "==" + bean.date.getMonth() + "==" + bean.date.getDate());
                    // Formatting now through yyyyMMdd and parsing it back yields today at
                    // midnight.
                    String s = sf.format(now);
                    try {
                        Date parse = sf.parse(s);
                        long time = (parse).getTime();
                        // Date.compareTo returns only -1, 0 or 1, so the check below singles out
                        // days strictly before today's midnight.
                        int i = bean.date.compareTo(parse);
                        Log.i(TAG, "getView1: "+time);
                        // 今天之前的日期置灰且不可点击
                        if (i!=-1){
                            convertView.setEnabled(true);
                            convertView.setAlpha((float) 1);
                        }else {
                            convertView.setEnabled(false);
                            convertView.setAlpha((float) 0.3);
                        }
                    } catch (ParseException e) {
                        // If parsing fails, enabled state and alpha stay as the recycled view had
                        // them.
                        e.printStackTrace();
                    }
                    TextView tv_item_calendar_time = convertView.findViewById(R.id.tv_item_calendar_time);
                    tv_item_calendar_time.setText(bean.day + "");
                    TextView thing= convertView.findViewById(R.id.tv_item_calendar_thing);
                    TextView over= convertView.findViewById(R.id.tv_item_calendar_over);
                    rootView=convertView.findViewById(R.id.item_calendar_root);
                    // Cells with a nonzero mothFlag are hidden rather than drawn.
                    if(bean.mothFlag!=0){
                        rootView.setVisibility(View.GONE);
                    }else {
                        rootView.setVisibility(View.VISIBLE);
                    }
                    // Styles apply in priority order: today's red style first, then the month
                    // label on a first day, then the saved selection, and otherwise plain black.
                    if (isNow(bean.date)){
                        //设置当前背景
                        rootView.setBackgroundResource(R.drawable.shape_clanderredbg);
                        tv_item_calendar_time.setTextColor(activity.getResources().getColor(R.color.color_FE666B));
                    }else {
                        rootView.setBackgroundResource(R.drawable.selector_bg);
                        // isfirstday checks whether the yyyyMMdd text ends in 01; such a cell
                        // shows the month number followed by 月 instead of its day number.
                        boolean firstday = isfirstday(bean.date);
                        if (firstday){
                            //设置每月第一天
                            tv_item_calendar_time.setText(bean.moth+"月");
                            tv_item_calendar_time.setTextColor(activity.getResources().getColor(R.color.color_fe666b));
                        }else {
                            //设置点击背景
                            if (calendarBeanSave!=null&&calendarBeanSave.year==bean.year&&calendarBeanSave.moth==bean.moth&&calendarBeanSave.day==bean.day){
                                // Matching on year, moth and day rather than on the view object
                                // keeps the selection when cells are rebound.
                                rootView.setBackground(activity.getDrawable(R.drawable.shape_clanderclick));
                                tv_item_calendar_time.setTextColor(activity.getResources().getColor(R.color.white));
                            }else {
                                tv_item_calendar_time.setTextColor(Color.parseColor("#000000"));
                            }
                        }
                    }
                    return convertView;
                }
            });
            //添加点击监听器,只需要关注点击事件就好了
            ArrayList<View> viewslist=new ArrayList<>();
            // viewslist records each highlighted cell view in click order; only its last entry is
            // read, to clear the previous highlight when another cell is clicked.
            calendar.setOnItemClickListener(new CalendarView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, CalendarBean bean) {
                    //点击事件
                    mDataList.remove(0);
                    // The day title is rebuilt from the bean as the month, 月, the day and 日;
                    // onClick later turns 月 into a dash and drops 日.
                    mDataList.add(0, bean.moth+"月"+bean.day+"日");
                    for(int i = 0; i < mDataList.size(); i++) {
                        simplePagerTitleView.setText(mDataList.get(i));
                        commonNavigator.notifyDataSetChanged();
                    }
                    // The previous cell is reset only when a different view is clicked, so
                    // clicking the same cell twice keeps its highlight.
                    if (viewslist.size()!=0&&!viewslist.get(viewslist.size()-1).equals(view)){
                        viewslist.get(viewslist.size()-1).setBackgroundResource(R.drawable.shape_clandernotclick);
                        ((TextView) viewslist.get(viewslist.size()-1).findViewById(R.id.tv_item_calendar_time)).setTextColor(activity.getResources().getColor(R.color.color_000000));
                    }
                    // Today keeps its own red style: it is neither saved nor recorded, though its
                    // title text and year still update.
                    if (!isNow(bean.date)) {
                        calendarBeanSave=bean;
                        view.setBackground(activity.getDrawable(R.drawable.shape_clanderclick));
                        ((TextView) view.findViewById(R.id.tv_item_calendar_time)).setTextColor(activity.getResources().getColor(R.color.white));
                        viewslist.add(view);
                        }
                    year=String.valueOf(bean.year);
                    // Switches straight to the time page once a day is chosen.
                    mViewPager.setCurrentItem(1);
                    }

                @Override
                public void onPageSelect(View view, int position, CalendarBean bean) {
                    Log.i(TAG, "onPageSelected: " + position);
                }
            });
        }
    /**
     * Builds the two-tab header: the adapter count follows mDataList, each title click selects the
     * pager page with the same index, and ViewPagerHelper.bind keeps the indicator in step with
     * pager scrolling.
     */
    private void initMagicIndicator3() {
        magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        commonNavigator = new CommonNavigator(activity);
        commonNavigator.setScrollPivotX(1.0f);
        commonNavigator.setAdjustMode(true);
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {

                @Override
                public int getCount() {
                    return mDataList == null ? 0 : mDataList.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final  int index) {
                     // Assigned on every call, so the field refers to the most recently created
                     // title and is replaced whenever the navigator rebuilds.
                     simplePagerTitleView = new SimplePagerTitleView(context);
                    simplePagerTitleView.setText(mDataList.get(index));
                    simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                    simplePagerTitleView.setSelectedColor(Color.parseColor("#505050"));
                    simplePagerTitleView.setTextSize(17);
                    simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mViewPager.setCurrentItem(index);
                        }
                    });

                    return simplePagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    indicator.setMode(LinePagerIndicator.MODE_NORMAL);
                    indicator.setYOffset(UIUtil.dip2px(context, 0));
                    indicator.setColors(Color.parseColor("#505050"));
                    return indicator;
                }
            });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }
    public String formatDate(Date time) {
        return sf.format(time);
    }
    /**
     * Compares the yyyyMMdd texts, so any time on the same calendar day as now counts as today.
     */
    private boolean isNow(Date time){
        String s1 = sf.format(this.now);
        String s = sf.format(time);
        return s.equals(s1);
    }

    /**
     * A date is the first of the month when the last two digits of its yyyyMMdd text are 01.
     */
    private boolean isfirstday(Date time){
        String s = formatDate(time);
        if (s.substring(s.length()-2,s.length()).equals("01")){
            return true;
        }
        return  false;
    }
    @Override
    public void onClick(View v) {
        // Only the confirm button is handled. The year, the day title with 月 replaced by a dash
        // and 日 removed, and the time title are joined as year-MM-dd HH:mm and then suffixed with
        // 结束 (end) for tv_overtime or 开始 (start) otherwise.
        String yeartime;
        if (v.getId()==R.id.confirm){
            if (year==null){
                yeartime=nowyear;
            }else {
                yeartime=year;
            }
            String day = mDataList.get(0);
            day=day.replace("月","-");
            day=day.replace("日","");
            String time = mDataList.get(1);
            String result;
            if (mid.equals("tv_overtime")){
                result=yeartime+"-"+day+" "+time+"结束";
            }else {
                result=yeartime+"-"+day+" "+time+"开始";
            }
            // The dialog closes before the result is delivered to the listener.
            dismiss();
            listenter.onViewclick(result);

        }

    }

    /**
     * Callback that receives the confirmed text.
     */
    public interface  onClickViewListenter{
        void onViewclick(String s);
    }
}
