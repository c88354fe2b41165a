/*
 * Shows a loading dialog, with its message taken from the app's string resources, on the first
 * resource load and dismisses it when a page finishes. Once set, the non-null field keeps the
 * dialog from being recreated for later pages. Every clicked link is loaded into the same WebView.
 */
package app.handlers;

import android.app.ProgressDialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import brivemex.geststudenthecm.R;
import brivemex.geststudenthecm.ShowWebView;

public class ShowWebViewClient extends WebViewClient {
    public ProgressDialog progressDialog;
    public final ShowWebView activity;

    public ShowWebViewClient(ShowWebView view) {
        activity = view;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity, R.style.AppTheme_Dark_Dialog);
            progressDialog.setMessage(activity.getResources().getString(R.string.chargement));
            progressDialog.show();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // A page that finishes before any resource load leaves the field null; the catch absorbs
        // that case.
        try {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
