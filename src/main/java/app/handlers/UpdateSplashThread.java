/*
 * Background thread that waits about one second, then opens the Update screen and finishes the
 * home page.
 */
package app.handlers;

import android.content.Intent;

import brivemex.geststudenthecm.HomePage;
import brivemex.geststudenthecm.Update;

public class UpdateSplashThread extends Thread {
    public final HomePage page;

    public UpdateSplashThread(HomePage page) {
        this.page = page;
    }

    public void run() {
        try {
            Thread.sleep(1000L);
        } catch (InterruptedException localInterruptedException) {
            localInterruptedException.printStackTrace();
        } finally {
            page.startActivity(new Intent(page, Update.class));
            page.finish();
        }
    }
}
