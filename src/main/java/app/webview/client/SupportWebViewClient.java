package app.webview.client;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralvarel.support.Support_MainActivity_Avant;

/**
 * Routes the support page's links through the activity's handleUrl.
 */
public class SupportWebViewClient extends WebViewClient {
    public final Support_MainActivity_Avant activity;

    public SupportWebViewClient(Support_MainActivity_Avant activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true stops the WebView from loading the URL itself; false lets it load in
        // place.
        return activity.handleUrl(view, url);
    }
}
