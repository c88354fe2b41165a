/*
 * Presents an asset page in a MaterialViewPager tab. onCreateView inflates the layout.
 * onViewCreated binds ButterKnife, looks up the WebView and the NestedScrollView, and registers
 * the scroll view with the hosting activity. It then enables JavaScript and loads documentUrl.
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

public class Fragment6 extends Fragment {
    public String documentUrl = "file:///android_asset/documentationLMDbis_part_6.html";
    public NestedScrollView nestedScrollView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment6, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        WebView webView = (WebView) view.findViewById(R.id.wv6);
        // The scroll view is kept in a field, while the WebView stays local to this method.
        nestedScrollView = (NestedScrollView) view.findViewById(R.id.scrollView);
        MaterialViewPagerHelper.registerScrollView(getActivity(), nestedScrollView);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(documentUrl);
    }
}
