/*
 * Binds the view fields of BillDetailsToBankActivity to views found by resource id, and later
 * clears them. bind looks up each required view in source, casts it to the field's type and stores
 * it on the target. It then returns an ActivityUnbinder that holds the target. A single call to
 * unbind nulls the same fields and drops the target, so the unbinder can only be used once.
 * createUnbinder is the seam where a subclass binder can supply its own unbinder.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.view.PullScrollView;

/**
 * The type parameter lets one binder fill any subclass of BillDetailsToBankActivity, because every
 * field written here is declared on that class.
 */
public class BillDetailsToBankActivity$$ViewBinder<T extends BillDetailsToBankActivity> implements ViewBinder<T> {
  /**
   * Each assignment is independent of the others, so their order does not matter. The unbinder
   * only keeps the target reference, and it is returned after every field is filled.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when the id is absent from source, and castView throws when the view
    // is not of the field's type. The quoted text names the field in that error message.
    target.shuoming = finder.castView(finder.findRequiredView(source, R.id.shuoming, "field 'shuoming'"), R.id.shuoming, "field 'shuoming'");
    target.serciveLv = finder.castView(finder.findRequiredView(source, R.id.sercive_lv, "field 'serciveLv'"), R.id.sercive_lv, "field 'serciveLv'");
    target.toTheAccountLv = finder.castView(finder.findRequiredView(source, R.id.to_the_account_lv, "field 'toTheAccountLv'"), R.id.to_the_account_lv, "field 'toTheAccountLv'");
    target.imageHit = finder.castView(finder.findRequiredView(source, R.id.image_hit, "field 'imageHit'"), R.id.image_hit, "field 'imageHit'");
    target.shippingAddressTv = finder.castView(finder.findRequiredView(source, R.id.shipping_address_tv, "field 'shippingAddressTv'"), R.id.shipping_address_tv, "field 'shippingAddressTv'");
    target.shippingAddressLv = finder.castView(finder.findRequiredView(source, R.id.shipping_address_lv, "field 'shippingAddressLv'"), R.id.shipping_address_lv, "field 'shippingAddressLv'");
    target.arriveTimeLv = finder.castView(finder.findRequiredView(source, R.id.arrive_time_lv, "field 'arriveTimeLv'"), R.id.arrive_time_lv, "field 'arriveTimeLv'");
    target.fromacount = finder.castView(finder.findRequiredView(source, R.id.fromacount, "field 'fromacount'"), R.id.fromacount, "field 'fromacount'");
    target.frombankLv = finder.castView(finder.findRequiredView(source, R.id.frombank_lv, "field 'frombankLv'"), R.id.frombank_lv, "field 'frombankLv'");
    target.bian = finder.castView(finder.findRequiredView(source, R.id.bian, "field 'bian'"), R.id.bian, "field 'bian'");
    target.fromCardLogo = finder.castView(finder.findRequiredView(source, R.id.from_card_logo, "field 'fromCardLogo'"), R.id.from_card_logo, "field 'fromCardLogo'");
    target.toCardLogo = finder.castView(finder.findRequiredView(source, R.id.to_card_logo, "field 'toCardLogo'"), R.id.to_card_logo, "field 'toCardLogo'");
    target.detailsBar = finder.castView(finder.findRequiredView(source, R.id.details_bar, "field 'detailsBar'"), R.id.details_bar, "field 'detailsBar'");
    // The field name and the id differ here: reCommitBtn holds the view whose id is action_button,
    // the same id that initTitleBar looks up again.
    target.reCommitBtn = finder.castView(finder.findRequiredView(source, R.id.action_button, "field 'reCommitBtn'"), R.id.action_button, "field 'reCommitBtn'");
    target.realMoneyTv = finder.castView(finder.findRequiredView(source, R.id.real_money, "field 'realMoneyTv'"), R.id.real_money, "field 'realMoneyTv'");
    target.failReasonTv = finder.castView(finder.findRequiredView(source, R.id.fail_reason, "field 'failReasonTv'"), R.id.fail_reason, "field 'failReasonTv'");
    target.allServiceFee = finder.castView(finder.findRequiredView(source, R.id.all_service_fee, "field 'allServiceFee'"), R.id.all_service_fee, "field 'allServiceFee'");
    target.bankLogo = finder.castView(finder.findRequiredView(source, R.id.bank_logo, "field 'bankLogo'"), R.id.bank_logo, "field 'bankLogo'");
    target.bankName = finder.castView(finder.findRequiredView(source, R.id.bank_name, "field 'bankName'"), R.id.bank_name, "field 'bankName'");
    target.billValue = finder.castView(finder.findRequiredView(source, R.id.bill_value, "field 'billValue'"), R.id.bill_value, "field 'billValue'");
    target.presentStatus = finder.castView(finder.findRequiredView(source, R.id.present_status, "field 'presentStatus'"), R.id.present_status, "field 'presentStatus'");
    target.description = finder.castView(finder.findRequiredView(source, R.id.description, "field 'description'"), R.id.description, "field 'description'");
    target.processLinear = finder.castView(finder.findRequiredView(source, R.id.process_linear, "field 'processLinear'"), R.id.process_linear, "field 'processLinear'");
    target.processStartLinear = finder.castView(finder.findRequiredView(source, R.id.process_start_linear, "field 'processStartLinear'"), R.id.process_start_linear, "field 'processStartLinear'");
    target.processStart = finder.castView(finder.findRequiredView(source, R.id.process_start, "field 'processStart'"), R.id.process_start, "field 'processStart'");
    target.processStartTv = finder.castView(finder.findRequiredView(source, R.id.process_start_tv, "field 'processStartTv'"), R.id.process_start_tv, "field 'processStartTv'");
    target.processStartTime = finder.castView(finder.findRequiredView(source, R.id.process_start_time, "field 'processStartTime'"), R.id.process_start_time, "field 'processStartTime'");
    target.processList = finder.castView(finder.findRequiredView(source, R.id.process_list, "field 'processList'"), R.id.process_list, "field 'processList'");
    target.processEndLinear = finder.castView(finder.findRequiredView(source, R.id.process_end_linear, "field 'processEndLinear'"), R.id.process_end_linear, "field 'processEndLinear'");
    target.processEnd = finder.castView(finder.findRequiredView(source, R.id.process_end, "field 'processEnd'"), R.id.process_end, "field 'processEnd'");
    target.processEndTv = finder.castView(finder.findRequiredView(source, R.id.process_end_tv, "field 'processEndTv'"), R.id.process_end_tv, "field 'processEndTv'");
    target.processEndTime = finder.castView(finder.findRequiredView(source, R.id.process_end_time, "field 'processEndTime'"), R.id.process_end_time, "field 'processEndTime'");
    target.acount = finder.castView(finder.findRequiredView(source, R.id.acount, "field 'acount'"), R.id.acount, "field 'acount'");
    target.arriveTime = finder.castView(finder.findRequiredView(source, R.id.arrive_time, "field 'arriveTime'"), R.id.arrive_time, "field 'arriveTime'");
    target.createTime = finder.castView(finder.findRequiredView(source, R.id.create_time, "field 'createTime'"), R.id.create_time, "field 'createTime'");
    target.billNumber = finder.castView(finder.findRequiredView(source, R.id.bill_number, "field 'billNumber'"), R.id.bill_number, "field 'billNumber'");
    // The pull-to-refresh container is cast to the project's PullScrollView, whose refresh
    // listener is installed in onResume.
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
    return unbinder;
  }

  /**
   * This protected hook lets a subclass binder return its own ActivityUnbinder subclass, for
   * example one that overrides unbindViews to clear extra fields.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<>(target);
  }

  /**
   * Keeps the target only until unbind runs. A null target marks the bindings as already cleared.
   */
  protected static class ActivityUnbinder<T extends BillDetailsToBankActivity> implements Unbinder {
    private T target;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    /**
     * It is final so that the one-shot check and the clearing of target always run. Subclasses
     * extend unbindViews instead.
     */
    @Override public final void unbind() {
      // A second call throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Dropping the reference means the unbinder no longer holds the activity after clearing.
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned, in the same order, so the activity stops
     * holding its views. Any field added to bind needs a matching line here.
     */
    protected void unbindViews(T target) {
      target.shuoming = null;
      target.serciveLv = null;
      target.toTheAccountLv = null;
      target.imageHit = null;
      target.shippingAddressTv = null;
      target.shippingAddressLv = null;
      target.arriveTimeLv = null;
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
      target.processLinear = null;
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
      target.refreshLayout = null;
    }
  }
}
