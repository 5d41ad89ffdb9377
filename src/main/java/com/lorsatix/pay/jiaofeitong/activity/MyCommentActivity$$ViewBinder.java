/*
 * Looks up each view of a MyCommentActivity by id, stores it in the activity's fields, and sends
 * clicks on the back, commit and add-picture views to the activity's onViewClicked through
 * debouncing listeners. bind returns an unbinder that keeps those three clickable views, so that
 * unbind can detach their listeners and then null every bound field. unbind works only once; a
 * second call throws IllegalStateException.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

public class MyCommentActivity$$ViewBinder<T extends MyCommentActivity> implements ViewBinder<T> {
  @CallSuper
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as soon as it is
    // found.
    ActivityUnbinder<T> activityUnbinder = createUnbinder(target);
    View view;
    // The quoted description names the field, so a missing or wrongly typed view produces an error
    // that says which field failed.
    target.barTitle = finder.castView(finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'"), R.id.bar_title, "field 'barTitle'");
    // This view fills a field and also takes a click handler, so it is looked up once and kept in
    // the local variable.
    view = finder.findRequiredView(source, R.id.back_radio, "field 'backRadio' and method 'onViewClicked'");
    target.backRadio = finder.castView(view, R.id.back_radio, "field 'backRadio'");
    activityUnbinder.backRadioView = view;
    // The debouncing listener ignores a click that comes right after another one, so a quick
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = finder.castView(view, R.id.commit_tv, "field 'commitTv'");
    activityUnbinder.commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLine = finder.castView(finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'"), R.id.bottom_line, "field 'bottomLine'");
    view = finder.findRequiredView(source, R.id.mall_add_picture_img, "field 'mallAddPictureImg' and method 'onViewClicked'");
    target.mallAddPictureImg = finder.castView(view, R.id.mall_add_picture_img, "field 'mallAddPictureImg'");
    activityUnbinder.addPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commentNumber = finder.castView(finder.findRequiredView(source, R.id.comment_number, "field 'commentNumber'"), R.id.comment_number, "field 'commentNumber'");
    target.imageLv = finder.castView(finder.findRequiredView(source, R.id.image_lv, "field 'imageLv'"), R.id.image_lv, "field 'imageLv'");
    target.goodsLv = finder.castView(finder.findRequiredView(source, R.id.goods_lv, "field 'goodsLv'"), R.id.goods_lv, "field 'goodsLv'");
    target.myCommentEt = finder.castView(finder.findRequiredView(source, R.id.my_comment_et, "field 'myCommentEt'"), R.id.my_comment_et, "field 'myCommentEt'");
    target.rb = finder.castView(finder.findRequiredView(source, R.id.rb, "field 'rb'"), R.id.rb, "field 'rb'");
    return activityUnbinder;
  }

  /**
   * Protected so a subclass can supply its own unbinder type.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind runs, plus the three views that got click listeners, so those
   * listeners can be removed from the views themselves.
   */
  protected static class ActivityUnbinder<T extends MyCommentActivity> implements Unbinder {
    private T target;

    View backRadioView;

    View commitView;

    View addPictureView;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @CallSuper
    @Override
    public final void unbind() {
      // A null target means unbind has already run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Clearing the target makes any later unbind call throw.
      target = null;
    }

    protected void unbindViews(T target) {
      target.barTitle = null;

      // Listeners are removed through the views kept in the unbinder, before the matching target
      // field is set to null.
      backRadioView.setOnClickListener(null);
      target.backRadio = null;

      commitView.setOnClickListener(null);
      target.commitTv = null;

      target.bottomLine = null;

      addPictureView.setOnClickListener(null);
      target.mallAddPictureImg = null;

      target.commentNumber = null;
      target.imageLv = null;
      target.goodsLv = null;
      target.myCommentEt = null;
      target.rb = null;
    }
  }
}
