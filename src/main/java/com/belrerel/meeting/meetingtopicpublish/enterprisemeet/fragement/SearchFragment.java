/*
 * Shows a searchable, multi-select contact list and reports the user's picks back to the host.
 * onCreateView must run first to find the views; bindDatas wraps the full list in SearchAdapter,
 * and bindQueryText supplies the query, the caller's selection map, the server contacts, the count
 * label and the listener, in either order, since a query that arrives before the data is parked in
 * mQueryText. The adapter filters a copy of the full list while selection flags live on the full
 * list, so they survive re-filtering. Each row click updates mobilelist, checkmap and the entity
 * flag, then the label and the listener.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet.fragement;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belrerel.meeting.R;
import com.belrerel.meeting.bean.enterprisebean.ContectPersonBean;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.Contact.ContactPersonEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SearchFragment extends Fragment {
    /**
     * The caller's map, held by reference and edited in place on every click; keys are each
     * entity's index in mDatas, not its row in the filtered list.
     */
    LinkedHashMap<Integer, ContactPersonEntity> checkmap;
    private TextView mTvNoResult;
    private RecyclerView mRecyclerView;
    private SearchAdapter mAdapter;
    private List<ContactPersonEntity> mDatas;
    private String mQueryText;
    private TextView numPersonselected;
    //用户选择的集合
    ArrayList<String> mobilelist = new ArrayList<>();
    searchviewlistern msearchviewlistern;//接口函数执行者
    private String TAG = "SearchFragment";
    //服务器联系人
    List<ContectPersonBean> servercontractlist;
    /**
     * Numbers of server-side contacts; bindQueryText only appends, so repeated calls can add the
     * same number twice, which the contains() test in onBindViewHolder tolerates.
     */
    List<String> mobilenumlist = new ArrayList<>();
    /**
     * Maps a server contact's phone number to its picture, which may be null; onBindViewHolder
     * loads it through picFor.
     */
    Map<Object, Object> imagemap = new HashMap<>();

    /**
     * Turns the stored picture value into a String for Glide: null when the number is absent or
     * maps to null, otherwise the value's toString().
     */
    private String picFor(Object mobile) {
        Object pic = imagemap.get(mobile);
        return pic == null ? null : pic.toString();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search_city, container, false);
        mTvNoResult = (TextView) rootView.findViewById(R.id.tv_no_result);
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recy);

        return rootView;
    }

    private class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.VH> implements Filterable {
        private List<ContactPersonEntity> items = new ArrayList<>();

        /**
         * Copies mDatas into items so that filtering only swaps items and never removes entries
         * from the full list; mDatas must be set before construction.
         */
        public SearchAdapter() {
            items.clear();
            items.addAll(mDatas);

        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            return new VH(inflater.inflate(R.layout.item_searchview, parent, false));
        }


        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Rows are recycled, so each branch below resets state a previous contact may have left:
         * the enabled flag, checkbox background, header image and checked state.
         */
        @Override
        public void onBindViewHolder(final VH holder, final int position) {
            holder.tvName.setText(items.get(position).getName());
            holder.mobile.setText(items.get(position).getMonbilenum());
            if (items.get(position).getName().length() > 0) {//取姓名第一个字符
                holder.textname.setText(items.get(position).getName().substring(0, 1));
            }
            //设置服务器上已经拥有的联系人
            if (mobilenumlist.contains(items.get(position).getMonbilenum())) {
                //当前联系人在已有的集合中
                items.get(position).setHasheaderformserver(true);

                // A disabled, clickable view still consumes touches but does not fire its click
                // listener, so contacts already on the server cannot be toggled.
                holder.itemView.setEnabled(false);

                holder.textname.setText("");
                // A missing or null picture in imagemap is passed to Glide as null.
                Glide.with(getActivity()).load(picFor(items.get(position).getMonbilenum())).into(holder.headerimg);

                holder.checkBox.setBackground(getActivity().getResources().getDrawable(R.drawable.check_hasadd));

            } else {
                holder.itemView.setEnabled(true);
                holder.checkBox.setBackground(null);
                holder.checkBox.setBackground(getActivity().getResources().getDrawable(R.drawable.personcheck_select));

            }
            // The flag was set on the entity itself, so it persists across rebinds and filters;
            // because mobilenumlist only grows, any row flagged above also takes this branch.
            if (items.get(position).isHasheaderformserver() == true) {
                //已经拥有的联系人清空姓名文字并加载服务器头像
                holder.textname.setText("");

                Glide.with(getActivity()).load(picFor(items.get(position).getMonbilenum())).into(holder.headerimg);

            } else {
                // Clearing cancels any pending Glide load into this recycled view, so a late image
                // cannot overwrite the placeholder colour.
                Glide.with(getActivity()).clear(holder.headerimg);
                holder.headerimg.setImageResource(R.color.color_EEC3B0);//设置默认头像
            }

            // getPosition() indexes the full mDatas list, so the checked state comes from the
            // unfiltered entity; a contact at mDatas index 7 shown in row 0 still reads
            // mDatas.get(7).
            if (mDatas.get(items.get(position).getPosition()).isSelect() == true) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击切换选中和取消选中状态
                    Log.i(TAG, "onClick: " + items.get(position).getPosition());

                    if (!holder.checkBox.isChecked()) {
                        holder.checkBox.setChecked(true);

                        // The contains() check keeps each number in mobilelist at most once, so
                        // the count shown below is the number of distinct numbers.
                        if (!mobilelist.contains(items.get(position).getMonbilenum())) {
                            mobilelist.add(items.get(position).getMonbilenum());
                        }
                        checkmap.put(items.get(position).getPosition(), items.get(position));

                        mDatas.get(items.get(position).getPosition()).setSelect(true);
                        Log.i(TAG, "checkmap4: " + checkmap);


                    } else {
                        holder.checkBox.setChecked(false);
                        if (mobilelist.contains(items.get(position).getMonbilenum())) {
                            // Passing a String selects the remove(Object) overload, deleting the
                            // first equal number rather than an index.
                            mobilelist.remove(items.get(position).getMonbilenum());
                        }
                        Log.i(TAG, "checkmap1: " + checkmap.size());
                        checkmap.remove(items.get(position).getPosition());

                        Log.i(TAG, "checkmap2: " + checkmap.size());
                        Log.i(TAG, "checkmap3: " + checkmap);
                        //选中状态改变
                        mDatas.get(items.get(position).getPosition()).setSelect(false);


                    }

                    //获取到当前选中的状态
                    numPersonselected.setText("已选" + mobilelist.size() + "人");

                    // Passes the fragment's own list and the caller's map, not copies, so the
                    // listener holds live objects that later clicks keep changing.
                    msearchviewlistern.select(mobilelist, checkmap);

                }
            });


        }

        @Override
        public Filter getFilter() {
            return new Filter() {//只要是一个过滤器的子类必须同时要去实现两个方法

                @Override//这一个方法的目的是从一个字符串当中来寻找指定的数据，而且这个数据存在于数据源当中
                protected FilterResults performFiltering(CharSequence constraint) {
                    // Runs on a worker thread, so it only reads mDatas and builds a new list;
                    // items is swapped later in publishResults on the UI thread.
                    List<ContactPersonEntity> tmp = new ArrayList<ContactPersonEntity>();
                    for (ContactPersonEntity info : mDatas) {
                        // Matches when the pinyin starts with the query or the name or number
                        // contains it; the test is case-sensitive, so a lower-cased "zh" matches
                        // pinyin "zhang" but not "Zhang", and an empty query matches every
                        // contact.
                        if (info.getPinyin().startsWith(constraint.toString()) || info.getName().contains(constraint) || info.getMonbilenum().contains(constraint)) {
                            tmp.add(info);
                        }
                    }

                    FilterResults rs = new FilterResults();
                    rs.count = tmp.size();
                    rs.values = tmp;
                    return rs;
                }

                @Override//前面的方法将满足条件的联系人都放在结果里面，这个方法用过滤结果替换显示的数据
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    ArrayList<ContactPersonEntity> filterArrayList = (ArrayList) results.values;
                    items.clear();
                    items.addAll(filterArrayList);
                    if (results.count == 0) {
                        mTvNoResult.setVisibility(View.VISIBLE);
                    } else {
                        mTvNoResult.setVisibility(View.INVISIBLE);
                    }
                    notifyDataSetChanged();
                }
            };
        }

        class VH extends RecyclerView.ViewHolder {
            private TextView tvName;//联系人姓名
            private TextView textname;//取姓名第一个字
            private TextView mobile;//联系人号码
            private ImageView headerimg;//联系人头像
            private CheckBox checkBox;//选择状态

            public VH(View itemView) {
                super(itemView);
                tvName = (TextView) itemView.findViewById(R.id.tv_name);
                textname = (TextView) itemView.findViewById(R.id.textname);
                mobile = (TextView) itemView.findViewById(R.id.mobile_num);

                headerimg = (ImageView) itemView.findViewById(R.id.imageview);
                checkBox = (CheckBox) itemView.findViewById(R.id.person_check);


            }
        }

    }


    /**
     * Requires onCreateView to have run, as it uses mRecyclerView; a new adapter is built on each
     * call, so the list restarts from the full data before any parked query is applied.
     */
    public void bindDatas(List<ContactPersonEntity> datas) {
        mDatas = datas;
        mAdapter = new SearchAdapter();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));//设置布局管理器
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);//设置Adapter

        if (mQueryText != null) {
            mAdapter.getFilter().filter(mQueryText);//搜索的字体要转换成小写字体
        }
    }

    /**
     * queryText must be non-null while mDatas is still null, because it is lower-cased there
     * unconditionally; this must also run before any row is clicked, as it supplies checkmap, the
     * count label and the listener.
     */
    public void bindQueryText(final String queryText, LinkedHashMap<Integer, ContactPersonEntity> checkmap, List<ContectPersonBean> servercontractlist, TextView numPersonselected, searchviewlistern msearchviewlistern) {
        //选择的
        this.checkmap = checkmap;
        ArrayList<ContactPersonEntity> checkpersonlist = new ArrayList<>(checkmap.values());

        this.numPersonselected = numPersonselected;
        this.msearchviewlistern = msearchviewlistern;
        this.servercontractlist = servercontractlist;
        // Rebuilds mobilelist from the caller's map so it matches the selection made elsewhere;
        // three entries in checkmap give three numbers.
        mobilelist.clear();
        if (checkpersonlist != null) {
            for (int i = 0; i < checkpersonlist.size(); i++) {
                mobilelist.add(checkpersonlist.get(i).getMonbilenum());

            }

        }
        // An empty query parked here is "", which later matches every contact when bindDatas
        // filters with it.
        if (mDatas == null) {
            mQueryText = queryText.toLowerCase();//搜索的字体要转换成小写字体
        } else if (!TextUtils.isEmpty(queryText)) {
            // With data present, an empty query skips filtering, so the list keeps its previous
            // filtered contents.
            mAdapter.getFilter().filter(queryText.toLowerCase());
        }

        if (servercontractlist != null) {
            for (ContectPersonBean bean : servercontractlist) {
                mobilenumlist.add(bean.getPersonMobile());
                imagemap.put(bean.getPersonMobile(), bean.getMainPic());
            }
        }

    }

    public interface searchviewlistern {
        public void select(ArrayList<String> mobilelist, LinkedHashMap<Integer, ContactPersonEntity> checkmap);
    }
}
