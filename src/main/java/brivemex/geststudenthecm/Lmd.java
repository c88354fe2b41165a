/*
 * Documentation screen: it sets a transparent, untitled toolbar, sets levelId to 1 before calling
 * the inherited initContent, and starts a 4-second shimmer on the logo text in the Reckoner font.
 * It then fills the MaterialViewPager with SectionPagerAdapter pages, supplies header images
 * through HeaderImageProvider, and links the title strip to the pager in white text.
 */
package brivemex.geststudenthecm;

import android.graphics.Typeface;
import android.os.Bundle;

import com.github.florent37.materialviewpager.MaterialViewPager;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

import app.handlers.SectionPagerAdapter;
import app.handlers.HeaderImageProvider;
import app.handlers.DocumentLevelActivity;

public class Lmd extends DocumentLevelActivity {
    private MaterialViewPager mViewPager;


  private  ShimmerTextView tv_logo_white;
    private Shimmer shTVlogoWhite;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.lmd);

        setupToolbarDefault("",getResources().getColor(R.color.transparent));

        levelId=1;
        initContent(savedInstanceState);
        mViewPager = (MaterialViewPager) findViewById(R.id.materialViewPager);


        tv_logo_white = (ShimmerTextView) findViewById(R.id.logo_white);
        shTVlogoWhite = new Shimmer();
        shTVlogoWhite.setDuration(4000);
        shTVlogoWhite.start(tv_logo_white);

        final Typeface type = Typeface.createFromAsset(getAssets(), "font/Reckoner.ttf");
        tv_logo_white.setTypeface(type);


        mViewPager.getViewPager().setAdapter(
                new SectionPagerAdapter(this, getSupportFragmentManager()));

        mViewPager.setMaterialViewPagerListener(new HeaderImageProvider(this));

        // Raising the offscreen limit to the page count keeps every page alive, so switching tabs
        // never rebuilds one. The adapter has to be set first, or getAdapter() would return null
        // here.
        mViewPager.getViewPager().setOffscreenPageLimit(mViewPager.getViewPager().getAdapter().getCount());
        // The strip is bound after the adapter is set, so it can read the page titles.
        mViewPager.getPagerTitleStrip().setViewPager(mViewPager.getViewPager());
        mViewPager.getPagerTitleStrip().setTextColorResource(R.color.md_white_1000);
    }

}
