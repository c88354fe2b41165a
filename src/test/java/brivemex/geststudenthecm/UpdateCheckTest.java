package brivemex.geststudenthecm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.Settings;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Map;

import backend.StubServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    /**
     * Market URI that every store intent in these tests must carry.
     */
    private static final String MARKET = "market://play.google.com/store/apps/details?id=brivemex.geststudenthecm";

    @Before
    public void setUp() {
        TestSupport.startBackend();
    }

    @Test
    public void anotherVersionDueNowReplacesHomeWithUpdateWhoseButtonOpensTheStore() {
        // 19.06 differs from the server's own 19.05; with depDate "0" Home finishes and starts
        // Update.
        publishVersion("19.06", "0");
        HomePage home = startHome();
        // The intent is only read once Home is finishing, after the reply has been handled.
        TestSupport.idleUntil(home::isFinishing);
        Intent update = shadowOf(home).getNextStartedActivity();
        assertEquals(Update.class.getName(), update.getComponent().getClassName());

        Update screen = Robolectric.buildActivity(Update.class, update).setup().get();
        screen.findViewById(R.id.btn_update).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200)); // the button's bounce
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(MARKET, store.getDataString());
    }

    @Test
    public void withoutAMarketAppTheUpdateButtonOpensTheWebStoreAndLeaves() {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        pm.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        pm.addIntentFilterForActivity(browser, web);
        // Unresolvable intents now fail, so the market intent fails and the https one reaches the
        // browser registered above.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        Update screen = Robolectric.buildActivity(Update.class).setup().get();
        screen.findViewById(R.id.btn_update).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertEquals("https://play.google.com/store/apps/details?id=brivemex.geststudenthecm",
                shadowOf(screen).getNextStartedActivity().getDataString());
        // After falling back to the web store, Update closes.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anotherVersionWithADeadlineAsksInADialogWhoseConfirmOpensTheStore() {
        // With a date as deadline, a dialog is shown instead of the Update screen.
        publishVersion("19.06", "30/09/2019");
        HomePage home = startHome();
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.update), dialog.getTitleView().getText().toString());
        assertTrue(dialog.getContentView().getText().toString().contains("30/09/2019"));

        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(MARKET, store.getDataString());
        assertFalse(dialog.isShowing());
        // Confirming closes the dialog but leaves Home open.
        assertFalse(home.isFinishing());
    }

    @Test
    public void theServersOwnVersionAsksNothing() throws InterruptedException {
        HomePage home = startHome();
        // remoteVersion is read by reflection; it is set once the version reply has been parsed.
        TestSupport.idleUntil(() -> ReflectionHelpers.getField(home, "remoteVersion") != null);
        assertEquals("19.05", ReflectionHelpers.getField(home, "remoteVersion"));
        Thread.sleep(1500); // longer than the forced update's wait
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.isFinishing());
        // Only the overlay permission request (this device lacks it) was started.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(home).getNextStartedActivity().getAction());
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(ShadowDialog.getLatestDialog() instanceof MaterialDialog);
    }

    @Test
    public void aVersionReplyWithoutItsThreeEntriesAsksNothing() throws InterruptedException {
        // The first reply has no "ajourgs"; the second lists only two of its entries.
        for (String reply : new String[]{"{}", "{\"ajourgs\":[{\"version_number\":\"19.06\"},{\"ajour\":\"\"}]}"}) {
            TestSupport.answer("/mobile/version-number.php", reply);
            HomePage home = startHome();
            Thread.sleep(1500); // the reply, and longer than the forced update's wait
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(home.isFinishing());
            assertFalse(ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        }
    }

    /** What a test changes in the server's data: the version it publishes and its deadline. */
    @SuppressWarnings("unchecked")
    private static void publishVersion(String version, String depDate) {
        Map<String, Object> data = StubServer.data();
        // Locked as the server's pages lock it while answering, so no reply sees the change half
        // made.
        synchronized (data) {
            Map<String, Object> app = (Map<String, Object>) data.get("app");
            app.put("version_number", version);
            app.put("depDate", depDate);
        }
    }

    private static HomePage startHome() {
        return Robolectric.buildActivity(HomePage.class).setup().get();
    }
}
