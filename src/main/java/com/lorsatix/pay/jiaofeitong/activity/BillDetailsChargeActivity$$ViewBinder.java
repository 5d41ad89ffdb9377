/*
 * Connects a BillDetailsChargeActivity to its layout views. bind looks up each view id through the
 * Finder in the given source, casts the view to the field's type and stores it in the matching
 * field of the target, then returns the unbinder. That unbinder later sets the same fields back to
 * null, so the activity stops holding the views. It works once: a second unbind throws. Subclasses
 * can override createUnbinder or clearFields to change which unbinder is returned or which fields
 * it clears.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

/**
 * T is bounded to BillDetailsChargeActivity so bind can write that activity's package-visible view
 * fields directly from this same package.
 */
public class BillDetailsChargeActivity$$ViewBinder<T extends BillDetailsChargeActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder only keeps a reference to the target. The field assignments below are what its
    // unbind later reverses.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    // Each line looks the id up in source, casts the found View to the field's declared type
    // (ImageView, TextView, LinearLayout, ListView or RadioButton) and assigns it. The quoted text
    // names the field for the finder's messages.
    target.processStartLinear = finder.castView((View) finder.findRequiredView(source, R.id.process_start_linear, "field 'processStartLinear'"), R.id.process_start_linear, "field 'processStartLinear'");
    target.processEndLinear = finder.castView((View) finder.findRequiredView(source, R.id.process_end_linear, "field 'processEndLinear'"), R.id.process_end_linear, "field 'processEndLinear'");
    target.back = finder.castView((View) finder.findRequiredView(source, R.id.back, "field 'back'"), R.id.back, "field 'back'");
    target.title = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.bottomLine = finder.castView((View) finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'"), R.id.bottom_line, "field 'bottomLine'");
    target.bankLogo = finder.castView((View) finder.findRequiredView(source, R.id.bank_logo, "field 'bankLogo'"), R.id.bank_logo, "field 'bankLogo'");
    target.bankName = finder.castView((View) finder.findRequiredView(source, R.id.bank_name, "field 'bankName'"), R.id.bank_name, "field 'bankName'");
    target.billValue = finder.castView((View) finder.findRequiredView(source, R.id.bill_value, "field 'billValue'"), R.id.bill_value, "field 'billValue'");
    target.billStatus = finder.castView((View) finder.findRequiredView(source, R.id.bill_status, "field 'billStatus'"), R.id.bill_status, "field 'billStatus'");
    target.failReasonTv = finder.castView((View) finder.findRequiredView(source, R.id.fail_reason, "field 'failReasonTv'"), R.id.fail_reason, "field 'failReasonTv'");
    target.bankNumber = finder.castView((View) finder.findRequiredView(source, R.id.bank_number, "field 'bankNumber'"), R.id.bank_number, "field 'bankNumber'");
    target.descriptionTv = finder.castView((View) finder.findRequiredView(source, R.id.description, "field 'descriptionTv'"), R.id.description, "field 'descriptionTv'");
    target.chargeDes = finder.castView((View) finder.findRequiredView(source, R.id.charge_des, "field 'chargeDes'"), R.id.charge_des, "field 'chargeDes'");
    target.bankImage = finder.castView((View) finder.findRequiredView(source, R.id.bank_image, "field 'bankImage'"), R.id.bank_image, "field 'bankImage'");
    target.createTime = finder.castView((View) finder.findRequiredView(source, R.id.create_time, "field 'createTime'"), R.id.create_time, "field 'createTime'");
    target.billNumber = finder.castView((View) finder.findRequiredView(source, R.id.bill_number, "field 'billNumber'"), R.id.bill_number, "field 'billNumber'");
    target.processLinear = finder.castView((View) finder.findRequiredView(source, R.id.process_linear, "field 'processLinear'"), R.id.process_linear, "field 'processLinear'");
    target.processLv = finder.castView((View) finder.findRequiredView(source, R.id.process_lv, "field 'processLv'"), R.id.process_lv, "field 'processLv'");
    target.processStartIv = finder.castView((View) finder.findRequiredView(source, R.id.process_start_iv, "field 'processStartIv'"), R.id.process_start_iv, "field 'processStartIv'");
    target.processStartTv = finder.castView((View) finder.findRequiredView(source, R.id.process_start_tv, "field 'processStartTv'"), R.id.process_start_tv, "field 'processStartTv'");
    target.processStartTime = finder.castView((View) finder.findRequiredView(source, R.id.process_start_time, "field 'processStartTime'"), R.id.process_start_time, "field 'processStartTime'");
    target.processEndIv = finder.castView((View) finder.findRequiredView(source, R.id.process_end_iv, "field 'processEndIv'"), R.id.process_end_iv, "field 'processEndIv'");
    target.processEndTv = finder.castView((View) finder.findRequiredView(source, R.id.process_end_tv, "field 'processEndTv'"), R.id.process_end_tv, "field 'processEndTv'");
    target.processEndTime = finder.castView((View) finder.findRequiredView(source, R.id.process_end_time, "field 'processEndTime'"), R.id.process_end_time, "field 'processEndTime'");
    // The caller keeps this to release the views later through unbind().
    return unbinder;
  }

  /**
   * Hook for subclasses of the binder to return their own unbinder, for example one whose
   * clearFields also clears fields they add.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<>(target);
  }

  /**
   * Holds the bound target until unbind. A null target marks that the bindings were already
   * released.
   */
  protected static class ActivityUnbinder<T extends BillDetailsChargeActivity> implements Unbinder {
    private T target;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind the target is null, so a second call throws instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the reference means this unbinder no longer keeps the activity reachable.
      target = null;
    }

    /**
     * Nulls exactly the 24 fields that bind sets, so both lists must be edited together when a
     * view field is added or removed.
     */
    protected void clearFields(T target) {
      target.processStartLinear = null;
      target.processEndLinear = null;
      target.back = null;
      target.title = null;
      target.bottomLine = null;
      target.bankLogo = null;
      target.bankName = null;
      target.billValue = null;
      target.billStatus = null;
      target.failReasonTv = null;
      target.bankNumber = null;
      target.descriptionTv = null;
      target.chargeDes = null;
      target.bankImage = null;
      target.createTime = null;
      target.billNumber = null;
      target.processLinear = null;
      target.processLv = null;
      target.processStartIv = null;
      target.processStartTv = null;
      target.processStartTime = null;
      target.processEndIv = null;
      target.processEndTv = null;
      target.processEndTime = null;
    }
  }
}
