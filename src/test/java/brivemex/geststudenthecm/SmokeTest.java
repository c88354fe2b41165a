package brivemex.geststudenthecm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void homeStarts() {
        TestSupport.startBackend();
        HomePage a = Robolectric.buildActivity(HomePage.class).setup().get();
        TestSupport.idleUntil(() -> true);
        System.out.println("STARTED " + a);
    }
}
