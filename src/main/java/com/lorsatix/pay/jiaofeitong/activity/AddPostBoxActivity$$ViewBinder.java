/*
 * Binds AddPostBoxActivity's views: bind looks up each required view by id, casts it into the
 * matching field of the target, and attaches debounced click listeners on the back and next-step
 * views that forward to onViewClicked. It returns an ActivityUnbinder that keeps those two
 * clickable views so that unbind can remove their listeners and null every bound field. unbind is
 * meant to be called once after bind, because a second call throws.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

public class AddPostBoxActivity$$ViewBinder<T extends com.lorsatix.pay.jiaofeitong.activity.AddPostBoxActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the clickable views can be recorded on it as
    // they are bound.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    target.addPostboxSite = finder.castView(finder.findRequiredView(source, R.id.add_postbox_site, "field 'addPostboxSite'"), R.id.add_postbox_site, "field 'addPostboxSite'");
    target.barTitle = finder.castView(finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'"), R.id.bar_title, "field 'barTitle'");
    View view;
    // A missing id fails the whole bind, and the message names both the field and the click method
    // that needed the view.
    view = finder.findRequiredView(source, R.id.back_radio, "field 'backRadio' and method 'onViewClicked'");
    target.backRadio = finder.castView(view, R.id.back_radio, "field 'backRadio'");
    unbinder.backRadioView = view;
    // The debouncing listener ignores further clicks that arrive before the first one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.commitTv = finder.castView(finder.findRequiredView(source, R.id.commit_tv, "field 'commitTv'"), R.id.commit_tv, "field 'commitTv'");
    target.bottomLine = finder.castView(finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'"), R.id.bottom_line, "field 'bottomLine'");
    target.addPostboxName = finder.castView(finder.findRequiredView(source, R.id.add_postbox_name, "field 'addPostboxName'"), R.id.add_postbox_name, "field 'addPostboxName'");
    target.addPostboxNumber = finder.castView(finder.findRequiredView(source, R.id.add_postbox_number, "field 'addPostboxNumber'"), R.id.add_postbox_number, "field 'addPostboxNumber'");
    target.addPostboxCom = finder.castView(finder.findRequiredView(source, R.id.add_postbox_com, "field 'addPostboxCom'"), R.id.add_postbox_com, "field 'addPostboxCom'");
    view = finder.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onViewClicked'");
    target.nextStep = finder.castView(view, R.id.next_step, "field 'nextStep'");
    unbinder.nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook for supplying a different unbinder for the same target.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  /**
   * Holds the bound target until unbind, and a null activity marks the bindings as already
   * cleared.
   */
  protected static class ActivityUnbinder<T extends com.lorsatix.pay.jiaofeitong.activity.AddPostBoxActivity> implements Unbinder {
    private T activity;

    /**
     * Held apart from target.backRadio so the listener can be removed from the exact view that
     * bind attached it to.
     */
    View backRadioView;

    View nextStepView;

    protected ActivityUnbinder(T target) {
      this.activity = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws here instead of dereferencing a null target.
      if (activity == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(activity);
      this.activity = null;
    }

    protected void unbindViews(T target) {
      target.addPostboxSite = null;
      target.barTitle = null;
      // Removing the listeners matters because the anonymous listeners capture the target
      // activity, so the views would otherwise keep it reachable.
      backRadioView.setOnClickListener(null);
      target.backRadio = null;
      target.commitTv = null;
      target.bottomLine = null;
      target.addPostboxName = null;
      target.addPostboxNumber = null;
      target.addPostboxCom = null;
      nextStepView.setOnClickListener(null);
      target.nextStep = null;
    }
  }
}
