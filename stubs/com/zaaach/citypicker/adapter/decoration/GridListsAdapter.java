// Stand-in for CityPicker (the app's customised fork): a small working replacement written from the app's calls.
package com.zaaach.citypicker.adapter.decoration;

import android.content.Context;

import com.zaaach.citypicker.adapter.GridListAdapter;
import com.zaaach.citypicker.model.HistoryCity;

import java.util.List;

/** The grid of recently picked cities. */
public class GridListsAdapter extends GridListAdapter {
    public GridListsAdapter(Context context, List<HistoryCity> data, String chosenName) {
        super(context, data, chosenName);
    }
}
