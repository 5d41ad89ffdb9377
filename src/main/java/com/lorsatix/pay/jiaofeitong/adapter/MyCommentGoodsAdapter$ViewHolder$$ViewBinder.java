/*
 * Fills the five view fields of one comment-goods row holder and returns an unbinder that clears
 * them. bind creates the unbinder first, then for each field asks the Finder for the view with the
 * matching resource id. It casts that view and assigns it to the holder. The unbinder holds the
 * holder until unbind, which nulls every field bind set and then drops the reference.
 */
package com.lorsatix.pay.jiaofeitong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

public class MyCommentGoodsAdapter$ViewHolder$$ViewBinder<T extends MyCommentGoodsAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup but only reaches the caller if all five lookups
    // succeed.
    HolderUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup is required: a missing id or a view of the wrong type stops binding with an
    // error naming the quoted field.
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

  protected static class HolderUnbinder<T extends MyCommentGoodsAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected HolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works once; the reference is nulled at the end so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * This covers exactly the five fields assigned in bind; adding a binding means adding its
     * clear here too.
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
