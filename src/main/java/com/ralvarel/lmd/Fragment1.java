/*
 * Displays an asset page inside a MaterialViewPager tab. onCreateView only inflates the layout.
 * onViewCreated then finds the WebView and the NestedScrollView in that view, turns on JavaScript,
 * loads documentUrl and registers the scroll view with the hosting activity's pager.
 */
package com.ralvarel.lmd;

import android.support.v4.app.Fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.github.florent37.materialviewpager.MaterialViewPagerHelper;

import brivemex.geststudenthecm.R;

public class Fragment1 extends Fragment {
    /**
     * Read only in onViewCreated, so a value set before the view is created changes which asset
     * page gets loaded.
     */
    public String documentUrl = "file:///android_asset/documentationLMDbis.html";
    public NestedScrollView nestedScrollView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment10, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        WebView webView = (WebView) view.findViewById(R.id.wv);
        nestedScrollView = (NestedScrollView) view.findViewById(R.id.scrollView);
        webView.getSettings().setJavaScriptEnabled(true);

        webView.loadUrl(documentUrl);
        MaterialViewPagerHelper.registerScrollView(getActivity(), nestedScrollView);

    }
}
