/*
 * Binds the seven view fields of ProxyActivity to views from the layout and returns an Unbinder
 * that later sets them back to null. bind looks up each view by resource id and casts it to the
 * field's declared type, and the quoted field name is only used in the error message. unbind may
 * run once per bind, because a second call finds its target already cleared and throws.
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

public class ProxyActivity$$ViewBinder<T extends ProxyActivity> implements ViewBinder<T> {
  /**
   * Fills each field in turn, so if one id is missing or has the wrong widget type,
   * findRequiredView or castView throws and the fields after it stay unassigned. The unbinder is
   * created first, but it only touches the fields when unbind is called.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ProxyUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.bottomLine = finder.castView(view, R.id.bottom_line, "field 'bottomLine'");
    view = finder.findRequiredView(source, R.id.original_price_tv, "field 'originalPriceTv'");
    target.originalPriceTv = finder.castView(view, R.id.original_price_tv, "field 'originalPriceTv'");
    view = finder.findRequiredView(source, R.id.sale_price_tv, "field 'salePriceTv'");
    target.salePriceTv = finder.castView(view, R.id.sale_price_tv, "field 'salePriceTv'");
    view = finder.findRequiredView(source, R.id.provice_money_tv, "field 'proviceMoneyTv'");
    target.proviceMoneyTv = finder.castView(view, R.id.provice_money_tv, "field 'proviceMoneyTv'");
    view = finder.findRequiredView(source, R.id.upgrade_role_btn, "field 'upgradeRoleBtn'");
    target.upgradeRoleBtn = finder.castView(view, R.id.upgrade_role_btn, "field 'upgradeRoleBtn'");
    return unbinder;
  }

  protected ProxyUnbinder<T> createUnbinder(T target) {
    return new ProxyUnbinder<T>(target);
  }

  /**
   * Keeps the bound activity until unbind. Nulling target afterwards marks the bindings as cleared
   * and lets the activity's views be released.
   */
  protected static class ProxyUnbinder<T extends ProxyActivity> implements Unbinder {
    private T target;

    protected ProxyUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so subclasses cannot skip the already-cleared check. They customize clearing through
     * clearViews instead.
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
      target.originalPriceTv = null;
      target.salePriceTv = null;
      target.proviceMoneyTv = null;
      target.upgradeRoleBtn = null;
    }
  }
}
