/*
 * Binds the view fields of BankcardInfoActivity to views found in a source, and returns an
 * unbinder that clears those same fields again. bind looks up each layout id in turn with
 * findRequiredView, casts the view to the field's declared type and assigns it to the target. The
 * returned ActivityUnbinder keeps the target until unbind is called. unbind nulls every field that
 * bind set and then drops the target, so a second call fails.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

/**
 * The type parameter accepts BankcardInfoActivity or any subclass, so the same binder fills the
 * fields that a subclass inherits.
 */
public class BankcardInfoActivity$$ViewBinder<T extends BankcardInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and holds the target, ready to clear whatever this
    // method assigns.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // In ButterKnife, findRequiredView throws if the id is absent from the source, and the quoted
    // text names the field in that error, so a layout missing any of these ids stops binding at
    // that point.
    view = finder.findRequiredView(source, R.id.cvn2_tv_linear, "field 'cvn2TvLinear'");
    // castView converts the found view to the field's declared type, a LinearLayout here, and also
    // uses the description when the view is of a different type.
    target.cvn2TvLinear = finder.castView(view, R.id.cvn2_tv_linear, "field 'cvn2TvLinear'");
    view = finder.findRequiredView(source, R.id.time_tv_linear, "field 'timeTvLinear'");
    target.timeTvLinear = finder.castView(view, R.id.time_tv_linear, "field 'timeTvLinear'");
    view = finder.findRequiredView(source, R.id.cvn2_tv, "field 'cvn2Tv'");
    target.cvn2Tv = finder.castView(view, R.id.cvn2_tv, "field 'cvn2Tv'");
    view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.time_tv, "field 'timeTv'");
    // The view with id back is bound to the field backBtn, which the activity declares as a
    // RadioButton, so the layout must hold a RadioButton under that id.
    view = finder.findRequiredView(source, R.id.back, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.back, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.bottomLine = finder.castView(view, R.id.bottom_line, "field 'bottomLine'");
    view = finder.findRequiredView(source, R.id.card_info_tv, "field 'cardInfoTv'");
    target.cardInfoTv = finder.castView(view, R.id.card_info_tv, "field 'cardInfoTv'");
    view = finder.findRequiredView(source, R.id.card_number_tv, "field 'cardNumberTv'");
    target.cardNumberTv = finder.castView(view, R.id.card_number_tv, "field 'cardNumberTv'");
    view = finder.findRequiredView(source, R.id.cvn2_linear, "field 'cvn2Linear'");
    target.cvn2Linear = finder.castView(view, R.id.cvn2_linear, "field 'cvn2Linear'");
    view = finder.findRequiredView(source, R.id.validate_date_linear, "field 'validateDateLinear'");
    target.validateDateLinear = finder.castView(view, R.id.validate_date_linear, "field 'validateDateLinear'");
    view = finder.findRequiredView(source, R.id.cvn2_number_et, "field 'cvn2NumberEt'");
    target.cvn2NumberEt = finder.castView(view, R.id.cvn2_number_et, "field 'cvn2NumberEt'");
    view = finder.findRequiredView(source, R.id.cvn2_jump_iv, "field 'cvn2JumpIv'");
    target.cvn2JumpIv = finder.castView(view, R.id.cvn2_jump_iv, "field 'cvn2JumpIv'");
    view = finder.findRequiredView(source, R.id.time_et, "field 'timeEt'");
    target.timeEt = finder.castView(view, R.id.time_et, "field 'timeEt'");
    view = finder.findRequiredView(source, R.id.time_jump_iv, "field 'timeJumpIv'");
    target.timeJumpIv = finder.castView(view, R.id.time_jump_iv, "field 'timeJumpIv'");
    view = finder.findRequiredView(source, R.id.credit_card_ll, "field 'creditCardLl'");
    target.creditCardLl = finder.castView(view, R.id.credit_card_ll, "field 'creditCardLl'");
    view = finder.findRequiredView(source, R.id.phone_number_tv, "field 'phoneNumberTv'");
    target.phoneNumberTv = finder.castView(view, R.id.phone_number_tv, "field 'phoneNumberTv'");
    view = finder.findRequiredView(source, R.id.bank_card_protocol, "field 'bankCardProtocol'");
    target.bankCardProtocol = finder.castView(view, R.id.bank_card_protocol, "field 'bankCardProtocol'");
    view = finder.findRequiredView(source, R.id.save_btn, "field 'saveBtn'");
    target.saveBtn = finder.castView(view, R.id.save_btn, "field 'saveBtn'");
    // All 19 fields are assigned before the unbinder is handed back.
    return unbinder;
  }

  /**
   * Protected factory hook: a subclass binder can override it to return an unbinder that also
   * clears its own extra fields.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  /**
   * Holds the activity between bind and unbind; the type parameter matches the binder's own.
   */
  protected static class ActivityUnbinder<T extends BankcardInfoActivity> implements Unbinder {
    private T target;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeated call throws instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the reference after clearing lets the activity be collected and arms the guard
      // above.
      target = null;
    }

    /**
     * Nulls exactly the 19 fields that bind assigns, so the activity keeps no view references
     * after unbind; a field added to bind must also be added here.
     */
    protected void clearFields(T target) {
      target.cvn2TvLinear = null;
      target.timeTvLinear = null;
      target.cvn2Tv = null;
      target.timeTv = null;
      target.backBtn = null;
      target.title = null;
      target.bottomLine = null;
      target.cardInfoTv = null;
      target.cardNumberTv = null;
      target.cvn2Linear = null;
      target.validateDateLinear = null;
      target.cvn2NumberEt = null;
      target.cvn2JumpIv = null;
      target.timeEt = null;
      target.timeJumpIv = null;
      target.creditCardLl = null;
      target.phoneNumberTv = null;
      target.bankCardProtocol = null;
      target.saveBtn = null;
    }
  }
}
