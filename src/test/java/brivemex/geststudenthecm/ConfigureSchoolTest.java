package brivemex.geststudenthecm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ImageButton;
import android.widget.ListView;

import com.getkeepsafe.taptargetview.TapTargetView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.handlers.SwitcherPagerAdapter;
import app.handlers.UniversityPickFragment;
import backend.StubServer;
import socialbutton.CircleCheckBox;
import cn.pedant.SweetAlert.SweetAlertDialog;

/** Job 4: configure the app for a school (SignIn page 0: university, establishment, "Suivant"). */
@RunWith(RobolectricTestRunner.class)
public class ConfigureSchoolTest {

    @Before
    public void setUp() {
        TestSupport.startBackend();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void choosingUniversityThenEstablishmentWritesDbAndShowsPageOne() {
        SignIn signIn = Robolectric.buildActivity(SignIn.class).setup().get();
        UniversityPickFragment page = pickPage(signIn);
        assertTrue(showsWord(page.universityButton) && showsWord(page.establishmentButton));
        // The lists fill from the backend asynchronously, so the test waits on the list and not on
        // a fixed delay.
        TestSupport.idleUntil(() -> !page.universities.isEmpty());
        assertEquals(Arrays.asList("UY1", "UDS"), page.universities);
        // "Suivant" stays disabled until an establishment is chosen.
        assertFalse(signIn.nextButton.isEnabled());

        page.universityLayout.performClick();
        pickRow(ShadowDialog.getLatestDialog(), "UY1");
        TestSupport.idleUntil(() -> !page.establishments.isEmpty());
        assertEquals(Arrays.asList("HECM", "ENSP"), page.establishments);

        page.establishmentLayout.performClick();
        ListView establishments = pickRow(ShadowDialog.getLatestDialog(), "HECM");
        assertTrue(signIn.nextButton.isEnabled());
        // The checked row's view, drawn again for another establishment, shows that one unchecked.
        assertTrue(checkBox(establishments.getChildAt(0)).checked);
        assertFalse(checkBox(establishments.getAdapter().getView(1, establishments.getChildAt(0), establishments)).checked);

        signIn.nextButton.performClick();
        // The chosen establishment is stored lower-cased: "HECM" becomes "hecm".
        assertEquals("hecm", TestSupport.readAppFile("db.txt"));
        // On page 1 the same button reads "Précédent" and goes back to page 0.
        assertEquals(1, signIn.viewPager.getCurrentItem());
        assertEquals("Précédent", signIn.nextButton.getText().toString());

        signIn.nextButton.performClick();
        assertEquals(0, signIn.viewPager.getCurrentItem());
        assertEquals("Suivant", signIn.nextButton.getText().toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void changingOrResettingTheUniversityDropsTheEstablishment() {
        // More universities than the pick dialog shows at once.
        synchronized (StubServer.data()) {
            List<Map<String, Object>> universities = (List<Map<String, Object>>) StubServer.data().get("universites");
            // Adds U10 to U39, 30 more. UY1 and UDS stay first, so pickRow still finds them among
            // the visible rows.
            for (int i = 10; i < 40; i++) universities.add(new HashMap<>(Map.of("sigle", "U" + i, "pays", "2", "ecoles", List.of())));
        }
        SignIn signIn = Robolectric.buildActivity(SignIn.class).setup().get();
        UniversityPickFragment page = pickPage(signIn);
        TestSupport.idleUntil(() -> !page.universities.isEmpty());
        page.universityButton.performClick();
        pickRow(ShadowDialog.getLatestDialog(), "UY1");
        TestSupport.idleUntil(() -> !page.establishments.isEmpty());
        page.establishmentButton.performClick();
        pickRow(ShadowDialog.getLatestDialog(), "HECM");
        assertTrue(signIn.nextButton.isEnabled());

        // "Ok" after another university: its establishments are listed and the establishment must be chosen again.
        page.universityButton.performClick();
        SweetAlertDialog universities = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        pickRow(universities, "UDS");
        universities.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        TestSupport.idleUntil(() -> !page.establishments.isEmpty());
        assertEquals(Arrays.asList("FSEG"), page.establishments);
        assertEquals(signIn.getString(R.string.choixetabli), page.establishmentText.getText().toString());
        assertFalse(signIn.nextButton.isEnabled());

        // "Retour" clears the choice: the establishment list asks for a university again.
        page.universityButton.performClick();
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(SweetAlertDialog.BUTTON_CANCEL).performClick();
        assertEquals(signIn.getString(R.string.choixuniv), page.universityText.getText().toString());
        Dialog before = ShadowDialog.getLatestDialog();
        page.establishmentButton.performClick();
        assertEquals(signIn.getString(R.string.univdabord), ShadowToast.getTextOfLatestToast());
        // Until a university is chosen, the establishment button only shows a toast and opens no
        // new dialog.
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void tutorialLeadsThroughTheChoiceAndMarksTheIntroShown() {
        // The tuto2 extra starts the guided tour of showcases.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignIn.class).putExtra("tuto2", true);
        SignIn signIn = Robolectric.buildActivity(SignIn.class, intent).setup().get();
        UniversityPickFragment page = pickPage(signIn);
        TestSupport.idleUntil(() -> !page.universities.isEmpty());

        // Each step is reached through the showcase over its target, in order.
        tapShowcase(page.universityLayout);
        SweetAlertDialog universities = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        pickRow(universities, "UY1");
        tapShowcase(universities.getButton(SweetAlertDialog.BUTTON_CONFIRM));
        TestSupport.idleUntil(() -> !page.establishments.isEmpty());
        tapShowcase(page.establishmentLayout);
        SweetAlertDialog establishments = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        pickRow(establishments, "ENSP");
        tapShowcase(establishments.getButton(SweetAlertDialog.BUTTON_CONFIRM));

        assertTrue(PreferenceManager.getDefaultSharedPreferences(signIn).getBoolean("PREFERENCE_INTRO_CONFIG_SHOWN", false));
        assertEquals("ensp", TestSupport.readAppFile("db.txt"));
        assertTrue(signIn.nextButton.isEnabled());
    }

    @Test
    public void failedFetchesShowTheirErrors() {
        // A reply without the expected keys shows the JSON error; not once the user has left the screen.
        TestSupport.answer("/StudentAndroid/get-universite.php", "{}");
        // While the data is locked, this screen's fetch cannot be answered. The screen is
        // destroyed first, so its late failure must raise no toast, which leaves exactly one
        // below.
        synchronized (StubServer.data()) {
            Robolectric.buildActivity(SignIn.class).setup().destroy();
        }
        SignIn signIn = Robolectric.buildActivity(SignIn.class).setup().get();
        TestSupport.idleUntil(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Errororg.json.JSONException: No value for uni0", ShadowToast.getTextOfLatestToast());

        // A reply that stops while it is read shows the read error.
        TestSupport.answer("/StudentAndroid/get-ecole.php", null);
        // fetchEstablishments is called without a pick on this screen, so the static choice is set
        // by hand.
        UniversityPickFragment.selectedUniversity = "UY1";
        pickPage(signIn).fetchEstablishments();
        // The read error and then the connection failure make two toasts after the first one.
        TestSupport.idleUntil(() -> ShadowToast.shownToastCount() == 3);
        assertTrue(ShadowToast.showedToast("Error...java.net.SocketTimeoutException: Read timed out"));
        assertEquals("Server connection failed.", ShadowToast.getTextOfLatestToast());
    }

    private static CircleCheckBox checkBox(View row) {
        return (CircleCheckBox) row.findViewById(R.id.chbx);
    }

    private static UniversityPickFragment pickPage(SignIn signIn) {
        return (UniversityPickFragment) signIn.getSupportFragmentManager()
                .findFragmentByTag(SwitcherPagerAdapter.makeSwitcherTag(R.id.viewPagerInscription, 0));
    }

    // The picker's picture has white pixels: the word on its placeholder.
    private static boolean showsWord(ImageButton picker) {
        // This assumes the picker's drawable is a BitmapDrawable.
        Bitmap picture = ((BitmapDrawable) picker.getDrawable()).getBitmap();
        for (int x = 0; x < picture.getWidth(); x++)
            for (int y = 0; y < picture.getHeight(); y++)
                if (picture.getPixel(x, y) == Color.WHITE) return true;
        return false;
    }

    // Taps the row with the given text in a pick dialog's list.
    private static ListView pickRow(Dialog dialog, String text) {
        // Idles before reading the list and again after the tap, so the dialog is laid out and the
        // pick is handled.
        TestSupport.idleUntil(() -> true);
        ListView list = find(dialog.getWindow().getDecorView(), ListView.class);
        int i = 0;
        while (i < list.getCount() && !text.equals(list.getItemAtPosition(i))) i++;
        assertTrue(text + " listed", i < list.getCount());
        // getChildAt(i) is row i only while the list is scrolled to the top.
        list.performItemClick(list.getChildAt(i), i, i);
        TestSupport.idleUntil(() -> true);
        return list;
    }

    // Waits for the showcase that is up, lets it expand, and taps its target (the given view).
    private static void tapShowcase(View target) {
        // An array, so the lambda can hand the found view out.
        TapTargetView[] showcase = new TapTargetView[1];
        TestSupport.idleUntil(() -> (showcase[0] = showcase()) != null);
        // Gives the showcase one second to expand before it is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int[] t = new int[2], s = new int[2];
        target.getLocationOnScreen(t);
        showcase[0].getLocationOnScreen(s);
        // The target's centre in the showcase's coordinates. For example, a target at (100, 300)
        // sized 200×50 on a showcase at (0, 0) gives (200, 325).
        float x = t[0] - s[0] + target.getWidth() / 2f, y = t[1] - s[1] + target.getHeight() / 2f;
        // A down and then an up at the same point make one tap.
        showcase[0].dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        showcase[0].dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    // The showcase on screen: in the activity's window or in a window of its own over a dialog.
    private static TapTargetView showcase() {
        TapTargetView found = null;
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            TapTargetView v = find(root, TapTargetView.class);
            // A later window's visible showcase replaces an earlier one, so a showcase over a
            // dialog wins over the activity's.
            if (v != null && v.isVisible()) found = v;
        }
        return found;
    }

    /**
     * Depth-first search: the first match wins, including v itself.
     */
    private static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
