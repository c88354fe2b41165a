package com.github.florent37.materialviewpager;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.astuetz.PagerSlidingTabStrip;
import com.github.florent37.materialviewpager.header.HeaderDesign;

/**
 * Stand-in for MaterialViewPager (com.github.florent37:materialviewpager, not served): a header,
 * a tab strip (PagerSlidingTabStrip of com.jpardogo.materialtabstrip) and a ViewPager, one under
 * the other. The header and the tab strip take the colour and image the listener gives for the
 * page shown.
 */
public class MaterialViewPager extends LinearLayout {

    /** Gives the header design of a page. */
    public interface Listener {
        HeaderDesign getHeaderDesign(int page);
    }

    private final FrameLayout header;
    private final ImageView headerImage;
    private final PagerSlidingTabStrip pagerTitleStrip;
    private final ViewPager viewPager;
    private Listener listener;

    public MaterialViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        header = new FrameLayout(context);
        headerImage = new ImageView(context);
        headerImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        header.addView(headerImage, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // This header is a fixed 200dp and never collapses, unlike MaterialViewPager's, which
        // shrinks as the pages scroll.
        addView(header, LayoutParams.MATCH_PARENT, (int) (200 * density));
        pagerTitleStrip = new PagerSlidingTabStrip(context);
        addView(pagerTitleStrip, LayoutParams.MATCH_PARENT, (int) (48 * density));
        viewPager = new ViewPager(context);
        // A FragmentPagerAdapter adds its pages to the pager by id.
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showHeader(position);
            }
        });
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public PagerSlidingTabStrip getPagerTitleStrip() {
        return pagerTitleStrip;
    }

    public void setMaterialViewPagerListener(Listener listener) {
        this.listener = listener;
        showHeader(viewPager.getCurrentItem());
    }

    private void showHeader(int page) {
        HeaderDesign design = listener == null ? null : listener.getHeaderDesign(page);
        if (design == null) {
            return;
        }
        int color = ContextCompat.getColor(getContext(), design.colorRes);
        header.setBackgroundColor(color);
        pagerTitleStrip.setBackgroundColor(color);
        headerImage.setImageDrawable(design.drawable);
    }
}
