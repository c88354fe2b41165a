package brivemex.geststudenthecm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.handlers.DateHolder;

/** Ending the session: the menu and drawer log-out entries, and the guards of the logged-in screens. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    @Before
    public void setUp() {
        TestSupport.startBackend();
        // Every test starts from jdoe's logged-in session.
        TestSupport.logInJdoe();
    }

    @Test
    public void menuLogoutAsksThenEndsTheSession() {
        ConnectxionHome home = home().get();
        shadowOf(home).clickMenuItem(R.id.menu_deconnection);
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.conf2), ask.getTitleView().getText().toString());
        // Declining keeps the screen open and the session set.
        ask.getActionButton(DialogAction.NEGATIVE).performClick();
        assertFalse(home.isFinishing());
        assertTrue(loggedIn());

        shadowOf(home).clickMenuItem(R.id.menu_deconnection);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertLoggedOut();
        assertTrue(home.isFinishing());
        assertEquals("DOE John", TestSupport.readAppFile("user.txt")); // the profile files stay
    }

    @Test
    public void drawerLogoutOpensTheConfirmScreen() {
        ConnectxionHome home = home().get();
        // Drawer item 9 is log-out, and true fires its click listener.
        home.loader.drawer.setSelection(9L, true);
        Intent confirm = shadowOf(home).getNextStartedActivity();
        assertEquals(Confirm_deconnexion.class.getName(), confirm.getComponent().getClassName());

        // The confirm screen shows its dialog on setup, and either answer finishes it.
        Confirm_deconnexion screen = Robolectric.buildActivity(Confirm_deconnexion.class, confirm).setup().get();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        assertTrue(screen.isFinishing());
        assertTrue(loggedIn());

        // A fresh screen built from the same intent tests the confirming answer.
        screen = Robolectric.buildActivity(Confirm_deconnexion.class, confirm).setup().get();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertLoggedOut();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void documentMenuLogoutClosesTheScreen() {
        Lmd lmd = Robolectric.buildActivity(Lmd.class).setup().get();
        shadowOf(lmd).clickMenuItem(R.id.menu_deconnection);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Logging out of the document screen also clears DateHolder.initialized.
        assertFalse(DateHolder.initialized);
        assertTrue(lmd.isFinishing());
    }

    @Test
    public void loggedInScreensNeedTheSessionFlag() {
        ActivityController<ConnectxionHome> controller = home();
        // With the session flag set, a pause and resume leaves the dashboard open.
        controller.pause().resume();
        assertFalse(controller.get().isFinishing());
        DateHolder.initialized = false;
        // Once the flag is cleared, the next pause finishes the screen.
        controller.pause();
        assertTrue(controller.get().isFinishing());
    }

    /** The dashboard as a successful log in opens it. */
    private static ActivityController<ConnectxionHome> home() {
        // These extras match what a successful login passes to the dashboard.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConnectxionHome.class)
                .putExtra("USERNAME", "DOE John").putExtra("matricule", "HECM18A001").putExtra("niveau", "1")
                .putExtra("annee", "2").putExtra("idFiliere", "7").putExtra("idEtablissement", "3");
        return Robolectric.buildActivity(ConnectxionHome.class, intent).setup();
    }

    private static boolean loggedIn() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("AndroidHivePref", Context.MODE_PRIVATE)
                .getBoolean("IsLoggedIn", false);
    }

    /** The session is cleared and the login screen opened as a new task. */
    private static void assertLoggedOut() {
        assertFalse(loggedIn());
        assertFalse(DateHolder.initialized);
        Intent login;
        // Intents started without FLAG_ACTIVITY_NEW_TASK are skipped, and running out of intents
        // fails the check.
        do {
            login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("GsConnexion was not started as a new task", login);
        } while ((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) == 0);
        assertEquals(GsConnexion.class.getName(), login.getComponent().getClassName());
    }
}
