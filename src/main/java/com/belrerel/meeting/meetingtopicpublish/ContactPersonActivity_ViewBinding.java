/*
 * Binds the contact-picker screen's views into the activity's fields when constructed and clears
 * them on unbind, on top of the base binding. The base binding runs first when binding and last
 * when unbinding. Each binding may be unbound once; a second unbind throws.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class ContactPersonActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ContactPersonActivity target;

    /**
     * This form uses the window's decor view as the lookup root, so every bound view must already
     * be in the inflated content.
     */
    @UiThread
    public ContactPersonActivity_ViewBinding(ContactPersonActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContactPersonActivity_ViewBinding(ContactPersonActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is not found under source or the view is not of the
        // requested class; the quoted field name only labels that error.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
        target.rlAllshow = Utils.findRequiredViewAsType(source, R.id.rl_allshow, "field 'rlAllshow'", RelativeLayout.class);
        target.rlSerchShow = Utils.findRequiredViewAsType(source, R.id.rl_serch_show, "field 'rlSerchShow'", RelativeLayout.class);
        target.searchRcv = Utils.findRequiredViewAsType(source, R.id.search_rcv, "field 'searchRcv'", RecyclerView.class);
        target.recyclerView_choose_people = Utils.findRequiredViewAsType(source, R.id.recyclerView_choose_people, "field 'recyclerView_choose_people'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ContactPersonActivity target = this.target;
        // The target reference is cleared before the fields, so a repeated unbind fails at this
        // check instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.tvTitle = null;
        target.editSearch = null;
        target.rlAllshow = null;
        target.rlSerchShow = null;
        target.searchRcv = null;
        target.recyclerView_choose_people = null;

        super.unbind();
    }
}
