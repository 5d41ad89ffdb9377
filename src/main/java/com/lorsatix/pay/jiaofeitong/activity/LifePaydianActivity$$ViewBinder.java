/*
 * Connects LifePaydianActivity's annotated fields to the views of its content layout and routes
 * their clicks to onViewClicked. bind looks each view up by ID in source and casts it into the
 * matching field on target. For every clickable view it also attaches a listener and records the
 * view in a LifePaydianUnbinder. Calling unbind on the returned object later removes those
 * listeners and nulls the fields. bind must run after the layout is set, because every lookup is
 * required.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

/**
 * The type parameter lets this binder serve LifePaydianActivity and any subclass of it.
 */
public class LifePaydianActivity$$ViewBinder<T extends LifePaydianActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each clickable view can be recorded on it as soon as it is found.
    LifePaydianActivity$$ViewBinder.LifePaydianUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when source has no view with this ID, and the description string
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // Kept on the unbinder because releaseViews needs the view itself to detach its listener.
    unbinder.backView = view;
    // A debouncing listener drops repeat clicks that arrive too quickly after one is handled. All
    // nine listeners call the same onViewClicked, which tells the views apart by ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title only fills a field and gets no listener, so it is not recorded on the unbinder.
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.btn_1, "field 'btn1' and method 'onViewClicked'");
    target.btn1 = finder.castView(view, R.id.btn_1, "field 'btn1'");
    unbinder.btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_2, "field 'btn2' and method 'onViewClicked'");
    target.btn2 = finder.castView(view, R.id.btn_2, "field 'btn2'");
    unbinder.btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_3, "field 'btn3' and method 'onViewClicked'");
    target.btn3 = finder.castView(view, R.id.btn_3, "field 'btn3'");
    unbinder.btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_4, "field 'btn4' and method 'onViewClicked'");
    target.btn4 = finder.castView(view, R.id.btn_4, "field 'btn4'");
    unbinder.btn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_5, "field 'btn5' and method 'onViewClicked'");
    target.btn5 = finder.castView(view, R.id.btn_5, "field 'btn5'");
    unbinder.btn5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_6, "field 'btn6' and method 'onViewClicked'");
    target.btn6 = finder.castView(view, R.id.btn_6, "field 'btn6'");
    unbinder.btn6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.life_pay_et, "field 'lifePayEt' and method 'onViewClicked'");
    target.lifePayEt = finder.castView(view, R.id.life_pay_et, "field 'lifePayEt'");
    unbinder.lifePayEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The pay button, whose click makes onViewClicked check the typed amount before starting
    // LifePayActivity.
    view = finder.findRequiredView(source, R.id.immediately_dian_pay, "field 'immediatelydianpay' and method 'onViewClicked'");
    target.immediatelydianpay = finder.castView(view, R.id.immediately_dian_pay, "field 'immediatelydianpay'");
    unbinder.immediatelyPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  protected LifePaydianActivity$$ViewBinder.LifePaydianUnbinder<T> createUnbinder(T target) {
    return new LifePaydianUnbinder<T>(target);
  }

  /**
   * Holds the target and every view that got a click listener, so one unbind call can undo all of
   * bind's work.
   */
  protected static class LifePaydianUnbinder<T extends LifePaydianActivity> implements Unbinder {
    private T target;

    View backView;

    View btn1View;

    View btn2View;

    View btn3View;

    View btn4View;

    View btn5View;

    View btn6View;

    View lifePayEtView;

    View immediatelyPayView;

    protected LifePaydianUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first release, so a second call throws instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Detaches each stored listener and nulls the matching field, while title only has its field
     * cleared. The stored views are never null here because every lookup in bind is required.
     */
    protected void releaseViews(T target) {
      backView.setOnClickListener(null);
      target.back = null;
      target.title = null;
      btn1View.setOnClickListener(null);
      target.btn1 = null;
      btn2View.setOnClickListener(null);
      target.btn2 = null;
      btn3View.setOnClickListener(null);
      target.btn3 = null;
      btn4View.setOnClickListener(null);
      target.btn4 = null;
      btn5View.setOnClickListener(null);
      target.btn5 = null;
      btn6View.setOnClickListener(null);
      target.btn6 = null;
      lifePayEtView.setOnClickListener(null);
      target.lifePayEt = null;
      immediatelyPayView.setOnClickListener(null);
      target.immediatelydianpay = null;
    }
  }
}
