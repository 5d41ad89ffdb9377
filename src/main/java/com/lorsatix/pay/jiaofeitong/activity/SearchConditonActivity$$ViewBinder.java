/*
 * Connects each widget of the search-condition layout to its matching field on a
 * SearchConditonActivity, and later clears those fields again. bind looks up every view by
 * resource id in the given source through the Finder, casts it to the field's widget type and
 * stores it on the target. It then returns the ViewUnbinder that createUnbinder built at the
 * start. Calling unbind on that object nulls the same set of fields once and rejects a second
 * call. The field lists in bind and unbindFields have to match, so a view added to one belongs in
 * the other too.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

/**
 * The type bound T lets this binder also serve subclasses of SearchConditonActivity, whose
 * inherited fields it fills the same way.
 */
public class SearchConditonActivity$$ViewBinder<T extends SearchConditonActivity> implements ViewBinder<T> {
  /**
   * Each view is required: findRequiredView fails if the id is missing from source, and castView
   * fails if the view is not of the field's type. The quoted field name in each call is the text
   * used in that failure message.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so a subclass overriding createUnbinder receives
    // the target first.
    SearchConditonActivity$$ViewBinder.ViewUnbinder<T> viewBinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.kaka_type_btn, "field 'kakaTypeBtn'");
    target.kakaTypeBtn = (Button) finder.castView(view, R.id.kaka_type_btn, "field 'kakaTypeBtn'");
    view = finder.findRequiredView(source, R.id.type_top_iv, "field 'typeTopIv'");
    target.typeTopIv = (ImageView) finder.castView(view, R.id.type_top_iv, "field 'typeTopIv'");
    view = finder.findRequiredView(source, R.id.pay_type_linear, "field 'payTypeLinear'");
    target.payTypeLinear = (LinearLayout) finder.castView(view, R.id.pay_type_linear, "field 'payTypeLinear'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = (RadioButton) finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.start_time, "field 'startTime'");
    target.startTime = (TextView) finder.castView(view, R.id.start_time, "field 'startTime'");
    view = finder.findRequiredView(source, R.id.end_time, "field 'endTime'");
    target.endTime = (TextView) finder.castView(view, R.id.end_time, "field 'endTime'");
    view = finder.findRequiredView(source, R.id.all_type_btn, "field 'allTypeBtn'");
    target.allTypeBtn = (Button) finder.castView(view, R.id.all_type_btn, "field 'allTypeBtn'");
    view = finder.findRequiredView(source, R.id.charge_type_btn, "field 'chargeTypeBtn'");
    target.chargeTypeBtn = (Button) finder.castView(view, R.id.charge_type_btn, "field 'chargeTypeBtn'");
    view = finder.findRequiredView(source, R.id.present_type_btn, "field 'presentTypeBtn'");
    target.presentTypeBtn = (Button) finder.castView(view, R.id.present_type_btn, "field 'presentTypeBtn'");
    view = finder.findRequiredView(source, R.id.payment_type_btn, "field 'paymentTypeBtn'");
    target.paymentTypeBtn = (Button) finder.castView(view, R.id.payment_type_btn, "field 'paymentTypeBtn'");
    view = finder.findRequiredView(source, R.id.feedback_type_btn, "field 'feedBackBtn'");
    target.feedBackBtn = (Button) finder.castView(view, R.id.feedback_type_btn, "field 'feedBackBtn'");
    view = finder.findRequiredView(source, R.id.mall_type_btn, "field 'mallTypeBtn'");
    target.mallTypeBtn = (Button) finder.castView(view, R.id.mall_type_btn, "field 'mallTypeBtn'");
    view = finder.findRequiredView(source, R.id.all_status_btn, "field 'allStatusBtn'");
    target.allStatusBtn = (Button) finder.castView(view, R.id.all_status_btn, "field 'allStatusBtn'");
    view = finder.findRequiredView(source, R.id.success_status_btn, "field 'successStatusBtn'");
    target.successStatusBtn = (Button) finder.castView(view, R.id.success_status_btn, "field 'successStatusBtn'");
    view = finder.findRequiredView(source, R.id.failed_status_btn, "field 'failedStatusBtn'");
    target.failedStatusBtn = (Button) finder.castView(view, R.id.failed_status_btn, "field 'failedStatusBtn'");
    view = finder.findRequiredView(source, R.id.handle_status_btn, "field 'handleStatusBtn'");
    target.handleStatusBtn = (Button) finder.castView(view, R.id.handle_status_btn, "field 'handleStatusBtn'");
    view = finder.findRequiredView(source, R.id.refund_status_btn, "field 'refundStatusBtn'");
    target.refundStatusBtn = (Button) finder.castView(view, R.id.refund_status_btn, "field 'refundStatusBtn'");
    view = finder.findRequiredView(source, R.id.table_row2, "field 'tableRow2'");
    target.tableRow2 = (TableRow) finder.castView(view, R.id.table_row2, "field 'tableRow2'");
    view = finder.findRequiredView(source, R.id.show_more_btn, "field 'showMoreBtn'");
    target.showMoreBtn = (ImageView) finder.castView(view, R.id.show_more_btn, "field 'showMoreBtn'");
    view = finder.findRequiredView(source, R.id.less_value, "field 'lessValue'");
    target.lessValue = (EditText) finder.castView(view, R.id.less_value, "field 'lessValue'");
    view = finder.findRequiredView(source, R.id.more_value, "field 'moreValue'");
    target.moreValue = (EditText) finder.castView(view, R.id.more_value, "field 'moreValue'");
    view = finder.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn'");
    target.cancelBtn = (Button) finder.castView(view, R.id.cancel_btn, "field 'cancelBtn'");
    view = finder.findRequiredView(source, R.id.sure_btn, "field 'sureBtn'");
    target.sureBtn = (Button) finder.castView(view, R.id.sure_btn, "field 'sureBtn'");
    return viewBinder;
  }

  /**
   * A hook so a subclass can return its own ViewUnbinder that also clears its extra fields.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the bound target until unbind runs, then drops it, which is how a repeated unbind is
   * detected.
   */
  protected static class ViewUnbinder<T extends SearchConditonActivity> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means unbind already ran once, so a second call fails instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      // Clearing the reference marks this unbinder as used and stops it from keeping the activity
      // reachable.
      this.target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned, in the same order, so the activity keeps no
     * view references after unbind.
     */
    protected void unbindFields(T target) {
      target.kakaTypeBtn = null;
      target.typeTopIv = null;
      target.payTypeLinear = null;
      target.back = null;
      target.title = null;
      target.startTime = null;
      target.endTime = null;
      target.allTypeBtn = null;
      target.chargeTypeBtn = null;
      target.presentTypeBtn = null;
      target.paymentTypeBtn = null;
      target.feedBackBtn = null;
      target.mallTypeBtn = null;
      target.allStatusBtn = null;
      target.successStatusBtn = null;
      target.failedStatusBtn = null;
      target.handleStatusBtn = null;
      target.refundStatusBtn = null;
      target.tableRow2 = null;
      target.showMoreBtn = null;
      target.lessValue = null;
      target.moreValue = null;
      target.cancelBtn = null;
      target.sureBtn = null;
    }
  }
}
