package brivemex.geststudenthecm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.telephony.SmsManager;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.StubServer;
import cn.pedant.SweetAlert.SweetAlertDialog;

/** The forgot-password jobs in the dialogs of the login screen (links `forgot` and `codev`). */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {
    private GsConnexion screen;

    @Before
    public void setUp() {
        TestSupport.startBackend();
        // db.txt is deleted so the login screen first starts with no school set.
        TestSupport.appFile("db.txt").delete();
        ActivityController<GsConnexion> login = Robolectric.buildActivity(GsConnexion.class).setup();
        // The school is configured from SignIn (db.txt) while the login screen waits below it.
        TestSupport.writeAppFile("db.txt", "hecm");
        // Stopping and restarting makes the screen pick up db.txt on its return.
        screen = login.pause().stop().restart().start().resume().get();
    }

    @Test
    public void forgotLinkMailsCodeThenSetsPasswordAndTextsIt() {
        screen.findViewById(R.id.forgot).performClick();
        // Field 1 of the first dialog is the email.
        type(screen.baseDialog, 1, "john.doe@campus.example");
        confirm(screen.baseDialog);
        // codeDialog exists only after the server answers the mail request.
        TestSupport.idleUntil(() -> screen.codeDialog != null && screen.codeDialog.isShowing());
        // The server stores the code it mails, so the test reads it back from the account.
        assertNotNull(account("jdoe").get("code"));

        type(screen.codeDialog, 1, "jdoe");
        type(screen.codeDialog, 2, (String) account("jdoe").get("code"));
        confirm(screen.codeDialog);
        TestSupport.idleUntil(() -> screen.resetDialog != null && screen.resetDialog.isShowing());

        type(screen.resetDialog, 1, "nouveau2020");
        type(screen.resetDialog, 2, "nouveau2020");
        confirm(screen.resetDialog);
        TestSupport.idleUntil(() -> !screen.resetDialog.isShowing());
        assertEquals("nouveau2020", account("jdoe").get("password"));
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        // The new credentials are texted to the phone number held for the account.
        assertEquals("690000001", sms.getDestinationAddress());
        assertTrue(sms.getText(), sms.getText().contains("Username : jdoe\nPassword : nouveau2020."));
        assertEquals("Mot de passe mise à jour avec succès", content(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void codeLinkEntersTheSameChain() {
        // The codev link opens the code dialog directly, skipping the email step.
        enterResetDialogByCode();
        // Both password fields take text (a keyboard opens for them).
        assertEquals(InputType.TYPE_CLASS_TEXT, field(screen.resetDialog, 1).getInputType() & InputType.TYPE_MASK_CLASS);
        assertEquals(InputType.TYPE_CLASS_TEXT, field(screen.resetDialog, 2).getInputType() & InputType.TYPE_MASK_CLASS);

        type(screen.resetDialog, 1, "nouveau2020");
        type(screen.resetDialog, 2, "nouveau2020");
        confirm(screen.resetDialog);
        TestSupport.idleUntil(() -> !screen.resetDialog.isShowing());
        assertEquals("nouveau2020", account("jdoe").get("password"));
        assertEquals("Mot de passe mise à jour avec succès", content(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void emailDialogRejectsInvalidAndUnknownAddresses() {
        screen.findViewById(R.id.forgot).performClick();
        // A malformed address is refused before any request, so the toast is there without
        // waiting.
        type(screen.baseDialog, 1, "john.doe@campus");
        confirm(screen.baseDialog);
        assertEquals(screen.getString(R.string.emailnonvalid), ShadowToast.getTextOfLatestToast());

        // A well-formed but unknown address reaches the server; afterwards no code dialog exists
        // and the progress dialog is closed.
        type(screen.baseDialog, 1, "nobody@campus.example");
        confirm(screen.baseDialog);
        TestSupport.idleUntil(() -> screen.getString(R.string.emailnonexiste).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(screen.codeDialog);
        assertFalse(GsConnexion.getProgressDialog(screen).isShowing());
    }

    @Test
    public void codeDialogsNeedLoginCodeAndTheRightCode() {
        screen.findViewById(R.id.forgot).performClick();
        type(screen.baseDialog, 1, "john.doe@campus.example");
        confirm(screen.baseDialog);
        TestSupport.idleUntil(() -> screen.codeDialog != null && screen.codeDialog.isShowing());
        assertLoginAndCodeRequired();

        // Opening the dialog from codev replaces screen.codeDialog, so the checks run on the new
        // one.
        screen.findViewById(R.id.codev).performClick();
        assertLoginAndCodeRequired();
        // The login still holds the value typed by assertLoginAndCodeRequired; only the code is
        // wrong.
        type(screen.codeDialog, 2, "1");
        confirm(screen.codeDialog);
        TestSupport.idleUntil(() -> "Code does not exist.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(screen.resetDialog);
        assertFalse(GsConnexion.getProgressDialog(screen).isShowing());
    }

    @Test
    public void resetDialogNeedsTenCharactersTwiceAlike() {
        enterResetDialogByCode();

        // "court2020" has 9 characters and "nouveau2020" has 11, so only the first field fails the
        // length check.
        type(screen.resetDialog, 1, "court2020");
        type(screen.resetDialog, 2, "nouveau2020");
        confirm(screen.resetDialog);
        assertEquals("Password cannot be empty and length must be greater than ten.", ShadowToast.getTextOfLatestToast());
        type(screen.resetDialog, 1, "nouveau2020");
        type(screen.resetDialog, 2, "court2020");
        confirm(screen.resetDialog);
        assertEquals("Confirm password cannot be empty and length must be greater than ten.", ShadowToast.getTextOfLatestToast());
        // Both are 11 characters but differ, so only the match check fails.
        type(screen.resetDialog, 2, "nouveau2021");
        confirm(screen.resetDialog);
        assertEquals("Confirm password error.", ShadowToast.getTextOfLatestToast());
        // No refused attempt changed the stored password.
        assertEquals("secret2019", account("jdoe").get("password"));
    }

    /** Types into the k-th field the app added below the dialog's content text. */
    /** The "I have a code" dialog, with a code the server holds for jdoe, up to the new-password dialog. */
    private void enterResetDialogByCode() {
        // The code is placed on the server, so no email step is needed.
        account("jdoe").put("code", "424242");
        screen.findViewById(R.id.codev).performClick();
        type(screen.codeDialog, 1, "jdoe");
        type(screen.codeDialog, 2, "424242");
        confirm(screen.codeDialog);
        TestSupport.idleUntil(() -> screen.resetDialog != null && screen.resetDialog.isShowing());
    }

    /** A code dialog refuses an empty login, then an empty code. */
    private void assertLoginAndCodeRequired() {
        // The login is left empty, so the login check must fire before the code check.
        type(screen.codeDialog, 2, "123");
        confirm(screen.codeDialog);
        assertEquals("Login must be filled.", ShadowToast.getTextOfLatestToast());
        type(screen.codeDialog, 1, "jdoe");
        type(screen.codeDialog, 2, "");
        confirm(screen.codeDialog);
        assertEquals("Code must be filled.", ShadowToast.getTextOfLatestToast());
    }

    private static void type(SweetAlertDialog dialog, int k, String text) {
        field(dialog, k).setText(text);
    }

    private static EditText field(SweetAlertDialog dialog, int k) {
        LinearLayout box = (LinearLayout) dialog.findViewById(R.id.loading);
        // Input fields follow content_text inside R.id.loading; k = 1 is the child right after it.
        return (EditText) box.getChildAt(box.indexOfChild(box.findViewById(R.id.content_text)) + k);
    }

    private static void confirm(SweetAlertDialog dialog) {
        dialog.findViewById(R.id.confirm_button).performClick();
    }

    private static String content(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.content_text)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> account(String login) {
        // Reads the live server data, so a password or code the app changed is visible.
        for (Map<String, Object> a : (List<Map<String, Object>>) StubServer.base("hecm").get("comptes")) {
            if (login.equals(a.get("login"))) return a;
        }
        throw new AssertionError("no account " + login);
    }
}
