package brivemex.geststudenthecm;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.andexert.library.RippleView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomePageTest {
    @Before
    public void setUp() {
        TestSupport.startBackend();
    }

    @Test
    public void probe() {
        HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
        TestSupport.idleUntil(() -> true);
        RecyclerView list = home.findViewById(R.id.recyclerView);
        System.out.println("PROBE children " + list.getChildCount() + " dialog " + ShadowDialog.getLatestDialog());
        Intent first = shadowOf(home).getNextStartedActivity();
        System.out.println("PROBE first " + first);
        RippleView ripple = list.getChildAt(1).findViewById(R.id.sections);
        long t = SystemClock.uptimeMillis();
        ripple.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        ripple.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        System.out.println("PROBE next " + shadowOf(home).getNextStartedActivity());
    }
}
