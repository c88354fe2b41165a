/*
 * Sign-up screen that collects account details, checks them locally and registers them with a
 * server. onCreateView binds the form, the progress dialog and the date pickers, and checks for
 * Google Play Services. RegisterClickListener validates lengths and the password match, then asks
 * for an email database before starting RegisterTask. RegisterTask posts the form in the
 * background; on a success flag it reads the stored token, saves the username to a file, opens
 * SucessSign_in and starts SendMailTask to send the account summary. The entered* fields and
 * databaseName carry values from the click to these later steps.
 */
package app.handlers;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import app.util.HttpHelper;
import com.app.preferences.PreferencesManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import brivemex.geststudenthecm.R;
import brivemex.geststudenthecm.SignIn;
import brivemex.geststudenthecm.SucessSign_in;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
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
import org.json.JSONException;
import org.json.JSONObject;

public class SignUpFragment extends Fragment {

    /**
     * Form inputs bound in onCreateView. The click handler and the task result handlers read them
     * again later, so they must stay bound while the tasks run.
     */
    public EditText usernameField;
    public EditText passwordField;
    public EditText confirmPasswordField;
    public EditText mailField;
    public EditText registrationNumberField;
    public EditText phoneField;
    public EditText parentPhoneField;
    public EditText birthdateField;

    /**
     * The username and phone values are copied on the Register click and reused after the server
     * replies, for the next screen, the saved file and the mail request.
     */
    public String enteredUsername;
    public String enteredPassword;
    public String enteredPhone;
    public String enteredParentPhone;

    public Button sendButton;
    public TextView welcomeText;
    public TextView welcomeMessage;

    /**
     * Opens the same date picker as tapping the birthdate field.
     */
    public ImageButton birthdateButton;

    /**
     * Holds the suffix picked in the database dialog. It is sent with the registration and again
     * with the mail request.
     */
    public String databaseName;

    /**
     * Endpoints joined in the constructor by HttpHelper.concat. A blank indexUrl stops
     * registration in the click handler.
     */
    public String indexUrl;
    public String sendMailUrl;
    /**
     * The log tag is taken from SignIn's simple name, so messages logged here appear under that
     * class's tag.
     */
    public static final String TAG = SignIn.class.getSimpleName();

    // Progress Dialog
    public ProgressDialog mRegisterProgressDialog = null;

    /**
     * Hold the day, month and year read once in onCreateView and used as the date picker's
     * starting values. The month is zero-based, as Calendar returns it.
     */
    public Calendar calendar;
    public int day, month, year;
    public PreferencesManager preferences;

    /**
     * Private files that are read or written after a successful registration.
     */
    public File pseudoFile;
    public File tokenFile;

    /**
     * Starts empty and gains each line of the token file, joined without separators, before being
     * passed on to SucessSign_in.
     */
    public String tokenId = "";

    /**
     * The endpoints are built here, so they are set before onCreateView or any click runs.
     */
    public SignUpFragment(){
        this.indexUrl = HttpHelper.concat("https://portal.example/mobile/", "index.php");
        this.sendMailUrl = HttpHelper.concat("https://portal.example/mobile/", "sendmail.php");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout fragment_sign2.xml
        View view = inflater.inflate(R.layout.fragment_sign2, container, false);

        // Find the view by its id
        this.usernameField = (EditText)view.findViewById(R.id.username);
        this.passwordField = (EditText)view.findViewById(R.id.password);
        this.confirmPasswordField = (EditText)view.findViewById(R.id.c_password);
        this.mailField = (EditText)view.findViewById(R.id.mail);
        this.registrationNumberField = (EditText)view.findViewById(R.id.r_number);
        this.phoneField = (EditText)view.findViewById(R.id.phone);
        this.parentPhoneField = (EditText)view.findViewById(R.id.o_phone);
        this.sendButton = (Button)view.findViewById(R.id.send);
        // One alert manager is shared with the click listener, which uses it for the missing-URL
        // error.
        AlertDialogManager alert = new AlertDialogManager();

        // Created now but shown only after a database is chosen; onPostExecute dismisses it.
        this.mRegisterProgressDialog = new ProgressDialog(getActivity(), R.style.AppTheme_Dark_Dialog);
        this.mRegisterProgressDialog.setIndeterminate(true);
        this.mRegisterProgressDialog.setMessage("Creating Account...");

        this.welcomeText = (TextView)view.findViewById(R.id.bienvenue);
        this.welcomeMessage = (TextView)view.findViewById(R.id.message1);
        // Fonts load from the fonts folder in assets, and applyFont casts its view to TextView.
        applyFont(welcomeText, "RobotoThin.ttf");
        applyFont(welcomeMessage, "RobotoLight.ttf");

        this.sendButton.setOnClickListener(new RegisterClickListener(alert));

        // Check if Google Play Services is installed in Device or not
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        // Any result other than SUCCESS either shows the Play Services error dialog, when the user
        // can resolve it, or finishes the host activity, which ends this screen as well.
        int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(getActivity());

        // When Play services not found in device
        if( resultCode!= ConnectionResult.SUCCESS)
        {
            // Show Alert for update Google play services
            if(googleApiAvailability.isUserResolvableError(resultCode))
            {
                // Show Google Play Services Update Dialog
                googleApiAvailability.getErrorDialog(getActivity(), resultCode, 9000).show();
            }
            else
            {
                // Other type of errors
                Log.i(TAG, "getActivity() device is not supported.");
                getActivity().finish();
            }
        }

        preferences = new PreferencesManager(getActivity());
        preferences.sharedPreferences.getBoolean("set_notify", true);

        birthdateButton = (ImageButton)view.findViewById(R.id.imageButton1);
        calendar = Calendar.getInstance();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);
        birthdateField = (EditText)view.findViewById(R.id.b_date);

