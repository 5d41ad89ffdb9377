/*
 * Wires the select-mailbox screen's views into a SelectPostBoxActivity instance and later clears
 * them again. bind looks up each view by id in the given source and casts it into the matching
 * target field. Three clickable views get a debounced listener that calls the target's
 * onViewClicked(View). Those three views are kept in the unbinder that bind returns, so unbind can
 * remove their listeners and null every field bind set; unbind may run only once per bind.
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

public class SelectPostBoxActivity$$ViewBinder<T extends SelectPostBoxActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored in it as soon
    // as it is found; createUnbinder lets a subclass supply its own unbinder.
    SelectPostBoxUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, and the description string
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.back_radio, "field 'backRadio' and method 'onViewClicked'");
    target.backRadio = finder.castView(view, R.id.back_radio, "field 'backRadio'");
    unbinder.backRadioView = view;
    // The debouncing listener drops further clicks until the current one has been dispatched, so
    // rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = finder.castView(view, R.id.commit_tv, "field 'commitTv'");
    unbinder.commitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.bottomLine = finder.castView(view, R.id.bottom_line, "field 'bottomLine'");
    view = finder.findRequiredView(source, R.id.select_postbox_lv, "field 'selectPostboxLv'");
    target.selectPostboxLv = finder.castView(view, R.id.select_postbox_lv, "field 'selectPostboxLv'");
    view = finder.findRequiredView(source, R.id.add_postbox_ll, "field 'addPostboxLl' and method 'onViewClicked'");
    target.addPostboxLl = finder.castView(view, R.id.add_postbox_ll, "field 'addPostboxLl'");
    unbinder.addPostboxLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.email_list_empty, "field 'listEmptyIv'");
    target.listEmptyIv = finder.castView(view, R.id.email_list_empty, "field 'listEmptyIv'");
    return unbinder;
  }

  protected SelectPostBoxUnbinder<T> createUnbinder(T target) {
    return new SelectPostBoxUnbinder<T>(target);
  }

  protected static class SelectPostBoxUnbinder<T extends SelectPostBoxActivity> implements Unbinder {
    private T target;

    View backRadioView;

    View commitTvView;

    View addPostboxLlView;

    protected SelectPostBoxUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already nulled and throws instead of touching the views
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Listeners are cleared through the views saved during bind, not through the target's fields,
     * so this still works if the activity has reassigned those fields.
     */
    protected void unbindViews(T target) {
      target.barTitle = null;
      backRadioView.setOnClickListener(null);
      target.backRadio = null;
      commitTvView.setOnClickListener(null);
      target.commitTv = null;
      target.bottomLine = null;
      target.selectPostboxLv = null;
      addPostboxLlView.setOnClickListener(null);
      target.addPostboxLl = null;
      target.listEmptyIv = null;
    }
  }
}
