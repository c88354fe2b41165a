/*
 * Screen with an update button: onCreate loads the gs_update layout and gives the button a click
 * listener built from this activity, while startBounce plays a bounce animation on that same
 * button.
 */
package brivemex.geststudenthecm;

import android.support.v7.app.AppCompatActivity;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.Button;

import app.handlers.DampedCosineInterpolator;
import app.handlers.UpdateAnimationListener;
import app.handlers.UpdateClickListener;

public class Update extends AppCompatActivity {
    public Button updateButton;

    public void startBounce() {
        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce);

        // The 1000 ms duration and the interpolator built from amplitude 0.2 and frequency 20 are
        // set after loading, so they replace those given by the bounce resource.
        animation.setDuration(1000);
        final double interpolationAmplitude = 0.2;
        final double interpolationFrequency = 20;
        Interpolator interpolator = new DampedCosineInterpolator(interpolationAmplitude,
                interpolationFrequency);
        animation.setInterpolator(interpolator);
        ((Button)findViewById(R.id.btn_update)).startAnimation(animation);

        animation.setAnimationListener(new UpdateAnimationListener(Update.this));
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gs_update);
        updateButton = (Button)findViewById(R.id.btn_update);
        updateButton.setOnClickListener(new UpdateClickListener(Update.this));
    }

}
