/*
 * Shows a bundled HTML page in a MaterialViewPager tab. onCreateView inflates the layout, and
 * onViewCreated finds the WebView and the scroll view. It then tunes the WebView settings, enables
 * JavaScript, loads documentUrl and registers the scroll view with the hosting activity's pager.
 */
package com.ralvarel.lmd;

import android.support.v4.app.Fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.github.florent37.materialviewpager.MaterialViewPagerHelper;

import brivemex.geststudenthecm.R;

public class Fragment4 extends Fragment {
    public String documentUrl = "file:///android_asset/documentationLMDbis_part_4.html";
    public NestedScrollView nestedScrollView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment4, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        WebView webView = (WebView) view.findViewById(R.id.wv4);
        nestedScrollView = (NestedScrollView) view.findViewById(R.id.scrollView);

        // High render priority plus LOAD_NO_CACHE makes the WebView skip its cache and read the
        // page again on each load, not reuse a cached copy.
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(documentUrl);
        MaterialViewPagerHelper.registerScrollView(getActivity(), nestedScrollView);
    }
}
