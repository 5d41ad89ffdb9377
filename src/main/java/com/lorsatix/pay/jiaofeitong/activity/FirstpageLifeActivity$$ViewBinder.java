/*
 * Connects FirstpageLifeActivity's four title-bar fields to their views and later releases them.
 * bind looks up each required id through the Finder, casts the view to the field's type and
 * assigns it on the target, then returns the unbinder made by createUnbinder. That unbinder keeps
 * the target and, when unbound, sets the same four fields back to null.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

public class FirstpageLifeActivity$$ViewBinder<T extends FirstpageLifeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    BindingUnbinder<T> unbinder = createUnbinder(target);
    target.payBarLinear = (LinearLayout) finder.castView(
        (View) finder.findRequiredView(source, R.id.pay_bar_linear, "field 'payBarLinear'"), R.id.pay_bar_linear, "field 'payBarLinear'");
    target.backBtn = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.back_button, "field 'backBtn'"), R.id.back_button, "field 'backBtn'");
    target.barTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'"), R.id.bar_title, "field 'barTitle'");
    target.payRecordBtn = (Button) finder.castView((View) finder.findRequiredView(source, R.id.action_button, "field 'payRecordBtn'"), R.id.action_button, "field 'payRecordBtn'");
    return unbinder;
  }

  /**
   * Subclasses can override this hook to return their own BindingUnbinder, for example one whose
   * unbind(T) also clears extra fields before or after these four.
   */
  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<>(target);
  }

  protected static class BindingUnbinder<T extends FirstpageLifeActivity> implements Unbinder {
    private T target;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding may run only once: the target is set to null after the fields are cleared, so a
      // second call throws instead of touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.payBarLinear = null;
      target.backBtn = null;
      target.barTitle = null;
      target.payRecordBtn = null;
    }
  }
}
