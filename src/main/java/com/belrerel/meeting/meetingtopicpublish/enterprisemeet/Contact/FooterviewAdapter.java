/*
 * Lists joined persons (JoinListBean) given through setData, showing each person's name, mobile
 * number and picture, with the picture loaded through GlideUtil. The holder also looks up a
 * checkbox and a status text, but binding does not set them, so they keep whatever their layout
 * gives them. Until setData is called the list reports zero items.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet.Contact;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.QuickinvateActivity;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.InvateBasedata;
import com.belrerel.meeting.utils.GlideUtil;

import java.util.List;

public class FooterviewAdapter extends RecyclerView.Adapter<FooterviewAdapter.MyviewHolder> {
    private List<InvateBasedata.JoinListBean> joinList;
    private Context context;
    public FooterviewAdapter(QuickinvateActivity context ) {
        this.context = context;
    }

    @NonNull
    @Override
    public FooterviewAdapter.MyviewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with a null root, so the layout parameters of the row's root element are not
        // taken from a parent.
        View inflate = View.inflate(context, R.layout.child, null);
        return new MyviewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull FooterviewAdapter.MyviewHolder holder, int i) {
        holder.textName.setText(joinList.get(i).getPersonName());
        holder.mobile.setText(joinList.get(i).getPersonMobile());
        // The picture for position i is loaded straight into the row's ImageView each time it is
        // bound.
        GlideUtil.load(context,joinList.get(i).getMainPic(),holder.imageView);
    }

    @Override
    public int getItemCount() {
        // Returns zero before setData, so no bind runs while joinList is null.
        return joinList==null?0:joinList.size();
    }

    public class MyviewHolder extends RecyclerView.ViewHolder{
        CheckBox personcheck;
        TextView textName,mobile,personstatus;
        ImageView imageView;
        public MyviewHolder(View view){
            super(view);
            personcheck=view.findViewById(R.id.person_check);
            textName=view.findViewById(R.id.name);
            mobile=view.findViewById(R.id.mobile);
            personstatus=view.findViewById(R.id.person_status);
            imageView=view.findViewById(R.id.image);
        }

    }
    /**
     * Stores the caller's list rather than a copy and redraws every row.
     */
    public void setData(List<InvateBasedata.JoinListBean> joinList){
        this.joinList=joinList;
        notifyDataSetChanged();
    }
}
