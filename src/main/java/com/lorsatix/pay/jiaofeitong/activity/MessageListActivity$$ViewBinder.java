/*
 * Binds nine view fields of MessageListActivity and releases them again: the new-message badges,
 * the title bar controls, the two tab labels and the fragment container. bind looks up each id
 * through the Finder, casts the view to the field's type, and returns a ListUnbinder tied to the
 * activity. That unbinder allows one unbind call, which sets all nine fields back to null.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

public class MessageListActivity$$ViewBinder<T extends MessageListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder is protected, so a subclass may return its own unbinder from here.
    ListUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.system_new_message, "field 'systemNewMessage'");
    target.systemNewMessage = finder.castView(view, R.id.system_new_message, "field 'systemNewMessage'");
    // The id and the field share the spelling actiom, so renaming either needs the matching change
    // in the other and in this message string.
    view = finder.findRequiredView(source, R.id.actiom_new_message, "field 'actiomNewMessage'");
    target.actiomNewMessage = finder.castView(view, R.id.actiom_new_message, "field 'actiomNewMessage'");
    // The field and id names differ: actionBar is filled from action_bar_linear, and the cast
    // makes it a LinearLayout.
    view = finder.findRequiredView(source, R.id.action_bar_linear, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar_linear, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.back_mine, "field 'backMine'");
    target.backMine = finder.castView(view, R.id.back_mine, "field 'backMine'");
    view = finder.findRequiredView(source, R.id.system_message, "field 'systemMessage'");
    target.systemMessage = finder.castView(view, R.id.system_message, "field 'systemMessage'");
    view = finder.findRequiredView(source, R.id.action_message, "field 'actionMessage'");
    target.actionMessage = finder.castView(view, R.id.action_message, "field 'actionMessage'");
    // Here message_content is a FrameLayout, the container the activity swaps fragments into,
    // unlike the TextView with the same id on the details screen.
    view = finder.findRequiredView(source, R.id.message_content, "field 'messageContent'");
    target.messageContent = finder.castView(view, R.id.message_content, "field 'messageContent'");
    return unbinder;
  }

  protected ListUnbinder<T> createUnbinder(T target) {
    return new ListUnbinder<T>(target);
  }

  /**
   * Holds the target only between bind and unbind; afterwards target is null, and the guard in
   * unbind relies on that.
   */
  protected static class ListUnbinder<T extends MessageListActivity> implements Unbinder {
    private T target;

    protected ListUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on any call after the first, since the first call nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Must cover the same nine fields that bind sets, or views stay referenced after unbind.
     */
    protected void unbindViews(T target) {
      target.systemNewMessage = null;
      target.actiomNewMessage = null;
      target.actionBar = null;
      target.back = null;
      target.title = null;
      target.backMine = null;
      target.systemMessage = null;
      target.actionMessage = null;
      target.messageContent = null;
    }
  }
}
