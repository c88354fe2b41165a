package brivemex.geststudenthecm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.handlers.DateHolder;
import app.handlers.MatterItem;
import backend.StubServer;

/** Jobs 17 and 18: the curriculum by year (MyCurriculum, E17) and the units to retake from it (TweetAdaptMain, E19). */
@RunWith(RobolectricTestRunner.class)
public class CurriculumTest {

    @Before
    public void setUp() {
        TestSupport.startBackend();
        TestSupport.logInJdoe();
    }

    @Test
    public void curriculumShowsEachYearAndListsTheUnitsToRetake() {
        MyCurriculum curriculum = start("HECM18A001", "2");
        // Taken right after start, while the progress dialog is still the latest.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals(curriculum.getString(R.string.cursus), shadowOf(progress).getMessage().toString());
        // Rows exist only up to the given year, so year 2 has no third row.
        assertNull(curriculum.findViewById(R.id.bt1_year3));
        // Year 1: 30 of 30 credits, so the running total after it is 30.
        assertEquals("INF 1 : 30/30 crédits", text(curriculum, R.id.text1));
        assertEquals("Crédits validés : 30", text(curriculum, R.id.accumulate_1));
        // Year 2: 21 of 27 credits, so the running total is 30 + 21 = 51.
        assertEquals("INF 2 : 21/27 crédits", text(curriculum, R.id.text2));
        assertEquals("Crédits validés : 51", text(curriculum, R.id.accumulate_2));
        assertSummary(openDialog(curriculum, R.id.bt3_year1), "Annuel", "6/6", "100", "Admis");
        // 4 of 5 units gives 80.
        assertSummary(openDialog(curriculum, R.id.bt3_year2), "Annuel", "4/5", "80", "Enjambe");

        AlertDialog semester3 = openDialog(curriculum, R.id.bt1_year2);
        assertSummary(semester3, "Semestre 3", "2/3", "66", "Non validé");
        // The positive button opens TweetAdaptMain for semester 3 of year 2.
        press(semester3, AlertDialog.BUTTON_POSITIVE);
        Intent retake = next(curriculum, TweetAdaptMain.class, "2", "3");

        TweetAdaptMain units = Robolectric.buildActivity(TweetAdaptMain.class, retake).setup().get();
        // The adapter is set only when the reply is parsed.
        TestSupport.idleUntil(() -> units.ecueList.getAdapter() != null);
        assertEquals(1, units.ecueList.getAdapter().getCount());
        assertEquals("Réseaux", ((MatterItem) units.ecueList.getAdapter().getItem(0)).title);
        units.ecueList.performItemClick(null, 0, 0);
        Dialog ecus = ShadowDialog.getLatestDialog();
        assertEquals("Réseaux", text(ecus, R.id.title));
        ListView rows = ecus.findViewById(R.id.alertList2);
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("INF232-1", ((MatterItem) rows.getAdapter().getItem(0)).code);
        assertEquals("Réseaux 1", ((MatterItem) rows.getAdapter().getItem(0)).title);

        // ProgressRunnable2 counts to 100 in about 10 s, then its updater closes the dialog.
        TestSupport.idleUntil(() -> !progress.isShowing());
    }

