/*
 * Hands a URL received in the launching intent to an external app picker and, in the same screen,
 * shows a fixed portal page in an embedded AdvancedWebView. onCreate does all setup in order:
 * toolbar, inherited initialization, URL normalization, chooser launch, then web view
 * configuration and load. The other overrides pass lifecycle, back and activity-result events to
 * the web view so it can manage its own state.
 */
package brivemex.geststudenthecm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import app.handlers.BaseToolbarActivity;
import app.handlers.InscriptionWebViewClient;

import app.util.HttpHelper;

import im.delight.android.webview.AdvancedWebView;

public class ShowWebViewInscription extends BaseToolbarActivity {

    /**
     * The web view showed on screen
     **/
    public AdvancedWebView webView;

    /**
     * The URL received from the launching intent
     **/
    public String url;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_web_view_inscription);
        setupToolbar(getResources().getString(R.string.viewpager), getResources().getColor(R.color.violet));

        // savedId is reset before initialize receives the saved state; both come from
        // BaseToolbarActivity.
        savedId = 0;
        initialize(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry a non-null "url" extra: a missing bundle fails here, and
        // a missing value fails at the scheme check.
        url = bundle.getString("url");

        System.out.println(url);
        webView = (AdvancedWebView) findViewById(R.id.webView1);

        Context context = getApplicationContext();
        String target = "";
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            target = HttpHelper.concat("http://",url);
        } else {
            target = url;
        }
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        browserIntent.setData(Uri.parse(target));
        Intent testChooser = Intent.createChooser(browserIntent, "Open With");
        // Starting an activity from the application context rather than from an activity requires
        // FLAG_ACTIVITY_NEW_TASK on the intent actually started, which is the chooser.
        testChooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(testChooser);

        webView.setWebViewClient(new InscriptionWebViewClient(this));
        webView.getSettings().setAppCacheMaxSize(0);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);
        webView.getSettings().setBuiltInZoomControls(true);
        // The embedded view always loads this fixed address; the received url only reaches the
        // external chooser.
        webView.loadUrl("https://campus-portal.example/");

    }

    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent intent){
        super.onActivityResult(requestCode, resultCode, intent);
        webView.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // When webView.onBackPressed returns false the event ends there and the activity stays
        // open; only true reaches the default handling, which finishes the activity.
        if (!webView.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onDestroy() {
        webView.onDestroy();
        super.onDestroy();
    }

    @SuppressLint("NewApi") @Override
    public void onPause() {
        webView.onPause();
        super.onPause();
    }

    @SuppressLint("NewApi") @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }
}
