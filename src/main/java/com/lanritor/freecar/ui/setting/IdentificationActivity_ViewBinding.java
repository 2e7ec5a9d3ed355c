/*
 * Wires an IdentificationActivity instance to its layout. The constructor looks up each required
 * view in the source, stores the typed views in the activity's fields, and sends clicks on the two
 * certificate text views, the confirm button and the head_left view to the activity's single click
 * method. The binding keeps its own references to the four clickable views so that unbind can
 * detach their listeners. Construction must come first; unbind then clears everything and works
 * only once, because a second call finds target null and throws.
 */
package com.lanritor.freecar.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanritor.freecar.R;

public class IdentificationActivity_ViewBinding<T extends IdentificationActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; a null value marks the bindings as
   * already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener; the same view object is also stored in the
   * activity's field.
   */
  private View tvCertificateFrontView;

  private View tvCertificateInsideView;

  private View btnSureView;

  /**
   * head_left has no matching field in the activity, so this is the only reference to it that
   * unbind can use.
   */
  private View headLeftView;

  public IdentificationActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.headRight = finder.findRequiredViewAsType(source, R.id.head_right, "field 'headRight'", RelativeLayout.class);
    target.etRealName = finder.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.etIdNumber = finder.findRequiredViewAsType(source, R.id.et_id_number, "field 'etIdNumber'", EditText.class);
    // The view is fetched untyped first so the same instance can be cast into the field and also
    // given a listener; the description string names both uses for the error raised when the id is
    // missing.
    view = finder.findRequiredView(source, R.id.tv_certificate_front, "field 'tvCertificateFront' and method 'click'");
    target.tvCertificateFront = finder.castView(view, R.id.tv_certificate_front, "field 'tvCertificateFront'", TextView.class);
    tvCertificateFrontView = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap
    // reaches click only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ivCertificateFront = finder.findRequiredViewAsType(source, R.id.iv_certificate_front, "field 'ivCertificateFront'", ImageView.class);
    view = finder.findRequiredView(source, R.id.tv_certificate_inside, "field 'tvCertificateInside' and method 'click'");
    target.tvCertificateInside = finder.castView(view, R.id.tv_certificate_inside, "field 'tvCertificateInside'", TextView.class);
    tvCertificateInsideView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ivCertificateInside = finder.findRequiredViewAsType(source, R.id.iv_certificate_inside, "field 'ivCertificateInside'", ImageView.class);
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'click'");
    target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Only a listener is attached here; no field of the activity is assigned.
    view = finder.findRequiredView(source, R.id.head_left, "method 'click'");
    headLeftView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, when the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.headRight = null;
    target.etRealName = null;
    target.etIdNumber = null;
    target.tvCertificateFront = null;
    target.ivCertificateFront = null;
    target.tvCertificateInside = null;
    target.ivCertificateInside = null;
    target.btnSure = null;

    // Listeners are removed so the views no longer hold the anonymous listeners, which capture
    // target.
    tvCertificateFrontView.setOnClickListener(null);
    tvCertificateFrontView = null;
    tvCertificateInsideView.setOnClickListener(null);
    tvCertificateInsideView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    headLeftView.setOnClickListener(null);
    headLeftView = null;

    this.target = null;
  }
}
