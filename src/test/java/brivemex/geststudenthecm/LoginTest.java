package brivemex.geststudenthecm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.getkeepsafe.taptargetview.TapTargetView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.StubServer;

/** Logging in on GsConnexion (LoginClickListener, LoginTask, SemesterConfigTask, ConfigDatabaseTask) and its first-launch dialog. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Before
    public void setUp() {
        TestSupport.startBackend();
    }

    @Test
    public void rightPasswordLogsInAndOpensTheDashboard() {
        // db.txt names the stub server's database that login requests go to.
        TestSupport.writeAppFile("db.txt", "hecm");
        GsConnexion screen = login("jdoe", "secret2019");
        // The dashboard opens and the phone and recorrection files are written by separate steps,
        // so all three are awaited.
        TestSupport.idleUntil(() -> screen.isFinishing() && TestSupport.appFile("telephone.txt").exists()
                && TestSupport.appFile("recorrection.txt").exists());

        assertEquals("DOE John", TestSupport.readAppFile("user.txt"));
        assertEquals("1", TestSupport.readAppFile("niveau.txt"));
        assertEquals("2", TestSupport.readAppFile("annee.txt"));
        assertEquals("HECM18A001", TestSupport.readAppFile("matricule.txt"));
        assertEquals("john.doe@campus.example", TestSupport.readAppFile("email.txt"));
        assertEquals("INF", TestSupport.readAppFile("sigleFilieres.txt"));
        assertEquals("7", TestSupport.readAppFile("idfiliere.txt")); // the filière id, not the establishment's
        assertEquals("+237690000000", TestSupport.readAppFile("telephone.txt"));
        assertEquals("impair", TestSupport.readAppFile("semestre.txt"));
        assertEquals("500", TestSupport.readAppFile("m_insertion.txt"));
        assertEquals("1000", TestSupport.readAppFile("recorrection.txt"));
        // A successful login sets the session flag that the logged-in screens check.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("AndroidHivePref", Context.MODE_PRIVATE)
                .getBoolean("IsLoggedIn", false));

        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(ConnectxionHome.class.getName(), home.getComponent().getClassName());
        TestSupport.assertJdoeExtras(home);
        // idEtablissement is checked only here, because it differs from the idfiliere stored on
        // disk.
        assertEquals("3", home.getStringExtra("idEtablissement"));
    }

    @Test
    public void refusedLoginsSayWhy() {
        TestSupport.writeAppFile("db.txt", "hecm");
        GsConnexion screen = login("jdoe", "wrong");
        TestSupport.idleUntil(() -> "Mot de passe ou pseudo incorrect.".equals(content(ShadowDialog.getLatestDialog())));

        // A blank password is refused before any request, so its dialog is there without idling.
        login("jdoe", " ");
        assertEquals("Please enter pseudo and password!", content(ShadowDialog.getLatestDialog()));

        // The stub reports the platform closed for this base, which refuses even the right
        // password.
        StubServer.base("hecm").put("open", false);
        login("jdoe", "secret2019");
        TestSupport.idleUntil(() -> "The platform is closed. No results available.".equals(content(ShadowDialog.getLatestDialog())));
        assertFalse(screen.isFinishing());
        // A refused login stores no profile.
        assertNull(TestSupport.readAppFile("user.txt"));
    }

    @Test
    public void repliesThatAreNotTheExpectedJsonAreShownAndKeepTheStoredNumber() {
        TestSupport.writeAppFile("db.txt", "hecm");
        TestSupport.writeAppFile("telephone.txt", "+237690000000");
        // The phone reply is valid JSON without the expected field, and the login reply is HTML,
        // so parsing fails.
        TestSupport.answer("/mobile/phone-number.php", "{}");
        TestSupport.answer("/mobile/index.php", "<html>Internal error</html>");
        GsConnexion screen = login("jdoe", "secret2019");
        TestSupport.idleUntil(() -> ShadowToast.shownToastCount() > 0);
        // The toast text is "Error" followed directly by the exception's text.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Errororg.json.JSONException"));
        assertFalse(GsConnexion.getProgressDialog(screen).isShowing());
        assertFalse(screen.isFinishing());
        // A failed phone lookup keeps the number stored earlier.
        assertEquals("+237690000000", TestSupport.readAppFile("telephone.txt"));
    }

    @Test
    public void loginNeedsAKnownDatabase() {
        // With no db.txt at all, the click is refused before any request.
        GsConnexion screen = login("jdoe", "secret2019");
        assertEquals("Bien vouloir configurer l'application pour le compte de votre université!", content(ShadowDialog.getLatestDialog()));
        // An empty db.txt asks the same.
        Dialog before = ShadowDialog.getLatestDialog();
        TestSupport.writeAppFile("db.txt", "");
        screen.findViewById(R.id.Login_envoyer_id).performClick();
        // A new dialog object shows that the second click raised its own dialog.
        assertNotSame(before, ShadowDialog.getLatestDialog());
        assertEquals("Bien vouloir configurer l'application pour le compte de votre université!", content(ShadowDialog.getLatestDialog()));

        // Any request from the click above would answer "No database selected", a toast like the ones below.
        TestSupport.writeAppFile("db.txt", "nobase");
        screen.findViewById(R.id.Login_envoyer_id).performClick();
        String configurerbase = screen.getString(R.string.configurerbase);
        // Waiting for at least three toasts, then asserting exactly three, shows that no extra
        // toast follows.
        TestSupport.idleUntil(() -> ShadowToast.shownToastCount() >= 3);
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals(configurerbase, ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void firstLaunchOffersConfigurationOrSignUp() {
        // Without PREFERENCE_INTRO_CONFIG_SHOWN, the screen opens with the welcome dialog.
        GsConnexion screen = Robolectric.buildActivity(GsConnexion.class).setup().get();
        MaterialDialog welcome = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.bienvenu), welcome.getTitleView().getText().toString());
        // Declining leads to plain sign-up, without the tutorial extra and its tap target.
        welcome.getActionButton(DialogAction.NEGATIVE).performClick();
        Intent signIn = shadowOf(screen).getNextStartedActivity();
        assertEquals(SignIn.class.getName(), signIn.getComponent().getClassName());
        assertFalse(signIn.hasExtra("tuto2"));
        assertFalse(showsTapTarget(Robolectric.buildActivity(SignIn.class, signIn).setup().get()));

        screen = Robolectric.buildActivity(GsConnexion.class).setup().get();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        ShadowActivity.IntentForResult tutorial = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(SignIn.class.getName(), tutorial.intent.getComponent().getClassName());
        assertTrue(tutorial.intent.getBooleanExtra("tuto2", false));
        // The tutorial is started for result with request code 1234.
        assertEquals(1234, tutorial.requestCode);
        assertTrue(showsTapTarget(Robolectric.buildActivity(SignIn.class, tutorial.intent).setup().get()));
        // Only a RESULT_OK for that request marks the intro as shown.
        shadowOf(screen).receiveResult(tutorial.intent, Activity.RESULT_OK, null);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(screen).getBoolean("PREFERENCE_INTRO_CONFIG_SHOWN", false));

        Dialog before = ShadowDialog.getLatestDialog();
        Robolectric.buildActivity(GsConnexion.class).setup();
        // Once the flag is set, a later launch adds no welcome dialog.
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    /** Starts the login screen (past its first launch), types the credentials and taps Login. */
    private static GsConnexion login(String username, String password) {
        // commit() writes at once, so the activity built next already skips the welcome dialog.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("PREFERENCE_INTRO_CONFIG_SHOWN", true).commit();
        GsConnexion screen = Robolectric.buildActivity(GsConnexion.class).setup().get();
        ((TextView) screen.findViewById(R.id.Login_pseudo_edit_text_id)).setText(username);
        ((TextView) screen.findViewById(R.id.Login_password_edit_text_id)).setText(password);
        screen.findViewById(R.id.Login_envoyer_id).performClick();
        return screen;
    }

    private static boolean showsTapTarget(Activity activity) {
        // The tap target is looked for among the decor view's direct children only.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof TapTargetView) return true;
        }
        return false;
    }

    private static String content(Dialog dialog) {
        // Null when there is no dialog or the dialog has no content_text view.
        TextView text = dialog == null ? null : (TextView) dialog.findViewById(R.id.content_text);
        return text == null ? null : text.getText().toString();
    }
}
