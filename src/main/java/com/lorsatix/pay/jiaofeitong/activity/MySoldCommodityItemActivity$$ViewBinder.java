/*
 * Puts the views of MySoldCommodityItemActivity's layout into the activity's fields, wires four
 * click handlers, and returns an unbinder that undoes both. bind looks up each id through the
 * Finder, casts the view to the field's declared type and assigns it to the target. For back,
 * down, release and delete it also saves the view on the unbinder and installs a debouncing
 * listener that forwards to target.onViewClicked. The unbinder holds the target and those four
 * views. Its unbind clears every field and listener, then drops the target, so a second call
 * throws.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

/**
 * Generic over T so a subclass of the activity binds through the same code and gets the same
 * fields filled.
 */
public class MySoldCommodityItemActivity$$ViewBinder<T extends MySoldCommodityItemActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before any lookup so each clickable view can be stored on it the moment it is found;
    // bind returns this same object.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    // Holds only the latest clickable view, so it can be cast, saved on the unbinder and given a
    // listener from one lookup.
    View view;
    // findRequiredView throws when the id is absent from source, naming the field in its message;
    // castView then fails if the view is not the field's type, so a layout change surfaces here at
    // bind time.
    target.refoundBankAccountIDTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refound_bank_account_iD_tv, "field 'refoundBankAccountIDTv'"), R.id.refound_bank_account_iD_tv, "field 'refoundBankAccountIDTv'");
    target.refoundBankAccountIDLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.refound_bank_account_iD_ll, "field 'refoundBankAccountIDLl'"), R.id.refound_bank_account_iD_ll, "field 'refoundBankAccountIDLl'");
    // The description names both the field and the method because this one view serves both, so a
    // missing id reports both uses.
    view = (View) finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (RadioButton) finder.castView(view, R.id.back, "field 'back'");
    // Kept so unbindViews can remove the listener from this exact view later, whatever target.back
    // holds by then.
    unbinder.backView = view;
    // DebouncingOnClickListener ignores further clicks posted before the current one is processed,
    // so a quick double tap on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All four listeners call the same method; onViewClicked tells them apart by the clicked
        // view's id.
        target.onViewClicked(clickedView);
      }
    });
    target.title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.bottomLine = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'"), R.id.bottom_line, "field 'bottomLine'");
    target.statusTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.status_title, "field 'statusTitle'"), R.id.status_title, "field 'statusTitle'");
    target.titleAccomplish = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.title_accomplish, "field 'titleAccomplish'"), R.id.title_accomplish, "field 'titleAccomplish'");
    target.time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.time, "field 'time'"), R.id.time, "field 'time'");
    target.explain = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.explain, "field 'explain'"), R.id.explain, "field 'explain'");
    target.titlePayment = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.title_payment, "field 'titlePayment'"), R.id.title_payment, "field 'titlePayment'");
    target.ofTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.of_time, "field 'ofTime'"), R.id.of_time, "field 'ofTime'");
    target.ofGoods = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.of_goods, "field 'ofGoods'"), R.id.of_goods, "field 'ofGoods'");
    target.refundOfTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_of_time, "field 'refundOfTime'"), R.id.refund_of_time, "field 'refundOfTime'");
    target.refundOf = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.refund_of, "field 'refundOf'"), R.id.refund_of, "field 'refundOf'");
    target.refundSuccessTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_success_time, "field 'refundSuccessTime'"), R.id.refund_success_time, "field 'refundSuccessTime'");
    target.refundSuccess = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.refund_success, "field 'refundSuccess'"), R.id.refund_success, "field 'refundSuccess'");
    target.allMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.all_money, "field 'allMoney'"), R.id.all_money, "field 'allMoney'");
    target.oderMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.oder_money, "field 'oderMoney'"), R.id.oder_money, "field 'oderMoney'");
    target.oderAllmoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.oder_allmoney, "field 'oderAllmoney'"), R.id.oder_allmoney, "field 'oderAllmoney'");
    target.bankImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.bank_image, "field 'bankImage'"), R.id.bank_image, "field 'bankImage'");
    target.bankNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bank_number, "field 'bankNumber'"), R.id.bank_number, "field 'bankNumber'");
    target.commodityLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.commodity_ll, "field 'commodityLl'"), R.id.commodity_ll, "field 'commodityLl'");
    target.refundNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_number, "field 'refundNumber'"), R.id.refund_number, "field 'refundNumber'");
    target.refundCause = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_cause, "field 'refundCause'"), R.id.refund_cause, "field 'refundCause'");
    target.commodity = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.commodity, "field 'commodity'"), R.id.commodity, "field 'commodity'");
    target.refundLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.refund_ll, "field 'refundLl'"), R.id.refund_ll, "field 'refundLl'");
    target.goodsId = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.goods_id, "field 'goodsId'"), R.id.goods_id, "field 'goodsId'");
    target.myLineitemLv = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.my_lineitem_lv, "field 'myLineitemLv'"), R.id.my_lineitem_lv, "field 'myLineitemLv'");
    // Same pattern as back: one lookup, a typed field, a saved view and a listener that routes to
    // onViewClicked.
    view = (View) finder.findRequiredView(source, R.id.down_btn, "field 'downBtn' and method 'onViewClicked'");
    target.downBtn = (Button) finder.castView(view, R.id.down_btn, "field 'downBtn'");
    unbinder.downView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Release follows the down button's pattern; its listener is removed through releaseView on
    // unbind.
    view = (View) finder.findRequiredView(source, R.id.release_btn, "field 'releaseBtn' and method 'onViewClicked'");
    target.releaseBtn = (Button) finder.castView(view, R.id.release_btn, "field 'releaseBtn'");
    unbinder.releaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Delete follows the same pattern, saved as deleteView so its listener can be removed on
    // unbind.
    view = (View) finder.findRequiredView(source, R.id.delete_btn, "field 'deleteBtn' and method 'onViewClicked'");
    target.deleteBtn = (Button) finder.castView(view, R.id.delete_btn, "field 'deleteBtn'");
    unbinder.deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.orderfromImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.orderfrom_image, "field 'orderfromImage'"), R.id.orderfrom_image, "field 'orderfromImage'");
    target.orderfromTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.orderfrom_tv_title, "field 'orderfromTvTitle'"), R.id.orderfrom_tv_title, "field 'orderfromTvTitle'");
    target.orderfromContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.orderfrom_content, "field 'orderfromContent'"), R.id.orderfrom_content, "field 'orderfromContent'");
    target.orderfromMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.orderfrom_money, "field 'orderfromMoney'"), R.id.orderfrom_money, "field 'orderfromMoney'");
    target.orderfromNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.orderfrom_number, "field 'orderfromNumber'"), R.id.orderfrom_number, "field 'orderfromNumber'");
    // The caller keeps this unbinder; calling its unbind is the only path that clears these
    // fields.
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own ActivityUnbinder subclass, for example one
   * whose unbindViews also clears extra fields.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  /**
   * Owns the target reference and the four views that carry listeners, the only views whose
   * listeners must be undone.
   */
  protected static class ActivityUnbinder<T extends MySoldCommodityItemActivity> implements Unbinder {
    /**
     * Package-private so bind can assign it directly; the four view fields stay null until bind
     * reaches each button.
     */
    View backView;

    View downView;

    View releaseView;

    View deleteView;

    /**
     * Non-null from construction until unbind finishes; null is the marker that bindings are
     * already cleared.
     */
    private T target;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, which would otherwise clear fields on a target this
      // unbinder no longer owns.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clears views while target is still set, because unbindViews writes through the target it
      // is given.
      unbindViews(target);

      // Dropped last, so the unbinder no longer keeps the activity reachable.
      target = null;
    }

    /**
     * Nulls every field bind set, in the same order; each clickable view loses its listener before
     * its field is cleared.
     */
    protected void unbindViews(T target) {

      target.refoundBankAccountIDTv = null;
      target.refoundBankAccountIDLl = null;
      // Goes through the saved backView rather than target.back, so the listener is removed from
      // the view bind actually wired.
      backView.setOnClickListener(null);
      target.back = null;
      target.title = null;
      target.bottomLine = null;
      target.statusTitle = null;
      target.titleAccomplish = null;
      target.time = null;
      target.explain = null;
      target.titlePayment = null;
      target.ofTime = null;
      target.ofGoods = null;
      target.refundOfTime = null;
      target.refundOf = null;
      target.refundSuccessTime = null;
      target.refundSuccess = null;
      target.allMoney = null;
      target.oderMoney = null;
      target.oderAllmoney = null;
      target.bankImage = null;
      target.bankNumber = null;
      target.commodityLl = null;
      target.refundNumber = null;
      target.refundCause = null;
      target.commodity = null;
      target.refundLl = null;
      target.goodsId = null;
      target.myLineitemLv = null;
      // The down, release and delete buttons are detached the same way, each through the view
      // saved on the unbinder at bind time.
      downView.setOnClickListener(null);
      target.downBtn = null;
      releaseView.setOnClickListener(null);
      target.releaseBtn = null;
      deleteView.setOnClickListener(null);
      target.deleteBtn = null;
      target.orderfromImage = null;
      target.orderfromTvTitle = null;
      target.orderfromContent = null;
      target.orderfromMoney = null;
      target.orderfromNumber = null;
    }
  }
}
