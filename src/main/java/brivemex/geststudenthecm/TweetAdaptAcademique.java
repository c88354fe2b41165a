/*
 * Lists a student's units with their courses for a semester, fetched by a POST to resultsUrl.
 * onCreate reads the intent extras and the first line of a private db.txt, puts a single header
 * row in the first list, and starts ResultsTask. The task sends the five values on a background
 * thread and passes the JSON text back on the main thread to populateResults. populateResults
 * fills the second list, gives every course the same placeholder date, and shows a dialog when the
 * JSON cannot be parsed. Static getters expose the matricule, level and year of a given instance.
 */
package brivemex.geststudenthecm;

import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.widget.ListView;
import android.widget.Toast;

import app.handlers.AcademicBackClick;
import app.handlers.AcademicResultLaunchListener;
import app.handlers.AcademicRowAdapter;
import app.handlers.CourseDetailClick;
import app.handlers.LevelActivity;
import app.handlers.MatterItem;
import app.handlers.SessionManager;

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

public class TweetAdaptAcademique extends LevelActivity
{
    public String resultsUrl = HttpHelper.concat("https://results.campus-portal.example/mobile/", "affiche-rattrapage.php");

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
     * List view showing the results
     */
    public ListView listView;
    /**
     * Holds the parsed units, while listView holds only the header row.
     */
    public ListView secondListView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tweet_adapt_main);

        listView = (ListView) findViewById(R.id.listView1);
        secondListView = (ListView) findViewById(R.id.listView2);

        // Get the launching intent
        Intent i = getIntent();
        // Receiving the Data
        Bundle extras = i.getExtras();
        // The intent must carry extras, or getString is called on null; these keys are posted to
        // the server under the same names.
        matricule = extras.getString("matricule");
        level = extras.getString("niveau");
        year = extras.getString("annee");
        semesterId = extras.getString("idSemestre");
        // Only the first line of the private db.txt is kept: a missing file leaves an empty string
        // and an empty file leaves null. It is posted as the "database" parameter.
        ContextWrapper contextWrapper = new ContextWrapper(getApplicationContext());
        String resultDB = "";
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

        System.out.println(HttpHelper.newBuilder("matricule = ").append(matricule).append(" niveau = ")
                .append(level).append(" annee = ").append(year)
                .append(" idSemestre = ").append(semesterId).toString());

        List<MatterItem> list = new ArrayList<MatterItem>();
        // The header row uses type 3, which the unit loop never produces (it yields 1 and 2), and
        // labels taken from resources.
        list.add(new MatterItem(getResources().getString(R.string.code), getResources()
                .getString(R.string.intitule), getResources()
                .getString(R.string.date), 3));


        AcademicRowAdapter rowAdapt = new AcademicRowAdapter(
                TweetAdaptAcademique.this, list);

        listView.setAdapter(rowAdapt);

        // The result comes back through the main thread only after onCreate returns, so
        // sessionManager and the toolbar set below are in place before populateResults runs.
        fetchResults();

        // Session Manager
        sessionManager = new SessionManager(getApplicationContext());
        setupToolbarDefault(getResources().getString(R.string.bt_My_academic_results), getResources().getColor(R.color.violet));

        // The inherited levelId is set to 4 here (SpecificationTable uses 1) before initContent is
        // called with the saved state.
        levelId = 4;
        initContent(savedInstanceState);

    }

    /**
     * Give handler classes read access to the values of a given instance.
     */
    public static String getMatricule(TweetAdaptAcademique academique) {
        return academique.matricule;
    }

    public static String getLevel(TweetAdaptAcademique academique) {
        return academique.level;
    }

    public static String getYear(TweetAdaptAcademique academique) {
        return academique.year;
    }

    /**
     * Fetch data and populate the table views
     */
    public final void populateResults(String pLevels) {
        List<MatterItem> list = new ArrayList<MatterItem>();
        try {
            // Expected shape: "ue"[0], as an object or JSON text, holds a "unites" array, and
            // "ecue"[0] maps each unit title to an array of courses carrying "intituleEcu".
            JSONObject jsonOject = new JSONObject(pLevels);
            JSONArray jarrayOfUnits = jsonOject.getJSONArray("ue");
            JSONObject objectOfUnits = new JSONObject(
                    jarrayOfUnits.getString(0));
            JSONArray jarrayOfMatters = objectOfUnits.getJSONArray("unites");

            // coon counts 1, 2, 1, 2 across units, e.g. three units get types 1, 2, 1; here i
            // advances in the loop header.
            for (int i = 0, coon = 0; i < jarrayOfMatters.length(); i++) {

                ArrayList<String> mocks = new ArrayList<String>();
                ArrayList<String> mocksDates = new ArrayList<String>();
                coon++;
                JSONObject object = jarrayOfMatters.getJSONObject(i);
                String code = object.optString("code_unite");
                String title = object.optString("intituleUnite");
                String creditPoints = object.optString("credit");

                JSONArray jarrayOfCourses = jsonOject.getJSONArray("ecue");
                // Courses are found by the unit title; a title absent from "ecue"[0] gives an
                // empty course list rather than an exception.
                JSONArray jarrayOfCoursesTitles = new JSONObject(
                        jarrayOfCourses.getString(0)).optJSONArray(title);
                // A title missing from "ecue" is a unit without courses.
                if (jarrayOfCoursesTitles == null) jarrayOfCoursesTitles = new JSONArray();
                for (int j = 0; j < jarrayOfCoursesTitles.length(); j++) {
                    String courseTitle = jarrayOfCoursesTitles.getJSONObject(j)
                            .optString("intituleEcu");
                    // Every course gets this same literal date, and the unit row below uses it
                    // too, so no date is read from the response.
                    String date = "??/??/????";
                    System.out.println(new StringBuilder().append("++++++++++")
                            .append(date).toString());

                    mocks.add(courseTitle);
                    mocksDates.add(date);
                }
                MatterItem item = new MatterItem(code, title, "??/??/????",
                        coon, mocks, mocksDates);

                list.add(item);

                // Resetting at 2 makes the next coon++ yield 1 again.
                if (coon == 2) {
                    coon = 0;
                }
            }

        } catch (JSONException err) {
            // API 22 and above build the dialog with AlertDialog.Builder and a negative button
            // bound to AcademicBackClick; older versions use create and setButton with
            // AcademicResultLaunchListener. Both versions use the same title, message and icon.
            if (Build.VERSION.SDK_INT > 21) {
                AlertDialog.Builder builderPause;
                String templar = getResources().getString(R.string.felicitation);
                builderPause = new AlertDialog.Builder(this);
                builderPause.setTitle(templar);
                builderPause.setMessage(getResources().getString(R.string.courrage));
                builderPause.setIcon(R.drawable.success);
                builderPause.setNegativeButton("OK", new AcademicBackClick(this));
                builderPause.show();
            } else {
                AlertDialog alert = new AlertDialog.Builder(this).create();
                String templar = getResources().getString(R.string.felicitation);
                alert.setTitle(templar);
                alert.setMessage(getResources().getString(R.string.courrage));
                alert.setIcon(R.drawable.success);
                alert.setButton("OK", new AcademicResultLaunchListener(this));
                alert.show();
            }
        }

        // This also runs after a parse failure, showing any units parsed before it.
        AcademicRowAdapter rowAdapt = new AcademicRowAdapter(
                TweetAdaptAcademique.this, list);

        secondListView.setAdapter(rowAdapt);

        // The click listener receives the same list the adapter shows, so positions match.
        secondListView.setOnItemClickListener(new CourseDetailClick(
                TweetAdaptAcademique.this, list));
    }

    private class ResultsTask extends AsyncTask<String, Void, String> {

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

            // These indices must match the argument order in fetchResults: URL, matricule, level,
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

            // HttpHelper.checkResult judges the raw text. On true only a toast appears and the
            // second list stays empty; otherwise populateResults fills it.
            if (HttpHelper.checkResult("Resulted Value: ", pJsonString, System.out, "")) {
                Toast.makeText(TweetAdaptAcademique.this, "Server connection failed.", Toast.LENGTH_LONG)
                        .show();
            } else {
                populateResults(pJsonString);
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
                // Lines are joined without separators, and text read before an I/O error is still
                // returned.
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

    public void fetchResults() {
        // The order here must match the indices read in doInBackground.
        new ResultsTask().execute(resultsUrl, matricule, level, year,
                semesterId, dbContent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }
}
