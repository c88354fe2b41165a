package brivemex.geststudenthecm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.StubServer;

/** The forgot-password screens: Forgot_password (no app code starts it), VerificationCode, ResetPassword. */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetScreensTest {
    @Before
    public void setUp() {
        TestSupport.startBackend();
        // Every request in these tests goes to the stub's "hecm" base.
        TestSupport.writeAppFile("db.txt", "hecm");
    }

    @Test
    public void screensMailCodeThenSetPasswordAndNotify() {
        Forgot_password forgot = Robolectric.buildActivity(Forgot_password.class).setup().get();
        type(forgot, R.id.email_enter, "john.doe@campus.example");
        forgot.findViewById(R.id.send_button).performClick();
        Intent toCode = next(forgot);
        assertEquals(VerificationCode.class.getName(), toCode.getComponent().getClassName());

        VerificationCode verify = Robolectric.buildActivity(VerificationCode.class, toCode).setup().get();
        type(verify, R.id.editText, "jdoe");
        // The code typed is the one the stub account holds after the mail step.
        type(verify, R.id.editText2, (String) account("jdoe").get("code"));
        verify.findViewById(R.id.btn_send_verification_code).performClick();
        Intent toReset = next(verify);
        assertEquals(ResetPassword.class.getName(), toReset.getComponent().getClassName());
        // The login typed on the code screen is handed on to the reset screen.
        assertEquals("jdoe", toReset.getStringExtra("login"));

        ResetPassword reset = Robolectric.buildActivity(ResetPassword.class, toReset).setup().get();
        type(reset, R.id.password_enter, "neuf2020");
        type(reset, R.id.confirm_password__enter, "neuf2020");
        reset.findViewById(R.id.send_button).performClick();
        assertEquals(GsConnexion.class.getName(), next(reset).getComponent().getClassName());
        // The new password is already stored when ResetPassword opens GsConnexion.
        assertEquals("neuf2020", account("jdoe").get("password"));
        // The outbox must hold exactly two entries; the notice is the second.
        TestSupport.idleUntil(() -> outbox().size() == 2);
        Map<String, Object> notice = outbox().get(1);
        assertEquals("john.doe@campus.example", notice.get("to"));
        assertEquals("690000001", notice.get("phone"));
        // The full message is the failure text, so a mismatch shows what was sent.
        assertTrue((String) notice.get("message"), ((String) notice.get("message")).contains("Username : jdoe\nPassword : neuf2020."));
    }

    @Test
    public void forgotScreenRejectsEmptyInvalidAndUnknownAddresses() {
        Forgot_password forgot = Robolectric.buildActivity(Forgot_password.class).setup().get();
        forgot.findViewById(R.id.send_button).performClick();
        // An empty address is refused locally, so the toast is there without idling.
        assertEquals(forgot.getString(R.string.votremail), ShadowToast.getTextOfLatestToast());
        // An address whose domain has no dot is refused as invalid.
        type(forgot, R.id.email_enter, "john.doe@campus");
        forgot.findViewById(R.id.send_button).performClick();
        assertEquals(forgot.getString(R.string.emailnonvalid), ShadowToast.getTextOfLatestToast());
        type(forgot, R.id.email_enter, "nobody@campus.example");
        forgot.findViewById(R.id.send_button).performClick();
        // An unknown address is only refused after the server answers, so the test waits for that
        // toast.
        TestSupport.idleUntil(() -> forgot.getString(R.string.emailnonexiste).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(forgot).getNextStartedActivity());
    }

    @Test
    public void verificationScreenNeedsLoginCodeAndTheRightCode() {
        // The screen is built without extras, so the login comes from its field alone.
        VerificationCode verify = Robolectric.buildActivity(VerificationCode.class).setup().get();
        type(verify, R.id.editText2, "123456");
        verify.findViewById(R.id.btn_send_verification_code).performClick();
        assertEquals("Login must be filled.", ShadowToast.getTextOfLatestToast());
        type(verify, R.id.editText, "jdoe");
        type(verify, R.id.editText2, "");
        verify.findViewById(R.id.btn_send_verification_code).performClick();
        assertEquals("Code must be filled.", ShadowToast.getTextOfLatestToast());
        // The stored code is set directly, and the typed one differs only in its last digit.
        account("jdoe").put("code", "424242");
        type(verify, R.id.editText2, "424243");
        verify.findViewById(R.id.btn_send_verification_code).performClick();
        TestSupport.idleUntil(() -> "Code does not exist.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(verify).getNextStartedActivity());
    }

    @Test
    public void resetScreenNeedsFourCharactersTwiceAlikeAndAVerifiedCode() {
        ResetPassword reset = Robolectric.buildActivity(ResetPassword.class, new Intent().putExtra("login", "jdoe")).setup().get();
        // Checks run in this order: password length (3 refused, 4 accepted), then confirmation
        // length, then equality.
        type(reset, R.id.password_enter, "abc");
        type(reset, R.id.confirm_password__enter, "abcd");
        reset.findViewById(R.id.send_button).performClick();
        assertEquals("Password cannot be empty and length must be greater than tree.", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.password_enter, "abcd");
        type(reset, R.id.confirm_password__enter, "abc");
        reset.findViewById(R.id.send_button).performClick();
        assertEquals("Confirm password cannot be empty and length must be greater than tree.", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.confirm_password__enter, "abce");
        reset.findViewById(R.id.send_button).performClick();
        assertEquals("Confirm password error.", ShadowToast.getTextOfLatestToast());

        // Without a checked code the server refuses the new password.
        type(reset, R.id.confirm_password__enter, "abcd");
        reset.findViewById(R.id.send_button).performClick();
        TestSupport.idleUntil(() -> "Reset password failed.".equals(ShadowToast.getTextOfLatestToast()));
        // A refused reset leaves the old password and stays on the screen.
        assertEquals("secret2019", account("jdoe").get("password"));
        assertNull(shadowOf(reset).getNextStartedActivity());

        // A reply that is not the expected JSON is a failure too.
        TestSupport.answer("/mobile/update_password.php", "<html>Internal error</html>");
        // The toast text repeats the previous one, so only a higher count shows a new toast.
        int toasts = ShadowToast.shownToastCount();
        reset.findViewById(R.id.send_button).performClick();
        TestSupport.idleUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("Reset password failed.", ShadowToast.getTextOfLatestToast());
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static Intent next(Activity screen) {
        // peek waits without consuming, then get takes the intent.
        TestSupport.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> outbox() {
        return (List<Map<String, Object>>) StubServer.data().get("outbox");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> account(String login) {
        // Fails the test with AssertionError when the base holds no such login.
        for (Map<String, Object> a : (List<Map<String, Object>>) StubServer.base("hecm").get("comptes")) {
            if (login.equals(a.get("login"))) return a;
        }
        throw new AssertionError("no account " + login);
    }
}
