/*
 * Shows a grid of industry categories the user can tick, and returns the ticks through EventBus.
 * createView builds a fixed list of seventeen entries with "全部" (all) first, then pre-ticks those
 * whose titles match the list passed in the intent. Each checkbox click updates the shared
 * dialogList, keeps the "all" entry in step with the rest, recolours the confirm button and
 * redraws the grid. Confirming needs at least one tick; it then posts the list and closes the
 * screen.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.bean.DialogBean;
import com.belrerel.meeting.msg.MeetMsg;
import com.belrerel.meeting.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FilgrateActivity extends BaseActivity {
    /**
     * Backing list of the adapter. Index 0 is always the "all" entry, and the click logic relies
     * on that.
     */
    List<DialogBean> dialogList = new ArrayList<>();
    /**
     * Scratch list rebuilt on each confirm tap, used only to count ticked entries.
     */
    List<DialogBean> chooseList = new ArrayList<>();
    BaseQuickAdapter<DialogBean, BaseViewHolder> adapter;
    @BindView(R.id.rv_dialog)
    RecyclerView rv;
    @BindView(R.id.bt_gotready)
    TextView gotoready;
    @BindView(R.id.tv_skip)
    TextView skip;
    /**
     * True when at least one entry is ticked; it sets the confirm button colour.
     */
    boolean isRed = false;


    @Override
    public int getLayoutId() {
        return R.layout.dialog_home;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitleGone();
        skip.setVisibility(View.GONE);
        // The caller must supply a serializable List under "bean". It is used below without a null
        // check, so a missing extra fails on size().
        List<DialogBean> itemList = (ArrayList<DialogBean>) getIntent().getSerializableExtra("bean");

        dialogList.add(new DialogBean("全部", false, -1));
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

        // 16 passed-in items means every category is chosen, so tick "全部" too
        if (itemList.size() == 16) {
            dialogList.get(0).setSelect(true);
        }

        // Entries are matched by title, not id. A passed-in title that is not in the fixed list is
        // ignored, and nulls at any level are skipped.
        for (int i = 0; i < itemList.size(); i++) {
            for (int j = 0; j < dialogList.size(); j++) {
                if (dialogList != null &&
                        dialogList.get(j) != null &&
                        dialogList.get(j).getTitle() != null
                        && itemList != null &&
                        itemList.get(i) != null &&
                        itemList.get(i).getTitle() != null &&
                        dialogList.get(j).getTitle().equals(itemList.get(i).getTitle())) {
                    dialogList.get(j).setSelect(true);
                }
            }
        }
        adapter = new BaseQuickAdapter<DialogBean, BaseViewHolder>(R.layout.item_dialog_content, dialogList) {
            @Override
            protected void convert(final BaseViewHolder helper, final DialogBean item) {
                helper.setText(R.id.tv_content, item.getTitle());
                ((CheckBox) helper.getView(R.id.tv_content)).setChecked(item.isSelect());
                helper.getView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // By the time onClick runs, the CheckBox has already toggled, so
                        // isChecked() gives the new state for this item.
                        item.setSelect(((CheckBox) helper.getView(R.id.tv_content)).isChecked());

                        //如果点击了第一个全部
                        if (helper.getAdapterPosition() == 0) {
                            if (item.isSelect()) {
                                for (int i = 1; i < dialogList.size(); i++) {
                                    dialogList.get(i).setSelect(true);
                                }
                            } else {
                                for (int i = 1; i < dialogList.size(); i++) {
                                    dialogList.get(i).setSelect(false);
                                }
                            }

                        } else {
                            //如果点击了不是第一个全部
                            if (item.isSelect()) {
                                // Example: with 15 categories ticked, ticking the 16th leaves
                                // isAll true and "全部" becomes ticked; if any category is still
                                // unticked, isAll stays false.
                                boolean isAll = true;
                                for (int i = 1; i < dialogList.size(); i++) {
                                    if (dialogList.get(i).isSelect() == false) {
                                        isAll = false;
                                        break;
                                    }
                                }
                                if (isAll) {
                                    dialogList.get(0).setSelect(true);
                                }
                            } else {
                                // Unticking any single category always clears "全部", since not
                                // every category is chosen.
                                dialogList.get(0).setSelect(false);
                            }
                        }

                        for (int i = 0; i < dialogList.size(); i++) {
                            // isRed is reset on every pass, so it ends true only if the loop broke
                            // on a ticked entry, including "全部".
                            isRed = false;
                            if (dialogList.get(i).isSelect()) {
                                isRed = true;
                                break;
                            }
                        }
                        if (isRed) {
                            gotoready.setBackgroundResource(R.drawable.bg_ticket_red);
                        } else {
                            gotoready.setBackgroundResource(R.drawable.bg_dia_gray);
                        }


                        // A full refresh is needed because the bulk updates above change the
                        // checkboxes of other rows, not just the clicked one.
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        };

        // Three columns: the 17 entries fill five full rows and a sixth row of two.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
        gotoready.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing first keeps repeated taps from adding the same entries twice.
                if (chooseList != null && chooseList.size() > 0) {
                    chooseList.clear();
                }
                for (int i = 0; i < dialogList.size(); i++) {
                    if (dialogList.get(i).isSelect()) {
                        chooseList.add(dialogList.get(i));
                    }
                }
                if (chooseList.size() == 0) {
                    ToastUtils.showToast(FilgrateActivity.this, "至少选择一个行业");
                } else {
                    // Posts the whole dialogList, each entry with its select flag, under message
                    // type 1, rather than only the ticked entries in chooseList.
                    EventBus.getDefault().post(new MeetMsg<List<DialogBean>>(1, dialogList));
                    finish();
                }
            }
        });
    }

    /**
     * Closing through the delete icon finishes the screen without posting any message.
     */
    @OnClick(value = R.id.iv_delete)
    void click(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                finish();
                break;
        }
    }

    @Override
    public BasePresenter loadPresenter() {
        // This screen has no presenter.
        return null;
    }
}
