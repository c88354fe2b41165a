/*
 * Shows the page named by the "url" extra in a WebView, under a toolbar set up by
 * BaseToolbarActivity with an options menu. It makes no session or network checks. Back first goes
 * through the page history.
 */
package brivemex.geststudenthecm;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;

import app.handlers.BaseToolbarActivity;
import app.handlers.ShowWebView2Client;

public class ShowWebView2 extends BaseToolbarActivity {

    public WebView webView;
    public String url;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_web_view2);

        setupToolbar(getResources().getString(R.string.suivez_nous), getResources().getColor(R.color.violet));

        // Set before initialize, which receives the saved state next.
        savedId = 0;
        initialize(savedInstanceState);

        url=getIntent().getExtras().getString("url");
        System.out.println(url);
        webView = (WebView) findViewById(R.id.webView1);
        // Page navigation is handled by ShowWebView2Client, which gets this activity.
        webView.setWebViewClient(new ShowWebView2Client(this));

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
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menus_doc, menu);
        // Returning true makes the inflated menus_doc menu visible.
        return true;
    }

}
