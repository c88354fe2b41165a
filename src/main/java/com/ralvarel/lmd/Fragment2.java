/*
 * Displays an asset page in a MaterialViewPager tab. The layout is inflated in onCreateView.
 * onViewCreated binds ButterKnife to this fragment and looks up the WebView and the
 * NestedScrollView. It registers the scroll view with the hosting activity's pager, then enables
 * JavaScript and loads documentUrl.
 */
package com.ralvarel.lmd;

import android.support.v4.app.Fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.github.florent37.materialviewpager.MaterialViewPagerHelper;

import brivemex.geststudenthecm.R;

public class Fragment2 extends Fragment {
    public String documentUrl = "file:///android_asset/documentationLMDbis_part_2.html";
    public NestedScrollView nestedScrollView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment20, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        WebView webView = (WebView) view.findViewById(R.id.wv2);
        // The lookups use the view handed to onViewCreated, which is the one onCreateView
        // returned, so both widgets come from the inflated layout.
        nestedScrollView = (NestedScrollView) view.findViewById(R.id.scrollView);
        MaterialViewPagerHelper.registerScrollView(getActivity(), nestedScrollView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(documentUrl);
    }
}
