/*
 * Attaches the number text and the close icon of a recharge-history row to a
 * MobileRechargeHistoryAdapter.ViewHolder, and later clears them. bind resolves both ids through
 * the Finder and casts them. The returned unbinder nulls both fields on its one permitted unbind
 * call, and a second call throws.
 */
package com.lorsatix.pay.jiaofeitong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

public class MobileRechargeHistoryAdapter$ViewHolder$$ViewBinder<T extends MobileRechargeHistoryAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so that it targets the same holder whose fields are filled below.
    ViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.mobile_number, "field 'mobileNumber'");
    target.mobileNumber = (TextView) finder.castView(view, R.id.mobile_number, "field 'mobileNumber'");
    view = finder.findRequiredView(source, R.id.close_iv, "field 'closeIv'");
    target.closeIv = (ImageView) finder.castView(view, R.id.close_iv, "field 'closeIv'");
    return unbinder;
  }

  protected ViewHolderUnbinder<T> createUnbinder(T target) {
    return new ViewHolderUnbinder<>(target);
  }

  protected static class ViewHolderUnbinder<T extends MobileRechargeHistoryAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Throwing on a cleared target makes each unbinder single-use.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Lists the same fields that bind assigns.
     */
    protected void clearFields(T target) {
      target.mobileNumber = null;
      target.closeIv = null;
    }
  }
}
