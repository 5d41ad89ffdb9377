/*
 * Connects MyQrcodeActivity's three annotated view fields to views in its layout and returns an
 * Unbinder that clears them again. bind must run after the content view is set, because each
 * lookup requires its id to exist in source and otherwise fails with a message naming the field.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

public class MyQrcodeActivity$$ViewBinder<T extends MyQrcodeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.back_radio, "field 'backRadio'");
    target.backRadio = finder.castView(view, R.id.back_radio, "field 'backRadio'");
    view = finder.findRequiredView(source, R.id.image_add_button, "field 'imageAddButton'");
    target.imageAddButton = finder.castView(view, R.id.image_add_button, "field 'imageAddButton'");
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    return unbinder;
  }

  /**
   * Overridable hook so that a subclass binder can return its own unbinder, which can also clear
   * extra fields.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends MyQrcodeActivity> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call throws instead of touching a
      // released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.backRadio = null;
      target.imageAddButton = null;
      target.barTitle = null;
    }
  }
}
