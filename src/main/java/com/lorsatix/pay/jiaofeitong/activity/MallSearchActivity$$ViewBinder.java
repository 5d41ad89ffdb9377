/*
 * Connects the search screen's layout to MallSearchActivity: bind finds twelve views by id, casts
 * each into the matching activity field, and gives six of them debounced click listeners that all
 * call onViewClicked. The returned unbinder keeps those six views so that unbind can later remove
 * their listeners and null all twelve fields. bind needs the activity's layout to be in place
 * already, and unbind may run only once for each bind.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

/**
 * The type parameter lets the same binding code serve the activity and any subclass of it.
 */
public class MallSearchActivity$$ViewBinder<T extends MallSearchActivity> implements ViewBinder<T> {
  /**
   * Looks up each view in source by id and casts it into the matching field of target. It hooks
   * the clickable views to target.onViewClicked and returns the unbinder that undoes all of this.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so that each clickable view can be stored in it as soon as it is found, ready
    // for later listener removal.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    // Reused for the six views that need a field, a stored reference and a listener. The other
    // views are bound in a single expression each.
    View view;
    // The description string only feeds the error ButterKnife raises when the id is missing from
    // the layout, so bind fails at once on an incomplete layout.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
    unbinder.backView = view;
    // All six listeners call the same onViewClicked, which tells the views apart by id. The
    // debouncing base drops a repeat click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchIcon = finder.castView(finder.findRequiredView(source, R.id.search_icon, "field 'searchIcon'"), R.id.search_icon, "field 'searchIcon'");
    target.searchEt = finder.castView(finder.findRequiredView(source, R.id.search_et, "field 'searchEt'"), R.id.search_et, "field 'searchEt'");
    view = finder.findRequiredView(source, R.id.search_clear_iv, "field 'searchClearIv' and method 'onViewClicked'");
    target.searchClearIv = finder.castView(view, R.id.search_clear_iv, "field 'searchClearIv'");
    unbinder.searchClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onViewClicked'");
    target.searchBtn = finder.castView(view, R.id.search_btn, "field 'searchBtn'");
    unbinder.searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recent_search, "field 'recentSearch' and method 'onViewClicked'");
    target.recentSearch = finder.castView(view, R.id.recent_search, "field 'recentSearch'");
    unbinder.recentSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.video_search, "field 'videoSearch' and method 'onViewClicked'");
    target.videoSearch = finder.castView(view, R.id.video_search, "field 'videoSearch'");
    unbinder.videoSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clear_search_record, "field 'clearSearchRecord' and method 'onViewClicked'");
    target.clearSearchRecord = finder.castView(view, R.id.clear_search_record, "field 'clearSearchRecord'");
    unbinder.clearSearchRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four are containers and lists with no click handler, so the unbinder keeps no
    // reference to them.
    target.searchNullLv = finder.castView(finder.findRequiredView(source, R.id.search_null_lv, "field 'searchNullLv'"), R.id.search_null_lv, "field 'searchNullLv'");
    target.searchHistoryLv = finder.castView(finder.findRequiredView(source, R.id.search_history_lv, "field 'searchHistoryLv'"), R.id.search_history_lv, "field 'searchHistoryLv'");
    target.searchLinear = finder.castView(finder.findRequiredView(source, R.id.search_linear, "field 'searchLinear'"), R.id.search_linear, "field 'searchLinear'");
    target.searchLv = finder.castView(finder.findRequiredView(source, R.id.search_lv, "field 'searchLv'"), R.id.search_lv, "field 'searchLv'");
    return unbinder;
  }

  /**
   * Protected hook so that a subclass binder can return its own unbinder type.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends MallSearchActivity> implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private T target;

    /**
     * Each of these six holds a clickable view recorded by bind, so its listener can still be
     * removed after the activity's field has been nulled.
     */
    View backView;

    View searchClearView;

    View searchBtnView;

    View recentSearchView;

    View videoSearchView;

    View clearSearchRecordView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding is one-shot: a second call finds target null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearTargetFields(target);
      target = null;
    }

    /**
     * Detaches every listener that bind attached and nulls the twelve bound fields. Afterwards the
     * activity no longer holds the views, and their listeners no longer reach the activity.
     */
    protected void clearTargetFields(T target) {
      backView.setOnClickListener(null);
      target.backIv = null;
      target.searchIcon = null;
      target.searchEt = null;
      searchClearView.setOnClickListener(null);
      target.searchClearIv = null;
      searchBtnView.setOnClickListener(null);
      target.searchBtn = null;
      recentSearchView.setOnClickListener(null);
      target.recentSearch = null;
      videoSearchView.setOnClickListener(null);
      target.videoSearch = null;
      clearSearchRecordView.setOnClickListener(null);
      target.clearSearchRecord = null;
      target.searchNullLv = null;
      target.searchHistoryLv = null;
      target.searchLinear = null;
      target.searchLv = null;
    }
  }
}
