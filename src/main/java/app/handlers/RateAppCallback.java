/*
 * Opens the app's store listing when the dialog button is pressed. It first tries the market:
 * scheme. If no installed app handles that, it falls back to the web listing over https. Any other
 * failure shows a long toast asking the user to try again.
 */
package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import brivemex.geststudenthecm.HomePage;

public class RateAppCallback implements MaterialDialog.SingleButtonCallback {
    public final HomePage page;

    public RateAppCallback(HomePage homePage) {
        page = homePage;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction action) {
        try {
            Intent rateIntent = new Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("market://play.google.com/store/apps/details?id=brivemex.geststudenthecm"));
            page.startActivity(rateIntent);

        } catch (ActivityNotFoundException anfe) {
            Intent rateIntent = new Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("https://play.google.com/store/apps/details?id=brivemex.geststudenthecm"));
            page.startActivity(rateIntent);

        } catch (Exception e) {
            Toast.makeText(page.getApplicationContext(), "Unable to connect. Try again...", Toast.LENGTH_LONG).show();

        }

    }
}
