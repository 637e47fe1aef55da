/*
 * Opens a full-screen dialog holding a pager with one MainDialogFragment per followed person,
 * keyed by that person's id. newInstance stores a copy of the list and the start index in the
 * arguments. onCreateView reads both back, builds one page per entry in list order, and jumps to
 * the index. The pager is created in code, so the dialog needs no layout file.
 */
package com.belrerel.meeting.widgets;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.belrerel.meeting.bean.MyFollow;
import com.belrerel.meeting.main.fragments.MainDialogFragment;
import com.belrerel.meeting.utils.MyPagerAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen dialog paging through the followed people's feeds (one MainDialogFragment each),
 * opened at the tapped person.
 */
public class ViewpagerDialog extends DialogFragment {

    public static ViewpagerDialog newInstance(int position, List<MyFollow> follows) {
        ViewpagerDialog dialog = new ViewpagerDialog();
        Bundle args = new Bundle();
        args.putInt("position", position);
        // Copying into an ArrayList gives a Serializable container. Later changes to the caller's
        // list therefore do not reach the dialog.
        args.putSerializable("follows", (Serializable) new ArrayList<>(follows));
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        List<MyFollow> follows = (List<MyFollow>) getArguments().getSerializable("follows");
        List<Fragment> pages = new ArrayList<>();
        for (MyFollow follow : follows) {
            pages.add(MainDialogFragment.getInstance(follow.getId()));
        }
        ViewPager pager = new ViewPager(inflater.getContext());
        // The fragment adapter attaches its pages to the pager by view id, so a pager built in
        // code needs a generated id.
        pager.setId(View.generateViewId());
        // The child fragment manager makes the page fragments belong to this dialog rather than to
        // the hosting activity.
        pager.setAdapter(new MyPagerAdapter(getChildFragmentManager(), pages));
        // ViewPager clamps an index outside the page range to the nearest valid page.
        pager.setCurrentItem(getArguments().getInt("position"));
        return pager;
    }
}
