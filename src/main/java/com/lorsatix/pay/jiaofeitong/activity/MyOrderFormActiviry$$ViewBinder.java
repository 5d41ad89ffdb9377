/*
 * Binds the order-list screen's views to the fields of a MyOrderFormActiviry and undoes that
 * binding later. bind() looks up each required view by id, casts it to the field's type and stores
 * it on the target. For the eight clickable views, it also keeps the view in a ViewUnbinder and
 * attaches a debouncing click listener that forwards to target.onViewClicked. The returned
 * ViewUnbinder must later have unbind() called exactly once, which removes those listeners and
 * nulls every bound field.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.view.RefreshLoadListView;

/**
 * Butter Knife loads this class for the activity type, and bind runs after setContentView so the
 * layout's ids can be found.
 */
public class MyOrderFormActiviry$$ViewBinder<T extends MyOrderFormActiviry> implements ViewBinder<T> {
  /**
   * A missing view makes findRequiredView fail, and the quoted description names the field or
   * method in that error. Fields without click handlers are not stored on the unbinder because
   * only their field needs clearing.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.barTitle = finder.castView((View) finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'"), R.id.bar_title, "field 'barTitle'");
    // The description names both the field and the click method, so a failure reports every
    // binding that depends on this id.
    view = finder.findRequiredView(source, R.id.back_radio, "field 'backRadio' and method 'onViewClicked'");
    target.backRadio = finder.castView(view, R.id.back_radio, "field 'backRadio'");
    // The view is kept here because unbind must reach it to remove the listener even after
    // target.backRadio is nulled.
    unbinder.backRadioView = view;
    // DebouncingOnClickListener drops clicks that come in rapid succession. Each of the eight
    // clickable views calls the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_search, "field 'imageSearch' and method 'onViewClicked'");
    target.imageSearch = finder.castView(view, R.id.image_search, "field 'imageSearch'");
    unbinder.imageSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLine = finder.castView((View) finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'"), R.id.bottom_line, "field 'bottomLine'");
    view = finder.findRequiredView(source, R.id.img_my_resell, "field 'imgMyResell' and method 'onViewClicked'");
    target.imgMyResell = finder.castView(view, R.id.img_my_resell, "field 'imgMyResell'");
    unbinder.imgMyResellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // orderfromLv is the paging list; it gets no listener here because the activity sets its item,
    // refresh and load listeners itself.
    target.orderfromLv = finder.castView((View) finder.findRequiredView(source, R.id.orderfrom_lv, "field 'orderfromLv'"), R.id.orderfrom_lv, "field 'orderfromLv'");
    view = finder.findRequiredView(source, R.id.orderfrom_all, "field 'orderfromAll' and method 'onViewClicked'");
    target.orderfromAll = finder.castView(view, R.id.orderfrom_all, "field 'orderfromAll'");
    unbinder.orderfromAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.orderfrom_no_payment, "field 'orderfromNoPayment' and method 'onViewClicked'");
    target.orderfromNoPayment = finder.castView(view, R.id.orderfrom_no_payment, "field 'orderfromNoPayment'");
    unbinder.orderfromNoPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.orderfrom_drop_shipping, "field 'orderfromDropShipping' and method 'onViewClicked'");
    target.orderfromDropShipping = finder.castView(view, R.id.orderfrom_drop_shipping, "field 'orderfromDropShipping'");
    unbinder.orderfromDropShippingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.orderfrom_wait_for_receiving, "field 'orderfromWaitForReceiving' and method 'onViewClicked'");
    target.orderfromWaitForReceiving = finder.castView(view, R.id.orderfrom_wait_for_receiving, "field 'orderfromWaitForReceiving'");
    unbinder.orderfromWaitForReceivingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.orderfrom_refund, "field 'orderfromRefund' and method 'onViewClicked'");
    target.orderfromRefund = finder.castView(view, R.id.orderfrom_refund, "field 'orderfromRefund'");
    unbinder.orderfromRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // oderGroup and orderfromNullLv are bound only as fields, with no listener.
    target.oderGroup = finder.castView((View) finder.findRequiredView(source, R.id.oder_group, "field 'oderGroup'"), R.id.oder_group, "field 'oderGroup'");
    target.orderfromNullLv = finder.castView((View) finder.findRequiredView(source, R.id.orderfrom_null_lv, "field 'orderfromNullLv'"), R.id.orderfrom_null_lv, "field 'orderfromNullLv'");
    return unbinder;
  }

  /**
   * Subclasses can override this hook to return an unbinder that also clears bindings of their
   * own.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the target and the clickable views until unbind; after unbind the target reference is
   * dropped.
   */
  protected static class ViewUnbinder<T extends MyOrderFormActiviry> implements Unbinder {
    private T target;

    /**
     * Each field holds the same view instance that got a listener in bind, one per clickable id.
     */
    View backRadioView;
    View imageSearchView;
    View imgMyResellView;
    View orderfromAllView;
    View orderfromNoPaymentView;
    View orderfromDropShippingView;
    View orderfromWaitForReceivingView;
    View orderfromRefundView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call finds target already null and throws, so each unbinder can be used only once.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    /**
     * Listeners are removed from the stored views before the matching target fields are nulled,
     * for every clickable view; the other fields are simply nulled.
     */
    protected void unbindViews(T target) {
      target.barTitle = null;
      backRadioView.setOnClickListener(null);
      target.backRadio = null;
      imageSearchView.setOnClickListener(null);
      target.imageSearch = null;
      target.bottomLine = null;
      imgMyResellView.setOnClickListener(null);
      target.imgMyResell = null;
      target.orderfromLv = null;
      orderfromAllView.setOnClickListener(null);
      target.orderfromAll = null;
      orderfromNoPaymentView.setOnClickListener(null);
      target.orderfromNoPayment = null;
      orderfromDropShippingView.setOnClickListener(null);
      target.orderfromDropShipping = null;
      orderfromWaitForReceivingView.setOnClickListener(null);
      target.orderfromWaitForReceiving = null;
      orderfromRefundView.setOnClickListener(null);
      target.orderfromRefund = null;
      target.oderGroup = null;
      target.orderfromNullLv = null;
    }
  }
}
