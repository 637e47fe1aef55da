/*
 * Extends the base activity binding so it also binds the draft RecyclerView by id and clears it on
 * unbind. The base class binds and releases the views it declares.
 */
package com.belrerel.meeting.mine.authentication;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class AuthDraftActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AuthDraftActivity target;

    @UiThread
    public AuthDraftActivity_ViewBinding(AuthDraftActivity target) {
        // With no explicit root, this binds against the window's decor view, so the layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthDraftActivity_ViewBinding(AuthDraftActivity target, View source) {
        super(target, source);
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_draft, "field 'recyclerView'", RecyclerView.class);
    }

    @Override // com.belrerel.meeting.base.BaseActivity_ViewBinding, butterknife.Unbinder
    public void unbind() {
        AuthDraftActivity target = this.target;
        // This class's field is cleared before super.unbind, so both levels let go of their views.
        // A second call finds target null and throws.
        if (target != null) {
            this.target = null;
            target.recyclerView = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
