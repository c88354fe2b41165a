/*
 * Opens a social profile inside the app's ShowWebView2 screen, passing a fixed address as the
 * "url" extra. It prints a trace line to standard output before the launch.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import brivemex.geststudenthecm.HomePage;
import brivemex.geststudenthecm.ShowWebView2;

public class FacebookClickListener implements View.OnClickListener {
    public final HomePage page;

    public FacebookClickListener(HomePage page) {
        this.page = page;
    }

    public void onClick(View view) {
        System.out.println("facebook...");
        Intent intent = new Intent(page, ShowWebView2.class);
        intent.putExtra("url", "https://web.facebook.com/sample.page");
        page.startActivity(intent);
    }
}
