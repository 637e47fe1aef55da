/*
 * Drop-down list shown under an anchor view: it fills a ListView with the given strings, and
 * tapping an item passes that item's text to the listener and closes the window. The height is the
 * screen height minus the anchor's bottom edge, measured when the object is constructed, so the
 * anchor needs to be laid out by then. Tapping the popup layout's view with id view also closes
 * it, and dismissal resets the activity window to full opacity.
 */
package com.belrerel.meeting.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.belrerel.meeting.R;

import java.util.ArrayList;

public class ClanderPopwindow  extends PopupWindow {

    private Activity context;
    private final View popView;
    private View view;
    private ArrayList<String> addressList;
    private ArrayAdapter arrayAdapter;
    private onClickViewListenter listener;
    private  String TAG="ClanderPopwindow";

    public ClanderPopwindow(Activity context, ArrayList<String> addressList, View view, onClickViewListenter listener) {
        super(context);
        this.context=context;
        this.listener=listener;
        this.addressList=addressList;
        this.view=view;
        // Inflated in the constructor before initPopWindow and initView, since both read popView.
        popView = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.pop_clender, null);
        initPopWindow();
        initView();

    }


    /**
     * 设置窗体
     */
    private void initPopWindow(){
        //设置弹出窗体的View
        this.setContentView(popView);
        //初始化宽高
        final int[] p = new int[2];   //location的两个参数，p[0]为x坐标值（距离控件距离），p[1]为y的坐标值
        // getLocationOnScreen fills the array with the anchor's left and top positions on screen.
        view.getLocationOnScreen(p);
        int x = p[0];
        int y = p[1];
        Display display = context.getWindowManager().getDefaultDisplay();
        //更改此处可以改变pop的宽度和高度
        int width = display.getWidth();
        //此处为显示的高度（屏幕高度减去锚点控件底部以上的部分）
        int height = display.getHeight();
        Log.i(TAG, "initPopWindow: "+y);
        Log.i(TAG, "initPopWindow: "+view.getHeight());
        // The height reaches from the anchor's bottom to the screen bottom: a 1920-pixel display,
        // with the anchor's top at 300 and a height of 100, gives 1520.
        this.setHeight(height-y-view.getHeight());
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable());
        // The popup asks for the input method and an always-visible soft input state, so the
        // keyboard can appear together with it.
        this.setInputMethodMode(INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // The window alpha is set to full opacity both here and in the dismiss listener, so the
        // activity window is left fully opaque after the popup closes.
        WindowManager.LayoutParams  wl = context.getWindow().getAttributes();
        wl.alpha = 1.0f;
        context.getWindow().setAttributes(wl);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams  wl = context.getWindow().getAttributes();
                wl.alpha = 1.0f;
                context.getWindow().setAttributes(wl);
            }
        });
    }

    private void initView() {
        ListView lv_list = popView.findViewById(R.id.lv_list);
        View view = popView.findViewById(R.id.view);

        // Rows use the custom simple_list_item layout, and the adapter writes each string into its
        // textview_arrayadapter view.
        arrayAdapter = new ArrayAdapter(context, R.layout.simple_list_item,
                R.id.textview_arrayadapter, addressList);
        lv_list.setAdapter(arrayAdapter);
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener receives the item's toString text before the popup closes.
                String s = parent.getItemAtPosition(position).toString();
                ClanderPopwindow.this.listener.onViewclick(s);
                dismiss();
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }



    /**
     * Anchored below the view with no offset; this showAsDropDown overload with a gravity argument
     * needs API level 19.
     */
    public void show(){
        this.showAsDropDown(view,0,0,Gravity.BOTTOM);

    }




    /**
     * Callback that receives the chosen list item's text.
     */
    public  interface onClickViewListenter{
        void onViewclick(String s);
    }
}
