/*
 * Runs the screen where a student files a request about a teaching unit and confirms the fee it
 * costs. onCreate reads one line each from files in the app-private "assets" directory to fill the
 * profile fields, derives idSemestre from them, and starts FetchUeTask, which posts those values
 * and keeps the reply in ueJson for parseUnits to turn into DrawerItem entries. submitReclamation
 * posts the filled form through SubmitTask; when the reply has success 1, it computes amount from
 * the subject, a fee and counter, and opens a confirmation dialog. confirmReclamation posts a
 * confirm flag through ConfirmTask. All three tasks return an empty string when the request fails,
 * and their onPostExecute treats that as a lost server connection.
 */
package brivemex.geststudenthecm;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import app.util.HttpHelper;
import dialog.styled.IntroBuilder;

import app.handlers.ConfirmCallback;
import app.handlers.CheckableListAdapter;
import app.handlers.DateHolder;
import app.handlers.DrawerItem;
import app.handlers.LevelActivity;
import app.handlers.RefreshCallback;
import app.handlers.RequestSpinnerListener;
import app.handlers.SendMessageClickListener;
import app.handlers.SendTextTouchListener;
import app.handlers.SessionManager;
import app.handlers.NetworkUtil;
import app.handlers.SubjectPickerClickListener;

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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity built on LevelActivity. Its fields are public and are mostly filled in onCreate. The
 * static helpers that follow take the instance as their first argument, so code holding a Request
 * can read or write these fields without calling instance methods.
 */
public class Request extends LevelActivity {

    public Spinner problemSpinner;
    public Spinner choiceSpinner;
    public LayoutInflater inflater;
    public ImageButton requestButton;
    /**
     * Endpoint that FetchUeTask posts to in order to get the unit list as JSON.
     */
    public String ueUrl = HttpHelper.concat("https://portal.example/android/", "get-ue_reclamation.php");
    /**
     * SubmitTask and ConfirmTask both post to this endpoint; only their form fields differ, with
     * ConfirmTask adding confirm=YES.
     */
    public String insertUrl = HttpHelper.concat("https://portal.example/android/", "insert_reclamation.php");
    /**
     * Fallback reply in the shape parseUnits expects: an "ue" array whose first element holds a
     * "unites" array. Parsed as it stands, it gives one entry whose subtitle is "Echec".
     * FetchUeTask puts this value back whenever its request returns nothing.
     */
    public String ueJson = "{\"ue\":[{\"unites\":[{\"code_unite\":\"Echec\",\"intituleUnite\":\"Conncetion au serveur\"}]}]}";
    /**
     * Stays "" unless computeIdSemestre matches both the parity and the year.
     */
    public String idSemestre = "";
    public String semester = "";
    public ArrayList<DrawerItem> units;
    public String subject;
    public String studentId;
    public String level;
    public String year;
    /**
     * Empty until a unit is chosen through setCodeUe. submitReclamation replaces an empty value
     * with "0000#" and keeps it in this field.
     */
    public String codeUe = "";
    public String intitule = "";
    public String fieldOfStudy;
    public String userName;
    public CheckableListAdapter pendingRequest;
    public Button proposalButton;
    public Button historyButton;
    public EditText messageField;
    public String phoneNumber;
    public Button sendButton;
    /**
     * Both fees come from m_insertion.txt and recorrection.txt in onCreate and stay 0 when a file
     * is missing or empty.
     */
    public double insertionFee = 0.00;
    public double correctionFee = 0.00;
    /**
     * Multiplier for the fee in SubmitTask.onPostExecute; with insertionFee 500 and counter 3,
     * amount becomes 1500.0.
     */
    public int counter = 0;
    public double amount;
    /**
     * First line of db.txt; FetchUeTask, SubmitTask and ConfirmTask each send it as the "database"
     * field.
     */
    public String database;
    public ProgressBar progressBar;

    /**
     * Like the other setters below, this returns the value it stored, so a call can also be used
     * as an expression.
     */
    public static double setAmount(Request request, double amount) {
        request.amount = amount;
        return amount;
    }

    public static int setCounter(Request request, int i) {
        request.counter = i;
        return i;
    }

