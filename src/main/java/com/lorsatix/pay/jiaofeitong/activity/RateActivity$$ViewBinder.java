/*
 * Binds the six rate TextView fields of a RateActivity to views in its layout and returns an
 * Unbinder that clears them again. bind looks up each id through the Finder, casts the view and
 * stores it in the target field, then returns the unbinder made by createUnbinder; unbind nulls
 * the same six fields and may run only once.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

public class RateActivity$$ViewBinder<T extends RateActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup but returned only after all six fields are set;
    // findRequiredView throws when an id is missing from the layout, so bind then never returns.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.today_rate, "field 'todayRate'");
    target.todayRate = finder.castView(view, R.id.today_rate, "field 'todayRate'");
    view = finder.findRequiredView(source, R.id.today_max_value, "field 'todayMaxValue'");
    target.todayMaxValue = finder.castView(view, R.id.today_max_value, "field 'todayMaxValue'");
    view = finder.findRequiredView(source, R.id.today_present_fee, "field 'todayPresentFee'");
    target.todayPresentFee = finder.castView(view, R.id.today_present_fee, "field 'todayPresentFee'");
    view = finder.findRequiredView(source, R.id.tomorrow_rate, "field 'tomorrowRate'");
    target.tomorrowRate = finder.castView(view, R.id.tomorrow_rate, "field 'tomorrowRate'");
    view = finder.findRequiredView(source, R.id.tomorrow_max_value, "field 'tomorrowMaxValue'");
    target.tomorrowMaxValue = finder.castView(view, R.id.tomorrow_max_value, "field 'tomorrowMaxValue'");
    view = finder.findRequiredView(source, R.id.tomorrow_present_fee, "field 'tomorrowPresentFee'");
    target.tomorrowPresentFee = finder.castView(view, R.id.tomorrow_present_fee, "field 'tomorrowPresentFee'");
    return unbinder;
  }

  /**
   * Protected so a subclass of this binder can return its own ViewUnbinder, for example one whose
   * clearFields also clears extra fields.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends RateActivity>
      implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Dropping the target after clearing makes a second unbind throw instead of clearing the
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.todayRate = null;
      target.todayMaxValue = null;
      target.todayPresentFee = null;
      target.tomorrowRate = null;
      target.tomorrowMaxValue = null;
      target.tomorrowPresentFee = null;
    }
  }
}
