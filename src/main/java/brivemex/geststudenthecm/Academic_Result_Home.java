/*
 * Shows a student's semester and annual academic results, fetched from a server as JSON. onCreate
 * reads the student's matricule, level and year from the launching intent and a database name from
 * the first line of a private file. It labels the semester buttons for that level and year, then
 * starts three background tasks that post the same form fields to one URL and differ only in
 * idSemestre. Each task's onPostExecute stores the percent, decision and UE counts in fields, and
 * the build methods read those fields into dialogs. Because semesterId is shared and overwritten
 * between launches, each load must start right after its id is set.
 */
package brivemex.geststudenthecm;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvarel.support.Support_MainActivity;

import app.handlers.AcademicCancelButtonListener;
import app.handlers.AcademicCancelListener;
import app.handlers.AcademicDialogCancelListener;
import app.handlers.AcademicDialogCancelListener2;
import app.handlers.AcademicOpenClick;
import app.handlers.AcademicResultLauncher;
import app.handlers.AcademicResultTweetListener;
import app.handlers.AcademicSecondOpenClick;
import app.handlers.AcademicSendListener;
import app.handlers.ButtonTouchListener;
import app.handlers.DateHolder;
import app.handlers.DialogCancelListener3;
import app.handlers.LevelActivity;
import app.handlers.ProgressRunnable;
import app.handlers.ResultDialogCancelListener;
import app.handlers.ResultHomeDialogClick;
import app.handlers.ResultHomeOptionsClick;
import app.handlers.ResultHomeSettingsClick;
import app.handlers.ResultToAdaptListener;
import app.handlers.SessionManager;

import app.handlers.NetworkUtil;

import app.util.HttpHelper;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses sessionManager, levelId, setupToolbarDefault and initContent from LevelActivity. The click
 * and touch handlers it installs receive this instance and reach its state through the public
 * fields or the static accessors below.
 */
public class Academic_Result_Home extends LevelActivity {

    /**
     * Built once per instance and sent as element 0 of every task's parameter array, where it
     * becomes the POST target.
     */
    public String serverUrl = HttpHelper.concat("https://results.school-portal.example/StudentAndroid/", "affiche-resultats.php");
    /**
     * matricule, level and year come from intent extras in onCreate and are posted unchanged as
     * elements 1 to 3 of each request.
     */
    public String matricule;
    public String level;
    public String year;
    /**
     * Overwritten before each of the three loads (first semester, second semester, then "0" for
     * annual), so its value after onCreate is always "0".
     */
    public String semesterId;
    /**
     * Holds the first line of db.txt: "" if the file cannot be opened or read, or null if the file
     * is empty, since readLine returns null at end of stream.
     */
    public String database ;

    /**
     * Reset to 0 in onCreate just before the progress thread starts, and read or written by other
     * classes through getLoadCounter and setLoadCounter.
     */
    public int loadCounter = 0;
    /**
     * Created while the activity is constructed, so it is bound to the main thread's Looper;
     * getHandler hands it out so posted work runs on the UI thread.
     */
    public Handler handler = new Handler();

    public Button semester1Button;
    public Button semester2Button ;
    public Button annualButton;
    public Button brat1Button;
    public Button brat2Button;

    /**
     * Starts as "" so the compareTo("100") checks in the dialog builders work before the
     * first-semester response arrives; an unset percent selects the normal layout.
     */
    public String semester1Percent = "";
    /**
     * Result and UE counts stay null until a response is parsed; string concatenation then shows
     * the UE label as "null/null".
     */
    public String semester1Result;
    public String semester1ValidUe;
    public String semester1TotalUe;

    /**
     * Starts as "" for the same reason as semester1Percent: the second-semester builders compare
     * it against "100" whether or not a response has arrived.
     */
    public String semester2Percent = "";
    public String semester2Result;
    public String semester2ValidUe;
    public String semester2TotalUe;

    /**
     * No initializer is needed here, because the annual dialogs only pass these values to setText
     * and never compare them.
     */
    public String annualPercent;
    public String annualResult;
    public String annualValidUe;
    public String annualTotalUe;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The activity must be started with extras holding "matricule", "niveau" and "annee";
        // level and year are compared below and would throw if absent.
        Bundle extras = getIntent().getExtras();

        extras.getString("USERNAME");
        matricule  = extras.getString("matricule") ;
        level  = extras.getString("niveau") ;
        year  = extras.getString("annee") ;

        // Initialize Database dir
        File outputDir = new ContextWrapper(getApplicationContext()).getDir("assets", Context.MODE_PRIVATE);

        // Only the first line of db.txt in the app-private "assets" directory is used. If the file
        // is absent, the FileNotFoundException falls into the IOException catch and the name stays
        // "".
        File dbPath = new File(outputDir, "db.txt");
        String dbNameLine = "" ;
        try {
            FileInputStream fis = new FileInputStream(dbPath);
            DataInputStream in = new DataInputStream(fis);
            BufferedReader br = new BufferedReader(new InputStreamReader(in));

            dbNameLine = br.readLine();

            // Closing the outer DataInputStream closes the FileInputStream it wraps, so the file
            // handle is released on the success path.
            in.close();
        }catch (IOException e) {
            e.printStackTrace();
        }
        database = dbNameLine ;

        // finish() only schedules the close; the rest of onCreate still runs on this pass,
        // including the requests below.
        if (DateHolder.initialized == false){
            this.finish();
        }
        sessionManager = new SessionManager(getApplicationContext());
        // The flag is refreshed from the session after the check above, so that check uses the
        // value left by earlier screens.
        DateHolder.initialized = sessionManager.isLoggedIn();

        setContentView(brivemex.geststudenthecm.R.layout.activity_academic__result__home);

