package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import brivemex.geststudenthecm.HomePage;

/**
 * Opens the store page in the market app, with the web page as fallback.
 */
public class RateAppCallback implements e.a.a.h_2.k {
    public final HomePage page;

    public RateAppCallback(HomePage homePage) {
        page = homePage;
    }

    @Override
    public void a(e.a.a.h_2 dialog, e.a.a.b_2 action) {
        try {
            Intent rateIntent = new Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("market://play.google.com/store/apps/details?id=YOUR_APP_PACKAGE"));
            page.startActivity(rateIntent);

        } catch (ActivityNotFoundException anfe) {
            Intent rateIntent = new Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("https://play.google.com/store/apps/details?id=YOUR_APP_PACKAGE"));
            page.startActivity(rateIntent);

        } catch (Exception e) {
            Toast.makeText(page.getApplicationContext(), "Unable to connect. Try again...", Toast.LENGTH_LONG).show();

        }

    }
}
