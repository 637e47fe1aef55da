/*
 * Shows the contacts picked in a checkmap handed over through setData, capped at the first eight
 * entries in map order. Each row shows the mobile number, a name shortened to four characters and
 * a delete control. Delete clears the entity's select flag and removes its key from that same map
 * instance, so the caller's map changes too. It then calls Deleteselectitem.delete so the owner
 * can respond.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet.Contact;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.PickContactActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ContractRecyclerViewAdapter extends RecyclerView.Adapter<ContractRecyclerViewAdapter.MyviewHolder> {
    private Context context;
    ArrayList<ContactPersonEntity> mvalues;
    private LinkedHashMap<Integer, ContactPersonEntity> checkmap;
    private ArrayList arrayList;
    Deleteselectitem deleteselectitem;
    public void setDeleteselectitem(Deleteselectitem deleteselectitem){
        this.deleteselectitem=deleteselectitem;
    }
    public interface Deleteselectitem{
        void delete();
    }
    /**
     * Only a PickContactActivity can construct this adapter; it is kept as the Context used for
     * inflation.
     */
    public ContractRecyclerViewAdapter(PickContactActivity context) {
        this.context = context;
    }

    @NonNull
    @Override
    public MyviewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = View.inflate(context, R.layout.item_contractecyclerview, null);
        return new MyviewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyviewHolder holder, int i) {
        holder.mobilenum.setText(mvalues.get(i).getMonbilenum());
        // Longer names are cut to four characters, for example "Alexander" is shown as "Alex".
        if(mvalues.get(i).getName().length()>4){
            holder.name.setText(mvalues.get(i).getName().substring(0,4));
        }else{
            holder.name.setText(mvalues.get(i).getName());
        }
        // arrayList is built from keySet, which iterates in the same order as values. Index i
        // therefore gives the map key of the entity shown in row i, and the tag carries that
        // Integer key.
        holder.name.setTag(arrayList.get(i));
        holder.deleteselect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // The flag is cleared before removing the key, because after remove the map no
                 // longer yields the entity.
                 checkmap.get(holder.name.getTag()).setSelect(false);
                 checkmap.remove(holder.name.getTag());
                 // This adapter's own mvalues and arrayList are not changed here; they change only
                 // when setData is called again.
                 deleteselectitem.delete();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mvalues==null?0:mvalues.size();
    }
    /**
     * Copies the map's values and keeps at most the first eight. For example, ten selections show
     * entries 0 to 7 in insertion order. The subList is copied so that mvalues does not depend on
     * listcontract.
     */
    public void setData(LinkedHashMap<Integer, ContactPersonEntity> hashMap){
        ArrayList<ContactPersonEntity> listcontract=new ArrayList(hashMap.values());
        if(listcontract.size()>8){
            List<ContactPersonEntity> subList = listcontract.subList(0, 8);
            mvalues=new ArrayList<>(subList);
        }else {
            mvalues=listcontract;
        }
        // Keeps a reference to the caller's map rather than a copy, which is why deletes here are
        // visible to the caller.
        checkmap=hashMap;
        arrayList=new ArrayList<>(checkmap.keySet());
        notifyDataSetChanged();
    }
    public class MyviewHolder extends RecyclerView.ViewHolder{
        TextView mobilenum,name;
        RelativeLayout deleteselect;
        public MyviewHolder(View itemview){
            super(itemview);
            mobilenum=itemview.findViewById(R.id.ry_mobilenum);
            name=itemview.findViewById(R.id.ry_name);
            deleteselect=itemview.findViewById(R.id.deleteselect);
        }
    }

}
