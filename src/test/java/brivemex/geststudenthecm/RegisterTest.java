package brivemex.geststudenthecm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import app.handlers.SignUpFragment;
import app.handlers.SwitcherPagerAdapter;
import backend.StubServer;

/** Job 5: register a new account (SignIn page 1, then SucessSign_in, then HomePage). */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private ActivityController<SignIn> controller;
    private SignIn signIn;
    private SignUpFragment form;

    @Before
    public void setUp() {
        TestSupport.startBackend();
        controller = Robolectric.buildActivity(SignIn.class).setup();
        signIn = controller.get();
        // The sign-up form is the page at position 1 of viewPagerInscription, found by its pager
        // tag.
        form = (SignUpFragment) signIn.getSupportFragmentManager()
                .findFragmentByTag(SwitcherPagerAdapter.makeSwitcherTag(R.id.viewPagerInscription, 1));
    }

    @Test
    public void registeringCreatesTheAccountMailsItAndGoesHome() {
        fill("nalice", "alice2019", "alice2019", "HECM19A002", "690000002");
        pickBirthDate(2001, Calendar.JULY, 2);
        // Calendar.JULY is 6, and the field shows month one-based as month:day:year, so 2 July
        // 2001 is "7:2:2001".
        assertEquals("7:2:2001", form.birthdateField.getText().toString());

        form.sendButton.performClick();
        // Entry 1 of the database dialog is the "hecm" base, and entry 0 is refused as no choice.
        chooseDatabase(1);
        Intent started = awaitStarted(signIn);

        assertEquals(SucessSign_in.class.getName(), started.getComponent().getClassName());
        assertEquals("nalice", started.getStringExtra("USERNAME"));
        assertEquals("HECM19A002", started.getStringExtra("matricule"));
        assertEquals("1", started.getStringExtra("niveau"));
        assertEquals("nalice", TestSupport.readAppFile("pseudo.txt"));
        List<Map> comptes = (List<Map>) StubServer.base("hecm").get("comptes");
        // The new account is the last one in the base.
        assertEquals("alice2019", comptes.get(comptes.size() - 1).get("password"));
        List<Map> outbox = (List<Map>) StubServer.data().get("outbox");
        TestSupport.idleUntil(() -> !outbox.isEmpty());
        assertEquals("nalice@campus.example", outbox.get(0).get("to"));
        assertTrue(((String) outbox.get(0).get("message")).contains("Username : nalice."));
        // The welcome mail names the user but never carries the password.
        assertFalse(((String) outbox.get(0).get("message")).contains("alice2019"));

        SucessSign_in success = Robolectric.buildActivity(SucessSign_in.class, started).setup().get();
        Intent home = awaitStarted(success);
        assertEquals(HomePage.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void aMailThatFailsOnceTheFormHasClosedIsTold() {
        // An empty reply to the mail request makes it fail.
        TestSupport.answer("/mobile/sendmail.php", "");
        fill("nalice", "alice2019", "alice2019", "HECM19A002", "690000002");
        pickBirthDate(2001, Calendar.JULY, 2);
        form.sendButton.performClick();
        chooseDatabase(1);
        awaitStarted(signIn);
        synchronized (StubServer.data()) { // the mail's answer waits until the form has gone
            // Destroying the form under the server's data lock makes the mail's failure arrive
            // after the form is gone.
            controller.destroy();
        }
        TestSupport.idleUntil(() -> "Server connection failed.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void formChecksComeBeforeAnyRequest() {
        // The latest dialog before any click; later checks show that the form raised no dialog of
        // its own.
        Dialog playServicesDialog = ShadowDialog.getLatestDialog();
        // A three-letter username is refused, as is a three-character password below.
        fill("nal", "alice2019", "alice2019", "HECM19A002", "690000002");
        form.sendButton.performClick();
        assertEquals("Please enter username, password or email.", ShadowToast.getTextOfLatestToast());

        fill("nalice", "ali", "ali", "HECM19A002", "690000002");
        form.sendButton.performClick();
        assertEquals("Please enter username, password or email.", ShadowToast.getTextOfLatestToast());

        // A confirmation that is only part of the password is refused.
        fill("nalice", "alice2019", "alice", "HECM19A002", "690000002");
        form.sendButton.performClick();
        assertEquals("Password and Confirm password are different.", ShadowToast.getTextOfLatestToast());
        // No database dialog appeared, so the local checks ran before any request.
        assertSame(playServicesDialog, ShadowDialog.getLatestDialog());

        fill("nalice", "alice2019", "alice2019", "HECM19A002", "690000002");
        form.sendButton.performClick();
        chooseDatabase(0);
        assertEquals("Choose a database before creating an account.", ShadowToast.getTextOfLatestToast());

        Calendar next = Calendar.getInstance();
        next.add(Calendar.YEAR, 1);
        // A date one year ahead is refused, and the field is left empty.
        pickBirthDate(next.get(Calendar.YEAR), next.get(Calendar.MONTH), next.get(Calendar.DAY_OF_MONTH));
        assertEquals("This date is not valid", ShadowToast.getTextOfLatestToast());
        assertEquals("", form.birthdateField.getText().toString());
    }

    @Test
    public void serverRefusalsGiveTheirMessages() {
        // -1: the matricule and birth date don't match a student of the school.
        fill("nalice", "alice2019", "alice2019", "HECM19A002", "690000002");
        pickBirthDate(2001, Calendar.JULY, 3);
        assertRefused("Registration number or birth date does not exist or did not match.");
        // A matricule or birth-date mismatch also marks both fields with an error.
        assertNotNull(form.registrationNumberField.getError());
        assertNotNull(form.birthdateField.getError());

        // 0: the matricule already has an account (jdoe).
        fill("jdoe2", "secret2020", "secret2020", "HECM18A001", "690000099");
        pickBirthDate(2000, Calendar.MARCH, 14);
        assertRefused("Duplicate username or email or registration number or phone.");

        // -2: the school has sign-up closed.
        fill("ekamga2", "finance2021", "finance2021", "FSEG20M001", "699000099");
        pickBirthDate(1997, Calendar.MAY, 9);
        form.sendButton.performClick();
        chooseDatabase(2);
        TestSupport.idleUntil(() -> "You do not have permission to create an account.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(signIn).getNextStartedActivity());
    }

    private void assertRefused(String message) {
        form.sendButton.performClick();
        AlertDialog choice = chooseDatabase(1);
        TestSupport.idleUntil(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(signIn).getNextStartedActivity());
        // A refusal closes the database dialog without opening a screen.
        assertFalse(choice.isShowing());
    }

    private void fill(String username, String password, String confirm, String matricule, String phone) {
        form.usernameField.setText(username);
        form.passwordField.setText(password);
        form.confirmPasswordField.setText(confirm);
        form.mailField.setText(username + "@campus.example");
        form.registrationNumberField.setText(matricule);
        form.phoneField.setText(phone);
        // The parent phone swaps the first three digits for 677, e.g. 690000002 becomes 677000002.
        form.parentPhoneField.setText("677" + phone.substring(3));
    }

    // Opens the date picker from the calendar button and sets the date.
    private void pickBirthDate(int year, int month, int day) {
        form.birthdateButton.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idleUntil(() -> true);
    }

    // Picks an entry of the "Choose your email database" dialog.
    private AlertDialog chooseDatabase(int which) {
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(choice).clickOnItem(which);
        return choice;
    }

    private static Intent awaitStarted(android.app.Activity activity) {
        TestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
