/*
 * Connects each view in the order-detail layout to its field on the activity, and sends twelve
 * clickable views to the activity's single onViewClicked handler. bind looks up every id in the
 * source, casts the view to the field's declared type and writes it straight into the target. For
 * clickable views it also keeps the raw View in a ViewUnbinder and attaches a debouncing listener.
 * The returned ViewUnbinder is the only handle for undoing this work. Its unbind removes the
 * twelve listeners and nulls every bound field, and it may run only once.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

/**
 * The type bound T is MyLineItemActivity or a subclass, which lets bind assign the activity's
 * package-private view fields directly. Those fields therefore cannot become private unless this
 * class changes as well.
 */
@SuppressWarnings("ALL")
public class MyLineItemActivity$$ViewBinder<T extends com.lorsatix.pay.jiaofeitong.activity.MyLineItemActivity> implements ViewBinder<T> {
  /**
   * Binds all forty views in one pass over the source. Every lookup uses findRequiredView, so a
   * layout missing any of these ids makes bind throw, and the quoted description names the field
   * (and handler) in that error. The steps for different views do not depend on each other. A new
   * view can be added anywhere, as long as unbindViews gets the matching clear.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is found. createUnbinder is the hook for supplying a different ViewUnbinder.
    ViewUnbinder<T> viewBinding = createUnbinder(target);
    // Holds the current clickable view across its lookup, cast, unbinder record and listener call,
    // and is reused for each of the twelve. Display-only views are looked up and cast inline
    // instead.
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView checks the found view against the field's type (here RadioButton) and throws with
    // the description if it does not match. A widget type changed in the layout therefore needs
    // the matching field type changed on the activity.
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The raw view is also kept on the unbinder, because unbindViews nulls the target's field and
    // still needs this reference to remove the listener.
    viewBinding.backView = view;
    // Butter Knife's debouncing listener ignores a further click that arrives before the previous
    // one is handled, so a quick double tap reaches onViewClicked once. All clickable views share
    // one handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the clicked view unchanged. onViewClicked switches on its id, so an id bound
        // here needs a case there, or the click lands in the empty default branch.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one expression and are not recorded on
    // the unbinder, since no listener will need removing.
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.bottomLine = finder.castView(finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'"), R.id.bottom_line, "field 'bottomLine'");
    target.myLineitemLv = finder.castView(finder.findRequiredView(source, R.id.my_lineitem_lv, "field 'myLineitemLv'"), R.id.my_lineitem_lv, "field 'myLineitemLv'");
    view = finder.findRequiredView(source, R.id.my_lineitem_btn_copy, "field 'myLineitemBtnCopy' and method 'onViewClicked'");
    target.myLineitemBtnCopy = finder.castView(view, R.id.my_lineitem_btn_copy, "field 'myLineitemBtnCopy'");
    viewBinding.copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.orderfrom_btn_a_return_request, "field 'orderfromBtnAReturnRequest' and method 'onViewClicked'");
    target.orderfromBtnAReturnRequest = finder.castView(view, R.id.orderfrom_btn_a_return_request, "field 'orderfromBtnAReturnRequest'");
    viewBinding.returnRequestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.orderfrom_btn_look_schedule, "field 'orderfromBtnLookSchedule' and method 'onViewClicked'");
    target.orderfromBtnLookSchedule = finder.castView(view, R.id.orderfrom_btn_look_schedule, "field 'orderfromBtnLookSchedule'");
    viewBinding.lookScheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.orderfrom_btn_evaluate, "field 'orderfromBtnEvaluate' and method 'onViewClicked'");
    target.orderfromBtnEvaluate = finder.castView(view, R.id.orderfrom_btn_evaluate, "field 'orderfromBtnEvaluate'");
    viewBinding.evaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.orderfrom_btn_confirm_the_delivery, "field 'orderfromBtnConfirmTheDelivery' and method 'onViewClicked'");
    target.orderfromBtnConfirmTheDelivery = finder.castView(view, R.id.orderfrom_btn_confirm_the_delivery, "field 'orderfromBtnConfirmTheDelivery'");
    viewBinding.confirmDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.orderfrom_btn_hint_shipments, "field 'orderfromBtnHintShipments' and method 'onViewClicked'");
    target.orderfromBtnHintShipments = finder.castView(view, R.id.orderfrom_btn_hint_shipments, "field 'orderfromBtnHintShipments'");
    viewBinding.hintShipmentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.orderfrom_btn_delete_orderfrom, "field 'orderfromBtnDeleteOrderfrom' and method 'onViewClicked'");
    target.orderfromBtnDeleteOrderfrom = finder.castView(view, R.id.orderfrom_btn_delete_orderfrom, "field 'orderfromBtnDeleteOrderfrom'");
    viewBinding.deleteOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id here is orderfrom_ben_payment while the field is orderfromBtnPayment. They are tied
    // together only by this line and the activity's @BindView and @OnClick, so a rename must
    // change all of them together.
    view = finder.findRequiredView(source, R.id.orderfrom_ben_payment, "field 'orderfromBtnPayment' and method 'onViewClicked'");
    target.orderfromBtnPayment = finder.castView(view, R.id.orderfrom_ben_payment, "field 'orderfromBtnPayment'");
    viewBinding.paymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.orderfrom_btn_a_return_money, "field 'orderfromBtnAReturnMoney' and method 'onViewClicked'");
    target.orderfromBtnAReturnMoney = finder.castView(view, R.id.orderfrom_btn_a_return_money, "field 'orderfromBtnAReturnMoney'");
    viewBinding.returnMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to statusTitle the views are display-only text and panels, with no listeners
    // attached.
    target.allMoneytv = finder.castView(finder.findRequiredView(source, R.id.all_money, "field 'allMoneytv'"), R.id.all_money, "field 'allMoneytv'");
    target.oderAllmoney = finder.castView(finder.findRequiredView(source, R.id.oder_allmoney, "field 'oderAllmoney'"), R.id.oder_allmoney, "field 'oderAllmoney'");
    target.titleAccomplish = finder.castView(finder.findRequiredView(source, R.id.title_accomplish, "field 'titleAccomplish'"), R.id.title_accomplish, "field 'titleAccomplish'");
    target.time = finder.castView(finder.findRequiredView(source, R.id.time, "field 'time'"), R.id.time, "field 'time'");
    target.explain = finder.castView(finder.findRequiredView(source, R.id.explain, "field 'explain'"), R.id.explain, "field 'explain'");
    target.titlePayment = finder.castView(finder.findRequiredView(source, R.id.title_payment, "field 'titlePayment'"), R.id.title_payment, "field 'titlePayment'");
    target.ofTime = finder.castView(finder.findRequiredView(source, R.id.of_time, "field 'ofTime'"), R.id.of_time, "field 'ofTime'");
    target.ofGoods = finder.castView(finder.findRequiredView(source, R.id.of_goods, "field 'ofGoods'"), R.id.of_goods, "field 'ofGoods'");
    target.refundOfTime = finder.castView(finder.findRequiredView(source, R.id.refund_of_time, "field 'refundOfTime'"), R.id.refund_of_time, "field 'refundOfTime'");
    target.refundOf = finder.castView(finder.findRequiredView(source, R.id.refund_of, "field 'refundOf'"), R.id.refund_of, "field 'refundOf'");
    target.refundSuccessTime = finder.castView(finder.findRequiredView(source, R.id.refund_success_time, "field 'refundSuccessTime'"), R.id.refund_success_time, "field 'refundSuccessTime'");
    target.refundSuccess = finder.castView(finder.findRequiredView(source, R.id.refund_success, "field 'refundSuccess'"), R.id.refund_success, "field 'refundSuccess'");
    target.goodsId = finder.castView(finder.findRequiredView(source, R.id.goods_id, "field 'goodsId'"), R.id.goods_id, "field 'goodsId'");
    target.goodsLv = finder.castView(finder.findRequiredView(source, R.id.goods_lv, "field 'goodsLv'"), R.id.goods_lv, "field 'goodsLv'");
    target.commodityLl = finder.castView(finder.findRequiredView(source, R.id.commodity_ll, "field 'commodityLl'"), R.id.commodity_ll, "field 'commodityLl'");
    target.refundNumber = finder.castView(finder.findRequiredView(source, R.id.refund_number, "field 'refundNumber'"), R.id.refund_number, "field 'refundNumber'");
    target.refundCause = finder.castView(finder.findRequiredView(source, R.id.refund_cause, "field 'refundCause'"), R.id.refund_cause, "field 'refundCause'");
    target.commodity = finder.castView(finder.findRequiredView(source, R.id.commodity, "field 'commodity'"), R.id.commodity, "field 'commodity'");
    target.refundLl = finder.castView(finder.findRequiredView(source, R.id.refund_ll, "field 'refundLl'"), R.id.refund_ll, "field 'refundLl'");
    target.oderMoney = finder.castView(finder.findRequiredView(source, R.id.oder_money, "field 'oderMoney'"), R.id.oder_money, "field 'oderMoney'");
    target.statusTitle = finder.castView(finder.findRequiredView(source, R.id.status_title, "field 'statusTitle'"), R.id.status_title, "field 'statusTitle'");
    view = finder.findRequiredView(source, R.id.orderfrom_btn_cancellation_order, "field 'orderfromBtnCancellationOrder' and method 'onViewClicked'");
    target.orderfromBtnCancellationOrder = finder.castView(view, R.id.orderfrom_btn_cancellation_order, "field 'orderfromBtnCancellationOrder'");
    viewBinding.cancellationOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.orderfrom_btn_resell, "field 'orderfromBtnResell' and method 'onViewClicked'");
    target.orderfromBtnResell = finder.castView(view, R.id.orderfrom_btn_resell, "field 'orderfromBtnResell'");
    viewBinding.resellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last four are the bank-account rows, which the activity makes visible only when the
    // order data carries a non-empty account id.
    target.bankAccountIdTv = finder.castView(finder.findRequiredView(source, R.id.bank_account_id_tv, "field 'bankAccountIdTv'"), R.id.bank_account_id_tv, "field 'bankAccountIdTv'");
    target.refoundBankAccountIDTv = finder.castView(finder.findRequiredView(source, R.id.refound_bank_account_iD_tv, "field 'refoundBankAccountIDTv'"), R.id.refound_bank_account_iD_tv, "field 'refoundBankAccountIDTv'");
    target.refoundBankAccountIDLl = finder.castView(finder.findRequiredView(source, R.id.refound_bank_account_iD_ll, "field 'refoundBankAccountIDLl'"), R.id.refound_bank_account_iD_ll, "field 'refoundBankAccountIDLl'");
    target.bankAccountIdLl = finder.castView(finder.findRequiredView(source, R.id.bank_account_id_ll, "field 'bankAccountIdLl'"), R.id.bank_account_id_ll, "field 'bankAccountIdLl'");
    // The caller must keep this unbinder to undo the bindings. Without it the listeners stay
    // attached for the life of the views.
    return viewBinding;
  }

  /**
   * The default factory used by bind. It captures only the target, and bind fills in the view
   * references afterwards.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Records what bind attached so that it can be detached later: the target whose fields get
   * nulled and the twelve clickable views whose listeners get removed.
   */
  protected static class ViewUnbinder<T extends com.lorsatix.pay.jiaofeitong.activity.MyLineItemActivity> implements Unbinder {
    /**
     * Set to null by unbind and used as the already-unbound marker, so it is non-null exactly
     * while the bindings are live.
     */
    private T target;

