/*
 * Attaches the views of a MobileRechargeActivity layout to the activity's fields, and later
 * detaches them. bind creates the unbinder first. It then looks up each required view by id
 * through the Finder, casts it to the field's type and stores it. The returned ViewUnbinder keeps
 * the activity and, on unbind, sets those same fields back to null. bind must run before any code
 * reads the fields, and unbind works only once per bind.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

/**
 * T may be MobileRechargeActivity or a subclass of it; the fields are assigned directly, so they
 * must stay visible from this package.
 */
public class MobileRechargeActivity$$ViewBinder<T extends MobileRechargeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before any lookup and given only the target, not the views, so at unbind time it
    // reads the fields again.
    Unbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is missing from source, and the
    // quoted field name is the text used in that failure; one local is reused to carry each view
    // from lookup to cast.
    view = finder.findRequiredView(source, R.id.recharge_bar, "field 'rechargeBar'");
    // castView converts to the field's declared type, inferred from the assignment; a layout view
    // of another type makes it fail with the same field description.
    target.rechargeBar = finder.castView(view, R.id.recharge_bar, "field 'rechargeBar'");
    view = finder.findRequiredView(source, R.id.back_button, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.back_button, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.bar_title, "field 'title'");
    target.title = finder.castView(view, R.id.bar_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.action_button, "field 'actionBtn'");
    target.actionBtn = finder.castView(view, R.id.action_button, "field 'actionBtn'");
    view = finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.bottomLine = finder.castView(view, R.id.bottom_line, "field 'bottomLine'");
    view = finder.findRequiredView(source, R.id.mobile_et, "field 'mobileEt'");
    target.mobileEt = finder.castView(view, R.id.mobile_et, "field 'mobileEt'");
    view = finder.findRequiredView(source, R.id.number_attribution_tv, "field 'numberAttributionTv'");
    target.numberAttributionTv = finder.castView(view, R.id.number_attribution_tv, "field 'numberAttributionTv'");
    view = finder.findRequiredView(source, R.id.history_lv, "field 'historyLv'");
    target.historyLv = finder.castView(view, R.id.history_lv, "field 'historyLv'");
    view = finder.findRequiredView(source, R.id.money_50_btn, "field 'money50Btn'");
    target.money50Btn = finder.castView(view, R.id.money_50_btn, "field 'money50Btn'");
    view = finder.findRequiredView(source, R.id.money_100_btn, "field 'money100Btn'");
    target.money100Btn = finder.castView(view, R.id.money_100_btn, "field 'money100Btn'");
    view = finder.findRequiredView(source, R.id.money_300_btn, "field 'money300Btn'");
    target.money300Btn = finder.castView(view, R.id.money_300_btn, "field 'money300Btn'");
    view = finder.findRequiredView(source, R.id.money_500_btn, "field 'money500Btn'");
    target.money500Btn = finder.castView(view, R.id.money_500_btn, "field 'money500Btn'");
    view = finder.findRequiredView(source, R.id.money_selector_linear, "field 'moneySelectorLinear'");
    target.moneySelectorLinear = finder.castView(view, R.id.money_selector_linear, "field 'moneySelectorLinear'");
    view = finder.findRequiredView(source, R.id.money_et_linear, "field 'moneyEtLinear'");
    target.moneyEtLinear = finder.castView(view, R.id.money_et_linear, "field 'moneyEtLinear'");
    view = finder.findRequiredView(source, R.id.money_et, "field 'moneyEt'");
    target.moneyEt = finder.castView(view, R.id.money_et, "field 'moneyEt'");
    view = finder.findRequiredView(source, R.id.clear_iv, "field 'clearIv'");
    target.clearIv = finder.castView(view, R.id.clear_iv, "field 'clearIv'");
    view = finder.findRequiredView(source, R.id.charge_info_tv, "field 'chargeInfoTv'");
    target.chargeInfoTv = finder.castView(view, R.id.charge_info_tv, "field 'chargeInfoTv'");
    view = finder.findRequiredView(source, R.id.no_voucher_tv, "field 'noVoucherTv'");
    target.noVoucherTv = finder.castView(view, R.id.no_voucher_tv, "field 'noVoucherTv'");
    view = finder.findRequiredView(source, R.id.voucher_linear, "field 'voucherLinear'");
    target.voucherLinear = finder.castView(view, R.id.voucher_linear, "field 'voucherLinear'");
    view = finder.findRequiredView(source, R.id.voucher_count_tv, "field 'voucherCountTv'");
    target.voucherCountTv = finder.castView(view, R.id.voucher_count_tv, "field 'voucherCountTv'");
    view = finder.findRequiredView(source, R.id.voucher_money, "field 'voucherMoney'");
    target.voucherMoney = finder.castView(view, R.id.voucher_money, "field 'voucherMoney'");
    view = finder.findRequiredView(source, R.id.recharge_btn, "field 'rechargeBtn'");
    target.rechargeBtn = finder.castView(view, R.id.recharge_btn, "field 'rechargeBtn'");
    // All 22 fields are set by this point; the caller keeps the unbinder so it can clear them
    // later.
    return unbinder;
  }

  /**
   * Protected and called once at the start of bind, so a subclass can return its own unbinder in
   * place of this one.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the only reference to the bound activity between bind and unbind.
   */
  protected static class ViewUnbinder<T extends MobileRechargeActivity> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so each bind can be undone once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      // Dropping the reference after the fields are cleared is what makes the check above work,
      // and the unbinder no longer holds the activity.
      target = null;
    }

    /**
     * Nulls the same 22 fields that bind assigns, in the same order; a field added to bind must
     * also be added here, or it keeps its view after unbind.
     */
    protected void unbindViews(T target) {
      target.rechargeBar = null;
      target.backBtn = null;
      target.title = null;
      target.actionBtn = null;
      target.bottomLine = null;
      target.mobileEt = null;
      target.numberAttributionTv = null;
      target.historyLv = null;
      target.money50Btn = null;
      target.money100Btn = null;
      target.money300Btn = null;
      target.money500Btn = null;
      target.moneySelectorLinear = null;
      target.moneyEtLinear = null;
      target.moneyEt = null;
      target.clearIv = null;
      target.chargeInfoTv = null;
      target.noVoucherTv = null;
      target.voucherLinear = null;
      target.voucherCountTv = null;
      target.voucherMoney = null;
      target.rechargeBtn = null;
    }
  }
}
