/*
 * Supplies items and row views to an IndexableLayout, which registers itself as a DataObserver.
 * setDatas stores the list and callback and fires onInited. That makes the layout rebuild its
 * grouped rows and pass the content rows to the callback. notifyDataSetChanged fires onChanged
 * instead, which only rebinds the existing rows without regrouping.
 */
package com.belrerel.meeting.meetingtopicpublish.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.Contact.ContactPersonEntity;
import com.belrerel.meeting.meetingtopicpublish.indexablerv.database.DataObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Items of an IndexableLayout: the layout groups them under letter titles (by the pinyin of
 * their name) and asks this adapter for the title and content views.
 */
public abstract class IndexableAdapter<T> {

    public interface IndexCallback<T> {
        void onFinished(List<EntityWrapper<T>> datas);
    }

    private final List<DataObserver> observers = new ArrayList<>();
    List<T> datas = new ArrayList<>();
    IndexCallback<T> callback;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity, int position);

    /** Sets the items; callback gets the grouped rows once the layout has indexed them. */
    public void setDatas(List<T> datas, IndexCallback<T> callback) {
        // The list is kept by reference; adding items to it is picked up only after another
        // setDatas, because notifyDataSetChanged does not regroup.
        this.datas = datas;
        this.callback = callback;
        // Iterates over a copy, so an observer can unregister during its callback without causing
        // a ConcurrentModificationException.
        for (DataObserver o : new ArrayList<>(observers)) {
            o.onInited();
        }
    }

    /** Redraws the rows (the items themselves changed, not the list). */
    public void notifyDataSetChanged() {
        for (DataObserver o : new ArrayList<>(observers)) {
            o.onChanged();
        }
    }

    void registerDataSetObserver(DataObserver observer) {
        observers.add(observer);
    }

    void unregisterDataSetObserver(DataObserver observer) {
        observers.remove(observer);
    }

    /** The text an item is indexed by. */
    String indexName(T item) {
        // An item that is not a ContactPersonEntity is indexed by its toString, and a null item
        // becomes the text "null".
        return item instanceof ContactPersonEntity ? ((ContactPersonEntity) item).getName() : String.valueOf(item);
    }
}
