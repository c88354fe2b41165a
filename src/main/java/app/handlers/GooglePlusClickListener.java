/*
 * Launches ShowWebView2 with a fixed profile address in the "url" extra when clicked, after
 * printing a trace line to standard output.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import brivemex.geststudenthecm.HomePage;
import brivemex.geststudenthecm.ShowWebView2;

public class GooglePlusClickListener implements View.OnClickListener {
    public final HomePage page;

    public GooglePlusClickListener(HomePage page) {
        this.page = page;
    }

    public void onClick(View view) {
        System.out.println("googleplus...");
        Intent intent = new Intent(page, ShowWebView2.class);
        intent.putExtra("url", "https://plus.google.com/u/0/100000000000000000000");
        page.startActivity(intent);
    }
}
