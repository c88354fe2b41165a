/*
 * Runs a login screen and the server exchanges behind it: login, a three-step password reset, and
 * fetching a phone number and three settings for a database name. Each inner AsyncTask takes its
 * script URL as params[0] and form values after it. It POSTs them on a background thread and hands
 * the whole body, or "" when the request throws an I/O error, to onPostExecute on the UI thread.
 * Handler classes reach the activity's fields through the static accessors. In the reset chain,
 * ForgotEmailTask closes baseDialog and opens codeDialog, VerifyCodeTask closes codeDialog and
 * opens resetDialog, and ResetPasswordTask closes resetDialog. Results are stored as small text
 * files in the private "assets" directory.
 */
package brivemex.geststudenthecm;

import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.SmsManager;
import android.text.InputType;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;

import dialog.styled.IntroBuilder;

import app.util.HttpHelper;
import app.handlers.CodeVerificationDialogClick;
import app.handlers.ConfirmDialogListener;
import app.handlers.DateHolder;
import app.handlers.DismissCallback;
import app.handlers.EmailPromptListener;
import app.handlers.LoginClickListener;
import app.handlers.LoginValidationCallback;
import app.handlers.NetworkUtil;
import app.handlers.OpenSignInListener;
import app.handlers.PasswordValidationCallback;
import app.handlers.RetryConnexionListener;
import app.handlers.SetFlagFalseCallback;
import app.handlers.SetFlagFalseSecondCallback;
import app.handlers.SetFlagTrueCallback;
import app.handlers.SignInClickListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Deprecation warnings are suppressed for the whole activity because it relies on the Apache HTTP
 * client classes, ProgressDialog and Resources.getColor(int). The inner tasks are non-static, so
 * they can use this activity's views, dialogs and fields directly.
 */
@SuppressWarnings("deprecation")
public class GsConnexion extends AppCompatActivity {
    public android.widget.Button loginButton;
    /**
     * Read by handler classes through getUsernameField and getPasswordField. The username field's
     * current text is also quoted in the "Access denied" toasts of three tasks.
     */
    public EditText usernameField, passwordField;
    public android.widget.Button signUpButton;
    /**
     * Single spinner built once in onCreate and shared by every task and, through
     * getProgressDialog, by the handler classes. No task here shows it; the tasks only dismiss it
     * when an attempt ends.
     */
    public android.app.ProgressDialog progressDialog;
    /**
     * baseDialog must already be assigned by the time ForgotEmailTask reports success, because
     * that path dismisses it and copies its window attributes. codeDialog and resetDialog are
     * created by ForgotEmailTask and VerifyCodeTask, and later steps dismiss them.
     */
    public SweetAlertDialog baseDialog, codeDialog, resetDialog;
    public TextView forgotLink, codeLink;
    /**
     * semestre, insertion and recorrection start as empty strings. SemesterConfigTask fills them
     * from the reply and then writes each one to its own file.
     */
    public String pendingValue, semestre="", insertion="", recorrection="";
    /**
     * loginMatricule holds the first line of db.txt and is reloaded on every onResume; it is null
     * until a resume has read the file. telephone starts empty and changes only when
     * ConfigDatabaseTask parses a phone_number from a reply.
     */
    public String loginMatricule, telephone="";
    public String pendingMessage;

    /**
     * Endpoint addresses that handler classes read through the static getters below. A task never
     * reads these fields itself; it receives its URL as params[0], so the URL a task uses depends
     * on what its caller passes.
     */
    public String indexUrl = "https://results.example/mobile/" + "index.php";
    public String semesterUrl = "https://results.example/mobile/" + "get-semestre.php";
    public String phoneNumberUrl = "https://results.example/mobile/" + "phone-number.php";
    public String forgotUsernameUrl = "https://results.example/mobile/" + "fusername.php";
    public String verificationCodeUrl = "https://results.example/mobile/" + "verification_code.php";
    public String updatePasswordUrl = "https://results.example/mobile/" + "update_password.php";

    /**
     * Each stays null until the matching task writes its file, and afterwards points at the last
     * file written.
     */
    public File semestreFile, insertionFile, recorrectionFile, telephoneFile;

    /**
     * Android creates activities through this no-argument constructor; all real setup waits for
     * onCreate, because views and resources are not available yet.
     */
    public GsConnexion() {
    }

    static {
        GsConnexion.class.getSimpleName();
    }

