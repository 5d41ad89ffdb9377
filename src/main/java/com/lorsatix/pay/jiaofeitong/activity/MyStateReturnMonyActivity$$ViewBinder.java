/*
 * Binds MyStateReturnMonyActivity's views and click handlers with ButterKnife and returns an
 * unbinder that later reverses the work. bind looks up each view by id and casts it into the
 * matching field of the activity. For the clickable views it also attaches a debouncing listener
 * that forwards to onViewClicked, and it keeps each of those views in the unbinder. The unbinder
 * holds the target and those views, so unbind can strip the listeners and null every bound field;
 * it must follow bind and may run only once.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

public class MyStateReturnMonyActivity$$ViewBinder<T extends MyStateReturnMonyActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error built from the description string when the
   * layout lacks that id, so every bound id must exist in the content view that was set before
   * binding.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The clickable view is kept in the unbinder because clearFields needs it to remove the
    // listener in the same pass that nulls the target's field.
    unbinder.backView = view;
    // DebouncingOnClickListener drops a click that arrives right after another handled click, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are only assigned to the target; nothing about them is kept for
    // unbinding.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.bottomLine = finder.castView(view, R.id.bottom_line, "field 'bottomLine'");
    view = finder.findRequiredView(source, R.id.bake_et, "field 'bakeEt'");
    target.bakeEt = finder.castView(view, R.id.bake_et, "field 'bakeEt'");
    view = finder.findRequiredView(source, R.id.apply_arrows, "field 'applyArrows'");
    target.applyArrows = finder.castView(view, R.id.apply_arrows, "field 'applyArrows'");
    view = finder.findRequiredView(source, R.id.bank_lv, "field 'bankLv' and method 'onViewClicked'");
    target.bankLv = finder.castView(view, R.id.bank_lv, "field 'bankLv'");
    unbinder.bankLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = finder.castView(view, R.id.submit_btn, "field 'submitBtn'");
    unbinder.submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.all_refund_money, "field 'allRefundMoney'");
    target.allRefundMoney = finder.castView(view, R.id.all_refund_money, "field 'allRefundMoney'");
    view = finder.findRequiredView(source, R.id.goods_lv, "field 'goodsLv'");
    target.goodsLv = finder.castView(view, R.id.goods_lv, "field 'goodsLv'");
    view = finder.findRequiredView(source, R.id.lv_1, "field 'lv1' and method 'onViewClicked'");
    target.lv1 = finder.castView(view, R.id.lv_1, "field 'lv1'");
    unbinder.lv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_2, "field 'lv2' and method 'onViewClicked'");
    target.lv2 = finder.castView(view, R.id.lv_2, "field 'lv2'");
    unbinder.lv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_3, "field 'lv3' and method 'onViewClicked'");
    target.lv3 = finder.castView(view, R.id.lv_3, "field 'lv3'");
    unbinder.lv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_s, "field 'llS'");
    target.llS = finder.castView(view, R.id.ll_s, "field 'llS'");
    return unbinder;
  }

  /**
   * Overridable factory so a subclass binder can supply its own unbinder, for example one that
   * clears extra fields.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  /**
   * Holds the bound activity plus the six views that got click listeners.
   */
  protected static class ActivityUnbinder<T extends MyStateReturnMonyActivity> implements Unbinder {
    private T target;

    View backView;

    View bankLvView;

    View submitBtnView;

    View lv1View;

    View lv2View;

    View lv3View;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks that clearFields already ran, so a second unbind fails instead of
      // touching views that were released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the reference lets the activity be collected and arms the guard above.
      target = null;
    }

    protected void clearFields(T target) {
      // Listeners are removed through the stored views, not the target's fields, since those
      // fields are set to null in this same pass.
      backView.setOnClickListener(null);
      target.back = null;
      target.title = null;
      target.bottomLine = null;
      target.bakeEt = null;
      target.applyArrows = null;
      bankLvView.setOnClickListener(null);
      target.bankLv = null;
      submitBtnView.setOnClickListener(null);
      target.submitBtn = null;
      target.allRefundMoney = null;
      target.goodsLv = null;
      lv1View.setOnClickListener(null);
      target.lv1 = null;
      lv2View.setOnClickListener(null);
      target.lv2 = null;
      lv3View.setOnClickListener(null);
      target.lv3 = null;
      target.llS = null;
    }
  }
}
