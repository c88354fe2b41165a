package brivemex.geststudenthecm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static brivemex.geststudenthecm.TestSupport.listIn;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.StubServer;

/** Submitting a complaint about marks (Request), against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RequestTest {
    /**
     * Positions in problemSpinner's entries, passed to setSelection, so they must follow the order
     * of that spinner's list.
     */
    private static final int PROMPT = 0, WRONG_ENTRY = 1, RECORRECTION = 2, OTHER = 3;

    @Before
    public void setUp() {
        TestSupport.startBackend();
        // Request reads the student and fee files written here, so they must be in place before
        // any screen opens.
        TestSupport.logInJdoe();
    }

    /** The screen as RequestClickListener starts it, once the units of the current semester have arrived. */
    private static Request open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Request.class)
                .putExtra("matricule", "HECM18A001").putExtra("niveau", "1").putExtra("annee", "2");
        Request screen = Robolectric.buildActivity(Request.class, intent).setup().get();
        // requestButton stays disabled until the units reply has arrived, so a click made earlier
        // would open no picker.
        TestSupport.idleUntil(() -> screen.requestButton.isEnabled());
        return screen;
    }

    private static void subject(Request screen, int position) {
        screen.problemSpinner.setSelection(position);
        // The selection listener runs through the main looper, so the subject is only set once the
        // looper has run.
        TestSupport.idleUntil(() -> screen.problemSpinner.getSelectedItem().equals(screen.subject));
    }

    /** Opens the unit picker; the rows of its list are the units on offer. */
    private static AlertDialog picker(Request screen) {
        screen.requestButton.performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Ticks the picker's units at the given rows, then presses OK. */
    private static void chooseUnits(AlertDialog picker, int... rows) {
        ListView list = listIn(picker.getWindow().getDecorView());
        // getView with no recycled view builds a fresh row for position i, and the click on its
        // checkbox is what ticks that unit.
        for (int i : rows) list.getAdapter().getView(i, null, list).findViewById(R.id.cb).performClick();
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // OK hands the choice on through the looper, so wait for the dialog to close before
        // choiceSpinner is read.
        TestSupport.idleUntil(() -> !picker.isShowing());
    }

    /** Types the message and presses send; gives back the amount dialog once the server has answered. */
    private static MaterialDialog send(Request screen, String message) {
        // Keeping the dialog that was on top before sending tells the new amount dialog apart from
        // any earlier MaterialDialog.
        Dialog before = ShadowDialog.getLatestDialog();
        screen.messageField.setText(message);
        screen.sendButton.performClick();
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private static List<Map<String, Object>> complaints() {
        // Posted complaints are appended here in order, so get(0) is a test's first one.
        return (List<Map<String, Object>>) StubServer.base("hecm").get("reclamations");
    }

    @Test
    public void aComplaintIsPostedPricedConfirmedAndTextedToTheSchool() {
        // Gives the device an activity that takes SENDTO intents on the smsto scheme, so the SMS
        // composer intent has a target.
        ComponentName sms = new ComponentName("org.example.sms", "org.example.sms.Compose");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(sms);
        IntentFilter smsto = new IntentFilter(Intent.ACTION_SENDTO);
        smsto.addCategory(Intent.CATEGORY_DEFAULT);
        smsto.addDataScheme("smsto");
        pm.addIntentFilterForActivity(sms, smsto);

        Request screen = open();
        // The progress bar is hidden once the units have arrived.
        assertEquals(View.GONE, screen.progressBar.getVisibility());
        subject(screen, WRONG_ENTRY);
        AlertDialog picker = picker(screen);
        ListView units = listIn(picker.getWindow().getDecorView());
        assertEquals("INF231 : ", ((TextView) units.getAdapter().getView(0, null, units).findViewById(R.id.cb)).getText().toString());
        chooseUnits(picker, 0, 1);
        // choiceSpinner lists the titles of the ticked units; row 1 is the second ticked one.
        assertEquals("Réseaux", screen.choiceSpinner.getAdapter().getItem(1));

        MaterialDialog amount = send(screen, "SQL 12 au lieu de 14#TP absent");
        // Two units at the m_insertion.txt price of 500 each give 1000.0.
        assertEquals("Montant à payer : 1000.0 FCFA", amount.getContentView().getText().toString());
        Map<String, Object> complaint = complaints().get(0);
        // Codes and titles are joined with a '#' after each one, the last included.
        assertEquals("INF231#INF232#", complaint.get("code_ue"));
        assertEquals("Bases de données#Réseaux#", complaint.get("intitule"));
        assertEquals("Mauvaise saisie de note", complaint.get("objet"));
        // The complaint is stored as pending before the amount is confirmed; confirming turns it
        // into "confirmée".
        assertEquals("en attente", complaint.get("statut"));

        amount.getActionButton(DialogAction.POSITIVE).performClick();
        Intent composer = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, composer.getAction());
        assertEquals("smsto:+237690000000", composer.getDataString());
        assertEquals("Sujet : Mauvaise saisie de note.\nNom&Prénom : DOE John\nMatricule : HECM18A001\nFilière : INF 2\n"
                + "Message : SQL 12 au lieu de 14#TP absent", composer.getStringExtra("sms_body"));
        // The status changes after the composer has started, so it is awaited rather than read at
        // once.
        TestSupport.idleUntil(() -> "confirmée".equals(complaint.get("statut")));
    }

    @Test
    public void theFeeIsTheRecorrectionPricePerUnitOrAFixedAmountForOtherSubjects() {
        // With "pair" the complaint carries semester 4 and that semester's units.
        TestSupport.writeAppFile("semestre.txt", "pair");
        Request screen = open();
        subject(screen, RECORRECTION);
        AlertDialog picker = picker(screen);
        // The footer's select control ticks every unit, so no rows are passed below.
        picker.findViewById(R.id.select).performClick();
        chooseUnits(picker);
        // Two units at the recorrection.txt price of 1000 each give 2000.0.
        assertEquals("Montant à payer : 2000.0 FCFA", send(screen, "a#b").getContentView().getText().toString());
        assertEquals("INF241#INF242#", complaints().get(0).get("code_ue"));
        assertEquals("4", complaints().get(0).get("idSemestre"));

        TestSupport.writeAppFile("semestre.txt", "impair");
        Request other = open();
        subject(other, OTHER);
        // OTHER takes no units and no '#' in its message: the fee is a fixed 100.0 and code_ue is
        // "0000#".
        assertEquals("Montant à payer : 100.0 FCFA", send(other, "Ma carte d'étudiant est perdue").getContentView().getText().toString());
        assertEquals("0000#", complaints().get(1).get("code_ue"));

        // Without the fee files (stored at login) the screen opens all the same.
        TestSupport.appFile("m_insertion.txt").delete();
        // An empty fee file is the other case; open() must still get as far as an enabled
        // requestButton.
        TestSupport.writeAppFile("recorrection.txt", "");
        open();
    }

    @Test
    public void missingSubjectUnitsOrMessageAndABadlySplitMessageAreRefusedBeforeSending() {
        Request screen = open();
        screen.sendButton.performClick();
        // With the prompt still selected, the error is written into the spinner's selected view.
        assertEquals("Subject is required!", ((TextView) screen.problemSpinner.getSelectedView()).getText().toString());

        subject(screen, WRONG_ENTRY);
        screen.messageField.setText("a#b");
        screen.sendButton.performClick();
        // The message is valid here, so the unit check is the one that fires; the checks run
        // subject, units, message.
        TextView units = (TextView) screen.choiceSpinner.getSelectedView();
        assertEquals("Choisissez les UE concernées", units.getText().toString());
        assertNotNull(units.getError());

        chooseUnits(picker(screen), 0, 1);
        screen.messageField.setText("");
        screen.sendButton.performClick();
        assertEquals("Message is required!", screen.messageField.getError().toString());

        // An empty part between '#'s and a message with no '#' at all are told apart only by the
        // trailing '!'.
        screen.messageField.setText("a##b");
        screen.sendButton.performClick();
        assertEquals("SMS faild. Format not valid.!", ShadowToast.getTextOfLatestToast());
        screen.messageField.setText("a");
        screen.sendButton.performClick();
        assertEquals("SMS faild. Format not valid.", ShadowToast.getTextOfLatestToast());

        // One more looper pass lets anything the refused clicks posted run before checking that
        // nothing reached the server.
        TestSupport.idleUntil(() -> true);
        assertTrue(complaints().isEmpty());
        assertFalse(ShadowDialog.getLatestDialog() instanceof MaterialDialog);
    }

    @Test
    public void aComplaintTheServerRefusesShowsWhereToTurn() {
        synchronized (StubServer.data()) {
            // With "open" false the server refuses complaints. The data is locked while changed,
            // as the server's pages hold it while answering.
            StubServer.base("hecm").put("open", Boolean.FALSE);
        }
        Request screen = open();
        subject(screen, OTHER);
        screen.messageField.setText("Bonjour");
        screen.sendButton.performClick();
        // Only the start of the refusal toast is checked.
        TestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("Vous ne pouvez pas"));
        assertTrue(complaints().isEmpty());
        assertFalse(ShadowDialog.getLatestDialog() instanceof MaterialDialog);
    }

    @Test
    public void aSemesterWithoutUnitsOrAReplyWithoutThemOpensAnEmptyPicker() {
        // The first reply holds an empty unit list; the second has no "ue" key at all, yet the
        // picker still opens.
        for (String reply : new String[]{"{'ue':[\"{'unites':[]}\"]}", "{}"}) {
            TestSupport.answer("/android/get-ue_reclamation.php", reply);
            Request screen = open();
            subject(screen, WRONG_ENTRY);
            // Only the footer (select all / none) is listed.
            assertEquals(1, listIn(picker(screen).getWindow().getDecorView()).getAdapter().getCount());
        }
        // This toast comes from the last pass, the "{}" reply.
        assertEquals("Errororg.json.JSONException: No value for ue", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutAnAnswerForTheUnitsThePickerStaysOff() {
        synchronized (System.getProperties()) {
            ((HttpServer) System.getProperties().remove("backend.StubServer.server")).stop(0);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Request.class);
        Request screen = Robolectric.buildActivity(Request.class, intent).setup().get();
        TestSupport.idleUntil(() -> "Server connection failed.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.requestButton.isEnabled());
        // The progress bar stays up because the reply that would hide it never came.
        assertEquals(View.VISIBLE, screen.progressBar.getVisibility());
    }
}
