/*
 * Builds the logged-in student's home screen from the intent extras and sends a stored push token
 * to the server. onCreate first reads the first line of db.txt from the app's private storage. It
 * then reads the last line of a token file on external storage and the extras matricule, niveau,
 * annee, idFiliere and idEtablissement. If the token file had any line, ConnectxionTokenTask posts
 * that line with these values, and its onPostExecute empties the file when the reply has success
 * 1. The level and year choose the labels for the two buttons of each of the four boom menus.
 * DateHolder.initialized is a static flag that every lifecycle callback here reads or clears; when
 * it is false or the network is gone, they finish the screen or redirect to GsConnexion.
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
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nightonke.boommenu.BoomMenuButton;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import com.nightonke.boommenu.BoomButtons.BoomButtonBuilder;

import app.handlers.AcademicResultClickListener;
import app.handlers.ActionItemClickListener;
import app.handlers.ButtonItemClickListener;
import app.handlers.DateHolder;
import app.handlers.HamButtonFactory;
import app.handlers.HomeItemClickListener;
import app.handlers.LevelActivity;
import app.handlers.MenuItemClickListener;
import app.handlers.NetworkUtil;
import app.handlers.OpenCurriculumListener;
import app.handlers.OpenNoteListenerP;
import app.handlers.OpenNoteListenerQ;
import app.handlers.OpenPreviewListenerP;
import app.handlers.OpenPreviewListenerQ;
import app.handlers.ButtonTouchListener;
import app.handlers.RequestClickListener;
import app.handlers.ScheduleWebCallback;
import app.handlers.SecondScheduleWebCallback;
import app.handlers.SessionManager;
import app.handlers.SpecificationTableAltListener;
import app.handlers.SpecificationTableListener;
import app.util.HttpHelper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * LevelActivity supplies sessionManager, levelId, setupToolbarDefault and initContent, which
 * onCreate uses; the Google API failure callback only logs.
 */
public class ConnectxionHome extends LevelActivity implements GoogleApiClient.OnConnectionFailedListener {
    /**
     * Seven home buttons; onCreate gives each one its own click listener and a pressed-state
     * effect.
     */
    public Button specificationTableButton, myNoteButton, previewRcButton, academicResultButton, academicCurriculumButton, requestButton, scheduleButton;
    /**
     * Copied from the intent extras in onCreate, except dbContent, which is the first line of
     * db.txt; all of them except the username go into the token POST.
     */
    public String matricule, level, year, filiereId, establishmentId, dbContent;
    public LinearLayout buttonParentLayout;
    /**
     * Endpoint used by ConnectxionTokenTask; onCreate passes it as params[0].
     */
    public String updateTokenUrl = "https://api.campus.example/StudentAndroid/" + "updatetokeninfonew.php";
    /**
     * Token file on external storage; onCreate reads it, and the task truncates it when the server
     * answers success 1.
     */
    public File tokenFile;
    /**
     * Created only in the success branch of onPostExecute and closed right after the write.
     */
    public BufferedWriter tokenWriter;
    /**
     * Four menus; onCreate gives each one a first-semester button and a second-semester button.
     */
    public BoomMenuButton boomMenu0, boomMenu1, boomMenu2, boomMenu3;

    /**
     * Filled by the level/year switch in onCreate; they stay empty when no case matches, and the
     * boom buttons are then titled with empty strings.
     */
    public String semester1Label = "", semester2Label = "", yearLabel = "";
    String semesterLabelUrl = "https://api.campus.example/StudentAndroid/" + "get-semestre.php";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The static flag starts as the session's logged-in state; every later assignment in this
        // class only sets it to false.
        sessionManager = new SessionManager(getApplicationContext());
        DateHolder.initialized = sessionManager.isLoggedIn();

        // The network check runs before the layout is set; onCreate continues after the redirect
        // call, so the rest of the screen is still built.
        if (!NetworkUtil.isNetworkAvailable(ConnectxionHome.this)) {
            DateHolder.initialized = false;
            HttpHelper.redirect(sessionManager, ConnectxionHome.this, "Check your connection.", Toast.LENGTH_LONG, ConnectxionHome.this, GsConnexion.class);
        }

