/*
 * Binds the five views of a goods row to the fields of MyRefundAdapter.ViewHolder, and later
 * undoes that binding. bind creates the Unbinder first. For each field, it finds the required view
 * by resource id in the source, casts it to the field's type and assigns it to the target. The
 * returned Unbinder keeps the target until unbind, which clears all five fields and then forgets
 * the target, so only the first unbind call succeeds.
 */
package com.lorsatix.pay.jiaofeitong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

public class MyRefundAdapter$ViewHolder$$ViewBinder<T extends MyRefundAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // The description string is handed to the Finder so a missing or mistyped view can be reported
    // by field name.
    view = finder.findRequiredView(source, R.id.orderfrom_image, "field 'orderfromImage'");
    target.orderfromImage = finder.castView(view, R.id.orderfrom_image, "field 'orderfromImage'");
    view = finder.findRequiredView(source, R.id.orderfrom_tv_title, "field 'orderfromTvTitle'");
    target.orderfromTvTitle = finder.castView(view, R.id.orderfrom_tv_title, "field 'orderfromTvTitle'");
    view = finder.findRequiredView(source, R.id.orderfrom_content, "field 'orderfromContent'");
    target.orderfromContent = finder.castView(view, R.id.orderfrom_content, "field 'orderfromContent'");
    view = finder.findRequiredView(source, R.id.orderfrom_money, "field 'orderfromMoney'");
    target.orderfromMoney = finder.castView(view, R.id.orderfrom_money, "field 'orderfromMoney'");
    view = finder.findRequiredView(source, R.id.orderfrom_number, "field 'orderfromNumber'");
    target.orderfromNumber = finder.castView(view, R.id.orderfrom_number, "field 'orderfromNumber'");
    return unbinder;
  }

  /**
   * Protected, so a subclass can return an Unbinder that also clears its own extra fields.
   */
  protected RefundViewHolderUnbinder<T> createUnbinder(T target) {
    return new RefundViewHolderUnbinder<T>(target);
  }

  protected static class RefundViewHolderUnbinder<T extends MyRefundAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected RefundViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws IllegalStateException, since the first call already set the target
      // to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Nulls all five view fields so the holder no longer refers to any view.
     */
    protected void clearFields(T target) {
      target.orderfromImage = null;
      target.orderfromTvTitle = null;
      target.orderfromContent = null;
      target.orderfromMoney = null;
      target.orderfromNumber = null;
    }
  }
}
