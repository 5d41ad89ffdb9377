/*
 * Binds the five views of a ConfirmOrderGoodsListAdapter.ViewHolder from a source view and hands
 * back an unbinder for them. Each id goes through findRequiredView, which fails when the view is
 * missing, and then through castView into the holder field. The unbinder holds on to the holder
 * until unbind sets all five fields to null. bind, createUnbinder and unbind are meant to be
 * called in that order, once each per holder.
 */
package com.lorsatix.pay.jiaofeitong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

public class ConfirmOrderGoodsListAdapter$ViewHolder$$ViewBinder<T extends ConfirmOrderGoodsListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is built first, so it refers to the holder before any lookup runs or fails.
    ViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.orderfrom_image, "field 'orderfromImage'");
    target.orderfromImage = finder.castView(view, R.id.orderfrom_image, "field 'orderfromImage'");
    view = finder.findRequiredView(source, R.id.orderfrom_tv_title, "field 'orderfromTvTitle'");
    target.orderfromTvTitle = finder.castView(view, R.id.orderfrom_tv_title, "field 'orderfromTvTitle'");
    view = finder.findRequiredView(source, R.id.orderfrom_tv_state, "field 'orderfromTvState'");
    target.orderfromTvState = finder.castView(view, R.id.orderfrom_tv_state, "field 'orderfromTvState'");
    view = finder.findRequiredView(source, R.id.orderfrom_money, "field 'orderfromMoney'");
    target.orderfromMoney = finder.castView(view, R.id.orderfrom_money, "field 'orderfromMoney'");
    view = finder.findRequiredView(source, R.id.orderfrom_number, "field 'orderfromNumber'");
    target.orderfromNumber = finder.castView(view, R.id.orderfrom_number, "field 'orderfromNumber'");
    return unbinder;
  }

  /**
   * Being protected, this can be overridden by a subclass to return its own unbinder type.
   */
  protected ViewHolderUnbinder<T> createUnbinder(T target) {
    return new ViewHolderUnbinder<T>(target);
  }

  protected static class ViewHolderUnbinder<T extends ConfirmOrderGoodsListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind may run only once, because the first call nulls target and a repeat call throws
      // here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      // Dropping the reference lets the holder be collected and marks the bindings as cleared.
      target = null;
    }

    protected void unbindViews(T target) {
      // The fields are cleared in the same order that bind assigned them.
      target.orderfromImage = null;
      target.orderfromTvTitle = null;
      target.orderfromTvState = null;
      target.orderfromMoney = null;
      target.orderfromNumber = null;
    }
  }
}