        // Both the icon button and the text field open a date picker that reports to
        // dateSetListener.
        birthdateButton.setOnClickListener(new DatePickerOpenListener());
        birthdateField.setOnClickListener(new DatePickerOpener());

        return view;
    }

    /**
     * Reads the stream line by line into one builder and drops line breaks, so lines "ab" and "cd"
     * come back as "abcd". On an IOException it returns whatever was read before the failure.
     */
    public final StringBuilder readStream(InputStream chain)
    {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(chain));
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e)
        {
            e.printStackTrace();
        }
        return sb;
    }

    /**
     * Loads fonts/<custom> from the app assets and sets it on the view, which must be a TextView
     * or the cast fails.
     */
    public void applyFont(View container, String custom) {
        Typeface custom_font = Typeface.createFromAsset(getActivity().getAssets(),  "fonts/" + custom);
        ((TextView)container).setTypeface(custom_font);
    }

    /**
     * Replaces the view's background with one that shows a tinted copy of the current background
     * while pressed, and the original otherwise.
     */
    public void applyPressedTint(View container)
    {
        Drawable he = container.getBackground();
        Drawable pressed = container.getBackground().getConstantState().newDrawable();
        // mutate gives the copy its own state, so the colour filter does not spread to other
        // drawables that share the original's constant state.
        pressed.mutate();
        pressed.setColorFilter(Color.parseColor("#f056c3"), PorterDuff.Mode.SRC_ATOP);
        StateListDrawable bg = new StateListDrawable();
        // The pressed state is added first because a StateListDrawable uses the first matching
        // entry, and the empty state set matches every state.
        bg.addState(new int[]{android.R.attr.state_pressed}, pressed);
        bg.addState(new int[]{}, he);
        container.setBackground(bg);
    }

    /**
     * True only for a non-null value of at least four characters after trimming: "  abc " trims to
     * "abc", which has length 3 and fails.
     */
    public final boolean isLengthValid(String entrance)
    {
        boolean answer = true;
        if(entrance == null || entrance.trim().length() < 4)
        {
            answer = false;
        }
        return answer;
    }

    /**
     * Reads the integer "success" field of a JSON reply. Malformed JSON, or a field that is
     * missing or can't be read as an int, is caught and yields 0, which RegisterTask reports as a
     * duplicate entry.
     */
    public final int parseSuccessFlag(String toParse)
    {
        int flag = 0;
        try
        {
            JSONObject parsed = new JSONObject(toParse);
            flag = parsed.getInt("success");
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Handles the Register button: it validates the form, asks for an email database, and only
     * then starts RegisterTask.
     */
    class RegisterClickListener implements View.OnClickListener
    {
        private final AlertDialogManager alert;

        RegisterClickListener(AlertDialogManager alert)
        {
            this.alert = alert;
        }

        public void onClick(View view)
        {
            // Get all the input values
            enteredUsername = usernameField.getText().toString();
            enteredPhone = phoneField.getText().toString();
            enteredParentPhone = parentPhoneField.getText().toString();

            // Get Email Edit View Value
            String email = mailField.getText().toString();
            // Get Password Edit View Value
            String password = passwordField.getText().toString();
            // Get Confirm Password Edit View Value
            String c_password = confirmPasswordField.getText().toString();
            // Get Username Edit View Value
            String username = usernameField.getText().toString();
            // Get Registration Edit View Value
            String matricule = registrationNumberField.getText().toString();
            // Get Phone number Edit View Value
            String phone = phoneField.getText().toString();

            // Get Birthdate Edit View Value
            String birthdate = birthdateField.getText().toString();
            // Check if username, password is filled
            if(isLengthValid(username) && isLengthValid(password))
            {
                // Check if Server URL is set
                if (indexUrl.trim().length() > 0)
                {
                    // Reached only when username and password each pass isLengthValid and indexUrl
                    // is not blank. The confirmation must match the password exactly, including
                    // case.
                    if(password.equals(c_password)) {
                    // Saving the entered username
                    enteredUsername = username;
                    // Saving the entered password
                    enteredPassword = password;
                    // Index 0 is a prompt, not a choice; the two suffixes after it are the values
                    // sent as the database parameter.
                    final String databaseArray [] = {"Choose your email database :", "@campus.example", "@portal.example"};
                    // The dialog cannot be cancelled, so it stays open until an entry is tapped.
                    // Tapping the prompt only shows a toast and leaves the dialog open.
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                            //set icon
                            .setIcon(android.R.drawable.ic_menu_edit)
                            .setSingleChoiceItems(databaseArray, 0, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    // This is set before the index check, so tapping the prompt
                                    // stores the prompt text here until a real choice replaces it.
                                    databaseName = databaseArray[which];
                                    if(which > 0) {
                                        dialog.dismiss();
                                        // Show ProgressBar Dialog
                                        mRegisterProgressDialog.show();

                                        RegisterTask registerTask = new RegisterTask();
                                        // The argument order must match what doInBackground reads
                                        // by index: URL at 0, then username, password, email,
                                        // matricule, phone, birthdate, parent phone (read fresh
                                        // from its field) and database at 8.
                                        registerTask.execute(indexUrl, username, password, email, matricule, phone, birthdate, parentPhoneField.getText().toString(), databaseName);
                                    }
                                    else
                                    {
                                        // No database was chosen
                                        Toast.makeText(getActivity().getApplicationContext(), "Choose a database before creating an account.", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            })
                            .setCancelable(false)
                            .show();
                    }else
                    {
                        // Password and Confirm password are different
                        Toast.makeText(getActivity().getApplicationContext(), "Password and Confirm password are different.", Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    // If server end point url was not set
                    // Show Alert Dialog
                    alert.showAlertDialog(getActivity(), "Register Error!", "Server end point url was not set.", false);
                }
            }
            else
            {
                // Username or password was left blank
                // Show alert message
                Toast.makeText(getActivity().getApplicationContext(), "Please enter username, password or email.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Opens a date picker at the stored year, month and day. DatePickerOpener below does the same
     * for the text field.
     */
    class DatePickerOpenListener implements View.OnClickListener
    {
        @Override
        public void onClick(View view) {
            new DatePickerDialog(getActivity(), dateSetListener, year, month, day).show();
        }
    }

    class DatePickerOpener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            new DatePickerDialog(getActivity(), dateSetListener, year, month, day).show();
        }
    }

    /**
     * Accepts a picked birthdate unless it lies after the current moment, and writes it to the
     * field as month:day:year.
     */
    public DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            Calendar calendario = Calendar.getInstance();
            // The Date constructor counts years from 1900, hence the subtraction. The resulting
            // date is at midnight, so picking today gives a date before now, which is accepted.
            Date birthdate = new Date(selectedYear-1900, selectedMonth, selectedDay);
            Boolean is = calendario.getTime().before(birthdate);
            if(!is) {
                // selectedMonth + 1 is added as an int before any string joining, so a month index
                // of 2 with day 5 is written as "3:5:" followed by the year.
                birthdateField.setText(selectedMonth + 1 + ":" + selectedDay + ":" + selectedYear);
            } else {
                Toast.makeText(getActivity(), "This date is not valid", Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Posts the registration form off the main thread, then turns the reply into a toast, field
     * errors or the move to the success screen.
     */
    class RegisterTask extends AsyncTask<String, Void, String>
    {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Returns the reply body as one string. If the request fails with a protocol or I/O error
         * it returns an empty string, which onPostExecute reports as a connection failure.
         */
        @Override
        public String doInBackground(String... args)
        {
            // Building Parameters
            HttpClient httpclient;
            HttpPost httpPost;
            // Making HTTP request

            String username = args[1];
            String password = args[2];
            String email = args[3];
            String matricule = args[4];
            String phone = args[5];
            String date_naiss = args[6];
            String phoneDad = args[7];
            String databaseFlag = args[8];

            BasicHttpParams httpOptions = HttpHelper.createParams(5000, 5000);
            httpclient = new DefaultHttpClient(httpOptions);
            httpPost = new HttpPost(args[0]);

            String resultedJsonObject ="";

            // defining NameValuePair to store the parameters
            List<NameValuePair> nvp = new ArrayList<NameValuePair>(2);
            // Adding each parameter to NameValuePair
            nvp.add(new BasicNameValuePair("username", username));
            // These keys are the form fields the server receives; the list grows past its initial
            // capacity of 2 as pairs are added.
            nvp.add(new BasicNameValuePair("password", password));
            nvp.add(new BasicNameValuePair("email", email));
            nvp.add(new BasicNameValuePair("matricule", matricule));
            nvp.add(new BasicNameValuePair("phone", phone));
            nvp.add(new BasicNameValuePair("date_naiss", date_naiss));
            nvp.add(new BasicNameValuePair("phoneDad", phoneDad));
            nvp.add(new BasicNameValuePair("database", databaseFlag));

            try
            {
                // UrlEncodedFormEntity sends the pairs as an application/x-www-form-urlencoded
                // body.
                httpPost.setEntity(new UrlEncodedFormEntity(nvp));

                HttpResponse httpResponse = httpclient.execute(httpPost);
                HttpEntity httpEntity = httpResponse.getEntity();

                InputStream objectInputStream = httpEntity.getContent();
                // Converting HTTP response to string
                resultedJsonObject = readStream(objectInputStream).toString();
                System.out.println("Returned Json object "+resultedJsonObject.toString());
            } catch (ClientProtocolException e) {
                e.printStackTrace();
                // Writing exception to log
            } catch (IOException e) {
                // Writing exception to log
                e.printStackTrace();
            }
            return resultedJsonObject;
        }

        /**
         * Maps the reply to an outcome. An empty reply means no connection, and success flags -2,
         * -1 and 0 each give an error. Every remaining value counts as success and is passed on as
         * the niveau extra, so {"success":3} opens the success screen with niveau "3".
         */
        @Override
        public void onPostExecute(String result)
        {
            super.onPostExecute(result);
            Toast toast = null;
            System.out.println("Resulted Value: " + result);
            if(result.equals(""))
            {
                String message = "Server connection failed. Please try again or verify your choice to first step to inscription";
                toast = Toast.makeText(getActivity().getApplicationContext(), message, Toast.LENGTH_LONG);
            }
            else
            {
                // Check for success tag
                int result_int = parseSuccessFlag(result);
                // Check registration status
                if (result_int == -2) {
                    String message = "You do not have permission to create an account.";
                    toast = Toast.makeText(getActivity().getApplicationContext(), message, Toast.LENGTH_LONG);
                } else if (result_int == -1) {
                    // Registration number or birth date does not exist or did not match
                    System.out.println("matricule: " + registrationNumberField.getText().toString());
                    // Both fields get an error marker showing the values they held, since -1 does
                    // not tell the two cases apart.
                    registrationNumberField.setError(Html.fromHtml("<font color='blue'>Registration number : " + registrationNumberField.getText().toString() + " or birthdate does not exist or did not match.</font>"));
                    birthdateField.setError(Html.fromHtml("<font color='blue'>Birthdate : " + birthdateField.getText().toString() + " or registration number does not exist or did not match.</font>"));
                    String message = "Registration number or birth date does not exist or did not match.";
                    toast = Toast.makeText(getActivity().getApplicationContext(), message, Toast.LENGTH_LONG);
                } else if (result_int == 0) {
                    System.out.println("enteredUsername: " + enteredUsername);
                    System.out.println("email: " + mailField.getText().toString());
                    String message = "Duplicate username or email or registration number or phone.";
                    toast = Toast.makeText(getActivity().getApplicationContext(), message, Toast.LENGTH_LONG);
                } else if (result_int != 0) {
                    // If Registration is Successful

                    ContextWrapper cw = new ContextWrapper(getActivity().getApplicationContext());
                    // getDir returns a private app directory, creating it if needed. The token is
                    // read from this directory and the username written to it.
                    File directory = cw.getDir("assets", Context.MODE_PRIVATE);

                    try {
                        tokenFile = new File(directory, "MyTokenFile.txt");
                        // If the token file is missing or unreadable, the IOException is caught
                        // and tokenId keeps its earlier value.
                        FileInputStream fTokenIn = new FileInputStream(tokenFile);
                        DataInputStream dTokenIn = new DataInputStream(fTokenIn);
                        BufferedReader bTokenIn = new BufferedReader(new InputStreamReader(dTokenIn));
                        String strLine;
                        while ((strLine = bTokenIn.readLine()) != null) {
                            tokenId += strLine;
                        }

                        dTokenIn.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    try {
                        pseudoFile = new File(directory, "pseudo.txt");
                        // Opening the stream without append replaces any earlier pseudo.txt, so
                        // only the newest username is kept. The bytes use the platform's default
                        // charset.
                        FileOutputStream fpseudoOut= new FileOutputStream(pseudoFile);
                        fpseudoOut.write(enteredUsername.getBytes());
                        fpseudoOut.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    System.out.println("+++++++++++++ "+tokenId);
                    Intent intent = new Intent(getActivity().getApplicationContext(), SucessSign_in.class);
                    intent.putExtra("USERNAME", enteredUsername);
                    intent.putExtra("matricule", registrationNumberField.getText().toString());
                    intent.putExtra("tokenId", tokenId);
                    intent.putExtra("niveau", result_int + "");
                    startActivity(intent);
                    getActivity().finish();

                    String registrationMessage = "Compte mobile EduPortal.\n"
                            + "VOTRE COMPTE EduPortal EST CREE AVEC SUCCES.\n"
                            + "Username : " + enteredUsername + "."
                            + "\nAvec les meilleures salutations.";
                    // Dismiss the progress dialog
                    mRegisterProgressDialog.dismiss();
                    // Send the account details by mail
                    SendMailTask sendMailTask = new SendMailTask();
                    // Mail arguments by index are URL 0, message 1, email 2, matricule 3, phone 4,
                    // parent phone 5 and database 6, matching what SendMailTask.doInBackground
                    // reads.
                    sendMailTask.execute(sendMailUrl, registrationMessage, mailField.getText().toString(), registrationNumberField.getText().toString(), enteredPhone, enteredParentPhone, databaseName);
                    // Returning skips the toast below, which is still null on this path, and the
                    // progress dialog is already dismissed.
                    return;
                }
            }

            // Every error branch above sets toast, so it is not null here.
            toast.show();
            // Dismiss ProgressBar Dialog
            mRegisterProgressDialog.dismiss();

        }

    }

    /**
     * Sends the account summary to the mail endpoint in the background. Its reply is used only to
     * report a connection failure.
     */
    private class SendMailTask extends AsyncTask<String, Void, String>
    {
        // Taken while the screen is there: the result comes after the screen has finished.
        private final Context context = getActivity().getApplicationContext();

        public SendMailTask(){

        }

        @Override
        public void onPreExecute()
        {
            super.onPreExecute();
        }

        /**
         * Follows the same request pattern as RegisterTask and returns an empty string on a
         * protocol or I/O failure.
         */
        @Override
        public String doInBackground(String... args)
        {
            HttpClient httpclient;
            HttpPost httpPost;
            BasicHttpParams httpOptions = HttpHelper.createParams(5000, 5000);
            httpclient = new DefaultHttpClient(httpOptions);
            httpPost = new HttpPost(args[0]);

            String resultedJsonObject ="";

            // defining NameValuePair to store the parameters
            List<NameValuePair> nvp = new ArrayList<NameValuePair>(2);
            // Adding each parameter to NameValuePair
            nvp.add(new BasicNameValuePair("message", args[1]));
            nvp.add(new BasicNameValuePair("email", args[2]));
            nvp.add(new BasicNameValuePair("matricule", args[3]));
            nvp.add(new BasicNameValuePair("phone", args[4]));
            nvp.add(new BasicNameValuePair("phoneDad", args[5]));
            nvp.add(new BasicNameValuePair("database", args[6]));

            try
            {
                httpPost.setEntity(new UrlEncodedFormEntity(nvp));
                HttpResponse httpResponse = httpclient.execute(httpPost);
                HttpEntity httpEntity = httpResponse.getEntity();

                InputStream objectInputStream = httpEntity.getContent();
                // Converting HTTP response to string
                resultedJsonObject = readStream(objectInputStream).toString();
                System.out.println("Returned Json object "+resultedJsonObject.toString());
            } catch (ClientProtocolException e) {
                e.printStackTrace();
                // Writing exception to log
            } catch (IOException e) {
                // Writing exception to log
                e.printStackTrace();
            }
            return resultedJsonObject;
        }

        /**
         * An empty reply shows a toast through the saved application context; any other reply is
         * only parsed.
         */
        @Override
        public void onPostExecute(String result)
        {
            super.onPostExecute(result);
            System.out.println("Resulted Value: " + result);
            if(result.equals(""))
            {
                Toast.makeText(context, "Server connection failed.", Toast.LENGTH_LONG).show();
            }
            else
            {
                parseSuccessFlag(result);

            }
        }
    }
}
