/*
 * Lists meeting-history entries as editable name fields with a delete icon, writing each edit
 * straight back into the bound bean in datas. Each bind detaches the TextWatcher left on a
 * recycled EditText, which is kept in its tag, then sets the text and attaches a new watcher for
 * the current position. This way setText on a reused view never writes into another row's bean.
 * Delete taps pass the bound position to DeleteItem. A null or empty list shows one DEFAULT row
 * with the empty layout.
 */
package com.belrerel.meeting.adapter.release;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import com.belrerel.meeting.R;
import com.belrerel.meeting.bean.place.MeetingHistoryBean;
import com.belrerel.meeting.config.CM_Adapter;
import com.belrerel.meeting.utils.ScreenUtils;
import com.belrerel.meeting.utils.TextUtil;

import java.util.List;

public class ReleaseHistoryAdapter extends RecyclerView.Adapter<ReleaseHistoryAdapter.ReleaseHistoryHolder> {

    private Context mContext;
    /**
     * The beans here are edited in place by MyTextWatcher, so the caller's list holds the typed
     * names.
     */
    private List<MeetingHistoryBean> datas;

    public void setDatas(List<MeetingHistoryBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ReleaseHistoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view;
        if (viewType == CM_Adapter.DEFAULT) {
            view = View.inflate(mContext, R.layout.cm_empty, null);
        } else {
            view = View.inflate(mContext, R.layout.adapter_rel_history, null);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            // Rows are spaced by ScreenUtils.px(10) at the top; the params are set explicitly
            // because a null-parent inflate keeps none.
            params.topMargin = ScreenUtils.px(10);
            view.setLayoutParams(params);
        }
        return new ReleaseHistoryHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ReleaseHistoryHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType != CM_Adapter.DEFAULT) {
            MeetingHistoryBean bean = datas.get(position);
            // drop the watcher of the previous binding before setting the text
            if (holder.inputContactName.getTag() instanceof MyTextWatcher){
                holder.inputContactName.removeTextChangedListener((MyTextWatcher)holder.inputContactName.getTag());
            }
            // A name that TextUtil.isEmpty rejects is shown as an empty field.
            if (TextUtil.isEmpty(bean.getName())){
                holder.inputContactName.setText("");
            }else {
                holder.inputContactName.setText(bean.getName());
            }

            // The index is fixed at bind time. After an item is removed, rows must be rebound
            // before later taps or edits refer to the right bean.
            holder.deleteContact.setOnClickListener(view -> onClick(view,position));
            // The watcher is attached only after setText, so filling the field does not write back
            // into the bean.
            MyTextWatcher textWatcher = new MyTextWatcher(position);
            holder.inputContactName.addTextChangedListener(textWatcher);
            // Storing the watcher in the tag lets the next bind find and remove it. Otherwise
            // watchers would stack on a reused field and one edit would update several beans.
            holder.inputContactName.setTag(textWatcher);

        }
    }

    /**
     * Forwards the bound position to the DeleteItem callback if one is set. The list itself is not
     * changed here.
     */
    private void onClick(View view, int position) {
        if (deleteItem != null){
            deleteItem.deleteItem(position);
        }
    }

    @Override
    public int getItemCount() {
        // The data size, or 1 for the placeholder when the list is null or empty.
        return datas != null && datas.size() != 0 ? datas.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // DEFAULT only for the single row of an empty list; history rows use the base type.
        if (position == 0 && (datas == null || datas.size() == 0)) {
            return CM_Adapter.DEFAULT;
        } else {
            return super.getItemViewType(position);
        }
    }

    public class ReleaseHistoryHolder extends RecyclerView.ViewHolder {

        private AppCompatImageView deleteContact;
        private AppCompatEditText inputContactName;

        public ReleaseHistoryHolder(View itemView, int viewType) {
            super(itemView);
            // The empty layout has neither view, so both lookups are skipped for DEFAULT holders.
            if (viewType != CM_Adapter.DEFAULT) {
                deleteContact = (AppCompatImageView) itemView.findViewById(R.id.deleteContact);
                inputContactName = (AppCompatEditText) itemView.findViewById(R.id.inputContactName);
            }
        }
    }

    private DeleteItem deleteItem;

    public void setClick(DeleteItem deleteItem) {
        this.deleteItem = deleteItem;
    }

    public interface DeleteItem {
        void deleteItem(int position);
    }

    /**
     * Holds a fixed index into datas and mirrors the field's text into that bean after every
     * change.
     */
    public class MyTextWatcher implements TextWatcher{

        private int position;
        private AppCompatEditText inputContactName;

        public MyTextWatcher(int position){
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Text that TextUtil.isEmpty rejects is stored as "" rather than as the editable's
            // string.
            if (TextUtil.isEmpty(editable.toString())){
                datas.get(position).setName("");
            }else {
                datas.get(position).setName(editable.toString());
            }
        }
    }
}
