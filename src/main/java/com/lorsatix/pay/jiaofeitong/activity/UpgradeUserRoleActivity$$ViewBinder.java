/*
 * Binds seven views of the role-upgrade screen into the activity's fields and returns an unbinder
 * that nulls the same seven fields again. Each view is found with findRequiredView and then
 * converted to the field's type with castView. Both calls get the id and a quoted text naming the
 * field being bound. The unbinder holds the target only until unbind runs, so a second unbind call
 * throws.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

public class UpgradeUserRoleActivity$$ViewBinder<T extends UpgradeUserRoleActivity> implements ViewBinder<T>
{
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source)
  {
    // The unbinder is created before any lookup. Its clearFields must list the same fields that
    // are assigned below, or a field would survive unbind.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.congratulation_tv, "field 'congratulationTv'");
    target.congratulationTv = finder.castView(view, R.id.congratulation_tv, "field 'congratulationTv'");
    view = finder.findRequiredView(source, R.id.invite_friend_btn, "field 'inviteFriendBtn'");
    target.inviteFriendBtn = finder.castView(view, R.id.invite_friend_btn, "field 'inviteFriendBtn'");
    view = finder.findRequiredView(source, R.id.success_layout, "field 'successLayout'");
    target.successLayout = finder.castView(view, R.id.success_layout, "field 'successLayout'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.bottomLine = finder.castView(view, R.id.bottom_line, "field 'bottomLine'");
    view = finder.findRequiredView(source, R.id.proxy_lv, "field 'proxyLv'");
    target.proxyLv = finder.castView(view, R.id.proxy_lv, "field 'proxyLv'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own ViewUnbinder, for example one that
   * also clears further fields.
   */
  protected ViewUnbinder<T> createUnbinder(T target)
  {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends UpgradeUserRoleActivity> implements Unbinder
  {
    private T target;

    protected ViewUnbinder(T target)
    {
      this.target = target;
    }

    @Override
    public final void unbind()
    {
      // target doubles as the bound flag: null means the fields were already cleared, so a
      // repeated unbind fails instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the reference means this unbinder no longer keeps the activity reachable.
      target = null;
    }

    protected void clearFields(T target)
    {
      target.congratulationTv = null;
      target.inviteFriendBtn = null;
      target.successLayout = null;
      target.back = null;
      target.title = null;
      target.bottomLine = null;
      target.proxyLv = null;
    }
  }
}
