/*
 * Connects every view field of BillDetailsCardToCardActivity to the view with the matching id
 * inside a source, and later releases those references. bind looks up each id through the Finder,
 * casts the view to the field's type and stores it on the target. It then returns the unbinder
 * made by createUnbinder, which holds the same target. Calling unbind on that object nulls every
 * field that bind set and drops the target, so it can succeed only once per bind.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.view.PullScrollView;

/**
 * T is bounded to the activity so the assignments can reach its package-private view fields
 * directly; the binder has no fields of its own, so one instance can serve any number of bind
 * calls.
 */
public class BillDetailsCardToCardActivity$$ViewBinder<T extends com.lorsatix.pay.jiaofeitong.activity.BillDetailsCardToCardActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup but is returned only after all thirty-one fields
    // are assigned; if a lookup throws partway, the caller never receives it and the fields
    // already set stay set.
    ViewBinderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every pair below follows this pattern: findRequiredView throws, naming the quoted field in
    // its message, when the id is missing from source, and castView converts the view to the
    // field's declared type, reporting the same name on a type mismatch. The order only decides
    // which missing view is reported first.
    view = finder.findRequiredView(source, R.id.shuoming, "field 'shuoming'");
    target.shuoming = finder.castView(view, R.id.shuoming, "field 'shuoming'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.fromacount, "field 'fromacount'");
    target.fromacount = finder.castView(view, R.id.fromacount, "field 'fromacount'");
    view = finder.findRequiredView(source, R.id.frombank_lv, "field 'frombankLv'");
    target.frombankLv = finder.castView(view, R.id.frombank_lv, "field 'frombankLv'");
    view = finder.findRequiredView(source, R.id.bian, "field 'bian'");
    target.bian = finder.castView(view, R.id.bian, "field 'bian'");
    view = finder.findRequiredView(source, R.id.from_card_logo, "field 'fromCardLogo'");
    target.fromCardLogo = finder.castView(view, R.id.from_card_logo, "field 'fromCardLogo'");
    view = finder.findRequiredView(source, R.id.to_card_logo, "field 'toCardLogo'");
    target.toCardLogo = finder.castView(view, R.id.to_card_logo, "field 'toCardLogo'");
    view = finder.findRequiredView(source, R.id.details_bar, "field 'detailsBar'");
    target.detailsBar = finder.castView(view, R.id.details_bar, "field 'detailsBar'");
    // The id action_button fills the field reCommitBtn; the message quotes the field name rather
    // than the id, so a failure points at the Java field.
    view = finder.findRequiredView(source, R.id.action_button, "field 'reCommitBtn'");
    target.reCommitBtn = finder.castView(view, R.id.action_button, "field 'reCommitBtn'");
    view = finder.findRequiredView(source, R.id.real_money, "field 'realMoneyTv'");
    target.realMoneyTv = finder.castView(view, R.id.real_money, "field 'realMoneyTv'");
    view = finder.findRequiredView(source, R.id.fail_reason, "field 'failReasonTv'");
    target.failReasonTv = finder.castView(view, R.id.fail_reason, "field 'failReasonTv'");
    view = finder.findRequiredView(source, R.id.all_service_fee, "field 'allServiceFee'");
    target.allServiceFee = finder.castView(view, R.id.all_service_fee, "field 'allServiceFee'");
    view = finder.findRequiredView(source, R.id.bank_logo, "field 'bankLogo'");
    target.bankLogo = finder.castView(view, R.id.bank_logo, "field 'bankLogo'");
    view = finder.findRequiredView(source, R.id.bank_name, "field 'bankName'");
    target.bankName = finder.castView(view, R.id.bank_name, "field 'bankName'");
    view = finder.findRequiredView(source, R.id.bill_value, "field 'billValue'");
    target.billValue = finder.castView(view, R.id.bill_value, "field 'billValue'");
    view = finder.findRequiredView(source, R.id.present_status, "field 'presentStatus'");
    target.presentStatus = finder.castView(view, R.id.present_status, "field 'presentStatus'");
    view = finder.findRequiredView(source, R.id.description, "field 'description'");
    target.description = finder.castView(view, R.id.description, "field 'description'");
    view = finder.findRequiredView(source, R.id.process_start_linear, "field 'processStartLinear'");
    target.processStartLinear = finder.castView(view, R.id.process_start_linear, "field 'processStartLinear'");
    view = finder.findRequiredView(source, R.id.process_start, "field 'processStart'");
    target.processStart = finder.castView(view, R.id.process_start, "field 'processStart'");
    view = finder.findRequiredView(source, R.id.process_start_tv, "field 'processStartTv'");
    target.processStartTv = finder.castView(view, R.id.process_start_tv, "field 'processStartTv'");
    view = finder.findRequiredView(source, R.id.process_start_time, "field 'processStartTime'");
    target.processStartTime = finder.castView(view, R.id.process_start_time, "field 'processStartTime'");
    view = finder.findRequiredView(source, R.id.process_list, "field 'processList'");
    target.processList = finder.castView(view, R.id.process_list, "field 'processList'");
    view = finder.findRequiredView(source, R.id.process_end_linear, "field 'processEndLinear'");
    target.processEndLinear = finder.castView(view, R.id.process_end_linear, "field 'processEndLinear'");
    view = finder.findRequiredView(source, R.id.process_end, "field 'processEnd'");
    target.processEnd = finder.castView(view, R.id.process_end, "field 'processEnd'");
    view = finder.findRequiredView(source, R.id.process_end_tv, "field 'processEndTv'");
    target.processEndTv = finder.castView(view, R.id.process_end_tv, "field 'processEndTv'");
    view = finder.findRequiredView(source, R.id.process_end_time, "field 'processEndTime'");
    target.processEndTime = finder.castView(view, R.id.process_end_time, "field 'processEndTime'");
    view = finder.findRequiredView(source, R.id.acount, "field 'acount'");
    target.acount = finder.castView(view, R.id.acount, "field 'acount'");
    view = finder.findRequiredView(source, R.id.arrive_time, "field 'arriveTime'");
    target.arriveTime = finder.castView(view, R.id.arrive_time, "field 'arriveTime'");
    view = finder.findRequiredView(source, R.id.create_time, "field 'createTime'");
    target.createTime = finder.castView(view, R.id.create_time, "field 'createTime'");
    view = finder.findRequiredView(source, R.id.bill_number, "field 'billNumber'");
    target.billNumber = finder.castView(view, R.id.bill_number, "field 'billNumber'");
    return unbinder;
  }

  /**
   * Protected so a binder for a subclass of the activity can return its own unbinder that also
   * clears extra fields; here it only wraps the target.
   */
  protected ViewBinderUnbinder<T> createUnbinder(T target) {
    return new ViewBinderUnbinder<>(target);
  }

  /**
   * Has two states: bound, while target is set, and cleared, once unbind has run and target is
   * null.
   */
  protected static class ViewBinderUnbinder<T extends com.lorsatix.pay.jiaofeitong.activity.BillDetailsCardToCardActivity> implements Unbinder {
    private T target;

    protected ViewBinderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of doing nothing, which
      // exposes a double unbind in lifecycle code.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Nulled after clearFields so the unbinder itself stops keeping the activity reachable.
      this.target = null;
    }

    /**
     * Must null exactly the fields that bind assigns; a field assigned in bind but missing here
     * would stay referenced after unbind. Overridable for the same subclass reason as
     * createUnbinder.
     */
    protected void clearFields(T target) {
      target.shuoming = null;
      target.refreshLayout = null;
      target.scrollView = null;
      target.fromacount = null;
      target.frombankLv = null;
      target.bian = null;
      target.fromCardLogo = null;
      target.toCardLogo = null;
      target.detailsBar = null;
      target.reCommitBtn = null;
      target.realMoneyTv = null;
      target.failReasonTv = null;
      target.allServiceFee = null;
      target.bankLogo = null;
      target.bankName = null;
      target.billValue = null;
      target.presentStatus = null;
      target.description = null;
      target.processStartLinear = null;
      target.processStart = null;
      target.processStartTv = null;
      target.processStartTime = null;
      target.processList = null;
      target.processEndLinear = null;
      target.processEnd = null;
      target.processEndTv = null;
      target.processEndTime = null;
      target.acount = null;
      target.arriveTime = null;
      target.createTime = null;
      target.billNumber = null;
    }
  }
}
