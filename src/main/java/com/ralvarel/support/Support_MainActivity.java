/*
 * Shows the bundled support page in a WebView under a violet toolbar, on top of the LevelActivity
 * setup. onCreate sets the layout, creates the SessionManager, configures the toolbar, and sets
 * levelId before calling initContent. It then loads the page. onPause and onRestart close the
 * activity whenever DateHolder.initialized is false.
 */
package com.ralvarel.support;

import android.os.Bundle;
import android.webkit.WebView;

import app.handlers.DateHolder;
import app.handlers.LevelActivity;
import app.handlers.SessionManager;

import brivemex.geststudenthecm.R;

public class Support_MainActivity extends LevelActivity {
    public String supportUrl = "file:///android_asset/support.html";
    public WebView webView = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.support_activity_main);

        sessionManager = new SessionManager(getApplicationContext());

        String title = getResources().getString(R.string.bt_Support_main);
        int color =  getResources().getColor(R.color.violet);
        setupToolbarDefault(title, color);

        // levelId is set before initContent, so the value is already in place when the inherited
        // setup runs.
        levelId = 8;
        initContent(savedInstanceState);

        webView = (WebView) findViewById(R.id.wevview_support);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(supportUrl);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Checking on pause as well as on restart closes the activity both when it leaves the
        // screen and when it returns while the flag is still unset.
        if (!DateHolder.initialized)
            finish();
    }

    @Override
    public void onRestart() {
        super.onRestart();

        if (!DateHolder.initialized)
            finish();
    }
}
