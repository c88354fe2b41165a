package brivemex.geststudenthecm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.github.florent37.materialviewpager.MaterialViewPager;
import com.ralvarel.support.Support_MainActivity;
import com.ralvarel.support.Support_MainActivity_Avant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import app.handlers.DateHolder;

/** The web screens: timetable, enrollment, school site, LMD documentation and the support pages. */
@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

    /**
     * Every test starts from TestSupport.logInJdoe(); the support test clears that state itself
     * and logs in again in its second pass.
     */
    @Before
    public void setUp() {
        TestSupport.logInJdoe();
    }

    /**
     * This is the last URL passed to loadUrl on the shadow, not the page shown, so a link left to
     * the web view itself does not change it.
     */
    private static String loaded(WebView view) {
        return shadowOf(view).getLastLoadedUrl();
    }

    /** A link tapped in the page: true when the app's client took it (and loaded it itself). */
    private static boolean tapLink(WebView view, String url) {
        // Robolectric's WebView does not navigate, so the client is called directly, the way a tap
        // inside the page would reach it.
        WebViewClient client = shadowOf(view).getWebViewClient();
        return client.shouldOverrideUrlLoading(view, url);
    }

    @Test
    public void timetableLoadsItsPageKeepsLinksInAndClosesWhenTheSessionEnds() {
        String page = "https://timetable.example/mobile/emploi/7/s3.php";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowWebView.class)
                .putExtra("USERNAME", "jdoe").putExtra("matricule", "HECM18A001")
                .putExtra("niveau", "1").putExtra("annee", "2").putExtra("idSemestre", "3").putExtra("url", page);
        // setup() takes the screen through create, start and resume, so the page is loaded before
        // the first assertion.
        ActivityController<ShowWebView> controller = Robolectric.buildActivity(ShowWebView.class, intent).setup();
        ShowWebView screen = controller.get();

        assertEquals(page, loaded(screen.webView));
        assertTrue(tapLink(screen.webView, "https://timetable.example/mobile/emploi/7/s4.php"));
        assertEquals("https://timetable.example/mobile/emploi/7/s4.php", loaded(screen.webView));

        // With DateHolder.initialized cleared, the screen is expected to finish on pause.
        DateHolder.initialized = false;
        controller.pause();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void enrollmentOffersTheEnrollmentSiteAndLoadsThePortal() {
        Inscription inscription = Robolectric.buildActivity(Inscription.class).setup().get();
        Intent next = shadowOf(inscription).getNextStartedActivity();
        assertEquals(ShowWebViewInscription.class.getName(), next.getComponent().getClassName());

        ShowWebViewInscription screen = Robolectric.buildActivity(ShowWebViewInscription.class, next).setup().get();
        // The enrollment site goes out through a chooser wrapping an ACTION_VIEW intent, while the
        // portal loads in the screen's own view.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://enrollment.portal.example/", view.getDataString());
        assertEquals("https://campus-portal.example/", loaded(screen.webView));
        assertTrue(tapLink(screen.webView, "https://campus-portal.example/inscription.php"));
        assertEquals("https://campus-portal.example/inscription.php", loaded(screen.webView));
    }

    @Test
    public void schoolSiteLoadsInTheAppAndKeepsItsLinks() {
        ActivityController<Hecm> controller = Robolectric.buildActivity(Hecm.class).setup();
        // getNextStartedActivity removes the intent it returns, so taking it before recreate
        // leaves the null below to the recreated screen alone.
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        // The screen recreated (turned, or restored) under the web view does not open it again.
        assertNull(shadowOf(controller.recreate().get()).getNextStartedActivity());
        ShowWebViewHecm screen = Robolectric.buildActivity(ShowWebViewHecm.class, next).setup().get();

        assertEquals("http://school.example/", loaded(screen.webView));
        assertTrue(tapLink(screen.webView, "http://school.example/formations.html"));
        assertEquals("http://school.example/formations.html", loaded(screen.webView));
        // Pages of the campus portal over https are left for the web view to load itself.
        assertFalse(tapLink(screen.webView, "https://campus-portal.example/"));
        // A link without a host (mail, phone) too is loaded by the app's client.
        assertTrue(tapLink(screen.webView, "mailto:contact@school.example"));
    }

    @Test
    public void lmdShowsNineTabsEachWithItsBundledPageAndHeader() {
        Lmd lmd = Robolectric.buildActivity(Lmd.class).setup().get();
        MaterialViewPager materialViewPager = (MaterialViewPager) lmd.findViewById(R.id.materialViewPager);
        ViewPager pager = materialViewPager.getViewPager();
        assertEquals(9, pager.getAdapter().getCount());
        // Nine children means every page is attached at once, which lets findViewById reach a web
        // view on a tab that is not shown.
        assertEquals(9, pager.getChildCount());

        WebView second = (WebView) lmd.findViewById(R.id.wv2);
        assertEquals("file:///android_asset/documentationLMDbis_part_2.html", loaded(second));

        pager.setCurrentItem(7);
        // The page change and the header colour land after posted work, so the test waits for the
        // pager before reading the strip.
        TestSupport.idleUntil(() -> pager.getCurrentItem() == 7);
        int red = lmd.getResources().getColor(R.color.red);
        assertEquals(red, ((ColorDrawable) materialViewPager.getPagerTitleStrip().getBackground()).getColor());
    }

    @Test
    public void supportPagesLoadTheirAssetsAndHandOverPhoneAndStoreLinks() {
        // Help from the LMD menu, first before anyone has logged in (no session files), then for jdoe.
        for (File file : TestSupport.appFile("niveau.txt").getParentFile().listFiles()) file.delete();
        // commit() writes synchronously, so the Lmd screen built next finds the preferences
        // already empty.
        RuntimeEnvironment.getApplication().getSharedPreferences("AndroidHivePref", 0).edit().clear().commit();
        DateHolder.initialized = false;
        // Pass 0 runs logged out. Pass 1 runs after the logInJdoe at the end of pass 0.
        for (int pass = 0; pass < 2; pass++) {
            Lmd lmd = Robolectric.buildActivity(Lmd.class).setup().get();
            shadowOf(lmd).clickMenuItem(R.id.support);
            Intent next = shadowOf(lmd).getNextStartedActivity();
            Support_MainActivity support = Robolectric.buildActivity(Support_MainActivity.class, next).setup().get();
            assertEquals("file:///android_asset/support.html", loaded(support.webView));
            // Help stays open even without a session.
            assertFalse(support.isFinishing());
            TestSupport.logInJdoe();
        }

        Support_MainActivity_Avant avant = Robolectric.buildActivity(Support_MainActivity_Avant.class).setup().get();
        assertEquals("file:///android_asset/support_avant.html", loaded(avant.webView));
        // Each outside scheme must be taken by the client and handed on as ACTION_VIEW with the
        // same URI.
        for (String link : new String[] {"tel:+237690000000", "sms:+237690000000", "mailto:contact@campus.example", "market://details?id=brivemex.geststudenthecm"}) {
            assertTrue(tapLink(avant.webView, link));
            Intent out = shadowOf(avant).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, out.getAction());
            assertEquals(link, out.getDataString());
        }
        assertTrue(tapLink(avant.webView, "file:///android_asset/support.html"));
        assertEquals("file:///android_asset/support.html", loaded(avant.webView));
        // An asset link stays in the view and starts nothing, and the loop above has already taken
        // every intent it started.
        assertEquals(null, shadowOf(avant).getNextStartedActivity());
    }
}
