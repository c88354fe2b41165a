/*
 * Shows the teaching units of one semester for a student as a list fetched from a web service.
 * onCreate reads the first line of a private db.txt file, checks the shared DateHolder flag, the
 * session and the network, takes matricule, level, year and semester id from the intent, and
 * starts UnitsTask. The task posts those values and the file line to unitsUrl on a background
 * thread. It hands the JSON text back on the main thread to populateUnits, which fills the main
 * list, and to showPlaceholderRow, which puts one header row in the second list. onPause,
 * onRestart and onResume repeat the flag and network checks.
 */
package brivemex.geststudenthecm;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ListView;
import android.widget.Toast;

import app.handlers.DateHolder;
import app.handlers.LevelActivity;
import app.handlers.SessionManager;
import app.handlers.SpecificationAdapter;
import app.handlers.SpecificationItem;
import app.handlers.SpecificationItemClickListener;

import app.util.HttpHelper;

import app.handlers.NetworkUtil;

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

public class SpecificationTable extends LevelActivity {

    /**
     * The URL of the web service method for units fetch
     */
    public String unitsUrl = HttpHelper.concat("https://results.campus-portal.example/mobile/", "get-ue.php");

    /**
     * Application user student identifier
     */
    public String matricule;


    /**
     * Level option
     */
    public String level;

    /**
     * Year option
     */
    public String year;

    /**
     * Semester identifier option
     */
    public String semesterId;

    /**
     * Local database string
     */
    public String dbContent;

