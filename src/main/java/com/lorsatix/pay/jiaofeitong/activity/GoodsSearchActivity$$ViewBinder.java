/*
 * Wires GoodsSearchActivity's view fields and click handling for ButterKnife. bind looks up each
 * required view in source, casts it into the matching field of the target, and for seven clickable
 * ids also attaches a debouncing listener that forwards to target.onViewClicked. The returned
 * unbinder keeps those seven views so that unbind can later drop their listeners and null every
 * field that bind set. bind needs the layout to be in place already, because a missing id or a
 * view of the wrong type makes the lookup throw. unbind works once for each bind.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

public class GoodsSearchActivity$$ViewBinder<T extends GoodsSearchActivity> implements ViewBinder<T> {
  /**
   * Each clickable view is held in the local view variable so that one instance fills the target
   * field, the unbinder slot and the listener.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    GoodsSearchUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string goes into the exception raised when the id is absent from source, and
    // it names both the field and the handler that needed the view.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
    unbinder.backView = view;
    // DebouncingOnClickListener ignores further clicks from any debouncing listener until it
    // re-enables itself on the next main-thread pass, so a fast double tap runs onViewClicked
    // once. The handler tells views apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A view with no click handler is looked up and cast in one expression and gets no unbinder
    // slot.
    target.searchIcon = finder.castView(finder.findRequiredView(source, R.id.search_icon, "field 'searchIcon'"), R.id.search_icon, "field 'searchIcon'");
    view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt' and method 'onViewClicked'");
    target.searchEt = finder.castView(view, R.id.search_et, "field 'searchEt'");
    unbinder.searchEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.searchLinear = finder.castView(finder.findRequiredView(source, R.id.search_linear, "field 'searchLinear'"), R.id.search_linear, "field 'searchLinear'");
    view = finder.findRequiredView(source, R.id.recent_search, "field 'recentSearch' and method 'onViewClicked'");
    target.recentSearch = finder.castView(view, R.id.recent_search, "field 'recentSearch'");
    unbinder.recentSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchHistoryLv = finder.castView(finder.findRequiredView(source, R.id.search_history_lv, "field 'searchHistoryLv'"), R.id.search_history_lv, "field 'searchHistoryLv'");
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
    unbinder.clearRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchResultLv = finder.castView(finder.findRequiredView(source, R.id.search_result_lv, "field 'searchResultLv'"), R.id.search_result_lv, "field 'searchResultLv'");
    target.searchResultLinear = finder.castView(finder.findRequiredView(source, R.id.search_result_linear, "field 'searchResultLinear'"), R.id.search_result_linear, "field 'searchResultLinear'");
    return unbinder;
  }

  /**
   * The method is protected, so a subclass binder can override it to return its own unbinder
   * subclass.
   */
  protected GoodsSearchUnbinder<T> createUnbinder(T target) {
    return new GoodsSearchUnbinder<>(target);
  }

  /**
   * Holds the target and the seven click-wired views. A null target is how unbind detects that it
   * has already run.
   */
  protected static class GoodsSearchUnbinder<T extends GoodsSearchActivity> implements Unbinder {
    private T target;

    /**
     * Only views that got a listener are kept, because releaseViews must reach them to clear the
     * listener. Views without a listener only need their field on the target set to null.
     */
    View backView;
    View searchEtView;
    View searchClearView;
    View searchBtnView;
    View recentSearchView;
    View videoSearchView;
    View clearRecordView;

    protected GoodsSearchUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call finds target null and throws instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      // Setting target to null after the release drops the unbinder's reference to the activity.
      target = null;
    }

    /**
     * Follows the order of bind: each listener is removed from its stored view before the matching
     * field is nulled, and all twelve bound fields end as null.
     */
    protected void releaseViews(T target) {
      backView.setOnClickListener(null);
      target.backIv = null;
      target.searchIcon = null;
      searchEtView.setOnClickListener(null);
      target.searchEt = null;
      searchClearView.setOnClickListener(null);
      target.searchClearIv = null;
      searchBtnView.setOnClickListener(null);
      target.searchBtn = null;
      target.searchLinear = null;
      recentSearchView.setOnClickListener(null);
      target.recentSearch = null;
      target.searchHistoryLv = null;
      videoSearchView.setOnClickListener(null);
      target.videoSearch = null;
      clearRecordView.setOnClickListener(null);
      target.clearSearchRecord = null;
      target.searchResultLv = null;
      target.searchResultLinear = null;
    }
  }
}
