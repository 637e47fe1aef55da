// Stand-in for CityPicker (the app's customised fork): a small working replacement written from the app's calls.
package com.zaaach.citypicker.adapter.decoration;

import android.content.Context;

import com.zaaach.citypicker.adapter.GridListAdapter;
import com.zaaach.citypicker.model.DistinctCity;

import java.util.List;

/** The grid of districts. */
public class DistinctGridListsAdapter extends GridListAdapter {
    public DistinctGridListsAdapter(Context context, List<DistinctCity> data) {
        super(context, data, null);
    }
}
