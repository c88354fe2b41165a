/*
 * Home screen: it fills a vertical RecyclerView with four menu cards, cycles two KenBurnsView
 * backgrounds through a ViewSwitcher, creates a "RalvaRel" folder on mounted external storage, and
 * asks for the overlay permission on API 23 and newer. For the version check, onCreate starts
 * VersionFetchTask, which posts an empty form to versionUrl on a worker thread. Its onPostExecute
 * splits the reply into remoteVersion, updateInfo and departureDate, then calls checkForUpdate,
 * which compares remoteVersion with the hard-coded currentVersion. An empty reply clears
 * DateHolder.initialized instead. Each onResume also checks that Google Play services are present.
 */
package brivemex.geststudenthecm;

import android.support.v7.app.AppCompatActivity;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.flaviofaria.kenburnsview.Transition;
import com.google.android.gms.common.GoogleApiAvailability;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

import dialog.styled.IntroBuilder;

import app.util.HttpHelper;
import app.handlers.CollapseOffsetListener;
import app.handlers.DateHolder;
import app.handlers.FacebookClickListener;
import app.handlers.GooglePlusClickListener;
import app.handlers.TwitterClickListener;
import app.handlers.ButtonTouchListener;
import app.handlers.UpdateSplashThread;
import app.handlers.ConfirmCallback2;
import app.handlers.RateAppCallback;
import app.handlers.NetworkUtil;
import app.handlers.CardItem;
import app.handlers.CardAdapter;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import socialbutton.FacebookButton;
import socialbutton.GooglePlusButton;
import socialbutton.TwitterButton;

public class HomePage extends AppCompatActivity implements KenBurnsView.TransitionListener{
    /**
     * Log tag used by onResume when Play services cannot be fixed.
     */
    public static final String TAG = HomePage.class.getSimpleName();

    private String versionUrl = "https://results.portal.example/mobile/version-number.php";
    /**
     * These three stay null until VersionFetchTask.onPostExecute or the static setters at the end
     * of the class fill them; checkForUpdate reads all three.
     */
    private String remoteVersion;
    private String updateInfo;
    private String departureDate;

    /**
     * Compared with equals, so any difference, whether older or newer, counts as an available
     * update.
     */
    private String currentVersion;

    private KenBurnsView backgroundImage1,backgroundImage2;
    private ViewSwitcher viewSwitcher;
    /**
     * Counts finished transitions reported by either background view, and wraps back to 0 at 3 in
     * onTransitionEnd.
     */
    private int  switchCounter =0;
    private AppBarLayout appBar;
    /**
     * Public, so code that is handed this activity (such as the CollapseOffsetListener built
     * below) can reach the toolbar and the shimmer titles.
     */
    public CollapsingToolbarLayout collapsingToolbar;

    public  ShimmerTextView shimmer_tv,toolbar_title;
    private Shimmer sh_tv,sh_toolbar_title;

    private RecyclerView recyclerView;
    /**
     * Insertion order in onCreate is the order the cards appear in the list.
     */
    private ArrayList<CardItem> menuItems = new ArrayList<>();

