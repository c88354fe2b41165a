package brivemex.geststudenthecm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static brivemex.geststudenthecm.TestSupport.listIn;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import app.handlers.DateHolder;
import backend.StubServer;
import cn.pedant.SweetAlert.SweetAlertDialog;

/** My grades (MyNote), the specification table and the report card preview, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GradesTest {

    @Before
    public void setUp() {
        TestSupport.startBackend();
        TestSupport.logInJdoe();
    }

    /** The screen as OpenNoteListenerP and its siblings start it, for jdoe and the given semester. */
    private static <T extends Activity> T open(Class<T> screen, String idSemestre) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("USERNAME", "jdoe")
                .putExtra("matricule", "HECM18A001").putExtra("niveau", "1").putExtra("annee", "2").putExtra("idSemestre", idSemestre);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Row i of a list, as the list's adapter draws it. */
    private static View row(ListView list, int i) {
        // A null convertView inflates a fresh row on every call.
        return list.getAdapter().getView(i, null, list);
    }

    private static TextView text(View row, int id) {
        return (TextView) row.findViewById(id);
    }

    private static String texts(View row, int... ids) {
        StringBuilder b = new StringBuilder();
        // The values are joined with "|": "Code|Intitule|Cr".
        for (int id : ids) b.append(b.length() == 0 ? "" : "|").append(text(row, id).getText());
        return b.toString();
    }

    /** The list inside the dialog that tapping row i of the screen's list opens. */
    private static ListView tap(ListView list, int i) {
        // The drawn row, position i and id i are passed as the list itself would pass them.
        list.performItemClick(row(list, i), i, i);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SweetAlertDialog && dialog.isShowing());
        // The dialog's list is found in its view tree.
        return listIn(dialog.getWindow().getDecorView());
    }

    private static boolean loaded(ListView list) {
        // A list counts as loaded once an adapter is set; it stays null when no reply is handled.
        return list.getAdapter() != null;
    }

    @Test
    public void myNoteListsTheUnitsAndATapShowsTheMarksOfTwelveOrLessInRed() {
        MyNote screen = open(MyNote.class, "4");
        ListView units = screen.findViewById(R.id.listView), header = screen.findViewById(R.id.listView2);
        // Waiting on the header only; the units list is then expected to be filled from the same
        // reply.
        TestSupport.idleUntil(() -> loaded(header));

        assertEquals("Code|Intitule|Cr", texts(row(header, 0), R.id.code, R.id.inti, R.id.crd));
        assertEquals(2, units.getAdapter().getCount());
        assertEquals("INF241|Génie logiciel|6", texts(row(units, 0), R.id.code, R.id.inti, R.id.crd));
        assertEquals("INF242|Systèmes|6", texts(row(units, 1), R.id.code, R.id.inti, R.id.crd));

        ListView marks = tap(units, 0);
        assertEquals("Génie logiciel", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText());
        // Three rows: the header plus two marks.
        assertEquals(3, marks.getAdapter().getCount());
        assertEquals("Note|Code|Intitule", texts(row(marks, 0), R.id.note, R.id.code, R.id.intitule));
        View uml = row(marks, 1), project = row(marks, 2);
        assertEquals("15|INF241-1|UML", texts(uml, R.id.note, R.id.code, R.id.intitule));
        assertEquals(Color.BLACK, text(uml, R.id.note).getCurrentTextColor());
        assertEquals("6|INF241-2|Projet tutoré", texts(project, R.id.note, R.id.code, R.id.intitule));
        // Marks of twelve or less are red: 15 is black, 6 is red.
        assertEquals(Color.RED, text(project, R.id.note).getCurrentTextColor());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aMarkOfTwelveIsRedAndAMissingMarkShowsAsZero() {
        // Locked because the server thread reads this data concurrently.
        synchronized (StubServer.data()) {
            // get(0) relies on this student being first in etudiants.
            Map<String, Object> jdoe = ((List<Map<String, Object>>) StubServer.base("hecm").get("etudiants")).get(0);
            Map<String, Object> marks = ((Map<String, Map<String, Object>>) jdoe.get("notes")).get("INF241");
            marks.put("UML", 12.0);
            // A null mark must be shown as "0".
            marks.put("Projet tutoré", null);
        }
        MyNote screen = open(MyNote.class, "4");
        ListView units = screen.findViewById(R.id.listView);
        TestSupport.idleUntil(() -> loaded(units));

        ListView marks = tap(units, 0);
        // 12.0 is shown as "12", without a decimal part.
        assertEquals("12", text(row(marks, 1), R.id.note).getText().toString());
        assertEquals(Color.RED, text(row(marks, 1), R.id.note).getCurrentTextColor());
        assertEquals("0", text(row(marks, 2), R.id.note).getText().toString());
        assertEquals(Color.RED, text(row(marks, 2), R.id.note).getCurrentTextColor());
    }

    @Test
    public void specificationTableNumbersTheUnitsAndATapListsTheirCourses() {
        SpecificationTable screen = open(SpecificationTable.class, "3");
        TestSupport.idleUntil(() -> loaded(screen.secondListView));

        // The No column numbers the units from 1.
        assertEquals("No|Code|Intitulé|Cr", texts(row(screen.secondListView, 0), R.id.no, R.id.code, R.id.intitule, R.id.cr));
        assertEquals(3, screen.listView.getAdapter().getCount());
        assertEquals("1|INF231|Bases de données|6", texts(row(screen.listView, 0), R.id.no, R.id.code, R.id.intitule, R.id.cr));
        assertEquals("3|COM231|Communication|3", texts(row(screen.listView, 2), R.id.no, R.id.code, R.id.intitule, R.id.cr));

        ListView courses = tap(screen.listView, 0);
        assertEquals("Bases de données", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText());
        assertEquals(3, courses.getAdapter().getCount());
        assertEquals("No|Code|Intitule", texts(row(courses, 0), R.id.no, R.id.code, R.id.intitule));
        assertEquals("1|INF231-1|SQL", texts(row(courses, 1), R.id.no, R.id.code, R.id.intitule));
        assertEquals("2|INF231-2|Modélisation", texts(row(courses, 2), R.id.no, R.id.code, R.id.intitule));
        // The header's view, drawn again for a course (as scrolling recycles it), looks like a new course row.
        View fresh = row(courses, 1), reused = courses.getAdapter().getView(1, row(courses, 0), courses);
        assertEquals(fresh.getLayoutParams().height, reused.getLayoutParams().height);
        for (int id : new int[]{R.id.no, R.id.code, R.id.intitule}) {
            // Text sizes must match exactly (delta 0).
            assertEquals(text(fresh, id).getTextSize(), text(reused, id).getTextSize(), 0f);
            assertEquals(text(fresh, id).getGravity(), text(reused, id).getGravity());
        }
    }

    @Test
    public void reportCardListsCreditCodeMarkAndTitleWithMarksOfTwelveOrLessInRed() {
        Preview_My_Repors_Card screen = open(Preview_My_Repors_Card.class, "3");
        TestSupport.idleUntil(() -> loaded(screen.listView2));

        int[] columns = {R.id.avatar, R.id.pseudo, R.id.text, R.id.text2};
        assertEquals("Cr|Code|Note|Intitule", texts(row(screen.listView2, 0), columns));
        assertEquals(3, screen.listView.getAdapter().getCount());
        View databases = row(screen.listView, 0), communication = row(screen.listView, 2);
        assertEquals("6|INF231|10.5|Bases de données", texts(databases, columns));
        // 10.5 is red; the title column stays black.
        assertEquals(Color.RED, text(databases, R.id.text).getCurrentTextColor());
        assertEquals(Color.BLACK, text(databases, R.id.text2).getCurrentTextColor());
        assertEquals(Color.RED, text(row(screen.listView, 1), R.id.text).getCurrentTextColor());
        assertEquals("3|COM231|14|Communication", texts(communication, columns));
        assertEquals(Color.BLACK, text(communication, R.id.text).getCurrentTextColor());
        // The unit title has the wide column.
        assertEquals(3f, ((LinearLayout.LayoutParams) text(communication, R.id.text2).getLayoutParams()).weight, 0f);
    }

    /**
     * Indexes match PAGES: MyNote with affiche-notes, SpecificationTable with get-ue,
     * Preview_My_Repors_Card with affiche-releve.
     */
    private static final Class[] SCREENS = {MyNote.class, SpecificationTable.class, Preview_My_Repors_Card.class};

    @Test
    public void aSemesterWithNoUnitsShowsTheParseErrorAndOnlyTheHeader() {
        for (Class<? extends Activity> screen : SCREENS) {
            // Semester "9" has no units, so each screen must toast a JSONException and show only
            // its header.
            Activity activity = open(screen, "9");
            ListView units = activity.findViewById(R.id.listView), header = activity.findViewById(R.id.listView2);
            TestSupport.idleUntil(() -> loaded(header));
            assertEquals(screen.getSimpleName(), 0, units.getAdapter().getCount());
            // The toast is "Error" followed directly by the exception text, with no space.
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Errororg.json.JSONException"));
        }
    }

    private static final String[] PAGES = {"/mobile/affiche-notes.php", "/mobile/get-ue.php", "/mobile/affiche-releve.php"};

    @Test
    public void aReplyWithoutItsListsShowsTheParseErrorAndOneThatStopsTheReadError() {
        for (int i = 0; i < SCREENS.length; i++) {
            // "{}" has no "ue" key, which gives "No value for ue".
            TestSupport.answer(PAGES[i], "{}");
            ListView header = open(SCREENS[i], "3").findViewById(R.id.listView2);
            TestSupport.idleUntil(() -> loaded(header));
            assertEquals(SCREENS[i].getSimpleName(), "Errororg.json.JSONException: No value for ue", ShadowToast.getTextOfLatestToast());
        }
        // Only MyNote and the report card are checked for the read timeout.
        for (int i : new int[]{0, 2}) {
            // With a null answer, the read times out.
            TestSupport.answer(PAGES[i], null);
            // Reset so that the count of two covers this screen only.
            ShadowToast.reset();
            open(SCREENS[i], "3");
            TestSupport.idleUntil(() -> ShadowToast.shownToastCount() == 2);
            assertTrue(ShadowToast.showedToast("Error...java.net.SocketTimeoutException: Read timed out"));
        }
    }

    @Test
    public void aUnitWithoutCoursesIsListedAndOpensWithOnlyTheHeader() {
        for (int i = 0; i < 2; i++) {
            // Units and courses arrive as JSON strings inside the lists; '{}' gives the unit no
            // courses.
            TestSupport.answer(PAGES[i], "{'ue':[\"{'unites':[{'code_unite':'INF241','intituleUnite':'Génie logiciel','credit':'6'}]}\"],'ecue':['{}']}");
            ListView units = open(SCREENS[i], "4").findViewById(R.id.listView);
            TestSupport.idleUntil(() -> loaded(units));
            assertEquals(1, units.getAdapter().getCount());
            // One row: the header only.
            assertEquals(1, tap(units, 0).getAdapter().getCount());
        }
    }

    @Test
    public void anEmptyReplyShowsServerConnectionFailedAndNoRows() {
        // The server stays down for the rest of this test; the next setUp starts it again.
        serverDown();
        for (Class<? extends Activity> screen : SCREENS) {
            // A toast from the previous screen is still the latest, so the test waits for the
            // count to grow.
            int toasts = ShadowToast.shownToastCount();
            Activity activity = open(screen, "3");
            TestSupport.idleUntil(() -> ShadowToast.shownToastCount() > toasts);
            assertEquals(screen.getSimpleName(), "Server connection failed.", ShadowToast.getTextOfLatestToast());
            assertFalse(loaded(activity.findViewById(R.id.listView)));
        }
    }

    @Test
    public void withoutNetworkEachScreenEndsTheSessionAndOpensTheLogin() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (Class<? extends Activity> screen : SCREENS) {
            TestSupport.logInJdoe();
            // With no active network, the screen's check in onCreate sees no connection.
            shadowOf(cm).setActiveNetworkInfo(null);
            Activity activity = open(screen, "3");

            // The redirect to the login screen is started during setup.
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertNotNull(screen.getSimpleName(), next);
            assertEquals(GsConnexion.class.getName(), next.getComponent().getClassName());
            assertEquals("Check your connection.", ShadowToast.getTextOfLatestToast());
            assertFalse(DateHolder.initialized);
            assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("AndroidHivePref", Context.MODE_PRIVATE)
                    .getBoolean("IsLoggedIn", false));
        }
    }

    /** Stops the stand-in backend, so that every call fails to connect; the next startBackend() starts it again. */
    private static void serverDown() {
        synchronized (System.getProperties()) {
            ((HttpServer) System.getProperties().remove("backend.StubServer.server")).stop(0);
        }
    }
}
