/*
 * RecyclerView adapter listing chosen contacts by name and phone, each row with a delete icon. The
 * list is replaced by setmData or changed by addBean and deleteBean, each followed by a full
 * refresh; a tap on delete reports the row position through OnBtnClickCallBack.
 */
package com.belrerel.meeting.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.bean.ContactBean;

import java.util.ArrayList;
import java.util.List;

public class ChoosenPeopleAdapter extends RecyclerView.Adapter<ChoosenPeopleAdapter.InviteHolder> {
    private Context mContext;
    private List<ContactBean> mData;
    private ChoosenPeopleAdapter.OnBtnClickCallBack callBack;

    public ChoosenPeopleAdapter(Context mContext, OnBtnClickCallBack callBack) {
        this.mContext = mContext;
        this.callBack = callBack;
        // Starting with an empty list lets addBean work before any setmData.
        mData = new ArrayList<>();
    }

    public void setmData(List<ContactBean> mData){
        // The caller's list itself is kept, so addBean and deleteBean change it; after null,
        // getItemCount returns 0 but addBean and deleteBean throw NullPointerException.
        this.mData = mData;
        notifyDataSetChanged();
    }

    public void deleteBean(ContactBean bean){
        // Removes the first element equal to bean by equals.
        mData.remove(bean);
        notifyDataSetChanged();
    }

    public void addBean(ContactBean bean){
        mData.add(bean);
        notifyDataSetChanged();
    }

    @Override
    public ChoosenPeopleAdapter.InviteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_newinvite, null);
        return new InviteHolder(view);
    }

    @Override
    public void onBindViewHolder(ChoosenPeopleAdapter.InviteHolder holder, final int position) {
        if(mData!=null && mData.size() > 0){
            holder.mName.setText(mData.get(position).getName());
            holder.mPhone.setText(mData.get(position).getPhone());
            holder.mDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(callBack != null){
                        callBack.onDeleteClick(position);
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class InviteHolder extends RecyclerView.ViewHolder {
        private TextView mName, mPhone;
        private ImageView mDelete;

        public InviteHolder(View view) {
            super(view);
            mName = (TextView) view.findViewById(R.id.tv_inviter_name);
            mPhone = (TextView) view.findViewById(R.id.tv_inviterphone);
            mDelete = (ImageView) view.findViewById(R.id.img_delete);
        }
    }

    //定义回调接口，处理外部请求逻辑
    public interface OnBtnClickCallBack {
        void onDeleteClick(int position);
    }
}
