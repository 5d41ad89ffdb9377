/*
 * Binds the four views of an AllGoodsAdapter.ViewHolder from a source view and returns an unbinder
 * that clears them again. bind looks up each id with findRequiredView, which fails when the id is
 * absent, and then casts the view into the matching holder field. The unbinder keeps the holder
 * until unbind nulls those same four fields.
 */
package com.lorsatix.pay.jiaofeitong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

public class AllGoodsAdapter$ViewHolder$$ViewBinder<T extends AllGoodsAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so it already refers to the holder even if a
    // later required view turns out to be missing.
    ViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.item_iv, "field 'itemIv'");
    target.itemIv = finder.castView(view, R.id.item_iv, "field 'itemIv'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.price_tv, "field 'priceTv'");
    target.priceTv = finder.castView(view, R.id.price_tv, "field 'priceTv'");
    view = finder.findRequiredView(source, R.id.number_tv, "field 'numberTv'");
    target.numberTv = finder.castView(view, R.id.number_tv, "field 'numberTv'");
    return unbinder;
  }

  /**
   * Because this method is protected, a subclass can override it to supply a different
   * ViewHolderUnbinder.
   */
  protected ViewHolderUnbinder<T> createUnbinder(T target) {
    return new ViewHolderUnbinder<T>(target);
  }

  protected static class ViewHolderUnbinder<T extends AllGoodsAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws here, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      // Clearing the reference drops the holder and marks this unbinder as spent.
      target = null;
    }

    protected void unbindViews(T target) {
      target.itemIv = null;
      target.nameTv = null;
      target.priceTv = null;
      target.numberTv = null;
    }
  }
}
