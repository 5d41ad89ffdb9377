/*
 * Wires the eleven view fields of a BankServiceActivity to views in its layout and later clears
 * them again. bind looks up each view by resource id through the Finder, casts it to the field's
 * declared type and assigns it, then returns a BindingUnbinder holding the target. Calling unbind
 * on that object sets the same eleven fields back to null, and it can do so only once.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

public class BankServiceActivity$$ViewBinder<T extends BankServiceActivity> implements ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a missing id fails the whole bind. The string passed
   * with each id names the field for that failure's message.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any field is assigned, through the overridable factory below,
    // so a subclass can supply its own unbinder type.
    BindingUnbinder<T> unbinder = createUnbinder(target);
    target.backBtn = finder.castView(finder.findRequiredView(source, R.id.back, "field 'backBtn'"), R.id.back, "field 'backBtn'");
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.bottomLine = finder.castView(finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'"), R.id.bottom_line, "field 'bottomLine'");
    target.bankLogoIv = finder.castView(finder.findRequiredView(source, R.id.bank_logo_service, "field 'bankLogoIv'"), R.id.bank_logo_service, "field 'bankLogoIv'");
    target.bankNameTv = finder.castView(finder.findRequiredView(source, R.id.bank_name, "field 'bankNameTv'"), R.id.bank_name, "field 'bankNameTv'");
    target.typeTv = finder.castView(finder.findRequiredView(source, R.id.card_type, "field 'typeTv'"), R.id.card_type, "field 'typeTv'");
    target.desTv = finder.castView(finder.findRequiredView(source, R.id.last_number, "field 'desTv'"), R.id.last_number, "field 'desTv'");
    target.bankInfoLinear = finder.castView(finder.findRequiredView(source, R.id.bank_info_linear, "field 'bankInfoLinear'"), R.id.bank_info_linear, "field 'bankInfoLinear'");
    target.serviceBtn = finder.castView(finder.findRequiredView(source, R.id.service_btn, "field 'serviceBtn'"), R.id.service_btn, "field 'serviceBtn'");
    target.unbindBtn = finder.castView(finder.findRequiredView(source, R.id.unbind_btn, "field 'unbindBtn'"), R.id.unbind_btn, "field 'unbindBtn'");
    target.hotLineBtn = finder.castView(finder.findRequiredView(source, R.id.hot_line, "field 'hotLineBtn'"), R.id.hot_line, "field 'hotLineBtn'");
    return unbinder;
  }

  /**
   * Hook for subclasses; the default just wraps the target so unbind can reach its fields later.
   */
  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<>(target);
  }

  protected static class BindingUnbinder<T extends BankServiceActivity> implements Unbinder {
    /**
     * Held until unbind runs; null afterwards marks the bindings as already cleared.
     */
    private T target;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears exactly once. A second call finds target null and throws IllegalStateException, and
     * after clearing the reference is dropped, so this object no longer points at the activity.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      target = null;
    }

    /**
     * Overridable so subclasses can null further fields; the default sets to null every field that
     * bind assigned.
     */
    protected void clearBindings(T target) {
      target.backBtn = null;
      target.title = null;
      target.bottomLine = null;
      target.bankLogoIv = null;
      target.bankNameTv = null;
      target.typeTv = null;
      target.desTv = null;
      target.bankInfoLinear = null;
      target.serviceBtn = null;
      target.unbindBtn = null;
      target.hotLineBtn = null;
    }
  }
}
