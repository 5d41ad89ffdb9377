/*
 * Butter Knife binder for VirtualMallFragment. bind looks up eleven required views in the inflated
 * layout by id, casts each one to the type of the matching fragment field and assigns it, then
 * returns an unbinder that holds the fragment. Calling unbind on that unbinder nulls the same
 * eleven fields and drops its fragment reference, so a second unbind throws. The fragment gets
 * this unbinder from ButterKnife.bind in onCreateView and calls unbind in onDestroyView.
 */
package com.lorsatix.pay.jiaofeitong.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.view.MyExpandableListView;
import com.lorsatix.pay.jiaofeitong.view.MyScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

// Generated code from Butter Knife. Do not modify!
public class VirtualMallFragment$$ViewBinder<T extends VirtualMallFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder exists before any lookup. createUnbinder is protected so a subclass binder can
    // return an unbinder that releases more fields.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the
    // layout, so binding stops at the first absent view.
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    // castView converts the found view to the field's declared type, here the refresh layout; a
    // view of another type fails with the same field description.
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.bill, "field 'bill'");
    target.bill = finder.castView(view, R.id.bill, "field 'bill'");
    view = finder.findRequiredView(source, R.id.search_linear, "field 'searchLinear'");
    target.searchLinear = finder.castView(view, R.id.search_linear, "field 'searchLinear'");
    view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
    target.searchEt = finder.castView(view, R.id.search_et, "field 'searchEt'");
    view = finder.findRequiredView(source, R.id.mall_car, "field 'mallCar'");
    target.mallCar = finder.castView(view, R.id.mall_car, "field 'mallCar'");
    view = finder.findRequiredView(source, R.id.mall_scroll_view, "field 'mallScrollView'");
    target.mallScrollView = finder.castView(view, R.id.mall_scroll_view, "field 'mallScrollView'");
    view = finder.findRequiredView(source, R.id.mall_banner_pager, "field 'mallBannerPager'");
    target.mallBannerPager = finder.castView(view, R.id.mall_banner_pager, "field 'mallBannerPager'");
    view = finder.findRequiredView(source, R.id.mall_lv, "field 'mallLv'");
    target.mallLv = finder.castView(view, R.id.mall_lv, "field 'mallLv'");
    view = finder.findRequiredView(source, R.id.mall_car_number, "field 'mallCarNumber'");
    target.mallCarNumber = finder.castView(view, R.id.mall_car_number, "field 'mallCarNumber'");
    view = finder.findRequiredView(source, R.id.mall_top_linear, "field 'mallTopLinear'");
    target.mallTopLinear = finder.castView(view, R.id.mall_top_linear, "field 'mallTopLinear'");
    view = finder.findRequiredView(source, R.id.banner_tag_linear, "field 'bannerTagLinear'");
    target.bannerTagLinear = finder.castView(view, R.id.banner_tag_linear, "field 'bannerTagLinear'");
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the bound fragment until unbind. It is static so it keeps no reference to the binder
   * that created it.
   */
  protected static class ViewUnbinder<T extends VirtualMallFragment> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it becomes null after the first unbind, so a repeat call
      // throws instead of passing quietly.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      target = null;
    }

    /**
     * Nulls every field that bind assigned, so the fragment holds no views from a destroyed
     * hierarchy. It is protected so a subclass can release more fields.
     */
    protected void releaseFields(T target) {
      target.refreshLayout = null;
      target.bill = null;
      target.searchLinear = null;
      target.searchEt = null;
      target.mallCar = null;
      target.mallScrollView = null;
      target.mallBannerPager = null;
      target.mallLv = null;
      target.mallCarNumber = null;
      target.mallTopLinear = null;
      target.bannerTagLinear = null;
    }
  }
}
