/*
 * Binds ProtocolActivity's back button, title text and WebView fields to views in the given
 * source, and returns an Unbinder that nulls them again. Each view is looked up as required and
 * cast to the field's type, so a missing or mismatched view stops the binding.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

public class ProtocolActivity$$ViewBinder<T extends ProtocolActivity> implements ViewBinder<T>
{

    @Override
    public Unbinder bind(Finder finder, final T target, Object source)
    {
        // Created before the lookups; if a lookup throws, this unbinder is never returned.
        ViewUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'back'");
        target.back = (RadioButton) finder.castView(view, R.id.back, "field 'back'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.bank_protocol_web, "field 'bankProtocolWeb'");
        target.bankProtocolWeb = (WebView) finder.castView(view, R.id.bank_protocol_web, "field 'bankProtocolWeb'");
        return unbinder;
    }

    protected ViewUnbinder<T> createUnbinder(T target)
    {
        return new ViewUnbinder<>(target);
    }

    /**
     * Simple implementation of {@link Unbinder} that just sets the fields to {@code null}.
     */
    protected static class ViewUnbinder<T extends ProtocolActivity> implements Unbinder
    {
        private T target;

        protected ViewUnbinder(T target)
        {
            this.target = target;
        }

        @Override
        public final void unbind()
        {
            // unbind works once only: target is nulled after the fields are cleared, so a second
            // call throws here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);
            target = null;
        }

        /**
         * Must clear the same three fields that bind sets.
         */
        protected void unbindViews(T target)
        {
            target.back = null;
            target.title = null;
            target.bankProtocolWeb = null;
        }
    }
}
