/*
 * Connects SelecterBankActivity's bank list, back button, title and bottom line to their layout
 * views. bind finds and casts each view into its field and gives the back button a debounced
 * listener that calls onViewClicked() with no argument. The returned unbinder keeps that view so
 * unbind can remove its listener and null all four fields; a second unbind throws.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

public class SelecterBankActivity$$ViewBinder<T extends SelecterBankActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before the lookups so the back view can be stored in it as soon as it is found; a
    // subclass may override createUnbinder.
    SelecterBankUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lv_bank, "field 'lvBank'");
    target.lvBank = finder.castView(view, R.id.lv_bank, "field 'lvBank'");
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
    return unbinder;
  }

  protected SelecterBankUnbinder<T> createUnbinder(T target) {
    return new SelecterBankUnbinder<T>(target);
  }

  protected static class SelecterBankUnbinder<T extends SelecterBankActivity> implements Unbinder {
    private T target;

    View backView;

    protected SelecterBankUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.lvBank = null;
      // The listener is removed through the view saved during bind, so this does not depend on the
      // target's field still pointing at it.
      backView.setOnClickListener(null);
      target.back = null;
      target.title = null;
      target.bottomLine = null;
    }
  }
}
