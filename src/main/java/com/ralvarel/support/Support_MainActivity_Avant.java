/*
 * Shows the bundled support_avant page under a violet toolbar and routes URLs by scheme. onCreate
 * sets the layout and toolbar and sets savedId before calling initialize. It installs a
 * SupportWebViewClient built with this activity, then sends the start URL through handleUrl.
 * handleUrl passes phone, SMS, MMS, mail and market links to other apps through an ACTION_VIEW
 * intent, and loads anything else in the WebView.
 */
package com.ralvarel.support;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

import app.handlers.BaseToolbarActivity;
import app.webview.client.SupportWebViewClient;

import brivemex.geststudenthecm.R;

public class Support_MainActivity_Avant extends BaseToolbarActivity{

    public String supportAvantUrl = "file:///android_asset/support_avant.html";
    public WebView webView = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.support_activity_main_avant);


        String title = getResources().getString(R.string.suputilisation);
        setupToolbar(title, getResources().getColor(R.color.violet));
        // savedId is assigned before initialize, so the value exists when the inherited setup
        // runs.
        savedId = 8;
        initialize(savedInstanceState);


        webView = (WebView) findViewById(R.id.wevview_support);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new SupportWebViewClient(this));
        handleUrl(webView, supportAvantUrl);
    }


    /**
     * Returns true on both paths. The startsWith checks are case-sensitive: tel:123 is sent to an
     * external app, while TEL:123 falls through to loadUrl.
     */
    public boolean handleUrl(WebView view, String url) {
        if (url.startsWith("tel:") || url.startsWith("sms:") || url.startsWith("smsto:")
                || url.startsWith("mailto:") || url.startsWith("mms:") || url.startsWith("mmsto:")
                || url.startsWith("market:"))
        {
            // Hand these schemes over to an external app
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
            return true;
        }

        // Otherwise load it in the WebView
        view.loadUrl(url);
        return true;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menus_doc, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        // Every item, whatever its id, is left to the superclass handler, and its result is
        // returned.
        return super.onOptionsItemSelected(item);
    }

}
