/*
 * Binds the five views of an EvaluationAdapter.ViewHolder, two images and three text views, from a
 * source view and returns an unbinder. bind fetches each id with findRequiredView, which fails
 * when it is absent, and casts it into the holder field. The unbinder keeps the holder until
 * unbind nulls those fields, and it refuses a second call.
 */
package com.lorsatix.pay.jiaofeitong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

public class EvaluationAdapter$ViewHolder$$ViewBinder<T extends EvaluationAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before the lookups, so the unbinder holds the target even if a later required view
    // is missing.
    ViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.user_iamge, "field 'userIamge'");
    // userLevel further down is cast to an ImageView, not a text view, because the adapter shows
    // the level as a star drawable.
    target.userIamge = finder.castView(view, R.id.user_iamge, "field 'userIamge'");
    view = finder.findRequiredView(source, R.id.user_phone, "field 'userPhone'");
    target.userPhone = finder.castView(view, R.id.user_phone, "field 'userPhone'");
    view = finder.findRequiredView(source, R.id.user_level, "field 'userLevel'");
    target.userLevel = finder.castView(view, R.id.user_level, "field 'userLevel'");
    view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.time_tv, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.evaluation_content, "field 'evaluationContent'");
    target.evaluationContent = finder.castView(view, R.id.evaluation_content, "field 'evaluationContent'");
    return unbinder;
  }

  /**
   * Protected so that a subclass can substitute its own unbinder.
   */
  protected ViewHolderUnbinder<T> createUnbinder(T target) {
    return new ViewHolderUnbinder<T>(target);
  }

  protected static class ViewHolderUnbinder<T extends EvaluationAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The null check turns a repeated unbind into an IllegalStateException instead of a silent
      // no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    protected void unbindViews(T target) {
      target.userIamge = null;
      target.userPhone = null;
      target.userLevel = null;
      target.timeTv = null;
      target.evaluationContent = null;
    }
  }
}