    public static double getInsertionFee(Request request) {
        return request.insertionFee;
    }

    public static double getCorrectionFee(Request request) {
        return request.correctionFee;
    }

    /**
     * Post-increment: with counter 2, this returns 2 and leaves the field at 3.
     */
    public static int getAndIncrementCounter(Request request) {
        return request.counter++;
    }

    public static ImageButton getRequestButton(Request request) {
        return request.requestButton;
    }

    public static String setUeJson(Request request, String str) {
        request.ueJson = str;
        return str;
    }

    public static ArrayList setUnits(Request request, ArrayList arrayList) {
        request.units = arrayList;
        return arrayList;
    }

    public static String getUeJson(Request request) {
        return request.ueJson;
    }

    public static Button setHistoryButton(Request request, Button button) {
        request.historyButton = button;
        return button;
    }

    public static Button setProposalButton(Request request, Button button) {
        request.proposalButton = button;
        return button;
    }

    public static CheckableListAdapter setPendingRequest(Request request, CheckableListAdapter checkableListAdapter) {
        request.pendingRequest = checkableListAdapter;
        return checkableListAdapter;
    }

    public static String setCodeUe(Request request, String str) {
        request.codeUe = str;
        return str;
    }

    public static String setIntitule(Request request, String str) {
        request.intitule = str;
        return str;
    }

    public static int getCounter(Request request) {
        return request.counter;
    }

    public static double getAmount(Request request) {
        return request.amount;
    }

    /**
     * Returns str unchanged and does not use request.
     */
    public static String echo(Request request, String str) {
        return str;
    }

    public static ArrayList getUnits(Request request) {
        return request.units;
    }

    public static String getCodeUe(Request request) {
        return request.codeUe;
    }

    public static String getIntitule(Request request) {
        return request.intitule;
    }

    public static Button getProposalButton(Request request) {
        return request.proposalButton;
    }

    public static Button getHistoryButton(Request request) {
        return request.historyButton;
    }

    public static CheckableListAdapter getPendingRequest(Request request) {
        return request.pendingRequest;
    }

    public static String getPhoneNumber(Request request) {
        return request.phoneNumber;
    }

    /**
     * Delegates to parseSuccess, so it returns null when the reply is not JSON or has no "success"
     * key.
     */
    public static String parseSuccessOf(Request request, String str) {
        return request.parseSuccess(str);
    }

    /**
     * Delegates to parseUnits, which shows an error toast when the JSON is malformed.
     */
    public static ArrayList parseUnitsFor(Request request, boolean checked, String jsonString) {
        return request.parseUnits(checked, jsonString);
    }

    /**
     * Deletes every character that matches \s, for example "UE 101\n" becomes "UE101". A string
     * without whitespace is returned as the same object.
     */
    public String removeWhitespace(String s) {
        Pattern p = Pattern.compile("\\s");
        Matcher m = p.matcher(s);
        if (m.find()) {
            return m.replaceAll("");
        }
        return s;
    }

    /**
     * Reads the "success" key of a JSON object reply. A parse error or a missing key is caught and
     * yields null after a stack trace.
     */
    public final String parseSuccess(String str) {
        String string;
        try {
            string = new JSONObject(str).getString("success");
        } catch (JSONException e) {
            e.printStackTrace();
            string = null;
        }
        return string;
    }

    /**
     * Builds one DrawerItem per element of the "unites" array, taking the title from
     * intituleUnite, the subtitle from code_unite, and selected from checked. optString gives ""
     * for a missing key.
     */
    public final ArrayList<DrawerItem> parseUnits(boolean checked, String jsonString) {
        ArrayList<DrawerItem> entries = new ArrayList<>();
        try {
            // A missing "ue" or "unites" is a JSONException.
            JSONArray ueArray = new JSONObject(jsonString).getJSONArray("ue");
            // Only the first element of "ue" is read; any further elements are ignored.
            JSONArray unitArray = new JSONObject(ueArray.getString(0)).getJSONArray("unites");
            // A JSON error before this point returns an empty list.
            entries = new ArrayList<>();
            // A JSON error inside this loop is caught below, and the entries added before it are
            // still returned.
            for (int i = 0; i < unitArray.length(); i++) {
                JSONObject unitObject = unitArray.getJSONObject(i);
                String unitCode = unitObject.optString("code_unite");
                String unitTitle = unitObject.optString("intituleUnite");
                DrawerItem entry = new DrawerItem();
                entry.selected = checked;
                entry.subtitle = unitCode;
                entry.title = unitTitle;
                entries.add(entry);
            }
        } catch (JSONException e) {
            // The catch shows the error through HttpHelper.showError with the application context
            // and then returns whatever list exists.
            Context applicationContext = getApplicationContext();
            HttpHelper.showError(e, new StringBuilder("Error"), applicationContext, Toast.LENGTH_LONG);
        }
        return entries;
    }

