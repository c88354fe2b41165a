/*
 * Shows one student's grades for one semester. onCreate reads a database name from the first line
 * of the private file db.txt and takes matricule, niveau, annee and idSemestre from the intent
 * extras. It then starts NotesFetchTask, which posts these five values to notesUrl. The reply goes
 * to parseNotes, which fills notesList with one SpecificationItem per unit, and then to
 * buildHeaderRow, which puts a single header row in summaryList. onPause, onRestart and onResume
 * watch DateHolder.initialized and connectivity; with no network they clear the flag and call
 * HttpHelper.redirect toward GsConnexion.
 */
package brivemex.geststudenthecm;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ListView;
import android.widget.Toast;

import app.util.HttpHelper;
import app.handlers.DateHolder;
import app.handlers.SessionManager;
import app.handlers.SpecificationItem;
import app.handlers.LevelActivity;
import app.handlers.NoteItemClickListener;
import app.handlers.Adapter;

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

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyNote extends LevelActivity {
    private String notesUrl = "https://results.portal.example/mobile/affiche-notes.php";

    /**
     * database stays "" if db.txt cannot be opened; the other four come from the launching intent.
     */
    private String studentId, level, year, semesterId,database;
    private ListView notesList,summaryList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_note);

        notesList = (ListView)findViewById(R.id.listView);
        summaryList = (ListView)findViewById(R.id.listView2);

        ContextWrapper contextWrapper = new ContextWrapper(getApplicationContext());
        // getDir returns an app-private directory, created if absent; it is not the APK's assets
        // folder.
        File directory = contextWrapper.getDir("assets", Context.MODE_PRIVATE);
        File file = new File(directory, "db.txt");
        database="";
        try {
            FileInputStream fis = new FileInputStream(file);
            DataInputStream in = new DataInputStream(fis);
            BufferedReader br = new BufferedReader(new InputStreamReader(in));
            // Only the first line is used; readLine returns null for an empty file.
            database = br.readLine();
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if(!DateHolder.initialized){
            finish();
        }
        // sessionManager is not declared in this class, so it is the field inherited from
        // LevelActivity. The shared flag is then reset from the stored login state.
        sessionManager = new SessionManager(getApplicationContext());
        DateHolder.initialized = sessionManager.isLoggedIn();

        Bundle bundle = getIntent().getExtras();
        // Keys must match the ones the launching activity put in; getString returns null for a
        // missing key.
        studentId = bundle.getString("matricule");
        level = bundle.getString("niveau");
        year = bundle.getString("annee");
        semesterId = bundle.getString("idSemestre");
        // The task result arrives through the main thread, and onCreate is still holding that
        // thread, so the toolbar and list set-up below always finish before parseNotes runs.
        fetchNotes();

        setupToolbarDefault(getResources().getString(R.string.bt_My_notes),getResources().getColor(R.color.violet));
        levelId=2;
        initContent(savedInstanceState);

        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this,R.anim.listview_anime);
        // The layout animation plays when the list first lays out its children, after parseNotes
        // sets the adapter.
        notesList.setLayoutAnimation(controller);
    }

    /**
     * Expected reply: "ue" holds one element that parses as an object with a "unites" array of
     * units (code_unite, intituleUnite, credit). "ecue" holds one element mapping each unit name
     * to its subjects (intituleEcu, note). new JSONObject(getString(0)) works whether that element
     * is a JSON string or an object, because getString returns an object's text.
     */
    private void parseNotes(String page) {
        JSONArray ueJa = null, unitJa=null,ececJa=null;
        JSONObject ueJo=null, unitJo=null,ececJo=null;
        String title, ue_code, ue_name, ue_credit, note;
        // Cycles 1, 2, 1, 2… across units: for units A, B and C the items get 1, 2 and 1.
        int dataCount=0;
        List<SpecificationItem> specificationItems = new ArrayList<>();
        ArrayList<String> unitsTitleList,unitsNoteList;
        try {
            JSONObject jo = new JSONObject(page);
            ueJa = jo.getJSONArray("ue");
            ueJo = new JSONObject(ueJa.getString(0));
            unitJa = ueJo.getJSONArray("unites");
            for(int i=0; i<unitJa.length();i++){
                unitsTitleList = new ArrayList<>();
                unitsNoteList = new ArrayList<>();
                dataCount++;
                unitJo = unitJa.getJSONObject(i);
                ue_code = unitJo.optString("code_unite");
                ue_name = unitJo.optString("intituleUnite");
                ue_credit = unitJo.optString("credit");
                // "ecue" is re-read and re-parsed for every unit and gives the same map each pass.
                ececJa = jo.getJSONArray("ecue");
                ececJo = new JSONObject(ececJa.getString(0));
                // A unit name missing from "ecue" is a unit without subjects.
                ececJa = ececJo.optJSONArray(ue_name);
                if (ececJa == null) ececJa = new JSONArray();
                for (int j=0; j<ececJa.length(); j++){
                    ececJo = ececJa.getJSONObject(j);
                    title = ececJo.optString("intituleEcu");
                    note = ececJo.optString("note");
                    // A JSON null grade comes back from optString as the text "null", so a grade
                    // of null is shown as "0".
                    if (note.compareTo("null")==0){
                        note = "0";
                    }
                    System.out.println("++++++++++"+note);
                    unitsTitleList.add(title);
                    unitsNoteList.add(note);
                }
                specificationItems.add(new SpecificationItem(ue_code,ue_name, ue_credit,dataCount,unitsTitleList,unitsNoteList));
                if(dataCount==2)
                    dataCount = 0;

            }
        } catch (JSONException e) {
            // Items parsed before the failure are still shown, because the adapter is built after
            // the catch.
            Toast.makeText(getApplicationContext(), "Error"+e, Toast.LENGTH_LONG).show();
        }
        Adapter adapter = new Adapter(this,specificationItems);
        notesList.setAdapter(adapter);
        // The click listener gets the same list the adapter shows, so positions line up.
        notesList.setOnItemClickListener(new NoteItemClickListener(this,specificationItems));
    }

    private void buildHeaderRow(){
        List<SpecificationItem> headerRow = new ArrayList<>();
            // A single header row built with the four-argument constructor and the value 3, where
            // unit rows use 1 or 2.
            headerRow.add(new SpecificationItem("Code","Intitule", "Cr",3));
        final Adapter adapter = new Adapter(this,headerRow);
        summaryList.setAdapter(adapter);
    }
    /**
     * Gives the view a pressed state tinted #f056c3 and keeps its current background for every
     * other state.
     */
    public void applyPressedEffect(View v){
        Drawable currentDrawable = v.getBackground();

        // Copy the constant state to a new drawable, and change its color.
        Drawable newDrawable = v.getBackground().getConstantState().newDrawable();
        // mutate() gives the copy its own state, so the colour filter does not spread to other
        // drawables sharing the original constant state.
        newDrawable.mutate();
        newDrawable.setColorFilter(Color.parseColor("#f056c3"), PorterDuff.Mode.SRC_ATOP);

        // Create a new StateListDrawable that will alternate between the
        // original drawable when it is not pressed and the new drawable
        // when it is pressed.
        StateListDrawable states = new StateListDrawable();
        // StateListDrawable uses the first state set that matches. The empty set matches
        // everything, so it must be added after the pressed entry.
        states.addState(new int[] {android.R.attr.state_pressed}, newDrawable);
        states.addState(new int[] {}, currentDrawable);

        int sdk = Build.VERSION.SDK_INT;

        // setBackground only exists from API 16 (JELLY_BEAN); older devices need
        // setBackgroundDrawable.
        if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
            v.setBackgroundDrawable(states);
        } else {
            v.setBackground(states);
        }
    }

    /**
     * The argument order must match the strings[] indices read in doInBackground: URL, matricule,
     * niveau, annee, idSemestre, database.
     */
    public void fetchNotes(){
        (new NotesFetchTask()).execute(notesUrl, studentId,level,year,semesterId,database);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A cleared flag closes the screen; losing the network clears the flag and sends the user
        // to GsConnexion.
        if(!DateHolder.initialized){
            finish();
        }
        if(!NetworkUtil.isNetworkAvailable(this)){
            DateHolder.initialized = false;

            HttpHelper.redirect(sessionManager,this,"Check your connection.", Toast.LENGTH_LONG,this,GsConnexion.class);

        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Same two checks when the activity comes back from the stopped state.
        if(!DateHolder.initialized){
            finish();
        }
        if(!NetworkUtil.isNetworkAvailable(this)){
            DateHolder.initialized = false;
            HttpHelper.redirect(sessionManager,this,"Check your connection.", Toast.LENGTH_LONG,this,GsConnexion.class);

        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // On resume only connectivity is checked, not the flag.
        if(!NetworkUtil.isNetworkAvailable(this)){

            DateHolder.initialized = false;
            HttpHelper.redirect(sessionManager,this,"Check your connection.", Toast.LENGTH_LONG,this,GsConnexion.class);
        }

    }

    private  class NotesFetchTask extends AsyncTask<String, Void, String>{
        @Override
        protected String doInBackground(String... strings) {
            final  HttpParams httpParameters = HttpHelper.createParams(5000, 5000);
            HttpClient client = new DefaultHttpClient(httpParameters);

            HttpPost post = new HttpPost(strings[0]);
            String page = "";

            try {
                // The initial capacity is only a hint; the list grows to hold the five pairs.
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
                nameValuePairs.add(new BasicNameValuePair("matricule",strings[1]));
                nameValuePairs.add(new BasicNameValuePair("niveau",strings[2]));
                nameValuePairs.add(new BasicNameValuePair("annee",strings[3]));
                nameValuePairs.add(new BasicNameValuePair("idSemestre",strings[4]));
                nameValuePairs.add(new BasicNameValuePair("database",strings[5]));

                post.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                // Execute HTTP Post Request
                HttpResponse response = client.execute(post);

                page = readStream(response.getEntity().getContent()).toString();
                System.out.println("Returned Json object " + page.toString());

            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // "" is returned when the request throws, and onPostExecute reports that as a failed
            // connection.
            return page;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            System.out.println("Resulted Value: "+ result);
            // An empty body from the server is treated the same as a failed request.
            if (result.equals("")) {
                Toast.makeText(MyNote.this, "Server connection failed.",Toast.LENGTH_LONG).show();
            }else {
                parseNotes(result);
                // The header row is filled only after a non-empty reply.
                buildHeaderRow();
            }
        }
        private  StringBuilder readStream(InputStream inputStream){
            BufferedReader bReader = null;
            StringBuilder builder =new StringBuilder();
            try {
                // UTF-8 is always supported, so this catch is not reached in practice and bReader
                // is set.
                bReader = new BufferedReader(new InputStreamReader(inputStream,"utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            String line = "";
            try {
                while ((line = bReader.readLine()) != null){
                    builder.append(line);
                }
            } catch (IOException e) {
                // Runs on the background thread; showError shows the toast on the main thread.
                HttpHelper.showError(e, HttpHelper.newBuilder("Error..."), getApplicationContext(), Toast.LENGTH_LONG);
            }
            return  builder;
        }
    }
}