    @Test
    public void aValidatedSemesterHasNothingToRetake() {
        MyCurriculum curriculum = start("HECM18A001", "2");
        AlertDialog semester4 = openDialog(curriculum, R.id.bt2_year2);
        assertSummary(semester4, "Semestre 4", "2/2", "100", "Validé");
        // A validated semester hides the retake button, and only OK remains.
        assertEquals(View.GONE, semester4.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
        assertEquals("OK", semester4.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());

        // button2 is the year's second semester, which is semester 4 in year 2.
        Intent retake = pickSemester(curriculum, R.id.bt4_year2, "Semestre 3", "Semestre 4", R.id.button2);
        assertEquals("4", retake.getStringExtra("idSemestre"));
        TweetAdaptMain units = Robolectric.buildActivity(TweetAdaptMain.class, retake).setup().get();
        TestSupport.idleUntil(() -> units.ecueList.getAdapter() != null);
        assertEquals(0, units.ecueList.getAdapter().getCount());
        AlertDialog bravo = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(units.getString(R.string.felicitation), shadowOf(bravo).getTitle().toString());
        // The negative button goes back to MyCurriculum without a semester and closes the dialog.
        press(bravo, AlertDialog.BUTTON_NEGATIVE);
        Intent back = next(units, MyCurriculum.class, "2", null);
        assertFalse(bravo.isShowing());
        assertNull(back.getStringExtra("idSemestre"));
    }

    @Test
    public void firstYearShowsOneRowAndAnExclusion() {
        MyCurriculum curriculum = start("HECM19A003", "1");
        // A year 1 student has only the first row.
        assertNull(curriculum.findViewById(R.id.bt1_year2));
        // 3 of 30 credits.
        assertEquals("INF 1 : 3/30 crédits", text(curriculum, R.id.text1));
        assertSummary(openDialog(curriculum, R.id.bt1_year1), "Semestre 1", "1/3", "33", "Non validé");
        // 1 of 6 is 16.7, shown truncated as 16.
        assertSummary(openDialog(curriculum, R.id.bt3_year1), "Annuel", "1/6", "16", "Exclu");

        // The first button is the year's first semester, here semester 1.
        Intent retake = pickSemester(curriculum, R.id.bt4_year1, "Semestre 1", "Semestre 2", R.id.button);
        assertEquals("HECM19A003", retake.getStringExtra("matricule"));
        assertEquals("1", retake.getStringExtra("idSemestre"));
    }

    @Test
    public void thirdYearWiresAllThreeRows() {
        // Adds two more 6-credit units, in semesters 5 and 6. jdoe's mark of 12 validates one and
        // 7 does not, so year 3 shows 6/12.
        addUnit("INF351", "Compilation", "5", 12);
        addUnit("INF361", "Stage", "6", 7);
        MyCurriculum curriculum = start("HECM18A001", "3");
        assertEquals("INF 3 : 6/12 crédits", text(curriculum, R.id.text3));
        // Running total: 51 + 6 = 57.
        assertEquals("Crédits validés : 57", text(curriculum, R.id.accumulate_3));
        assertSummary(openDialog(curriculum, R.id.bt2_year1), "Semestre 2", "3/3", "100", "Validé");
        assertSummary(openDialog(curriculum, R.id.bt3_year1), "Annuel", "6/6", "100", "Admis");
        assertSummary(openDialog(curriculum, R.id.bt2_year2), "Semestre 4", "2/2", "100", "Validé");
        // 1 of 2 units gives 50 and Redouble.
        assertSummary(openDialog(curriculum, R.id.bt3_year3), "Annuel", "1/2", "50", "Redouble");

        AlertDialog semester6 = openDialog(curriculum, R.id.bt2_year3);
        // The semester 6 unit is not validated, giving 0 of 1.
        assertSummary(semester6, "Semestre 6", "0/1", "0", "Non validé");
        press(semester6, AlertDialog.BUTTON_POSITIVE);
        // Takes the started intent, so the next pickSemester sees only its own.
        next(curriculum, TweetAdaptMain.class, "3", "6");
        // The first button of year 3 is semester 5, and the second button of year 2 is semester 4.
        assertEquals("5", pickSemester(curriculum, R.id.bt4_year3, "Semestre 5", "Semestre 6", R.id.button).getStringExtra("idSemestre"));
        assertEquals("4", pickSemester(curriculum, R.id.bt4_year2, "Semestre 3", "Semestre 4", R.id.button2).getStringExtra("idSemestre"));
    }

    @Test
    public void noReplySendsTheStudentBackToTheDashboard() {
        MyCurriculum curriculum;
        // While the backend's data is locked it answers nothing: the first request times out (5 s) and reads "".
        synchronized (StubServer.data()) {
            curriculum = Robolectric.buildActivity(MyCurriculum.class, intent("HECM18A001", "2")).setup().get();
            MyCurriculum screen = curriculum;
            // Waits inside the lock, so no request is answered before the screen gives up.
            TestSupport.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        }
        assertEquals("Server connection failed.", ShadowToast.getTextOfLatestToast());
        // The dashboard gets the student's name back.
        Intent home = next(curriculum, ConnectxionHome.class, "2", null);
        assertEquals("DOE John", home.getStringExtra("USERNAME"));
    }

    @Test
    public void repliesWithoutResultsLeaveEmptyDialogsAndFailuresGoHomeOnce() {
        // A first-year reply without its unit list: the parse error, and the semester's dialog opens empty.
        TestSupport.answer("/mobile/affiche-cursus1.php", "{}");
        MyCurriculum curriculum = start("HECM18A001", "2");
        assertTrue(ShadowToast.showedToast("Errororg.json.JSONException: No value for ue"));
        // The dialog still opens with its title, only without units.
        assertEquals("Semestre 1", text(openDialog(curriculum, R.id.bt1_year1), R.id.title_text));

        // No reply at all: the first failure goes back to the dashboard and closes the screen, once.
        TestSupport.answer("/mobile/affiche-cursus1.php", "");
        TestSupport.answer("/mobile/affiche-cursus2.php", "");
        ShadowToast.reset();
        MyCurriculum failed = Robolectric.buildActivity(MyCurriculum.class, intent("HECM18A001", "2")).setup().get();
        // Waits for all six toasts, so every failure is handled before the started screens are
        // counted.
        TestSupport.idleUntil(() -> ShadowToast.shownToastCount() == 6);
        next(failed, ConnectxionHome.class, "2", null);
        // Only the first failure starts the dashboard, and later ones start nothing.
        assertNull(shadowOf(failed).getNextStartedActivity());
        assertTrue(failed.isFinishing());
    }

    @Test
    public void unitsToRetakeWithoutCoursesOrWithoutAListAreShownAsSuch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TweetAdaptMain.class).putExtra("USERNAME", "DOE John")
                .putExtra("matricule", "HECM18A001").putExtra("niveau", "1").putExtra("annee", "2").putExtra("idSemestre", "4");
        // A unit listed with an empty course object gives one row with no courses.
        TestSupport.answer("/mobile/affiche-rattrapage.php", "{'ue':[\"{'unites':[{'code_unite':'INF241','intituleUnite':'Génie logiciel','credit':'6'}]}\"],'ecue':['{}']}");
        TweetAdaptMain units = Robolectric.buildActivity(TweetAdaptMain.class, intent).setup().get();
        TestSupport.idleUntil(() -> units.ecueList.getAdapter() != null);
        assertEquals(1, units.ecueList.getAdapter().getCount());
        units.ecueList.performItemClick(null, 0, 0);
        assertEquals(0, ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.alertList2)).getAdapter().getCount());

        // A reply without the list is answered as "nothing to retake".
        TestSupport.answer("/mobile/affiche-rattrapage.php", "{}");
        TweetAdaptMain none = Robolectric.buildActivity(TweetAdaptMain.class, intent).setup().get();
        TestSupport.idleUntil(() -> none.ecueList.getAdapter() != null);
        assertEquals(none.getString(R.string.felicitation), shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
    }

    @Test
    public void noNetworkLogsTheStudentOut() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        MyCurriculum curriculum = Robolectric.buildActivity(MyCurriculum.class, intent("HECM18A001", "2")).setup().get();
        assertEquals(GsConnexion.class.getName(), shadowOf(curriculum).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Check your connection.", ShadowToast.getTextOfLatestToast());
        assertFalse(curriculum.getSharedPreferences("AndroidHivePref", 0).getBoolean("IsLoggedIn", false));
        assertFalse(DateHolder.initialized);
    }

    /** MyCurriculum with the extras OpenCurriculumListener gives it, once the year rows are filled. */
    private static MyCurriculum start(String matricule, String annee) {
        MyCurriculum curriculum = Robolectric.buildActivity(MyCurriculum.class, intent(matricule, annee)).setup().get();
        // annee picks which row's text to wait for, that year's own row.
        int last = annee.equals("1") ? R.id.text1 : annee.equals("2") ? R.id.text2 : R.id.text3;
        TestSupport.idleUntil(() -> !text(curriculum, last).isEmpty());
        return curriculum;
    }

    private static Intent intent(String matricule, String annee) {
        return new Intent(RuntimeEnvironment.getApplication(), MyCurriculum.class).putExtra("idFiliere", "7")
                .putExtra("USERNAME", "DOE John").putExtra("matricule", matricule).putExtra("niveau", "1").putExtra("annee", annee);
    }


    private static void assertSummary(Dialog dialog, String title, String units, String percent, String decision) {
        assertEquals(title, text(dialog, R.id.title_text));
        assertEquals(units, text(dialog, R.id.ue_total_nombre));
        assertEquals(percent, text(dialog, R.id.value_percent));
        assertEquals(decision, text(dialog, R.id.decision));
    }

    /** Taps a year's "Rattrapage" button, checks the two semester labels, taps one; gives the screen started. */
    private static Intent pickSemester(MyCurriculum curriculum, int button, String first, String second, int pick) {
        curriculum.findViewById(button).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertEquals(first, text(picker, R.id.button));
        assertEquals(second, text(picker, R.id.button2));
        picker.findViewById(pick).performClick();
        // The year is read from the screen's own field.
        return next(curriculum, TweetAdaptMain.class, curriculum.annee, null);
    }

    /** The next screen started, checked for its class, the student and (when given) the year and semester. */
    private static Intent next(Activity from, Class<?> screen, String annee, String idSemestre) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("niveau"));
        assertEquals(annee, intent.getStringExtra("annee"));
        assertNotNull(intent.getStringExtra("matricule"));
        if (idSemestre != null) {
            assertEquals(idSemestre, intent.getStringExtra("idSemestre"));
        }
        return intent;
    }

    /** Adds a one-ECU unit of level 1 to hecm, with jdoe's mark in it. */
    private static void addUnit(String code, String title, String semestre, double mark) {
        // The base is fetched outside the lock and changed inside it, since the backend reads this
        // data on its own thread.
        Map<String, Object> hecm = StubServer.base("hecm");
        synchronized (StubServer.data()) {
            Map<String, Object> unit = new LinkedHashMap<>();
            unit.put("code", code);
            unit.put("intitule", title);
            unit.put("credit", 6.0);
            unit.put("niveau", "1");
            unit.put("semestre", semestre);
            // The unit has one ECU with the same name as the unit. The mark is stored under the
            // unit code, keyed by that ECU name.
            unit.put("ecu", Arrays.asList(title));
            ((List<Object>) hecm.get("ue")).add(unit);
            // jdoe is the first student of hecm.
            Map<String, Object> jdoe = (Map<String, Object>) ((List<Object>) hecm.get("etudiants")).get(0);
            Map<String, Object> mark1 = new LinkedHashMap<>();
            mark1.put(title, mark);
            ((Map<String, Object>) jdoe.get("notes")).put(code, mark1);
        }
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
