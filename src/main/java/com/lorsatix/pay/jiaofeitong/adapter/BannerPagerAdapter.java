package com.lorsatix.pay.jiaofeitong.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages reuse the ImageViews held in images instead of creating new views (with two images, see
 * instantiateItem).
 */
public class BannerPagerAdapter extends PagerAdapter {
    private Context context;
    private List images = new ArrayList();

    public BannerPagerAdapter(Context context)
    {
        this.context = context;
    }

    public void setImages(List images) {
        this.images = images;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // 多于一张时返回极大值以实现无限轮播
        int count = images == null ? 0 : images.size() == 1 ? images.size() : Integer.MAX_VALUE;
        // A null list gives 0 pages and one image gives 1. Two or more images give
        // Integer.MAX_VALUE so the pager can keep scrolling.
        return count;
    }

    @Override
    public boolean isViewFromObject(View view, Object object){
        return view == object;
    }

    public Object instantiateItem(ViewGroup container, int postion) {
        // An empty list returns null and adds no page.
        if (images.size() == 0) {
            return null;
        }
        //用取模的方式，对position取模
        int index = postion % images.size();
        // Position 7 with 3 images uses index 1, so one ImageView serves many positions.
        final ImageView img = (ImageView) images.get(index);
        ViewParent viewParent = img.getParent();
        // With two images the pages on both sides of the shown one need the same view, so the
        // later one gets a copy that passes its taps on; destroyItem removes the copy.
        if (viewParent == container && images.size() == 2) {
            ImageView copy = new ImageView(context);
            copy.setScaleType(img.getScaleType());
            Drawable picture = img.getDrawable();
            copy.setImageDrawable(picture == null ? null : picture.getConstantState().newDrawable());
            copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    img.performClick();
                }
            });
            container.addView(copy);
            return copy;
        }
        // A view can have only one parent, so it is detached first; addView would otherwise throw
        // IllegalStateException.
        if(viewParent != null){
            //再次进入的时候
            ViewGroup viewGroup =(ViewGroup) viewParent;
            viewGroup.removeView(img);
        }

        container.addView(img);
        return img;

    }

    //  摧毁一个对象
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (!images.contains(object)) {
            container.removeView((View) object);
        }

    }
}
