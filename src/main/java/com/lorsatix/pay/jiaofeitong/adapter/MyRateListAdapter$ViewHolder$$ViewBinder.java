/*
 * Binds the six views of a rate-list row to the fields of MyRateListAdapter.ViewHolder, and later
 * undoes that binding. bind asks the Finder for each required view by its resource id inside the
 * source. It casts the view to the field's type and stores it on the target, then returns the
 * Unbinder made by createUnbinder. That Unbinder holds the target until unbind nulls every bound
 * field and drops its own reference, so unbind can succeed only once per bind.
 */
package com.lorsatix.pay.jiaofeitong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

public class MyRateListAdapter$ViewHolder$$ViewBinder<T extends MyRateListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // The quoted field description goes to the Finder so a missing view or wrong type can be
    // reported by field name.
    view = finder.findRequiredView(source, R.id.channel_name, "field 'channelName'");
    target.channelName = finder.castView(view, R.id.channel_name, "field 'channelName'");
    view = finder.findRequiredView(source, R.id.arrive_time, "field 'arriveTime'");
    target.arriveTime = finder.castView(view, R.id.arrive_time, "field 'arriveTime'");
    view = finder.findRequiredView(source, R.id.fee_tv, "field 'feeTv'");
    target.feeTv = finder.castView(view, R.id.fee_tv, "field 'feeTv'");
    view = finder.findRequiredView(source, R.id.max_fee_tv, "field 'maxFeeTv'");
    target.maxFeeTv = finder.castView(view, R.id.max_fee_tv, "field 'maxFeeTv'");
    view = finder.findRequiredView(source, R.id.service_fee_tv, "field 'serviceFeeTv'");
    target.serviceFeeTv = finder.castView(view, R.id.service_fee_tv, "field 'serviceFeeTv'");
    view = finder.findRequiredView(source, R.id.bottom_line_iv, "field 'bottomLineIv'");
    target.bottomLineIv = finder.castView(view, R.id.bottom_line_iv, "field 'bottomLineIv'");
    return unbinder;
  }

  /**
   * Protected, so a subclass can return an Unbinder that also clears its own extra fields.
   */
  protected RateViewHolderUnbinder<T> createUnbinder(T target) {
    return new RateViewHolderUnbinder<T>(target);
  }

  protected static class RateViewHolderUnbinder<T extends MyRateListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected RateViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws IllegalStateException, because the target reference was already
      // dropped by the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Nulls all six view fields so the holder keeps no views after unbinding.
     */
    protected void clearFields(T target) {
      target.channelName = null;
      target.arriveTime = null;
      target.feeTv = null;
      target.maxFeeTv = null;
      target.serviceFeeTv = null;
      target.bottomLineIv = null;
    }
  }
}
