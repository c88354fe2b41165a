/*
 * Loads every link in the same WebView and shows a loading dialog during the first page load. The
 * dialog is built lazily on the first resource load and dismissed when a page finishes. The field
 * is never reset, so the dialog does not reappear for later pages. Page starts and clicked links
 * are printed to standard output.
 */
package app.handlers;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import brivemex.geststudenthecm.R;
import brivemex.geststudenthecm.ShowWebViewInscription;

public class InscriptionWebViewClient extends WebViewClient {
    public ProgressDialog progressDialog;

    public final ShowWebViewInscription activity;

    public InscriptionWebViewClient(ShowWebViewInscription inscription) {
        activity = inscription;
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
        try {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        System.out.println("your current url when webpage loading.." + url);

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        System.out.println("when you click on any interlink on webview that time you got url =" + url);

        // Returning true after loading here skips the WebView's default handling, so the URL is
        // loaded in this view.
        view.loadUrl(url);
        return true;
    }
}