        setContentView(R.layout.activity_connectxion_home);

        //btn Animation
        buttonParentLayout = (LinearLayout) findViewById(R.id.btn_parent);
        // parent_anime is attached to btn_parent so its child buttons animate when first laid out;
        // onPause and onRestart swap it for parent_anime2.
        LayoutAnimationController animationController = AnimationUtils.loadLayoutAnimation(ConnectxionHome.this, R.anim.parent_anime);
        buttonParentLayout.setLayoutAnimation(animationController);

        String filePath = "db.txt";
        ContextWrapper contextWrapper = new ContextWrapper(getApplicationContext());
        // getDir opens or creates a private app_assets folder in the app's data directory, not the
        // packaged APK assets.
        File directory = contextWrapper.getDir("assets", Context.MODE_PRIVATE);
        File file = new File(directory, filePath);
        String s = "";
        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            DataInputStream dataInputStream = new DataInputStream(fileInputStream);
            BufferedReader bufferedReader = new BufferedReader(
                    new InputStreamReader(dataInputStream));
            // Only the first line is kept. A missing file ends in the IOException branch and
            // leaves s as the empty string; an empty file makes readLine return null, so dbContent
            // becomes null.
            s = bufferedReader.readLine();
            dataInputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        dbContent = s;

        //Getting Intent 
        Intent intent = getIntent();
        String username = intent.getExtras().getString("USERNAME");
        // identifiant annee niveau
        Bundle extras = getIntent().getExtras();
        // niveau and annee later choose the semester labels; all five values are sent with the
        // token and handed to the button listeners.
        matricule = extras.getString("matricule");
        level = extras.getString("niveau");
        year = (extras.getString("annee"));
        filiereId = extras.getString("idFiliere");
        establishmentId = extras.getString("idEtablissement");
        /**
         *
         * TOKEN FILE
         */
        File storage = Environment.getExternalStorageDirectory().getAbsoluteFile();
        // Built from the external storage root. With no file there, FileNotFoundException is
        // caught below and count stays 0, so no token request is made.
        tokenFile = new File(storage + "/RalvaRel/MyTokenFile.txt");

