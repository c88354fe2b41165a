package brivemex.geststudenthecm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * Native graphics mode lets tapRipple draw into a real Bitmap-backed Canvas.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomePageTest {
    private HomePage home;

    @Before
    public void setUp() {
        TestSupport.startBackend();
        // setup() takes HomePage through create, start and resume, so its views and list are laid
        // out.
        home = Robolectric.buildActivity(HomePage.class).setup().get();
        TestSupport.idleUntil(() -> true);
        // The device lacks the overlay permission, so HomePage first asks for it.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void cardsShowTheirItemsAndTheirRippleOpensTheirScreen() {
        RecyclerView list = home.findViewById(R.id.recyclerView);
        // The list shows four cards, and cards, screens and the loop below all rely on that count
        // and order.
        assertEquals(4, list.getChildCount());
        // Each row is title text, description text, image drawable and image background colour, in
        // card order.
        int[][] cards = {
                {R.string.connexion, R.string.connexion_d, R.drawable.graduated_final, R.color.md_purple_A400},
                {R.string.inscriptionl, R.string.preinscription, R.drawable.vital, R.color.md_deep_purple_400},
                {R.string.documentation, R.string.documenation_d, R.drawable.pic, R.color.md_red_A400},
                {R.string.siglehecm, R.string.hecm, R.drawable.logohecm2, R.color.md_red_A400}};
        Class<?>[] screens = {GsConnexion.class, Inscription.class, Lmd.class, Hecm.class};
        for (int i = 0; i < 4; i++) {
            View card = list.getChildAt(i);
            assertEquals(home.getString(cards[i][0]), ((TextView) card.findViewById(R.id.title)).getText().toString());
            assertEquals(home.getString(cards[i][1]), ((TextView) card.findViewById(R.id.descrip)).getText().toString());
            // The image is checked by the resource id its drawable was created from.
            assertEquals(cards[i][2], shadowOf(((ImageView) card.findViewById(R.id.img)).getDrawable()).getCreatedFromResId());
            assertEquals(home.getResources().getColor(cards[i][3]), ((ColorDrawable) card.findViewById(R.id.imgbg).getBackground()).getColor());
            tapRipple(card.findViewById(R.id.sections));
            // getNextStartedActivity consumes the intent, so each pass sees only the screen its
            // own card started.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void connexionCardOfALoggedInStudentOpensTheDashboardWithTheProfile() {
        // With a session present the same first card leads to the dashboard instead of
        // GsConnexion.
        TestSupport.logInJdoe();
        RecyclerView list = home.findViewById(R.id.recyclerView);
        tapRipple(list.getChildAt(0).findViewById(R.id.sections));
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ConnectxionHome.class.getName(), started.getComponent().getClassName());
        TestSupport.assertJdoeExtras(started);
        assertEquals("INF", started.getStringExtra("sigleFilieres"));
    }

    @Test
    public void socialButtonsOpenTheirPageInTheAppsWebView() {
        int[] buttons = {R.id.facebook, R.id.google, R.id.twitter};
        String[] pages = {"https://web.facebook.com/sample.page", "https://plus.google.com/u/0/100000000000000000000",
                "https://twitter.com/sample_page"};
        for (int i = 0; i < 3; i++) {
            home.findViewById(buttons[i]).performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(ShowWebView2.class.getName(), started.getComponent().getClassName());
            assertEquals(pages[i], started.getStringExtra("url"));
            WebView web = Robolectric.buildActivity(ShowWebView2.class, started).setup().get().findViewById(R.id.webView1);
            assertEquals(pages[i], shadowOf(web).getLastLoadedUrl());
            // A link on the page stays in the app's WebView.
            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.org/next"));
            assertEquals("https://example.org/next", shadowOf(web).getLastLoadedUrl());
        }
    }

    @Test
    public void titleFadesInAsTheAppBarCollapsesAndBackgroundSwitchesEveryThirdTransition() {
        AppBarLayout appBar = home.findViewById(R.id.appbar);
        assertEquals(0f, home.toolbar_title.getAlpha(), 0f);
        // Collapsing without animation, then idling, lets the offset listener set the title's
        // alpha.
        appBar.setExpanded(false, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1f, home.toolbar_title.getAlpha(), 0f);
        appBar.setExpanded(true, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, home.toolbar_title.getAlpha(), 0f);

        ViewSwitcher switcher = home.findViewById(R.id.viewSwitcher);
        for (int i = 1; i <= 6; i++) {
            home.onTransitionEnd(null);
            // Expected child per transition: 0 after the 1st and 2nd, 1 after the 3rd to 5th, 0
            // again after the 6th.
            assertEquals(i < 3 ? 0 : i < 6 ? 1 : 0, switcher.getDisplayedChild());
        }
    }

    /** A finger tap on a RippleView; its listener runs once the ripple has been drawn to its end. */
    private static void tapRipple(View ripple) {
        // Both events share one down time, and the UP comes 50 ms later, making a short tap.
        long t = SystemClock.uptimeMillis();
        ripple.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        ripple.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 20, 20, 0));
        // The canvas takes the view's size, so the view must already be laid out with a non-zero
        // width and height.
        Canvas screen = new Canvas(Bitmap.createBitmap(ripple.getWidth(), ripple.getHeight(), Bitmap.Config.ARGB_8888));
        // Thirty frames 20 ms apart give the ripple 600 ms of drawing and looper time to reach its
        // end.
        for (int i = 0; i < 30; i++) {
            ripple.draw(screen);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }
}
