/*
 * Connects a Register2Activity's view fields to the views found by id, and clears them again
 * later. bind looks up each of the twelve required views through the Finder, casts it to the
 * field's type, stores it on the target and returns an Unbinder made by createUnbinder. Calling
 * unbind on that Unbinder nulls the same twelve fields and drops its own reference to the
 * activity, so a second unbind call throws IllegalStateException.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.view.TimeButton;

public class Register2Activity$$ViewBinder<T extends Register2Activity> implements ViewBinder<T> {
  /**
   * The unbinder is created before any lookup, but it is returned only after all twelve fields are
   * set. If one required view is missing, findRequiredView throws and bind never returns. The
   * description string passed with each id names the field, so a failed lookup or cast can say
   * which field it was.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = (RadioButton) finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.phone_et, "field 'phoneEt'");
    target.phoneEt = (EditText) finder.castView(view, R.id.phone_et, "field 'phoneEt'");
    view = finder.findRequiredView(source, R.id.verification_et, "field 'verificationEt'");
    target.verificationEt = (EditText) finder.castView(view, R.id.verification_et, "field 'verificationEt'");
    view = finder.findRequiredView(source, R.id.verification_btn, "field 'verificationBtn'");
    target.verificationBtn = (TimeButton) finder.castView(view, R.id.verification_btn, "field 'verificationBtn'");
    view = finder.findRequiredView(source, R.id.first_login_pwd, "field 'firstLoginPwd'");
    target.firstLoginPwd = (EditText) finder.castView(view, R.id.first_login_pwd, "field 'firstLoginPwd'");
    view = finder.findRequiredView(source, R.id.first_pwd_state, "field 'firstPwdState'");
    target.firstPwdState = (ImageView) finder.castView(view, R.id.first_pwd_state, "field 'firstPwdState'");
    view = finder.findRequiredView(source, R.id.confirm_login_pwd, "field 'confirmLoginPwd'");
    target.confirmLoginPwd = (EditText) finder.castView(view, R.id.confirm_login_pwd, "field 'confirmLoginPwd'");
    view = finder.findRequiredView(source, R.id.confirm_pwd_state, "field 'confirmPwdState'");
    target.confirmPwdState = (ImageView) finder.castView(view, R.id.confirm_pwd_state, "field 'confirmPwdState'");
    view = finder.findRequiredView(source, R.id.invitation_code, "field 'invitationCode'");
    target.invitationCode = (EditText) finder.castView(view, R.id.invitation_code, "field 'invitationCode'");
    view = finder.findRequiredView(source, R.id.regist_btn, "field 'registBtn'");
    target.registBtn = (Button) finder.castView(view, R.id.regist_btn, "field 'registBtn'");
    view = finder.findRequiredView(source, R.id.login_button, "field 'loginButton'");
    target.loginButton = (Button) finder.castView(view, R.id.login_button, "field 'loginButton'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own ActivityUnbinder subclass, for example
   * one whose releaseViews clears more fields.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<>(target);
  }

  /**
   * Holds the bound activity until unbind is called; a null target also marks the bindings as
   * already cleared.
   */
  protected static class ActivityUnbinder<T extends Register2Activity> implements Unbinder {
    private T target;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call lands here, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      // Dropping the reference after the views are released stops this unbinder from keeping the
      // activity alive.
      this.target = null;
    }

    /**
     * Must null the same set of fields that bind assigns; a field added to bind but not here stays
     * referenced after unbind.
     */
    protected void releaseViews(T target) {
      target.back = null;
      target.title = null;
      target.phoneEt = null;
      target.verificationEt = null;
      target.verificationBtn = null;
      target.firstLoginPwd = null;
      target.firstPwdState = null;
      target.confirmLoginPwd = null;
      target.confirmPwdState = null;
      target.invitationCode = null;
      target.registBtn = null;
      target.loginButton = null;
    }
  }
}
