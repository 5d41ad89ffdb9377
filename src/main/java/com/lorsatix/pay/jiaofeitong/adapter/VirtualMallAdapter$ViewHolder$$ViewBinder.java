/*
 * Fills the three view fields of VirtualMallAdapter.ViewHolder from a row layout and returns an
 * Unbinder that can later clear them. bind calls createUnbinder first, so a subclass can supply
 * its own Unbinder. It then looks up each required id through the Finder and casts the view to the
 * field's widget type.
 */
package com.lorsatix.pay.jiaofeitong.adapter;

import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

public class VirtualMallAdapter$ViewHolder$$ViewBinder<T extends VirtualMallAdapter.ViewHolder>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.goods_type_title, "field 'goodsTypeTitle'");
    target.goodsTypeTitle = (TextView) finder.castView(view, R.id.goods_type_title, "field 'goodsTypeTitle'");
    view = finder.findRequiredView(source, R.id.all_goods, "field 'allGoods'");
    target.allGoods = (RadioButton) finder.castView(view, R.id.all_goods, "field 'allGoods'");
    view = finder.findRequiredView(source, R.id.index_grid, "field 'indexGrid'");
    target.indexGrid = (GridView) finder.castView(view, R.id.index_grid, "field 'indexGrid'");
    return unbinder;
  }

  protected VirtualMallHolderUnbinder<T> createUnbinder(T target) {
    return new VirtualMallHolderUnbinder<T>(target);
  }

  protected static class VirtualMallHolderUnbinder<T extends VirtualMallAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected VirtualMallHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works only once. It sets target to null after releaseViews, so a second call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Drops the holder's three widget references. A subclass can override this to release more
     * state.
     */
    protected void releaseViews(T target) {
      target.goodsTypeTitle = null;
      target.allGoods = null;
      target.indexGrid = null;
    }
  }
}
