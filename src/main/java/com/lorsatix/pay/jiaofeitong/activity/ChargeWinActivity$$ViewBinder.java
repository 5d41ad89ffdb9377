/*
 * Fills the view fields of ChargeWinActivity from its layout when ButterKnife binds it, and
 * returns an unbinder that clears them again.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

/**
 * Binds the views of {@link ChargeWinActivity}.
 */
public class ChargeWinActivity$$ViewBinder<T extends ChargeWinActivity> implements ViewBinder<T> {
  /**
   * Each field is looked up by id in the source and cast to its declared type; the quoted text
   * names the field in the error raised when the view is missing or of the wrong type.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ChargeWinUnbinder<T> unbinder = createUnbinder(target);

    target.payTitle = finder.castView(finder.<View>findRequiredView(source, R.id.pay_title, "field 'payTitle'"), R.id.pay_title, "field 'payTitle'");
    target.chargeWinBigNumber = finder.castView(finder.<View>findRequiredView(source, R.id.charge_win_big_number, "field 'chargeWinBigNumber'"), R.id.charge_win_big_number, "field 'chargeWinBigNumber'");
    target.chargeWinBank = finder.castView(finder.<View>findRequiredView(source, R.id.charge_win_bank, "field 'chargeWinBank'"), R.id.charge_win_bank, "field 'chargeWinBank'");
    target.chargeWinNumber = finder.castView(finder.<View>findRequiredView(source, R.id.charge_win_number, "field 'chargeWinNumber'"), R.id.charge_win_number, "field 'chargeWinNumber'");

    return unbinder;
  }

  protected ChargeWinUnbinder<T> createUnbinder(T target) {
    return new ChargeWinUnbinder<>(target);
  }

  protected static class ChargeWinUnbinder<T extends ChargeWinActivity> implements Unbinder {
    private T target;

    protected ChargeWinUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Unbinding works once: target is nulled after the fields are cleared, so a second call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbindViews(target);

      target = null;
    }

    /**
     * Clearing the four fields drops the activity's references to its views.
     */
    protected void unbindViews(T target) {
      target.payTitle = null;
      target.chargeWinBigNumber = null;
      target.chargeWinBank = null;
      target.chargeWinNumber = null;
    }
  }
}
