/*
 * Binds the three views of BankCardHtmlActivity by id and hands back an object that clears them
 * again. bind looks up each required view in the source, casts it and assigns it to the matching
 * target field. The returned unbinder nulls the same fields once, and a second unbind call throws.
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

public class BankCardHtmlActivity$$ViewBinder<T extends BankCardHtmlActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder comes from an overridable factory before any lookup, so a subclass can return
    // one that clears extra fields.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // source, so the layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends BankCardHtmlActivity> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means unbind already ran, so a repeated call is reported instead of passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Clearing target drops the reference to the activity and arms the repeated-call check
      // above.
      target = null;
    }

    protected void unbindViews(T target) {
      target.back = null;
      target.title = null;
      target.webView = null;
    }
  }
}
