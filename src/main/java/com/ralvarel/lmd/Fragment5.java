/*
 * Loads a bundled asset page into a WebView inside a pager tab. onCreateView inflates the layout.
 * onViewCreated finds the WebView and the NestedScrollView, enables JavaScript, loads documentUrl
 * and registers the scroll view with the activity's MaterialViewPager.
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

public class Fragment5 extends Fragment {

    public String documentUrl = "file:///android_asset/documentationLMDbis_part_5.html";
    public NestedScrollView nestedScrollView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment5, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        WebView webView = (WebView) view.findViewById(R.id.wv5);
        nestedScrollView = (NestedScrollView) view.findViewById(R.id.scrollView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(documentUrl);
        MaterialViewPagerHelper.registerScrollView(getActivity(), nestedScrollView);
    }
}
