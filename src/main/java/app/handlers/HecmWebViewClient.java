/*
 * Keeps navigation inside a WebView and shows a loading dialog while the first page loads. The
 * dialog is created on the first resource load and dismissed when a page finishes. Because the
 * field is never cleared, later page loads show no dialog. Links to https hosts matching the
 * portal suffix are left to the WebView's own handling, and all other links are loaded explicitly
 * into the same view.
 */
package app.handlers;

import android.app.ProgressDialog;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import brivemex.geststudenthecm.R;
import brivemex.geststudenthecm.ShowWebViewHecm;

public class HecmWebViewClient extends WebViewClient {
    public ProgressDialog progressDialog;
    public final ShowWebViewHecm activity;

    public HecmWebViewClient(ShowWebViewHecm hecm) {
        activity = hecm;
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
        // The catch also absorbs a page that finishes before any resource load has created the
        // dialog.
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
        // A URL without host (mailto:, tel:) loads below; endsWith also matches any host with that
        // suffix.
        if (Uri.parse(url).getHost() != null && (Uri.parse(url).getHost().endsWith("campus-portal.example")) && (Uri.parse(url).getScheme().equalsIgnoreCase("https"))) {
            System.out.println("bonjour " + Uri.parse(url).getHost());
            return false;
        }

        System.out.println("bonjour " + Uri.parse(url).getHost());
        view.loadUrl(url);
        return true;
    }
}
