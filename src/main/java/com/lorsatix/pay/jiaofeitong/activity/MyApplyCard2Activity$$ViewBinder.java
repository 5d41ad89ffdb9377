/*
 * Wires MyApplyCard2Activity's views. bind looks up six required views by id in source and casts
 * each one into the matching activity field. It also gives the back view a debounced listener that
 * calls onViewClicked. It returns an unbinder that holds the activity and the back view; unbind
 * nulls those fields and removes that listener, and a second unbind throws.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

public class MyApplyCard2Activity$$ViewBinder<T extends MyApplyCard2Activity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first so the back view can be stored on it as soon as it is found, for
    // releaseViews to detach later.
    MyApplyCard2ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lv_bank, "field 'lvBank'");
    target.lvBank = finder.castView(view, R.id.lv_bank, "field 'lvBank'");
    view = finder.findRequiredView(source, R.id.apply_card_bar, "field 'applyCardBar'");
    target.applyCardBar = finder.castView(view, R.id.apply_card_bar, "field 'applyCardBar'");
    // The description string only feeds the error that findRequiredView raises when the id is
    // absent from source, and that error ends the rest of bind.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.bottomLine = finder.castView(view, R.id.bottom_line, "field 'bottomLine'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    return unbinder;
  }

  /**
   * Protected hook: a subclass can return its own unbinder subtype, since bind only fills the
   * backView field on it.
   */
  protected MyApplyCard2ActivityUnbinder<T> createUnbinder(final T target) {
    return new MyApplyCard2ActivityUnbinder<>(target);
  }

  protected static class MyApplyCard2ActivityUnbinder<T extends MyApplyCard2Activity> implements Unbinder {
    private T activity;

    View backView;

    protected MyApplyCard2ActivityUnbinder(T target) {
      this.activity = target;
    }

    @Override
    public final void unbind() {
      // activity is the bound flag. It is null only after a completed unbind, so a repeat call
      // fails here instead of releasing views twice.
      if (this.activity == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(activity);
      this.activity = null;
    }

    protected void releaseViews(final T target) {
      target.lvBank = null;
      target.applyCardBar = null;
      backView.setOnClickListener(null);
      target.back = null;
      target.title = null;
      target.bottomLine = null;
      target.emptyView = null;
    }
  }
}