    /**
     * Builds the spinner, binds views and attaches listeners, then may show a tap-target hint and
     * the first-run intro. Views must be found before listeners are set, and the hint needs the
     * username field already inflated by setContentView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gest_student_connexion);

        // Only warns. The screen still loads offline, and any request made later then fails inside
        // its task and arrives at onPostExecute as the empty string.
        if(!NetworkUtil.isNetworkAvailable(this)) {
            Toast.makeText(getApplicationContext(), "Check your connection.", Toast.LENGTH_LONG).show();
        }


        //initialise progress dialog
        progressDialog = new ProgressDialog(GsConnexion.this, R.style.AppTheme_Dark_Dialog);
        // Indeterminate because none of the tasks publish progress; the spinner only marks that a
        // request is under way.
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Please wait...");
        // BOTTOM gravity anchors the dialog to the bottom edge. With that gravity the y offset
        // counts upward, so setting y to 100 below lifts it 100 pixels and keeps the form above
        // visible.
        progressDialog.getWindow().setGravity(Gravity.BOTTOM);
        // The attributes object is edited and then passed back through setAttributes, because
        // changing the returned object alone does not update the window.
        WindowManager.LayoutParams wmlp = progressDialog.getWindow().getAttributes();
        wmlp.y = 100;
        progressDialog.getWindow().setAttributes(wmlp);

        usernameField = (EditText) findViewById(R.id.Login_pseudo_edit_text_id);
        passwordField = (EditText) findViewById(R.id.Login_password_edit_text_id);
        loginButton = (android.widget.Button) findViewById(R.id.Login_envoyer_id);
        // Each listener receives this activity instance and runs on the UI thread when its view is
        // tapped.
        loginButton.setOnClickListener(new LoginClickListener(this));

        signUpButton = (android.widget.Button) findViewById(R.id.Login_inscription_id);
        signUpButton.setOnClickListener(new SignInClickListener(this));

        forgotLink = (TextView) findViewById(R.id.forgot);
        forgotLink.setOnClickListener(new EmailPromptListener(this));
        codeLink = (TextView) findViewById(R.id.codev);
        codeLink.setOnClickListener(new CodeVerificationDialogClick(this));
        // Runs only when the launching intent carries a tuto2 extra, the same key startTutorial
        // puts on its SignIn intent. Both null checks cover launches with no intent extras at all,
        // where getExtras returns null.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("tuto2")){
                View targetView = findViewById(R.id.Login_pseudo_edit_text_id);
                String title = getResources().getString(R.string.conecter);
                String description = getResources().getString(R.string.oldinfo);
                TapTarget target = TapTarget.forView(targetView, title, description);
                // These TapTarget setters take color resource ids, not ARGB values, which is why
                // R.color constants are passed straight through.
                target.outerCircleColor(R.color.md_blue_200);
                target.outerCircleAlpha(0.96f);
                target.targetCircleColor(R.color.white);
                target.titleTextSize(20);
                target.titleTextColor(R.color.white);
                target.descriptionTextSize(15);
                target.descriptionTextColor(R.color.md_red_A700);
                target.textTypeface(Typeface.SANS_SERIF);
                target.dimColor(R.color.black);
                target.drawShadow(true);
                // Not cancelable, so tapping outside does not close the hint; the user has to tap
                // the highlighted field. The null listener passed to showFor means nothing extra
                // runs when the hint closes.
                target.cancelable(false);
                target.tintTarget(false);
                target.transparentTarget(false);
                // Radius in dp of the circle drawn around the username field.
                target.targetRadius(60);

                TapTargetView.showFor(this, target, null);
            }
        }

        // The intro appears on every onCreate until PREFERENCE_INTRO_CONFIG_SHOWN is true. In this
        // class that flag is set only by onActivityResult, after the tutorial started by
        // startTutorial returns RESULT_OK.
        SharedPreferences welcomeScreenPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        if (!welcomeScreenPreferences.getBoolean("PREFERENCE_INTRO_CONFIG_SHOWN", false)){
            IntroBuilder build = new IntroBuilder(GsConnexion.this);
            build.setIcon(R.drawable.rect4389);
            build.setTitle(getString(R.string.bienvenu));
            build.setContent(getString(R.string.info));
            build.setCancelable(true);
            build.setPositiveText(getString(R.string.configurer));
            // The positive button runs RetryConnexionListener and the negative one
            // OpenSignInListener; both receive this activity.
            build.setPositiveCallback(new RetryConnexionListener(this));
            build.setNegativeText(getString(R.string.nouveau));
            build.setNegativeCallback(new OpenSignInListener(this));
            build.show();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // The forgot-password dialogs send db.txt's first line as the database, also before any
        // login and after the school was configured from SignIn.
        try {
            // Runs on the UI thread at every resume. A missing db.txt raises
            // FileNotFoundException, an IOException, so loginMatricule keeps its previous value,
            // which is null on the first start. For an empty file, readLine returns null and that
            // null is stored.
            BufferedReader dbReader = new BufferedReader(new FileReader(new File(getDir("assets", Context.MODE_PRIVATE), "db.txt")));
            loginMatricule = dbReader.readLine();
            dbReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Sends one text through the default SmsManager with no sent or delivery intents. The "SMS
     * sent." toast therefore only means the call returned without throwing. A missing SEND_SMS
     * permission, or a null or empty number, throws and ends in the failure toast instead.
     */
    public void sendSms(String number, String content) {
        Log.i("Send SMS", "");

        try
        {
            SmsManager smsManager = SmsManager.getDefault();
            smsManager.sendTextMessage(number, null, content, null, null);

            Toast.makeText(getApplicationContext(), "SMS sent.",
                    Toast.LENGTH_LONG).show();
        }
        catch (Exception e)
        {
            Toast.makeText(getApplicationContext(),
                    "SMS faild, please try again.",
                    Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }
    // An AsyncTask is needed to execute HTTP requests in the background -- So that they do not
// block the user interface.
    public class LoginTask extends AsyncTask {
        /**
         * The listener argument is not stored; the task works only through the enclosing activity.
         * The same applies to the constructors of the other five tasks.
         */
        public LoginTask(LoginClickListener listener) {
        }


        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] params) {

            BasicHttpParams httpParams = new BasicHttpParams();
            // Five-second limits apply both to opening the connection and to waiting on each
            // socket read. A server that is slow to answer raises an IOException, so it also ends
            // as the empty result.
            HttpConnectionParams.setConnectionTimeout(httpParams, 5000);
            HttpConnectionParams.setSoTimeout(httpParams, 5000);
            HttpClient httpClient = new DefaultHttpClient(httpParams);

            HttpPost httpPost = new HttpPost((String) params[0]);

            try {
                // The 2 is only the initial capacity of the ArrayList; the list grows to hold the
                // three form fields added below.
                List nameValuePairs = new ArrayList(2);
                nameValuePairs.add(new BasicNameValuePair("username", (String) params[1]));
                nameValuePairs.add(new BasicNameValuePair("password", (String) params[2]));
                nameValuePairs.add(new BasicNameValuePair("database", (String) params[3]));
                System.out.println("dbname " + (String) params[3]);
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = httpClient.execute(httpPost);
                HttpEntity entity = response.getEntity();

                String result = readStream(entity.getContent()).toString();

                return result;
            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return "";
        }

        @Override
        public void onPostExecute(Object resultedValue) {
            super.onPostExecute((String)resultedValue);
            Intent mainActivity;
            System.out.println("Resulted Value: " + (String)resultedValue);
            if(((String)resultedValue).equals("")) {
                Toast.makeText(GsConnexion.this, "Server connection failed. Please try again.", Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }
            else if(((String)resultedValue).contains("Access denied for user")) {
                Toast.makeText(GsConnexion.this, "Access denied for user : " + usernameField.getText().toString(), Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }else if(((String)resultedValue).equals("No database selected") || ((String)resultedValue).equals("Unknown database")) {
                Toast.makeText(GsConnexion.this, getString(R.string.configurerbase), Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            } else {
             try {
                 JSONObject object = new JSONObject((String)resultedValue);
                 int jsonResult;
                 String matricule;
                 String email;
                 // Defaults kept when the success array has a single element: niveau and annee
                 // stay "0" and the other profile values stay empty. A successful login then
                 // passes and writes exactly these values.
                 String niveau = "0";
                 String anneeAcadémique = "0";
                 String sigleFilieres = "";
                 String idFiliere = "";
                 String username = "";
                 String idEtabliseement = "";

                 // matricule and email always come from element 0, whatever the array length.
                 // getJSONArray throws when the success key is absent, which sends the whole reply
                 // to the JSONException branch.
                 matricule = object.getJSONArray("success").getJSONObject(0).optString("matricule");
                 email = object.optJSONArray("success").getJSONObject(0).optString("email");
                 System.out.println("jsonMainNode.length() : "+object.optJSONArray("success").length());

                 // With more than one element, the last seven hold succ, nomprenom, annee, niveau,
                 // idFiliere, sigleFilieres and idEtablissement in that order. For a length of 8,
                 // index 8-7=1 gives succ and index 8-1=7 gives idEtablissement, while element 0
                 // still supplies matricule and email.
                 if (object.optJSONArray("success").length() > 1){
                     jsonResult = object.optJSONArray("success").getJSONObject(object.optJSONArray("success").length() - 7).optInt("succ");
                     username = object.optJSONArray("success").getJSONObject(object.optJSONArray("success").length() - 6).optString("nomprenom");
                     anneeAcadémique = object.optJSONArray("success").getJSONObject(object.optJSONArray("success").length() - 5).optString("annee");
                     niveau = object.optJSONArray("success").getJSONObject(object.optJSONArray("success").length() - 4).optString("niveau");
                     idFiliere = object.optJSONArray("success").getJSONObject(object.optJSONArray("success").length() - 3).optString("idFiliere");
                     sigleFilieres = object.optJSONArray("success").getJSONObject(object.optJSONArray("success").length() - 2).optString("sigleFilieres");
                     idEtabliseement = object.optJSONArray("success").getJSONObject(object.optJSONArray("success").length() - 1).optString("idEtablissement");

                 }else{
                     // For a one-element array, length-1 is index 0, so succ is read from the same
                     // object that supplied matricule and email.
                     jsonResult = object.optJSONArray("success").getJSONObject(object.optJSONArray("success").length()-1).optInt("succ");
                 }

                 // succ 0 shows the wrong-credentials dialog, -1 the closed-platform dialog, and 1
                 // continues to the home screen. In the first two cases the user stays on this
                 // screen.
                 if (jsonResult == 0) {
                     System.out.println("matricule : "+matricule);
                     System.out.println("Resulted Value: " + (String)resultedValue);
                     // The dialog is built on the application context rather than the activity, so
                     // its window needs an overlay window type before show(). The setType calls
                     // below pick that type by SDK level.
                     SweetAlertDialog message = new SweetAlertDialog(GsConnexion.this.getApplicationContext(), SweetAlertDialog.WARNING_TYPE);
                     message.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                     message.setTitleText("Login failed..");
                     message.setContentText("Mot de passe ou pseudo incorrect.");
                     message.showCancelButton(true);
                     message.setCancelClickListener(new ConfirmDialogListener(this));
                     WindowManager.LayoutParams baseDialogWindowAttributes = message.getWindow().getAttributes();
                     // A fresh LayoutParams is filled with copyFrom, so it matches the dialog's
                     // current attributes except for the width and height changed next.
                     WindowManager.LayoutParams dialogWindowAttributes = new WindowManager.LayoutParams();
                     dialogWindowAttributes.copyFrom(baseDialogWindowAttributes);
                     // 280 dp is converted to pixels for the screen density, for example 560 px at
                     // a density of 2.0. The height wraps the content.
                     dialogWindowAttributes.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280, GsConnexion.this.getResources().getDisplayMetrics());
                     dialogWindowAttributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                     message.getWindow().setAttributes(dialogWindowAttributes);
                     // The three checks run in sequence, and a later setType overwrites an earlier
                     // one. API 23 to 25 ends with TYPE_TOAST. API 26 and up passes the first two
                     // checks, so TYPE_APPLICATION_OVERLAY wins. Below 23, the type is
                     // TYPE_SYSTEM_ALERT.
                     if (Build.VERSION.SDK_INT >= 23) {
                         message.getWindow().setType(WindowManager.LayoutParams.TYPE_TOAST);

                     }
                     if (Build.VERSION.SDK_INT >= 26) {
                         message.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);

                     }
                     if (Build.VERSION.SDK_INT < 23) {
                         message.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);

                     }
                     message.show();
                     // confirm_button can be looked up only after show(), because show() is what
                     // creates the dialog's content views; before that the lookup finds nothing.
                     Button retryButton = (Button) message.findViewById(R.id.confirm_button);
                     retryButton.setBackgroundColor(ContextCompat.getColor(GsConnexion.this, R.color.okColor));
                     progressDialog.dismiss();
                 } else if (jsonResult == -1) {
                     System.out.println("matricule : "+matricule);
                     System.out.println("Resulted Value: " + (String)resultedValue);
                     // Built exactly like the wrong-credentials dialog. Only the title, the
                     // message and the cancel handler, SetFlagTrueCallback, differ.
                     SweetAlertDialog messages = new SweetAlertDialog(GsConnexion.this.getApplicationContext(), SweetAlertDialog.WARNING_TYPE);
                     messages.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                     messages.setTitleText("Platform is closed..");
                     messages.setContentText("The platform is closed. No results available.");
                     messages.showCancelButton(true);
                     messages.setCancelClickListener(new SetFlagTrueCallback(this));
                     WindowManager.LayoutParams baseDialogWindowAttributes = messages.getWindow().getAttributes();
                     WindowManager.LayoutParams dialogWindowAttributes = new WindowManager.LayoutParams();
                     dialogWindowAttributes.copyFrom(baseDialogWindowAttributes);
                     dialogWindowAttributes.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280, GsConnexion.this.getResources().getDisplayMetrics());
                     dialogWindowAttributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                     messages.getWindow().setAttributes(dialogWindowAttributes);
                     if (Build.VERSION.SDK_INT >= 23) {
                         messages.getWindow().setType(WindowManager.LayoutParams.TYPE_TOAST);

                     }
                     if (Build.VERSION.SDK_INT >= 26) {
                         messages.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);

                     }
                     if (Build.VERSION.SDK_INT < 23) {
                         messages.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);

                     }
                     messages.show();
                     Button retryButton = (Button) messages.findViewById(R.id.confirm_button);
                     retryButton.setBackgroundColor(ContextCompat.getColor(GsConnexion.this, R.color.okColor));
                     progressDialog.dismiss();
                 } else if (jsonResult == 1) {
                     // IsLoggedIn is read before it is overwritten further down.
                     // DateHolder.initialized therefore records whether an earlier login had
                     // already set the flag on this install.
                     final SharedPreferences mPrefs = GsConnexion.this.getApplicationContext().getSharedPreferences(
                             "AndroidHivePref", Context.MODE_PRIVATE);
                     SharedPreferences.Editor mEditor = mPrefs.edit();

                     boolean isLoggedIn = mPrefs.getBoolean("IsLoggedIn", false);
                     DateHolder.initialized = isLoggedIn;

                     System.out.println("matricule : "+matricule);
                     System.out.println("niveau : "+niveau);
                     System.out.println("annee : "+anneeAcadémique);
                     System.out.println("idFiliere : "+idFiliere);
                     System.out.println("sigleFilieres : "+sigleFilieres);
                     System.out.println("jsonResult : "+jsonResult);

                    // The extras carry the profile to ConnectxionHome. email and sigleFilieres are
                    // not among them; in this method those two are only written to files.
                    mainActivity = new Intent(GsConnexion.this, ConnectxionHome.class);
                     mainActivity.putExtra("USERNAME", username);
                     mainActivity.putExtra("matricule", matricule);
                     mainActivity.putExtra("niveau", niveau);
                     mainActivity.putExtra("annee", anneeAcadémique);
                     mainActivity.putExtra("idFiliere", idFiliere);
                     mainActivity.putExtra("idEtablissement", idEtabliseement);

                     // Every value goes to its own file in the app-private "assets" directory,
                     // replacing the file from any earlier login. getDir creates the directory on
                     // first use and returns the same one on later calls, so the repeated getDir
                     // calls below all point to the same place.
                     ContextWrapper cw = new ContextWrapper(getApplicationContext());
                     File directory = cw.getDir("assets", Context.MODE_PRIVATE);

                     File userFile = new File(directory, "user.txt");
                     FileOutputStream userName =null;
                     // A failed write is only logged. The login still continues, leaving that file
                     // missing or holding the previous login's value.
                     try {
                         userName = new FileOutputStream(userFile);
                         // getBytes encodes with the platform default charset, which is UTF-8 on
                         // Android, so whatever reads these files must decode them the same way.
                         userName.write(username.getBytes());
                         userName.close();
                     } catch (IOException e) {
                         e.printStackTrace();
                     }

                     File niveauDirectory = cw.getDir("assets", Context.MODE_PRIVATE);

                     File niveauFile = new File(niveauDirectory, "niveau.txt");
                     FileOutputStream userNiveau =null;
                     try {
                         userNiveau = new FileOutputStream(niveauFile);
                         userNiveau.write(niveau.getBytes());
                         userNiveau.close();
                     } catch (IOException e) {
                         e.printStackTrace();
                     }

                     File anneeDirectory = cw.getDir("assets", Context.MODE_PRIVATE);

                     File anneeFile = new File(anneeDirectory, "annee.txt");
                     FileOutputStream userAnnee =null;
                     try {
                         userAnnee = new FileOutputStream(anneeFile);
                         userAnnee.write(anneeAcadémique.getBytes());
                         userAnnee.close();
                     } catch (IOException e) {
                         e.printStackTrace();
                     }


                     File matriculeDirectory = cw.getDir("assets", Context.MODE_PRIVATE);

                     File matriculeFile = new File(matriculeDirectory, "matricule.txt");
                     FileOutputStream userMatricule =null;
                     try {
                         userMatricule = new FileOutputStream(matriculeFile);
                         userMatricule.write(matricule.getBytes());
                         userMatricule.close();
                     } catch (IOException e) {
                         e.printStackTrace();
                     }

                     File emailDirectory = cw.getDir("assets", Context.MODE_PRIVATE);

                     File emailFile = new File(emailDirectory, "email.txt");
                     FileOutputStream userEmail =null;
                     try {
                         userEmail = new FileOutputStream(emailFile);
                         userEmail.write(email.getBytes());
                         userEmail.close();
                     } catch (IOException e) {
                         e.printStackTrace();
                     }

                     File sigleFilieresDirectory = cw.getDir("assets", Context.MODE_PRIVATE);

                     File sigleFilieresFile = new File(sigleFilieresDirectory, "sigleFilieres.txt");
                     FileOutputStream userSiglefl =null;
                     try {
                         userSiglefl = new FileOutputStream(sigleFilieresFile);
                         userSiglefl.write(sigleFilieres.getBytes());
                         userSiglefl.close();
                     } catch (IOException e) {
                         e.printStackTrace();
                     }


                     File idFiliereDirectory = cw.getDir("assets", Context.MODE_PRIVATE);

                     File idFiliereFile = new File(idFiliereDirectory, "idfiliere.txt");
                     FileOutputStream userIdfiliere =null;
                     try {
                         userIdfiliere = new FileOutputStream(idFiliereFile);
                         userIdfiliere.write(idFiliere.getBytes());
                         userIdfiliere.close();
                     } catch (IOException e) {
                         e.printStackTrace();
                     }

                     File idEtablissementDirectory = cw.getDir("assets", Context.MODE_PRIVATE);

                     File idEtablissementFile = new File(idEtablissementDirectory, "idetablissement.txt");
                     FileOutputStream userietablissement =null;
                     try {
                         userietablissement = new FileOutputStream(idEtablissementFile);
                         userietablissement.write(idEtabliseement.getBytes());
                         userietablissement.close();
                     } catch (IOException e) {
                         e.printStackTrace();
                     }


                     // commit writes synchronously before the next screen starts, so IsLoggedIn is
                     // already true for anything that reads it there.
                     mEditor.putBoolean("IsLoggedIn", true);
                     mEditor.putString("name", "Android Hive");
                     mEditor.putString("email", "info@company.example");
                     mEditor.commit();
                     // finish() after startActivity removes this screen from the back stack, so
                     // pressing Back on the home screen does not return to the login form.
                     GsConnexion.this.startActivity(mainActivity);
                     progressDialog.dismiss();
                     GsConnexion.this.finish();
                 }
             } catch (JSONException e) {
                 e.printStackTrace();
                 HttpHelper.showError(e, HttpHelper.newBuilder("Error"), GsConnexion.this, Toast.LENGTH_LONG);
                 progressDialog.dismiss();
             }

                }
        }

        /**
         * Reads line by line with the platform charset and drops the line terminators, so a body
         * of "a" newline "b" becomes "ab". A read error keeps whatever was read up to that point.
         * Each task below has an identical copy of this method.
         */
        public final StringBuilder readStream(InputStream inputStream) {
            StringBuilder result = new StringBuilder();
            BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
            try {
                String line = "";
                while((line = br.readLine()) != null) {
                    result.append(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return result;
        }
    }// END OF LOGIN TASK

    /**
     * First step of the reset flow. It posts an email and a database name, and on success replaces
     * baseDialog with a dialog that asks for a pseudo and the verification code.
     */
    public class ForgotEmailTask extends AsyncTask {
        public ForgotEmailTask(LoginClickListener listener) {
        }
        public final GsConnexion connexion = GsConnexion.this;


        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] params) {

            BasicHttpParams httpParams = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParams, 5000);
            HttpConnectionParams.setSoTimeout(httpParams, 5000);
            HttpClient httpClient = new DefaultHttpClient(httpParams);

            HttpPost httpPost = new HttpPost((String) params[0]);

            String result = "";
            try {
                List nameValuePairs = new ArrayList(2);
                nameValuePairs.add(new BasicNameValuePair("fp_email", (String) params[1]));
                nameValuePairs.add(new BasicNameValuePair("database", (String) params[2]));

                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = httpClient.execute(httpPost);
                HttpEntity entity = response.getEntity();

                result = readStream(entity.getContent()).toString();
                System.out.println("Returned Json object " + result);
            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        public void onPostExecute(Object resultedValue) {
            super.onPostExecute((String)resultedValue);
            System.out.println("Resulted Value: " + (String)resultedValue);
            if(((String)resultedValue).equals("")) {
                Toast.makeText(GsConnexion.this, "Server connection failed", Toast.LENGTH_LONG).show();
                GsConnexion.getProgressDialog(GsConnexion.this).dismiss();
            }
            else {
                // extractSuccess returns 0 both for a real success of 0 and for a body it cannot
                // parse. A malformed reply therefore also shows the unknown-email toast.
                int success = GsConnexion.this.extractSuccess((String)resultedValue);
                if (success == 0) {
                    Toast.makeText(GsConnexion.this, getString(R.string.emailnonexiste), Toast.LENGTH_LONG).show();
                    GsConnexion.getProgressDialog(GsConnexion.this).dismiss();

                } else if (success == 1) {

                    // baseDialog must be non-null here. It is closed before codeDialog opens, so
                    // only one step of the flow is on screen at a time.
                    baseDialog.dismiss();
                    GsConnexion.getProgressDialog(GsConnexion.this).dismiss();
                    // Both input fields are built in code on the application context, and are
                    // added to the dialog's layout only after show() further down.
                    final EditText emailInput = new EditText(getApplicationContext());
                    emailInput.setInputType(InputType.TYPE_CLASS_TEXT);
                    emailInput.setHint("Entrer votre pseudo");
                    emailInput.setHintTextColor(getResources().getColor(R.color.black));
                    emailInput.setTextColor(getResources().getColor(R.color.black));
                    final EditText codeInput = new EditText(getApplicationContext());
                    // TYPE_CLASS_NUMBER brings up the numeric keyboard for the code field.
                    codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                    codeInput.setHint("Entrer votre code");
                    codeInput.setHintTextColor(getResources().getColor(R.color.black));
                    codeInput.setTextColor(getResources().getColor(R.color.black));
                    codeDialog = new SweetAlertDialog(getApplicationContext(), SweetAlertDialog.WARNING_TYPE);
                    codeDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                    codeDialog.setCanceledOnTouchOutside(false);
                    codeDialog.setTitleText(getString(R.string.codeverif));
                    codeDialog.setContentText(getString(R.string.verification_info));
                    codeDialog.setCancelText("Retour");
                    codeDialog.setCancelClickListener(new SetFlagFalseSecondCallback(this));
                    // The confirm handler gets both input fields, so it can read the pseudo and
                    // the code at the moment the button is tapped rather than now.
                    codeDialog.setConfirmClickListener(new LoginValidationCallback(this, emailInput, codeInput));
                    // The window attributes are copied from baseDialog's window, not codeDialog's.
                    // Only width and height are then changed before they are applied to
                    // codeDialog.
                    WindowManager.LayoutParams baseDialogWindowAttributes = baseDialog.getWindow().getAttributes();
                    WindowManager.LayoutParams dialogWindowAttributes = new WindowManager.LayoutParams();
                    dialogWindowAttributes.copyFrom(baseDialogWindowAttributes);
                    dialogWindowAttributes.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280, getResources().getDisplayMetrics());
                    dialogWindowAttributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    codeDialog.getWindow().setAttributes(dialogWindowAttributes);
                    if (Build.VERSION.SDK_INT >= 23) {
                        codeDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_TOAST);

                    }
                    if (Build.VERSION.SDK_INT >= 26) {
                        codeDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);

                    }
                    if (Build.VERSION.SDK_INT < 23) {
                        codeDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);

                    }
                    codeDialog.show();
                    Button retryButton = (Button) codeDialog.findViewById(R.id.confirm_button);
                    retryButton.setBackgroundColor(ContextCompat.getColor(GsConnexion.this, R.color.okColor));
                    // Both fields go into the R.id.loading layout directly after content_text. If
                    // content_text is child 2, the pseudo field becomes child 3 and the code field
                    // child 4. These lookups only work after show() has created the views.
                    LinearLayout loadingView = (LinearLayout) codeDialog.findViewById(R.id.loading);
                    View contentTextView = loadingView.findViewById(R.id.content_text);
                    int contentTextViewPosition = loadingView.indexOfChild(contentTextView);
                    loadingView.addView(emailInput, contentTextViewPosition + 1);
                    loadingView.addView(codeInput, contentTextViewPosition + 2);

                }

            }

        }

        public final StringBuilder readStream(InputStream inputStream) {
            StringBuilder result = new StringBuilder();
            BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
            try {
                String line = "";
                while((line = br.readLine()) != null) {
                    result.append(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return result;
        }
    }// END OF FORGOT EMAIL TASK

    /**
     * Second step of the reset flow. It posts a login and a code, and on success replaces
     * codeDialog with a dialog holding two new-password fields.
     */
    public class VerifyCodeTask extends AsyncTask {
        public VerifyCodeTask(LoginClickListener listener) {
        }
        public final GsConnexion connexion = GsConnexion.this;


        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] params) {

            BasicHttpParams httpParams = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParams, 5000);
            HttpConnectionParams.setSoTimeout(httpParams, 5000);
            HttpClient httpClient = new DefaultHttpClient(httpParams);

            HttpPost httpPost = new HttpPost((String) params[0]);

            String result = "";
            try {
                List nameValuePairs = new ArrayList(2);
                nameValuePairs.add(new BasicNameValuePair("login", (String) params[1]));
                nameValuePairs.add(new BasicNameValuePair("code_verify", (String) params[2]));
                nameValuePairs.add(new BasicNameValuePair("database", (String) params[3]));

                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = httpClient.execute(httpPost);
                HttpEntity entity = response.getEntity();

                result = readStream(entity.getContent()).toString();
                System.out.println("Returned Json object " + result);
            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        public void onPostExecute(Object resultedValue) {
            super.onPostExecute((String)resultedValue);
            System.out.println("Resulted Value: " + resultedValue);
            if(((String)resultedValue).equals("")) {
                Toast.makeText(GsConnexion.this, "Server connection failed", Toast.LENGTH_LONG).show();
                GsConnexion.getProgressDialog(GsConnexion.this).dismiss();
            }
            else {
                // As in the email step, a body that cannot be parsed also gives 0 here and leads
                // to the "Code does not exist." toast.
                int success = GsConnexion.this.extractSuccess((String)resultedValue);
                if (success == 0) {
                    Toast.makeText(GsConnexion.this, "Code does not exist.", Toast.LENGTH_LONG).show();
                    GsConnexion.getProgressDialog(GsConnexion.this).dismiss();

                } else if (success == 1) {
                    codeDialog.dismiss();
                    GsConnexion.getProgressDialog(GsConnexion.this).dismiss();
                    final EditText passwordInput = new EditText(getApplicationContext());
                    // The visible-password variation shows the typed characters instead of masking
                    // them, which lets the user compare the two entries.
                    passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    passwordInput.setHint(getString(R.string.mot_de_pass));
                    passwordInput.setHintTextColor(getResources().getColor(R.color.black));
                    passwordInput.setTextColor(getResources().getColor(R.color.black));
                    final EditText confirmpasswordInput = new EditText(getApplicationContext());
                    confirmpasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    confirmpasswordInput.setHint(getString(R.string.confirm_password));
                    confirmpasswordInput.setHintTextColor(getResources().getColor(R.color.black));
                    confirmpasswordInput.setTextColor(getResources().getColor(R.color.black));
                    resetDialog = new SweetAlertDialog(getApplicationContext(), SweetAlertDialog.WARNING_TYPE);
                    resetDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                    resetDialog.setCanceledOnTouchOutside(false);
                    resetDialog.setTitleText(getString(R.string.restauration));
                    resetDialog.setContentText(getString(R.string.finish_reset));
                    resetDialog.setCancelText("Retour");
                    resetDialog.setCancelClickListener(new SetFlagFalseCallback(this));
                    resetDialog.setConfirmClickListener(new PasswordValidationCallback(this, passwordInput, confirmpasswordInput));
                    // Here the attributes come from resetDialog's own window, unlike the code
                    // step, which copied them from baseDialog.
                    WindowManager.LayoutParams baseDialogWindowAttributes = resetDialog.getWindow().getAttributes();
                    WindowManager.LayoutParams dialogWindowAttributes = new WindowManager.LayoutParams();
                    dialogWindowAttributes.copyFrom(baseDialogWindowAttributes);
                    dialogWindowAttributes.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280, GsConnexion.this.getResources().getDisplayMetrics());
                    dialogWindowAttributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    resetDialog.getWindow().setAttributes(dialogWindowAttributes);
                    if (Build.VERSION.SDK_INT >= 23) {
                        resetDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_TOAST);

                    }
                    if (Build.VERSION.SDK_INT >= 26) {
                        resetDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);

                    }
                    if (Build.VERSION.SDK_INT < 23) {
                        resetDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);

                    }
                    resetDialog.show();
                    Button retryButton = (Button) resetDialog.findViewById(R.id.confirm_button);
                    retryButton.setBackgroundColor(ContextCompat.getColor(GsConnexion.this, R.color.okColor));
                    LinearLayout loadingView = (LinearLayout) resetDialog.findViewById(R.id.loading);
                    View contentTextView = loadingView.findViewById(R.id.content_text);
                    int contentTextViewPosition = loadingView.indexOfChild(contentTextView);
                    // Same placement as in the code dialog: the new-password field goes right
                    // after content_text and the confirmation field after it.
                    loadingView.addView(passwordInput, contentTextViewPosition + 1);
                    loadingView.addView(confirmpasswordInput, contentTextViewPosition + 2);

                }
            }
        }

        public final StringBuilder readStream(InputStream inputStream) {
            StringBuilder result = new StringBuilder();
            BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
            try {
                String line = "";
                while((line = br.readLine()) != null) {
                    result.append(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return result;
        }
    }// END OF VERIFY CODE TASK

    /**
     * Final step of the reset flow. It posts the new password and the login; on success it texts
     * both to the number in the reply and shows a confirmation dialog.
     */
    public class ResetPasswordTask extends AsyncTask {
        public ResetPasswordTask(LoginClickListener listener) {
        }
        /**
         * Filled in doInBackground and read in onPostExecute to build the SMS. AsyncTask makes
         * values set in doInBackground visible to onPostExecute on the UI thread.
         */
        public String newPassword, login;


        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] params) {

            BasicHttpParams httpParams = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParams, 5000);
            HttpConnectionParams.setSoTimeout(httpParams, 5000);
            HttpClient httpClient = new DefaultHttpClient(httpParams);

            HttpPost httpPost = new HttpPost((String) params[0]);

            String result = "";
            try {
                List nameValuePairs = new ArrayList(2);
                newPassword = (String) params[1];
                login = (String) params[2];
                nameValuePairs.add(new BasicNameValuePair("password1", (String) params[1]));
                nameValuePairs.add(new BasicNameValuePair("login", (String) params[2]));
                nameValuePairs.add(new BasicNameValuePair("database", (String) params[3]));

                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = httpClient.execute(httpPost);
                HttpEntity entity = response.getEntity();

                result = readStream(entity.getContent()).toString();
                System.out.println("Returned Json object +++++++++" + result);
            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        public void onPostExecute(Object resultedValue) {
            super.onPostExecute((String)resultedValue);
            System.out.println("Resulted Value++++++++: " + (String)resultedValue);
            if(((String)resultedValue).equals("")) {
                Toast.makeText(GsConnexion.this, "Server connection failed", Toast.LENGTH_LONG).show();
            }
            else {
                // parseJsonObject gives null for a body that is not a JSON object. That, a missing
                // success array, or a missing succ key all leave success at 0 and end in the
                // failure toast. Only element 0 of the array is read.
                JSONObject resultObjSuce = GsConnexion.this.parseJsonObject((String)resultedValue);
                int success = 0;
                String phone=null,phoneDad=null;

                try {
                    JSONArray resultia = resultObjSuce != null ? resultObjSuce.optJSONArray("success") : null;

                    if (resultia != null) {
                        JSONObject tab = resultia.getJSONObject(0);

                        // getInt throws when succ is absent, so success stays 0. optString returns
                        // "" instead of throwing, so phone and phoneDad are never null once this
                        // block runs.
                        success = tab.getInt("succ");
                        System.out.println("........?: " + success);
                        phone = tab.optString("phone");
                        System.out.println("........?: " + phone);
                        phoneDad = tab.optString("phoneDad");
                        System.out.println("........?: " + phoneDad);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (success == 0) {
                    System.out.println("code?: ");
                    Toast.makeText(GsConnexion.this, "Reset password failed.", Toast.LENGTH_LONG).show();
                } else if (success == 1) {
                    resetDialog.dismiss();
                    GsConnexion.getProgressDialog(GsConnexion.this).dismiss();
                    // Built from the login and password saved in doInBackground. It lists both on
                    // their own lines between a heading line and a closing line.
                    String msgSMS = "Campus mobile account reset.\n"+
                            "Username : "+login+"\n"+
                            "Password : "+newPassword+"."+"\n"+
                            "With best and warm regards.";

                    // phone comes from element 0 of the reply. If that element has no phone, it is
                    // "", sendTextMessage rejects the empty address, and sendSms shows its failure
                    // toast; the success dialog below is shown either way.
                    sendSms(phone,msgSMS);
                    SweetAlertDialog message = new SweetAlertDialog(getApplicationContext(), SweetAlertDialog.SUCCESS_TYPE);
                    message.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                    message.setTitleText("Info");
                    message.setContentText("Mot de passe mise à jour avec succès");
                    message.setConfirmClickListener(new DismissCallback(this));
                    WindowManager.LayoutParams baseDialogWindowAttributes = message.getWindow().getAttributes();
                    WindowManager.LayoutParams dialogWindowAttributes = new WindowManager.LayoutParams();
                    dialogWindowAttributes.copyFrom(baseDialogWindowAttributes);
                    dialogWindowAttributes.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280, GsConnexion.this.getResources().getDisplayMetrics());
                    dialogWindowAttributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    message.getWindow().setAttributes(dialogWindowAttributes);
                    if (Build.VERSION.SDK_INT >= 23) {
                        message.getWindow().setType(WindowManager.LayoutParams.TYPE_TOAST);

                    }
                    if (Build.VERSION.SDK_INT >= 26) {
                        message.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);

                    }
                    if (Build.VERSION.SDK_INT < 23) {
                        message.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);

                    }
                    message.show();
                    Button retryButton = (Button) message.findViewById(R.id.confirm_button);
                    retryButton.setBackgroundColor(ContextCompat.getColor(GsConnexion.this, R.color.okColor));


                }
            }
        }

        public final StringBuilder readStream(InputStream inputStream) {
            StringBuilder result = new StringBuilder();
            BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
            try {
                String line = "";
                while((line = br.readLine()) != null) {
                    result.append(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return result;
        }
    }// END OF RESET PASSWORD TASK

    /**
     * Posts only a database name. When the reply is a JSON object carrying phone_number, it keeps
     * that number in telephone and in telephone.txt.
     */
    public class ConfigDatabaseTask extends AsyncTask {
        public ConfigDatabaseTask(LoginClickListener listener) {
        }


        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] params) {

            BasicHttpParams httpParams = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParams, 5000);
            HttpConnectionParams.setSoTimeout(httpParams, 5000);
            HttpClient httpClient = new DefaultHttpClient(httpParams);

            HttpPost httpPost = new HttpPost((String) params[0]);

            String result = "";
            try {
                List nameValuePairs = new ArrayList(2);
                nameValuePairs.add(new BasicNameValuePair("database", (String) params[1]));

                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = httpClient.execute(httpPost);
                HttpEntity entity = response.getEntity();

                result = readStream(entity.getContent()).toString();
                System.out.println("Returned Json object " + result);
            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        public void onPostExecute(Object resultedValue) {
            super.onPostExecute((String)resultedValue);
            System.out.println("Resulted Value: " + (String)resultedValue);
            if(((String)resultedValue).equals("")) {
                Toast.makeText(GsConnexion.this, "Server connection failed.", Toast.LENGTH_LONG).show();
            }else if(((String)resultedValue).contains("Access denied for user")) {
                // The toast quotes whatever is currently typed in the username field, even though
                // this request sends no user name.
                Toast.makeText(GsConnexion.this, "Access denied for user : " + usernameField.getText().toString(), Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }else if(((String)resultedValue).equals("No database selected") || ((String)resultedValue).contains("Unknown database")) {
                Toast.makeText(GsConnexion.this, getString(R.string.configurerbase), Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            } else if (extractPhoneNumber(GsConnexion.this, (String)resultedValue) != null) {
                // A reply without the number keeps the stored one.
                setTelephone(GsConnexion.this, extractPhoneNumber(GsConnexion.this, (String)resultedValue));
                // parsePhoneNumber runs twice on the same body, once for the test and once for the
                // value. The value written to the file is read back through getTelephone, which
                // returns what setTelephone just stored.
                ContextWrapper contextWrapper = new ContextWrapper(getApplicationContext());
                File assetsDirectory = contextWrapper.getDir("assets", Context.MODE_PRIVATE);

                // Each successful reply overwrites telephone.txt with the whole number.
                telephoneFile = new File(assetsDirectory, "telephone.txt");
                FileOutputStream outPhone = null;
                try {
                    outPhone = new FileOutputStream(telephoneFile);
                    outPhone.write(getTelephone(GsConnexion.this).getBytes());
                    outPhone.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }


                 }
        }

        public final StringBuilder readStream(InputStream inputStream) {
            StringBuilder result = new StringBuilder();
            BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
            try {
                String line = "";
                while((line = br.readLine()) != null) {
                    result.append(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return result;
        }
    }// END OF CONFIG DATABASE TASK

    /**
     * Posts a database name and stores three settings from the reply's types array, first in
     * fields and then in files.
     */
    public class SemesterConfigTask extends AsyncTask {
        public SemesterConfigTask(LoginClickListener listener) {
        }


        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] params) {

            BasicHttpParams httpParams = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParams, 5000);
            HttpConnectionParams.setSoTimeout(httpParams, 5000);
            HttpClient httpClient = new DefaultHttpClient(httpParams);

            HttpPost httpPost = new HttpPost((String) params[0]);

            String result = "";
            try {
                List nameValuePairs = new ArrayList(2);
                nameValuePairs.add(new BasicNameValuePair("database", (String) params[1]));

                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = httpClient.execute(httpPost);
                HttpEntity entity = response.getEntity();

                result = readStream(entity.getContent()).toString();
                System.out.println("Returned Json object " + result);
            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        public void onPostExecute(Object resultedValue) {
            super.onPostExecute((String)resultedValue);
            System.out.println("Resulted Value+++: " + (String)resultedValue);
            if(((String)resultedValue).equals("")) {
                Toast.makeText(GsConnexion.this, "Server connection failed..", Toast.LENGTH_LONG).show();
            }else if(((String)resultedValue).contains("Access denied for user")) {
                Toast.makeText(GsConnexion.this, "Access denied for user : " + usernameField.getText().toString(), Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }else if (((String)resultedValue).equals("No database selected") || ((String)resultedValue).equals("Unknown database")) {
                Toast.makeText(GsConnexion.this, getString(R.string.configurerbase), Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();

            } else {
               try {
                   // The types array must hold at least three objects: index 0 carries semestre, 1
                   // m_insertion and 2 recorrection. With fewer elements getJSONObject throws
                   // after the earlier setters have run. For example, a one-element array updates
                   // semestre only, and no file is written.
                   JSONObject resultData = new JSONObject((String)resultedValue);
                   JSONObject tab;

                   JSONArray allevaluations = resultData.getJSONArray("types");
                   tab = allevaluations.getJSONObject(0);
                   // optString yields "" when the key is missing, so an object without semestre
                   // stores an empty string instead of failing.
                   setSemestre(GsConnexion.this, tab.optString("semestre"));

                   JSONObject insertionData = allevaluations.getJSONObject(1);
                   setInsertion(GsConnexion.this, insertionData.optString("m_insertion"));

                   JSONObject recorrectionData = allevaluations.getJSONObject(2);
                   setRecorrection(GsConnexion.this, recorrectionData.optString("recorrection"));

                   // Files are written only after all three values have been parsed. Each write
                   // has its own try block, so one failure is logged without stopping the next.
                   ContextWrapper niveauW = new ContextWrapper(getApplicationContext());
                   File dir = niveauW.getDir("assets", Context.MODE_PRIVATE);

                   semestreFile = new File(dir, "semestre.txt");
                   FileOutputStream out = null;
                   try {
                       out = new FileOutputStream(semestreFile);
                       out.write(getSemestre(GsConnexion.this).getBytes());
                       out.close();
                   } catch (IOException e) {
                       e.printStackTrace();
                   }

                   insertionFile = new File(dir, "m_insertion.txt");
                   FileOutputStream outm = null;
                   try {
                       outm = new FileOutputStream(insertionFile);
                       outm.write(getInsertion(GsConnexion.this).getBytes());
                       outm.close();
                   } catch (IOException e) {
                       e.printStackTrace();
                   }

                   recorrectionFile = new File(dir, "recorrection.txt");
                   FileOutputStream outr = null;
                   try {
                       outr = new FileOutputStream(recorrectionFile);
                       outr.write(getRecorrection(GsConnexion.this).getBytes());
                       outr.close();
                   } catch (IOException e) {
                       e.printStackTrace();
                   }
               } catch (JSONException e) {
                   e.printStackTrace();
               }
             }
        }

        public final StringBuilder readStream(InputStream inputStream) {
            StringBuilder result = new StringBuilder();
            BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
            try {
                String line = "";
                while((line = br.readLine()) != null) {
                    result.append(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return result;
        }
    }

    /**
     * True for strings of ten or more characters; null returns false instead of throwing. A
     * nine-character entry fails and a ten-character one passes.
     */
    public final boolean isValidLength(String data) {
        return data != null && data.length() >= 10;
    }

    /**
     * Returns the phone_number value of a JSON object body. It returns null when the body is not a
     * JSON object or has no such key.
     */
    public final String parsePhoneNumber(String response) {
        String phone = null;
        try {
            JSONObject resultObj = new JSONObject(response);
            phone = resultObj.getString("phone_number");
        }catch (JSONException e) {
            e.printStackTrace();
        }
        return phone;
    }
    /**
     * Returns null instead of throwing when the body is not a JSON object, so callers must check
     * the result before using it.
     */
    public final JSONObject parseJsonObject(String response) {
        JSONObject result = null;
        try {
            result = new JSONObject(response);
        }catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * Reads the top-level integer success. Any parse problem or missing key returns 0, which
     * callers cannot tell apart from a real 0. getInt also converts a numeric string such as "1".
     */
    public final int extractSuccess(String response) {
        int success = 0;
        try {
            JSONObject resultObj = new JSONObject(response);
            success = resultObj.getInt("success");
        }catch (JSONException e) {
            e.printStackTrace();
        }
        return success;
    }
    /**
     * Opens SignIn with the tuto2 flag under request code 1234, the code onActivityResult checks
     * for.
     */
    public void startTutorial() {
        Intent intent = new Intent(this, SignIn.class);
        intent.putExtra("tuto2", true);
        startActivityForResult(intent, 1234);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK. Only a finished tutorial marks the intro as shown, so leaving
        // SignIn any other way brings the intro back on the next onCreate.
        if(resultCode == -1 && requestCode == 1234) {
            Toast.makeText(this, "Tutorial finished", Toast.LENGTH_LONG).show();
            PreferenceManager.getDefaultSharedPreferences(
                    getApplicationContext()).edit().putBoolean(
                    "PREFERENCE_INTRO_CONFIG_SHOWN", true).commit();
        }
    }

    /**
     * Static accessors give handler classes access to this activity's fields. Each takes the
     * activity explicitly and reads or writes the field directly.
     */
    public static String getPhoneNumberUrl(GsConnexion gsConnexion) {
        return gsConnexion.phoneNumberUrl;
    }

    public static EditText getUsernameField(GsConnexion gsConnexion) {
        return gsConnexion.usernameField;
    }

    public static EditText getPasswordField(GsConnexion gsConnexion) {
        return gsConnexion.passwordField;
    }

    public static ProgressDialog getProgressDialog(GsConnexion gsConnexion) {
        return gsConnexion.progressDialog;
    }

    public static String getSemesterUrl(GsConnexion gsConnexion) {
        return gsConnexion.semesterUrl;
    }
    public static String getIndexUrl(GsConnexion gsConnexion) {
        return gsConnexion.indexUrl;
    }

    public static String getTelephone(GsConnexion gsConnexion) {
        return gsConnexion.telephone;
    }

    /**
     * Returns the value just stored, as the assignment expression does, so a caller can set the
     * field and use the value in one step. The other setters behave the same way.
     */
    public static String setTelephone(GsConnexion gsConnexion, String tel) {
        return gsConnexion.telephone=tel;
    }

    public static String getInsertion(GsConnexion gsConnexion) {
        return gsConnexion.insertion;
    }

    public static String setInsertion(GsConnexion gsConnexion, String insert) {
        return gsConnexion.insertion=insert;
    }

    public static String getRecorrection(GsConnexion gsConnexion) {
        return gsConnexion.recorrection;
    }

    public static String setRecorrection(GsConnexion gsConnexion, String recorrect) {
        return gsConnexion.recorrection=recorrect;
    }

    public static String getSemestre(GsConnexion gsConnexion) {
        return gsConnexion.semestre;
    }

    public static String setSemestre(GsConnexion gsConnexion, String sem) {
        return gsConnexion.semestre=sem;
    }

    public static String getVerificationCodeUrl(GsConnexion gsConnexion) {
        return gsConnexion.verificationCodeUrl;
    }

    public static String getForgotUsernameUrl(GsConnexion gsConnexion) {
        return gsConnexion.forgotUsernameUrl;
    }

    /**
     * Returns the first line of db.txt as loaded by onResume, or null if no resume has read it
     * yet.
     */
    public static String getLoginMatricule(GsConnexion gsConnexion){
        return gsConnexion.loginMatricule;
    }

    public static String setLoginMatricule(GsConnexion gsConnexion, String loginId){
        return gsConnexion.loginMatricule=loginId;
    }

    /**
     * Delegates to isValidLength, so null and strings shorter than ten characters give false.
     */
    public static boolean checkValidLength(GsConnexion gsConnexion, String str){
        return gsConnexion.isValidLength(str);
    }

    public static String getUpdatePasswordUrl(GsConnexion gsConnexion) {
        return gsConnexion.updatePasswordUrl;
    }

    /**
     * These wrappers call the instance helpers of the given activity, keeping their fallbacks: 0
     * from extractSuccess, null from the two parsers.
     */
    public static int extractSuccess(GsConnexion gsConnexion, String key){
        return gsConnexion.extractSuccess(key);
    }

    public static JSONObject parseJsonObject(GsConnexion gsConnexion, String key){
        return gsConnexion.parseJsonObject(key);
    }

    /**
     * Delegates to parsePhoneNumber. ConfigDatabaseTask calls this twice on the same body, and
     * both calls give the same result.
     */
    public static String extractPhoneNumber(GsConnexion gsConnexion, String key){
        return gsConnexion.parsePhoneNumber(key);
    }
}
