/*
 * Shows a swipeable introduction of three full-screen images with a row of indicator dots.
 * initViewPager builds each page view and its dot in one loop, then hands the page list to
 * GuidePagerAdapter. A page-change listener redraws the dots so that only the selected page's dot
 * uses the current drawable. Only the last page shows the start area, whose button opens
 * LoginRegisterActivity. The adapter serves the prebuilt views directly instead of inflating one
 * per position.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {

    private String tag = "GuideActivity";
    private Context context;

    private GuidePagerAdapter pagerAdapter;
    private List<Integer> guideImages = new ArrayList<>();
    /**
     * Raw list of the inflated FrameLayout pages, and the adapter is given this same list.
     */
    private List pageViews = new ArrayList<>();
    /**
     * Holds one indicator per guide image, at the same index as its page.
     */
    private List<ImageView> tagViews = new ArrayList<>();

    @BindView(R.id.guide_pager)
    ViewPager guidePager;
    @BindView(R.id.guide_tag_linear)
    LinearLayout guideTagLinear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);

        MyApplication.getInstance().addActivity(this);
        context = this;
        initStatusBar2();
        initViewPager();
    }

    private void initViewPager() {
        DebugLog.info(tag, "initViewPage();");
        guideImages.add(R.drawable.guide_page_1);
        guideImages.add(R.drawable.guide_page_2);
        guideImages.add(R.drawable.guide_page_3);

        pagerAdapter = new GuidePagerAdapter(context);
        guidePager.setAdapter(pagerAdapter);

        // Dots and pages are built together, so index i of tagViews, pageViews and guideImages
        // always refers to the same page.
        for (int i = 0; i < guideImages.size(); i++) {
            ImageView tagImage = new ImageView(context);
            LinearLayout.LayoutParams imageParam = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            tagImage.setLayoutParams(imageParam);
            // Example: 10 px on each side leaves 20 px between neighbouring dots.
            tagImage.setPadding(10, 0, 10, 0);
            // The pager shows page 0 first, so its dot starts as the current one.
            if (i == 0) {
                tagImage.setImageDrawable(context.getResources().getDrawable(R.drawable.guide_tag_current));
            } else {
                tagImage.setImageDrawable(context.getResources().getDrawable(R.drawable.guide_tag_normal));
            }
            tagViews.add(tagImage);
            guideTagLinear.addView(tagImage);

            // Inflated with a null root, so the page is not attached anywhere yet. The adapter
            // attaches it when the pager asks for that position.
            FrameLayout pageLayout = (FrameLayout)LayoutInflater.from(this).inflate(R.layout.guide_pager_layout, null);
            ImageView pageImage = (ImageView) pageLayout.findViewById(R.id.guide_image);
            pageImage.setImageDrawable(context.getResources().getDrawable(guideImages.get(i)));
            LinearLayout startLayout = (LinearLayout) pageLayout.findViewById(R.id.start_linear);
            Button startBtn = (Button) pageLayout.findViewById(R.id.start_btn);
            // Example: with three images, only i == 2 shows the start area.
            if (i == guideImages.size() -1) {
                startLayout.setVisibility(View.VISIBLE);
            } else {
                startLayout.setVisibility(View.GONE);
            }

            startBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(context, LoginRegisterActivity.class);
                    startActivity(intent);
                }
            });
            pageViews.add(pageLayout);
        }
        // Setting the pages after the loop makes getCount return three and notifies the pager of
        // the change.
        pagerAdapter.setPageViews(pageViews);
        // PageListener declares no methods, so this listener carries no callbacks.
        pagerAdapter.setListener(new GuidePagerAdapter.PageListener() {
        });

        guidePager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            int position;
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                this.position = position;
            }

            @Override
            public void onPageSelected(int position) {
                this.position = position;

                // Redraws every dot on each selection. Example: selecting page 1 gives normal,
                // current, normal.
                for (int i = 0; i < guideImages.size(); i++) {
                    if (position == i) {
                        tagViews.get(i).setImageDrawable(context.getResources().getDrawable(R.drawable.guide_tag_current));
                    } else {
                        tagViews.get(i).setImageDrawable(context.getResources().getDrawable(R.drawable.guide_tag_normal));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The class is static, so it keeps no implicit reference to the activity; only the context
     * passed in is held.
     */
    static class GuidePagerAdapter extends PagerAdapter {

        /**
         * Held per adapter instance; setPageViews replaces the pages of this adapter.
         */
        private List pageViews = new ArrayList<>();
        private PageListener listener;
        private Context context;
        public interface PageListener {

        }

        public GuidePagerAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            // Returns zero until setPageViews supplies the list.
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so a plain identity check
            // is enough to match them.
            return view == object;
        }

        public void setPageViews(List pageViews) {
            // Keeps the caller's list itself, not a copy, so any later change to that list reaches
            // the pager after the next notify.
            this.pageViews = pageViews;
            notifyDataSetChanged();
        }

        public void setListener(PageListener listener) {
            this.listener = listener;
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, int position) {
            // Views are reused, not inflated. A view still attached to an old parent is detached
            // first, because a ViewGroup rejects a child that already has a parent.
            View view = (View) pageViews.get(position);
            ViewParent viewParent = view.getParent();
            if (viewParent != null) {
                ViewGroup parent = (ViewGroup) viewParent;
                parent.removeView(view);
            }
            viewGroup.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup viewGroup, int position, Object object) {
            // Removes the view at this position, which is the same object instantiateItem added.
            viewGroup.removeView((View) pageViews.get(position));
        }
    }
}