        // checking connexion
        if (!NetworkUtil.isNetworkAvailable(this)) {
            // Clearing the flag before redirecting makes the finish checks in onPause and
            // onRestart close this screen once the user leaves for GsConnexion.
            DateHolder.initialized = false;
            HttpHelper.redirect(sessionManager, this, "Check your connection.", Toast.LENGTH_LONG, this, GsConnexion.class);
        }

        // Initialises level's toolbar color
        setupToolbarDefault(getResources().getString(brivemex.geststudenthecm.R.string.bt_My_academic_results), getResources().getColor(brivemex.geststudenthecm.R.color.violet));

        // levelId is assigned before initContent runs, which receives the saved state.
        levelId = 4L ;
        initContent(savedInstanceState);

        // The buttons must be looked up after setContentView and before the labels and listeners
        // below, which all dereference them.
        this.semester1Button =  (Button) findViewById(brivemex.geststudenthecm.R.id.semestre1_id);
        this.semester2Button = (Button) findViewById(brivemex.geststudenthecm.R.id.semestre2_id);
        this.annualButton = (Button) findViewById(brivemex.geststudenthecm.R.id.annuel_id);
        this.brat1Button = (Button) findViewById(brivemex.geststudenthecm.R.id.brat1_id);
        this.brat2Button = (Button) findViewById(brivemex.geststudenthecm.R.id.brat2_id);

        // Android 5.0 and later get a pressed-state color filter, older versions a touch listener

        if (Build.VERSION.SDK_INT > 20){
            // Each button gets a state-list background whose pressed state is a pink-tinted copy
            // of its own background.
            applyPressColor(semester1Button);
            applyPressColor(semester2Button);
            applyPressColor(annualButton);
            applyPressColor(brat1Button);
            applyPressColor(brat2Button);
        }

        else {

            // Below API 21 the press feedback comes from a shared ButtonTouchListener instead of a
            // state-list background.
            buttonEffect(semester1Button);
            buttonEffect(semester2Button);
            buttonEffect(annualButton);
            buttonEffect(brat1Button);
            buttonEffect(brat2Button);
        }

        ProgressDialog progress = new ProgressDialog(this);
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setTitle("Please wait...");
        progress.setMessage(getResources().getString(brivemex.geststudenthecm.R.string.ra));
        // The spinner dialog gets a fixed light grey-green window background instead of the theme
        // default.
        progress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFD4D9D0")));

        progress.setIndeterminate(false);
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();
        // The counter is zeroed before the thread starts, so the runnable, which holds this
        // activity and the dialog, sees a fresh count on each creation.
        loadCounter = 0 ;
        Thread t = new Thread(new ProgressRunnable(this, progress));
        t.start();

        annualButton.getText().toString();

        // Level "1" maps years 1, 2 and 3 to semester pairs 1/2, 3/4 and 5/6, and level "2" maps
        // years 1 and 2 to 1/2 and 3/4. For example, level "1" and year "2" label the buttons with
        // 3 and 4. Any other combination keeps the layout's labels.
        if (level.compareTo("1") == 0){
            if (year.compareTo("1") == 0) {
                semester1Button.setText(HttpHelper.buildLabel(this, brivemex.geststudenthecm.R.string.semestre, new StringBuilder(), "", 1));
                semester2Button.setText(HttpHelper.buildLabel(this, brivemex.geststudenthecm.R.string.semestre, new StringBuilder(), "", 2));
                brat1Button.setText(HttpHelper.buildLabel(this, brivemex.geststudenthecm.R.string.semestre, new StringBuilder(), "", 1));
                brat2Button.setText(HttpHelper.buildLabel(this, brivemex.geststudenthecm.R.string.semestre, new StringBuilder(), "", 2));

                // These per-branch ids are overwritten at the charAt(9) step below before any
                // request is sent.
                semesterId = "1";
            }

            else  if (year.compareTo("2") == 0){

                semester1Button.setText(HttpHelper.buildLabel(this, brivemex.geststudenthecm.R.string.semestre, new StringBuilder(), "", 3));
                semester2Button.setText(HttpHelper.buildLabel(this, brivemex.geststudenthecm.R.string.semestre, new StringBuilder(), "", 4));
                brat1Button.setText(HttpHelper.buildLabel(this, brivemex.geststudenthecm.R.string.semestre, new StringBuilder(), "", 3));
                brat2Button.setText(HttpHelper.buildLabel(this, brivemex.geststudenthecm.R.string.semestre, new StringBuilder(), "", 4));

                semesterId = "3";
            }
            else  if (year.compareTo("3") == 0){
                semester1Button.setText(HttpHelper.buildLabel(this, brivemex.geststudenthecm.R.string.semestre, new StringBuilder(), "", 5));
                semester2Button.setText(HttpHelper.buildLabel(this, brivemex.geststudenthecm.R.string.semestre, new StringBuilder(), "", 6));
                brat1Button.setText(HttpHelper.buildLabel(this, brivemex.geststudenthecm.R.string.semestre, new StringBuilder(), "", 5));
                brat2Button.setText(HttpHelper.buildLabel(this, brivemex.geststudenthecm.R.string.semestre, new StringBuilder(), "", 6));

                semesterId = "5";
            }
        }

