/*
 * Wires MyResellActivity's view fields to the views found in the bound source, and returns an
 * unbinder that later nulls them again. bind looks up each of the fifteen ids with
 * findRequiredView, which fails when a view is absent. It casts each view with castView to the
 * field's declared type and stores it on the target. The matching unbinder clears the same fifteen
 * fields, and the quoted string names the field in any error message.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

public class MyResellActivity$$ViewBinder<T extends MyResellActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first but returned only after every field is assigned, so a missing
    // view throws before any unbinder reaches the caller.
    ResellViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.bottomLine = finder.castView(view, R.id.bottom_line, "field 'bottomLine'");
    view = finder.findRequiredView(source, R.id.goods_lv, "field 'goodsLv'");
    target.goodsLv = finder.castView(view, R.id.goods_lv, "field 'goodsLv'");
    view = finder.findRequiredView(source, R.id.all_refund_money, "field 'allRefundMoney'");
    target.allRefundMoney = finder.castView(view, R.id.all_refund_money, "field 'allRefundMoney'");
    view = finder.findRequiredView(source, R.id.freight_btn, "field 'freightBtn'");
    target.freightBtn = finder.castView(view, R.id.freight_btn, "field 'freightBtn'");
    view = finder.findRequiredView(source, R.id.bank_lv, "field 'bankLv'");
    target.bankLv = finder.castView(view, R.id.bank_lv, "field 'bankLv'");
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn'");
    target.submitBtn = finder.castView(view, R.id.submit_btn, "field 'submitBtn'");
    view = finder.findRequiredView(source, R.id.bank_logo, "field 'bankLogo'");
    target.bankLogo = finder.castView(view, R.id.bank_logo, "field 'bankLogo'");
    view = finder.findRequiredView(source, R.id.no_bank_card, "field 'noBankCard'");
    target.noBankCard = finder.castView(view, R.id.no_bank_card, "field 'noBankCard'");
    view = finder.findRequiredView(source, R.id.card_info, "field 'cardInfo'");
    target.cardInfo = finder.castView(view, R.id.card_info, "field 'cardInfo'");
    view = finder.findRequiredView(source, R.id.card_lastnum, "field 'cardLastnum'");
    target.cardLastnum = finder.castView(view, R.id.card_lastnum, "field 'cardLastnum'");
    view = finder.findRequiredView(source, R.id.card_info_linear, "field 'cardInfoLinear'");
    target.cardInfoLinear = finder.castView(view, R.id.card_info_linear, "field 'cardInfoLinear'");
    view = finder.findRequiredView(source, R.id.present_bank_linear, "field 'presentBankLinear'");
    target.presentBankLinear = finder.castView(view, R.id.present_bank_linear, "field 'presentBankLinear'");
    view = finder.findRequiredView(source, R.id.service_tv, "field 'serviceTv'");
    target.serviceTv = finder.castView(view, R.id.service_tv, "field 'serviceTv'");
    return unbinder;
  }

  /**
   * Protected factory hook: a subclass binder can return its own ResellViewUnbinder subclass whose
   * clearViews also clears extra fields.
   */
  protected ResellViewUnbinder<T> createUnbinder(T target) {
    return new ResellViewUnbinder<T>(target);
  }

  /**
   * Holds the target only until unbind; the null field doubles as the already-unbound marker.
   */
  protected static class ResellViewUnbinder<T extends MyResellActivity> implements Unbinder {
    private T target;

    protected ResellViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * Single-use: a second call finds target null and throws IllegalStateException. clearViews
     * runs before target is dropped so it still has the activity to clear.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Must null exactly the fields bind assigns; a binding added above without a matching line
     * here leaves that view referenced after unbind.
     */
    protected void clearViews(T target) {
      target.back = null;
      target.title = null;
      target.bottomLine = null;
      target.goodsLv = null;
      target.allRefundMoney = null;
      target.freightBtn = null;
      target.bankLv = null;
      target.submitBtn = null;
      target.bankLogo = null;
      target.noBankCard = null;
      target.cardInfo = null;
      target.cardLastnum = null;
      target.cardInfoLinear = null;
      target.presentBankLinear = null;
      target.serviceTv = null;
    }
  }
}
