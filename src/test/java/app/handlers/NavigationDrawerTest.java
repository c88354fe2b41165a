package app.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.Drawer;
import com.ralvarel.support.Support_MainActivity;
import com.ralvarel.support.Support_MainActivity_Avant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import brivemex.geststudenthecm.Academic_Result_Home;
import brivemex.geststudenthecm.Confirm_deconnexion;
import brivemex.geststudenthecm.ConnectxionHome;
import brivemex.geststudenthecm.GsConnexion;
import brivemex.geststudenthecm.HomePage;
import brivemex.geststudenthecm.Lmd;
import brivemex.geststudenthecm.MyCurriculum;
import brivemex.geststudenthecm.MyNote;
import brivemex.geststudenthecm.Preview_My_Repors_Card;
import brivemex.geststudenthecm.Request;
import brivemex.geststudenthecm.ShowWebView2;
import brivemex.geststudenthecm.SpecificationTable;
import brivemex.geststudenthecm.TestSupport;

/** Job 12: the drawers, MainNavigationDrawer on LevelActivity screens and HomeDrawer on the others. */
@RunWith(RobolectricTestRunner.class)
public class NavigationDrawerTest {

    /**
     * Every test starts with the backend running and jdoe logged in, and the headers expect that
     * profile.
     */
    @Before
    public void setUp() {
        TestSupport.startBackend();
        TestSupport.logInJdoe();
    }

    @Test
    public void mainDrawerShowsTheStudentAndRoutesEveryItem() {
        ConnectxionHome home = home();
        List<String> header = texts(home.loader.headerView);
        assertTrue(header.toString(), header.contains("DOE John") && header.contains("john.doe@campus.example"));

        Class<?>[] targets = {ConnectxionHome.class, Academic_Result_Home.class, MyCurriculum.class, Request.class,
                Support_MainActivity.class, HomePage.class, Confirm_deconnexion.class};
        // These ids are paired with targets by index, so both arrays change together.
        long[] ids = {0, 4, 5, 6, 8, 20, 9};
        for (int i = 0; i < ids.length; i++) {
            Intent next = select(home, home.loader.drawer, ids[i]);
            assertEquals(targets[i].getName(), next.getComponent().getClassName());
            // Every main drawer item passes on the branch code and jdoe's extras.
            assertEquals("INF", next.getStringExtra("sigleFilieres"));
            TestSupport.assertJdoeExtras(next);
        }

        Class<?>[] semesterTargets = {SpecificationTable.class, MyNote.class, Preview_My_Repors_Card.class};
        // Parents 1 to 3 are expandable. Their sub-items have the id parent * 10 + k, so parent 2
        // with k 1 gives 21.
        for (int parent = 1; parent <= 3; parent++) {
            // The parent is tapped first so its sub-items are in the drawer to select.
            tap(home.loader.drawer, parent);
            for (int k = 1; k <= 2; k++) {
                Intent next = select(home, home.loader.drawer, parent * 10 + k);
                assertEquals(semesterTargets[parent - 1].getName(), next.getComponent().getClassName());
                // With niveau 1 and annee 2 in the intent, sub-item 1 sends semester "3" and
                // sub-item 2 sends "4".
                assertEquals(String.valueOf(2 + k), next.getStringExtra("idSemestre"));
                assertEquals("HECM18A001", next.getStringExtra("matricule"));
            }
        }
    }

    @Test
    public void masterSemestersFollowTheStoredYear() {
        // These files, not the intent's niveau 1 and annee 2, decide the semesters: item 11 gives
        // "1" and item 32 gives "2".
        TestSupport.writeAppFile("niveau.txt", "2");
        TestSupport.writeAppFile("annee.txt", "1");
        ConnectxionHome home = home();
        tap(home.loader.drawer, 1);
        tap(home.loader.drawer, 3);
        assertEquals("1", select(home, home.loader.drawer, 11).getStringExtra("idSemestre"));
        assertEquals("2", select(home, home.loader.drawer, 32).getStringExtra("idSemestre"));
    }

    @Test
    public void emptyStoredLevelLogsOutInsteadOfBuildingTheDrawer() {
        // An empty level means no drawer is built, the login screen opens, the login flag is
        // removed and the screen finishes.
        TestSupport.writeAppFile("niveau.txt", "");
        ConnectxionHome home = home();
        assertNull(home.loader);
        assertEquals(GsConnexion.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // 0 is Context.MODE_PRIVATE.
        assertFalse(home.getSharedPreferences("AndroidHivePref", 0).contains("IsLoggedIn"));
        assertTrue(home.isFinishing());
    }

    @Test
    public void homeDrawerRoutesHomeDocumentationLoginAndHelp() {
        Lmd lmd = Robolectric.buildActivity(Lmd.class).setup().get();
        List<String> header = texts(lmd.loader.drawerResult);
        assertTrue(header.toString(), header.contains("DOE John") && header.contains("john.doe@campus.example"));
        Class<?>[] targets = {HomePage.class, Lmd.class, GsConnexion.class, Support_MainActivity_Avant.class};
        long[] ids = {0, 1, 5, 8};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(targets[i].getName(), select(lmd, lmd.loader.drawer, ids[i]).getComponent().getClassName());
        }
    }

    @Test
    public void homeDrawerHeaderFallsBackWithoutProfileFiles() {
        // With both profile files gone, the header shows the fallback name and address.
        TestSupport.appFile("user.txt").delete();
        TestSupport.appFile("email.txt").delete();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowWebView2.class).putExtra("url", "https://social.example/");
        ShowWebView2 screen = Robolectric.buildActivity(ShowWebView2.class, intent).setup().get();
        List<String> header = texts(screen.helper.drawerResult);
        assertTrue(header.toString(), header.contains("Anonyme") && header.contains("contact@campus.example"));
    }

    private static ConnectxionHome home() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConnectxionHome.class)
                .putExtra("USERNAME", "DOE John").putExtra("matricule", "HECM18A001").putExtra("niveau", "1")
                .putExtra("annee", "2").putExtra("idFiliere", "7").putExtra("idEtablissement", "3");
        return Robolectric.buildActivity(ConnectxionHome.class, intent).setup().get();
    }

    /** Selects the drawer item as a tap would (firing the click listener); gives the screen started. */
    private static Intent select(Activity activity, Drawer drawer, long identifier) {
        // The drawer is opened first, as a user would. Passing true to setSelection fires the
        // click listener.
        drawer.openDrawer();
        drawer.setSelection(identifier, true);
        // Taking the next started intent removes it, so each call sees only the screen this
        // selection opened.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertTrue("item " + identifier + " started nothing", next != null);
        return next;
    }

    /** Taps the drawer row of the item (an expandable one opens its semester sub-items). */
    private static void tap(Drawer drawer, long identifier) {
        RecyclerView list = drawer.getRecyclerView();
        // A fixed 600 by 3000 px measure and layout gives the rows view holders.
        // findViewHolderForAdapterPosition gives null for rows that are not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 3000);
        list.findViewHolderForAdapterPosition(drawer.getPosition(identifier)).itemView.performClick();
    }

    private static List<String> texts(AccountHeader header) {
        List<String> out = new ArrayList<>();
        collectTexts(header.getView(), out);
        return out;
    }

    /**
     * This walks the views depth first, in child order, and keeps only TextView text.
     */
    private static void collectTexts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
