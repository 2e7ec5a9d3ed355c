/*
 * Binds HelpActivity's view fields by looking each id up in source through the Finder, and routes
 * clicks on seven views to target.click through debouncing listeners. Each clicked view is also
 * kept in a private field, so unbind can detach its listener after the activity's own fields are
 * nulled. unbind clears the activity's fields, removes the listeners and drops target; a second
 * call throws because target is then null.
 */
package com.lanritor.freecar.ui.help;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freecar.R;
import com.lanritor.freecar.utils.MyListView;

public class HelpActivity_ViewBinding<T extends HelpActivity> implements Unbinder {
  /**
   * Non-null from the constructor until unbind; null means the bindings were already released.
   */
  protected T target;

  /**
   * Kept apart from target's fields because unbind nulls those first and still needs the view to
   * remove its listener.
   */
  private View invoiceView;

  private View chargingView;

  private View contactView;

  private View headLeftView;

  private View cashDeclarationView;

  private View nowVersionView;

  private View cancelOrderView;

  public HelpActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable lookup; each value is stored in its own field before the next
    // lookup overwrites it.
    View view;
    // The text string names the field in the error raised when a required view is missing from the
    // layout.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Looked up as a plain View and then cast, because the same view backs both the field and the
    // click method.
    view = finder.findRequiredView(source, R.id.layout_invoice, "field 'layoutInvoice' and method 'click'");
    target.layoutInvoice = finder.castView(view, R.id.layout_invoice, "field 'layoutInvoice'", RelativeLayout.class);
    invoiceView = view;
    // Debounced so rapid repeated taps don't each reach click; click tells the rows apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_charging, "field 'layoutCharging' and method 'click'");
    target.layoutCharging = finder.castView(view, R.id.layout_charging, "field 'layoutCharging'", RelativeLayout.class);
    chargingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_contact, "field 'layoutContact' and method 'click'");
    target.layoutContact = finder.castView(view, R.id.layout_contact, "field 'layoutContact'", RelativeLayout.class);
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'click'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    headLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_cash_declaration, "field 'layoutCashDeclaration' and method 'click'");
    target.layoutCashDeclaration = finder.castView(view, R.id.layout_cash_declaration, "field 'layoutCashDeclaration'", RelativeLayout.class);
    cashDeclarationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The version text has a field but no listener; its row is the clickable view.
    target.mTvNowversion = finder.findRequiredViewAsType(source, R.id.tv_nowversion, "field 'mTvNowversion'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_nowversion, "field 'layoutNowVersion' and method 'click'");
    target.layoutNowVersion = finder.castView(view, R.id.layout_nowversion, "field 'layoutNowVersion'", RelativeLayout.class);
    nowVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_cancelorder, "field 'layoutcancelorder' and method 'click'");
    target.layoutcancelorder = finder.castView(view, R.id.layout_cancelorder, "field 'layoutcancelorder'", RelativeLayout.class);
    cancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The list gets no listener here; its row taps are wired through OnItemClicks.
    target.mListviewHelp = finder.findRequiredViewAsType(source, R.id.listview_help, "field 'mListviewHelp'", MyListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.layoutInvoice = null;
    target.layoutCharging = null;
    target.layoutContact = null;
    target.headLeft = null;
    target.layoutCashDeclaration = null;
    target.mTvNowversion = null;
    target.layoutNowVersion = null;
    target.layoutcancelorder = null;
    target.mListviewHelp = null;

    // Each listener refers to target, so it is removed before the view reference is dropped.
    invoiceView.setOnClickListener(null);
    invoiceView = null;
    chargingView.setOnClickListener(null);
    chargingView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    headLeftView.setOnClickListener(null);
    headLeftView = null;
    cashDeclarationView.setOnClickListener(null);
    cashDeclarationView = null;
    nowVersionView.setOnClickListener(null);
    nowVersionView = null;
    cancelOrderView.setOnClickListener(null);
    cancelOrderView = null;

    this.target = null;
  }
}
