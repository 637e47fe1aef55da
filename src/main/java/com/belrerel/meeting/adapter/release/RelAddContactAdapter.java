/*
 * Shows editable contact rows whose name and phone fields write straight back into the
 * PlaceContactsBean list, or a single empty-layout row when there is no data. On each bind, the
 * watcher left on a recycled field (kept in the view's tag) is removed before setText, and only
 * then is a new MyTextWatcher for this position attached and tagged. Without that order, setText
 * would fire the old watcher and copy this row's text into the bean of the row the view last
 * showed. Delete, arrow and address-book taps are routed through setItemClick to the ItemClick
 * given by setClick.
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
import com.belrerel.meeting.bean.place.PlaceContactsBean;
import com.belrerel.meeting.config.CM_Adapter;
import com.belrerel.meeting.utils.ScreenUtils;
import com.belrerel.meeting.utils.TextUtil;

import java.util.List;

/*
 * 场地管理发布新增联系人适配器
 * */
public class RelAddContactAdapter extends RecyclerView.Adapter<RelAddContactAdapter.RelAddContactHolder>{

    /**
     * Filled lazily from the parent in onCreateViewHolder and used only when inflating.
     */
    private Context mContext;
    /**
     * The list is edited in place by MyTextWatcher, so the caller's own list holds the typed name
     * and phone values.
     */
    private List<PlaceContactsBean> datas;
    private ItemClick itemClick;

    public void setDatas(List<PlaceContactsBean> datas){
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RelAddContactHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (mContext == null) mContext = parent.getContext();

        View view;

        if (viewType == CM_Adapter.DEFAULT) view = View.inflate(mContext, R.layout.cm_empty, null);
        else {
            view = View.inflate(mContext, R.layout.adapter_ac_add_contact, null);
            // Rows span the full width with wrap-content height and a ScreenUtils.px(10) gap above
            // each row.
            RecyclerView.LayoutParams pa = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            pa.topMargin = ScreenUtils.px(10);
            view.setLayoutParams(pa);
        }

        return new RelAddContactHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RelAddContactHolder holder, int position) {
        if (getItemViewType(position) != CM_Adapter.DEFAULT){
            PlaceContactsBean bean = datas.get(position);

            // Removing the earlier watcher must come before the setText below, otherwise the new
            // text would be written into the bean of the row this view showed before.
            if (holder.contactName.getTag() instanceof MyTextWatcher) {
                holder.contactName.removeTextChangedListener((MyTextWatcher) holder.contactName.getTag());
            }
            // A name that TextUtil treats as empty is shown as "", so the field is cleared rather
            // than keeping recycled text.
            if (TextUtil.isEmpty(bean.getName())) holder.contactName.setText("");
            else holder.contactName.setText(bean.getName());
            if (holder.contactPhone.getTag() instanceof MyTextWatcher) {
                holder.contactPhone.removeTextChangedListener((MyTextWatcher) holder.contactPhone.getTag());
            }
            if (TextUtil.isEmpty(bean.getPhone())) holder.contactPhone.setText("");
            else holder.contactPhone.setText(bean.getPhone());

            // Type 1 makes the watcher write the name, and type 2 makes it write the phone.
            MyTextWatcher nameTextWatcher = new MyTextWatcher(position, 1);
            holder.contactName.addTextChangedListener(nameTextWatcher);
            // The tag stores this watcher so the next bind of this view can find it and remove it.
            holder.contactName.setTag(nameTextWatcher);

            MyTextWatcher phoneTextWatcher = new MyTextWatcher(position, 2);
            holder.contactPhone.addTextChangedListener(phoneTextWatcher);
            holder.contactPhone.setTag(phoneTextWatcher);

            // All three icons share setItemClick, which tells them apart by view id.
            holder.deleteContact.setOnClickListener(v ->  setItemClick(v, position));

            holder.arrowContact.setOnClickListener(v -> setItemClick(v, position));
            holder.addressBook.setOnClickListener(v -> setItemClick(v, position));
        }
    }

    private void setItemClick(View v, int position) {
        switch (v.getId()){
            case R.id.deleteContact: // 删除此条联系人信息
                if (itemClick != null) itemClick.deleteContact(position);
                break;
            case R.id.arrowContact: // 跳转填写联系人信息
            // The arrow and the address book both lead to addContact for the same row.
            case R.id.addressBook:
                if (itemClick != null) itemClick.addContact(position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list still yields one row, which is the empty layout.
        return (datas==null || datas.size()==0)?1:datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position==0 && datas==null || datas.size()==0) return CM_Adapter.DEFAULT;
        return super.getItemViewType(position);
    }

    public class RelAddContactHolder extends RecyclerView.ViewHolder{
        private AppCompatImageView deleteContact, arrowContact, addressBook;
        private AppCompatEditText contactName, contactPhone;

        public RelAddContactHolder(View itemView, int type) {
            super(itemView);
            if (type != CM_Adapter.DEFAULT){
                deleteContact = (AppCompatImageView) itemView.findViewById(R.id.deleteContact);
                contactName = (AppCompatEditText) itemView.findViewById(R.id.contactName);
                contactPhone = (AppCompatEditText) itemView.findViewById(R.id.contactPhone);
                arrowContact = (AppCompatImageView) itemView.findViewById(R.id.arrowContact);
                addressBook = (AppCompatImageView) itemView.findViewById(R.id.addressBook);
            }
        }
    }

    public interface ItemClick {
        // 删除指定位置联系人
        void deleteContact(int position);

        // 添加联系人
        void addContact(int position);
    }

    public void setClick(ItemClick itemClick){
        this.itemClick = itemClick;
    }

    /**
     * Stores one field's edits into datas at a fixed position, so it must be replaced whenever its
     * view is rebound to another row.
     */
    public class MyTextWatcher implements TextWatcher{

        private int position;
        private int type;

        public MyTextWatcher(int position, int type){
            super();
            this.position = position;
            this.type = type;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Text that TextUtil treats as empty is stored as "" rather than as the raw Editable
            // contents.
            if (TextUtil.isEmpty(s.toString())){
                if(type == 1){
                    // Any type other than 1 writes the phone, so only 1 and 2 are used by
                    // onBindViewHolder.
                    datas.get(position).setName("");
                }else{
                    datas.get(position).setPhone("");
                }
            }else {
                if(type == 1){
                    datas.get(position).setName(s.toString());
                }else{
                    datas.get(position).setPhone(s.toString());
                }

            }
        }
    }
}