    /**
     * Package-private so the enclosing binder can fill it during bind. Like the other eleven view
     * fields, it is written once there and read only by unbindViews.
     */
    View backView;

    View copyView;

    View returnRequestView;

    View lookScheduleView;

    View evaluateView;

    View confirmDeliveryView;

    View hintShipmentsView;

    View deleteOrderView;

    View paymentView;

    View returnMoneyView;

    View cancellationOrderView;

    View resellView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so that subclasses can change what is cleared, through unbindViews, but not the
     * once-only check or the clearing of target.
     */
    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, instead of running unbindViews on
      // fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Cleared only after unbindViews returns, so if unbindViews throws, target stays set.
      target = null;
    }

    /**
     * Mirrors bind field by field. For each clickable view it first removes the listener through
     * the unbinder's own reference, then nulls the activity field, so the view no longer calls
     * back into the activity.
     */
    protected void unbindViews(T target) {
      backView.setOnClickListener(null);
      target.back = null;
      target.title = null;
      target.bottomLine = null;
      target.myLineitemLv = null;
      copyView.setOnClickListener(null);
      target.myLineitemBtnCopy = null;
      returnRequestView.setOnClickListener(null);
      target.orderfromBtnAReturnRequest = null;
      lookScheduleView.setOnClickListener(null);
      target.orderfromBtnLookSchedule = null;
      evaluateView.setOnClickListener(null);
      target.orderfromBtnEvaluate = null;
      confirmDeliveryView.setOnClickListener(null);
      target.orderfromBtnConfirmTheDelivery = null;
      hintShipmentsView.setOnClickListener(null);
      target.orderfromBtnHintShipments = null;
      deleteOrderView.setOnClickListener(null);
      target.orderfromBtnDeleteOrderfrom = null;
      paymentView.setOnClickListener(null);
      target.orderfromBtnPayment = null;
      returnMoneyView.setOnClickListener(null);
      target.orderfromBtnAReturnMoney = null;
      // Display-only fields just need nulling, since no listener was attached to them.
      target.allMoneytv = null;
      target.oderAllmoney = null;
      target.titleAccomplish = null;
      target.time = null;
      target.explain = null;
      target.titlePayment = null;
      target.ofTime = null;
      target.ofGoods = null;
      target.refundOfTime = null;
      target.refundOf = null;
      target.refundSuccessTime = null;
      target.refundSuccess = null;
      target.goodsId = null;
      target.goodsLv = null;
      target.commodityLl = null;
      target.refundNumber = null;
      target.refundCause = null;
      target.commodity = null;
      target.refundLl = null;
      target.oderMoney = null;
      target.statusTitle = null;
      cancellationOrderView.setOnClickListener(null);
      target.orderfromBtnCancellationOrder = null;
      resellView.setOnClickListener(null);
      target.orderfromBtnResell = null;
      target.bankAccountIdTv = null;
      target.refoundBankAccountIDTv = null;
      target.refoundBankAccountIDLl = null;
      target.bankAccountIdLl = null;
    }
  }
}
