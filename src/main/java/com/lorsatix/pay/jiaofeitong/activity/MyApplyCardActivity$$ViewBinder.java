/*
 * Wires MyApplyCardActivity's views. bind looks up twelve required views by id in source and casts
 * each one into the matching activity field. Four of them get a debounced listener: the back
 * radio, the countdown button, submit and the bank row. Each listener passes the clicked view to
 * onViewClicked, which tells them apart by id. Those four views are kept on the returned unbinder,
 * so unbind can remove their listeners while it nulls every field; a second unbind throws.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.view.TimeButton;

public class MyApplyCardActivity$$ViewBinder<T extends MyApplyCardActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so each clickable view can be stored on it as it is found.
    MyApplyCardActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is used only in the error that findRequiredView raises if the id is
    // absent, and that error aborts the rest of bind.
    view = finder.findRequiredView(source, R.id.back_radio, "field 'backRadio' and method 'onViewClicked'");
    target.backRadio = finder.castView(view, R.id.back_radio, "field 'backRadio'");
    unbinder.backView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that come too soon after one it has
    // accepted, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.image_add_button, "field 'imageAddButton'");
    target.imageAddButton = finder.castView(view, R.id.image_add_button, "field 'imageAddButton'");
    view = finder.findRequiredView(source, R.id.apply_name, "field 'applyName'");
    target.applyName = finder.castView(view, R.id.apply_name, "field 'applyName'");
    view = finder.findRequiredView(source, R.id.apply_number, "field 'applyNumber'");
    target.applyNumber = finder.castView(view, R.id.apply_number, "field 'applyNumber'");
    view = finder.findRequiredView(source, R.id.textView5, "field 'textView5'");
    target.textView5 = finder.castView(view, R.id.textView5, "field 'textView5'");
    view = finder.findRequiredView(source, R.id.apply_verification_code, "field 'applyVerificationCode'");
    target.applyVerificationCode = finder.castView(view, R.id.apply_verification_code, "field 'applyVerificationCode'");
    view = finder.findRequiredView(source, R.id.apply_time_btn, "field 'applyTimeBtn' and method 'onViewClicked'");
    target.applyTimeBtn = finder.castView(view, R.id.apply_time_btn, "field 'applyTimeBtn'");
    // Kept on the unbinder as a plain View so releaseViews can detach the listener through this
    // reference, without relying on the activity field.
    unbinder.timeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bake_et, "field 'bakeEt'");
    target.bakeEt = finder.castView(view, R.id.bake_et, "field 'bakeEt'");
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = finder.castView(view, R.id.submit_btn, "field 'submitBtn'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bank_lv, "field 'bankLv' and method 'onViewClicked'");
    target.bankLv = finder.castView(view, R.id.bank_lv, "field 'bankLv'");
    unbinder.bankLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.apply_arrows, "field 'applyArrows'");
    target.applyArrows = finder.castView(view, R.id.apply_arrows, "field 'applyArrows'");
    return unbinder;
  }

  /**
   * Protected hook for a subclass to supply an unbinder subtype; bind only fills the four View
   * fields on it.
   */
  protected MyApplyCardActivityUnbinder<T> createUnbinder(final T target) {
    return new MyApplyCardActivityUnbinder<>(target);
  }

  protected static class MyApplyCardActivityUnbinder<T extends MyApplyCardActivity> implements Unbinder {
    private T activity;

    View backView;
    View timeButtonView;
    View submitView;
    View bankLayoutView;

    protected MyApplyCardActivityUnbinder(T target) {
      this.activity = target;
    }

    @Override
    public final void unbind() {
      // activity is null only after unbind has run, so it acts as the bound flag and a repeat call
      // fails fast.
      if (this.activity == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(activity);
      this.activity = null;
    }

    /**
     * Each listener is cleared through its stored view next to the matching field, so released
     * views no longer call back into the activity.
     */
    protected void releaseViews(final T target) {
      backView.setOnClickListener(null);
      target.backRadio = null;
      target.barTitle = null;
      target.imageAddButton = null;
      target.applyName = null;
      target.applyNumber = null;
      target.textView5 = null;
      target.applyVerificationCode = null;
      timeButtonView.setOnClickListener(null);
      target.applyTimeBtn = null;
      target.bakeEt = null;
      submitView.setOnClickListener(null);
      target.submitBtn = null;
      bankLayoutView.setOnClickListener(null);
      target.bankLv = null;
      target.applyArrows = null;
    }
  }
}
