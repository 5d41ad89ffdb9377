/*
 * Binds the commission-withdrawal screen's views to the activity's fields and sends taps on its
 * twelve clickable views to the activity's single onViewClicked handler. bind looks up each id in
 * the source through the Finder and casts it to the field's type. For each clickable view it also
 * stores the raw View on an ActivityUnbinder and attaches a debouncing listener. The unbinder that
 * bind returns later removes those listeners and nulls every bound field. unbind may run only
 * once, after bind.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

public class MyExtractCommissionActivity$$ViewBinder<T extends MyExtractCommissionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as that view is bound. createUnbinder is protected, so a subclass can supply its own
    // unbinder.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with an error naming the field if the id is absent, instead of
    // leaving the field null. castView fails the same way if the found view is not the field's
    // type.
    target.commissionSuggests = finder.castView((View) finder.findRequiredView(source, R.id.commission_suggests, "field 'commissionSuggests'"), R.id.commission_suggests, "field 'commissionSuggests'");
    target.presentDesTv = finder.castView((View) finder.findRequiredView(source, R.id.present_des_tv, "field 'presentDesTv'"), R.id.present_des_tv, "field 'presentDesTv'");
    // One local is reused for every clickable view, so the same reference reaches the target
    // field, the unbinder and the listener.
    View view;
    view = (View) finder.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onViewClicked'");
    target.backButton = finder.castView(view, R.id.back_button, "field 'backButton'");
    // The View is kept on the unbinder so releaseViews can remove the listener from this exact
    // view after bind has returned.
    unbinder.backButtonView = view;
    // DebouncingOnClickListener swallows further clicks until the main thread re-enables it, so a
    // quick double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All twelve clickable views call the same handler, which tells them apart by v.getId().
        target.onViewClicked(v);
      }
    });
    target.barTitle = finder.castView((View) finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'"), R.id.bar_title, "field 'barTitle'");
    view = (View) finder.findRequiredView(source, R.id.action_button, "field 'actionButton' and method 'onViewClicked'");
    target.actionButton = finder.castView(view, R.id.action_button, "field 'actionButton'");
    unbinder.actionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bankLogo = finder.castView((View) finder.findRequiredView(source, R.id.bank_logo, "field 'bankLogo'"), R.id.bank_logo, "field 'bankLogo'");
    view = (View) finder.findRequiredView(source, R.id.no_bank_card, "field 'noBankCard' and method 'onViewClicked'");
    target.noBankCard = finder.castView(view, R.id.no_bank_card, "field 'noBankCard'");
    unbinder.noBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cardInfo = finder.castView((View) finder.findRequiredView(source, R.id.card_info, "field 'cardInfo'"), R.id.card_info, "field 'cardInfo'");
    target.cardLastnum = finder.castView((View) finder.findRequiredView(source, R.id.card_lastnum, "field 'cardLastnum'"), R.id.card_lastnum, "field 'cardLastnum'");
    view = (View) finder.findRequiredView(source, R.id.card_info_linear, "field 'cardInfoLinear' and method 'onViewClicked'");
    target.cardInfoLinear = finder.castView(view, R.id.card_info_linear, "field 'cardInfoLinear'");
    unbinder.cardInfoLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.presentBankLinear = finder.castView((View) finder.findRequiredView(source, R.id.present_bank_linear, "field 'presentBankLinear'"), R.id.present_bank_linear, "field 'presentBankLinear'");
    target.presentValue = finder.castView((View) finder.findRequiredView(source, R.id.present_value, "field 'presentValue'"), R.id.present_value, "field 'presentValue'");
    view = (View) finder.findRequiredView(source, R.id.present_tips, "field 'presentTips' and method 'onViewClicked'");
    target.presentTips = finder.castView(view, R.id.present_tips, "field 'presentTips'");
    unbinder.presentTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.all_present, "field 'allPresent' and method 'onViewClicked'");
    target.allPresent = finder.castView(view, R.id.all_present, "field 'allPresent'");
    unbinder.allPresentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.arriveTime = finder.castView((View) finder.findRequiredView(source, R.id.arrive_time, "field 'arriveTime'"), R.id.arrive_time, "field 'arriveTime'");
    view = (View) finder.findRequiredView(source, R.id.arrive_time_linear, "field 'arriveTimeLinear' and method 'onViewClicked'");
    target.arriveTimeLinear = finder.castView(view, R.id.arrive_time_linear, "field 'arriveTimeLinear'");
    unbinder.arriveTimeLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.service_fee, "field 'serviceFee' and method 'onViewClicked'");
    target.serviceFee = finder.castView(view, R.id.service_fee, "field 'serviceFee'");
    unbinder.serviceFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.fee_linear, "field 'feeLinear' and method 'onViewClicked'");
    target.feeLinear = finder.castView(view, R.id.fee_linear, "field 'feeLinear'");
    unbinder.feeLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.present, "field 'present' and method 'onViewClicked'");
    target.present = finder.castView(view, R.id.present, "field 'present'");
    unbinder.presentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onViewClicked'");
    target.nextStep = finder.castView(view, R.id.next_step, "field 'nextStep'");
    unbinder.nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.content_linear, "field 'contentLinear' and method 'onViewClicked'");
    target.contentLinear = finder.castView(view, R.id.content_linear, "field 'contentLinear'");
    unbinder.contentLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The caller must keep this unbinder and call unbind when it wants the bindings dropped.
    return unbinder;
  }

  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, plus one View reference for each view that received a click
   * listener in bind.
   */
  protected static class ActivityUnbinder<T extends MyExtractCommissionActivity> implements Unbinder {
    /**
     * A null target marks these bindings as already cleared.
     */
    private T target;

    View backButtonView;

    View actionButtonView;

    View noBankCardView;

    View cardInfoLinearView;

    View presentTipsView;

    View allPresentView;

    View arriveTimeLinearView;

    View serviceFeeView;

    View feeLinearView;

    View presentView;

    View nextStepView;

    View contentLinearView;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first call nulls target after releasing the views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      // Nulling target after releaseViews both drops the reference to the activity and arms the
      // guard above.
      target = null;
    }

    /**
     * Each clickable view has its listener removed before the matching target field is nulled.
     * Views that only had a field get just the null assignment. Any view added to bind must be
     * added here too, or its field and listener outlive unbind.
     */
    protected void releaseViews(T target) {
      target.commissionSuggests = null;
      target.presentDesTv = null;
      backButtonView.setOnClickListener(null);
      target.backButton = null;
      target.barTitle = null;
      actionButtonView.setOnClickListener(null);
      target.actionButton = null;
      target.bankLogo = null;
      noBankCardView.setOnClickListener(null);
      target.noBankCard = null;
      target.cardInfo = null;
      target.cardLastnum = null;
      cardInfoLinearView.setOnClickListener(null);
      target.cardInfoLinear = null;
      target.presentBankLinear = null;
      target.presentValue = null;
      presentTipsView.setOnClickListener(null);
      target.presentTips = null;
      allPresentView.setOnClickListener(null);
      target.allPresent = null;
      target.arriveTime = null;
      arriveTimeLinearView.setOnClickListener(null);
      target.arriveTimeLinear = null;
      serviceFeeView.setOnClickListener(null);
      target.serviceFee = null;
      feeLinearView.setOnClickListener(null);
      target.feeLinear = null;
      presentView.setOnClickListener(null);
      target.present = null;
      nextStepView.setOnClickListener(null);
      target.nextStep = null;
      contentLinearView.setOnClickListener(null);
      target.contentLinear = null;
    }
  }
}
