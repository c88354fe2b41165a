package brivemex.geststudenthecm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.handlers.DateHolder;
import backend.StubServer;

/** Steps the app's tests share: the stand-in backend, the main looper, and the files the app keeps. */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Key of a System property listing the paths answer() has overridden, so startBackend can
     * remove them again.
     */
    private static final String ANSWERED = "brivemex.geststudenthecm.TestSupport.answered";

    /** Starts the stand-in backend (once per JVM) and gives it back the data file's state and its own pages. */
    public static void startBackend() {
        StubServer.start();
        // reset restores the data each test starts from.
        StubServer.reset();
        synchronized (System.getProperties()) {
            // The list is absent when no answer() has run since the last reset.
            List<String> answered = (List<String>) System.getProperties().remove(ANSWERED);
            // Removing an override lets the backend's own handling of that path take over again.
            for (String path : answered == null ? new ArrayList<String>() : answered) server().removeContext(path);
        }
    }

    private static HttpServer server() {
        return (HttpServer) System.getProperties().get("backend.StubServer.server");
    }

    /**
     * Until the next startBackend, the backend answers the page (e.g. "/StudentAndroid/get-ecole.php") with the
     * given body; with null, it stops after the reply's first bytes, so reading it times out.
     */
    @SuppressWarnings("unchecked")
    public static void answer(String path, String body) {
        synchronized (System.getProperties()) {
            List<String> answered = (List<String>) System.getProperties().computeIfAbsent(ANSWERED, k -> new ArrayList<String>());
            // createContext throws if the path already has a context, so a second override must
            // remove the first.
            if (answered.contains(path)) server().removeContext(path);
            else answered.add(path);
            server().createContext(path, ex -> {
                ex.getRequestBody().readAllBytes();
                // With null, only the start of a JSON object is sent and never completed.
                byte[] out = (body == null ? "{\"" : body).getBytes(StandardCharsets.UTF_8);
                synchronized (StubServer.data()) { // as the backend's own pages, a test holding the data holds the reply
                    // Length 0 means a body of open length, so the client keeps reading until its
                    // timeout; -1 means no body at all, for an empty reply.
                    ex.sendResponseHeaders(200, body == null ? 0 : out.length == 0 ? -1 : out.length);
                }
                ex.getResponseBody().write(out);
                ex.getResponseBody().flush();
                try {
                    if (body == null) Thread.sleep(6000); // past the app's 5 s read timeout
                } catch (InterruptedException e) {
                    // An HttpHandler may only throw IOException.
                    throw new IOException(e);
                }
                ex.close();
            });
        }
    }

    /** Runs the main looper until the condition holds (AsyncTask results arrive there); fails after 20 s. */
    public static void idleUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20000;
        while (true) {
            // Idling before the check counts results already posted; a condition that holds never
            // fails, even past the deadline.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("condition not met in time", System.currentTimeMillis() < deadline);
            try {
                // The sleep gives background threads time to work; idle does not wait for them.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Taps the button that opens a dialog and returns that dialog. */
    public static AlertDialog openDialog(Activity screen, int button) {
        screen.findViewById(button).performClick();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps a dialog button; the dialog hands the click on through the main looper. */
    public static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Runs the click the dialog posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first ListView in a view tree (a dialog's list, a screen's list). */
    public static ListView listIn(View view) {
        // Depth-first in child order; null when the tree has no ListView.
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = listIn(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    /** The student extras a screen opened for jdoe carries. */
    public static void assertJdoeExtras(Intent intent) {
        assertEquals("DOE John", intent.getStringExtra("USERNAME"));
        assertEquals("HECM18A001", intent.getStringExtra("matricule"));
        assertEquals("1", intent.getStringExtra("niveau"));
        assertEquals("2", intent.getStringExtra("annee"));
        assertEquals("7", intent.getStringExtra("idFiliere"));
    }

    /** The app's private "assets" directory, where it keeps db.txt, niveau.txt and the profile files. */
    public static File appFile(String name) {
        return new File(RuntimeEnvironment.getApplication().getDir("assets", Context.MODE_PRIVATE), name);
    }

    public static void writeAppFile(String name, String text) {
        try (FileWriter out = new FileWriter(appFile(name))) {
            out.write(text);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** First line of an app file, as the app reads it; null when the file is missing or empty. */
    public static String readAppFile(String name) {
        // readLine gives null for an empty file, and a missing file ends up in the catch.
        try (BufferedReader in = new BufferedReader(new FileReader(appFile(name)))) {
            return in.readLine();
        } catch (IOException e) {
            return null;
        }
    }

    /** The state a successful log in leaves for jdoe (stubs/backend/data.json, database hecm). */
    public static void logInJdoe() {
        writeAppFile("db.txt", "hecm");
        writeAppFile("user.txt", "DOE John");
        writeAppFile("niveau.txt", "1");
        writeAppFile("annee.txt", "2");
        writeAppFile("matricule.txt", "HECM18A001");
        writeAppFile("email.txt", "john.doe@campus.example");
        writeAppFile("sigleFilieres.txt", "INF");
        writeAppFile("idfiliere.txt", "7");
        writeAppFile("telephone.txt", "+237690000000");
        writeAppFile("semestre.txt", "impair");
        writeAppFile("m_insertion.txt", "500");
        writeAppFile("recorrection.txt", "1000");
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("AndroidHivePref", Context.MODE_PRIVATE);
        // commit writes synchronously, so the flag is stored before any screen reads it.
        prefs.edit().putBoolean("IsLoggedIn", true).commit();
        DateHolder.initialized = true;
    }
}
