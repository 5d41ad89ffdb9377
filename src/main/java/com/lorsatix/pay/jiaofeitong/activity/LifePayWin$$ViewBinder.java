/*
 * Connects LifePayWin's annotated fields to the views with matching IDs and routes clicks on the
 * title and details views to onViewClicked. bind looks up each view as required, casts it into the
 * target field, and records the two clickable views in the returned unbinder. unbind clears those
 * two listeners and nulls every bound field. A second unbind throws IllegalStateException because
 * the target is dropped after the first.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

public class LifePayWin$$ViewBinder<T extends LifePayWin> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    LifePayWinUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.pay_title, "field 'payTitle' and method 'onViewClicked'");
    target.payTitle = finder.castView(view, R.id.pay_title, "field 'payTitle'");
    unbinder.titleView = view;
    // The clicked view is passed on so that onViewClicked can switch on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payWinBigNumber = finder.castView(finder.findRequiredView(source, R.id.pay_win_big_number, "field 'payWinBigNumber'"), R.id.pay_win_big_number, "field 'payWinBigNumber'");
    target.payWinBank = finder.castView(finder.findRequiredView(source, R.id.pay_win_bank, "field 'payWinBank'"), R.id.pay_win_bank, "field 'payWinBank'");
    target.payWinNumber = finder.castView(finder.findRequiredView(source, R.id.pay_win_number, "field 'payWinNumber'"), R.id.pay_win_number, "field 'payWinNumber'");
    view = finder.findRequiredView(source, R.id.pay_win_view_details, "field 'payWinViewDetails' and method 'onViewClicked'");
    target.payWinViewDetails = finder.castView(view, R.id.pay_win_view_details, "field 'payWinViewDetails'");
    unbinder.detailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected LifePayWinUnbinder<T> createUnbinder(T target) {
    return new LifePayWinUnbinder<>(target);
  }

  protected static class LifePayWinUnbinder<T extends LifePayWin> implements Unbinder {
    private T target;

    /**
     * Kept only so that unbindViews can remove the listener that bind set.
     */
    View titleView;

    View detailsView;

    protected LifePayWinUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, since target is nulled at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      titleView.setOnClickListener(null);
      target.payTitle = null;
      target.payWinBigNumber = null;
      target.payWinBank = null;
      target.payWinNumber = null;
      detailsView.setOnClickListener(null);
      target.payWinViewDetails = null;
    }
  }
}
