/*
 * Stacks a RecyclerView, a centred letter overlay and a SideBar inside a FrameLayout. setAdapter
 * registers an observer on the IndexableAdapter and wraps that adapter in a RecyclerView adapter
 * that reads the flat rows list. buildRows fills rows by turning each item's name into upper-case
 * pinyin, sorting, and inserting a TYPE_TITLE row before each new letter. SideBar touches call
 * jumpTo, which scrolls to the matching title row. setCompareMode takes effect only at the next
 * rebuild.
 */
package com.belrerel.meeting.meetingtopicpublish.indexablerv;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belrerel.meeting.meetingtopicpublish.indexablerv.database.DataObserver;
import com.belrerel.meeting.meetingtopicpublish.utils.PinyinUtils;
import com.belrerel.meeting.meetingtopicpublish.utils.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * List grouped under A-Z / # titles with a letter bar on the right; touching the bar jumps to the
 * letter (and shows it in the middle after setOverlayStyle_Center).
 */
public class IndexableLayout extends FrameLayout {
    /** Sort by first letter only, keeping the given order inside a letter. */
    public static final int MODE_FAST = 0;
    /** Sort by the whole pinyin. */
    public static final int MODE_ALL_LETTERS = 1;

    private final RecyclerView recyclerView;
    private final TextView overlay;
    /**
     * Flat rows in display order; the inner adapter's positions index straight into this list, and
     * buildRows refills it in place.
     */
    private final List<EntityWrapper> rows = new ArrayList<>();
    private IndexableAdapter adapter;
    /**
     * Read only by the sort in buildRows, so changing it does not re-sort rows that already exist.
     */
    private int compareMode = MODE_FAST;
    private boolean showOverlay;

    private final DataObserver observer = new DataObserver() {
        @Override
        public void onChanged() {
            // Rebinds the rows without regrouping them, so an item whose name changed keeps its
            // old letter until setDatas runs again.
            if (recyclerView.getAdapter() != null) {
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        }

        @Override
        public void onInited() {
            buildRows();
        }
    };

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        float density = getResources().getDisplayMetrics().density;
        overlay = new TextView(context);
        overlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        overlay.setTextColor(Color.WHITE);
        overlay.setGravity(Gravity.CENTER);
        overlay.setBackgroundColor(0x99000000);
        overlay.setVisibility(GONE);
        // A 72 dp square in the centre, with dp converted through the display density: at density
        // 3.0 that is 216 pixels.
        addView(overlay, new LayoutParams((int) (72 * density), (int) (72 * density), Gravity.CENTER));

        SideBar bar = new SideBar(context) {
            @Override
            protected void onTouchUp() {
                // Hides the overlay whenever the finger lifts, whether or not the overlay was
                // shown.
                overlay.setVisibility(GONE);
            }
        };
        bar.setOnTouchingLetterChangedListener(this::jumpTo);
        // The bar is 24 dp wide and full height, placed over the list at the end edge.
        addView(bar, new LayoutParams((int) (24 * density), LayoutParams.MATCH_PARENT, Gravity.END));
    }

    /**
     * jumpTo puts the title at the top only with a LinearLayoutManager; other managers fall back
     * to scrollToPosition, which only makes the row visible.
     */
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setCompareMode(int mode) {
        compareMode = mode;
    }

    public void setOverlayStyle_Center() {
        showOverlay = true;
    }

