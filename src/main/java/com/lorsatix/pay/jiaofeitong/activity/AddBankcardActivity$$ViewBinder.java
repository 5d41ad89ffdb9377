/*
 * Binds the holder_name view of an AddBankcardActivity into its holderName field and returns an
 * unbinder that clears that field again. bind looks the view up as required, casts it, and returns
 * the unbinder built by the overridable createUnbinder.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

public class AddBankcardActivity$$ViewBinder<T extends AddBankcardActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.holder_name, "field 'holderName'");
    target.holderName = finder.castView(view, R.id.holder_name, "field 'holderName'");
    return unbinder;
  }

  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<>(target);
  }

  protected static class ActivityUnbinder<T extends AddBankcardActivity> implements Unbinder {
    private T target;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so each unbinder clears the field
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      resetViews(target);
      target = null;
    }

    protected void resetViews(T target) {
      target.holderName = null;
    }
  }
}
