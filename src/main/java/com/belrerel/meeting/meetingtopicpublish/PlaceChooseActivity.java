/*
 * Shows venues as an expandable list, each venue a group with its meeting rooms as children, and
 * keeps at most one room checked. createView fills the places and a map from place id to room list
 * with sample entries, gives both to PlaceChooseAdapter and expands every group. The adapter
 * reports checkbox changes through checkChild, which updates the room flags in the shared map and
 * refreshes the adapter. The confirm, back and left-image actions only run the base class
 * behaviour.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.mine.bean.MeetingRoom;
import com.belrerel.meeting.mine.bean.Place;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlaceChooseActivity extends BaseActivity implements PlaceChooseAdapter.CheckInterface{

    PlaceChooseAdapter adapter;
    List<Place> places;
    /**
     * Rooms keyed by place id. checkChild looks rooms up with the group position as a string,
     * which works because the ids here are "0", "1" and "2", equal to each group's index.
     */
    Map<String,List<MeetingRoom>> maps;

    @BindView(R.id.place_explistView)
    ExpandableListView place_explistView;
    /**
     * Group and child of the last checked room; -1 and -1 mean no room has been checked yet.
     */
    private int lastGroupPostion = -1,lastChildPostion = -1;

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("场地选择");
        setRightText("确定");
        //模拟数据
        maps=new HashMap<>();
        places=new ArrayList<>();
        // Place i gets i+1 rooms, so the three groups hold 1, 2 and 3 rooms.
        for (int i=0;i<3;i++){
            places.add(new Place(i+"","北京昆泰国际大酒店"+i,"北京通州"));
            List<MeetingRoom> rooms=new ArrayList<>();
            for (int j=0;j<=i;j++){
                // Math.random() is in [0, 1), so (int)(1 + random * 2) is 1 or 2.
                rooms.add(new MeetingRoom("世外桃源会议室"+j,"3"+j,"300"+j,"30"+j,"3000"+j,"3"+j, (int) (1+Math.random()*(2-1+1)),"3"+j));
            }
            maps.put(places.get(i).getId(),rooms);
        }

        adapter=new PlaceChooseAdapter(places,maps,this);
        adapter.setCheckInterface(this);
        place_explistView.setAdapter(adapter);
        place_explistView.setGroupIndicator(null);
        adapter.notifyDataSetChanged();

        place_explistView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                Log.e("子被点击",groupPosition+"=="+childPosition);
                // Returning true consumes the click; child taps are only logged, and checking goes
                // through checkChild.
                return true;
            }
        });

        //设置分组项的点击监听事件
        place_explistView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition,
                                        long id) {
                Log.e("父被点击",""+groupPosition);

                // Consuming group clicks stops groups from collapsing, so with the loop below
                // every group stays open.
                return true;    //事件是否在此处消耗
            }
        });

        // Runs after the adapter is set, so getGroupCount returns the three places.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            place_explistView.expandGroup(i);
        }
    }





    @Override
     public void rightTextClick() {
        super.rightTextClick();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void leftImageClick() {
        super.leftImageClick();
    }


    @Override
    public void checkChild(int groupPosition, int childPosition, boolean isChecked) {
        // First check: set the flag and remember the position.
        if (lastGroupPostion==-1 && lastChildPostion==-1){
            maps.get(""+groupPosition).get(childPosition).setSelet(isChecked);
            lastGroupPostion=groupPosition;
            lastChildPostion=childPosition;
        }else if (lastGroupPostion==groupPosition && lastChildPostion==childPosition){
            maps.get(""+groupPosition).get(childPosition).setSelet(isChecked);

        }else{
            // A different room: the previous one is cleared first, so at most one room stays
            // checked. Checking (0,0) and then (2,1) leaves only (2,1) set and remembers (2,1).
            maps.get(""+lastGroupPostion).get(lastChildPostion).setSelet(false);
            maps.get(""+groupPosition).get(childPosition).setSelet(isChecked);
            lastGroupPostion=groupPosition;
            lastChildPostion=childPosition;
        }

        adapter.notifyDataSetChanged();

    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_place_choose;
    }

    @Override
    public BasePresenter loadPresenter() {
        // No presenter; the screen works only with local data.
        return null;
    }

}
