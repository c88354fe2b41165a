/*
 * Keeps clicked links inside the same WebView and shows a loading dialog. The dialog is created on
 * the first resource load and dismissed when a page finishes. The field is never cleared, so only
 * the first load shows it.
 */
package app.handlers;

import android.app.ProgressDialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import brivemex.geststudenthecm.R;
import brivemex.geststudenthecm.ShowWebView2;

public class ShowWebView2Client extends WebViewClient {
    public ProgressDialog progressDialog;
    public final ShowWebView2 activity;

    public ShowWebView2Client(ShowWebView2 view) {
        activity = view;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity, R.style.AppTheme_Dark_Dialog);
            progressDialog.setMessage("Chargement...");
            progressDialog.show();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The catch also covers a page that finishes before any dialog exists.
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
