/*
 * Lets the user choose which industry channels to follow. It merges the channel list passed in the
 * launching Intent with a fixed catalogue of sixteen industries, then shows the chosen channels
 * (after two fixed entries) and the rest of the catalogue in a three-column draggable grid. When
 * the adapter calls finishAndSave, it posts the resulting list over EventBus and closes. The
 * catalogue list is shared: init marks its entries as selected, and finishAndSave rebuilds it with
 * the selected channels first.
 */
package com.belrerel.meeting.industrymanage;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.bean.DialogBean;
import com.belrerel.meeting.helper.ItemDragHelperCallback;
import com.belrerel.meeting.msg.MeetMsg;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChannelActivity extends BaseActivity implements ChannelAdapter.FinishPageAndSaveInterface {
    private RecyclerView mRecy;
    /**
     * Fixed catalogue of industry channels built in init, reused as the output list in
     * finishAndSave.
     */
    List<DialogBean> dialogList = new ArrayList<>();
    /**
     * Channels shown as selected: the two fixed entries, then the incoming list. The adapter
     * receives this same list object.
     */
    final List<DialogBean> items = new ArrayList<>();
    /**
     * Catalogue entries that no incoming title matched, given to the adapter as its second group.
     */
    final List<DialogBean> otherItems = new ArrayList<>();
    /**
     * Incoming selection from the "bean" extra; init replaces the initial empty list.
     */
    List<DialogBean> dialogLists = new ArrayList<>();
    /**
     * Read from the "type" extra, defaulting to 0 when absent.
     */
    int type;

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_demo;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitleGone();
        mRecy = findViewById(R.id.recy);
        init();
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    private void init() {
        // The loop below calls dialogLists.size(), so this extra has to be present. Its elements
        // go straight into items and may be renamed during matching.
        dialogLists = (ArrayList<DialogBean>) getIntent().getSerializableExtra("bean");
        type = getIntent().getIntExtra("type",0);
        //判断数据是否重复添加
        dialogList.add(new DialogBean("IT互联网", false, 2));
        dialogList.add(new DialogBean("科技", false, 3));
        dialogList.add(new DialogBean("设计", false, 4));
        dialogList.add(new DialogBean("工业", false, 5));
        dialogList.add(new DialogBean("能源+新能源", false, 6));
        dialogList.add(new DialogBean("农业", false, 7));
        dialogList.add(new DialogBean("地产", false, 8));
        dialogList.add(new DialogBean("创业", false, 9));
        dialogList.add(new DialogBean("金融", false, 10));
        dialogList.add(new DialogBean("服务业", false, 11));
        dialogList.add(new DialogBean("健康+医疗", false, 12));
        dialogList.add(new DialogBean("教育", false, 13));
        dialogList.add(new DialogBean("营销", false, 14));
        dialogList.add(new DialogBean("文娱", false, 15));
        dialogList.add(new DialogBean("游戏", false, 16));
        dialogList.add(new DialogBean("其他", false, 17));
        // Marks each catalogue entry whose title equals an incoming title. For example, an
        // incoming "新能源汽车" contains 能源, so the catalogue entry "能源+新能源" is selected and the
        // incoming bean is renamed to "能源+新能源". The titles then match exactly when finishAndSave
        // compares them.
        for (int i = 0; i < dialogLists.size(); i++) {
            for (int j = 0; j < dialogList.size(); j++) {
                    if (dialogList != null && dialogList.get(j) != null && dialogList.get(j).getTitle() != null &&
                            dialogLists != null && dialogLists.get(i) != null && dialogLists.get(i).getTitle() != null){
                        if (dialogList.get(j).getTitle().equals(dialogLists.get(i).getTitle())) {
                            dialogList.get(j).setSelect(true);
                        }
                        if (dialogList.get(j).getTitle().contains("能源") && dialogLists.get(i).getTitle().contains("能源")) {
                            dialogList.get(j).setSelect(true);
                            dialogLists.get(i).setTitle("能源+新能源");
                        }
                        // Same rule for 健康: any incoming title containing it maps to "健康+医疗".
                        if (dialogList.get(j).getTitle().contains("健康") && dialogLists.get(i).getTitle().contains("健康")) {
                            dialogList.get(j).setSelect(true);
                            dialogLists.get(i).setTitle("健康+医疗");
                        }
                    }
            }
        }
        // These two entries occupy positions 0 and 1 of items; finishAndSave removes them by title
        // before saving.
        DialogBean dialogBean1 = new DialogBean("关注");
        items.add(dialogBean1);
        DialogBean dialogBean6 = new DialogBean("推荐");
        items.add(dialogBean6);
        items.addAll(dialogLists);
        // Only entries left unselected by the matching go into the second group.
        for (DialogBean dialogBean : dialogList) {
            if (!dialogBean.isSelect()) {
                otherItems.add(dialogBean);
            }
        }
        final GridLayoutManager manager = new GridLayoutManager(this, 3);
        mRecy.setLayoutManager(manager);
        ItemDragHelperCallback callback = new ItemDragHelperCallback();
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(mRecy);
        // The same ItemTouchHelper attached to the grid is also passed to the adapter.
        final ChannelAdapter adapter = new ChannelAdapter(ChannelActivity.this, helper, items, otherItems);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // channel items take one column, headers span the whole row
                int viewType = adapter.getItemViewType(position);
                if (viewType == 1 || viewType == 3){
                    return 1;
                }
                return 3;
            }
        });
        mRecy.setAdapter(adapter);
        adapter.setOnMyChannelItemClickListener(new ChannelAdapter.OnMyChannelItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

            }
        });
        // finishAndSave runs when the adapter invokes this callback.
        adapter.setFinishPageAndSaveInterface(this);
    }

    @Override
    public void finishAndSave() {
        //清空数据用本地数据，保存数据用当前选中的
        for (DialogBean dialogBean : dialogList) {
            // Resets every catalogue flag, so only entries re-added from items end up selected in
            // the posted list.
            dialogBean.setSelect(false);
        }
        // Removing through the iterator drops the fixed entries without the
        // ConcurrentModificationException that list.remove would raise inside a for-each loop.
        Iterator<DialogBean> it = items.iterator();
        while (it.hasNext()) {
            DialogBean dialogBean = it.next();
            if (dialogBean.getTitle().equals("关注") || dialogBean.getTitle().equals("推荐")) {
                it.remove();
            }
        }
        if (items != null && items.size() > 0) {
            for (DialogBean dialogBean: items) {
                // Everything left in items is a chosen channel, so each one is flagged selected.
                dialogBean.setSelect(true);
            }
            // Drops catalogue entries whose title matches a chosen channel, so each channel
            // appears only once after the merge. For example, items ["科技"] removes "科技", leaving
            // 15 catalogue entries.
            for (int i = 0; i < items.size(); i++) {
                for (int j = 0; j < dialogList.size(); j++) {
                    if (dialogList != null && dialogList.get(j) != null && dialogList.get(j).getTitle() != null &&
                            items != null && items.get(i) != null && items.get(i).getTitle() != null){
                        if (dialogList.get(j).getTitle().equals(items.get(i).getTitle())) {
                            dialogList.remove(j);
                        }
                    }
                }
            }
        }
        // The posted list is the chosen channels in their current order, followed by the remaining
        // unselected catalogue entries.
        dialogList.addAll(0, items);
        // Delivers the list to subscribers with code 1 before the activity finishes.
        EventBus.getDefault().post(new MeetMsg(1, dialogList));
        finish();
    }
}
