/*
 * Finds eleven views of the profile form by id and stores them in the activity's fields, throwing
 * if any id is missing. A single debounced listener serves the head image, the complete button and
 * the header back view, and passes the clicked view to onclic so it can tell them apart. unbind
 * clears every field and listener once, and a second call throws.
 */
package com.lanritor.freecar.ui.mymsg;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanritor.freecar.R;

/**
 * Binds the profile form's fields, and routes the header back, the head image and the complete
 * button to onclic.
 */
public class EditMsgActivity_ViewBinding<T extends EditMsgActivity> implements Unbinder {
  protected T target;

  /**
   * These three views are kept only so that unbind can detach their listeners. headLeftView is the
   * sole reference to the back view, because the activity has no field for it.
   */
  private View ivHeadView;

  private View btnCompleteView;

  private View headLeftView;

  public EditMsgActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // One instance is shared by all three clickable views. As a DebouncingOnClickListener, it
    // drops a click that follows another before its reset is posted, so a quick double tap on the
    // complete button calls onclic once.
    butterknife.internal.DebouncingOnClickListener listener = new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclic(p0);
      }
    };
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onclic'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    view.setOnClickListener(listener);
    target.etCompany = finder.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.etProfession = finder.findRequiredViewAsType(source, R.id.et_profession, "field 'etProfession'", EditText.class);
    target.etTrade = finder.findRequiredViewAsType(source, R.id.et_trade, "field 'etTrade'", EditText.class);
    target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.rgSex = finder.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.rbMan = finder.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWoman = finder.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    target.etAge = finder.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onclic'");
    target.btnComplete = finder.castView(view, R.id.btn_complete, "field 'btnComplete'", Button.class);
    btnCompleteView = view;
    view.setOnClickListener(listener);
    // The description names only the method: the back view is found for its click and is never
    // stored in the activity.
    view = finder.findRequiredView(source, R.id.head_left, "method 'onclic'");
    headLeftView = view;
    view.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled as the last step below, so a repeated unbind fails here instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.ivHead = null;
    target.etCompany = null;
    target.etProfession = null;
    target.etTrade = null;
    target.etName = null;
    target.rgSex = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.etAge = null;
    target.btnComplete = null;

    // Listeners are removed through the saved views, because the target fields were just nulled
    // and the back view never had a field.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    btnCompleteView.setOnClickListener(null);
    btnCompleteView = null;
    headLeftView.setOnClickListener(null);
    headLeftView = null;

    this.target = null;
  }
}
