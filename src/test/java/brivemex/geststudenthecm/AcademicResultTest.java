package brivemex.geststudenthecm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static brivemex.geststudenthecm.TestSupport.openDialog;
import static brivemex.geststudenthecm.TestSupport.press;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.handlers.DateHolder;
import app.handlers.MatterItem;

/** Jobs 19 and 20: the current year's results (Academic_Result_Home, E18) and the units to retake (TweetAdaptAcademique, E19). */
@RunWith(RobolectricTestRunner.class)
public class AcademicResultTest {

    @Before
    public void setUp() {
        // Each test runs against the stub backend with jdoe logged in, as the result screens
        // expect.
        TestSupport.startBackend();
        TestSupport.logInJdoe();
    }

    @Test
    public void resultsShowTheYearAndListTheUnitsToRetake() {
        Academic_Result_Home home = start("HECM18A001", "1", "2");
        // Taken right after start, while the progress dialog is still the latest. Every openDialog
        // below makes its own dialog the latest.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.ra), shadowOf(progress).getMessage().toString());
        // Year 2 annual result: 4 of 5 units validated gives 80.
        assertSummary(openDialog(home, R.id.annuel_id), "Résultat annuel", "4/5", "80", home.getString(R.string.enjambe));

        AlertDialog semester3 = openDialog(home, R.id.semestre1_id);
        assertSummary(semester3, "Semestre 3", "2/3", "66", "Non validé");
        // The positive button of a semester that is not validated opens the units to retake.
        // semestre1_id is semester 3 in year 2.
        press(semester3, AlertDialog.BUTTON_POSITIVE);
        Intent retake = next(home, TweetAdaptAcademique.class, "3");

        TweetAdaptAcademique units = Robolectric.buildActivity(TweetAdaptAcademique.class, retake).setup().get();
        // The adapter is set only once the reply is parsed, so the wait is on the adapter and not
        // on a count.
        TestSupport.idleUntil(() -> units.secondListView.getAdapter() != null);
        assertEquals(1, units.secondListView.getAdapter().getCount());
        units.secondListView.performItemClick(null, 0, 0);
        Dialog ecus = ShadowDialog.getLatestDialog();
        assertEquals("Réseaux", ((TextView) ecus.findViewById(R.id.title)).getText().toString());
        ListView rows = ecus.findViewById(R.id.alertList2);
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("INF232-1", ((MatterItem) rows.getAdapter().getItem(0)).code);
        assertEquals("Réseaux 1", ((MatterItem) rows.getAdapter().getItem(0)).title);
        ecus.findViewById(R.id.alertOk).performClick();
        assertFalse(ecus.isShowing());

        // ProgressRunnable counts to 100 in about 4 s, then its updater closes the dialog.
        TestSupport.idleUntil(() -> !progress.isShowing());
    }

