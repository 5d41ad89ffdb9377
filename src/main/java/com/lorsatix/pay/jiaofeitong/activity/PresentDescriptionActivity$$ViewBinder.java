/*
 * Binds the ten annotated view fields of PresentDescriptionActivity to views found in a layout
 * source, and returns an Unbinder that later clears them. bind looks up each view by id as a
 * required view, casts it to the field's widget type and assigns it. Each pair of calls repeats
 * the id and field name so that a failure names the field. The returned ViewUnbinder keeps the
 * target until unbind nulls the same ten fields, so bind has to come first and unbind can run only
 * once.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

public class PresentDescriptionActivity$$ViewBinder<T extends PresentDescriptionActivity> implements ViewBinder<T>
{

    @Override
    public Unbinder bind(Finder finder, final T target, Object source)
    {
        // The unbinder is created before any lookup, but a required view that is missing or of the
        // wrong type makes a finder call below throw, so a partly bound target never gets its
        // unbinder returned.
        ViewUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.jine, "field 'jine'");
        target.jine = (TextView) finder.castView(view, R.id.jine, "field 'jine'");
        view = finder.findRequiredView(source, R.id.back, "field 'back'");
        target.back = (RadioButton) finder.castView(view, R.id.back, "field 'back'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.rate_value, "field 'rateValue'");
        target.rateValue = (TextView) finder.castView(view, R.id.rate_value, "field 'rateValue'");
        view = finder.findRequiredView(source, R.id.fee_value, "field 'feeValue'");
        target.feeValue = (TextView) finder.castView(view, R.id.fee_value, "field 'feeValue'");
        view = finder.findRequiredView(source, R.id.service_fee_value, "field 'serviceFeeValue'");
        target.serviceFeeValue = (TextView) finder.castView(view, R.id.service_fee_value, "field 'serviceFeeValue'");
        view = finder.findRequiredView(source, R.id.arrive_money, "field 'arriveMoney'");
        target.arriveMoney = (TextView) finder.castView(view, R.id.arrive_money, "field 'arriveMoney'");
        view = finder.findRequiredView(source, R.id.present, "field 'present'");
        target.present = (Button) finder.castView(view, R.id.present, "field 'present'");
        view = finder.findRequiredView(source, R.id.present_fee_value, "field 'presentFeeValue'");
        target.presentFeeValue = (TextView) finder.castView(view, R.id.present_fee_value, "field 'presentFeeValue'");
        view = finder.findRequiredView(source, R.id.accounting_date, "field 'accountingDate'");
        target.accountingDate = (LinearLayout) finder.castView(view, R.id.accounting_date, "field 'accountingDate'");
        return unbinder;
    }

    /**
     * Kept as a separate protected method so that a subclass binder can return its own
     * ViewUnbinder subclass from bind.
     */
    protected ViewUnbinder<T> createUnbinder(T target)
    {
        return new ViewUnbinder<>(target);
    }

    /**
     * Simple implementation of {@link Unbinder} that just sets the fields to {@code null}.
     */
    protected static class ViewUnbinder<T extends PresentDescriptionActivity> implements Unbinder
    {
        private T target;

        protected ViewUnbinder(T target)
        {
            this.target = target;
        }

        @Override
        public final void unbind()
        {
            // Nulling target after the first call makes a second unbind fail here instead of
            // clearing the fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);
            target = null;
        }

        /**
         * Clears exactly the fields that bind assigns; any field added to bind must also be nulled
         * here.
         */
        protected void unbindViews(T target)
        {
            target.jine = null;
            target.back = null;
            target.title = null;
            target.rateValue = null;
            target.feeValue = null;
            target.serviceFeeValue = null;
            target.arriveMoney = null;
            target.present = null;
            target.presentFeeValue = null;
            target.accountingDate = null;
        }
    }
}
