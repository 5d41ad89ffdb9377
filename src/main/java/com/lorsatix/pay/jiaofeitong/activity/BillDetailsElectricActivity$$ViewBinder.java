/*
 * Implements ButterKnife's ViewBinder for BillDetailsElectricActivity. bind looks up each required
 * view in the source by its layout id, casts it to the field's widget type and stores it on the
 * activity, then returns a ViewUnbinder that holds the activity. Calling unbind on that object
 * nulls the same fields and drops its own reference, so the activity stops holding its views;
 * calling unbind a second time throws. createUnbinder is the one place the unbinder is built, and
 * both it and clearViews are protected so a subclass can extend the cleanup.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

/**
 * T is bounded to BillDetailsElectricActivity so bind can write the activity's package-private
 * view fields directly, which also requires this class to stay in the activity's package.
 */
public class BillDetailsElectricActivity$$ViewBinder<T extends BillDetailsElectricActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is built before any lookup; if a lookup throws partway through, fields already
    // assigned stay set on the activity and no unbinder reaches the caller.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    // Every line below follows this pattern: findRequiredView throws if the id is absent from the
    // source, castView throws if the view is not of the field's type, and the quoted field text
    // only appears in those error messages.
    target.jindu = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.jindu, "field 'jindu'"), R.id.jindu, "field 'jindu'");
    target.voucherTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.voucher_tv, "field 'voucherTv'"), R.id.voucher_tv, "field 'voucherTv'");
    target.voucherLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.voucher_ll, "field 'voucherLl'"), R.id.voucher_ll, "field 'voucherLl'");
    target.phoneTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.phone_tv, "field 'phoneTv'"), R.id.phone_tv, "field 'phoneTv'");
    target.phoneLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.phone_ll, "field 'phoneLl'"), R.id.phone_ll, "field 'phoneLl'");
    target.moneyTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.money_tv, "field 'moneyTv'"), R.id.money_tv, "field 'moneyTv'");
    target.moneyLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.money_ll, "field 'moneyLl'"), R.id.money_ll, "field 'moneyLl'");
    target.numberLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.number_ll, "field 'numberLl'"), R.id.number_ll, "field 'numberLl'");
    target.electricBarLinear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.electric_bar_linear, "field 'electricBarLinear'"), R.id.electric_bar_linear, "field 'electricBarLinear'");
    // The title-bar back control is bound as a RadioButton, so the layout's back_button view must
    // be a RadioButton or a subclass for the cast to succeed.
    target.backBtn = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.back_button, "field 'backBtn'"), R.id.back_button, "field 'backBtn'");
    target.barTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'"), R.id.bar_title, "field 'barTitle'");
    // The layout id action_button is stored in recommitBtn; id and field name differ, so renaming
    // either side must keep this pairing.
    target.recommitBtn = (Button) finder.castView((View) finder.findRequiredView(source, R.id.action_button, "field 'recommitBtn'"), R.id.action_button, "field 'recommitBtn'");
    target.chargeMoneyTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.charge_money_tv, "field 'chargeMoneyTv'"), R.id.charge_money_tv, "field 'chargeMoneyTv'");
    target.cardLogo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.card_logo, "field 'cardLogo'"), R.id.card_logo, "field 'cardLogo'");
    target.bankLogo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.bank_logo, "field 'bankLogo'"), R.id.bank_logo, "field 'bankLogo'");
    target.electricCompanyName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.electric_company_name, "field 'electricCompanyName'"), R.id.electric_company_name, "field 'electricCompanyName'");
    target.billValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bill_value, "field 'billValue'"), R.id.bill_value, "field 'billValue'");
    target.statusTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.status_tv, "field 'statusTv'"), R.id.status_tv, "field 'statusTv'");
    target.failReasonTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fail_reason, "field 'failReasonTv'"), R.id.fail_reason, "field 'failReasonTv'");
    target.bankNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bank_number, "field 'bankNumber'"), R.id.bank_number, "field 'bankNumber'");
    target.paymentDes = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.payment_des, "field 'paymentDes'"), R.id.payment_des, "field 'paymentDes'");
    target.processStart = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.process_start, "field 'processStart'"), R.id.process_start, "field 'processStart'");
    target.processStartTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.process_start_tv, "field 'processStartTv'"), R.id.process_start_tv, "field 'processStartTv'");
    target.processStartTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.process_start_time, "field 'processStartTime'"), R.id.process_start_time, "field 'processStartTime'");
    target.processStartLinear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.process_start_linear, "field 'processStartLinear'"), R.id.process_start_linear, "field 'processStartLinear'");
    // The ListView is only bound here; the activity attaches its adapter itself after binding.
    target.processList = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.process_list, "field 'processList'"), R.id.process_list, "field 'processList'");
    target.processEnd = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.process_end, "field 'processEnd'"), R.id.process_end, "field 'processEnd'");
    target.processEndTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.process_end_tv, "field 'processEndTv'"), R.id.process_end_tv, "field 'processEndTv'");
    target.processEndTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.process_end_time, "field 'processEndTime'"), R.id.process_end_time, "field 'processEndTime'");
    target.processEndLinear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.process_end_linear, "field 'processEndLinear'"), R.id.process_end_linear, "field 'processEndLinear'");
    target.numberDes = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.number_des, "field 'numberDes'"), R.id.number_des, "field 'numberDes'");
    target.createTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.create_time, "field 'createTime'"), R.id.create_time, "field 'createTime'");
    target.billNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bill_number, "field 'billNumber'"), R.id.bill_number, "field 'billNumber'");
    // The same unbinder created at the top is returned, so its target is the activity that was
    // just filled in.
    return unbinder;
  }

  /**
   * Overriding this lets a subclass return a ViewUnbinder subclass whose clearViews also clears
   * its own fields.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the bound activity until unbind, so an unbound activity can be garbage-collected without
   * this object keeping it alive.
   */
  protected static class ViewUnbinder<T extends BillDetailsElectricActivity> implements Unbinder {
    /**
     * Doubles as the unbound flag: null means unbind has already run.
     */
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      // Dropping the reference after clearing is what makes the null check above detect repeated
      // calls.
      target = null;
    }

    /**
     * Nulls exactly the 33 fields that bind assigned, in the same order; a field added to bind
     * must be added here too or the activity keeps that view after unbind.
     */
    protected void clearViews(T target) {
      target.jindu = null;
      target.voucherTv = null;
      target.voucherLl = null;
      target.phoneTv = null;
      target.phoneLl = null;
      target.moneyTv = null;
      target.moneyLl = null;
      target.numberLl = null;
      target.electricBarLinear = null;
      target.backBtn = null;
      target.barTitle = null;
      target.recommitBtn = null;
      target.chargeMoneyTv = null;
      target.cardLogo = null;
      target.bankLogo = null;
      target.electricCompanyName = null;
      target.billValue = null;
      target.statusTv = null;
      target.failReasonTv = null;
      target.bankNumber = null;
      target.paymentDes = null;
      target.processStart = null;
      target.processStartTv = null;
      target.processStartTime = null;
      target.processStartLinear = null;
      target.processList = null;
      target.processEnd = null;
      target.processEndTv = null;
      target.processEndTime = null;
      target.processEndLinear = null;
      target.numberDes = null;
      target.createTime = null;
      target.billNumber = null;
    }
  }
}
