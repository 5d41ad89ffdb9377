/*
 * Binds the PerformanceActivity view fields to views found by id, and returns an object that later
 * clears them. bind looks up each required view through the Finder, casts it to the field's
 * declared type and stores it directly in the activity's package-private fields, which is why the
 * binder sits in the same package. The returned ViewUnbinder keeps the activity until unbind runs
 * once, then nulls the same fields that bind filled.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

/**
 * The type bound T lets one binder serve PerformanceActivity or any subclass of it, since it only
 * touches fields declared there.
 */
public class PerformanceActivity$$ViewBinder<T extends com.lorsatix.pay.jiaofeitong.activity.PerformanceActivity> implements ViewBinder<T> {

	/**
	 * Creates the unbinder first, then fills 21 fields in layout order. findRequiredView throws
	 * when an id is absent from source, so a missing view stops binding with the earlier fields
	 * already set and no unbinder returned.
	 */
	@Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    // Reused for every lookup; it only carries the found view from findRequiredView into castView.
    View view;
    // The quoted field description appears in the exception message when the view is missing or
    // when castView finds a view of another type, so it must name the field being bound.
    view = finder.findRequiredView(source, R.id.performance_refresh, "field 'performanceRefresh'");
    target.performanceRefresh = finder.castView(view, R.id.performance_refresh, "field 'performanceRefresh'");
    view = finder.findRequiredView(source, R.id.user_level_image, "field 'userLevelImage'");
    target.userLevelImage = finder.castView(view, R.id.user_level_image, "field 'userLevelImage'");
    view = finder.findRequiredView(source, R.id.vip_count, "field 'vipCount'");
    target.vipCount = finder.castView(view, R.id.vip_count, "field 'vipCount'");
    view = finder.findRequiredView(source, R.id.next_level_count, "field 'nextLevelCount'");
    target.nextLevelCount = finder.castView(view, R.id.next_level_count, "field 'nextLevelCount'");
    view = finder.findRequiredView(source, R.id.today_new_vip_count, "field 'todayNewVipCount'");
    target.todayNewVipCount = finder.castView(view, R.id.today_new_vip_count, "field 'todayNewVipCount'");
    view = finder.findRequiredView(source, R.id.today_new_vip, "field 'todayNewVip'");
    target.todayNewVip = finder.castView(view, R.id.today_new_vip, "field 'todayNewVip'");
    view = finder.findRequiredView(source, R.id.week_new_vip_count, "field 'weekNewVipCount'");
    target.weekNewVipCount = finder.castView(view, R.id.week_new_vip_count, "field 'weekNewVipCount'");
    view = finder.findRequiredView(source, R.id.week_new_vip, "field 'weekNewVip'");
    target.weekNewVip = finder.castView(view, R.id.week_new_vip, "field 'weekNewVip'");
    view = finder.findRequiredView(source, R.id.month_new_vip_count, "field 'monthNewVipCount'");
    target.monthNewVipCount = finder.castView(view, R.id.month_new_vip_count, "field 'monthNewVipCount'");
    view = finder.findRequiredView(source, R.id.month_new_vip, "field 'monthNewVip'");
    target.monthNewVip = finder.castView(view, R.id.month_new_vip, "field 'monthNewVip'");
    view = finder.findRequiredView(source, R.id.commission_balan, "field 'commissionBalan'");
    target.commissionBalan = finder.castView(view, R.id.commission_balan, "field 'commissionBalan'");
    view = finder.findRequiredView(source, R.id.total_commission, "field 'totalCommission'");
    target.totalCommission = finder.castView(view, R.id.total_commission, "field 'totalCommission'");
    view = finder.findRequiredView(source, R.id.take_commission_btn, "field 'takeCommissionBtn'");
    target.takeCommissionBtn = finder.castView(view, R.id.take_commission_btn, "field 'takeCommissionBtn'");
    view = finder.findRequiredView(source, R.id.today_commission_count, "field 'todayCommissionCount'");
    target.todayCommissionCount = finder.castView(view, R.id.today_commission_count, "field 'todayCommissionCount'");
    view = finder.findRequiredView(source, R.id.today_commission, "field 'todayCommission'");
    target.todayCommission = finder.castView(view, R.id.today_commission, "field 'todayCommission'");
    view = finder.findRequiredView(source, R.id.week_commission_count, "field 'weekCommissionCount'");
    target.weekCommissionCount = finder.castView(view, R.id.week_commission_count, "field 'weekCommissionCount'");
    view = finder.findRequiredView(source, R.id.week_commission, "field 'weekCommission'");
    target.weekCommission = finder.castView(view, R.id.week_commission, "field 'weekCommission'");
    view = finder.findRequiredView(source, R.id.month_commission_count, "field 'monthCommissionCount'");
    target.monthCommissionCount = finder.castView(view, R.id.month_commission_count, "field 'monthCommissionCount'");
    view = finder.findRequiredView(source, R.id.month_commission, "field 'monthCommission'");
    target.monthCommission = finder.castView(view, R.id.month_commission, "field 'monthCommission'");
    view = finder.findRequiredView(source, R.id.voucher_linear, "field 'voucherLinear'");
    target.voucherLinear = finder.castView(view, R.id.voucher_linear, "field 'voucherLinear'");
    view = finder.findRequiredView(source, R.id.voucher_count_tv, "field 'voucherCountTv'");
    target.voucherCountTv = finder.castView(view, R.id.voucher_count_tv, "field 'voucherCountTv'");
    return unbinder;
  }

  /**
   * Protected hook so a subclass binder can return its own ViewUnbinder that clears extra fields.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the activity reference from bind until unbind, which is what lets clearFields reach the
   * fields later.
   */
  protected static class ViewUnbinder<T extends com.lorsatix.pay.jiaofeitong.activity.PerformanceActivity> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the one-shot rule holds for subclasses: the first call clears the fields and drops
     * target, and any second call hits the null check and throws.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Nulls exactly the 21 fields that bind assigned. A field added to bind must also be added
     * here, or it keeps its view after unbind.
     */
    protected void clearFields(T target) {
      target.performanceRefresh = null;
      target.userLevelImage = null;
      target.vipCount = null;
      target.nextLevelCount = null;
      target.todayNewVipCount = null;
      target.todayNewVip = null;
      target.weekNewVipCount = null;
      target.weekNewVip = null;
      target.monthNewVipCount = null;
      target.monthNewVip = null;
      target.commissionBalan = null;
      target.totalCommission = null;
      target.takeCommissionBtn = null;
      target.todayCommissionCount = null;
      target.todayCommission = null;
      target.weekCommissionCount = null;
      target.weekCommission = null;
      target.monthCommissionCount = null;
      target.monthCommission = null;
      target.voucherLinear = null;
      target.voucherCountTv = null;
    }
  }
}
