package brivemex.geststudenthecm;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import app.handlers.DateHolder;
import backend.StubServer;

/** Steps the app's tests share: the stand-in backend, the main looper, and the files the app keeps. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Starts the stand-in backend (once per JVM) and gives it back the data file's state. */
    public static void startBackend() {
        StubServer.start();
        StubServer.reset();
    }

    /** Runs the main looper until the condition holds (AsyncTask results arrive there); fails after 20 s. */
    public static void idleUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("condition not met in time", System.currentTimeMillis() < deadline);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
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
        prefs.edit().putBoolean("IsLoggedIn", true).commit();
        DateHolder.initialized = true;
    }
}
