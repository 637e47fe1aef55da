/*
 * Connects the detail activity's fields to views in its layout and routes clicks on seven views to
 * the activity's onClick. The constructor looks up each view by id and casts it to the field's
 * type. For clickable views it also installs a debouncing listener and keeps the view in a private
 * field. unbind clears every field and detaches those listeners, and it can run only once per
 * binding.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class EnterprismeetdetialActivity_ViewBinding extends BaseActivity_ViewBinding{
	/**
	 * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
	 */
	private EnterprismeetdetialActivity target;

	/**
	 * Clickable views are kept only so unbind can remove their listeners.
	 */
	private View view2131296632;
	private View view2131297778;
	private View view2131297790;
	private View view2131297783;
	private View view2131297791;
	private View view2131297786;
	/**
	 * Holds the back icon, which has a listener but no field in the activity.
	 */
	private View view2131296837;

	@UiThread
	public EnterprismeetdetialActivity_ViewBinding(EnterprismeetdetialActivity target) {
		// Uses the window's decor view as the root, so every id is searched across the whole
		// activity window.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public EnterprismeetdetialActivity_ViewBinding(final EnterprismeetdetialActivity target, View source) {
		super(target, source);

		this.target = target;

		View view;
		// findRequiredView throws if the id is absent, so a layout that lacks any bound view fails
		// here at bind time. The quoted text names the field in that error.
		target.view06 = Utils.findRequiredView(source, R.id.view06, "field 'view06'");
		target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
		// A clickable field's view is looked up once, cast to the field type, kept for unbind, and
		// given a listener that forwards to the activity's shared onClick.
		view = Utils.findRequiredView(source, R.id.edit_meet, "field 'editMeet' and method 'onClick'");
		target.editMeet = Utils.castView(view, R.id.edit_meet, "field 'editMeet'", TextView.class);
		view2131296632 = view;
		// DebouncingOnClickListener drops further clicks until the main thread has handled the
		// previous one, so a quick double tap opens only one child screen.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.txTime = Utils.findRequiredViewAsType(source, R.id.tx_time, "field 'txTime'", TextView.class);
		target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
		target.txPlace = Utils.findRequiredViewAsType(source, R.id.tx_place, "field 'txPlace'", TextView.class);
		target.place = Utils.findRequiredViewAsType(source, R.id.place, "field 'place'", TextView.class);
		target.inviteNumber = Utils.findRequiredViewAsType(source, R.id.invite_number, "field 'inviteNumber'", TextView.class);
		target.signNumber = Utils.findRequiredViewAsType(source, R.id.sign_number, "field 'signNumber'", TextView.class);
		target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", TextView.class);
		target.scan_num = Utils.findRequiredViewAsType(source, R.id.scan_num, "field 'scan_num'", TextView.class);
		target.rl_status = Utils.findRequiredViewAsType(source, R.id.rl_status, "field 'rl_status'", RelativeLayout.class);
		target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
		target.text_continueinvate = Utils.findRequiredViewAsType(source, R.id.text_continueinvate, "field 'text_continueinvate'", TextView.class);
		view = Utils.findRequiredView(source, R.id.rl_relative, "field 'rl_relative' and method 'onClick'");
		target.rl_relative = Utils.castView(view, R.id.rl_relative, "field 'rl_relative'", LinearLayout.class);
		view2131297778 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rlnew_relative, "field 'rlnew_relative' and method 'onClick'");
		target.rlnew_relative = Utils.castView(view, R.id.rlnew_relative, "field 'rlnew_relative'", LinearLayout.class);
		view2131297790 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_sign, "field 'rl_sign' and method 'onClick'");
		target.rl_sign = Utils.castView(view, R.id.rl_sign, "field 'rl_sign'", LinearLayout.class);
		view2131297783 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rlnew_sign, "field 'rlnew_sign' and method 'onClick'");
		target.rlnew_sign = Utils.castView(view, R.id.rlnew_sign, "field 'rlnew_sign'", LinearLayout.class);
		view2131297791 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_summary, "field 'rl_summary' and method 'onClick'");
		target.rl_summary = Utils.castView(view, R.id.rl_summary, "field 'rl_summary'", LinearLayout.class);
		view2131297786 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// The back icon has no field in the activity, so only its listener is attached.
		view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
		view2131296837 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		EnterprismeetdetialActivity target = this.target;
		// A second call finds target already null and throws, so the clearing below runs only
		// once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulls every bound field so the activity no longer holds the views.
		target.view06 = null;
		target.title = null;
		target.editMeet = null;
		target.txTime = null;
		target.time = null;
		target.txPlace = null;
		target.place = null;
		target.inviteNumber = null;
		target.signNumber = null;
		target.summary = null;
		target.scan_num = null;
		target.rl_status = null;
		target.status = null;
		target.text_continueinvate = null;
		target.rl_relative = null;
		target.rlnew_relative = null;
		target.rl_sign = null;
		target.rlnew_sign = null;
		target.rl_summary = null;

		// Listeners are removed so the views no longer point back to the activity.
		view2131296632.setOnClickListener(null);
		view2131296632 = null;
		view2131297778.setOnClickListener(null);
		view2131297778 = null;
		view2131297790.setOnClickListener(null);
		view2131297790 = null;
		view2131297783.setOnClickListener(null);
		view2131297783 = null;
		view2131297791.setOnClickListener(null);
		view2131297791 = null;
		view2131297786.setOnClickListener(null);
		view2131297786 = null;
		view2131296837.setOnClickListener(null);
		view2131296837 = null;

		// Hands off to the base binding's unbind after this class's fields are cleared.
		super.unbind();
	}
}
