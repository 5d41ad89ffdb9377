/*
 * Binds the six title-bar, date and button views of NewvipFilterActivity into its fields and
 * returns an unbinder that later clears them. bind looks up each view by id through the Finder,
 * casts it, and stores it in the matching field. createUnbinder builds the ActivityUnbinder that
 * holds the activity until unbind runs. unbind works once: it nulls every bound field and drops
 * the activity reference, so a second call throws.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

// Generated code from Butter Knife. Do not modify!
public class NewvipFilterActivity$$ViewBinder<T extends com.lorsatix.pay.jiaofeitong.activity.NewvipFilterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, so a failed lookup throws before a bound result
    // can be returned.
    ActivityUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // findRequiredView is used for every view, so each of these ids must exist in the inflated
    // layout.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.start_time, "field 'startTimeTv'");
    target.startTimeTv = finder.castView(view, R.id.start_time, "field 'startTimeTv'");
    view = finder.findRequiredView(source, R.id.end_time, "field 'endTimeTv'");
    target.endTimeTv = finder.castView(view, R.id.end_time, "field 'endTimeTv'");
    view = finder.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn'");
    target.cancelBtn = finder.castView(view, R.id.cancel_btn, "field 'cancelBtn'");
    view = finder.findRequiredView(source, R.id.sure_btn, "field 'sureBtn'");
    target.sureBtn = finder.castView(view, R.id.sure_btn, "field 'sureBtn'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that also clears their own fields.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  protected static class ActivityUnbinder<T extends com.lorsatix.pay.jiaofeitong.activity.NewvipFilterActivity> implements Unbinder {
    private T target;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeated call fails here instead of clearing
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the reference lets the activity be collected, and it marks this unbinder as used.
      target = null;
    }

    protected void clearFields(T target) {
      target.back = null;
      target.title = null;
      target.startTimeTv = null;
      target.endTimeTv = null;
      target.cancelBtn = null;
      target.sureBtn = null;
    }
  }
}
