/*
 * Fills LimitActivity's eight annotated fields from the views in its content layout and clears
 * them again on unbind. bind looks each view up by ID in source and casts it into its field. No
 * view gets a listener, so the returned LimitUnbinder keeps only the target. A missing view stops
 * bind with an error naming the field.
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

public class LimitActivity$$ViewBinder<T extends LimitActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before the lookups and returned at the end, and it needs nothing from them because
    // no listeners are attached.
    LimitActivity$$ViewBinder.LimitUnbinder<T> unbinder = createUnbinder(target);
    target.limitBar = finder.castView(finder.findRequiredView(source, R.id.limit_bar, "field 'limitBar'"), R.id.limit_bar, "field 'limitBar'");
    target.back = finder.castView(finder.findRequiredView(source, R.id.back, "field 'back'"), R.id.back, "field 'back'");
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.limitEmpty = finder.castView(finder.findRequiredView(source, R.id.limit_empty, "field 'limitEmpty'"), R.id.limit_empty, "field 'limitEmpty'");
    target.limitListLv = finder.castView(finder.findRequiredView(source, R.id.limit_list, "field 'limitListLv'"), R.id.limit_list, "field 'limitListLv'");
    target.limitLinear = finder.castView(finder.findRequiredView(source, R.id.limit_linear, "field 'limitLinear'"), R.id.limit_linear, "field 'limitLinear'");
    target.bottomLine = finder.castView(finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'"), R.id.bottom_line, "field 'bottomLine'");
    // castView casts to the field's type, here SmartRefreshLayout, and fails if the view with that
    // ID is of another type.
    target.smartRefresh = finder.castView(finder.findRequiredView(source, R.id.smart_refresh, "field 'smartRefresh'"), R.id.smart_refresh, "field 'smartRefresh'");
    return unbinder;
  }

  protected LimitActivity$$ViewBinder.LimitUnbinder<T> createUnbinder(T target) {
    return new LimitUnbinder<T>(target);
  }

  protected static class LimitUnbinder<T extends LimitActivity> implements Unbinder {
    private T target;

    protected LimitUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first release, so a second unbind throws instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Nulls each field that bind filled, with no listeners to detach.
     */
    protected void releaseViews(T target) {
      target.limitBar = null;
      target.back = null;
      target.title = null;
      target.limitEmpty = null;
      target.limitListLv = null;
      target.limitLinear = null;
      target.bottomLine = null;
      target.smartRefresh = null;
    }
  }
}
