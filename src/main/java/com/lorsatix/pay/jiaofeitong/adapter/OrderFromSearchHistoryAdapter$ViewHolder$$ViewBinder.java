/*
 * Binds the single history text view of a row to
 * OrderFromSearchHistoryAdapter.ViewHolder.historyTv, and later clears it. bind finds the required
 * view by id, casts it and assigns it, then returns the Unbinder made by createUnbinder. That
 * Unbinder nulls the field once.
 */
package com.lorsatix.pay.jiaofeitong.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

public class OrderFromSearchHistoryAdapter$ViewHolder$$ViewBinder<T extends OrderFromSearchHistoryAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.history_tv, "field 'historyTv'");
    target.historyTv = finder.castView(view, R.id.history_tv, "field 'historyTv'");
    return unbinder;
  }

  protected HistoryViewHolderUnbinder<T> createUnbinder(T target) {
    return new HistoryViewHolderUnbinder<T>(target);
  }

  protected static class HistoryViewHolderUnbinder<T extends OrderFromSearchHistoryAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected HistoryViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws IllegalStateException, because the first call already set the
      // target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Nulls the only bound field so the holder drops its view.
     */
    protected void clearFields(T target) {
      target.historyTv = null;
    }
  }
}
