/*
 * Shows an indexed contact list with section titles and one row per ContactPersonEntity, and lets
 * the user pick contacts. A contact whose mobile number is in the server list passed to setdata is
 * marked as already added: its row is disabled, its letter badge is cleared, its server picture is
 * loaded with Glide and it gets the added-style check background. Tapping a row toggles its
 * selection, which is stored both on the entity and in checkmap under the entity's position. After
 * each toggle, and on every content bind, the selected entities are copied into values and handed
 * with checkmap to the registered datafilterLister.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet.Contact;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belrerel.meeting.R;
import com.belrerel.meeting.bean.enterprisebean.ContectPersonBean;
import com.belrerel.meeting.meetingtopicpublish.indexablerv.IndexableAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ContactsAdapter extends IndexableAdapter<ContactPersonEntity> implements CompoundButton.OnCheckedChangeListener {
    private LayoutInflater mInflater;
    List<ContectPersonBean> mservercontarctlist;
    /**
     * Keyed by entity.getPosition(). Insertion order is kept, so values lists selections in the
     * order they were tapped, and a repeated key replaces the earlier entity.
     */
    public LinkedHashMap<Integer, ContactPersonEntity> checkmap=new LinkedHashMap();
    private String TAG="ContactsAdapter";
    /**
     * Mobile numbers from the server list. setdata only appends here, so a second call adds its
     * numbers to those already present.
     */
    List<String> mobilenumlist=new ArrayList<>();
    /**
     * Maps a server mobile number to its main picture. A later entry for the same number
     * overwrites the earlier one.
     */
    Map<Object,Object> imagemap=new HashMap<>();
    Context mcontext;
    private ArrayList<ContactPersonEntity> values;
    /**
     * Receives the current selection. It is called on every bind, so it must be set through
     * SetdatafilterLister before the list binds rows.
     */
    datafilterLister DatafilterLister;
    public interface datafilterLister{
        void filterdata( ArrayList<ContactPersonEntity> values, LinkedHashMap<Integer, ContactPersonEntity> checkmap);

    }
    public ContactsAdapter(Context mcontext) {
        this.mcontext = mcontext;
        mInflater = LayoutInflater.from(mcontext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_index_city, parent, false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_city, parent, false);
        return new ContentVH(view);
    }


    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        IndexVH indexvh = (IndexVH) holder;
        indexvh.tvindex.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(final RecyclerView.ViewHolder holder, final ContactPersonEntity entity, int position) {
        int adapterPosition = holder.getAdapterPosition();
        final ContentVH vh = (ContentVH) holder;
        vh.name.setText(entity.getName());
        vh.mobile.setText(entity.getMonbilenum());
        // The badge shows the first character of the name, for example "Li" gives "L". An empty
        // name leaves the badge text as the view already had it.
        if(entity.getName().length()>0){
            vh.textname.setText(entity.getName().substring(0,1));

        }
        if(mobilenumlist.contains(entity.getMonbilenum())){//判断手机号是否在集合中
            // The flag is stored on the entity, so the row is still treated as having a server
            // picture on later binds.
            entity.setHasheaderformserver(true);
            // A disabled item view does not deliver clicks, so a contact that is already added
            // cannot be toggled by tapping.
            holder.itemView.setEnabled(false);
            vh.textname.setText("");
            // A null picture from the server for this number is passed to Glide as a null model.
            Glide.with(mcontext).load(headerUrl(entity.getMonbilenum())).into(vh.headerimg);
            vh.checkBox.setBackground(mcontext.getResources().getDrawable(R.drawable.check_hasadd));
        }else{
            // Rows are recycled, so both states set the enabled flag and the check background
            // explicitly.
            holder.itemView.setEnabled(true);
            vh.checkBox.setBackground(null);
            vh.checkBox.setBackground(mcontext.getResources().getDrawable(R.drawable.personcheck_select));

        }
        // Covers the number just matched above and any entity flagged on an earlier bind.
        if (entity.isHasheaderformserver()){
            vh.textname.setText("");
            Glide.with(mcontext).load(headerUrl(entity.getMonbilenum())).into(vh.headerimg);
        }else {
            // Clearing the Glide request stops a recycled view from later showing a picture that
            // belongs to another row. The plain colour fills the avatar instead.
            Glide.with(mcontext).clear(vh.headerimg);
            vh.headerimg.setImageResource(R.color.color_EEC3B0);

        }
        // The checkbox is reset from the entity on every bind, because a recycled holder keeps its
        // last checked state.
        if(entity.isSelect()){
            vh.checkBox.setChecked(true);
        }else {
            vh.checkBox.setChecked(false);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles based on what the checkbox currently shows. Selecting puts the entity
                // into checkmap, and deselecting removes its key only if present.
                if(!vh.checkBox.isChecked()){
                    vh.checkBox.setChecked(true);
                    checkmap.put(entity.getPosition(),entity);
                    entity.setSelect(true);
                }else {
                    vh.checkBox.setChecked(false);
                    if(checkmap.containsKey(entity.getPosition())){
                        checkmap.remove(entity.getPosition());
                    }
                    entity.setSelect(false);
                }
                // A fresh list is built each time, so a list handed out earlier is not changed by
                // later taps.
                values = new ArrayList<>(checkmap.values());
                DatafilterLister.filterdata(values,checkmap);

            }
        });
        values = new ArrayList<>(checkmap.values());
        DatafilterLister.filterdata(values,checkmap);

    }

    /**
     * Returns null when the number has no entry or its picture is null. Otherwise it returns the
     * picture's toString, which Glide receives as the load model.
     */
    private String headerUrl(Object mobilenum){
        Object pic = imagemap.get(mobilenum);
        return pic == null ? null : pic.toString();
    }

    public void SetdatafilterLister(datafilterLister lister){
        this.DatafilterLister=lister;
    }
    private class IndexVH extends RecyclerView.ViewHolder {
        TextView tvindex;
        public IndexVH(View itemView) {
            super(itemView);
            tvindex = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

    private class ContentVH extends RecyclerView.ViewHolder {
        TextView name;
        TextView mobile,textname;
        ImageView headerimg;
        CheckBox checkBox;
        public ContentVH(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            textname = (TextView) itemView.findViewById(R.id.textname);
            mobile = (TextView) itemView.findViewById(R.id.mobile_num);
            headerimg = (ImageView) itemView.findViewById(R.id.imageview);
            checkBox = (CheckBox) itemView.findViewById(R.id.person_check);
        }
    }
    /**
     * Stores the server contact list, records each person's mobile number and picture, then
     * rebinds every row so the already-added marks are applied.
     */
    public void setdata(List<ContectPersonBean> mservercontarctlist){
            this.mservercontarctlist=mservercontarctlist;
        for (ContectPersonBean person :this.mservercontarctlist){
            mobilenumlist.add(person.getPersonMobile());
            imagemap.put(person.getPersonMobile(),person.getMainPic());
        }
        notifyDataSetChanged();


    }

    /**
     * Does nothing here; selection changes are handled by the row click listener instead.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }
}
