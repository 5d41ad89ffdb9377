/*
 * Binds and clears the three view fields of the nested resale item holder: picture, name and
 * price. bind looks each id up as a required view, casts it and stores it on the target, then
 * returns an unbinder holding that target. unbind nulls the three fields and then the target, so a
 * second call throws IllegalStateException.
 */
package com.lorsatix.pay.jiaofeitong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

public class ResaleOrUndershelfListItemAdapter$ViewHolder$$ViewBinder<T extends ResaleOrUndershelfListItemAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    ItemViewHolderUnbinder<T> unbinder = createUnbinder(target);
    // A missing id fails here before the remaining fields are assigned.
    target.goodsPic = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.goods_pic, "field 'goodsPic'"), R.id.goods_pic, "field 'goodsPic'");
    target.goodsName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'"), R.id.goods_name, "field 'goodsName'");
    target.goodsPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.goods_price, "field 'goodsPrice'"), R.id.goods_price, "field 'goodsPrice'");
    return unbinder;
  }

  /** Creates the unbinder to be used for binding results to view fields. */
  protected ItemViewHolderUnbinder<T> createUnbinder(T target) {
    return new ItemViewHolderUnbinder<>(target);
  }

  protected static class ItemViewHolderUnbinder<T extends ResaleOrUndershelfListItemAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ItemViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means unbind already ran once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.goodsPic = null;
      target.goodsName = null;
      target.goodsPrice = null;
    }
  }
}
