/*
 * Binds SelectCompanyNameActivity's back button, title and company list to its fields, and removes
 * those bindings again. bind looks up each required view by id and assigns it to the target. It
 * wires the back button to onViewClicked through ButterKnife's debouncing listener. The returned
 * unbinder keeps the back view so that unbind can detach that listener before nulling the three
 * fields.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

public class SelectCompanyNameActivity$$ViewBinder<T extends SelectCompanyNameActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        CompanyNameUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // Kept so releaseViews can clear the click listener; the title and list views carry no
        // listener and need no such handle.
        unbinder.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        target.selectCompanylv = finder.castView(finder.findRequiredView(source, R.id.select_companylv, "field 'selectCompanylv'"), R.id.select_companylv, "field 'selectCompanylv'");
        return unbinder;
    }

    protected CompanyNameUnbinder<T> createUnbinder(T target) {
        return new CompanyNameUnbinder<T>(target);
    }

    protected static class CompanyNameUnbinder<T extends SelectCompanyNameActivity> implements Unbinder {
        private T target;

        View backView;

        protected CompanyNameUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind(){
            // Only one unbind per bind is allowed: the first call nulls target, so a second call
            // throws here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            releaseViews(target);
            target = null;
        }

        protected void releaseViews(T target) {
            backView.setOnClickListener(null);
            target.back = null;
            target.title = null;
            target.selectCompanylv = null;
        }
    }
}
