/*
 * Shows a ContactBean list in a ListView, each row a letter header stacked over a contact line
 * with a check box. getView derives the letter from the name through PinyinUtils and shows the
 * header only where the letter changes, so one header per letter needs data sorted by letter. The
 * selection is a list the adapter works on directly: setSelectList hands it in, setCheckChanged
 * toggles entries in it and reports through CheckBoxListener, and getView reads it to tick the
 * boxes.
 */
package com.belrerel.meeting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.bean.ContactBean;
import com.belrerel.meeting.meetingtopicpublish.utils.PinyinUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Contact list with a letter header over the first contact of each letter and a check box per
 * row; the selection is the list given to setSelectList (matched by phone number).
 */
public class ContactAdapter extends BaseAdapter {

    public interface CheckBoxListener {
        /**
         * Called after each toggle with the bean's position in data, or -1 when the bean is not in
         * data.
         */
        void isChcket(int position);
    }

    private final Context context;
    private List<ContactBean> data;
    /**
     * Entries are matched by identity or by an equal non-null phone, never by equals.
     */
    private List<ContactBean> selectList = new ArrayList<>();
    private final CheckBoxListener listener;

    public ContactAdapter(Context context, List<ContactBean> data, CheckBoxListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    /**
     * Replaces the list without notifyDataSetChanged, so the caller has to notify before the
     * ListView redraws with it.
     */
    public void reSetAdapter(List<ContactBean> data) {
        this.data = data;
    }

    public void setSelectList(List<ContactBean> selectList) {
        // The given list itself is kept, so later toggles add to and remove from the caller's
        // list; a null list reads as nothing selected.
        this.selectList = selectList;
        notifyDataSetChanged();
    }

    public boolean getCheckBoxState(ContactBean bean) {
        return indexIn(selectList, bean) != -1;
    }

    /** Adds bean to the selection, or removes it when it is selected. */
    public void setCheckChanged(ContactBean bean) {
        // Matching is by phone, so with selection [A] and a different bean B having A's phone,
        // indexIn returns 0 and toggling B removes A.
        int i = indexIn(selectList, bean);
        if (i != -1) {
            selectList.remove(i);
        } else {
            selectList.add(bean);
        }
        notifyDataSetChanged();
        if (listener != null) {
            // Runs after notifyDataSetChanged, so the listener sees the selection already changed.
            listener.isChcket(indexIn(data, bean));
        }
    }

    /** Position of the first contact under letter, or -1. */
    public int getLetterPosition(String letter) {
        // Scans from the top with equalsIgnoreCase, so "b" finds the "B" group; a letter no
        // contact has gives -1.
        for (int i = 0; i < getCount(); i++) {
            if (letterOf(data.get(i)).equalsIgnoreCase(letter)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Both layouts are inflated into one vertical LinearLayout, so a header and its
            // contact line form a single row that is recycled together.
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            LayoutInflater inflater = LayoutInflater.from(context);
            inflater.inflate(R.layout.item_index_city, row, true);
            inflater.inflate(R.layout.item_city, row, true);
            holder = new ViewHolder();
            holder.letter = row.findViewById(R.id.tv_index);
            holder.name = row.findViewById(R.id.tv_name);
            holder.phone = row.findViewById(R.id.mobile_num);
            holder.cb = row.findViewById(R.id.person_check);
            // the row click (ListView item click) toggles the selection
            holder.cb.setClickable(false);
            // A focusable child in a ListView row keeps the row from getting item clicks, so the
            // box is neither clickable nor focusable and only mirrors the selection.
            holder.cb.setFocusable(false);
            row.setTag(holder);
            convertView = row;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ContactBean bean = data.get(position);
        holder.contactBeans = data;
        String letter = letterOf(bean);
        holder.letter.setText(letter);
        // A header shows at position 0 and wherever the letter differs from the row above; letters
        // A, A, B show headers on rows 0 and 2 only.
        holder.letter.setVisibility(position == 0 || !letter.equals(letterOf(data.get(position - 1))) ? View.VISIBLE : View.GONE);
        holder.name.setText(bean.getName());
        holder.phone.setText(bean.getPhone());
        // Set on every bind, because a recycled row still carries the previous contact's checked
        // state.
        holder.cb.setChecked(getCheckBoxState(bean));
        return convertView;
    }

    private static String letterOf(ContactBean bean) {
        String spell = PinyinUtils.getFirstSpell(bean.getName()).toUpperCase();
        // A spell "zs" becomes "ZS" and gives "Z"; a spell "3d" or an empty one gives "#".
        return spell.length() > 0 && spell.charAt(0) >= 'A' && spell.charAt(0) <= 'Z' ? spell.substring(0, 1) : "#";
    }

    private static int indexIn(List<ContactBean> list, ContactBean bean) {
        for (int i = 0; list != null && i < list.size(); i++) {
            // Identity is tried first, then phone equality; a bean with a null phone matches only
            // itself.
            if (list.get(i) == bean || (bean.getPhone() != null && bean.getPhone().equals(list.get(i).getPhone()))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * cb and contactBeans are public for code that reaches the holder through the row's tag.
     */
    public static class ViewHolder {
        public CheckBox cb;
        public List<ContactBean> contactBeans;
        TextView letter;
        TextView name;
        TextView phone;
    }
}
