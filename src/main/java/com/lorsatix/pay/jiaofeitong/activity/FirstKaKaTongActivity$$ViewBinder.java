/*
 * Binds the twenty view fields of FirstKaKaTongActivity to the views found under their resource
 * ids, and returns an unbinder that later sets those same twenty fields back to null. bind looks
 * each view up through the Finder, casts it to the field's declared type and stores it on the
 * target. clearBindings mirrors that list field for field, so a field added to one list must be
 * added to the other as well.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

/**
 * The bound on T lets the binder assign the activity's package-private view fields directly, since
 * both classes share a package.
 */
public class FirstKaKaTongActivity$$ViewBinder<T extends com.lorsatix.pay.jiaofeitong.activity.FirstKaKaTongActivity>
    implements ViewBinder<T> {
  /**
   * findRequiredView reports the quoted field description when the source has no view with that
   * id, so every id listed here must exist in the inflated layout. castView uses the same
   * description when the found view is not of the field's declared type. The unbinder is created
   * first and returned only after all twenty assignments succeed.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.backButton = finder.castView(
        view = finder.findRequiredView(source, R.id.back_button, "field 'backButton'"),
        R.id.back_button,
        "field 'backButton'");
    target.barTitle = finder.castView(
        view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'"),
        R.id.bar_title,
        "field 'barTitle'");
    target.actionButton = finder.castView(
        view = finder.findRequiredView(source, R.id.action_button, "field 'actionButton'"),
        R.id.action_button,
        "field 'actionButton'");
    target.bankLogo = finder.castView(
        view = finder.findRequiredView(source, R.id.bank_logo, "field 'bankLogo'"),
        R.id.bank_logo,
        "field 'bankLogo'");
    target.noBankCard = finder.castView(
        view = finder.findRequiredView(source, R.id.no_bank_card, "field 'noBankCard'"),
        R.id.no_bank_card,
        "field 'noBankCard'");
    target.chuCardInfo = finder.castView(
        view = finder.findRequiredView(source, R.id.card_info, "field 'chuCardInfo'"),
        R.id.card_info,
        "field 'chuCardInfo'");
    target.cardLastNum = finder.castView(
        view = finder.findRequiredView(source, R.id.card_lastnum, "field 'cardLastNum'"),
        R.id.card_lastnum,
        "field 'cardLastNum'");
    target.cardInfoLinear = finder.castView(
        view = finder.findRequiredView(source, R.id.card_info_linear, "field 'cardInfoLinear'"),
        R.id.card_info_linear,
        "field 'cardInfoLinear'");
    target.presentBankLinear = finder.castView(
        view = finder.findRequiredView(source, R.id.present_bank_linear, "field 'presentBankLinear'"),
        R.id.present_bank_linear,
        "field 'presentBankLinear'");
    target.arriveTime = finder.castView(
        view = finder.findRequiredView(source, R.id.arrive_time, "field 'arriveTime'"),
        R.id.arrive_time,
        "field 'arriveTime'");
    target.arriveTimeLinear = finder.castView(
        view = finder.findRequiredView(source, R.id.arrive_time_linear, "field 'arriveTimeLinear'"),
        R.id.arrive_time_linear,
        "field 'arriveTimeLinear'");
    target.serviceFee = finder.castView(
        view = finder.findRequiredView(source, R.id.service_fee, "field 'serviceFee'"),
        R.id.service_fee,
        "field 'serviceFee'");
    target.feeLinear = finder.castView(
        view = finder.findRequiredView(source, R.id.fee_linear, "field 'feeLinear'"),
        R.id.fee_linear,
        "field 'feeLinear'");
    target.presentValue = finder.castView(
        view = finder.findRequiredView(source, R.id.present_value, "field 'presentValue'"),
        R.id.present_value,
        "field 'presentValue'");
    target.kakaXinBank = finder.castView(
        view = finder.findRequiredView(source, R.id.kaka_xin_bank, "field 'kakaXinBank'"),
        R.id.kaka_xin_bank,
        "field 'kakaXinBank'");
    target.kakaSelectBank = finder.castView(
        view = finder.findRequiredView(source, R.id.kaka_select_bank, "field 'kakaSelectBank'"),
        R.id.kaka_select_bank,
        "field 'kakaSelectBank'");
    target.present = finder.castView(
        view = finder.findRequiredView(source, R.id.present, "field 'present'"),
        R.id.present,
        "field 'present'");
    target.nextStep = finder.castView(
        view = finder.findRequiredView(source, R.id.next_step, "field 'nextStep'"),
        R.id.next_step,
        "field 'nextStep'");
    target.contentLinear = finder.castView(
        view = finder.findRequiredView(source, R.id.content_linear, "field 'contentLinear'"),
        R.id.content_linear,
        "field 'contentLinear'");
    target.limitText = finder.castView(
        view = finder.findRequiredView(source, R.id.limit_text, "field 'limitText'"),
        R.id.limit_text,
        "field 'limitText'");
    return unbinder;
  }

  /**
   * Hook for subclasses of this binder: overriding it can return an unbinder subclass whose
   * clearBindings also clears extra fields.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  /** Simpler version of {@link Unbinder} that works only on activities. */
  protected static class ActivityUnbinder<T extends com.lorsatix.pay.jiaofeitong.activity.FirstKaKaTongActivity>
      implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private T target;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws instead of doing nothing. Nulling the reference afterwards also drops
     * this unbinder's hold on the activity.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      target = null;
    }

    /**
     * Nulls exactly the fields bind assigned, releasing the views. Any later method call on one of
     * them from the activity throws NullPointerException until the activity is bound again.
     */
    protected void clearBindings(T target) {
      target.backButton = null;
      target.barTitle = null;
      target.actionButton = null;
      target.bankLogo = null;
      target.noBankCard = null;
      target.chuCardInfo = null;
      target.cardLastNum = null;
      target.cardInfoLinear = null;
      target.presentBankLinear = null;
      target.arriveTime = null;
      target.arriveTimeLinear = null;
      target.serviceFee = null;
      target.feeLinear = null;
      target.presentValue = null;
      target.kakaXinBank = null;
      target.kakaSelectBank = null;
      target.present = null;
      target.nextStep = null;
      target.contentLinear = null;
      target.limitText = null;
    }
  }
}
