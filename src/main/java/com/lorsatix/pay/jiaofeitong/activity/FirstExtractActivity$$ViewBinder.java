/*
 * Binds the activity's moneyTypeTv field to the view with id money_type_tv. It returns an Unbinder
 * that later sets that field back to null.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

public class FirstExtractActivity$$ViewBinder<T extends FirstExtractActivity> implements ViewBinder<T> {

    protected static class ActivityUnbinder<T extends FirstExtractActivity> implements Unbinder {
        private T target;

        protected ActivityUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call throws, because the first call nulls target.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindViews(this.target);
            this.target = null;
        }

        protected void unbindViews(T target) {
            target.moneyTypeTv = null;
        }
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        Unbinder unbinder = createUnbinder(target);
        target.moneyTypeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.money_type_tv, "field 'moneyTypeTv'"), R.id.money_type_tv, "field 'moneyTypeTv'");
        return unbinder;
    }

    /**
     * Subclasses can override this to return an unbinder that clears more fields.
     */
    protected ActivityUnbinder<T> createUnbinder(T target) {
        return new ActivityUnbinder<>(target);
    }
}