    @Test
    public void aValidatedSemesterHasNothingToRetake() {
        Academic_Result_Home home = start("HECM18A001", "1", "2");
        AlertDialog semester4 = openDialog(home, R.id.semestre2_id);
        assertSummary(semester4, "Semestre 4", "2/2", "100", "Validé");
        // A validated semester hides the retake button and leaves only OK.
        assertEquals(View.GONE, semester4.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
        assertEquals("OK", semester4.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());

        // brat1 and brat2 open the retake screen for semesters 3 and 4 without a dialog. Each next
        // call takes one started intent, so the clicks and checks must alternate.
        home.findViewById(R.id.brat1_id).performClick();
        next(home, TweetAdaptAcademique.class, "3");
        home.findViewById(R.id.brat2_id).performClick();
        Intent retake = next(home, TweetAdaptAcademique.class, "4");

        TweetAdaptAcademique units = Robolectric.buildActivity(TweetAdaptAcademique.class, retake).setup().get();
        TestSupport.idleUntil(() -> units.secondListView.getAdapter() != null);
        assertEquals(0, units.secondListView.getAdapter().getCount());
        // With no unit to retake, a congratulation dialog shows. Its negative button goes back to
        // Academic_Result_Home and closes the dialog.
        AlertDialog bravo = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(units.getString(R.string.felicitation), shadowOf(bravo).getTitle().toString());
        press(bravo, AlertDialog.BUTTON_NEGATIVE);
        next(units, Academic_Result_Home.class, null);
        assertFalse(bravo.isShowing());
    }

    @Test
    public void semestersAndDecisionFollowLevelAndYear() {
        Academic_Result_Home first = start("HECM19A003", "1", "1");
        assertEquals("Semestre 1", label(first, R.id.semestre1_id));
        assertEquals("Semestre 2", label(first, R.id.brat2_id));
        // Percentages are truncated: 1 of 3 is 33.3, shown as 33.
        assertSummary(openDialog(first, R.id.semestre1_id), "Semestre 1", "1/3", "33", "Non validé");
        // 1 of 6 is 16.7, shown as 16, with the exclu decision.
        assertSummary(openDialog(first, R.id.annuel_id), "Résultat annuel", "1/6", "16", first.getString(R.string.exclu));

        // db.txt names the base the screen reads, so it is written before the fseg student's
        // screen starts.
        TestSupport.writeAppFile("db.txt", "fseg");
        Academic_Result_Home master = start("FSEG20M001", "2", "1");
        assertEquals("Semestre 2", label(master, R.id.semestre2_id));
        // 2 of 4 units gives 50, with the redouble decision.
        assertSummary(openDialog(master, R.id.annuel_id), "Résultat annuel", "2/4", "50", master.getString(R.string.redouble));
    }

    @Test
    public void repliesWithoutResultsOrCoursesLeaveTheScreensUsable() {
        // No result list: the parse error, and the semester's dialog opens empty.
        TestSupport.answer("/StudentAndroid/affiche-resultats.php", "{}");
        Academic_Result_Home home = Robolectric.buildActivity(Academic_Result_Home.class, intent("HECM18A001", "1", "2")).setup().get();
        // Waits for the third toast so every reply is handled before the latest toast is read.
        TestSupport.idleUntil(() -> ShadowToast.shownToastCount() == 3);
        assertEquals("Errororg.json.JSONException: No value for ue", ShadowToast.getTextOfLatestToast());
        assertTrue(openDialog(home, R.id.semestre1_id).isShowing());

        // A unit to retake without courses is listed and opens with none.
        TestSupport.answer("/mobile/affiche-rattrapage.php", "{'ue':[\"{'unites':[{'code_unite':'INF241','intituleUnite':'Génie logiciel','credit':'6'}]}\"],'ecue':['{}']}");
        Intent retake = new Intent(RuntimeEnvironment.getApplication(), TweetAdaptAcademique.class).putExtra("USERNAME", "DOE John")
                .putExtra("matricule", "HECM18A001").putExtra("niveau", "1").putExtra("annee", "2").putExtra("idSemestre", "3");
        TweetAdaptAcademique units = Robolectric.buildActivity(TweetAdaptAcademique.class, retake).setup().get();
        TestSupport.idleUntil(() -> units.secondListView.getAdapter() != null);
        assertEquals(1, units.secondListView.getAdapter().getCount());
        units.secondListView.performItemClick(null, 0, 0);
        assertEquals(0, ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.alertList2)).getAdapter().getCount());
    }

    @Test
    public void noNetworkLogsTheStudentOut() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        // There is no idling here: the redirect to GsConnexion and the logout happen during setup.
        Academic_Result_Home home = Robolectric.buildActivity(Academic_Result_Home.class, intent("HECM18A001", "1", "2")).setup().get();
        assertEquals(GsConnexion.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Check your connection.", ShadowToast.getTextOfLatestToast());
        assertFalse(home.getSharedPreferences("AndroidHivePref", 0).getBoolean("IsLoggedIn", false));
        assertFalse(DateHolder.initialized);
    }

    /** Academic_Result_Home with the extras AcademicResultClickListener gives it, once the three replies are in. */
    private static Academic_Result_Home start(String matricule, String niveau, String annee) {
        Academic_Result_Home home = Robolectric.buildActivity(Academic_Result_Home.class, intent(matricule, niveau, annee)).setup().get();
        // All three results must be in, not just one, because each dialog shows one of them.
        TestSupport.idleUntil(() -> home.semester1Result != null && home.semester2Result != null && home.annualResult != null);
        return home;
    }

    private static Intent intent(String matricule, String niveau, String annee) {
        // idFiliere is sent here only. The screens started next are checked without it.
        return new Intent(RuntimeEnvironment.getApplication(), Academic_Result_Home.class).putExtra("idFiliere", "7")
                .putExtra("USERNAME", "DOE John").putExtra("matricule", matricule).putExtra("niveau", niveau).putExtra("annee", annee);
    }


    /** The summary views of a result dialog. */
    private static void assertSummary(Dialog dialog, String title, String units, String percent, String decision) {
        assertEquals(title, ((TextView) dialog.findViewById(R.id.title_text)).getText().toString());
        assertEquals(units, ((TextView) dialog.findViewById(R.id.ue_total_nombre)).getText().toString());
        assertEquals(percent, ((TextView) dialog.findViewById(R.id.value_percent)).getText().toString());
        assertEquals(decision, ((TextView) dialog.findViewById(R.id.decision)).getText().toString());
    }

    private static String label(Activity screen, int button) {
        return ((Button) screen.findViewById(button)).getText().toString();
    }

    /** The next screen started, checked for its class, jdoe's identity and (when given) the semester. */
    private static Intent next(Activity from, Class<?> screen, String idSemestre) {
        // getNextStartedActivity removes the intent it returns, so each call checks a different
        // start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The identity is fixed to jdoe, level 1, year 2, so next fits only screens started for
        // him.
        assertEquals("HECM18A001", intent.getStringExtra("matricule"));
        assertEquals("1", intent.getStringExtra("niveau"));
        assertEquals("2", intent.getStringExtra("annee"));
        if (idSemestre != null) {
            assertEquals(idSemestre, intent.getStringExtra("idSemestre"));
        }
        return intent;
    }
}
