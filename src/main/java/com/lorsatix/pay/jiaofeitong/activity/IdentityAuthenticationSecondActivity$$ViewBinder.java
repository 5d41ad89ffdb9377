/*
 * Binds headImage and countryImage of IdentityAuthenticationSecondActivity from source by id and
 * returns an unbinder for that target. The unbinder nulls both fields once and then drops its
 * target reference, so any later unbind call throws IllegalStateException.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

public class IdentityAuthenticationSecondActivity$$ViewBinder<T extends IdentityAuthenticationSecondActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    BindingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.head_image, "field 'headImage'");
    target.headImage = finder.castView(view, R.id.head_image, "field 'headImage'");
    view = finder.findRequiredView(source, R.id.country_image, "field 'countryImage'");
    target.countryImage = finder.castView(view, R.id.country_image, "field 'countryImage'");
    return unbinder;
  }

  /**
   * A subclass can override this to return an unbinder that clears additional fields.
   */
  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<T>(target);
  }

  protected static class BindingUnbinder<T extends IdentityAuthenticationSecondActivity> implements Unbinder {
    private T target;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.headImage = null;
      target.countryImage = null;
    }
  }
}
