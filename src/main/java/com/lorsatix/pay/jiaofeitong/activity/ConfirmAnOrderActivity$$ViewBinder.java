/*
 * Looks up each view the order-confirmation screen needs from a source by resource id, casts it
 * into the matching field of the activity, and wires four clickable views to the activity's single
 * onViewClicked handler. bind fills the fields and returns a ViewUnbinder that keeps the clickable
 * views so their listeners can be removed later. unbind must come after bind and may run only
 * once; it nulls every bound field and detaches those listeners.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

public class ConfirmAnOrderActivity$$ViewBinder<T extends ConfirmAnOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as it
    // is found. If a lookup throws part way through, this unbinder is never returned.
    ConfirmAnOrderActivity$$ViewBinder.ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the source has no view with this id, and castView throws when
    // the view is not of the field's type. The quoted description only labels those errors.
    view = finder.findRequiredView(source, R.id.fee_tv, "field 'feeTv'");
    target.feeTv = finder.castView(view, R.id.fee_tv, "field 'feeTv'");
    view = finder.findRequiredView(source, R.id.postbox_site_tv, "field 'postboxSiteTv'");
    target.postboxSiteTv = finder.castView(view, R.id.postbox_site_tv, "field 'postboxSiteTv'");
    view = finder.findRequiredView(source, R.id.postbox_site_lv, "field 'postboxSiteLv'");
    target.postboxSiteLv = finder.castView(view, R.id.postbox_site_lv, "field 'postboxSiteLv'");
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.back_radio, "field 'backRadio' and method 'onViewClicked'");
    target.backRadio = finder.castView(view, R.id.back_radio, "field 'backRadio'");
    // The view is kept on the unbinder instead of being read back from the activity, so
    // unbindViews can still reach it when it detaches the listener.
    unbinder.backRadioView = view;
    // The debouncing listener filters rapid repeated taps. Back, submit, add-address and
    // select-address all call the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.image_add_button, "field 'imageAddButton'");
    target.imageAddButton = finder.castView(view, R.id.image_add_button, "field 'imageAddButton'");
    view = finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.bottomLine = finder.castView(view, R.id.bottom_line, "field 'bottomLine'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.bottom_linear, "field 'bottomLinear'");
    target.bottomLinear = finder.castView(view, R.id.bottom_linear, "field 'bottomLinear'");
    view = finder.findRequiredView(source, R.id.all_money, "field 'allMoney'");
    target.allMoney = finder.castView(view, R.id.all_money, "field 'allMoney'");
    view = finder.findRequiredView(source, R.id.freight_tv, "field 'freightTv'");
    target.freightTv = finder.castView(view, R.id.freight_tv, "field 'freightTv'");
    view = finder.findRequiredView(source, R.id.real_all_money, "field 'realAllMoney'");
    target.realAllMoney = finder.castView(view, R.id.real_all_money, "field 'realAllMoney'");
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = finder.castView(view, R.id.submit_btn, "field 'submitBtn'");
    unbinder.submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.add_postbox, "field 'addPostbox'");
    target.addPostbox = finder.castView(view, R.id.add_postbox, "field 'addPostbox'");
    view = finder.findRequiredView(source, R.id.add_postbox_btn, "field 'addPostboxBtn' and method 'onViewClicked'");
    target.addPostboxBtn = finder.castView(view, R.id.add_postbox_btn, "field 'addPostboxBtn'");
    unbinder.addPostboxBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.select_postbox_lv, "field 'selectPostboxLv' and method 'onViewClicked'");
    target.selectPostboxLv = finder.castView(view, R.id.select_postbox_lv, "field 'selectPostboxLv'");
    unbinder.selectPostboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.postbox_name_tv, "field 'postBoxName'");
    target.postBoxName = finder.castView(view, R.id.postbox_name_tv, "field 'postBoxName'");
    view = finder.findRequiredView(source, R.id.postbox_mobile_tv, "field 'postBoxMobileTv'");
    target.postBoxMobileTv = finder.castView(view, R.id.postbox_mobile_tv, "field 'postBoxMobileTv'");
    view = finder.findRequiredView(source, R.id.goods_list, "field 'goodsListLv'");
    target.goodsListLv = finder.castView(view, R.id.goods_list, "field 'goodsListLv'");
    return unbinder;
  }

  /**
   * Because this method is protected, a subclass binder can override it to return its own
   * ViewUnbinder subtype.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the target and the four views that were given click listeners. A non-null target
   * reference is what marks the bindings as still live.
   */
  protected static class ViewUnbinder<T extends ConfirmAnOrderActivity> implements Unbinder {
    private T target;

    View backRadioView;

    View submitBtnView;

    View addPostboxBtnView;

    View selectPostboxView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws here instead of working on fields that have already been nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      // Clearing the target arms the check above and means the unbinder no longer holds the
      // activity.
      target = null;
    }

    /**
     * Each clickable view has its listener removed through its stored reference before its field
     * is nulled. The other fields are just set to null, so the activity must not use any of them
     * after unbinding.
     */
    protected void unbindViews(T target) {
      target.feeTv = null;
      target.postboxSiteTv = null;
      target.postboxSiteLv = null;
      target.barTitle = null;
      backRadioView.setOnClickListener(null);
      target.backRadio = null;
      target.imageAddButton = null;
      target.bottomLine = null;
      target.scrollView = null;
      target.bottomLinear = null;
      target.allMoney = null;
      target.freightTv = null;
      target.realAllMoney = null;
      submitBtnView.setOnClickListener(null);
      target.submitBtn = null;
      target.addPostbox = null;
      addPostboxBtnView.setOnClickListener(null);
      target.addPostboxBtn = null;
      selectPostboxView.setOnClickListener(null);
      target.selectPostboxLv = null;
      target.postBoxName = null;
      target.postBoxMobileTv = null;
      target.goodsListLv = null;
    }
  }
}
