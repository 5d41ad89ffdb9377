/*
 * Wires the pay-number edit screen's views into its activity and returns an object that later
 * undoes that wiring. bind looks up each required view by id and casts it into the matching target
 * field. For the four clickable views it also keeps the view in the unbinder and attaches a
 * debouncing click listener that forwards to onViewClicked. unbind may run only once, after bind;
 * it clears those four listeners and nulls every bound field.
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

public class ModificationPayidActivity$$ViewBinder<T extends ModificationPayidActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as soon as it is
    // found; createUnbinder is the hook that picks its concrete type.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description if the id is not in the layout, so a
    // missing view is reported at bind time rather than showing up later as a null field.
    view = finder.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onViewClicked'");
    target.backButton = finder.castView(view, R.id.back_button, "field 'backButton'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.action_button, "field 'actionButton' and method 'onViewClicked'");
    target.actionButton = finder.castView(view, R.id.action_button, "field 'actionButton'");
    unbinder.actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.modification_firm_name, "field 'modificationFirmName'");
    target.modificationFirmName = finder.castView(view, R.id.modification_firm_name, "field 'modificationFirmName'");
    view = finder.findRequiredView(source, R.id.modification_firm, "field 'modificationFirm' and method 'onViewClicked'");
    target.modificationFirm = finder.castView(view, R.id.modification_firm, "field 'modificationFirm'");
    unbinder.firmView = view;
    // onViewClicked has no branch for this id, so this forwarding listener does nothing by itself.
    // The activity replaces it when a company list with more than one name arrives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.modification_user_number, "field 'modificationUserNumber'");
    target.modificationUserNumber = finder.castView(view, R.id.modification_user_number, "field 'modificationUserNumber'");
    view = finder.findRequiredView(source, R.id.modification_save, "field 'modificationSave' and method 'onViewClicked'");
    target.modificationSave = finder.castView(view, R.id.modification_save, "field 'modificationSave'");
    unbinder.saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.home_tv, "field 'homeTv'");
    target.homeTv = finder.castView(view, R.id.home_tv, "field 'homeTv'");
    return unbinder;
  }

  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<>(target);
  }

  protected static class ActivityUnbinder<T extends ModificationPayidActivity> implements Unbinder {
    /**
     * Non-null only between bind and unbind; unbind uses it as the already-cleared flag.
     */
    private T target;

    View backView;
    View actionView;
    View firmView;
    View saveView;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws here instead of passing a null activity to
      // unbindViews.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Detaching the listeners drops the anonymous classes that capture target, and nulling the
     * fields stops the activity from holding on to its views.
     */
    protected void unbindViews(T target) {
      backView.setOnClickListener(null);
      target.backButton = null;
      target.barTitle = null;
      actionView.setOnClickListener(null);
      target.actionButton = null;
      target.modificationFirmName = null;
      firmView.setOnClickListener(null);
      target.modificationFirm = null;
      target.modificationUserNumber = null;
      saveView.setOnClickListener(null);
      target.modificationSave = null;
      target.homeTv = null;
    }
  }
}