    /**
     * List view showing the units
     */
    public ListView listView;
    /**
     * Holds only the single header row built by showPlaceholderRow.
     */
    public ListView secondListView;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_specification_table);

        listView = (ListView) findViewById(R.id.listView);
        secondListView = (ListView) findViewById(R.id.listView2);

        ContextWrapper contextWrapper = new ContextWrapper(getApplicationContext());
        String resultDB = "";
        // Only the first line of db.txt in the app-private "assets" directory is kept. A missing
        // file leaves an empty string and an empty file leaves null. The value is later posted as
        // the "database" parameter.
        File directory = contextWrapper.getDir("assets", Context.MODE_PRIVATE);
        File file = new File(directory,"db.txt");
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            DataInputStream in = new DataInputStream(fis);
            BufferedReader bf = new BufferedReader(new InputStreamReader(in));
            resultDB = bf.readLine();
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        dbContent = resultDB;

        // finish only schedules the activity to close, so the rest of onCreate still runs.
        if (!DateHolder.initialized) {
            finish();
        }
        // Session Manager
        sessionManager = new SessionManager(getApplicationContext());
        // The shared flag becomes the session's login state, then is forced to false when no
        // network is available, in which case HttpHelper.redirect is given GsConnexion as its
        // target.
        DateHolder.initialized = sessionManager.isLoggedIn();
        if (!NetworkUtil.isNetworkAvailable(this)) {
            DateHolder.initialized = false;
            HttpHelper.redirect(sessionManager, this, "Check your connection.",
                    Toast.LENGTH_LONG, this, GsConnexion.class);
        }


        Intent i = getIntent();
        // Receiving the Data
        Bundle extras = i.getExtras();
        // These keys are the same names later posted to the server; the intent must carry extras,
        // or getString is called on null.
        matricule = extras.getString("matricule");
        level = extras.getString("niveau");
        year = extras.getString("annee");
        semesterId = extras.getString("idSemestre");

        // Fetch the units from the server
        fetchUnits();

        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        setupToolbarDefault(getResources().getString(R.string.bt_Specification_table), getResources().getColor(R.color.violet));

        // The inherited levelId is set to 1 here (TweetAdaptAcademique uses 4) before initContent
        // is called with the saved state.
        levelId = 1;
        initContent(savedInstanceState);

        LayoutAnimationController anime = AnimationUtils.loadLayoutAnimation(
                this, R.anim.listview_anime);

        // The fetch has already started, but AsyncTask delivers its result through the main
        // thread, which is busy until onCreate returns, so the adapters are set only after this
        // setup.
        listView.setLayoutAnimation(anime);
    }

    /**
     * Populate dummy rows in order to simulate the pattern of final list view
     */
    public final void showPlaceholderRow() {
        // The type value 3 differs from the 1 and 2 that the unit loop produces, and the labels
        // come from resources rather than from the server.
        List<SpecificationItem> list = new ArrayList<SpecificationItem>();
        list.add(new SpecificationItem(3, "No", getResources().getString(R.string.code), getResources()
                .getString(R.string.intitule), "Cr"));

        SpecificationAdapter rowAdapt = new SpecificationAdapter(
                SpecificationTable.this, list);

        secondListView.setAdapter(rowAdapt);
    }

    /**
     * Fetch data and populate the table view
     */
    public final void populateUnits(String pLevels) {
        List<SpecificationItem> list = new ArrayList<SpecificationItem>();

        try {
            // Expected shape: "ue" holds, at index 0, an object or JSON text with a "unites" array
            // of units, and "ecue" holds, at index 0, an object mapping each unit title to its
            // courses. getString(0) followed by a new JSONObject accepts either form.
            JSONObject jsonOject = new JSONObject(pLevels);
            JSONArray jarrayOfUnits = jsonOject.getJSONArray("ue");
            JSONObject objectOfUnits = new JSONObject(
                    jarrayOfUnits.getString(0));
            JSONArray jarrayOfMatters = objectOfUnits.getJSONArray("unites");

            // The loop header has no increment: i advances only in the ++i below. coon counts 1,
            // 2, 1, 2 across rows, e.g. three units give types 1, 2, 1.
            for (int i = 0, coon = 0; i < jarrayOfMatters.length(); ) {

                ArrayList<String> mocks = new ArrayList<String>();
                coon++;
                JSONObject object = jarrayOfMatters.getJSONObject(i);
                String code = object.optString("code_unite");
                String title = object.optString("intituleUnite");
                String creditPoints = object.optString("credit");

                // Courses are looked up by the unit title, e.g. "ecue"[0] =
                // {"Maths":[{"intituleEcu":"Algebra"}]} gives the unit titled Maths one course,
                // Algebra.
                JSONArray jarrayOfCourses = jsonOject.getJSONArray("ecue");
                JSONArray jarrayOfCoursesTitles = new JSONObject(
                        jarrayOfCourses.getString(0)).optJSONArray(title);
                // A title missing from "ecue" is a unit without courses.
                if (jarrayOfCoursesTitles == null) jarrayOfCoursesTitles = new JSONArray();
                for (int j = 0; j < jarrayOfCoursesTitles.length(); j++) {
                    String courseTitle = jarrayOfCoursesTitles.getJSONObject(j)
                            .optString("intituleEcu");
                    mocks.add(courseTitle);
                }

                // ++i both moves to the next unit and gives the 1-based row number, so the first
                // unit shows "1"; taking it out would leave the loop without progress.
                SpecificationItem item = new SpecificationItem(coon, ++i+"",
                        code, title, creditPoints, mocks);
                list.add(item);
                // coon reaches 2 on every second unit and drops back to 0, so the next coon++
                // yields 1 again.
                if (coon > 1) {
                    coon = 0;
                }
            }
        } catch (JSONException err) {
            // Units parsed before the failure stay in the list, because the adapter is set after
            // the catch.
            Context context = getApplicationContext();
            StringBuilder mtn = HttpHelper.newBuilder("Error");
            int duration = Toast.LENGTH_LONG;

            HttpHelper.showError(err, mtn, context, duration);
        }

        SpecificationAdapter rowAdapt = new SpecificationAdapter(
                SpecificationTable.this, list);

        listView.setAdapter(rowAdapt);

        // The click listener receives the same list instance the adapter shows, so positions
        // match.
        listView.setOnItemClickListener(new SpecificationItemClickListener(
                SpecificationTable.this, list));
    }

    private class UnitsTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... args) {

            // Building Parameters
            BasicHttpParams httpParameters = HttpHelper.createParams(5000, 5000);
            // A new client is built for each request, with the two 5000 values given to
            // HttpHelper.createParams.
            HttpClient httpClient = new DefaultHttpClient(httpParameters);
            HttpPost httpPost = new HttpPost(args[0]);
            StringBuilder builder = new StringBuilder();

            // These positions must match the argument order in fetchUnits: URL, matricule, level,
            // year, semester id, database content.
            String paramMatricule = args[1];
            String paramNiveau = args[2];
            String paramAnnee = args[3];
            String paramIdSemestre = args[4];
            String paramEstabId = args[5];

            try {
                // The capacity of 2 is only an initial size; the list grows to hold all five
                // pairs.
                List<NameValuePair> params = new ArrayList<NameValuePair>(2);
                params.add(new BasicNameValuePair("matricule", paramMatricule));
                params.add(new BasicNameValuePair("niveau", paramNiveau));
                params.add(new BasicNameValuePair("annee", paramAnnee));
                params.add(new BasicNameValuePair("idSemestre", paramIdSemestre));
                params.add(new BasicNameValuePair("database", paramEstabId));

                httpPost.setEntity(new UrlEncodedFormEntity(params));

                HttpResponse response = httpClient.execute(httpPost);

                HttpEntity httpEntity = response.getEntity();
                InputStream content = httpEntity.getContent();
                builder = readStream(content);

                System.out.println("Returned Json object " + builder.toString());

            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // After a protocol or I/O failure the builder is still empty, so onPostExecute
            // receives an empty string.
            return builder.toString();
        }

        @Override
        protected void onPostExecute(String pJsonString) {
            super.onPostExecute(pJsonString);

            // HttpHelper.checkResult judges the raw text. On true only a toast appears and both
            // lists stay empty; otherwise the units and then the header row are filled in.
            if (HttpHelper.checkResult("Resulted Value: ", pJsonString, System.out, "")) {
                Toast.makeText(SpecificationTable.this, "Server connection failed.", Toast.LENGTH_LONG)
                        .show();
            } else {
                populateUnits(pJsonString);
                showPlaceholderRow();
            }
        }

        /**
         * Read the response stream into a builder
         */
        public final StringBuilder readStream(InputStream in) {
            StringBuilder builder = new StringBuilder();
            BufferedReader reader = null;
            try {
                // UTF-8 is a charset every Java platform must support, so this catch never leaves
                // reader null.
                reader = new BufferedReader(new InputStreamReader(in, "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            String line = null;

            try {
                // Lines are appended without separators, so the body comes back as a single line;
                // any text read before an I/O error is still returned.
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
            } catch (IOException ex) {
                Context context = getApplicationContext();
                StringBuilder mtn = HttpHelper.newBuilder("Error...");
                int duration = Toast.LENGTH_LONG;

                HttpHelper.showError(ex, mtn, context, duration);
            }
            return builder;
        }
    }

    /**
     * Gives the view a tinted background while it is pressed
     */
    public void applyPressedTint(View pView) {

        // The view must already have a background; its constant state yields an independent copy
        // for the pressed look.
        Drawable origDrawable = pView.getBackground();
        Drawable pressedDrawable = pView.getBackground()
                .getConstantState().newDrawable();
        // mutate keeps the color filter from reaching other drawables that share this drawable's
        // state.
        pressedDrawable.mutate();
        int mFilterColor = Color.parseColor("#f056c3");
        pressedDrawable.setColorFilter(mFilterColor, PorterDuff.Mode.SRC_ATOP);
        StateListDrawable pressedState = new StateListDrawable();
        // StateListDrawable uses the first entry that matches, so the pressed entry must come
        // before the empty catch-all set.
        pressedState.addState(new int[]{android.R.attr.state_pressed},
                pressedDrawable);
        pressedState.addState(new int[]{}, origDrawable);
        pView.setBackground(pressedState);
    }

    public void fetchUnits() {
        // The order here must match the indices read in doInBackground.
        new UnitsTask().execute(unitsUrl, matricule, level, year,
                semesterId, dbContent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the screen once the shared flag has been cleared, for example by a network check
        // elsewhere.
        if (!DateHolder.initialized) {
            finish();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (!DateHolder.initialized) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground checks the network again, clearing the flag and
        // redirecting when none is available.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            DateHolder.initialized = false;
            HttpHelper.redirect(sessionManager, this, "Check your connection.",
                    Toast.LENGTH_LONG, this, GsConnexion.class);
        }
    }
}
