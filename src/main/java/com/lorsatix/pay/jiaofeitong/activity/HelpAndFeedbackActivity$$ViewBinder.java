/*
 * Binds and releases the four views HelpAndFeedbackActivity uses. bind looks up each view by id in
 * source, casts it into the matching target field and returns an unbinder tied to that target. The
 * unbinder's unbind later sets the same four fields back to null. The quoted strings label each
 * field in the lookup and cast calls.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

public class HelpAndFeedbackActivity$$ViewBinder<T extends HelpAndFeedbackActivity> implements ViewBinder<T> {
  /**
   * The unbinder is created first so it can be returned once all four fields are filled; each
   * lookup and cast pair uses the same id and label.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    BindingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.help_bar, "field 'helpBar'");
    target.helpBar = finder.castView(view, R.id.help_bar, "field 'helpBar'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.feedback_empty, "field 'feedbackEmpty'");
    target.feedbackEmpty = finder.castView(view, R.id.feedback_empty, "field 'feedbackEmpty'");
    return unbinder;
  }

  /**
   * A subclass can override this to return its own BindingUnbinder that clears more fields.
   */
  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<T>(target);
  }

  protected static class BindingUnbinder<T extends HelpAndFeedbackActivity> implements Unbinder {
    private T target;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so subclasses can change only clearFields; a second call finds target already null
     * and throws instead of clearing again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.helpBar = null;
      target.back = null;
      target.title = null;
      target.feedbackEmpty = null;
    }
  }
}
