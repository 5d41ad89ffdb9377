/*
 * Connects the eight view fields of MyBankcardActivity to views found by id in the given source,
 * and returns an Unbinder that later sets the same eight fields back to null. bind fills the
 * fields in a fixed order. The unbinder keeps the target until unbind clears it, so each binding
 * can be undone exactly once.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyBankcardActivity$$ViewBinder<T extends MyBankcardActivity> implements ViewBinder<T> {
  /**
   * Each lookup uses ButterKnife's required-view path: a missing id or a view of the wrong class
   * throws with the quoted field description, so a layout change that drops or retypes one of
   * these ids fails here rather than leaving a null field.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    MyBankcardActivity$$ViewBinder.ViewUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.bankcard_bar, "field 'bankCardBar'");
    target.bankCardBar = (LinearLayout) finder.castView(view, R.id.bankcard_bar, "field 'bankCardBar'");
    view = finder.findRequiredView(source, R.id.back_radio, "field 'backRadio'");
    target.backRadio = (RadioButton) finder.castView(view, R.id.back_radio, "field 'backRadio'");
    view = finder.findRequiredView(source, R.id.image_add_button, "field 'imageAddButton'");
    target.imageAddButton = (Button) finder.castView(view, R.id.image_add_button, "field 'imageAddButton'");
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = (TextView) finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.bottomLine = (ImageView) finder.castView(view, R.id.bottom_line, "field 'bottomLine'");
    view = finder.findRequiredView(source, R.id.add_bankcard, "field 'addBankcard'");
    target.addBankcard = (Button) finder.castView(view, R.id.add_bankcard, "field 'addBankcard'");
    view = finder.findRequiredView(source, R.id.bank_card_list, "field 'bankCardList'");
    target.bankCardList = (ListView) finder.castView(view, R.id.bank_card_list, "field 'bankCardList'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    // Returned so the caller can clear the fields later; the target fields stay set until unbind
    // runs.
    return viewBinding;
  }

  /**
   * Overridable hook, so a subclass binder can supply an unbinder that also clears its own extra
   * fields.
   */
  protected MyBankcardActivity$$ViewBinder.ViewUnbinder<T> createUnbinder(
      T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the bound activity between bind and unbind; clearFields must null exactly the fields
   * that bind assigned.
   */
  protected static class ViewUnbinder<T extends MyBankcardActivity> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means unbind already ran once, so a second call fails loudly instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the reference lets the activity be collected and marks this unbinder as used.
      this.target = null;
    }

    protected void clearFields(T target) {
      target.bankCardBar = null;
      target.backRadio = null;
      target.imageAddButton = null;
      target.barTitle = null;
      target.bottomLine = null;
      target.addBankcard = null;
      target.bankCardList = null;
      target.refreshLayout = null;
    }
  }
}
