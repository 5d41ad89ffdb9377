/*
 * Connects MyRateActivity's six annotated fields, including the refresh layout and the rate list,
 * to views in its layout, and returns an Unbinder that clears them. Every lookup is required, so a
 * layout missing any of these ids fails during bind with a message naming the field.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyRateActivity$$ViewBinder<T extends MyRateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.smart_refresh, "field 'smartRefresh'");
    target.smartRefresh = finder.castView(view, R.id.smart_refresh, "field 'smartRefresh'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.bottomLine = finder.castView(view, R.id.bottom_line, "field 'bottomLine'");
    view = finder.findRequiredView(source, R.id.rate_lv, "field 'rateLv'");
    target.rateLv = finder.castView(view, R.id.rate_lv, "field 'rateLv'");
    return unbinder;
  }

  /**
   * Overridable hook that lets a subclass binder supply an unbinder which also clears extra
   * fields.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends MyRateActivity> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first unbind, so any later call throws instead of re-nulling
      // fields of a released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Nulls exactly the six fields that bind assigned, dropping the activity's references to its
     * views.
     */
    protected void unbindViews(T target) {
      target.smartRefresh = null;
      target.titleBar = null;
      target.back = null;
      target.title = null;
      target.bottomLine = null;
      target.rateLv = null;
    }
  }
}
