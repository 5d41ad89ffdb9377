/*
 * Binds the activity's views to its fields and sends clicks on the back, CVN and save views to the
 * activity's single onViewClicked handler. Each view is looked up by id with the Finder and cast
 * to its field's type. bind returns an ActivityUnbinder that keeps the three clickable views, so
 * unbind can later detach their listeners and null every bound field. Each binding can be unbound
 * once; a second unbind throws.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

public class ModificationBankMessageActivity$$ViewBinder<T extends ModificationBankMessageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView needs this id in the layout, and the quoted text names the field and method
    // for the library's error message when the view is missing.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // The same looked-up view is kept in the local and in the unbinder so its listener can be
    // removed on unbind.
    target.back = finder.castView(view, R.id.back, "field 'back'");
    unbinder.backView = view;
    // The library's debouncing listener keeps a quick burst of taps from calling the handler again
    // and again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // title, validateTimeTv and bottomLine have no listener, so only their fields are set and the
    // unbinder keeps no view for them.
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.cvn_et, "field 'cvnEt' and method 'onViewClicked'");
    target.cvnEt = finder.castView(view, R.id.cvn_et, "field 'cvnEt'");
    unbinder.cvnEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.validateTimeTv = finder.castView(finder.findRequiredView(source, R.id.validate_time_tv, "field 'validateTimeTv'"), R.id.validate_time_tv, "field 'validateTimeTv'");
    view = finder.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = finder.castView(view, R.id.save_btn, "field 'saveBtn'");
    unbinder.saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLine = finder.castView(finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'"), R.id.bottom_line, "field 'bottomLine'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  protected static class ActivityUnbinder<T extends ModificationBankMessageActivity> implements Unbinder {
    private T target;

    /**
     * Kept only so unbindViews can clear the click listener that bind attached.
     */
    View backView;

    View cvnEtView;

    View saveBtnView;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so this check makes a second call fail instead of
      // touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Listeners are detached through the views stored during bind, and then each field that bind
     * set is nulled.
     */
    protected void unbindViews(T target) {
      backView.setOnClickListener(null);
      target.back = null;
      target.title = null;
      cvnEtView.setOnClickListener(null);
      target.cvnEt = null;
      target.validateTimeTv = null;
      saveBtnView.setOnClickListener(null);
      target.saveBtn = null;
      target.bottomLine = null;
    }
  }
}
