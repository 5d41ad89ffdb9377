/*
 * Binds GuideActivity's pager and indicator row for ButterKnife. bind looks up both required views
 * and casts them into the target's fields, and the returned unbinder sets them back to null.
 * Neither view gets a listener, so the unbinder holds only the target, and a null target makes a
 * second unbind throw.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorsatix.pay.jiaofeitong.R;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    GuideUnbinder<T> unbinder = createUnbinder(target);
    target.guidePager = finder.castView(finder.findRequiredView(source, R.id.guide_pager, "field 'guidePager'"), R.id.guide_pager, "field 'guidePager'");
    target.guideTagLinear = finder.castView(finder.findRequiredView(source, R.id.guide_tag_linear, "field 'guideTagLinear'"), R.id.guide_tag_linear, "field 'guideTagLinear'");
    return unbinder;
  }

  protected GuideUnbinder<T> createUnbinder(T target) {
    return new GuideUnbinder<>(target);
  }

  protected static class GuideUnbinder<T extends GuideActivity> implements Unbinder {
    private T target;

    protected GuideUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Only the two field references are cleared, because no listeners were attached.
     */
    protected void releaseViews(T target) {
      target.guidePager = null;
      target.guideTagLinear = null;
    }
  }
}
