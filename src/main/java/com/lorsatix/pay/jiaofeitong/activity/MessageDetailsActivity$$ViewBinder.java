/*
 * Wires six view fields of MessageDetailsActivity to their layout views and later clears them.
 * bind looks up each view by id through the Finder, casts it into the matching field, and returns
 * an unbinder that holds the activity. Calling unbind on that object nulls the same six fields,
 * and it may be called only once.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

public class MessageDetailsActivity$$ViewBinder<T extends MessageDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder is protected, so a subclass can return its own unbinder type here.
    DetailsUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is not in the layout, so binding stops at the first
    // missing view; the quoted string names the field in that error.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    // castView converts the found view to the field's declared type: a RadioButton here, and a
    // TextView for the other five.
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.message_content, "field 'messageContent'");
    target.messageContent = finder.castView(view, R.id.message_content, "field 'messageContent'");
    view = finder.findRequiredView(source, R.id.message_title, "field 'messageTitle'");
    target.messageTitle = finder.castView(view, R.id.message_title, "field 'messageTitle'");
    view = finder.findRequiredView(source, R.id.message_company, "field 'messageCompany'");
    target.messageCompany = finder.castView(view, R.id.message_company, "field 'messageCompany'");
    view = finder.findRequiredView(source, R.id.message_time, "field 'messageTime'");
    target.messageTime = finder.castView(view, R.id.message_time, "field 'messageTime'");
    return unbinder;
  }

  protected DetailsUnbinder<T> createUnbinder(T target) {
    return new DetailsUnbinder<T>(target);
  }

  protected static class DetailsUnbinder<T extends MessageDetailsActivity> implements Unbinder {
    private T target;

    protected DetailsUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call lands here, because the first call cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Dropping the reference marks the bindings as cleared and keeps the activity from being
      // held here.
      target = null;
    }

    /**
     * Keep this list in step with the assignments in bind, so no bound view stays referenced.
     */
    protected void unbindViews(T target) {
      target.back = null;
      target.title = null;
      target.messageContent = null;
      target.messageTitle = null;
      target.messageCompany = null;
      target.messageTime = null;
    }
  }
}
