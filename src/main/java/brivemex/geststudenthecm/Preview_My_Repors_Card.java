/*
 * Shows one student's report card for one semester. onCreate reads the database name from the
 * first line of db.txt in the app's private "assets" directory and takes four intent extras, then
 * starts ReportFetchTask. The task POSTs five form fields to affiche-releve.php off the main
 * thread. When HttpHelper.checkResult accepts the reply, populateUnits fills listView with the
 * units of the first teaching unit, and buildHeaderRow puts one column-title row in listView2.
 * Each lifecycle hook closes the screen when DateHolder.initialized is false, and redirects to
 * GsConnexion when no network is available.
 */
package brivemex.geststudenthecm;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ListView;
import android.widget.Toast;

import app.handlers.DateHolder;
import app.handlers.LevelActivity;
import app.handlers.RowAdapter;
import app.handlers.SessionManager;
import app.handlers.SpecificationItem;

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

public class Preview_My_Repors_Card extends LevelActivity {

    public ListView listView,listView2;
    public String matricule, annee, niveau, idSemestre;
    public String db;
    /**
     * Full endpoint URL, built by joining the base address and the script name; it becomes args[0]
     * of ReportFetchTask.
     */
    public String URL_JSON_ARRAY = HttpHelper.concat("https://portal.example/mobile/", "affiche-releve.php");



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pmrc);
        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        File directory = cw.getDir("assets", Context.MODE_PRIVATE);
        File file3 = new File(directory, "db.txt");
        // Starts as "" so db gets a value even when opening or reading the file throws; an empty
        // file makes readLine return null, and db becomes null.
        String strLine = "";
        try {

            FileInputStream fstream = new FileInputStream(file3);
            DataInputStream in = new DataInputStream(fstream);
            BufferedReader br = new BufferedReader(new InputStreamReader(in));
            // Only the first line is used; anything after it in db.txt is ignored.
            strLine = br.readLine();



            // Close the input stream
            in.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        db=strLine;
        if (!DateHolder.initialized) {
            finish();
        }



        sessionManager = new SessionManager(getApplicationContext());
        // From here on the shared flag reflects the current login state of the session.
        DateHolder.initialized = sessionManager.isLoggedIn();

        if (!NetworkUtil.isNetworkAvailable(this)) {
            DateHolder.initialized = false;
            HttpHelper.redirect(sessionManager, this, "Check your connection.", 1, this, GsConnexion.class);
        }

        // getExtras() returns null when the intent carries no extras, and the next line would then
        // throw; a missing key only yields a null field, which is sent as a form value.
        Bundle extra = getIntent().getExtras();
        matricule = extra.getString("matricule");
        niveau = extra.getString("niveau");
        annee = extra.getString("annee");
        idSemestre = extra.getString("idSemestre");

        // Starting the fetch before listView and listView2 are looked up works because
        // onPostExecute runs on the main thread, which is busy with onCreate until it returns, so
        // both fields are assigned first.
        loadReport();

        listView = (ListView)findViewById(R.id.listView);
        listView2 = (ListView)findViewById(R.id.listView2);

        setupToolbarDefault(getResources().getString(R.string.bt_Preview_my_report_card), getResources().getColor(R.color.violet));
        levelId = 3;
        initContent(savedInstanceState);
        LayoutAnimationController listAnimation =AnimationUtils.loadLayoutAnimation(this, R.anim.listview_anime);
        listView.setLayoutAnimation(listAnimation);
    }

    public void loadReport() {
        // Argument order is fixed by the indices read in doInBackground: 0 URL, 1 matricule, 2
        // niveau, 3 annee, 4 idSemestre, 5 database name.
        new ReportFetchTask().execute(URL_JSON_ARRAY, matricule, niveau, annee, idSemestre, db);
    }

    private class ReportFetchTask extends AsyncTask<String, Void, String> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... args) {
            BasicHttpParams params2 = HttpHelper.createParams(5000, 5000);
            HttpClient httpClient2 = new DefaultHttpClient(params2);
            HttpPost httpPost2 = new HttpPost(args[0]);
            StringBuilder stringBuilder2 = new StringBuilder();
            try {
                // The 2 is only an initial capacity; the list grows to hold all five fields.
                List<NameValuePair> nameValuePairs2 = new ArrayList<>(2);
                nameValuePairs2.add(new BasicNameValuePair("matricule", args[1]));
                nameValuePairs2.add(new BasicNameValuePair("niveau", args[2]));
                nameValuePairs2.add(new BasicNameValuePair("annee", args[3]));
                nameValuePairs2.add(new BasicNameValuePair("idSemestre", args[4]));
                nameValuePairs2.add(new BasicNameValuePair("database", args[5]));

                httpPost2.setEntity(new UrlEncodedFormEntity(nameValuePairs2));
                HttpResponse response = httpClient2.execute(httpPost2);

                org.apache.http.HttpEntity entity = response.getEntity();
                stringBuilder2 = readStream(entity.getContent());

                System.out.println("Returned Json object "+stringBuilder2.toString());

            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // On a protocol or I/O error this returns whatever was collected, which is "" when the
            // request failed before the body was read.
            return stringBuilder2.toString();
        }

        /**
         * Decodes the body as UTF-8 and joins the lines with no separator; for example a two-line
         * reply {"ue": and [..]} becomes the single string {"ue":[..]}, which is still valid JSON.
         */
        public final StringBuilder readStream(InputStream inputStream) {
            BufferedReader bufferedReader = null;
            StringBuilder stringBuilder = new StringBuilder();
            try {
                bufferedReader = new BufferedReader(new InputStreamReader(inputStream,"utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            String string="";
            try {
                while ((string = bufferedReader.readLine()) != null) {
                    stringBuilder.append(string);
                }
            } catch (IOException e) {
                final Context context = Preview_My_Repors_Card.this.getApplicationContext();
                HttpHelper.showError(e, HttpHelper.newBuilder("Error..."), context, Toast.LENGTH_LONG);
            }
            return stringBuilder;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);

            // The body is parsed only when checkResult returns false; a true result shows the
            // failure toast and leaves both lists untouched.
            if (!HttpHelper.checkResult("Resulted Value: ", result, System.out, "")) {
                Preview_My_Repors_Card.handleResponse(Preview_My_Repors_Card.this, result);
                Preview_My_Repors_Card.showHeaderRow(Preview_My_Repors_Card.this);
            }
            else {
                Toast.makeText(Preview_My_Repors_Card.this, "Server connection failed.", Toast.LENGTH_LONG).show();
            }

        }
    }
    /**
     * Expects {"ue":[{"unites":[{...},...]},...]} and reads only element 0 of "ue". Missing unit
     * fields become "" through optString. On a JSONException the units added before the failure
     * are kept and still shown.
     */
    public final void populateUnits(String jsonString) {
        String ue_code;
        String ue_libelle;
        String ue_credit;
        String ue_note;
        List<SpecificationItem> array = new ArrayList<>();
        int color=0;

        try {

            JSONObject reportJson = new JSONObject(jsonString);
            JSONArray ue = reportJson.getJSONArray("ue");
            // Reading the entry with getString and parsing it again accepts it either as a nested
            // object or as a string holding JSON text.
            JSONObject ueEntry = new JSONObject(ue.getString(0));
            JSONArray unites = ueEntry.getJSONArray("unites");
            // looping through all units of the first teaching unit
            for(int i = 0; i < unites.length(); i++){
                // The color tag alternates between 1 and 2 for striped rows: unit 0 gets 1, unit 1
                // gets 2 and resets the counter to 0, unit 2 gets 1 again.
                color+=1;
                JSONObject unit = unites.getJSONObject(i);

                ue_code=unit.optString("code_unite");
                ue_libelle=unit.optString("intituleUnite");
                ue_credit=unit.optString("credit");
                ue_note=unit.optString("note");
                array.add(new SpecificationItem(ue_credit,ue_code, ue_libelle,ue_note, color));

                if(color==2){
                    color=0;
                }
            }


        } catch (JSONException e) {
            final Context context = getApplicationContext();
            HttpHelper.showError(e, HttpHelper.newBuilder("Error"), context, Toast.LENGTH_LONG);
        }
        // Runs even after a parse error, so the list then shows the partial or empty result
        // instead of keeping an old adapter.
        RowAdapter adapter = new RowAdapter(this, array);
        listView.setAdapter(adapter);

    }
    public static void handleResponse(Preview_My_Repors_Card activity, String jsonString) {
        activity.populateUnits(jsonString);
    }

    public final void buildHeaderRow() {
        List<SpecificationItem> array2 = new ArrayList<>();
        // A single title row tagged 3, which keeps it apart from the 1/2 tags used for data rows.
        array2.add(new SpecificationItem("Cr","Code", "Intitule", "Note", 3));
        RowAdapter adapter2 = new RowAdapter(this, array2);
        listView2.setAdapter(adapter2);
    }

    public static void showHeaderRow(Preview_My_Repors_Card activity) {
        activity.buildHeaderRow();
    }

    // When the Activity is restarted after being stopped.
    @Override
    public void onRestart() {
        super.onRestart();
        // The shared flag may have been cleared by another screen while this one was stopped, so
        // the screen closes on return.
        if (!DateHolder.initialized) {
            finish();
        }
        if (!NetworkUtil.isNetworkAvailable(this)) {
            DateHolder.initialized = false;
            HttpHelper.redirect(sessionManager, this, "Check your connection.", 1, this, GsConnexion.class);
        }
    }

    // When the Activity is resumed.
    @Override
    public void onResume() {
        super.onResume();
        if (!NetworkUtil.isNetworkAvailable(this)) {
            DateHolder.initialized = false;
            HttpHelper.redirect(sessionManager, this, "Check your connection.", 1, this, GsConnexion.class);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The same session and network checks run on pause as well as on restart and resume.
        if (!DateHolder.initialized) {
            finish();
        }
        if (!NetworkUtil.isNetworkAvailable(this)) {
            DateHolder.initialized = false;
            HttpHelper.redirect(sessionManager, this, "Check your connection.", 1, this, GsConnexion.class);
        }
    }
}
