/*
 * Binds a ContactInfo list to a RecyclerView, each row a letter header over name, phone and a
 * check box. A header is visible only on the first row whose letters start with the same
 * upper-case character, found by getPositionForSection, which callers can also use to jump to a
 * letter. Checked rows live in a set held by the adapter. A row click flips that membership, ticks
 * the box and reports the position and the new state through CheckInterface.
 */
package com.belrerel.meeting.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.bean.ContactInfo;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Contacts sorted by letter (ContactInfo.getLetters), a letter header over the first of each
 * letter, and a check box per row reported through CheckInterface.
 */
public class SortAdapter extends RecyclerView.Adapter<SortAdapter.Holder> {

    public interface CheckInterface {
        void checkChild(int position, boolean isChecked);
    }

    private final Context context;
    private List<ContactInfo> data;
    /**
     * Membership goes by ContactInfo equals and hashCode. updateList does not clear it, so an
     * equal item in a new list shows as checked.
     */
    private final Set<ContactInfo> checked = new HashSet<>();
    private CheckInterface checkInterface;

    public SortAdapter(Context context, List<ContactInfo> data) {
        this.context = context;
        this.data = data;
    }

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    public void updateList(List<ContactInfo> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /** Position of the first contact whose letter is section, or -1. */
    public int getPositionForSection(char section) {
        // Only the list's character is upper-cased, so section has to be upper-case: letters "b"
        // match 'B', but section 'b' never matches. Rows with null or empty letters are skipped.
        for (int i = 0; i < getItemCount(); i++) {
            String letters = data.get(i).getLetters();
            if (letters != null && letters.length() > 0 && Character.toUpperCase(letters.charAt(0)) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        // RecyclerView needs its own LayoutParams on the item view; MATCH_PARENT makes the row
        // span the list's width.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.item_index_city, row, true);
        inflater.inflate(R.layout.item_city, row, true);
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final ContactInfo info = data.get(position);
        // Null letters are shown as "#".
        String letters = info.getLetters() == null ? "#" : info.getLetters();
        holder.letter.setText(letters);
        // With letters "A", "A", "B" the lookups return 0, 0 and 2, so only rows 0 and 2 show a
        // header. Empty letters look up '#'.
        holder.letter.setVisibility(position == getPositionForSection(letters.isEmpty() ? '#' : letters.charAt(0)) ? View.VISIBLE : View.GONE);
        holder.name.setText(info.getName());
        holder.phone.setText(info.getTelephone());
        // Set on every bind, since a recycled holder keeps the previous item's box state.
        holder.cb.setChecked(checked.contains(info));
        holder.itemView.setOnClickListener(v -> {
            // remove returns true when the item was checked, so isChecked is the new state: false
            // after a removal, true after an add.
            boolean isChecked = !checked.remove(info);
            if (isChecked) {
                checked.add(info);
            }
            holder.cb.setChecked(isChecked);
            if (checkInterface != null) {
                // The position is read at click time because the row may have moved since binding;
                // RecyclerView gives -1 while a data change is still waiting for layout.
                checkInterface.checkChild(holder.getAdapterPosition(), isChecked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView letter;
        final TextView name;
        final TextView phone;
        final CheckBox cb;

        Holder(View itemView) {
            super(itemView);
            letter = itemView.findViewById(R.id.tv_index);
            name = itemView.findViewById(R.id.tv_name);
            phone = itemView.findViewById(R.id.mobile_num);
            cb = itemView.findViewById(R.id.person_check);
            // Not clickable, so a touch on the box falls through to the row, and the row's
            // listener keeps the box and the set in step.
            cb.setClickable(false);
        }
    }
}
