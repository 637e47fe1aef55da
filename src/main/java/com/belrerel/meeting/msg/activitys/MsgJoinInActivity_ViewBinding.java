/*
 * Connects MsgJoinInActivity's four annotated view fields to views found by id under a root view,
 * and undoes this in unbind. The constructor assigns each field, and unbind sets them back to null
 * before letting the base class clear its own bindings.
 */
package com.belrerel.meeting.msg.activitys;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class MsgJoinInActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MsgJoinInActivity target;
    @UiThread
    public MsgJoinInActivity_ViewBinding(MsgJoinInActivity target) {
        // With only the activity given, its window's decor view is used as the root to search.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MsgJoinInActivity_ViewBinding(MsgJoinInActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup fails immediately, naming the field, if the id is absent or the view has
        // another type.
        target.id_info = Utils.findRequiredViewAsType(source, R.id.id_info, "field 'id_info'", TextView.class);
        target.hint_selecet = Utils.findRequiredViewAsType(source, R.id.hint_selecet, "field 'hint_selecet'", LinearLayout.class);
        target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
        target.llCanEdit = Utils.findRequiredViewAsType(source, R.id.ll_canedit, "field 'llCanEdit'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MsgJoinInActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.id_info = null;
        target.hint_selecet = null;
        target.ll_info = null;
        target.llCanEdit = null;

        super.unbind();
    }
}
