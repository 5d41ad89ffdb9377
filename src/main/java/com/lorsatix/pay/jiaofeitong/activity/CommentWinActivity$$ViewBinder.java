/*
 * Fills the view fields of CommentWinActivity when ButterKnife binds it and routes clicks on the
 * commit view to onViewClicked. The returned unbinder clears both again.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

/**
 * Binds the views and the click handler of {@link CommentWinActivity}.
 */
public class CommentWinActivity$$ViewBinder<T extends CommentWinActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    CommentWinUnbinder<T> unbinder = createUnbinder(target);

    target.barTitle = finder.castView(finder.<View>findRequiredView(source, R.id.bar_title, "field 'barTitle'"), R.id.bar_title, "field 'barTitle'");
    target.backRadio = finder.castView(finder.<View>findRequiredView(source, R.id.back_radio, "field 'backRadio'"), R.id.back_radio, "field 'backRadio'");
    // The commit view backs both a field and a click handler, so it is looked up once and kept in
    // the unbinder, where the listener can be removed later.
    View view = finder.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = finder.castView(view, R.id.commit_tv, "field 'commitTv'");
    unbinder.commitView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a double tap does not open the
    // order screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.bottomLine = finder.castView(finder.<View>findRequiredView(source, R.id.bottom_line, "field 'bottomLine'"), R.id.bottom_line, "field 'bottomLine'");

    return unbinder;
  }

  protected CommentWinUnbinder<T> createUnbinder(T target) {
    return new CommentWinUnbinder<>(target);
  }

  protected static class CommentWinUnbinder<T extends CommentWinActivity> implements Unbinder {
    private T target;

    View commitView;

    protected CommentWinUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws, because target is nulled after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.barTitle = null;
      target.backRadio = null;

      // Removing the listener drops the handler's reference to the activity, which it holds
      // through target.
      commitView.setOnClickListener(null);
      target.commitTv = null;
      target.bottomLine = null;
    }
  }
}