    // Semester id from the semester parity ("impair"/"pair") and the study year
    public String computeIdSemestre(String impairOuPair) {
        // Maps odd ("impair") semesters to 2×year−1 and even ("pair") semesters to 2×year, for
        // years "1" to "3". For example, "pair" with year "2" gives "4". Any other year or parity
        // leaves idSemestre as it was. A null parity, or a null year on a matching parity, throws
        // NullPointerException.
        if (impairOuPair.equals("impair")) {
            if (year.compareTo("1") == 0) {
                idSemestre = "1";
            } else if (year.compareTo("2") == 0) {
                idSemestre = "3";
            } else if (year.compareTo("3") == 0) {
                idSemestre = "5";
            }
        } else if (impairOuPair.equals("pair")) {
            if (year.compareTo("1") == 0) {
                idSemestre = "2";
            } else if (year.compareTo("2") == 0) {
                idSemestre = "4";
            } else if (year.compareTo("3") == 0) {
                idSemestre = "6";
            }
        }
        return idSemestre;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        File file;
        String line;
        super.onCreate(savedInstanceState);
        setContentView(brivemex.geststudenthecm.R.layout.activity_request);
        this.sessionManager = new SessionManager(getApplicationContext());
        // Without a network, this clears DateHolder.initialized and calls the redirect to
        // GsConnexion. onCreate then keeps running, and the cleared flag makes the check further
        // down call finish().
        if (!NetworkUtil.isNetworkAvailable(this)) {
            DateHolder.initialized = false;
            HttpHelper.redirect(this.sessionManager, this, "Check your connection.", 1, this, GsConnexion.class);
        }
        setupToolbarDefault(getResources().getString(brivemex.geststudenthecm.R.string.bt_Submission_request), getResources().getColor(brivemex.geststudenthecm.R.color.violet));
        levelId = 6;
        //Initialisation de l'activité de la classe mère
        initContent(savedInstanceState);
        int requestCode = 1;
        // Asks at runtime for the SEND_SMS permission with request code 1. The answer is not
        // examined anywhere in this class.
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.SEND_SMS"}, requestCode);
        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        // getDir creates the private directory if it is absent. Each of the nine blocks that
        // follow reads only the first line of one file from it.
        File directory = cw.getDir("assets", Context.MODE_PRIVATE);
        file = new File(directory, "db.txt");
        line = "";
        try {
            // A missing file throws FileNotFoundException, an IOException, which is caught and
            // leaves line as "". An empty file makes readLine return null instead.
            FileInputStream fis = new FileInputStream(file);
            DataInputStream in = new DataInputStream(fis);
            BufferedReader br = new BufferedReader(new InputStreamReader(in));
            line = br.readLine();
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        database = line;
        directory = cw.getDir("assets", Context.MODE_PRIVATE);
        file = new File(directory, "telephone.txt");
        line = "";
        try {
            FileInputStream fis = new FileInputStream(file);
            DataInputStream in = new DataInputStream(fis);
            BufferedReader br = new BufferedReader(new InputStreamReader(in));
            line = br.readLine();
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        phoneNumber = line;
        directory = cw.getDir("assets", Context.MODE_PRIVATE);
        file = new File(directory, "semestre.txt");
        line = "";
        try {
            FileInputStream fis = new FileInputStream(file);
            DataInputStream in = new DataInputStream(fis);
            BufferedReader br = new BufferedReader(new InputStreamReader(in));
            line = br.readLine();
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        semester = line;
        directory = cw.getDir("assets", Context.MODE_PRIVATE);
        file = new File(directory, "m_insertion.txt");
        line = "";
        try {
            FileInputStream fis = new FileInputStream(file);
            DataInputStream in = new DataInputStream(fis);
            BufferedReader br = new BufferedReader(new InputStreamReader(in));
            line = br.readLine();
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A missing or empty fee file is a fee of 0. The same applies to correctionFee below.
        insertionFee = line == null || line.isEmpty() ? 0 : Double.parseDouble(line);
        directory = cw.getDir("assets", Context.MODE_PRIVATE);
        file = new File(directory, "recorrection.txt");
        line = "";
        try {
            FileInputStream fis = new FileInputStream(file);
            DataInputStream in = new DataInputStream(fis);
            BufferedReader br = new BufferedReader(new InputStreamReader(in));
            line = br.readLine();
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        correctionFee = line == null || line.isEmpty() ? 0 : Double.parseDouble(line);
        directory = cw.getDir("assets", Context.MODE_PRIVATE);
        file = new File(directory, "sigleFilieres.txt");
        line = "";
        try {
            FileInputStream fis = new FileInputStream(file);
            DataInputStream in = new DataInputStream(fis);
            BufferedReader br = new BufferedReader(new InputStreamReader(in));
            line = br.readLine();
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        fieldOfStudy = line;
        directory = cw.getDir("assets", Context.MODE_PRIVATE);
        file = new File(directory, "user.txt");
        line = "";
        try {
            FileInputStream fis = new FileInputStream(file);
            DataInputStream in = new DataInputStream(fis);
            BufferedReader br = new BufferedReader(new InputStreamReader(in));
            line = br.readLine();
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        userName = line;
        directory = cw.getDir("assets", Context.MODE_PRIVATE);
        file = new File(directory, "niveau.txt");
        line = "";
        try {
            FileInputStream fis = new FileInputStream(file);
            DataInputStream in = new DataInputStream(fis);
            BufferedReader br = new BufferedReader(new InputStreamReader(in));
            line = br.readLine();
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        level = line;
        directory = cw.getDir("assets", Context.MODE_PRIVATE);
        file = new File(directory, "annee.txt");
        line = "";
        try {
            FileInputStream fis = new FileInputStream(file);
            DataInputStream in = new DataInputStream(fis);
            BufferedReader br = new BufferedReader(new InputStreamReader(in));
            line = br.readLine();
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        year = line;
        directory = cw.getDir("assets", Context.MODE_PRIVATE);
        file = new File(directory, "matricule.txt");
        line = "";
        try {
            FileInputStream fis = new FileInputStream(file);
            DataInputStream in = new DataInputStream(fis);
            BufferedReader br = new BufferedReader(new InputStreamReader(in));
            line = br.readLine();
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        studentId = line;
        progressBar = (ProgressBar) findViewById(brivemex.geststudenthecm.R.id.proReclamaList2);
        // Must come after year and semester are read, since computeIdSemestre reads the year field
        // and receives the parity from semester.
        idSemestre = computeIdSemestre(semester);
        System.out.println("idSemestre =" + idSemestre + "semestre =" + semester);
        problemSpinner = (Spinner) findViewById(brivemex.geststudenthecm.R.id.spinner);
        // The four subjects shown in the spinner. SubmitTask compares the chosen subject against
        // the mauvaise, recor and autres strings to pick the fee.
        List categories = new ArrayList();
        categories.add(getResources().getString(brivemex.geststudenthecm.R.string.probleme));
        categories.add(getResources().getString(brivemex.geststudenthecm.R.string.mauvaise));
        categories.add(getResources().getString(brivemex.geststudenthecm.R.string.recor));
        categories.add(getResources().getString(brivemex.geststudenthecm.R.string.autres));
        ArrayAdapter dataAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, categories);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        problemSpinner.setAdapter(dataAdapter);
        problemSpinner.setOnItemSelectedListener(new RequestSpinnerListener(this));
        if (!DateHolder.initialized) {
            finish();
        }
        // The task copies studentId, level, year, idSemestre and database at call time, so all of
        // them must already be set.
        fetchUeList();
        DateHolder.initialized = this.sessionManager.isLoggedIn();
        sendButton = (Button) findViewById(brivemex.geststudenthecm.R.id.send_button);
        messageField = (EditText) findViewById(R.id.send_edit_text);
        messageField.setOnTouchListener(new SendTextTouchListener(this));
        choiceSpinner = (Spinner) findViewById(brivemex.geststudenthecm.R.id.spinner2);
        categories = new ArrayList();
        categories.add(getResources().getString(brivemex.geststudenthecm.R.string.choix));
        ArrayAdapter dataAdapter2 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, categories);
        dataAdapter2.setDropDownViewResource(brivemex.geststudenthecm.R.layout.spinner_dropdown_item);
        choiceSpinner.setAdapter(dataAdapter2);
        requestButton = (ImageButton) findViewById(brivemex.geststudenthecm.R.id.requete1);
        // Stays disabled until FetchUeTask gets a non-empty reply.
        requestButton.setEnabled(false);
        requestButton.setOnClickListener(new SubjectPickerClickListener(this));
        sendButton.setOnClickListener(new SendMessageClickListener(this));
    }

    public void fetchUeList() {
        // The constructor argument is unused. The array order must match the indices that
        // doInBackground reads: url, matricule, niveau, annee, idSemestre, database.
        new Request.FetchUeTask(null).execute(new String[]{this.ueUrl, this.studentId, this.level, this.year, this.idSemestre, database});
    }

    /**
     * Shows the amount followed by "FCFA" in a cancelable dialog; a Double concatenates with a
     * decimal point, so 1500 shows as "1500.0 FCFA". The positive button runs RefreshCallback, and
     * the negative button runs ConfirmCallback, which also gets the builder.
     */
    public void showAmountConfirmation(Double montant) {
        IntroBuilder introBuilder = new IntroBuilder(this);
        introBuilder.setIcon(brivemex.geststudenthecm.R.drawable.rect4389);
        introBuilder.setTitle(getString(brivemex.geststudenthecm.R.string.conf3));
        introBuilder.setContent(getString(brivemex.geststudenthecm.R.string.montant) + " " + montant + " FCFA");
        introBuilder.setCancelable(true);
        introBuilder.setPositiveText(getString(brivemex.geststudenthecm.R.string.confirmer));
        introBuilder.setPositiveCallback(new RefreshCallback(this));
        introBuilder.setNegativeText(getString(brivemex.geststudenthecm.R.string.annuler));
        introBuilder.setNegativeCallback(new ConfirmCallback(this, introBuilder));
        introBuilder.show();
    }

    public void submitReclamation() {
        Request.SubmitTask submitTask = new Request.SubmitTask(null);
        // Twelve values in the order SubmitTask reads them. level is sent twice, as niveau and as
        // niveauFormation.
        String[] strArr = new String[12];
        strArr[0] = this.insertUrl;
        strArr[1] = this.studentId;
        strArr[2] = this.level;
        strArr[3] = this.year;
        strArr[4] = this.idSemestre;
        strArr[5] = this.level;
        strArr[6] = this.subject;
        // The message is read when this method is called, not when the request is sent.
        strArr[7] = this.messageField.getText().toString();
        // The "0000#" value is stored in the field, so later submissions send it as well unless
        // setCodeUe changes it. A null codeUe would throw here.
        if (this.codeUe.length() == 0) {
            this.codeUe = "0000#";
        }
        strArr[8] = this.codeUe;
        strArr[9] = this.intitule;
        strArr[10] = this.userName;
        strArr[11] = this.database;
        System.out.println("codeue " + this.codeUe);
        submitTask.execute(strArr);
    }

    public void confirmReclamation() {
        Request.ConfirmTask confirmTask = new Request.ConfirmTask(null);
        // Same endpoint and identity fields as submitReclamation. Only confirm=YES and the
        // database are added, with no subject, message or unit.
        String[] strArr = new String[8];
        strArr[0] = this.insertUrl;
        strArr[1] = this.studentId;
        strArr[2] = this.level;
        strArr[3] = this.year;
        strArr[4] = this.idSemestre;
        strArr[5] = this.level;
        strArr[6] = "YES";
        strArr[7] = this.database;
        confirmTask.execute(strArr);
    }

    /**
     * Builds a multi-line text with the subject, name, student id, field with year, and message,
     * then opens a messaging app prefilled for phoneNumber. Null fields appear as "null" through
     * string concatenation. When no app handles smsto:, nothing happens and no error is shown.
     */
    public void sendSms() {
        Log.i("Send SMS", "");
        Intent smsIntent = new Intent("android.intent.action.SENDTO");
        String message = this.messageField.getText().toString();
        System.out.println(this.subject);
        System.out.println("-----------------------------------");
        String text = "Sujet : " + this.subject + ".\nNom&Prénom : " + this.userName + "\nMatricule : " + this.studentId + "\nFilière : " + this.fieldOfStudy + " " + this.year + "\nMessage : " + message;
        System.out.println(text);
        System.out.println("++++ " + this.phoneNumber);
        smsIntent.setData(Uri.parse("smsto:" + this.phoneNumber));
        smsIntent.putExtra("sms_body", text);
        if (smsIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(smsIntent);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Like onPause, this ends the activity when the shared flag is false, then repeats the
        // network check made in onCreate.
        if (!DateHolder.initialized) {
            finish();
        }
        if (!NetworkUtil.isNetworkAvailable(this)) {
            DateHolder.initialized = false;
            HttpHelper.redirect(this.sessionManager, this, "Check your connection.", 1, this, GsConnexion.class);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause applies the same flag and network checks as onRestart. onResume below checks
        // only the network.
        if (!DateHolder.initialized) {
            finish();
        }
        if (!NetworkUtil.isNetworkAvailable(this)) {
            DateHolder.initialized = false;
            HttpHelper.redirect(this.sessionManager, this, "Check your connection.", 1, this, GsConnexion.class);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!NetworkUtil.isNetworkAvailable(this)) {
            DateHolder.initialized = false;
            HttpHelper.redirect(this.sessionManager, this, "Check your connection.", 1, this, GsConnexion.class);
        }
    }

    /**
     * A raw AsyncTask: doInBackground receives the String[] from fetchUeList as Object[] and
     * returns the reply body as a String.
     */
    private class FetchUeTask extends AsyncTask {
        public FetchUeTask(RequestSpinnerListener requestSpinnerListener) {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] objArr) {
            String[] strArr = (String[]) objArr;
            String result = "";
            BasicHttpParams params = HttpHelper.createParams(5000, 5000);
            DefaultHttpClient defaultHttpClient = new DefaultHttpClient(params);
            HttpPost httpPost = new HttpPost(strArr[0]);
            try {
                // The capacity 2 is only an initial size; the list grows to hold the five pairs.
                List arrayList = new ArrayList(2);
                arrayList.add(new BasicNameValuePair("matricule", strArr[1]));
                arrayList.add(new BasicNameValuePair("niveau", strArr[2]));
                arrayList.add(new BasicNameValuePair("annee", strArr[3]));
                arrayList.add(new BasicNameValuePair("idSemestre", strArr[4]));
                arrayList.add(new BasicNameValuePair("database", strArr[5]));
                httpPost.setEntity(new UrlEncodedFormEntity(arrayList));
                // The whole body becomes one string. If the request fails, the catches below
                // return the initial "".
                result = readResponse(defaultHttpClient.execute(httpPost).getEntity().getContent()).toString();
                System.out.println("Returned Json object " + result.toString());
                return result;
            } catch (ClientProtocolException ignored) {
                ignored.printStackTrace();
                return result;
            } catch (IOException ignored2) {
                ignored2.printStackTrace();
                return result;
            }
        }

        @Override
        public void onPostExecute(Object o) {
            String strRetour = (String) o;
            super.onPostExecute(strRetour);
            System.out.println("Resulted Value: " + strRetour);
            Request request = Request.this;
            // The reply is stored before it is checked, so an empty reply briefly sets ueJson to
            // "" until the fallback is put back on the next lines.
            Request.setUeJson(request, strRetour);
            if (strRetour.equals("")) {
                Toast.makeText(Request.this, "Server connection failed.", Toast.LENGTH_LONG).show();
                Request.setUeJson(Request.this, "{\"ue\":[{\"unites\":[{\"code_unite\":\"Echec\",\"intituleUnite\":\"Conncetion au serveur\"}]}]}");
                return;
            }
            // Any non-empty reply enables the button, even one that is not valid JSON; parseUnits
            // reports such a reply only when it is called later.
            Request.this.requestButton.setEnabled(true);
            // The progress bar is hidden only on success and stays visible after a
            // failure.
            Request.this.progressBar.setVisibility(View.GONE);
        }

        // Joins all lines of the response body
        public final StringBuilder readResponse(InputStream inputStream) {
            StringBuilder sb = new StringBuilder();
            BufferedReader bufferedReader;
            try {
                // UTF-8 is a charset every Java platform must support.
                bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                bufferedReader = null;
            }
            try {
                while (true) {
                    String line = bufferedReader.readLine();
                    if (line == null) {
                        return sb;
                    }
                    sb.append(line);
                }
            } catch (IOException e) {
                Context applicationContext = Request.this.getApplicationContext();
                HttpHelper.showError(e, new StringBuilder("Error..."), applicationContext, Toast.LENGTH_LONG);
            }
            return sb;
        }
    }

    /**
     * Posts the eleven request fields to insertUrl and decides, from the "success" value in the
     * reply, whether to ask for payment.
     */
    private class SubmitTask extends AsyncTask {
        public SubmitTask(RequestSpinnerListener requestSpinnerListener) {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] objArr) {
            String[] strArr = (String[]) objArr;
            String result = "";
            BasicHttpParams params = HttpHelper.createParams(5000, 5000);
            DefaultHttpClient defaultHttpClient = new DefaultHttpClient(params);
            HttpPost httpPost = new HttpPost(strArr[0]);
            try {
                // The pair order does not matter to the form encoding; what must match
                // submitReclamation is the index used for each name.
                List arrayList = new ArrayList(2);
                arrayList.add(new BasicNameValuePair("matricule", strArr[1]));
                arrayList.add(new BasicNameValuePair("niveau", strArr[2]));
                arrayList.add(new BasicNameValuePair("annee", strArr[3]));
                arrayList.add(new BasicNameValuePair("idSemestre", strArr[4]));
                arrayList.add(new BasicNameValuePair("niveauFormation", strArr[5]));
                arrayList.add(new BasicNameValuePair("objet", strArr[6]));
                arrayList.add(new BasicNameValuePair("message", strArr[7]));
                arrayList.add(new BasicNameValuePair("code_ue", strArr[8]));
                arrayList.add(new BasicNameValuePair("intitule", strArr[9]));
                arrayList.add(new BasicNameValuePair("username", strArr[10]));
                arrayList.add(new BasicNameValuePair("database", strArr[11]));
                httpPost.setEntity(new UrlEncodedFormEntity(arrayList));
                result = readResponse(defaultHttpClient.execute(httpPost).getEntity().getContent()).toString();
                System.out.println("Returned Json object " + result.toString());
                return result;
            } catch (ClientProtocolException ignored) {
                ignored.printStackTrace();
                return result;
            } catch (IOException ignored2) {
                ignored2.printStackTrace();
                return result;
            }
        }

        @Override
        public void onPostExecute(Object o) {
            String strRetour = (String) o;
            // Stays 0 when the reply is not JSON or has no integer "success" key, so that case
            // shows the refusal toast below.
            int succes = 0;
            super.onPostExecute(strRetour);
            System.out.println("Resulted Value: " + strRetour);
            if (strRetour.equals("")) {
                Toast.makeText(Request.this, "Server connection failed.!", Toast.LENGTH_LONG).show();
                return;
            }
            try {
                succes = new JSONObject(strRetour).getInt("success");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // 0 shows the refusal message, and 1 leads to the amount dialog. Any other value does
            // nothing.
            if (succes == 0) {
                Toast.makeText(Request.this, "Vous ne pouvez pas effectuer cette opération. Veuillez contacter l'administrateur système en choisissant {***Autres***} comme objet du message.", Toast.LENGTH_LONG).show();
            } else if (succes == 1) {
                Request request;
                // The amount depends on the chosen subject
                if (Request.this.subject.equals(Request.this.getResources().getString(brivemex.geststudenthecm.R.string.mauvaise))) {
                    request = Request.this;
                    Request.setAmount(request, Request.getInsertionFee(Request.this) * ((double) Request.getCounter(Request.this)));
                } else if (Request.this.subject.equals(Request.this.getResources().getString(brivemex.geststudenthecm.R.string.recor))) {
                    request = Request.this;
                    Request.setAmount(request, Request.getCorrectionFee(Request.this) * ((double) Request.getCounter(Request.this)));
                } else if (Request.this.subject.equals(Request.this.getResources().getString(brivemex.geststudenthecm.R.string.autres))) {
                    request = Request.this;
                    Request.setAmount(request, 100.00);
                } else {
                    return;
                }
                // Reached only after one of the three subjects has set amount, so the dialog
                // always shows the value just computed.
                request = Request.this;
                request.showAmountConfirmation(Request.getAmount(Request.this));
            }
        }

        // Joins all lines of the response body
        public final StringBuilder readResponse(InputStream inputStream) {
            StringBuilder sb = new StringBuilder();
            BufferedReader bufferedReader;
            try {
                bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                bufferedReader = null;
            }
            try {
                while (true) {
                    String line = bufferedReader.readLine();
                    if (line == null) {
                        return sb;
                    }
                    sb.append(line);
                }
            } catch (IOException e) {
                Context applicationContext = Request.this.getApplicationContext();
                HttpHelper.showError(e, new StringBuilder("Error..."), applicationContext, Toast.LENGTH_LONG);
            }
            return sb;
        }
    }

    /**
     * Posts the confirmation with confirm=YES and the identity fields to the same endpoint as
     * SubmitTask.
     */
    private class ConfirmTask extends AsyncTask {
        public ConfirmTask(RequestSpinnerListener requestSpinnerListener) {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] objArr) {
            String[] strArr = (String[]) objArr;
            String result = "";
            BasicHttpParams params = HttpHelper.createParams(5000, 5000);
            DefaultHttpClient defaultHttpClient = new DefaultHttpClient(params);
            HttpPost httpPost = new HttpPost(strArr[0]);
            try {
                List arrayList = new ArrayList(2);
                arrayList.add(new BasicNameValuePair("matricule", strArr[1]));
                arrayList.add(new BasicNameValuePair("niveau", strArr[2]));
                arrayList.add(new BasicNameValuePair("annee", strArr[3]));
                arrayList.add(new BasicNameValuePair("idSemestre", strArr[4]));
                arrayList.add(new BasicNameValuePair("niveauFormation", strArr[5]));
                arrayList.add(new BasicNameValuePair("confirm", strArr[6]));
                arrayList.add(new BasicNameValuePair("database", strArr[7]));
                httpPost.setEntity(new UrlEncodedFormEntity(arrayList));
                result = readResponse(defaultHttpClient.execute(httpPost).getEntity().getContent()).toString();
                System.out.println("Returned Json object " + result.toString());
                return result;
            } catch (ClientProtocolException ignored) {
                ignored.printStackTrace();
                return result;
            } catch (IOException ignored2) {
                ignored2.printStackTrace();
                return result;
            }
        }

        @Override
        public void onPostExecute(Object o) {
            String strRetour = (String) o;
            super.onPostExecute(strRetour);
            System.out.println("Resulted Value: " + strRetour);
            // A non-empty reply produces no toast or dialog. Its "success" value is only read
            // through parseSuccessOf and passed to echo.
            if (strRetour.equals("")) {
                Toast.makeText(Request.this, "Server connection failed.", Toast.LENGTH_LONG).show();
                return;
            }
            Request request = Request.this;
            Request.echo(request, Request.parseSuccessOf(request, strRetour));
        }

        // Joins all lines of the response body
        public final StringBuilder readResponse(InputStream inputStream) {
            StringBuilder sb = new StringBuilder();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            try {
                while (true) {
                    String line = bufferedReader.readLine();
                    if (line == null) {
                        return sb;
                    }
                    sb.append(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return sb;
        }
    }
}
