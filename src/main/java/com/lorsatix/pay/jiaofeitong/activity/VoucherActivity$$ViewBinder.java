/*
 * Binds VoucherActivity's views for ButterKnife. bind looks up four required views in source,
 * casts them into the activity's fields and routes affirm_btn clicks to onViewClicked through a
 * debouncing listener. The returned unbinder keeps the target and the clicked view, so unbind can
 * null the fields and detach that listener.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

public class VoucherActivity$$ViewBinder<T extends VoucherActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    VoucherUnbinder<T> unbinder = createUnbinder(target);
    target.barTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'"), R.id.bar_title, "field 'barTitle'");
    target.sureTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.sure_tv, "field 'sureTv'"), R.id.sure_tv, "field 'sureTv'");
    target.voucherLv = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.voucher_lv, "field 'voucherLv'"), R.id.voucher_lv, "field 'voucherLv'");
    // Kept as clickView so unbindViews can remove its click listener later.
    View view = (View) finder.findRequiredView(source, R.id.affirm_btn, "field 'affirmBtn' and method 'onViewClicked'");
    target.affirmBtn = (Button) finder.castView(view, R.id.affirm_btn, "field 'affirmBtn'");
    unbinder.clickView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before the next frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own unbinder type.
   */
  protected VoucherUnbinder<T> createUnbinder(T target) {
    return new VoucherUnbinder<>(target);
  }

  protected static class VoucherUnbinder<T extends VoucherActivity> implements Unbinder {
    private T target;

    View clickView;

    protected VoucherUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    protected void unbindViews(T target) {
      target.barTitle = null;
      target.sureTv = null;
      target.voucherLv = null;
      clickView.setOnClickListener(null);
      target.affirmBtn = null;
    }
  }
}
