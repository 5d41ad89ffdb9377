/*
 * Pages through a caller-supplied list of ImageViews. Each view is attached to the pager when its
 * page is created and removed again when the pager drops that page.
 */
package com.lorsatix.pay.jiaofeitong.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class ImageViewPagerAdapter extends PagerAdapter {
    private Context context;
    /**
     * Raw list: every element must be an ImageView, or instantiateItem throws ClassCastException.
     */
    private List views = new ArrayList();

    public ImageViewPagerAdapter(Context context) {
        this.context = context;
    }

    public void setViews(List views) {
        this.views = views;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view = (ImageView) views.get(position);
        // A view can have only one parent, and addView throws IllegalStateException if it already
        // has one, so a view still held by an earlier container is removed from it first.
        ViewParent vp =view.getParent();
        if (vp != null) {
            ViewGroup parent = (ViewGroup) vp;
            parent.removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so an identity check is enough.
        return view == object;
    }
}
