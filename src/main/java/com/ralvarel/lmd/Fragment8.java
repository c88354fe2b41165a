/*
 * Loads the asset page at documentUrl into a WebView inside a MaterialViewPager tab. onCreateView
 * inflates the layout. onViewCreated looks up the WebView and the scroll view, enables JavaScript,
 * starts the load and registers the scroll view with the hosting activity.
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

public class Fragment8 extends Fragment {
    public String documentUrl = "file:///android_asset/documentationLMDbis_part_8.html";
    public NestedScrollView nestedScrollView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment8, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        WebView webView = (WebView) view.findViewById(R.id.wv8);
        // Only the scroll view is stored in a field; the WebView reference is dropped when this
        // method returns.
        nestedScrollView = (NestedScrollView) view.findViewById(R.id.scrollView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(documentUrl);
        MaterialViewPagerHelper.registerScrollView(getActivity(), nestedScrollView);

    }
}
