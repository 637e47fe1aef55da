/*
 * Attaches EditMeetDetailActivity's rich-text editor and its formatting toolbar to the activity's
 * fields. That toolbar includes the radio groups and buttons for size and alignment, the style
 * icons, the colour list and the list-style check boxes. Only the keyboard icon and a set of
 * toolbar buttons (divider, picture, video, link, indent, outdent, align and text) send clicks to
 * the activity's click(View) method. Most of those buttons are bound for their click only and have
 * no field on the activity. The constructor runs after the base binding, and unbind() clears
 * fields, then listeners, then the base binding.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;
import com.belrerel.meeting.meetingtopicpublish.richtext.RichEditor;

/** Binds the views and click handlers of EditMeetDetailActivity on top of what BaseActivity_ViewBinding binds. */
public class EditMeetDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind(), which is how a repeated unbind call is caught.
   */
  private EditMeetDetailActivity target;

  /**
   * Holds the keyboard icon, the only clickable view that is also stored in a field on the
   * activity. The other eight stored views exist only so unbind() can remove their listeners.
   */
  private View view2131296725;

  private View view2131296707;

  private View view2131296406;

  private View view2131296411;

  private View view2131296403;

  private View view2131296767;

  private View view2131296756;

  private View view2131296396;

  private View view2131296410;

  @UiThread
  public EditMeetDetailActivity_ViewBinding(EditMeetDetailActivity target) {
    // All ids are looked up from the window's decor view, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMeetDetailActivity_ViewBinding(final EditMeetDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if its id is missing or the view has a different
    // type. Renaming or retyping a view in the layout therefore fails when the binding is built.
    target.cityPicker = Utils.findRequiredViewAsType(source, R.id.picker, "field 'cityPicker'", RecyclerView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.mEditor = Utils.findRequiredViewAsType(source, R.id.editor, "field 'mEditor'", RichEditor.class);
    // The text-size group and the alignment group are bound without listeners here, so any
    // reaction to their selection has to be wired by the activity.
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg_text, "field 'rg'", RadioGroup.class);
    target.isduiqi = Utils.findRequiredViewAsType(source, R.id.isduiqi, "field 'isduiqi'", RadioGroup.class);
    target.juzhong = Utils.findRequiredViewAsType(source, R.id.cb_juzhong, "field 'juzhong'", RadioButton.class);
    target.quan = Utils.findRequiredViewAsType(source, R.id.cb_quan, "field 'quan'", RadioButton.class);
    target.zuoduiqi = Utils.findRequiredViewAsType(source, R.id.cb_zuoduiqi, "field 'zuoduiqi'", RadioButton.class);
    target.you = Utils.findRequiredViewAsType(source, R.id.cb_you, "field 'you'", RadioButton.class);
    target.rbMiddle = Utils.findRequiredViewAsType(source, R.id.cb_middle, "field 'rbMiddle'", RadioButton.class);
    target.rbMini = Utils.findRequiredViewAsType(source, R.id.cb_mini, "field 'rbMini'", RadioButton.class);
    target.rbSmall = Utils.findRequiredViewAsType(source, R.id.cb_small, "field 'rbSmall'", RadioButton.class);
    target.rbLarge = Utils.findRequiredViewAsType(source, R.id.cb_large, "field 'rbLarge'", RadioButton.class);
    // The bold, italic and underline controls are ImageViews with no listener set here, and the
    // two list-style controls below are CheckBoxes.
    target.jiacu = Utils.findRequiredViewAsType(source, R.id.cb_jiacu, "field 'jiacu'", ImageView.class);
    target.xieti = Utils.findRequiredViewAsType(source, R.id.cb_xieti, "field 'xieti'", ImageView.class);
    target.xiahuxian = Utils.findRequiredViewAsType(source, R.id.cb_xiahuaxian, "field 'xiahuxian'", ImageView.class);
    target.picker = Utils.findRequiredViewAsType(source, R.id.picker_text, "field 'picker'", RecyclerView.class);
    target.llYanSe = Utils.findRequiredViewAsType(source, R.id.ll_yanse, "field 'llYanSe'", LinearLayout.class);
    target.llDuiQi = Utils.findRequiredViewAsType(source, R.id.ll_duiqi, "field 'llDuiQi'", LinearLayout.class);
    target.youxu = Utils.findRequiredViewAsType(source, R.id.cb_youxu, "field 'youxu'", CheckBox.class);
    target.wuxu = Utils.findRequiredViewAsType(source, R.id.cb_wuxu, "field 'wuxu'", CheckBox.class);
    // The keyboard icon is both stored in imageView and sent to click(View).
    view = Utils.findRequiredView(source, R.id.iv_keyboard, "field 'imageView' and method 'click'");
    target.imageView = Utils.castView(view, R.id.iv_keyboard, "field 'imageView'", ImageView.class);
    view2131296725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    // The divider, picture, video, link, indent, outdent, align and text buttons have no field on
    // the activity. Their clicks reach the activity only as the View passed to click(View), so it
    // must tell them apart by that view.
    view = Utils.findRequiredView(source, R.id.iv_fengexian, "method 'click'");
    view2131296707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_pic, "method 'click'");
    view2131296406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_video, "method 'click'");
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_link, "method 'click'");
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_suojin, "method 'click'");
    view2131296767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_quxiaosuojin, "method 'click'");
    view2131296756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_align, "method 'click'");
    view2131296396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The last listener set. The order of the listeners does not matter, since each goes to its
    // own view.
    view = Utils.findRequiredView(source, R.id.cb_text, "method 'click'");
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditMeetDetailActivity target = this.target;
    // A second unbind call throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 23 field bindings from the constructor are set back to null on the activity.
    target.cityPicker = null;
    target.tv = null;
    target.mEditor = null;
    target.rg = null;
    target.isduiqi = null;
    target.juzhong = null;
    target.quan = null;
    target.zuoduiqi = null;
    target.you = null;
    target.rbMiddle = null;
    target.rbMini = null;
    target.rbSmall = null;
    target.rbLarge = null;
    target.jiacu = null;
    target.xieti = null;
    target.xiahuxian = null;
    target.picker = null;
    target.llYanSe = null;
    target.llDuiQi = null;
    target.youxu = null;
    target.wuxu = null;
    target.imageView = null;
    target.tvIntro = null;

    // Listeners are removed from the nine stored clickable views so that they no longer hold the
    // activity through the anonymous listeners.
    view2131296725.setOnClickListener(null);
    view2131296725 = null;
    view2131296707.setOnClickListener(null);
    view2131296707 = null;
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131296767.setOnClickListener(null);
    view2131296767 = null;
    view2131296756.setOnClickListener(null);
    view2131296756 = null;
    view2131296396.setOnClickListener(null);
    view2131296396 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;

    // The base bindings are cleared last.
    super.unbind();
  }
}
