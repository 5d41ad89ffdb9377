/*
 * Copies the view under_shelf_lv into UnderShelfActivity.underShelfLv through findRequiredView and
 * returns an unbinder that sets the field back to null. unbind works once; a second call throws
 * IllegalStateException because target has already been cleared.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

public class UnderShelfActivity$$ViewBinder<T extends UnderShelfActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    target.underShelfLv = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.under_shelf_lv,
        "field 'underShelfLv'"), R.id.under_shelf_lv, "field 'underShelfLv'");
    return unbinder;
  }

  /**
   * A subclass can override this to return its own unbinder, for example one that clears more
   * fields in clearTarget.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  protected static class ActivityUnbinder<T extends UnderShelfActivity> implements Unbinder {
    private T target;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearTarget(target);
      target = null;
    }

    protected void clearTarget(T target) {
      target.underShelfLv = null;
    }
  }
}
