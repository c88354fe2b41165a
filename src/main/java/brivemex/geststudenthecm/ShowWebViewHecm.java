/*
 * Shows the page named by the "url" extra in a WebView, with the cache turned off and file access
 * denied, under a BaseToolbarActivity toolbar. It makes no session or network checks. Back first
 * goes through the page history.
 */
package brivemex.geststudenthecm;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;

import app.handlers.BaseToolbarActivity;
import app.handlers.HecmWebViewClient;

public class ShowWebViewHecm extends BaseToolbarActivity {

    public WebView webView;
    public String url;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_show_web_view_hecm);

        setupToolbar(getResources().getString(R.string.siglehecm), getResources().getColor(R.color.violet));

        savedId = 0;
        initialize(savedInstanceState);

        url=getIntent().getExtras().getString("url");
        System.out.println(url);
        webView = (WebView) findViewById(R.id.webView1);
        webView.setWebViewClient(new HecmWebViewClient(this));

        // A zero cache size plus the disabled app cache means pages are not kept in that cache.
        webView.getSettings().setAppCacheMaxSize(0);
        // Blocks the page from loading file: URLs.
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        webView.setScrollbarFadingEnabled(false);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.loadUrl(url);


    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the options menu has no items.
        return true;
    }


}
