/*
 * Connects one line-goods row holder to its five views and returns an unbinder that lets them go.
 * bind makes the unbinder and then fetches each view by id through the Finder. It casts each view
 * to its field type and stores it on the holder, failing with the field's name if a view is
 * missing or mistyped. Calling unbind once nulls those same fields; a second call throws.
 */
package com.lorsatix.pay.jiaofeitong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

public class MyLineGoodsAdapter$ViewHolder$$ViewBinder<T extends MyLineGoodsAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Only the holder is recorded here; if any lookup below fails, the unbinder is never handed
    // out.
    HolderUnbinder<T> unbinder = createUnbinder(target);
    // Both the required lookup and the cast report the quoted field name when the layout does not
    // match.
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

  protected static class HolderUnbinder<T extends MyLineGoodsAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected HolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The null check turns a repeated unbind into an error instead of a silent no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * The list of fields must stay in step with the assignments in bind.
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
