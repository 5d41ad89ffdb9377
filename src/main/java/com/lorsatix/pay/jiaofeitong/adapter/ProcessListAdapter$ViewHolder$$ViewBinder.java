/*
 * Binds a process row's status text and time text to the two fields of
 * ProcessListAdapter.ViewHolder, and later clears them. bind creates the Unbinder first. For each
 * field, it finds the required view by resource id, casts it and assigns it. unbind nulls both
 * fields and then forgets the target, so only the first call succeeds.
 */
package com.lorsatix.pay.jiaofeitong.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

public class ProcessListAdapter$ViewHolder$$ViewBinder<T extends ProcessListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.process_status_tv, "field 'processStatusTv'");
    target.processStatusTv = finder.castView(view, R.id.process_status_tv, "field 'processStatusTv'");
    view = finder.findRequiredView(source, R.id.process_status_time, "field 'processStatusTime'");
    target.processStatusTime = finder.castView(view, R.id.process_status_time, "field 'processStatusTime'");
    return unbinder;
  }

  protected ProcessViewHolderUnbinder<T> createUnbinder(T target) {
    return new ProcessViewHolderUnbinder<T>(target);
  }

  protected static class ProcessViewHolderUnbinder<T extends ProcessListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ProcessViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws IllegalStateException, because the target was already set to
      // null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Nulls both bound fields so the holder keeps no views.
     */
    protected void clearFields(T target) {
      target.processStatusTv = null;
      target.processStatusTime = null;
    }
  }
}
