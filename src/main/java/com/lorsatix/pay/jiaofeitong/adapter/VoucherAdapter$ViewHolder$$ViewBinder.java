/*
 * Fills the five view fields of VoucherAdapter.ViewHolder from a voucher row layout and returns an
 * Unbinder that clears them again. Each id goes through findRequiredView and then castView, so a
 * row that lacks a view or holds the wrong widget type stops the bind with an error naming the
 * field. createUnbinder is called before the lookups and can be overridden to supply another
 * Unbinder.
 */
package com.lorsatix.pay.jiaofeitong.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

public class VoucherAdapter$ViewHolder$$ViewBinder<T extends VoucherAdapter.ViewHolder>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.voucher_number, "field 'voucherNumber'");
    target.voucherNumber = (TextView) finder.castView(view, R.id.voucher_number, "field 'voucherNumber'");
    view = finder.findRequiredView(source, R.id.voucher_msg, "field 'voucherMsg'");
    target.voucherMsg = (TextView) finder.castView(view, R.id.voucher_msg, "field 'voucherMsg'");
    view = finder.findRequiredView(source, R.id.voucher_time, "field 'voucherTime'");
    target.voucherTime = (TextView) finder.castView(view, R.id.voucher_time, "field 'voucherTime'");
    view = finder.findRequiredView(source, R.id.voucher_minmoney, "field 'voucher_minmoney'");
    target.voucher_minmoney = (TextView) finder.castView(view, R.id.voucher_minmoney, "field 'voucher_minmoney'");
    view = finder.findRequiredView(source, R.id.voucher_img, "field 'voucherImg'");
    target.voucherImg = (CheckBox) finder.castView(view, R.id.voucher_img, "field 'voucherImg'");
    return unbinder;
  }

  protected VoucherHolderUnbinder<T> createUnbinder(T target) {
    return new VoucherHolderUnbinder<T>(target);
  }

  protected static class VoucherHolderUnbinder<T extends VoucherAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected VoucherHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind can run only once. Afterwards target is null, and a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Sets every bound widget field, voucher_minmoney included, back to null. Subclasses can
     * extend this for more cleanup.
     */
    protected void releaseViews(T target) {
      target.voucherNumber = null;
      target.voucherMsg = null;
      target.voucherTime = null;
      target.voucher_minmoney = null;
      target.voucherImg = null;
    }
  }
}
