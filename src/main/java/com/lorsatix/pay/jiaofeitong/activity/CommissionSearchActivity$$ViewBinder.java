/*
 * Connects the search screen's sixteen view fields to views looked up by resource id, and returns
 * an unbinder that later clears them. bind walks the ids one after another. Each view must exist
 * in source and is cast to the field's declared type before being stored on the target. The
 * ViewUnbinder made by createUnbinder keeps the target until unbind runs, which nulls every field
 * and fails if called again.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

public class CommissionSearchActivity$$ViewBinder<T extends CommissionSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup because it only keeps a reference to target, not to the views
    // assigned below.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws with the quoted field name when the id is absent from source, so
    // binding stops at the first missing view with the earlier fields already set.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    // castView casts to the field's declared type and uses the same description in its error, for
    // example if R.id.back were not a RadioButton.
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.start_time, "field 'startTime'");
    target.startTime = finder.castView(view, R.id.start_time, "field 'startTime'");
    view = finder.findRequiredView(source, R.id.end_time, "field 'endTime'");
    target.endTime = finder.castView(view, R.id.end_time, "field 'endTime'");
    view = finder.findRequiredView(source, R.id.all_type_btn, "field 'allTypeBtn'");
    target.allTypeBtn = finder.castView(view, R.id.all_type_btn, "field 'allTypeBtn'");
    view = finder.findRequiredView(source, R.id.feedback_type_btn, "field 'feedbackTypeBtn'");
    target.feedbackTypeBtn = finder.castView(view, R.id.feedback_type_btn, "field 'feedbackTypeBtn'");
    view = finder.findRequiredView(source, R.id.present_type_btn, "field 'presentTypeBtn'");
    target.presentTypeBtn = finder.castView(view, R.id.present_type_btn, "field 'presentTypeBtn'");
    view = finder.findRequiredView(source, R.id.back_type_btn, "field 'backTypeBtn'");
    target.backTypeBtn = finder.castView(view, R.id.back_type_btn, "field 'backTypeBtn'");
    view = finder.findRequiredView(source, R.id.all_status_btn, "field 'allStatusBtn'");
    target.allStatusBtn = finder.castView(view, R.id.all_status_btn, "field 'allStatusBtn'");
    view = finder.findRequiredView(source, R.id.success_status_btn, "field 'successStatusBtn'");
    target.successStatusBtn = finder.castView(view, R.id.success_status_btn, "field 'successStatusBtn'");
    view = finder.findRequiredView(source, R.id.failed_status_btn, "field 'failedStatusBtn'");
    target.failedStatusBtn = finder.castView(view, R.id.failed_status_btn, "field 'failedStatusBtn'");
    view = finder.findRequiredView(source, R.id.handle_status_btn, "field 'handleStatusBtn'");
    target.handleStatusBtn = finder.castView(view, R.id.handle_status_btn, "field 'handleStatusBtn'");
    view = finder.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn'");
    target.cancelBtn = finder.castView(view, R.id.cancel_btn, "field 'cancelBtn'");
    view = finder.findRequiredView(source, R.id.sure_btn, "field 'sureBtn'");
    target.sureBtn = finder.castView(view, R.id.sure_btn, "field 'sureBtn'");
    view = finder.findRequiredView(source, R.id.status_up_iv, "field 'statusUpIv'");
    target.statusUpIv = finder.castView(view, R.id.status_up_iv, "field 'statusUpIv'");
    view = finder.findRequiredView(source, R.id.status_linear, "field 'statusLinear'");
    target.statusLinear = finder.castView(view, R.id.status_linear, "field 'statusLinear'");
    return unbinder;
  }

  /**
   * Kept separate from bind, so a subclass overriding it can return its own ViewUnbinder that
   * clears further fields.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  protected static class ViewUnbinder<T extends CommissionSearchActivity> implements Unbinder {
    /**
     * Non-null until unbind runs; null marks the bindings as already cleared.
     */
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here rather than clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Sets back to null every field that bind assigned, so the activity stops holding its views;
     * it has to name the same fields as bind.
     */
    protected void clearFields(T target) {
      target.back = null;
      target.title = null;
      target.startTime = null;
      target.endTime = null;
      target.allTypeBtn = null;
      target.feedbackTypeBtn = null;
      target.presentTypeBtn = null;
      target.backTypeBtn = null;
      target.allStatusBtn = null;
      target.successStatusBtn = null;
      target.failedStatusBtn = null;
      target.handleStatusBtn = null;
      target.cancelBtn = null;
      target.sureBtn = null;
      target.statusUpIv = null;
      target.statusLinear = null;
    }
  }
}
