/*
 * Shows a two-level expandable list of places and their meeting rooms inside a fragment.
 * getInstance stores a tab type in the arguments. initView reads that type, builds sample places
 * and a map from place id to room list, then wires the adapter and listeners. Group and child
 * clicks are consumed and only logged. Expanding and collapsing therefore goes through the adapter
 * calling back into expandGroup, and the first group is opened at start.
 */
package com.belrerel.meeting.main.ui.mine.site.mine.fragments;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseFragment;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.mine.adapter.PlaceAdapter;
import com.belrerel.meeting.mine.bean.MeetingRoom;
import com.belrerel.meeting.mine.bean.Place;
import com.mul.dialog.MulDialog;
import com.mul.dialog.build.DialogDefBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyPlaceFragment extends BaseFragment implements PlaceAdapter.ExpandInterface{

    @BindView(R.id.place_explistView)
    ExpandableListView place_explistView;
    PlaceAdapter adapter;
    /**
     * Room lists keyed by Place id; for types 0 to 2 every id in places gets exactly one entry,
     * since the ids "0", "1"... are unique within a set.
     */
    Map<String,List<MeetingRoom>> maps;
    List<Place> places;
    /**
     * Tab type read from the arguments; it selects which sample set initView builds.
     */
    String type = "0";

    @Override
    protected int getLayoutId() {
        return R.layout.frag_place;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // getArguments() must be non-null, so the fragment has to be created through getInstance
        // or given a Bundle; a missing "type" key falls back to "0".
        type = getArguments().getString("type","0");
        // Fill sample places and their meeting rooms for the selected tab
        switch (type){
            // Type "0" builds five places, and place i gets i+1 rooms. For example, i=2 yields id
            // "2" and rooms 0 to 2, each with a value of 1 or 2 from (int)(1+Math.random()*2).
            case "0":
                maps = new HashMap<>();
                places = new ArrayList<>();
                for(int i =0 ;i<5;i++){
                    places.add(new Place(""+i,"北京昆泰国际大酒店"+i,"300"+i,"30"+i,"3"+i));
                    List<MeetingRoom> meetingRooms = new ArrayList<>();
                    for(int j = 0 ; j<= i ; j++){
                        meetingRooms.add(new MeetingRoom("世外桃源会议室"+j,"3"+j,"300"+j,"30"+j,
                                "3000"+j,"3"+j,(int)(1+Math.random()*2),"3"+j));
                    }
                    maps.put(places.get(i).getId(),meetingRooms);
                }
                break;
            // Type "1" builds three places with 1, 2 and 3 rooms, whose seventh constructor value
            // is fixed at 1.
            case "1":
                maps = new HashMap<>();
                places = new ArrayList<>();
                for(int i =0 ;i<3;i++){
                    places.add(new Place(""+i,"速八"+i+"家酒店","200"+i,"20"+i,"2"+i));
                    List<MeetingRoom> meetingRooms = new ArrayList<>();
                    for(int j = 0 ; j<= i ; j++){
                        meetingRooms.add(new MeetingRoom("国泰会议室"+j,"2"+j,"200"+j,"20"+j,
                                "2000"+j,"2"+j,1,"2"+j));
                    }
                    maps.put(places.get(i).getId(),meetingRooms);
                }
                break;
            // Type "2" follows type "1" with different sample text and that value fixed at 2; any
            // other type matches no case and leaves maps and places null.
            case "2":
                maps = new HashMap<>();
                places = new ArrayList<>();
                for(int i =0 ;i<3;i++){
                    places.add(new Place(""+i,"七天快捷"+i+"家酒店","400"+i,"40"+i,"4"+i));
                    List<MeetingRoom> meetingRooms = new ArrayList<>();
                    for(int j = 0 ; j<= i ; j++){
                        meetingRooms.add(new MeetingRoom("民安会议室"+j,"4"+j,"400"+j,"40"+j,
                                "4000"+j,"4"+j,2,"4"+j));
                    }
                    maps.put(places.get(i).getId(),meetingRooms);
                }
                break;
        }
        adapter = new PlaceAdapter();
        place_explistView.setAdapter(adapter);
        // Passing null removes the default group arrow indicator.
        place_explistView.setGroupIndicator(null);
        adapter.notifyDataSetChanged();
        // Returning true marks the child click as handled; the listener only logs the group and
        // child positions.
        place_explistView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                Log.e("子被点击",""+i+"=="+i1);
                return true;
            }
        });

        // Configures a dialog whose gotit view dismisses it; returning false leaves the long click
        // unconsumed.
        place_explistView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                final MulDialog dialog = new DialogDefBuilder().with(getActivity()).setDialogEnum(-1).
                        setLayoutId(R.layout.ac_electric_dialog).setCenterMargin(53, 53).
                        create();
                dialog.configCustView(new MulDialog.ConfigView() {
                    @Override
                    public void configCustView(View view) {
                        AppCompatTextView title = (AppCompatTextView) view.findViewById(R.id.submit);
                        AppCompatTextView subTitle = (AppCompatTextView) view.findViewById(R.id.submitsub);
                        title.setText("删除提示");
                        subTitle.setText("当前场地已有人预订，不能删除");
                        AppCompatTextView gotit = (AppCompatTextView) view.findViewById(R.id.gotit);
                        gotit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // dialog is declared final so this nested listener can capture and
                                // dismiss it.
                                dialog.dismiss();
                            }
                        });
                    }
                });
                return false;
            }
        });
        // Returning true consumes the group click, which stops ExpandableListView from toggling
        // the group itself; toggling is left to expandGroup below.
        place_explistView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, final int i, long l) {
                Log.e("父被点击",""+i);
                return true;
            }
        });
        // Opens group 0 at start; this runs after setAdapter so the list has an adapter to expand
        // against.
        place_explistView.expandGroup(0);

        // Registers this fragment so the adapter can ask it to expand or collapse groups.
        adapter.setExpandInterface(this);
    }
    /**
     * Stores type under the key "type", the same key and string that initView reads back.
     */
    public static MyPlaceFragment getInstance(String type){
        MyPlaceFragment fragment = new MyPlaceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter; the data here is built locally in initView.
        return null;
    }

    @Override
    public void expandGroup(int position,boolean iscollapsed) {
        if(iscollapsed){
            place_explistView.collapseGroup(position);
        }else {
            place_explistView.expandGroup(position);
        }
    }
}
