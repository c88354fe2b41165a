package brivemex.geststudenthecm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.handlers.DateHolder;
import backend.StubServer;

/** Job 11: the student dashboard (ConnectxionHome) and the push token it registers (E11). */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * Every test starts logged in, so a test can check that the session flag is cleared and
     * DateHolder is reset on logout.
     */
    @Before
    public void setUp() {
        TestSupport.startBackend();
        TestSupport.logInJdoe();
    }

    @Test
    public void dashboardOpensEveryScreenOfTheStudent() {
        // Semester labels follow the year: annee "2" gives Semestre 3 and 4, "3" gives 5 and 6,
        // "1" gives 1 and 2 (2·annee−1 and 2·annee).
        ConnectxionHome home = start("HECM18A001", "1", "2");
        assertEquals("DOE John", ((TextView) home.findViewById(R.id.login_user)).getText().toString());

        // Index 1 picks the second item, so idSemestre is the higher semester, "4".
        Intent web = pick(home, R.id.bt_specification_Table, 1, "Semestre 3", "Semestre 4");
        assertEquals(ShowWebView.class.getName(), web.getComponent().getClassName());
        assertEquals("4", web.getStringExtra("idSemestre"));
        // The timetable address carries idFiliere "7" and the picked semester "4".
        assertEquals("https://timetable.example/mobile/emploi/7/s4.php", web.getStringExtra("url"));
        assertStudent(web);

        Intent note = pick(home, R.id.bt_myNote, 0, "Semestre 3", "Semestre 4");
        assertEquals(MyNote.class.getName(), note.getComponent().getClassName());
        assertEquals("3", note.getStringExtra("idSemestre"));
        assertStudent(note);

        Intent card = pick(home, R.id.bt_preview_my_rc, 1, "Semestre 3", "Semestre 4");
        assertEquals(Preview_My_Repors_Card.class.getName(), card.getComponent().getClassName());
        assertEquals("4", card.getStringExtra("idSemestre"));

        Intent table = pick(home, R.id.schedule, 0, "Semestre 3", "Semestre 4");
        assertEquals(SpecificationTable.class.getName(), table.getComponent().getClassName());
        assertEquals("3", table.getStringExtra("idSemestre"));

        // These buttons start their screen directly, with no semester menu.
        Intent curriculum = click(home, R.id.bt_academic_Curicculum);
        assertEquals(MyCurriculum.class.getName(), curriculum.getComponent().getClassName());
        assertEquals("7", curriculum.getStringExtra("idFiliere"));
        assertStudent(curriculum);
        Intent results = click(home, R.id.bt_academic_Result);
        assertEquals(Academic_Result_Home.class.getName(), results.getComponent().getClassName());
        assertStudent(results);
        Intent request = click(home, R.id.request);
        assertEquals(Request.class.getName(), request.getComponent().getClassName());
        assertEquals("HECM18A001", request.getStringExtra("matricule"));
        assertEquals("2", request.getStringExtra("annee"));
    }

    @Test
    public void menusAreLabelledForEachLevelAndYear() {
        // Only the two labels are checked here; the screen started by the pick is left unread.
        pick(start("HECM18A001", "1", "3"), R.id.bt_myNote, 0, "Semestre 5", "Semestre 6");
        pick(start("HECM18A001", "2", "1"), R.id.bt_myNote, 0, "Semestre 1", "Semestre 2");
    }

    @Test
    public void emptyLevelLogsOut() {
        // The level ("niveau") is empty, which must end the session during setup.
        ConnectxionHome home = start("HECM18A001", "", "2");
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(GsConnexion.class.getName(), next.getComponent().getClassName());
        assertFalse(home.getSharedPreferences("AndroidHivePref", 0).getBoolean("IsLoggedIn", false));
        assertFalse(DateHolder.initialized);
        assertEquals(home.getString(R.string.identite), ShadowToast.getTextOfLatestToast());
        assertTrue(home.isFinishing());
    }

    @Test
    public void pushTokenIsPostedAndTheFileEmptied() {
        // Only the last line of the file is posted, and a successful post truncates the file to
        // zero bytes.
        File tokens = writeTokens("old-token\nnew-token\n");
        start("HECM18A001", "1", "2");
        // The post answers in the background, so the test waits for its toast.
        TestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Mise à jour  succès.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, tokens.length());
        assertEquals("new-token", jdoe().get("token"));
    }

    @Test
    public void tokenIsSentOnlyFromAFileWithLinesAndARefusalIsShown() {
        // An empty file: this start must post nothing and show no toast.
        writeTokens("");
        start("HECM18A001", "1", "2");
        File tokens = writeTokens("some-token\n");
        // The server refuses this matricule, which gives the "echec" toast.
        start("HECM99Z999", "1", "2");
        TestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Mise à jour echec.", ShadowToast.getTextOfLatestToast());
        // A refused token stays in the file, to be sent again.
        assertEquals("some-token\n".length(), tokens.length());
        // Tasks run in order, so a post from the empty file would have answered first.
        assertEquals(1, ShadowToast.shownToastCount());
        // Neither start posted a token for this student.
        assertNull(jdoe().get("token"));
    }

    /** ConnectxionHome with the extras login hands it (GsConnexion.LoginTask). */
    private static ConnectxionHome start(String matricule, String niveau, String annee) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConnectxionHome.class)
                .putExtra("USERNAME", "DOE John").putExtra("matricule", matricule).putExtra("niveau", niveau)
                .putExtra("annee", annee).putExtra("idFiliere", "7").putExtra("idEtablissement", "3");
        // setup() runs onCreate through onResume, so the logout redirect or the token task has
        // already begun when this returns.
        return Robolectric.buildActivity(ConnectxionHome.class, intent).setup().get();
    }

    /** Taps a dashboard button, checks the boom menu's two labels, taps item index; gives the screen started. */
    private static Intent pick(ConnectxionHome home, int button, int index, String first, String second) {
        home.findViewById(button).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        List<Button> items = new ArrayList<>();
        // The menu items are found by walking the dialog's view tree rather than by id.
        collectButtons(menu.getWindow().getDecorView(), items);
        assertEquals(2, items.size());
        // Label format is "<semester>\nAnnée <year>", with the year taken from home.year.
        assertEquals(first + "\nAnnée " + home.year, items.get(0).getText().toString());
        assertEquals(second + "\nAnnée " + home.year, items.get(1).getText().toString());
        items.get(index).performClick();
        assertFalse(menu.isShowing());
        // getNextStartedActivity consumes the intent, so each pick or click sees only the screen
        // it started.
        return shadowOf(home).getNextStartedActivity();
    }

    private static Intent click(ConnectxionHome home, int button) {
        home.findViewById(button).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * Depth-first, so buttons are collected in layout order and items.get(0) is the first menu
     * item.
     */
    private static void collectButtons(View view, List<Button> out) {
        if (view instanceof Button) {
            out.add((Button) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectButtons(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void assertStudent(Intent intent) {
        assertEquals("DOE John", intent.getStringExtra("USERNAME"));
        assertEquals("HECM18A001", intent.getStringExtra("matricule"));
        assertEquals("1", intent.getStringExtra("niveau"));
        assertEquals("2", intent.getStringExtra("annee"));
    }

    private static File writeTokens(String text) {
        // The dashboard reads its token from RalvaRel/MyTokenFile.txt under external storage.
        File dir = new File(Environment.getExternalStorageDirectory(), "RalvaRel");
        dir.mkdirs();
        File file = new File(dir, "MyTokenFile.txt");
        // FileWriter truncates, so each call replaces the whole file; "" leaves it empty.
        try (FileWriter out = new FileWriter(file)) {
            out.write(text);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> jdoe() {
        // Reads the live server data, so values the app has posted are visible here.
        for (Object s : (List<?>) StubServer.base("hecm").get("etudiants")) {
            if ("HECM18A001".equals(((Map<?, ?>) s).get("matricule"))) {
                return (Map<String, Object>) s;
            }
        }
        throw new AssertionError("jdoe missing from the data");
    }
}
