/*
 * Binds the five views of one balance row into a MyBalanceAdapter.ViewHolder and returns an object
 * that can later release them. bind looks each view up by resource id through the Finder, casts it
 * to the field's type and stores it on the holder. It then returns the unbinder that
 * createUnbinder made at the start. That unbinder keeps the holder only until its first unbind,
 * which nulls the same five fields.
 */
package com.lorsatix.pay.jiaofeitong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

public class MyBalanceAdapter$ViewHolder$$ViewBinder<T extends MyBalanceAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder only records the holder, so creating it before the lookups costs nothing. If a
    // lookup below fails, the unbinder is never returned.
    HolderUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView stops with an error naming the quoted field if the id is absent from the
    // row layout. castView does the same if the view found is not the field's type.
    target.balanceTakeIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.balance_take_iv, "field 'balanceTakeIv'"), R.id.balance_take_iv, "field 'balanceTakeIv'");
    target.balanceTakeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.balance_take_tv, "field 'balanceTakeTv'"), R.id.balance_take_tv, "field 'balanceTakeTv'");
    target.balanceTakeBtn = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.balance_take_btn, "field 'balanceTakeBtn'"), R.id.balance_take_btn, "field 'balanceTakeBtn'");
    target.myBalanceLvKaka = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.my_balance_lv_kaka, "field 'myBalanceLvKaka'"), R.id.my_balance_lv_kaka, "field 'myBalanceLvKaka'");
    target.bottomLine = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'"), R.id.bottom_line, "field 'bottomLine'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that also clears fields they add.
   */
  protected HolderUnbinder<T> createUnbinder(T target) {
    return new HolderUnbinder<>(target);
  }

  protected static class HolderUnbinder<T extends MyBalanceAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected HolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The holder reference is nulled only after clearing, so a second unbind call is caught here
      // instead of silently running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * This must name exactly the fields that bind assigns, or a view stays referenced after
     * unbind.
     */
    protected void clearFields(T target) {
      target.balanceTakeIv = null;
      target.balanceTakeTv = null;
      target.balanceTakeBtn = null;
      target.myBalanceLvKaka = null;
      target.bottomLine = null;
    }
  }
}
