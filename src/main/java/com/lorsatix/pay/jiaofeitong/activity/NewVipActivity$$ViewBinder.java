/*
 * Wires the views of the vip screen into the fields of a NewVipActivity and later clears them.
 * bind looks up each of the sixteen ids in the source with findRequiredView, casts the view to the
 * field's declared type with castView and stores it in the target. The returned BindingUnbinder
 * keeps the target so that unbind can null the same sixteen fields. bind must run after the layout
 * is set, and unbind may run only once per bind.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

public class NewVipActivity$$ViewBinder<T extends NewVipActivity> implements ViewBinder<T> {
  /**
   * Fields are assigned in a fixed order; if an id is absent from source, findRequiredView throws,
   * naming the quoted field description, and the fields after it stay unset.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first but returned only after every field is set, so if a lookup throws, no unbinder
    // reaches the caller.
    BindingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.vip_actionbar, "field 'vipActionBar'");
    // castView converts to the declared type of vipActionBar, so a layout view of another type
    // fails here rather than at first use.
    target.vipActionBar = finder.castView(view, R.id.vip_actionbar, "field 'vipActionBar'");
    view = finder.findRequiredView(source, R.id.back_button, "field 'back'");
    target.back = finder.castView(view, R.id.back_button, "field 'back'");
    view = finder.findRequiredView(source, R.id.bar_title, "field 'title'");
    target.title = finder.castView(view, R.id.bar_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.action_button, "field 'moreBtn'");
    target.moreBtn = finder.castView(view, R.id.action_button, "field 'moreBtn'");
    view = finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.bottomLine = finder.castView(view, R.id.bottom_line, "field 'bottomLine'");
    view = finder.findRequiredView(source, R.id.count_des, "field 'countDes'");
    target.countDes = finder.castView(view, R.id.count_des, "field 'countDes'");
    view = finder.findRequiredView(source, R.id.week_vip_count, "field 'weekVipCount'");
    target.weekVipCount = finder.castView(view, R.id.week_vip_count, "field 'weekVipCount'");
    view = finder.findRequiredView(source, R.id.week_vip_lv, "field 'vipLv'");
    target.vipLv = finder.castView(view, R.id.week_vip_lv, "field 'vipLv'");
    view = finder.findRequiredView(source, R.id.new_vip_empty, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.new_vip_empty, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.invite_btn, "field 'inviteBtn'");
    target.inviteBtn = finder.castView(view, R.id.invite_btn, "field 'inviteBtn'");
    view = finder.findRequiredView(source, R.id.empty_tv, "field 'emptyTv'");
    target.emptyTv = finder.castView(view, R.id.empty_tv, "field 'emptyTv'");
    view = finder.findRequiredView(source, R.id.filter_group, "field 'filterGroup'");
    target.filterGroup = finder.castView(view, R.id.filter_group, "field 'filterGroup'");
    view = finder.findRequiredView(source, R.id.all_btn, "field 'allBtn'");
    target.allBtn = finder.castView(view, R.id.all_btn, "field 'allBtn'");
    view = finder.findRequiredView(source, R.id.today_btn, "field 'todayBtn'");
    target.todayBtn = finder.castView(view, R.id.today_btn, "field 'todayBtn'");
    view = finder.findRequiredView(source, R.id.week_btn, "field 'weekBtn'");
    target.weekBtn = finder.castView(view, R.id.week_btn, "field 'weekBtn'");
    view = finder.findRequiredView(source, R.id.month_btn, "field 'monthBtn'");
    target.monthBtn = finder.castView(view, R.id.month_btn, "field 'monthBtn'");
    return unbinder;
  }

  /**
   * Overriding this lets a derived binder return an unbinder that also clears fields it adds.
   */
  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<>(target);
  }

  protected static class BindingUnbinder<T extends NewVipActivity> implements Unbinder {
    /**
     * Non-null until unbind runs; null marks the bindings as released.
     */
    private T target;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws rather than silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      // Dropping the target after release is what lets unbind detect a repeated call.
      target = null;
    }

    /**
     * Nulls exactly the fields bind assigns, so the activity stops holding the views after
     * unbinding.
     */
    protected void releaseViews(T target) {
      target.vipActionBar = null;
      target.back = null;
      target.title = null;
      target.moreBtn = null;
      target.bottomLine = null;
      target.countDes = null;
      target.weekVipCount = null;
      target.vipLv = null;
      target.emptyView = null;
      target.inviteBtn = null;
      target.emptyTv = null;
      target.filterGroup = null;
      target.allBtn = null;
      target.todayBtn = null;
      target.weekBtn = null;
      target.monthBtn = null;
    }
  }
}
