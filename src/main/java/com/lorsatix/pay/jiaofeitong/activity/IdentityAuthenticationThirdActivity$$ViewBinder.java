/*
 * Binds the six annotated view fields of IdentityAuthenticationThirdActivity to views in the given
 * source, and later releases them. bind looks up each view by id as a required view, casts it to
 * the field's type and assigns it to the target. It then returns an ActivityUnbinder that holds
 * the target. Calling unbind sets the same six fields back to null and drops the target, so it may
 * be called only once.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

public class IdentityAuthenticationThirdActivity$$ViewBinder<T extends IdentityAuthenticationThirdActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups. createUnbinder is protected, so a subclass can
    // return its own ActivityUnbinder.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    target.headImage = finder.castView(finder.<ImageView>findRequiredView(source, R.id.head_image, "field 'headImage'"), R.id.head_image, "field 'headImage'");
    target.countryImage = finder.castView(finder.<ImageView>findRequiredView(source, R.id.country_image, "field 'countryImage'"), R.id.country_image, "field 'countryImage'");
    target.cardNameTv = finder.castView(finder.<EditText>findRequiredView(source, R.id.card_name_tv, "field 'cardNameTv'"), R.id.card_name_tv, "field 'cardNameTv'");
    target.careNumberTv = finder.castView(finder.<EditText>findRequiredView(source, R.id.care_number_tv, "field 'careNumberTv'"), R.id.care_number_tv, "field 'careNumberTv'");
    target.lifeLinear = finder.castView(finder.<LinearLayout>findRequiredView(source, R.id.life_linear, "field 'lifeLinear'"), R.id.life_linear, "field 'lifeLinear'");
    target.lifePhoto = finder.castView(finder.<ImageView>findRequiredView(source, R.id.life_photo, "field 'lifePhoto'"), R.id.life_photo, "field 'lifePhoto'");
    return unbinder;
  }

  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  protected static class ActivityUnbinder<T extends IdentityAuthenticationThirdActivity> implements Unbinder {
    private T target;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call fails instead of quietly doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    /**
     * Clears exactly the fields that bind assigned, so the activity no longer holds those views
     * after unbinding.
     */
    protected void releaseViews(T target) {
      target.headImage = null;
      target.countryImage = null;
      target.cardNameTv = null;
      target.careNumberTv = null;
      target.lifeLinear = null;
      target.lifePhoto = null;
    }
  }
}