    FacebookButton facebookButton;
    GooglePlusButton googlePlusButton;
    TwitterButton twitterButton;
    /**
     * The lint suppression covers Settings.canDrawOverlays, whose call is guarded by the SDK_INT
     * >= 23 check below.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences myService= PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        setContentView(R.layout.activity_home_page);

        backgroundImage1 = (KenBurnsView) findViewById(R.id.image_switcher1);
        backgroundImage2 = (KenBurnsView) findViewById(R.id.image_switcher2);

        viewSwitcher = (ViewSwitcher)findViewById(R.id.viewSwitcher) ;

        // Both views report to this activity, so onTransitionEnd counts transitions from either of
        // them.
        backgroundImage1.setTransitionListener(this);
        backgroundImage2.setTransitionListener(this);

        appBar = (AppBarLayout) findViewById(R.id.appbar);
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);

        toolbar_title = (ShimmerTextView) findViewById(R.id.toolbar_title);
        shimmer_tv = (ShimmerTextView) findViewById(R.id.shimmer_tv);
        sh_tv = new Shimmer();
        // Shimmer durations are in milliseconds: 4 s for the large title and 2 s for the toolbar
        // title.
        sh_tv.setDuration(4000);
        sh_tv.start(shimmer_tv);

        sh_toolbar_title = new Shimmer();
        sh_toolbar_title.setDuration(2000);
        sh_toolbar_title.start(toolbar_title);

        final Typeface type = Typeface.createFromAsset(getAssets(), "font/Reckoner.ttf");
        final Typeface toolbar_type = Typeface.createFromAsset(getAssets(), "font/good_times_rg.ttf");
        shimmer_tv.setTypeface(type);
        toolbar_title.setTypeface(toolbar_type);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        // The scrim is the colour the collapsing toolbar fades to as the app bar collapses.
        collapsingToolbar.setContentScrimColor(Color.parseColor("#300030"));

        CollapseOffsetListener listener = new CollapseOffsetListener(this);
        // The listener receives every vertical offset change of the app bar while it scrolls.
        appBar.addOnOffsetChangedListener(listener);

           // Each card carries an activity class (GsConnexion, Inscription, Lmd, then Hecm) that
           // is handed to CardAdapter; the last two cards share the same label string and colour.
           menuItems.add(new CardItem(getResources().getString(R.string.connexion),getResources().getString(R.string.connexion_d),R.drawable.graduated_final,GsConnexion.class,getResources().getString(R.string.conecter),getResources().getColor(R.color.md_purple_A400)));
           menuItems.add(new CardItem(getResources().getString(R.string.inscriptionl),getResources().getString(R.string.preinscription),R.drawable.vital,Inscription.class,getResources().getString(R.string.aller),getResources().getColor(R.color.md_deep_purple_400)));
           menuItems.add(new CardItem(getResources().getString(R.string.documentation),getResources().getString(R.string.documenation_d),R.drawable.pic,Lmd.class,getResources().getString(R.string.doc),getResources().getColor(R.color.md_red_A400)));
        menuItems.add(new CardItem(getResources().getString(R.string.siglehecm),getResources().getString(R.string.hecm),R.drawable.logohecm2,Hecm.class,getResources().getString(R.string.doc),getResources().getColor(R.color.md_red_A400)));

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        // The card set is fixed once built, so the RecyclerView can skip re-measuring itself when
        // adapter contents change.
        recyclerView.setHasFixedSize(true);
        CardAdapter myAdapter = new CardAdapter(menuItems,this,this);
        // The adapter is built after all four items are added, so it starts with the full menu.
        recyclerView.setAdapter(myAdapter);

        String state = Environment.getExternalStorageState();
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            Log.d("RalvaRel","No SDCARD");
        }else {
            // The permission result is only printed. mkdirs runs either way and its boolean result
            // is ignored, so an existing folder changes nothing.
            int permissionCheck = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
            System.out.println("permissionCheck home = " + permissionCheck);
            // Create RalvaRel pathway if it doesn't exist.
            File RalvaRelDirectory = new File(Environment.getExternalStorageDirectory() + File.separator + "RalvaRel");
                RalvaRelDirectory.mkdirs();
                Log.d("RalvaRel","Found SDCARD");
        }

        // API 23 and newer: ask for the overlay permission

        if (Build.VERSION.SDK_INT >= 23) {
            // When the permission is missing, the system overlay settings open for this package;
            // 1234 is only the request code passed to startActivityForResult.
            if (!Settings.canDrawOverlays(this)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 1234);

            }
         }else {
            startService(new Intent(HomePage.this, Service.class));

        }
        // Must match the server's "version_number" string exactly, for example "19.05" against
        // "19.05", or checkForUpdate treats it as an update.
        currentVersion="19.05";

        // Without a network only the toast appears, remoteVersion stays null, and checkForUpdate
        // is never reached.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            Toast.makeText(getApplicationContext(), "Check your connection.", Toast.LENGTH_LONG).show();
        }else {
            (new VersionFetchTask()).execute(versionUrl);
        }
        // Social buttons of the home page
        facebookButton = (FacebookButton)findViewById(R.id.facebook);
        // Each social button gets its own listener object built around this activity.
        facebookButton.setOnClickListener( new FacebookClickListener(this) );
        googlePlusButton = (GooglePlusButton) findViewById(R.id.google);
        googlePlusButton.setOnClickListener( new GooglePlusClickListener(this) );

        twitterButton = (TwitterButton)findViewById(R.id.twitter);
        twitterButton.setOnClickListener( new TwitterClickListener(this) );
    }

    @Override
    protected void onResume() {
        super.onResume();

        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        // A code of 0 (ConnectionResult.SUCCESS) means Play services are usable. Because this runs
        // on every resume, a resolvable-error dialog can appear again each time the user comes
        // back.
        int code = apiAvailability.isGooglePlayServicesAvailable(this);
        if (code != 0) {
            if (apiAvailability.isUserResolvableError(code)) {
                apiAvailability.getErrorDialog(this, code, 9000).show();
            } else {
                Log.i(TAG, "This device is not supported.");
                // An unresolvable error closes this screen.
                finish();
            }
        }
    }

    /**
     * Runs on the main thread from onPostExecute. If the versions differ and departureDate is "0",
     * it starts UpdateSplashThread. Any other date, for example "X", builds a cancelable dialog
     * whose text is miseajourinfo + " X " + miseajourinfo2, with RateAppCallback on confirm and
     * ConfirmCallback2 on cancel.
     */
    public void checkForUpdate() {
        System.out.println("my_UpdateVersion++++ " + remoteVersion);
        System.out.println("version++++ " + currentVersion);
        System.out.println("ajour++++ " + updateInfo);
        if(!currentVersion.equals(remoteVersion))
        {
            // compareTo returning 0 here is plain string equality with "0".
            if(departureDate.compareTo("0")==0){
                Thread thread = new UpdateSplashThread(this);
                thread.start();
            }else{
            final IntroBuilder builder = new IntroBuilder(this);

                builder.setIcon(Integer.valueOf(R.drawable.rect4389));
                builder.setTitle(getString(R.string.update));
            builder.setContent(getString(R.string.miseajourinfo)+" "+departureDate+" "+getString(R.string.miseajourinfo2));
                builder.setCancelable(true);
                builder.setPositiveText(getString(R.string.confirmer));
                builder.setPositiveCallback(new RateAppCallback(this));
                builder.setNegativeText(getString(R.string.annuler));
                // The negative callback is given the builder as well, so it can act on this
                // dialog.
                builder.setNegativeCallback(new ConfirmCallback2(this, builder));
                builder.show(); }
        }
    }
    /**
     * doInBackground runs on a worker thread; onPostExecute receives its return value on the main
     * thread, where touching the activity's fields and views is allowed.
     */
    private class VersionFetchTask extends AsyncTask <String, Void, String>{
        @Override
        protected String doInBackground(String... strings) {
            // The client takes its settings from HttpHelper.createParams. Only IOException and its
            // subclass ClientProtocolException are caught below; that catch order is required
            // because the subclass has to come first.
            final  HttpParams httpParameters = HttpHelper.createParams(5000, 5000);
            HttpClient client = new DefaultHttpClient(httpParameters);

            HttpPost post = new HttpPost(strings[0]);
            // Stays "" if the request throws, which onPostExecute reads as failure.
            String page = "";



            try {
                // The list is never filled, so the POST body is an empty form.
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);

                post.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                // Execute HTTP Post Request
                HttpResponse response = client.execute(post);

                // readStream joins lines without separators, which leaves a JSON reply intact.
                page = readStream(response.getEntity().getContent()).toString();
                System.out.println("Returned Json object " + page.toString());

            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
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
            // Clears the shared flag that MyNote checks in onCreate and onPause before staying
            // open.
            if (result.equals("")) {
                DateHolder.initialized = false;
            }else {

                try {
                    JSONArray updateEntries;
                    // Expected shape:
                    // {"ajourgs":[{"version_number":…},{"ajour":…},{"depDate":…}]}. optString
                    // gives "" when a key is missing from its entry, so a missing key does not
                    // abort parsing.
                    JSONObject jo=new JSONObject(result);
                    // A missing "ajourgs", or fewer than three entries, is a JSONException.
                    updateEntries=jo.getJSONArray("ajourgs");
                    JSONObject versionEntry = updateEntries.getJSONObject(0);
                    remoteVersion = versionEntry.optString("version_number");

                    JSONObject updateEntry = updateEntries.getJSONObject(1);
                    updateInfo = updateEntry.optString("ajour");

                    JSONObject dateEntry = updateEntries.getJSONObject(2);
                    departureDate = dateEntry.optString("depDate");

                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                // Runs only once all three fields were read.
                checkForUpdate();
            }
        }
        /**
         * Decodes with the platform default charset. An IOException part-way through returns only
         * the text read up to that point.
         */
        private  StringBuilder readStream(InputStream inputStream){
            BufferedReader bReader = null;
            StringBuilder builder =new StringBuilder();
            bReader = new BufferedReader(new InputStreamReader(inputStream));
            String line = "";
            try {
                while ((line = bReader.readLine()) != null){
                    builder.append(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return  builder;
        }

    }

    @Override
    public void onTransitionStart(Transition currentView) {
    }

    @Override
    public void onTransitionEnd(Transition currentView) {
        // Switch the background image after every third transition
        switchCounter++;
        // Example: ends 1 and 2 only raise the counter; the third shows the other background and
        // resets the counter, so backgrounds swap every three transitions.
        if (switchCounter == 3){
            viewSwitcher.showNext();
            switchCounter = 0;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Static setters write the given instance's fields and return the same value, so code outside
     * can fill the update data before checkForUpdate runs.
     */
    public static String setRemoteVersion(HomePage homePage, String remoteVersion) {
        homePage.remoteVersion = remoteVersion;
        return remoteVersion;
    }

    public static String setUpdateInfo(HomePage homePage, String updateInfo) {
        homePage.updateInfo = updateInfo;
        return updateInfo;
    }

    /**
     * setOnTouchListener replaces any touch listener already on the view with a
     * ButtonTouchListener.
     */
    public static void buttonEffect(View button){
        button.setOnTouchListener(new ButtonTouchListener());
    }

    public static String setDepartureDate(HomePage homePage, String departureDate) {
        homePage.departureDate = departureDate;
        return departureDate;
    }
}
