/*
 * Shows in a WebView the page whose address arrives in the "url" extra, under the shared level
 * toolbar. The network check runs before the layout is built. JavaScript, zoom controls and a
 * fit-to-width layout are turned on. Back first walks the page history. The resume, restart and
 * pause hooks repeat the session and network checks used by other level screens.
 */
package brivemex.geststudenthecm;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import app.handlers.DateHolder;
import app.handlers.LevelActivity;
import app.handlers.SessionManager;
import app.handlers.ShowWebViewClient;

import app.handlers.NetworkUtil;
import app.util.HttpHelper;

public class ShowWebView extends LevelActivity {
    public WebView webView;
    public String url;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_web_view);
        sessionManager = new SessionManager(getApplicationContext());
        // The redirect does not stop onCreate, so the toolbar and WebView are still set up after
        // it.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            DateHolder.initialized = false;
            HttpHelper.redirect(sessionManager, this, "Check your connection.", 1, this, GsConnexion.class);
        }


        setupToolbarDefault(getResources().getString(R.string.emploi_title), getResources().getColor(R.color.violet));
        levelId = 0;
        initContent(savedInstanceState);
        // Throws if the intent has no extras; the page loads only at the end, after all settings
        // are applied.
        url=getIntent().getExtras().getString("url");
        System.out.println(url);
        webView = (WebView) findViewById(R.id.webView1);
        webView.setWebViewClient(new ShowWebViewClient(this));

        webView.getSettings().setJavaScriptEnabled(true);
        // Together with the wide viewport, this zooms the page out to fit the screen width.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        webView.setScrollbarFadingEnabled(false);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Steps back through the WebView's history and only leaves the screen once no earlier page
        // remains.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
    // When the Activity is resumed.
    @Override
    public void onResume() {
        super.onResume();
        if (!NetworkUtil.isNetworkAvailable(this)) {
            DateHolder.initialized = false;
            HttpHelper.redirect(sessionManager, this, "Check your connection.", 1, this, GsConnexion.class);
        }
    }

    // When the Activity is restarted after being stopped.
    @Override
    public void onRestart() {
        super.onRestart();
        // Closes the screen when the session flag was cleared while it was stopped.
        if (!DateHolder.initialized) {
            finish();
        }
        if (!NetworkUtil.isNetworkAvailable(this)) {
            DateHolder.initialized = false;
            HttpHelper.redirect(sessionManager, this, "Check your connection.", 1, this, GsConnexion.class);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!DateHolder.initialized) {
            finish();
        }
        if (!NetworkUtil.isNetworkAvailable(this)) {
            DateHolder.initialized = false;
            HttpHelper.redirect(sessionManager, this, "Check your connection.", 1, this, GsConnexion.class);
        }
    }
}
