/*
 * Binds the eighteen views of one order-list row to the fields of OrderFromAdapter.ViewHolder, and
 * later clears them. bind looks up each id in source through the Finder, requires every id to be
 * present, casts each view to its field's type, and returns an Unbinder that holds the holder.
 * Calling unbind on that Unbinder nulls the same eighteen fields, and only the first call is
 * allowed.
 */
package com.lorsatix.pay.jiaofeitong.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

public class OrderFromAdapter$ViewHolder$$ViewBinder<T extends OrderFromAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup but is returned only after all eighteen lookups
    // and casts succeed, so a failed lookup never hands out an Unbinder.
    BindingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted string names the field in the error the Finder raises when the id is not found
    // under source.
    view = finder.findRequiredView(source, R.id.goods_lv, "field 'goodsLv'");
    // castView assigns the view to the field's declared type, such as ListView here; the same
    // description string names the field if the cast fails.
    target.goodsLv = finder.castView(view, R.id.goods_lv, "field 'goodsLv'");
    view = finder.findRequiredView(source, R.id.image_hit, "field 'imageHit'");
    target.imageHit = finder.castView(view, R.id.image_hit, "field 'imageHit'");
    view = finder.findRequiredView(source, R.id.orderfrom_order_number, "field 'orderfromOrderNumber'");
    target.orderfromOrderNumber = finder.castView(view, R.id.orderfrom_order_number, "field 'orderfromOrderNumber'");
    view = finder.findRequiredView(source, R.id.orderfrom_number_box, "field 'orderfromNumberBox'");
    target.orderfromNumberBox = finder.castView(view, R.id.orderfrom_number_box, "field 'orderfromNumberBox'");
    view = finder.findRequiredView(source, R.id.orderfrom_all_money, "field 'orderfromAllMoney'");
    target.orderfromAllMoney = finder.castView(view, R.id.orderfrom_all_money, "field 'orderfromAllMoney'");
    view = finder.findRequiredView(source, R.id.orderfrom_btn_a_return_request, "field 'orderfromBtnAReturnRequest'");
    target.orderfromBtnAReturnRequest = finder.castView(view, R.id.orderfrom_btn_a_return_request, "field 'orderfromBtnAReturnRequest'");
    view = finder.findRequiredView(source, R.id.orderfrom_btn_resell, "field 'orderfromBtnResell'");
    target.orderfromBtnResell = finder.castView(view, R.id.orderfrom_btn_resell, "field 'orderfromBtnResell'");
    view = finder.findRequiredView(source, R.id.orderfrom_btn_look_schedule, "field 'orderfromBtnLookSchedule'");
    target.orderfromBtnLookSchedule = finder.castView(view, R.id.orderfrom_btn_look_schedule, "field 'orderfromBtnLookSchedule'");
    view = finder.findRequiredView(source, R.id.orderfrom_btn_evaluate, "field 'orderfromBtnEvaluate'");
    target.orderfromBtnEvaluate = finder.castView(view, R.id.orderfrom_btn_evaluate, "field 'orderfromBtnEvaluate'");
    view = finder.findRequiredView(source, R.id.orderfrom_btn_confirm_the_delivery, "field 'orderfromBtnConfirmTheDelivery'");
    target.orderfromBtnConfirmTheDelivery = finder.castView(view, R.id.orderfrom_btn_confirm_the_delivery, "field 'orderfromBtnConfirmTheDelivery'");
    view = finder.findRequiredView(source, R.id.orderfrom_btn_cancellation_order, "field 'orderfromBtnCancellationOrder'");
    target.orderfromBtnCancellationOrder = finder.castView(view, R.id.orderfrom_btn_cancellation_order, "field 'orderfromBtnCancellationOrder'");
    view = finder.findRequiredView(source, R.id.orderfrom_btn_hint_shipments, "field 'orderfromBtnHintShipments'");
    target.orderfromBtnHintShipments = finder.castView(view, R.id.orderfrom_btn_hint_shipments, "field 'orderfromBtnHintShipments'");
    view = finder.findRequiredView(source, R.id.orderfrom_btn_delete_orderfrom, "field 'orderfromBtnDeleteOrderfrom'");
    target.orderfromBtnDeleteOrderfrom = finder.castView(view, R.id.orderfrom_btn_delete_orderfrom, "field 'orderfromBtnDeleteOrderfrom'");
    view = finder.findRequiredView(source, R.id.orderfrom_btn_payment, "field 'orderfromBtnPayment'");
    target.orderfromBtnPayment = finder.castView(view, R.id.orderfrom_btn_payment, "field 'orderfromBtnPayment'");
    view = finder.findRequiredView(source, R.id.orderfrom_btn_a_return_money, "field 'orderfromBtnAReturnMoney'");
    target.orderfromBtnAReturnMoney = finder.castView(view, R.id.orderfrom_btn_a_return_money, "field 'orderfromBtnAReturnMoney'");
    view = finder.findRequiredView(source, R.id.orderfrom_btn_my_resell, "field 'orderfrom_btn_my_resell'");
    target.orderfrom_btn_my_resell = finder.castView(view, R.id.orderfrom_btn_my_resell, "field 'orderfrom_btn_my_resell'");
    // The id statusmsg feeds the field status_msg, so the two names do not follow one pattern;
    // renaming either one means changing this lookup and the matching null assignment in unbind.
    view = finder.findRequiredView(source, R.id.statusmsg, "field 'status_msg'");
    target.status_msg = finder.castView(view, R.id.statusmsg, "field 'status_msg'");
    view = finder.findRequiredView(source, R.id.my_orderfrom_number, "field 'myOrderfromNumber'");
    target.myOrderfromNumber = finder.castView(view, R.id.my_orderfrom_number, "field 'myOrderfromNumber'");
    return unbinder;
  }

  /**
   * Protected hook: a subclass can return its own BindingUnbinder subclass so that its unbind(T)
   * also clears extra fields.
   */
  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<>(target);
  }

  /**
   * Keeps a reference to the bound holder until unbind runs, then drops it.
   */
  protected static class BindingUnbinder<T extends OrderFromAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first call, so a second call fails here and does not clear
      // the fields twice.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    /**
     * Must list the same fields that bind assigns; a field left out here keeps its view reference
     * after unbinding.
     */
    protected void unbind(T target) {
      target.goodsLv = null;
      target.imageHit = null;
      target.orderfromOrderNumber = null;
      target.orderfromNumberBox = null;
      target.orderfromAllMoney = null;
      target.orderfromBtnAReturnRequest = null;
      target.orderfromBtnResell = null;
      target.orderfromBtnLookSchedule = null;
      target.orderfromBtnEvaluate = null;
      target.orderfromBtnConfirmTheDelivery = null;
      target.orderfromBtnCancellationOrder = null;
      target.orderfromBtnHintShipments = null;
      target.orderfromBtnDeleteOrderfrom = null;
      target.orderfromBtnPayment = null;
      target.orderfromBtnAReturnMoney = null;
      target.orderfrom_btn_my_resell = null;
      target.status_msg = null;
      target.myOrderfromNumber = null;
    }
  }
}
