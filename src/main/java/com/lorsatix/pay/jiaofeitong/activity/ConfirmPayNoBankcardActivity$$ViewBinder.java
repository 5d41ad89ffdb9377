/*
 * Fills the view fields of ConfirmPayNoBankcardActivity from its layout and returns an unbinder
 * that empties them again. bind looks up each field's view id on the source, casts it to the
 * field's type and stores it on the target, and the quoted field name is the description passed
 * with each lookup. The returned ViewUnbinder holds the target until unbind nulls the same nine
 * fields.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

public class ConfirmPayNoBankcardActivity$$ViewBinder<T extends ConfirmPayNoBankcardActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        ViewUnbinder<T> viewBinding = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'back'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
        target.bottomLine = finder.castView(view, R.id.bottom_line, "field 'bottomLine'");
        view = finder.findRequiredView(source, R.id.photo_iv, "field 'photoIv'");
        target.photoIv = finder.castView(view, R.id.photo_iv, "field 'photoIv'");
        view = finder.findRequiredView(source, R.id.number_tv, "field 'numberTv'");
        target.numberTv = finder.castView(view, R.id.number_tv, "field 'numberTv'");
        view = finder.findRequiredView(source, R.id.money_tv, "field 'moneyTv'");
        target.moneyTv = finder.castView(view, R.id.money_tv, "field 'moneyTv'");
        view = finder.findRequiredView(source, R.id.imageView5, "field 'imageView5'");
        target.imageView5 = finder.castView(view, R.id.imageView5, "field 'imageView5'");
        view = finder.findRequiredView(source, R.id.constraintLayout, "field 'constraintLayout'");
        target.constraintLayout = finder.castView(view, R.id.constraintLayout, "field 'constraintLayout'");
        view = finder.findRequiredView(source, R.id.add_card_btn, "field 'addCardBtn'");
        target.addCardBtn = finder.castView(view, R.id.add_card_btn, "field 'addCardBtn'");
        return viewBinding;
    }

    /**
     * Subclasses can override this to return an unbinder that also clears extra fields.
     */
    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<T>(target);
    }

    protected static class ViewUnbinder<T extends ConfirmPayNoBankcardActivity> implements Unbinder {
        private T target;

        protected ViewUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is dropped after the first call, so a second unbind throws instead of
            // touching the activity again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            target = null;
        }

        /**
         * Must list the same fields that bind sets, or a view would still be referenced after
         * unbind.
         */
        protected void clearFields(T target) {
            target.back = null;
            target.title = null;
            target.bottomLine = null;
            target.photoIv = null;
            target.numberTv = null;
            target.moneyTv = null;
            target.imageView5 = null;
            target.constraintLayout = null;
            target.addCardBtn = null;
        }
    }
}
