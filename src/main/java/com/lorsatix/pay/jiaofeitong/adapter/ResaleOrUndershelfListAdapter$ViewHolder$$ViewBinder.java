/*
 * Binds and clears the sixteen view fields of the resale row holder. bind looks up each required
 * view by its resource id in the given source, casts it to the field's type and stores it on the
 * target, then returns an unbinder holding the same target. Calling unbind on that unbinder nulls
 * every field bind set and drops its reference, so a second unbind throws instead of passing
 * silently. createUnbinder is the only step that chooses the unbinder class, so a subclass can
 * return its own unbinder with extra clearing.
 */
package com.lorsatix.pay.jiaofeitong.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

public class ResaleOrUndershelfListAdapter$ViewHolder$$ViewBinder<T extends ResaleOrUndershelfListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is built first but returned only after all sixteen assignments, so the caller
    // gets it only when every view was found.
    ViewHolderUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails on an id missing from source, and the quoted text names the field in
    // that error; views assigned before the failing one stay set on the target.
    target.billInfoLinear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.bill_info_linear, "field 'billInfoLinear'"), R.id.bill_info_linear, "field 'billInfoLinear'");
    target.billInfoTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bill_info_tv, "field 'billInfoTv'"), R.id.bill_info_tv, "field 'billInfoTv'");
    target.billStatusTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bill_status_tv, "field 'billStatusTv'"), R.id.bill_status_tv, "field 'billStatusTv'");
    target.underReasonLinear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.under_reason_linear, "field 'underReasonLinear'"), R.id.under_reason_linear, "field 'underReasonLinear'");
    target.underReasonTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.under_reason_tv, "field 'underReasonTv'"), R.id.under_reason_tv, "field 'underReasonTv'");
    target.myResaleLv = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.my_resale_lv, "field 'myResaleLv'"), R.id.my_resale_lv, "field 'myResaleLv'");
    target.itemLinear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_linear, "field 'itemLinear'"), R.id.item_linear, "field 'itemLinear'");
    target.buttonGapIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.button_gap_iv, "field 'buttonGapIv'"), R.id.button_gap_iv, "field 'buttonGapIv'");
    target.buttonLinear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.button_linear, "field 'buttonLinear'"), R.id.button_linear, "field 'buttonLinear'");
    target.downBtn = (Button) finder.castView((View) finder.findRequiredView(source, R.id.down_btn, "field 'downBtn'"), R.id.down_btn, "field 'downBtn'");
    target.editBtn = (Button) finder.castView((View) finder.findRequiredView(source, R.id.edit_btn, "field 'editBtn'"), R.id.edit_btn, "field 'editBtn'");
    target.releaseBtn = (Button) finder.castView((View) finder.findRequiredView(source, R.id.release_btn, "field 'releaseBtn'"), R.id.release_btn, "field 'releaseBtn'");
    target.deleteBtn = (Button) finder.castView((View) finder.findRequiredView(source, R.id.delete_btn, "field 'deleteBtn'"), R.id.delete_btn, "field 'deleteBtn'");
    target.goodsPic = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.goods_pic, "field 'goodsPic'"), R.id.goods_pic, "field 'goodsPic'");
    target.goodsName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'"), R.id.goods_name, "field 'goodsName'");
    target.goodsPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.goods_price, "field 'goodsPrice'"), R.id.goods_price, "field 'goodsPrice'");
    return unbinder;
  }

  /** Creates the unbinder to be used for binding results to view fields. */
  protected ViewHolderUnbinder<T> createUnbinder(T target) {
    // bind returns whatever this creates, so overriding it is the way to swap in a
    // ViewHolderUnbinder subclass.
    return new ViewHolderUnbinder<>(target);
  }

  /**
   * Holds the bound target until unbind clears it; a null target is the only marker that the
   * bindings were already cleared.
   */
  protected static class ViewHolderUnbinder<T extends ResaleOrUndershelfListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ViewHolderUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so subclasses can change what gets cleared only through clearFields, never the guard
     * that makes a repeated call throw IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the target releases the holder and arms the guard above for any later call.
      target = null;
    }

    /**
     * Nulls every field bind assigned so the holder stops keeping the row's views alive; an
     * override should call super to keep that.
     */
    protected void clearFields(T target) {
      target.billInfoLinear = null;
      target.billInfoTv = null;
      target.billStatusTv = null;
      target.underReasonLinear = null;
      target.underReasonTv = null;
      target.myResaleLv = null;
      target.itemLinear = null;
      target.buttonGapIv = null;
      target.buttonLinear = null;
      target.downBtn = null;
      target.editBtn = null;
      target.releaseBtn = null;
      target.deleteBtn = null;
      target.goodsPic = null;
      target.goodsName = null;
      target.goodsPrice = null;
    }
  }
}
