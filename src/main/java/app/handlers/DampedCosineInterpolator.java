/*
 * Animation interpolator that returns 1 − e^(−v/damping)·cos(frequency·v), an oscillation around 1
 * that fades as v grows.
 */
package app.handlers;

import android.view.animation.Interpolator;

public class DampedCosineInterpolator implements Interpolator {

    public double damping = 1.0d;
    public double frequency = 10.0d;

    public DampedCosineInterpolator(double damping, double frequency) {
        this.damping = damping;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float v) {
        // Worked value: at v = 0 the exponential and the cosine are both 1, so the result starts
        // at 0.
        float value = (float) (-1d * Math.pow(Math.E, -v / (damping))
                * Math.cos(frequency * v)
                + 1);
        return value;
    }
}
