/*
 * Binds each view field of CommissionActivity to the view with the matching id under the given
 * source, then returns an Unbinder that later nulls the same fields. bind looks up each id with
 * findRequiredView, casts the view to the field's declared type with castView and assigns it
 * straight to the target, which is why those fields are not private. The unbinder keeps the target
 * until unbind runs, then clears every field and refuses a second call.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

/**
 * T may be CommissionActivity or a subclass, so one set of lookups serves both; the ids are looked
 * up under source, so the layout must be set before bind is called, as onCreate does.
 */
public class CommissionActivity$$ViewBinder<T extends com.lorsatix.pay.jiaofeitong.activity.CommissionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup; if a required id is missing, findRequiredView throws
    // and the fields set so far stay assigned.
    BoundUnbinder<T> unbinder = createUnbinder(target);
    // One View local is reused for each pair of find and cast steps.
    View view;
    // The quoted text names the target field and appears only in the error raised when this id is
    // not found or the cast fails.
    view = finder.findRequiredView(source, R.id.commission_actionbar, "field 'commissionBar'");
    target.commissionBar = finder.castView(view, R.id.commission_actionbar, "field 'commissionBar'");
    view = finder.findRequiredView(source, R.id.back_button, "field 'back'");
    target.back = finder.castView(view, R.id.back_button, "field 'back'");
    view = finder.findRequiredView(source, R.id.bar_title, "field 'title'");
    target.title = finder.castView(view, R.id.bar_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.action_button, "field 'moreBtn'");
    target.moreBtn = finder.castView(view, R.id.action_button, "field 'moreBtn'");
    view = finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.bottomLine = finder.castView(view, R.id.bottom_line, "field 'bottomLine'");
    view = finder.findRequiredView(source, R.id.week_commission_count, "field 'weekCommissionCount'");
    target.weekCommissionCount = finder.castView(view, R.id.week_commission_count, "field 'weekCommissionCount'");
    view = finder.findRequiredView(source, R.id.commission_des, "field 'commissionDes'");
    target.commissionDes = finder.castView(view, R.id.commission_des, "field 'commissionDes'");
    view = finder.findRequiredView(source, R.id.commission_empty, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.commission_empty, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.empty_image, "field 'emptyImage'");
    target.emptyImage = finder.castView(view, R.id.empty_image, "field 'emptyImage'");
    view = finder.findRequiredView(source, R.id.week_commission_lv, "field 'commissionLv'");
    target.commissionLv = finder.castView(view, R.id.week_commission_lv, "field 'commissionLv'");
    view = finder.findRequiredView(source, R.id.empty_tv, "field 'emptyTv'");
    target.emptyTv = finder.castView(view, R.id.empty_tv, "field 'emptyTv'");
    view = finder.findRequiredView(source, R.id.filter_linear, "field 'filterLinear'");
    target.filterLinear = finder.castView(view, R.id.filter_linear, "field 'filterLinear'");
    view = finder.findRequiredView(source, R.id.today_btn, "field 'todayBtn'");
    target.todayBtn = finder.castView(view, R.id.today_btn, "field 'todayBtn'");
    view = finder.findRequiredView(source, R.id.week_btn, "field 'weekBtn'");
    target.weekBtn = finder.castView(view, R.id.week_btn, "field 'weekBtn'");
    view = finder.findRequiredView(source, R.id.month_btn, "field 'monthBtn'");
    target.monthBtn = finder.castView(view, R.id.month_btn, "field 'monthBtn'");
    view = finder.findRequiredView(source, R.id.all_type_btn, "field 'allBtn'");
    target.allBtn = finder.castView(view, R.id.all_type_btn, "field 'allBtn'");
    view = finder.findRequiredView(source, R.id.feedback_type_btn, "field 'feedBackBtn'");
    target.feedBackBtn = finder.castView(view, R.id.feedback_type_btn, "field 'feedBackBtn'");
    view = finder.findRequiredView(source, R.id.present_type_btn, "field 'presentBtn'");
    target.presentBtn = finder.castView(view, R.id.present_type_btn, "field 'presentBtn'");
    view = finder.findRequiredView(source, R.id.invite_btn, "field 'inviteBtn'");
    target.inviteBtn = finder.castView(view, R.id.invite_btn, "field 'inviteBtn'");
    // Returns the unbinder built at the start, so it covers exactly the fields assigned above.
    return unbinder;
  }

  /**
   * Kept protected and separate so a subclass binder can return its own BoundUnbinder that clears
   * more fields.
   */
  protected BoundUnbinder<T> createUnbinder(T target) {
    return new BoundUnbinder<T>(target);
  }

  protected static class BoundUnbinder<T extends com.lorsatix.pay.jiaofeitong.activity.CommissionActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null afterwards marks the bindings as
     * cleared.
     */
    private T target;

    protected BoundUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind hits this check and throws instead of nulling fields on an activity it no
      // longer tracks.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      // Dropping the reference after clearing lets the activity be collected even while this
      // unbinder is still held.
      target = null;
    }

    /**
     * Must null every field that bind assigns; a view added to bind needs its line here too.
     */
    protected void clearBindings(T target) {
      target.commissionBar = null;
      target.back = null;
      target.title = null;
      target.moreBtn = null;
      target.bottomLine = null;
      target.weekCommissionCount = null;
      target.commissionDes = null;
      target.emptyView = null;
      target.emptyImage = null;
      target.commissionLv = null;
      target.emptyTv = null;
      target.filterLinear = null;
      target.todayBtn = null;
      target.weekBtn = null;
      target.monthBtn = null;
      target.allBtn = null;
      target.feedBackBtn = null;
      target.presentBtn = null;
      target.inviteBtn = null;
    }
  }
}
