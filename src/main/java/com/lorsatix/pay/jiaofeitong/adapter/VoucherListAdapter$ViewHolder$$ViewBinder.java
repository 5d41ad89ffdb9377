/*
 * Connects the fields of VoucherListAdapter.ViewHolder to views in an inflated item row through
 * ButterKnife, and clears them later. bind finds each view by its id inside source, casts it to
 * the field's type and stores it in the holder. It then returns an Unbinder holding the same
 * holder. Calling unbind nulls every bound field, and a second call throws.
 */
package com.lorsatix.pay.jiaofeitong.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

public class VoucherListAdapter$ViewHolder$$ViewBinder<T extends VoucherListAdapter.ViewHolder>
    implements ViewBinder<T> {
  /**
   * findRequiredView fails if an id is missing from the row, and castView fails if the view's type
   * does not match the field. The quoted field name is used only in those error messages.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.parent_linear, "field 'parentLinear'");
    target.parentLinear = finder.castView(view, R.id.parent_linear, "field 'parentLinear'");
    view = finder.findRequiredView(source, R.id.money_unit_tv, "field 'moneyUnitTv'");
    target.moneyUnitTv = finder.castView(view, R.id.money_unit_tv, "field 'moneyUnitTv'");
    view = finder.findRequiredView(source, R.id.voucher_number, "field 'voucherNumber'");
    target.voucherNumber = finder.castView(view, R.id.voucher_number, "field 'voucherNumber'");
    view = finder.findRequiredView(source, R.id.voucher_minmoney, "field 'voucherMinmoney'");
    target.voucherMinmoney = finder.castView(view, R.id.voucher_minmoney, "field 'voucherMinmoney'");
    view = finder.findRequiredView(source, R.id.voucher_msg, "field 'voucherMsg'");
    target.voucherMsg = finder.castView(view, R.id.voucher_msg, "field 'voucherMsg'");
    view = finder.findRequiredView(source, R.id.voucher_time, "field 'voucherTime'");
    target.voucherTime = finder.castView(view, R.id.voucher_time, "field 'voucherTime'");
    view = finder.findRequiredView(source, R.id.voucher_content_tv, "field 'voucherContentTv'");
    target.voucherContentTv = finder.castView(view, R.id.voucher_content_tv, "field 'voucherContentTv'");
    view = finder.findRequiredView(source, R.id.voucher_img, "field 'voucherImg'");
    target.voucherImg = finder.castView(view, R.id.voucher_img, "field 'voucherImg'");
    view = finder.findRequiredView(source, R.id.status_iv, "field 'statusIv'");
    target.statusIv = finder.castView(view, R.id.status_iv, "field 'statusIv'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return an unbinder that also clears its own fields.
   */
  protected HolderUnbinder<T> createUnbinder(T target) {
    return new HolderUnbinder<T>(target);
  }

  protected static class HolderUnbinder<T extends VoucherListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected HolderUnbinder(T target) {
      this.target = target;
    }

    /**
     * Setting target to null after unbindFields makes unbind single-use, and the check above turns
     * a repeat call into an IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.parentLinear = null;
      target.moneyUnitTv = null;
      target.voucherNumber = null;
      target.voucherMinmoney = null;
      target.voucherMsg = null;
      target.voucherTime = null;
      target.voucherContentTv = null;
      target.voucherImg = null;
      target.statusIv = null;
    }
  }
}
