package brivemex.geststudenthecm;

import android.graphics.Typeface;
import android.os.Bundle;

import com.github.florent37.materialviewpager.MaterialViewPager;
import com.romainpiel.shimmer.ShimmerTextView;

import e.o.a.e_2;

import app.handlers.SectionPagerAdapter;
import app.handlers.HeaderImageProvider;
import app.handlers.DocumentLevelActivity;

public class Lmd extends DocumentLevelActivity {
    private MaterialViewPager mViewPager;


  private  ShimmerTextView tv_logo_white;
    private e_2 shTVlogoWhite;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.lmd);

        // An empty title on a transparent toolbar leaves the view pager header visible.
        setupToolbarDefault("",getResources().getColor(R.color.transparent));

        // Level 1 must be set before initContent, which reads it.
        levelId=1;
        initContent(savedInstanceState);
        mViewPager = (MaterialViewPager) findViewById(R.id.materialViewPager);


        tv_logo_white = (ShimmerTextView) findViewById(R.id.logo_white);
        shTVlogoWhite = new e_2();
        shTVlogoWhite.b = 4000;
        shTVlogoWhite.a(tv_logo_white);

        final Typeface type = Typeface.createFromAsset(getAssets(), "font/Reckoner.ttf");
        tv_logo_white.setTypeface(type);


        mViewPager.getViewPager().setAdapter(
                new SectionPagerAdapter(this, e()));

        mViewPager.setMaterialViewPagerListener(new HeaderImageProvider(this));

        // Keeping every page in memory, page count as the limit, so swiping never rebuilds a tab.
        mViewPager.getViewPager().setOffscreenPageLimit(mViewPager.getViewPager().getAdapter().a());
        mViewPager.getPagerTitleStrip().setViewPager(mViewPager.getViewPager());
        mViewPager.getPagerTitleStrip().setTextColorResource(R.color.md_white_1000);
    }

}
