/*
 * Wires the registration form's views into a RegisterNextActivity and routes clicks on the back
 * header, the icon and the register button to that activity's single click(View) handler. The
 * constructor looks up each view by resource id through the Finder and stores it in the activity's
 * fields. unbind() later clears those fields and detaches the listeners. The three clickable views
 * are also kept in this class, so unbind() can still reach them after the activity's own fields
 * are nulled.
 */
package com.lanritor.freecar.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freecar.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RegisterNextActivity_ViewBinding<T extends RegisterNextActivity> implements Unbinder {
	/**
	 * Non-null while bound; unbind() nulls it and uses that to reject a second call with
	 * IllegalStateException.
	 */
	protected T target;

	private View headLeftView;
	private View registerIconView;
	private View btnRegisterView;

	public RegisterNextActivity_ViewBinding(final T target, Finder finder, Object source) {
		this.target = target;

		target.ivLeft = finder.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
		View view;
		// findRequiredView throws if the id is absent, putting the description string in its
		// message. castView then checks the widget type, so if the layout switches to a different
		// widget the failure happens here rather than on first use.
		view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'click'");
		target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
		headLeftView = view;
		// All three clickable views share target.click(v), which must tell them apart by the
		// passed view's id. The debouncing listener drops a click that arrives while an earlier
		// click is still pending.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.click(v);
			}
		});
		target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		view = finder.findRequiredView(source, R.id.register_icon, "field 'registerIcon' and method 'click'");
		target.registerIcon = finder.castView(view,R.id.register_icon,"field 'registerIcon'",CircleImageView.class);
		registerIconView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.click(v);
			}
		});
		target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
		view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'click'");
		target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
		btnRegisterView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.click(v);
			}
		});
		target.rbMan = finder.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
		target.rbWoman = finder.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
		target.rgSex = finder.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.ivLeft = null;
		target.headLeft = null;
		target.tvTitle = null;
		target.registerIcon = null;
		target.etName = null;
		target.btnRegister = null;
		target.rbMan = null;
		target.rbWoman = null;
		target.rgSex = null;

		// Each listener is removed before its view reference is dropped, so a later tap can no
		// longer call into the unbound activity.
		headLeftView.setOnClickListener(null);
		headLeftView = null;
		registerIconView.setOnClickListener(null);
		registerIconView = null;
		btnRegisterView.setOnClickListener(null);
		btnRegisterView = null;

		this.target = null;
	}
}