    public <T> void setAdapter(final IndexableAdapter<T> adapter) {
        // Detaches from the old adapter so its later setDatas calls no longer rebuild this layout.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemViewType(int position) {
                // The row's type, TYPE_TITLE or TYPE_CONTENT, decides which adapter factory
                // onCreateViewHolder calls.
                return rows.get(position).getItemType();
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return viewType == EntityWrapper.TYPE_TITLE ? adapter.onCreateTitleViewHolder(parent) : adapter.onCreateContentViewHolder(parent);
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                EntityWrapper<T> row = rows.get(position);
                if (row.getItemType() == EntityWrapper.TYPE_TITLE) {
                    adapter.onBindTitleViewHolder(holder, row.getIndex());
                } else {
                    // position is the row index, which counts title rows too, not the item's index
                    // in datas.
                    adapter.onBindContentViewHolder(holder, row.getData(), position);
                }
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        });
        // Builds rows right away from whatever datas the adapter already holds, so setAdapter
        // works whether it is called before or after setDatas.
        buildRows();
    }

    @SuppressWarnings("unchecked")
    private void buildRows() {
        // Cleared in place, because the inner adapter reads this same list object.
        rows.clear();
        List<Object[]> keyed = new ArrayList<>();
        for (Object item : adapter.datas) {
            String pinyin = PinyinUtils.getPingYin(adapter.indexName(item)).toUpperCase();
            // The letter is the first character only if it lies between A and Z; an empty pinyin,
            // or one starting with a digit or symbol, is grouped under "#".
            String letter = pinyin.length() > 0 && pinyin.charAt(0) >= 'A' && pinyin.charAt(0) <= 'Z' ? pinyin.substring(0, 1) : "#";
            keyed.add(new Object[]{letter, pinyin, item});
        }
        // Sorts by letter with "#" last. In MODE_FAST a tie returns 0, and Collections.sort, being
        // stable, keeps the datas order within a letter. In MODE_ALL_LETTERS a tie falls back to
        // comparing the whole pinyin.
        Collections.sort(keyed, (a, b) -> {
            int c = order((String) a[0]) - order((String) b[0]);
            return c != 0 || compareMode == MODE_FAST ? c : ((String) a[1]).compareTo((String) b[1]);
        });
        String current = null;
        List<EntityWrapper> contents = new ArrayList<>();
        for (Object[] k : keyed) {
            // keyed is sorted by letter, so each letter forms one contiguous run and gets exactly
            // one title: letters A, A, B give the rows title A, A, A, title B, B.
            if (!k[0].equals(current)) {
                current = (String) k[0];
                EntityWrapper title = new EntityWrapper();
                title.setIndex(current);
                title.setItemType(EntityWrapper.TYPE_TITLE);
                rows.add(title);
            }
            EntityWrapper content = new EntityWrapper();
            content.setIndex(current);
            content.setItemType(EntityWrapper.TYPE_CONTENT);
            content.setData(k[2]);
            rows.add(content);
            // contents holds only the content rows, in display order, to hand to the callback.
            contents.add(content);
        }
        // The list is redrawn after every rebuild, including one that leaves no rows.
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        // The callback runs on every rebuild, including the one setAdapter triggers, so it fires
        // per rebuild, not once per setDatas.
        if (adapter.callback != null) {
            adapter.callback.onFinished(contents);
        }
    }

    private static int order(String letter) {
        // "#" ranks as 'Z' + 1 so it sorts after every letter, while letters rank by their char
        // code ('A' is 65).
        return "#".equals(letter) ? 'Z' + 1 : letter.charAt(0);
    }

    private void jumpTo(String letter) {
        // The overlay appears only after setOverlayStyle_Center, and the SideBar's touch-up hides
        // it again.
        if (showOverlay) {
            overlay.setText(letter);
            overlay.setVisibility(VISIBLE);
        }
        // Finds the title row for the letter; a letter with no items matches nothing and the list
        // stays where it is, though the overlay still shows the letter.
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getItemType() == EntityWrapper.TYPE_TITLE && letter.equals(rows.get(i).getIndex())) {
                RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                if (lm instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) lm).scrollToPositionWithOffset(i, 0);
                } else {
                    // Without LinearLayoutManager's offset variant, the title only becomes visible
                    // and is not pinned to the top.
                    recyclerView.scrollToPosition(i);
                }
                return;
            }
        }
    }
}