        int count = 0;
        String tokenLine = "";
        try {
            FileReader fileReader = new FileReader(tokenFile);
            BufferedReader bufferedReader = new BufferedReader(fileReader);
            tokenLine = "";
            // Reads to the end, counting every line and keeping only the last one: for a file with
            // lines a and b, count is 2 and tokenLine is b. Blank lines count too, so a file
            // holding a single empty line still sends an empty token.
            while (true) {
                String line = bufferedReader.readLine();
                if (line != null) {
                    tokenLine = line;
                    count++;
                } else break;
            }
            bufferedReader.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The token is sent only when the file held at least one line. Once the server has taken
        // it, the file is truncated to empty, so the next launch will not resend the same token.
        if (count >= 1) {

            ConnectxionHome.ConnectxionTokenTask ConnectxionTokenTask_object = new ConnectxionHome.ConnectxionTokenTask();
            // Arguments are positional. doInBackground reads them as url, matricule, token,
            // idFiliere, idEtablissement, annee, niveau and database, so this order must match its
            // indexes.
            ConnectxionTokenTask_object.execute(updateTokenUrl, matricule, tokenLine, filiereId, establishmentId, year, level, dbContent);
        }

        TextView logedin = (TextView) findViewById(R.id.login_user);
        logedin.setText(username);

        /**
         *
         * END TOKEN FILE
         */
        //Toolbar
        setupToolbarDefault(getResources().getString(R.string.home), getResources().getColor(R.color.violet));

        // levelId is inherited; it is set to 0 for this screen before initContent is called.
        levelId = (long) 0;

        //Base activity content
        initContent(savedInstanceState);

        //Content Buttons
        specificationTableButton = (Button) findViewById(R.id.bt_specification_Table);
        myNoteButton = (Button) findViewById(R.id.bt_myNote);
        previewRcButton = (Button) findViewById(R.id.bt_preview_my_rc);
        academicResultButton = (Button) findViewById(R.id.bt_academic_Result);
        academicCurriculumButton = (Button) findViewById(R.id.bt_academic_Curicculum);
        requestButton = (Button) findViewById(R.id.request);
        scheduleButton = (Button) findViewById(R.id.schedule);

        boomMenu0 = (BoomMenuButton) findViewById(R.id.bmb0);
        boomMenu1 = (BoomMenuButton) findViewById(R.id.bmb1);
        boomMenu2 = (BoomMenuButton) findViewById(R.id.bmb2);
        boomMenu3 = (BoomMenuButton) findViewById(R.id.bmb3);

        // Final copies of the four values that all eight boom button callbacks receive.
        final String username_to_be_sent = username, matricule_to_be_sent = matricule, level_to_be_sent = level, annee_to_be_sent = year;

        //Content Buttons Event Handler
        specificationTableButton.setOnClickListener(new HomeItemClickListener(ConnectxionHome.this));
        myNoteButton.setOnClickListener(new ActionItemClickListener(ConnectxionHome.this));
        previewRcButton.setOnClickListener(new MenuItemClickListener(ConnectxionHome.this));
        scheduleButton.setOnClickListener(new ButtonItemClickListener(ConnectxionHome.this));
        academicCurriculumButton.setOnClickListener(new OpenCurriculumListener(ConnectxionHome.this, username, matricule, level, year));
        academicResultButton.setOnClickListener(new AcademicResultClickListener(ConnectxionHome.this, username, matricule, level, year));
        requestButton.setOnClickListener(new RequestClickListener(ConnectxionHome.this, matricule, level, year));

        // Labels depend on both level and year. Level 1 accepts years 1 to 3 and level 2 accepts
        // years 1 and 2, and year n maps to semesters 2n-1 and 2n. For example, level 1 year 3
        // gives the semestre string followed by 5 and 6, and the year string followed by a space
        // and 3.
        if (level != null && !level.isEmpty()) {
            if (level.compareTo("1") == 0) {
                switch (year) {
                    case "1":
                        // No separator goes between the semestre string and its number, while the
                        // year label gets a space.
                        semester1Label = semester1Label + getResources().getString(R.string.semestre) + "" + 1;
                        semester2Label = semester2Label + getResources().getString(R.string.semestre) + "" + 2;
                        yearLabel = yearLabel + getResources().getString(R.string.year) + " " + 1;
                        break;
                    case "2":
                        semester1Label = semester1Label + getResources().getString(R.string.semestre) + "" + 3;
                        semester2Label = semester2Label + getResources().getString(R.string.semestre) + "" + 4;
                        yearLabel = yearLabel + getResources().getString(R.string.year) + " " + 2;
                        break;
                    case "3":
                        semester1Label = semester1Label + getResources().getString(R.string.semestre) + "" + 5;
                        semester2Label = semester2Label + getResources().getString(R.string.semestre) + "" + 6;
                        yearLabel = yearLabel + getResources().getString(R.string.year) + " " + 3;
                        break;
                }
            } else if (level.compareTo("2") == 0) {
                switch (year) {
                    case "1":
                        semester1Label = semester1Label + getResources().getString(R.string.semestre) + "" + 1;
                        semester2Label = semester2Label + getResources().getString(R.string.semestre) + "" + 2;
                        yearLabel = yearLabel + getResources().getString(R.string.year) + " " + 1;
                        break;
                    case "2":
                        semester1Label = semester1Label + getResources().getString(R.string.semestre) + "" + 3;
                        semester2Label = semester2Label + getResources().getString(R.string.semestre) + "" + 4;
                        yearLabel = yearLabel + getResources().getString(R.string.year) + " " + 2;
                        break;
                }
            }
        } else {
            // set this field if found invalid to false
            DateHolder.initialized = false;
            // A null or empty level counts as an invalid identity: the flag is cleared, the
            // session is logged out and GsConnexion is started with the identite message.
            sessionManager.logout();

            Intent mainPage = new Intent(ConnectxionHome.this, GsConnexion.class);

            ConnectxionHome.this.startActivity(mainPage);

            Toast.makeText(getApplicationContext(), getResources().getString(R.string.identite), Toast.LENGTH_LONG).show();
            // finish only schedules the close; onCreate goes on and builds the boom menus with
            // empty labels.
            finish();
        }

        // Boom menus

        BoomButtonBuilder boom0Semester1 = HamButtonFactory.newBuilder(semester1Label, yearLabel);
        // Every menu pairs a semester1Label button with a semester2Label button, both subtitled
        // with yearLabel; the 600 and 800 shades tell them apart, and each button in each menu has
        // its own callback.
        boom0Semester1.onBMClickListener = new ScheduleWebCallback(this, username_to_be_sent, matricule_to_be_sent, level_to_be_sent, annee_to_be_sent);
        boom0Semester1.normalColorRes(R.color.md_purple_600);
        boomMenu0.addBuilder(boom0Semester1);
        BoomButtonBuilder boom0Semester2 = HamButtonFactory.newBuilder(semester2Label, yearLabel);
        boom0Semester2.onBMClickListener = new SecondScheduleWebCallback(this, username_to_be_sent, matricule_to_be_sent, level_to_be_sent, annee_to_be_sent);
        boom0Semester2.normalColorRes(R.color.md_purple_800);
        boomMenu0.addBuilder(boom0Semester2);

        BoomButtonBuilder boom1Semester1 = HamButtonFactory.newBuilder(semester1Label, yearLabel);
        boom1Semester1.onBMClickListener = new OpenNoteListenerP(this, username_to_be_sent, matricule_to_be_sent, level_to_be_sent, annee_to_be_sent);
        boom1Semester1.normalColorRes(R.color.md_purple_600);
        boomMenu1.addBuilder(boom1Semester1);
        BoomButtonBuilder boom1Semester2 = HamButtonFactory.newBuilder(semester2Label, yearLabel);
        boom1Semester2.onBMClickListener = new OpenNoteListenerQ(this, username_to_be_sent, matricule_to_be_sent, level_to_be_sent, annee_to_be_sent);
        boom1Semester2.normalColorRes(R.color.md_purple_800);
        boomMenu1.addBuilder(boom1Semester2);

        BoomButtonBuilder boom2Semester1 = HamButtonFactory.newBuilder(semester1Label, yearLabel);
        boom2Semester1.onBMClickListener = new OpenPreviewListenerP(this, username_to_be_sent, matricule_to_be_sent, level_to_be_sent, annee_to_be_sent);
        boom2Semester1.normalColorRes(R.color.md_purple_600);
        boomMenu2.addBuilder(boom2Semester1);
        BoomButtonBuilder boom2Semester2 = HamButtonFactory.newBuilder(semester2Label, yearLabel);
        boom2Semester2.onBMClickListener = new OpenPreviewListenerQ(this, username_to_be_sent, matricule_to_be_sent, level_to_be_sent, annee_to_be_sent);
        boom2Semester2.normalColorRes(R.color.md_purple_800);
        boomMenu2.addBuilder(boom2Semester2);

        BoomButtonBuilder boom3Semester1 = HamButtonFactory.newBuilder(semester1Label, yearLabel);
        boom3Semester1.onBMClickListener = new SpecificationTableListener(this, username_to_be_sent, matricule_to_be_sent, level_to_be_sent, annee_to_be_sent);
        boom3Semester1.normalColorRes(R.color.md_purple_600);
        boomMenu3.addBuilder(boom3Semester1);
        BoomButtonBuilder boom3Semester2 = HamButtonFactory.newBuilder(semester2Label, yearLabel);
        boom3Semester2.onBMClickListener = new SpecificationTableAltListener(this, username_to_be_sent, matricule_to_be_sent, level_to_be_sent, annee_to_be_sent);
        boom3Semester2.normalColorRes(R.color.md_purple_800);
        boomMenu3.addBuilder(boom3Semester2);

        // Devices above KITKAT_WATCH, that is API 21 and up, get a StateListDrawable background;
        // older ones get ButtonTouchListener as a touch listener instead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            applyPressedEffect(specificationTableButton);
            applyPressedEffect(myNoteButton);
            applyPressedEffect(previewRcButton);
            applyPressedEffect(academicResultButton);
            applyPressedEffect(academicCurriculumButton);
            applyPressedEffect(requestButton);
            applyPressedEffect(scheduleButton);
        } else {
            buttonEffect(specificationTableButton);
            buttonEffect(myNoteButton);
            buttonEffect(previewRcButton);
            buttonEffect(academicResultButton);
            buttonEffect(academicCurriculumButton);
            buttonEffect(requestButton);
            buttonEffect(scheduleButton);
        }

    }
    /**
     * Static fallback for older API levels; the visual feedback lives in ButtonTouchListener.
     */
    public static void buttonEffect(View button) {
        button.setOnTouchListener(new ButtonTouchListener());
    }

    /**
     * Builds a pressed-state background from the view's current one, so the view must already have
     * a background. The copy comes from getConstantState().newDrawable() and is mutated before the
     * colour filter, so the tint does not reach the original, which stays as the default state.
     * The empty state set matches every state, so it must be added after the pressed entry or it
     * would always win.
     */
    public void applyPressedEffect(View view) {
        Drawable drawable = view.getBackground();
        String hexColor = "#f056c3";
        Drawable mDrawable = view.getBackground().getConstantState().newDrawable();
        mDrawable.mutate().setColorFilter(Color.parseColor(hexColor), PorterDuff.Mode.SRC_ATOP);
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, mDrawable);
        stateListDrawable.addState(new int[]{}, drawable);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(stateListDrawable);
        } else {
            view.setBackgroundDrawable(stateListDrawable);
        }

    }


    /**
     * Raw AsyncTask: it posts the token and identifiers on a background thread, then reports the
     * outcome on the UI thread and empties the token file on success 1.
     */
    private class ConnectxionTokenTask extends AsyncTask {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] params) {

            //URL connection
            BasicHttpParams httpParameters = new BasicHttpParams();
            // Five-second limits for connecting and for waiting on data; a timeout surfaces as an
            // IOException, is caught, and the task returns the empty string.
            HttpConnectionParams.setConnectionTimeout(httpParameters, 5000);
            HttpConnectionParams.setSoTimeout(httpParameters, 5000);
            HttpClient httpClient = new DefaultHttpClient(httpParameters);
            String urlToConnect = (String) params[0];
            HttpPost httpPost = new HttpPost(urlToConnect);
            String res = "";
            try {
                // The initial capacity of 2 is only a hint; the list grows to hold the seven
                // fields.
                List<NameValuePair> nameValuePairs2 = new ArrayList<NameValuePair>(2);
                nameValuePairs2.add(new BasicNameValuePair("matricule", (String) params[1]));
                nameValuePairs2.add(new BasicNameValuePair("token", (String) params[2]));
                nameValuePairs2.add(new BasicNameValuePair("idFiliere", (String) params[3]));
                nameValuePairs2.add(new BasicNameValuePair("idEtablissement", (String) params[4]));
                nameValuePairs2.add(new BasicNameValuePair("annee", (String) params[5]));
                nameValuePairs2.add(new BasicNameValuePair("niveau", (String) params[6]));
                nameValuePairs2.add(new BasicNameValuePair("database", (String) params[7]));
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs2));
                //Making POST request.
                org.apache.http.HttpResponse response2 = httpClient.execute(httpPost);
                // The body is read whatever the HTTP status is; readStream joins its lines without
                // separators.
                StringBuilder sb = readStream(response2.getEntity().getContent());
                //Assign received value to String line.
                res = sb.toString();
                System.out.println("Returned Json object token " + res.toString());
            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Empty when an exception was caught or when the server sent an empty body;
            // onPostExecute cannot tell these apart.
            return res;
        }

        @Override
        public void onPostExecute(Object result) {

            super.onPostExecute((String)result);

            System.out.println("Token+++++++ : " + result);

            // An empty result is read as a connection failure. Otherwise, success 0 or a reply
            // with no parsable success value shows the failure toast; 1 shows success and
            // truncates the file; any other value shows nothing.
            if (((String)result).compareTo("") == 0) {
                Toast.makeText(ConnectxionHome.this, "Server connection failed", Toast.LENGTH_LONG).show();
            } else {
                // if connection true
                int success = parseSuccess((String)result);
                switch (success) {
                    case 0:
                        //if token update faild
                        Toast.makeText(ConnectxionHome.this, "Mise à jour echec.", Toast.LENGTH_LONG).show();
                        break;
                    case 1:
                        Toast.makeText(ConnectxionHome.this, "Mise à jour  succès.", Toast.LENGTH_LONG).show();
                        try {
                            // Opening with append set to false is what truncates the file; the
                            // empty write adds nothing.
                            tokenWriter = new BufferedWriter(new FileWriter(tokenFile, false));
                            tokenWriter.write("");
                            tokenWriter.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        }

    }
    /**
     * Reads the stream to its end with the default charset and drops line breaks: a body of {,
     * "success":1 and } on three lines becomes {"success":1}. A read error returns what was read
     * so far.
     */
    public final StringBuilder readStream(java.io.InputStream inputStream) {
        StringBuilder sb = new StringBuilder();

        String line;
        BufferedReader br = new BufferedReader(
                new InputStreamReader(inputStream));
        try {
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return sb;
    }

    //parse success code
    public final int parseSuccess(String jsonObject) {
        // 0 is both the server's failure code and the fallback when the text is not a JSON object
        // or has no success value convertible to int, so both cases reach the same toast.
        int sucees = 0;
        try {
            JSONObject jObject = new JSONObject(jsonObject);
            sucees = jObject.getInt("success");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return sucees;
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        // Repeats the network check each time the screen returns to the foreground, clearing the
        // shared flag before redirecting.
        super.onResume();
        if (!NetworkUtil.isNetworkAvailable(ConnectxionHome.this)) {
            DateHolder.initialized = false;
            HttpHelper.redirect(sessionManager, ConnectxionHome.this, "Check your connection.", Toast.LENGTH_LONG, ConnectxionHome.this, GsConnexion.class);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The flag is checked before this method's own network check, so a connection lost now
        // clears the flag only for the next onRestart, which then finishes the screen.
        if (!DateHolder.initialized) {
            finish();
        } else {
            // parent_anime2 replaces the layout animation set in onCreate while the flag is still
            // true.
            LayoutAnimationController animationController = AnimationUtils.loadLayoutAnimation(ConnectxionHome.this,R.anim.parent_anime2);
            buttonParentLayout.setLayoutAnimation(animationController);
        }
        if (!NetworkUtil.isNetworkAvailable(ConnectxionHome.this)) {
            DateHolder.initialized = false;
            HttpHelper.redirect(sessionManager, ConnectxionHome.this, "Check your connection.", Toast.LENGTH_LONG, ConnectxionHome.this, GsConnexion.class);
        }

    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Same sequence as onPause; a flag cleared while the screen was stopped, for example by a
        // failed network check in onPause, finishes the screen here.
        if (!DateHolder.initialized) {
            finish();
        } else {
            LayoutAnimationController animationController = AnimationUtils.loadLayoutAnimation(ConnectxionHome.this,R.anim.parent_anime2);
            buttonParentLayout.setLayoutAnimation(animationController);
        }
        if (!NetworkUtil.isNetworkAvailable(ConnectxionHome.this)) {
            DateHolder.initialized = false;
            HttpHelper.redirect(sessionManager, ConnectxionHome.this, "Check your connection.", Toast.LENGTH_LONG, ConnectxionHome.this, GsConnexion.class);
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Only logs the result; no recovery is attempted.
        Log.d("ConnectxionHome", "onConnectionFailed:" + connectionResult);
    }



}
