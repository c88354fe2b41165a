/*
 * When the animation ends, opens the app's store listing through a market: URI. If no app handles
 * that URI, it opens the web listing instead and finishes the activity, and any other failure
 * shows a retry toast. The start and repeat callbacks do nothing.
 */
package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.animation.Animation;
import android.widget.Toast;

import brivemex.geststudenthecm.Update;

public class UpdateAnimationListener implements Animation.AnimationListener {

    public final Update activity;

    public UpdateAnimationListener(Update activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // startActivity throws ActivityNotFoundException when no installed app handles the market
        // scheme, which sends control to the https fallback.
        try {
            Intent intent3 = new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://play.google.com/store/apps/details?id=brivemex.geststudenthecm"));
            activity.startActivity(intent3);
        } catch (ActivityNotFoundException anfe) {
            Intent intent2 = new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=brivemex.geststudenthecm"));
            activity.startActivity(intent2);
            activity.finish();
        } catch (Exception e) {
            Toast.makeText(activity.getApplicationContext(), "Unable to connect.Try again...", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
