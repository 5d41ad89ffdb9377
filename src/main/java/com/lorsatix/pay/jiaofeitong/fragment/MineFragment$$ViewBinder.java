/*
 * Binds MineFragment's userIdentityTv field to the view with id user_identity_tv found in the
 * given source, and returns an unbinder that later clears that field. Each bind yields one
 * unbinder, which can be unbound once.
 */
package com.lorsatix.pay.jiaofeitong.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    ViewBinderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent, and the description string names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.user_identity_tv, "field 'userIdentityTv'");
    target.userIdentityTv = finder.castView(view, R.id.user_identity_tv, "field 'userIdentityTv'");
    return unbinder;
  }

  protected ViewBinderUnbinder<T> createUnbinder(T target) {
    return new ViewBinderUnbinder<>(target);
  }

  protected static class ViewBinderUnbinder<T extends MineFragment> implements Unbinder {
    private T target;

    protected ViewBinderUnbinder(T target) {
      this.target = target;
    }

    /**
     * Resets the field set in bind, so the fragment holds no view after unbinding.
     */
    protected void clearViews(T target) {
      target.userIdentityTv = null;
    }

    @Override public final void unbind() {
      // Calling unbind a second time throws, because target is nulled after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }
  }
}
