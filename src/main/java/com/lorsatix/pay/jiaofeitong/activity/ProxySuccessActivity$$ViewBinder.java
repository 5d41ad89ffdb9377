/*
 * Binds the five view fields of ProxySuccessActivity to layout views and returns an Unbinder that
 * nulls them again. Each view is looked up by id and cast to its field's type, and the quoted name
 * appears only in failure messages. Unbinding a second time throws because the target reference is
 * cleared after the first.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

public class ProxySuccessActivity$$ViewBinder<T extends ProxySuccessActivity> implements ViewBinder<T> {
  /**
   * Assignments run in order, so a missing or wrongly typed view makes findRequiredView or
   * castView throw, leaving the later fields unset.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ProxySuccessUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.bottomLine = finder.castView(view, R.id.bottom_line, "field 'bottomLine'");
    view = finder.findRequiredView(source, R.id.congratulation_tv, "field 'congratulationTv'");
    target.congratulationTv = finder.castView(view, R.id.congratulation_tv, "field 'congratulationTv'");
    view = finder.findRequiredView(source, R.id.invite_friend_btn, "field 'inviteFriendBtn'");
    target.inviteFriendBtn = finder.castView(view, R.id.invite_friend_btn, "field 'inviteFriendBtn'");
    return unbinder;
  }

  protected ProxySuccessUnbinder<T> createUnbinder(T target) {
    return new ProxySuccessUnbinder<T>(target);
  }

  /**
   * Holds the activity only until unbind, which clears the fields through clearViews and then
   * drops the reference.
   */
  protected static class ProxySuccessUnbinder<T extends ProxySuccessActivity> implements Unbinder {
    private T target;

    protected ProxySuccessUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the single-use check cannot be bypassed. Subclasses change what gets cleared by
     * overriding clearViews.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.back = null;
      target.title = null;
      target.bottomLine = null;
      target.congratulationTv = null;
      target.inviteFriendBtn = null;
    }
  }
}