        else if (level.compareTo("2") == 0)
        {
            if (year.compareTo("1") == 0) {
                semester1Button.setText(HttpHelper.buildLabel(this, brivemex.geststudenthecm.R.string.semestre, new StringBuilder(), "", 1));
                semester2Button.setText(HttpHelper.buildLabel(this, brivemex.geststudenthecm.R.string.semestre, new StringBuilder(), "", 2));
                brat1Button.setText(HttpHelper.buildLabel(this, brivemex.geststudenthecm.R.string.semestre, new StringBuilder(), "", 1));
                brat2Button.setText(HttpHelper.buildLabel(this, brivemex.geststudenthecm.R.string.semestre, new StringBuilder(), "", 2));

                semesterId = "1";
            }

            else  if (year.compareTo("2") == 0){

                semester1Button.setText(HttpHelper.buildLabel(this, brivemex.geststudenthecm.R.string.semestre, new StringBuilder(), "", 3));
                semester2Button.setText(HttpHelper.buildLabel(this, brivemex.geststudenthecm.R.string.semestre, new StringBuilder(), "", 4));
                brat1Button.setText(HttpHelper.buildLabel(this, brivemex.geststudenthecm.R.string.semestre, new StringBuilder(), "", 3));
                brat2Button.setText(HttpHelper.buildLabel(this, brivemex.geststudenthecm.R.string.semestre, new StringBuilder(), "", 4));

                semesterId = "3";
            }
        }

        semester1Button.getText().toString();
        semester2Button.getText().toString();
        // The id sent for the first semester is the single character at index 9 of the button's
        // label, so the label must have at least ten characters, with the semester digit tenth. A
        // shorter label throws StringIndexOutOfBoundsException.
        semesterId = ""+semester1Button.getText().charAt(9);
        // The load builds its parameter array from the current semesterId at call time, so it must
        // run before the next line changes the id for the second semester.
        loadSemester1Results();

        semester1Button.setOnClickListener(new ResultHomeDialogClick(this));

        semesterId = ""+semester2Button.getText().charAt(9);
        // Launched right after the id switch, so this request carries the second button's digit
        // while the first task may still be running.
        loadSemester2Results();
        semester2Button.setOnClickListener(new ResultHomeOptionsClick(this));

        // 0 for annual id
        semesterId = "0";
        // Posts idSemestre "0"; both semester tasks already hold their own parameter arrays, so
        // this last overwrite does not affect them.
        loadAnnualResults();
        annualButton.setOnClickListener(new ResultHomeSettingsClick(this));

