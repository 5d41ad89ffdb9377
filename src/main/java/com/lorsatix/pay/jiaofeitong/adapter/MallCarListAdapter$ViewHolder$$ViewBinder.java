/*
 * Wires the eight child views of a cart row into a MallCarListAdapter.ViewHolder and later
 * detaches them. bind looks up each id in the source through the Finder, casts the view to the
 * field's widget type and assigns it, then returns an unbinder that holds the same target. Calling
 * unbind on that unbinder nulls all eight fields and drops the target, so the pair is used in
 * bind-then-unbind order, once each.
 */
package com.lorsatix.pay.jiaofeitong.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

public class MallCarListAdapter$ViewHolder$$ViewBinder<T extends MallCarListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that it refers to the same target the fields
    // are written into.
    ViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair looks the view up as required and then casts it; the quoted text names the field,
    // so an absent or wrongly typed view is reported against that field.
    view = finder.findRequiredView(source, R.id.selected_check, "field 'selectedCheck'");
    target.selectedCheck = (CheckBox) finder.castView(view, R.id.selected_check, "field 'selectedCheck'");
    view = finder.findRequiredView(source, R.id.video_iv, "field 'videoIv'");
    target.videoIv = (ImageView) finder.castView(view, R.id.video_iv, "field 'videoIv'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = (TextView) finder.castView(view, R.id.name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.fee_tv, "field 'feeTv'");
    target.feeTv = (TextView) finder.castView(view, R.id.fee_tv, "field 'feeTv'");
    view = finder.findRequiredView(source, R.id.price_tv, "field 'priceTv'");
    target.priceTv = (TextView) finder.castView(view, R.id.price_tv, "field 'priceTv'");
    view = finder.findRequiredView(source, R.id.release_btn, "field 'releaseBtn'");
    target.releaseBtn = (ImageView) finder.castView(view, R.id.release_btn, "field 'releaseBtn'");
    view = finder.findRequiredView(source, R.id.count_et, "field 'countEt'");
    target.countEt = (EditText) finder.castView(view, R.id.count_et, "field 'countEt'");
    view = finder.findRequiredView(source, R.id.add_btn, "field 'addBtn'");
    target.addBtn = (ImageView) finder.castView(view, R.id.add_btn, "field 'addBtn'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can supply its own unbinder.
   */
  protected ViewHolderUnbinder<T> createUnbinder(T target) {
    return new ViewHolderUnbinder<>(target);
  }

  protected static class ViewHolderUnbinder<T extends MallCarListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ViewHolderUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call finds target already null and throws, so each unbinder can be used only once.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Clears exactly the fields that bind assigned, so a field added to bind needs a matching line
     * here.
     */
    protected void clearFields(T target) {
      target.selectedCheck = null;
      target.videoIv = null;
      target.nameTv = null;
      target.feeTv = null;
      target.priceTv = null;
      target.releaseBtn = null;
      target.countEt = null;
      target.addBtn = null;
    }
  }
}
