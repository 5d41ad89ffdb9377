/*
 * Wires the five view fields of one order-goods row holder and returns an unbinder that undoes it.
 * bind creates the unbinder, then resolves each view by resource id with the Finder. It casts the
 * view to the field's type and assigns it, stopping with the field's name if the layout lacks the
 * id or holds another type. unbind clears the same fields once and then forgets the holder, so a
 * later call throws.
 */
package com.lorsatix.pay.jiaofeitong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

public class MyOrderFromGoodsAdapter$ViewHolder$$ViewBinder<T extends MyOrderFromGoodsAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Creating the unbinder first only records the holder; it is returned only after all five
    // views are bound.
    HolderUnbinder<T> unbinder = createUnbinder(target);
    // A missing id or a view of the wrong type stops binding with an error that quotes this field.
    target.orderfromImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.orderfrom_image, "field 'orderfromImage'"), R.id.orderfrom_image, "field 'orderfromImage'");
    target.orderfromTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.orderfrom_tv_title, "field 'orderfromTvTitle'"), R.id.orderfrom_tv_title, "field 'orderfromTvTitle'");
    target.orderfromContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.orderfrom_content, "field 'orderfromContent'"), R.id.orderfrom_content, "field 'orderfromContent'");
    target.orderfromMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.orderfrom_money, "field 'orderfromMoney'"), R.id.orderfrom_money, "field 'orderfromMoney'");
    target.orderfromNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.orderfrom_number, "field 'orderfromNumber'"), R.id.orderfrom_number, "field 'orderfromNumber'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that also clears fields they add.
   */
  protected HolderUnbinder<T> createUnbinder(T target) {
    return new HolderUnbinder<>(target);
  }

  protected static class HolderUnbinder<T extends MyOrderFromGoodsAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected HolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The reference is nulled at the end of unbind, which is what lets this check catch a second
      // call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Every field bound in bind is nulled here, so the holder no longer points at the row's views.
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
