/*
 * Drives a sectioned city picker in which each City in mData is one row, and the first character
 * of its section picks the row type: the current-location cell, a grid of hot cities, a grid of
 * history cities, or a plain city name. The location cell shows the locate state and, depending on
 * it, either selects the located city or restarts locating through InnerListener; the other rows
 * select through InnerListener.dismiss. updateLocateState replaces row 0, and together with
 * refreshLocationItem and scrollToSection it delays redrawing that row until it is visible on the
 * LinearLayoutManager given to setLayoutManager, which has to be set before those calls. Each
 * update method replaces one list and redraws all rows.
 */
package com.belrerel.meeting.adapter.place.detail;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belrerel.meeting.R;
import com.zaaach.citypicker.adapter.GridListAdapter;
import com.zaaach.citypicker.adapter.InnerListener;
import com.zaaach.citypicker.adapter.decoration.DistinctGridListsAdapter;
import com.zaaach.citypicker.adapter.decoration.GridItemDecoration;
import com.zaaach.citypicker.adapter.decoration.GridListsAdapter;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.DistinctCity;
import com.zaaach.citypicker.model.HistoryCity;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.BaseViewHolder> {
    /**
     * Custom view type ids kept apart from the default 0 that super.getItemViewType returns for
     * plain rows.
     */
    private static final int VIEW_TYPE_LOCATION = 10;
    private static final int VIEW_TYPE_HOT = 11;
    private static final int VIEW_TYPE_Location = 12;
    private static final int VIEW_TYPE_DISTINCT = 13;
    private Context mContext;
    private List<City> mData;
    private List<HistoryCity> mLocationData;
    private List<HotCity> mHotData;
    private List<DistinctCity> mDistinctData;
    /**
     * Compared in the bind against 123, 132 and 321, which the bind code's own comments label as
     * locating, located and locating failed.
     */
    private int locateState;
    /**
     * Passed to the hot and history grid adapters; it stays null when the shorter constructor is
     * used.
     */
    String name;
    /**
     * One-shot request to start locating the first time the location cell is bound while the state
     * is 123.
     */
    private boolean autoLocate;
    private LinearLayoutManager mLayoutManager;
    /**
     * Set when updateLocateState gets a new state; it is cleared only once refreshLocationItem
     * redraws row 0.
     */
    private boolean stateChanged;
    private InnerListener mInnerListener;

    public CityAdapter(Context mContext, List<City> mData, List<HistoryCity> mLocationData, List<HotCity> mHotData, List<DistinctCity> mDistinctData, int locateState) {
        this.mData = mData;
        this.mContext = mContext;
        this.mLocationData = mLocationData;
        this.mHotData = mHotData;
        this.mDistinctData = mDistinctData;
        this.locateState = locateState;
    }

    /**
     * Same as the constructor above, but also stores name for the inner grid adapters.
     */
    public CityAdapter(Context mContext, List<City> mData, List<HistoryCity> mLocationData, List<HotCity> mHotData, List<DistinctCity> mDistinctData, int locateState, String name) {
        this.mData = mData;
        this.mContext = mContext;
        this.mLocationData = mLocationData;
        this.mHotData = mHotData;
        this.mDistinctData = mDistinctData;
        this.locateState = locateState;
        this.name = name;
    }


    public void autoLocate(boolean autoLocate) {
        this.autoLocate = autoLocate;
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }

    public void updateData(List<City> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void updateHotData(List<HotCity> data) {
        mHotData = data;
        notifyDataSetChanged();
    }

    public void updateLocationData(List<HistoryCity> data) {
        mLocationData = data;
        notifyDataSetChanged();
    }

    public void updateDistincData(List<DistinctCity> data) {
        mDistinctData = data;
        notifyDataSetChanged();
    }

    /**
     * Assumes mData is non-empty and that row 0 is the location row; replacing it in place keeps
     * the other rows' positions unchanged.
     */
    public void updateLocateState(LocatedCity city, int state) {
        mData.remove(0);
        mData.add(0, city);
        // Compared before overwriting, so 123 to 132 sets the flag and 132 to 132 clears it.
        stateChanged = locateState != state;
        locateState = state;
        refreshLocationItem();
    }

    public void refreshLocationItem() {
        // Redraws only when row 0 is the first visible row; otherwise the flag stays set so a
        // later refresh or scroll to the location section can pick it up.
        if (stateChanged && mLayoutManager.findFirstVisibleItemPosition() == 0) {
            stateChanged = false;
            notifyItemChanged(0);
        }
    }

    /**
     * Matches on the first character only, scrolls the first matching row to the top with no
     * offset, and stops; an unmatched section leaves the list where it is.
     */
    public void scrollToSection(String section) {
        if (mData == null || mData.isEmpty()) return;
        if (TextUtils.isEmpty(section)) return;
        int size = mData.size();
        for (int i = 0; i < size; i++) {
            if (TextUtils.equals(section.substring(0, 1), mData.get(i).getSection().substring(0, 1)) && mLayoutManager != null) {
                mLayoutManager.scrollToPositionWithOffset(i, 0);

                // After jumping to the location section, this waits 1000 ms on a Handler bound to
                // the calling thread's looper and then redraws row 0 if a state change is still
                // pending; it does not clear the flag.
                if (TextUtils.equals(section.substring(0, 1), "定")) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (stateChanged) {
                                notifyItemChanged(0);
                            }
                        }
                    }, 1000);
                }
                break;
            }
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        // Any unrecognised type, including the default 0, gets the plain city-name row.
        switch (viewType) {
            case VIEW_TYPE_LOCATION:
                view = LayoutInflater.from(mContext).inflate(R.layout.cp_list_item_location_layout, parent, false);
                return new LocationViewHolder(view);

            case VIEW_TYPE_HOT:
                view = LayoutInflater.from(mContext).inflate(R.layout.cp_list_item_hot_layout, parent, false);
                return new HotViewHolder(view);

            case VIEW_TYPE_Location:
                view = LayoutInflater.from(mContext).inflate(R.layout.cp_list_item_loca_layout, parent, false);
                return new LocaViewHolder(view);

            default:
                view = LayoutInflater.from(mContext).inflate(R.layout.cp_list_item_default_layout, parent, false);
                return new DefaultViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {

        if (holder instanceof DefaultViewHolder) {
            // Uses the adapter position at bind time, and the listener later receives this
            // captured pos together with the City.
            final int pos = holder.getAdapterPosition();
            final City data = mData.get(pos);
            if (data == null) {
                return;
            }
            ((DefaultViewHolder) holder).name.setText(data.getName());
            ((DefaultViewHolder) holder).name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mInnerListener != null) {
                        mInnerListener.dismiss(pos, data);
                    }
                }
            });
        }

        if (holder instanceof LocationViewHolder) {
            final int pos = holder.getAdapterPosition();
            final City data = mData.get(pos);
            if (data == null) {
                return;
            }
            // For example, a 1080 px screen with 40 px padding, 20 px grid space and a 36 px index
            // bar gives (1080 - 40 - 40 - 36) / 3 = 321 px, one column of the three-column grids
            // below.
            int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
            TypedValue typedValue = new TypedValue();
            mContext.getTheme().resolveAttribute(R.attr.cpGridItemSpace, typedValue, true);
            int gridSpace = mContext.getResources().getDimensionPixelSize(R.dimen.cp_grid_item_space);
            int itemWidth = (screenWidth - mContext.getResources().getDimensionPixelSize(R.dimen.cp_default_padding) - gridSpace * 2
                    - mContext.getResources().getDimensionPixelSize(R.dimen.cp_index_bar_width)) / 3;

            LocationViewHolder viewHolder = (LocationViewHolder) holder;
            ViewGroup.LayoutParams lp = viewHolder.container.getLayoutParams();
            lp.width = itemWidth;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            viewHolder.container.setLayoutParams(lp);

            // Any other state value leaves the text as it was, which on a recycled holder is
            // whatever the last bind set.
            switch (locateState) {
                // locating failed
                case 321:
                    viewHolder.current.setText("全国");
                    break;

                // locating
                case 123:
                    viewHolder.current.setText(R.string.cp_locating);
                    break;

                // located
                case 132:
                    viewHolder.current.setText(data.getName());
                    break;

                default:
                    break;
            }

            viewHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A tap while locating (123) is ignored.
                    if (locateState == 132) {
                        if (mInnerListener != null) {
                            mInnerListener.dismiss(pos, data);
                        }
                    } else if (locateState == 321) {
                        // The state is set before notifyItemChanged so that the rebind of row 0
                        // already shows the locating text.
                        locateState = 123;
                        notifyItemChanged(0);
                        if (mInnerListener != null) {
                            mInnerListener.locate();
                        }
                    }


                }
            });

            // autoLocate is cleared after locate() is called, so later rebinds of the cell do not
            // start locating again.
            if (autoLocate && locateState == 123 && mInnerListener != null) {
                mInnerListener.locate();
                autoLocate = false;
            }
        }

        if (holder instanceof HotViewHolder) {
            final int pos = holder.getAdapterPosition();
            final City data = mData.get(pos);
            if (data == null) {
                return;
            }

            GridListAdapter mhotadapter;

            // A new grid adapter is built on every bind from the current mHotData, so
            // updateHotData shows up on the next redraw.
            mhotadapter = new GridListAdapter(mContext, mHotData, name);
            mhotadapter.setInnerListener(mInnerListener);
            ((HotViewHolder) holder).mRecyclerView.setAdapter(mhotadapter);
        }


        if (holder instanceof LocaViewHolder) {
            final int pos = holder.getAdapterPosition();
            final City data = mData.get(pos);
            if (data == null) {
                return;
            }

            GridListsAdapter mLocationadapter;

            // Built fresh from mLocationData on each bind, in the same way as the hot grid.
            mLocationadapter = new GridListsAdapter(mContext, mLocationData, name);
            mLocationadapter.setInnerListener(mInnerListener);
            ((LocaViewHolder) holder).mRecyclerView.setAdapter(mLocationadapter);
        }


        if (holder instanceof DistincViewHolder) {

            final int pos = holder.getAdapterPosition();
            final City data = mData.get(pos);
            if (data == null) {
                return;
            }

            DistinctGridListsAdapter mDisadapter;

            // Built fresh from mDistinctData on each bind, with no name passed.
            mDisadapter = new DistinctGridListsAdapter(mContext, mDistinctData);
            mDisadapter.setInnerListener(mInnerListener);
            ((DistincViewHolder) holder).mRecyclerView.setAdapter(mDisadapter);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mData == null ?
                0 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each section must be non-empty, because its first character is taken with substring(0,
        // 1).
        if (TextUtils.equals("定", mData.get(position).getSection().substring(0, 1))) {
            return VIEW_TYPE_LOCATION;
        }

        if (TextUtils.equals("热", mData.get(position).getSection().substring(0, 1))) {
            return VIEW_TYPE_HOT;
        }

        if (TextUtils.equals("历", mData.get(position).getSection().substring(0, 1))) {
            return VIEW_TYPE_Location;
        }



        // Every other section gets type 0, which onCreateViewHolder turns into a plain city-name
        // row.
        return super.getItemViewType(position);
    }

    /**
     * Inner grid adapters pick up the listener only when they are created in a bind, so setting it
     * later affects only grids bound afterwards.
     */
    public void setInnerListener(InnerListener listener) {
        this.mInnerListener = listener;
    }

    /**
     * The common base lets onCreateViewHolder return any row type, and onBindViewHolder tells the
     * types apart with instanceof.
     */
    static class BaseViewHolder extends RecyclerView.ViewHolder {
        BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class DefaultViewHolder extends BaseViewHolder {
        TextView name;

        DefaultViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.cp_list_item_name);
        }
    }

    public static class LocationViewHolder extends BaseViewHolder {
        FrameLayout container;
        TextView current;

        LocationViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.cp_list_item_location_layout);
            current = itemView.findViewById(R.id.cp_list_item_location);
        }
    }

    public static class HotViewHolder extends BaseViewHolder {
        RecyclerView mRecyclerView;

        HotViewHolder(View itemView) {
            super(itemView);
            mRecyclerView = (RecyclerView) itemView.findViewById(R.id.cp_hot_list);
            mRecyclerView.setHasFixedSize(true);
            // A three-column grid; the decoration below uses the same column count and the
            // cp_grid_item_space dimension that the location cell width is computed from.
            mRecyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3, GridLayoutManager.VERTICAL, false));
            int space = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.cp_grid_item_space);
            mRecyclerView.addItemDecoration(new GridItemDecoration(3, space));
        }
    }

    public static class LocaViewHolder extends BaseViewHolder {
        RecyclerView mRecyclerView;

        LocaViewHolder(View itemView) {
            super(itemView);
            mRecyclerView = (RecyclerView) itemView.findViewById(R.id.cp_loca_list);
            mRecyclerView.setHasFixedSize(true);
            // Same three-column grid and spacing as the hot list, so the two grids line up.
            mRecyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3, GridLayoutManager.VERTICAL, false));
            int space = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.cp_grid_item_space);
            mRecyclerView.addItemDecoration(new GridItemDecoration(3, space));

        }
    }

    public static class DistincViewHolder extends BaseViewHolder {
        RecyclerView mRecyclerView;

        DistincViewHolder(View itemView) {
            super(itemView);
            mRecyclerView = (RecyclerView) itemView.findViewById(R.id.cp_dis_list);
            mRecyclerView.setHasFixedSize(true);
            // Same three-column grid and spacing as the hot list, so the grids line up.
            mRecyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3, GridLayoutManager.VERTICAL, false));
            int space = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.cp_grid_item_space);
            mRecyclerView.addItemDecoration(new GridItemDecoration(3, space));

        }
    }
}