        // These two buttons only get click listeners here; no request is tied to them.
        brat1Button.setOnClickListener(new AcademicOpenClick(this));
        brat2Button.setOnClickListener(new AcademicSecondOpenClick(this));

    }

    /**
     * Returns null below API 21; the legacy builder returns null from API 21 on, so a caller must
     * pick the builder that matches the device. The dialog is created but not shown.
     */
    public AlertDialog buildSemester1Dialog(){

        AlertDialog semester1Dialog = null;
        String button = getResources().getString(brivemex.geststudenthecm.R.string.annuler);

        if (Build.VERSION.SDK_INT > 20){
            AlertDialog.Builder mSemester1BuildDialog = new AlertDialog.Builder(this);
            LayoutInflater inflater = this.getLayoutInflater();
            View semester1Settings = inflater.inflate(brivemex.geststudenthecm.R.layout.academic_results_semestre1, null);

            // A percent of exactly the string "100" selects the layout without a confirm button
            // and changes the negative label to "OK". Until Semester1ResultTask has parsed a
            // response, semester1Percent is empty.
            if (semester1Percent.compareTo("100") ==  0){

                //Display only 1
                button = "OK";
                // With percent "100" the _100 layout replaces the first inflation, and the view
                // lookups below run against it, so it must contain the same four text ids.
                semester1Settings = inflater.inflate(brivemex.geststudenthecm.R.layout.academic_results_semestre1_100, null);
            }
            mSemester1BuildDialog.setView(semester1Settings);

            TextView mSemester1Title = (TextView) semester1Settings.findViewById(brivemex.geststudenthecm.R.id.title_text);

            // The title repeats the semester button's label, for example the label built for
            // semester 3 when level "1" and year "2" were given.
            mSemester1Title.setText(semester1Button.getText());


            TextView mSemester1TotalUe = (TextView) semester1Settings.findViewById(brivemex.geststudenthecm.R.id.ue_total_nombre);
            // Shown as valid/total; for example ueValide "4" and ueTotal "6" give "4/6".
            mSemester1TotalUe.setText(semester1ValidUe + "/" + semester1TotalUe);

            TextView mSemester1Percent = (TextView) semester1Settings.findViewById(brivemex.geststudenthecm.R.id.value_percent);
            mSemester1Percent.setText(semester1Percent);

            TextView mSemester1Result = (TextView) semester1Settings.findViewById(brivemex.geststudenthecm.R.id.decision);
            mSemester1Result.setText(semester1Result);

            // Any percent other than exactly "100", including "" before the response arrives, adds
            // a confirm button wired to ResultToAdaptListener.
            if (semester1Percent.compareTo("100") != 0) {

                mSemester1BuildDialog.setPositiveButton(getResources().getString(brivemex.geststudenthecm.R.string.confirmer), new ResultToAdaptListener(this)
                );
            }

            // The negative button reads "annuler" from resources, or "OK" when the percent is
            // "100".
            mSemester1BuildDialog.setNegativeButton(button, new DialogCancelListener3(this));

            semester1Dialog = mSemester1BuildDialog.create();
        }

        return semester1Dialog;
    }

    /**
     * Same flow as buildSemester1Dialog, but reads the semester2 fields and wires
     * AcademicSendListener to confirm and AcademicDialogCancelListener to the negative button;
     * also null below API 21.
     */
    public AlertDialog buildSemester2Dialog(){

        AlertDialog semester2Dialog = null;
        String button = getResources().getString(brivemex.geststudenthecm.R.string.annuler);

        if (Build.VERSION.SDK_INT > 20) {
            AlertDialog.Builder mSemester2BuildDialog = new AlertDialog.Builder(this);
            LayoutInflater inflater1 = this.getLayoutInflater();
            View semester2Settings1 = inflater1.inflate(brivemex.geststudenthecm.R.layout.academic_results_semestre2, null);

            // Exactly "100" swaps in the _100 layout, drops the confirm button and relabels the
            // negative button "OK".
            if (semester2Percent.compareTo("100") == 0) {

                //Display only 1 button
                button = "OK";
                semester2Settings1 = inflater1.inflate(brivemex.geststudenthecm.R.layout.academic_results_semestre2_100, null);
            }
            mSemester2BuildDialog.setView(semester2Settings1);

            TextView mSemester2Title = (TextView) semester2Settings1.findViewById(brivemex.geststudenthecm.R.id.title_text);

            mSemester2Title.setText(semester2Button.getText());
            TextView mSemester2TotalUe = (TextView) semester2Settings1.findViewById(brivemex.geststudenthecm.R.id.ue_total_nombre);
            mSemester2TotalUe.setText(semester2ValidUe + "/" + semester2TotalUe);

            TextView mSemester2Percent = (TextView) semester2Settings1.findViewById(brivemex.geststudenthecm.R.id.value_percent);
            mSemester2Percent.setText(semester2Percent);

            TextView mSemester2Result = (TextView) semester2Settings1.findViewById(brivemex.geststudenthecm.R.id.decision);
            mSemester2Result.setText(semester2Result);

            if (semester2Percent.compareTo("100") != 0) {

                mSemester2BuildDialog.setPositiveButton(getResources().getString(brivemex.geststudenthecm.R.string.confirmer), new AcademicSendListener(this)
                );
            }

            mSemester2BuildDialog.setNegativeButton(button, new AcademicDialogCancelListener(this));

            semester2Dialog = mSemester2BuildDialog.create();
        }
        return semester2Dialog;
    }

    /**
     * The annual dialog has a single layout and only an "OK" negative button, whatever the
     * percent; returns null below API 21.
     */
    public AlertDialog buildAnnualDialog(){

        AlertDialog annualDialog= null;
        if (Build.VERSION.SDK_INT > 20) {
            AlertDialog.Builder mAnnualBuildDialog = new AlertDialog.Builder(this);
            LayoutInflater inflater = this.getLayoutInflater();

            View annualSettings = inflater.inflate(brivemex.geststudenthecm.R.layout.academic_results_annuel, null);
            mAnnualBuildDialog.setView(annualSettings);

            TextView mAnnualTotalUe = (TextView) annualSettings.findViewById(brivemex.geststudenthecm.R.id.ue_total_nombre);
            mAnnualTotalUe.setText(annualValidUe + "/" + annualTotalUe);

            TextView mAnnualPercent = (TextView) annualSettings.findViewById(brivemex.geststudenthecm.R.id.value_percent);
            mAnnualPercent.setText(annualPercent);

            TextView mAnnualResult = (TextView) annualSettings.findViewById(brivemex.geststudenthecm.R.id.decision);
            mAnnualResult.setText(annualResult);

            mAnnualBuildDialog.setNegativeButton("OK", new AcademicDialogCancelListener2(this));

            annualDialog = mAnnualBuildDialog.create();
        }
        return annualDialog;
    }

    /**
     * Builds a titleless Dialog for devices below API 21, returning null on newer ones. Its ok and
     * no buttons come from the inflated layout, not from AlertDialog buttons.
     */
    public Dialog buildSemester1LegacyDialog(){

        Dialog semester1LegacyDialog = null;

        if (Build.VERSION.SDK_INT < 21) {

            semester1LegacyDialog = new Dialog(this);
            semester1LegacyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            LayoutInflater vminsemester1Inflater = this.getLayoutInflater();
            View vminsemester1DialogView = vminsemester1Inflater.inflate(brivemex.geststudenthecm.R.layout.academic_result_semestre1_vmin, null);

            if (semester1Percent.compareTo("100") ==  0){

                vminsemester1DialogView = vminsemester1Inflater.inflate(brivemex.geststudenthecm.R.layout.academic_result_semestre1_100_vmin, null);
            }
            // setContentView must come before the dialog.findViewById calls for ok and no, which
            // search the dialog's content view.
            semester1LegacyDialog.setContentView(vminsemester1DialogView);

            TextView mSemester1Title = (TextView) vminsemester1DialogView.findViewById(brivemex.geststudenthecm.R.id.title_text);

            mSemester1Title.setText(semester1Button.getText());
            TextView mSemester1TotalUe = (TextView) vminsemester1DialogView.findViewById(brivemex.geststudenthecm.R.id.ue_total_nombre);
            mSemester1TotalUe.setText(semester1ValidUe + "/" + semester1TotalUe);

            TextView mSemester1Percent = (TextView) vminsemester1DialogView.findViewById(brivemex.geststudenthecm.R.id.value_percent);
            mSemester1Percent.setText(semester1Percent);

            TextView mSemester1Result = (TextView) vminsemester1DialogView.findViewById(brivemex.geststudenthecm.R.id.decision);
            mSemester1Result.setText(semester1Result);

            // ok is dereferenced only when the percent is not "100", so the _100 layout may omit
            // an ok button; every layout must contain no.
            Button ok = (Button) semester1LegacyDialog.findViewById(brivemex.geststudenthecm.R.id.ok);
            Button no = (Button) semester1LegacyDialog.findViewById(brivemex.geststudenthecm.R.id.no);

            if (semester1Percent.compareTo("100")!= 0){
                ok.setOnClickListener(new AcademicResultLauncher(this));
            }

            // The cancel listener gets the dialog itself, so it can act on this instance.
            no.setOnClickListener(new ResultDialogCancelListener(this, semester1LegacyDialog));
        }
        return semester1LegacyDialog;

    }

    /**
     * Legacy second-semester dialog, with the version check inverted as an early return: null from
     * API 21 on, otherwise a titleless dialog filled from the semester2 fields.
     */
    public Dialog buildSemester2LegacyDialog() {
        Dialog semester2LegacyDialog = null;

        if (!(Build.VERSION.SDK_INT < 21))
            return semester2LegacyDialog;

        semester2LegacyDialog = new Dialog(this);
        semester2LegacyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater vminsemester2Inflater = this.getLayoutInflater();

        View vminsemester2DialogView = vminsemester2Inflater.inflate(brivemex.geststudenthecm.R.layout.academic_result_semestre2_vmin, null);

        if (semester2Percent.compareTo("100") == 0) {

            vminsemester2DialogView = vminsemester2Inflater.inflate(brivemex.geststudenthecm.R.layout.academic_result_semestre2_100_vmin, null);
        }


        semester2LegacyDialog.setContentView(vminsemester2DialogView);

        TextView mSemester2Title = (TextView) vminsemester2DialogView.findViewById(brivemex.geststudenthecm.R.id.title_text);

        mSemester2Title.setText(semester2Button.getText());

        TextView mSemester2TotalUe = (TextView) vminsemester2DialogView.findViewById(brivemex.geststudenthecm.R.id.ue_total_nombre);
        mSemester2TotalUe.setText(semester2ValidUe + "/" + semester2TotalUe);

        TextView mSemester2Percent = (TextView) vminsemester2DialogView.findViewById(brivemex.geststudenthecm.R.id.value_percent);
        mSemester2Percent.setText(semester2Percent);

        TextView mSemester2Result = (TextView) vminsemester2DialogView.findViewById(brivemex.geststudenthecm.R.id.decision);
        mSemester2Result.setText(semester2Result);

        Button ok = (Button) semester2LegacyDialog.findViewById(brivemex.geststudenthecm.R.id.ok);
        Button no = (Button) semester2LegacyDialog.findViewById(brivemex.geststudenthecm.R.id.no);

        if (semester2Percent.compareTo("100") != 0) {
            // Only a percent other than "100" wires ok to AcademicResultTweetListener; with "100"
            // the ok button is left untouched.
            ok.setOnClickListener(new AcademicResultTweetListener(this));
        }

        no.setOnClickListener(new AcademicCancelListener(this, semester2LegacyDialog));

        return semester2LegacyDialog;
    }

    /**
     * Legacy annual dialog, built only below API 21 and filled from the annual fields with no
     * percent-based layout switch.
     */
    public Dialog buildAnnualLegacyDialog(){

        Dialog annualLegacyDialog = null;

        if (Build.VERSION.SDK_INT < 21) {

            annualLegacyDialog = new Dialog(this);
            annualLegacyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LayoutInflater vminAnnualInflater = this.getLayoutInflater();

            View vminAnnualDialogView = vminAnnualInflater.inflate(brivemex.geststudenthecm.R.layout.academic_result_annuel_vmin, null);
            annualLegacyDialog.setContentView(vminAnnualDialogView);

            TextView mAnnualTotalUe = (TextView) vminAnnualDialogView.findViewById(brivemex.geststudenthecm.R.id.ue_total_nombre);
            mAnnualTotalUe.setText(annualValidUe + "/" + annualTotalUe);

            TextView mAnnualPercent = (TextView) vminAnnualDialogView.findViewById(brivemex.geststudenthecm.R.id.value_percent);
            mAnnualPercent.setText(annualPercent);

            TextView mAnnualResult = (TextView) vminAnnualDialogView.findViewById(brivemex.geststudenthecm.R.id.decision);
            mAnnualResult.setText(annualResult);

            Button ok = (Button) annualLegacyDialog.findViewById(brivemex.geststudenthecm.R.id.ok);
            Button no = (Button) annualLegacyDialog.findViewById(brivemex.geststudenthecm.R.id.no);

            // Only no gets a listener, which receives this dialog.
            no.setOnClickListener(new AcademicCancelButtonListener(this, annualLegacyDialog));
        }
        return annualLegacyDialog;
    }

    /**
     * The static accessors below take the activity explicitly so handler classes can read or write
     * its state without touching fields directly.
     */
    public static int getLoadCounter(Academic_Result_Home mAcademic_result_home){
        return mAcademic_result_home.loadCounter;
    }

    /**
     * Stores the new count and returns it; for example, passing 2 leaves loadCounter at 2 and
     * returns 2.
     */
    public static int setLoadCounter(Academic_Result_Home mAcademic_result_home, int loadCounter){
        mAcademic_result_home.loadCounter = loadCounter;
        return mAcademic_result_home.loadCounter = loadCounter;
    }

    /**
     * Returns the id just stored, so a caller can set and use it in one expression.
     */
    public static String setSemesterId(Academic_Result_Home mAcademic_result_home, String semesterId){
        return mAcademic_result_home.semesterId = semesterId;
    }

    public static Handler getHandler(Academic_Result_Home mAcademic_result_home){
        return mAcademic_result_home.handler;
    }

    /**
     * Static because it needs no activity state, only the view that receives the shared touch
     * listener.
     */
    public static void buttonEffect(View button){
        button.setOnTouchListener(new ButtonTouchListener());
    }

    public static String getMatricule(Academic_Result_Home mAcademic_result_home){
        return mAcademic_result_home.matricule;
    }
    public static String getLevel(Academic_Result_Home mAcademic_result_home){
        return mAcademic_result_home.level;
    }
    public static String getYear(Academic_Result_Home mAcademic_result_home){
        return mAcademic_result_home.year;
    }

    /**
     * Builds a pressed-state background from the view's current one, tinted pink with SRC_ATOP so
     * only the drawable's opaque pixels change color.
     */
    public void applyPressColor(View ButtonView){

        Drawable buttonDrawable = ButtonView.getBackground();
        // The copy comes from the constant state and is mutated so the color filter does not
        // spread to the original drawable, which shares that state.
        Drawable buttonDrawableCopy = ButtonView.getBackground().getConstantState().newDrawable();
        buttonDrawableCopy.mutate();
        buttonDrawableCopy.setColorFilter(Color.parseColor("#f056c3"), PorterDuff.Mode.SRC_ATOP);
        //setting pressed and off states
        StateListDrawable statelist = new StateListDrawable();
        // A StateListDrawable uses the first state that matches, so the pressed entry must come
        // before the empty state array, which matches every state.
        statelist.addState(new int[]{android.R.attr.state_pressed},buttonDrawableCopy);
        statelist.addState(new int[]{},buttonDrawable);
        // setBackground needs API 16; when called from onCreate, which only does so for SDK above
        // 20, this check always passes.
        if (Build.VERSION.SDK_INT >= 16){
            ButtonView.setBackground(statelist);
        }
    }

    /**
     * The array order is fixed: 0 URL, 1 matricule, 2 level, 3 year, 4 semesterId, 5 database,
     * matching the indices read in doInBackground.
     */
    public void loadSemester1Results(){

        Semester1ResultTask resultTask = new Semester1ResultTask();
        resultTask.execute(new String[]{serverUrl, matricule, level, year, semesterId, database});
    }

    public void loadSemester2Results(){

        Semester2ResultTask resultTask = new Semester2ResultTask();
        resultTask.execute(new String[]{serverUrl, matricule, level, year, semesterId, database});
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(brivemex.geststudenthecm.R.menu.main_menu, menu);

        return true;
    }

    /**
     * The support item opens the support activity; every item, including that one, is still passed
     * to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        if (item.getItemId() == brivemex.geststudenthecm.R.id.support){

            Intent supportIntent = new Intent(this, Support_MainActivity.class);
            startActivity(supportIntent);
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Each pause repeats the session check and the network check from onCreate, so a flag cleared
     * elsewhere closes this screen when the user leaves it.
     */
    @Override
    public void onPause(){

        super.onPause();

        if (DateHolder.initialized == false){
            this.finish();
        }

        if (!NetworkUtil.isNetworkAvailable(this)) {
            DateHolder.initialized = false;

            HttpHelper.redirect(sessionManager, this, "Check your connection.", Toast.LENGTH_LONG, this, GsConnexion.class);
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    /**
     * Coming back from another screen runs the same flag and network checks before the activity is
     * shown again.
     */
    @Override
    public void onRestart(){

        super.onRestart();

        if (DateHolder.initialized == false){
            this.finish();
        }

        if (!NetworkUtil.isNetworkAvailable(this)) {
            DateHolder.initialized = false;
            HttpHelper.redirect(sessionManager, this, "Check your connection.", Toast.LENGTH_LONG, this, GsConnexion.class);
        }
    }

    /**
     * Only the network check runs here; losing the connection clears the flag and redirects to
     * GsConnexion.
     */
    @Override
    public void onResume(){

        super.onResume();
        if (!NetworkUtil.isNetworkAvailable(this)) {
            DateHolder.initialized = false;

            HttpHelper.redirect(sessionManager, this, "Check your connection.", Toast.LENGTH_LONG, this, GsConnexion.class);
        }
    }

    /**
     * Called only after semesterId is set to "0", which the server receives as the annual id.
     */
    public void loadAnnualResults(){

        AnnualResultTask resultTask = new AnnualResultTask();
        resultTask.execute(new String[]{serverUrl, matricule, level, year, semesterId, database});
    }

    /**
     * Runs the first-semester request with an untyped AsyncTask. doInBackground runs on a worker
     * thread and returns the raw body, and onPostExecute runs on the UI thread and writes the
     * semester1 fields.
     */
    private class Semester1ResultTask  extends AsyncTask {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] params) {

            // The Object[] from execute is really the String[] passed by loadSemester1Results, so
            // the cast holds for that call.
            String [] paramsStringArray = (String[]) params;

            // Both values passed to createParams are 5000; the resulting parameters configure the
            // client used for this one request.
            BasicHttpParams httpParameters = HttpHelper.createParams(5000, 5000);

            HttpClient httpClient = new DefaultHttpClient(httpParameters);

            HttpPost httpPost = new HttpPost(paramsStringArray[0]);

            // Stays "" when the request throws, because the exceptions are only printed;
            // onPostExecute then receives the empty string.
            String jsonResult = "";

            try {
                List<NameValuePair> pairs = new ArrayList<NameValuePair>(2);
                pairs.add(new BasicNameValuePair("matricule", paramsStringArray[1]));
                pairs.add(new BasicNameValuePair("niveau", paramsStringArray[2]));
                pairs.add(new BasicNameValuePair("annee", paramsStringArray[3]));
                pairs.add(new BasicNameValuePair("idSemestre", paramsStringArray[4]));
                pairs.add(new BasicNameValuePair("database", paramsStringArray[5]));

                // The five pairs are form-encoded into the POST body; the list grows past its
                // initial capacity of 2 as needed.
                httpPost.setEntity(new UrlEncodedFormEntity(pairs));
                HttpResponse httpResponse = httpClient.execute(httpPost);
                HttpEntity entity = httpResponse.getEntity();
                InputStream is = entity.getContent();
                // readStream joins lines without separators, which leaves JSON content unchanged
                // apart from line breaks inside strings.
                jsonResult = readStream(is).toString();
                System.out.println("Returned Json object " + jsonResult.toString());
            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return jsonResult;
        }


        @Override
        public void onPostExecute(Object result) {

            String jsonResult = (String)result;

            super.onPostExecute(jsonResult);

            // When checkResult reports failure, the fields keep their previous values, so the
            // dialogs still show "" or null for a screen that never loaded.
            if (HttpHelper.checkResult("Resulted Value: ", jsonResult, System.out, "")){
                Toast.makeText(Academic_Result_Home.this, "Server connection failed.", Toast.LENGTH_LONG).show();
                return;
            }

            JSONObject jsonResultObjet = null;
            JSONArray jsonArraySue = null;
            JSONArray jsonArrayUnites = null;
            JSONObject jsonObjectSuec = null;
            try {
                jsonResultObjet = new JSONObject(jsonResult);
                jsonArraySue = jsonResultObjet.getJSONArray("ue");
                // The first "ue" entry is read as a string and parsed again as an object. A
                // missing "ue" or "unites" array is a JSONException.
                jsonArrayUnites = new JSONObject(jsonArraySue.getString(0)).getJSONArray("unites");
                // Only the first unit of the first "ue" entry is read; any others are ignored.
                jsonObjectSuec = jsonArrayUnites.getJSONObject(0);

                // optString yields "" for an absent key, so an absent percent never matches "100"
                // and the normal layout with a confirm button is used.
                semester1Percent = jsonObjectSuec.optString("percent");
                semester1Result = jsonObjectSuec.optString("resultat");

                // The codes "V" and "NV" become localized strings; any other value, including "",
                // is shown as received.
                if (semester1Result.compareTo("V") == 0){

                    semester1Result = getResources().getString(brivemex.geststudenthecm.R.string.valid);
                }

                else  if (semester1Result.compareTo("NV") == 0){

                    semester1Result = getResources().getString(brivemex.geststudenthecm.R.string.non_valid);
                }

                // optString never throws, so once the unit object is found all four fields are
                // written together.
                semester1ValidUe = jsonObjectSuec.optString("ueValide");
                semester1TotalUe = jsonObjectSuec.optString("ueTotal");

                System.out.println("percent = "+semester1Percent+"  resultat = "+semester1Result+"     ueValide = "+semester1ValidUe+"     ueTotal = "+semester1TotalUe);

            }

            catch (JSONException e){

                // Every JSONException is thrown before any field is written, so on a parse error
                // the semester1 fields keep their earlier values.
                Toast.makeText(Academic_Result_Home.this.getApplicationContext(), HttpHelper.newBuilder("Error").append(e.toString()).toString(), Toast.LENGTH_LONG).show();
            }

        }

        /**
         * Reads the whole body as UTF-8 into one builder, line by line, dropping the line
         * terminators.
         */
        public final StringBuilder readStream(InputStream inputStream) {
            BufferedReader reader = null;
            StringBuilder builder = new StringBuilder();
            try {
                reader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            try {
                for (String line; (line = reader.readLine()) != null;) {
                    builder.append(line);
                }
            } catch (IOException e) {

                // A read error shows a toast and returns whatever was read so far, which is then
                // parsed as JSON.
                HttpHelper.showError(e, HttpHelper.newBuilder("Error..."), getApplicationContext(), Toast.LENGTH_LONG);
            }
            return builder;
        }
    }

    /**
     * Same request and parsing as the first-semester task, but writes the semester2 fields; its
     * parameter array carries the second button's digit.
     */
    private class Semester2ResultTask  extends AsyncTask {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] params) {

            String [] paramsStringArray = (String[]) params;

            BasicHttpParams httpParameters = HttpHelper.createParams(5000, 5000);

            HttpClient httpClient = new DefaultHttpClient(httpParameters);

            HttpPost httpPost = new HttpPost(paramsStringArray[0]);

            String jsonResult = "";

            try {
                List<NameValuePair> pairs = new ArrayList<NameValuePair>(2);
                pairs.add(new BasicNameValuePair("matricule", paramsStringArray[1]));
                pairs.add(new BasicNameValuePair("niveau", paramsStringArray[2]));
                pairs.add(new BasicNameValuePair("annee", paramsStringArray[3]));
                pairs.add(new BasicNameValuePair("idSemestre", paramsStringArray[4]));
                pairs.add(new BasicNameValuePair("database", paramsStringArray[5]));

                httpPost.setEntity(new UrlEncodedFormEntity(pairs));
                HttpResponse httpResponse = httpClient.execute(httpPost);
                HttpEntity entity = httpResponse.getEntity();
                InputStream is = entity.getContent();
                // Like the first task, the body is read on the worker thread, and only the
                // UI-thread callback touches activity fields.
                jsonResult = readStream(is).toString();
                System.out.println("Returned Json object " + jsonResult.toString());
            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return jsonResult;
        }


        @Override
        public void onPostExecute(Object result) {

            String jsonResult = (String)result;

            super.onPostExecute(jsonResult);

            // On failure the semester2 fields keep their defaults, so semester2Percent stays ""
            // and its dialog shows a confirm button.
            if (HttpHelper.checkResult("Resulted Value: ", jsonResult, System.out, "")){
                Toast.makeText(Academic_Result_Home.this, "Server connection failed.", Toast.LENGTH_LONG).show();
                return;
            }

            JSONObject jsonResultObjet = null;
            JSONArray jsonArraySue = null;
            JSONArray jsonArrayUnites = null;
            JSONObject jsonObjectSuec = null;
            try {
                jsonResultObjet = new JSONObject(jsonResult);
                jsonArraySue = jsonResultObjet.getJSONArray("ue");
                jsonArrayUnites = new JSONObject(jsonArraySue.getString(0)).getJSONArray("unites");
                jsonObjectSuec = jsonArrayUnites.getJSONObject(0);

                // An absent "percent" key gives "", which never matches "100" in the
                // second-semester builders.
                semester2Percent = jsonObjectSuec.optString("percent");
                semester2Result = jsonObjectSuec.optString("resultat");

                // Same "V"/"NV" mapping as for the first semester; unknown codes are shown
                // unchanged.
                if (semester2Result.compareTo("V") == 0){

                    semester2Result = getResources().getString(brivemex.geststudenthecm.R.string.valid);
                }

                else  if (semester2Result.compareTo("NV") == 0){

                    semester2Result = getResources().getString(brivemex.geststudenthecm.R.string.non_valid);
                }

                semester2ValidUe = jsonObjectSuec.optString("ueValide");
                semester2TotalUe = jsonObjectSuec.optString("ueTotal");

                System.out.println("percentS2 = "+semester2Percent+"  resultat = "+semester2Result+"     ueValide = "+semester1ValidUe+"     ueNonvalide = "+semester2TotalUe);

            }

            catch (JSONException e){

                // The parse error shows as a long toast with the exception text after "Error".
                Toast.makeText(Academic_Result_Home.this.getApplicationContext(), HttpHelper.newBuilder("Error").append(e.toString()).toString(), Toast.LENGTH_LONG).show();
            }

        }

        public final StringBuilder readStream(InputStream inputStream) {
            BufferedReader reader = null;
            StringBuilder builder = new StringBuilder();
            try {
                reader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            try {
                for (String line; (line = reader.readLine()) != null;) {
                    builder.append(line);
                }
            } catch (IOException e) {

                HttpHelper.showError(e, HttpHelper.newBuilder("Error..."), getApplicationContext(), Toast.LENGTH_LONG);
            }
            return builder;
        }
    }

    /**
     * Same request shape as the semester tasks, sent with idSemestre "0", and writes the annual
     * fields that both annual dialog builders read.
     */
    private class AnnualResultTask  extends AsyncTask {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] params) {

            String [] paramsStringArray = (String[]) params;

            BasicHttpParams httpParameters = HttpHelper.createParams(5000, 5000);

            HttpClient httpClient = new DefaultHttpClient(httpParameters);

            HttpPost httpPost = new HttpPost(paramsStringArray[0]);

            String jsonResult = "";

            try {
                List<NameValuePair> pairs = new ArrayList<NameValuePair>(2);
                pairs.add(new BasicNameValuePair("matricule", paramsStringArray[1]));
                pairs.add(new BasicNameValuePair("niveau", paramsStringArray[2]));
                pairs.add(new BasicNameValuePair("annee", paramsStringArray[3]));
                pairs.add(new BasicNameValuePair("idSemestre", paramsStringArray[4]));
                pairs.add(new BasicNameValuePair("database", paramsStringArray[5]));

                httpPost.setEntity(new UrlEncodedFormEntity(pairs));
                HttpResponse httpResponse = httpClient.execute(httpPost);
                HttpEntity entity = httpResponse.getEntity();
                InputStream is = entity.getContent();
                jsonResult = readStream(is).toString();
                System.out.println("Returned Json object " + jsonResult.toString());
            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return jsonResult;
        }


        @Override
        public void onPostExecute(Object result) {

            String jsonResult = (String)result;

            super.onPostExecute(jsonResult);

            // If this check fails, the annual fields stay null and the annual dialogs show
            // "null/null" for the UE counts.
            if (HttpHelper.checkResult("Resulted Value: ", jsonResult, System.out, "")){
                Toast.makeText(Academic_Result_Home.this, "Server connection failed.", Toast.LENGTH_LONG).show();
                return;
            }

            JSONObject jsonResultObjet = null;
            JSONArray jsonArraySue = null;
            JSONArray jsonArrayUnites = null;
            JSONObject jsonObjectSuec = null;
            try {
                jsonResultObjet = new JSONObject(jsonResult);
                jsonArraySue = jsonResultObjet.getJSONArray("ue");
                jsonArrayUnites = new JSONObject(jsonArraySue.getString(0)).getJSONArray("unites");
                jsonObjectSuec = jsonArrayUnites.getJSONObject(0);

                // The annual percent is stored but never compared, so any value, "100" included,
                // leads to the same dialog.
                annualPercent = jsonObjectSuec.optString("percent");
                annualResult = jsonObjectSuec.optString("resultat");

                // Four decision codes map to localized strings: "A" to admis, "ENJ" to enjambe,
                // "R" to redouble and "E" to exclu. Any other code is shown as received.
                if (annualResult.compareTo("A") == 0){

                    annualResult = getResources().getString(brivemex.geststudenthecm.R.string.admis);
                }

                else if (annualResult.compareTo("ENJ") == 0){

                    annualResult = getResources().getString(brivemex.geststudenthecm.R.string.enjambe);
                }

                else  if (annualResult.compareTo("R") == 0){

                    annualResult = getResources().getString(brivemex.geststudenthecm.R.string.redouble);
                }

                else if (annualResult.compareTo("E") == 0){

                    annualResult = getResources().getString(brivemex.geststudenthecm.R.string.exclu);
                }

                // The UE counts are joined as valid/total in both annual dialogs, for example
                // "10/12".
                annualValidUe = jsonObjectSuec.optString("ueValide");
                annualTotalUe = jsonObjectSuec.optString("ueTotal");

                System.out.println("percentS2 = "+semester2Percent+"  resultat = "+semester2Result+"     ueValide = "+semester1ValidUe+"     ueNonvalide = "+annualTotalUe);

            }

            catch (JSONException e){

                // The annual parse error uses the same toast as the semester tasks, with the
                // exception text.
                Toast.makeText(Academic_Result_Home.this.getApplicationContext(), HttpHelper.newBuilder("Error").append(e.toString()).toString(), Toast.LENGTH_LONG).show();
            }

        }

        /**
         * The same line-joining UTF-8 reader as in the semester tasks; a read error shows a toast
         * and returns the partial text.
         */
        public final StringBuilder readStream(InputStream inputStream) {
            BufferedReader reader = null;
            StringBuilder builder = new StringBuilder();
            try {
                reader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            try {
                for (String line; (line = reader.readLine()) != null;) {
                    builder.append(line);
                }
            } catch (IOException e) {

                HttpHelper.showError(e, HttpHelper.newBuilder("Error..."), getApplicationContext(), Toast.LENGTH_LONG);
            }
            return builder;
        }
    }


}
