/*
 * Binds the views of MyResaleActivity's layout to its fields and later releases them. bind looks
 * up each of the thirteen ids through the Finder, casts each view to its field's type and stores
 * it on the target. If a required id is absent, findRequiredView fails and names the quoted field.
 * bind returns the unbinder made by the overridable createUnbinder, and unbind nulls the same
 * thirteen fields, so any new field must be added to both lists.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.view.RefreshLoadListView;

public class MyResaleActivity$$ViewBinder<T extends MyResaleActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder only keeps a reference to target, so creating it before the fields are filled
    // is harmless; it is returned unchanged.
    ViewBinderUnbinder<T> unbinder = createUnbinder(target);
    // The same description string goes to both findRequiredView and castView, so a missing view or
    // a view of the wrong class reports which field was being bound.
    target.actionBarLinear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.action_bar, "field 'actionBarLinear'"), R.id.action_bar, "field 'actionBarLinear'");
    target.backButton = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.back_button, "field 'backButton'"), R.id.back_button, "field 'backButton'");
    target.actionButton = (Button) finder.castView((View) finder.findRequiredView(source, R.id.action_button, "field 'actionButton'"), R.id.action_button, "field 'actionButton'");
    target.barTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'"), R.id.bar_title, "field 'barTitle'");
    target.bottomLine = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'"), R.id.bottom_line, "field 'bottomLine'");
    target.tabLinear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.tab_linear, "field 'tabLinear'"), R.id.tab_linear, "field 'tabLinear'");
    target.allBtn = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.all_btn, "field 'allBtn'"), R.id.all_btn, "field 'allBtn'");
    target.waitBtn = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.wait_btn, "field 'waitBtn'"), R.id.wait_btn, "field 'waitBtn'");
    target.saleBtn = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.sale_btn, "field 'saleBtn'"), R.id.sale_btn, "field 'saleBtn'");
    target.saledBtn = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.saled_btn, "field 'saledBtn'"), R.id.saled_btn, "field 'saledBtn'");
    target.downBtn = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.down_btn, "field 'downBtn'"), R.id.down_btn, "field 'downBtn'");
    target.resaleList = (RefreshLoadListView) finder.castView((View) finder.findRequiredView(source, R.id.resale_list, "field 'resaleList'"), R.id.resale_list, "field 'resaleList'");
    target.resaleEmptyLinear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.resale_empty_linear, "field 'resaleEmptyLinear'"), R.id.resale_empty_linear, "field 'resaleEmptyLinear'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that clears more fields; the default clears
   * only these thirteen views.
   */
  protected ViewBinderUnbinder<T> createUnbinder(T target) {
    return new ViewBinderUnbinder<>(target);
  }

  /**
   * Unbinder that sets all bound views to null.
   */
  protected static class ViewBinderUnbinder<T extends MyResaleActivity> implements Unbinder {
    /**
     * Set to null after the first unbind so that a second call can be detected.
     */
    private T target;

    protected ViewBinderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of quietly doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Must name every field that bind assigns; a field left out here keeps its view reachable
     * after unbinding.
     */
    protected void unbindViews(T target) {
      target.actionBarLinear = null;
      target.backButton = null;
      target.actionButton = null;
      target.barTitle = null;
      target.bottomLine = null;
      target.tabLinear = null;
      target.allBtn = null;
      target.waitBtn = null;
      target.saleBtn = null;
      target.saledBtn = null;
      target.downBtn = null;
      target.resaleList = null;
      target.resaleEmptyLinear = null;
    }
  }
}
