/*
 * Fills the five view fields of VirtualMallGridViewAdapter.ViewHolder from a grid item layout and
 * returns an Unbinder that clears them. bind runs findRequiredView and then castView for each id.
 * A missing view, or one of the wrong widget type, stops the bind with an error that names the
 * field. createUnbinder runs before any lookup, and a subclass can override it to return its own
 * Unbinder.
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

public class VirtualMallGridViewAdapter$ViewHolder$$ViewBinder<T extends VirtualMallGridViewAdapter.ViewHolder>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.grid_item_linear, "field 'gridItemLinear'");
    target.gridItemLinear = (LinearLayout) finder.castView(view, R.id.grid_item_linear, "field 'gridItemLinear'");
    view = finder.findRequiredView(source, R.id.item_iv, "field 'itemIv'");
    target.itemIv = (ImageView) finder.castView(view, R.id.item_iv, "field 'itemIv'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = (TextView) finder.castView(view, R.id.name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.price_tv, "field 'priceTv'");
    target.priceTv = (TextView) finder.castView(view, R.id.price_tv, "field 'priceTv'");
    view = finder.findRequiredView(source, R.id.number_tv, "field 'numberTv'");
    target.numberTv = (TextView) finder.castView(view, R.id.number_tv, "field 'numberTv'");
    return unbinder;
  }

  protected VirtualMallGridHolderUnbinder<T> createUnbinder(T target) {
    return new VirtualMallGridHolderUnbinder<T>(target);
  }

  protected static class VirtualMallGridHolderUnbinder<T extends VirtualMallGridViewAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected VirtualMallGridHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one sets target to null after releaseViews.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Sets every bound widget reference on the holder back to null. A subclass overriding this can
     * release extra state as well.
     */
    protected void releaseViews(T target) {
      target.gridItemLinear = null;
      target.itemIv = null;
      target.nameTv = null;
      target.priceTv = null;
      target.numberTv = null;
    }
  }
}
