/*
 * Lets a user set a new password for the login passed in the intent. onCreate reads the database
 * name from db.txt and hands the send button to ResetPasswordClickListener. UpdatePasswordTask
 * POSTs the new password, the login and the database name to update_password.php. A success code
 * of 1 builds a message holding the username and new password, starts SendResetMailTask to post it
 * with two phone numbers to sendmailreset.php, and opens GsConnexion. The static methods expose
 * fields, URLs and parsing helpers of a given instance to code outside the class.
 */
package brivemex.geststudenthecm;

import android.support.v7.app.AppCompatActivity;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import app.handlers.ResetPasswordClickListener;

import app.util.HttpHelper;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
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
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResetPassword extends AppCompatActivity {
    public EditText passwordField, confirmPasswordField;
    public Button sendButton;
    public String login, db;
    /**
     * Endpoint of the password update, also returned by getUpdatePasswordUrl.
     */
    public String URL_LOGIN_J=HttpHelper.concat("https://portal.example/mobile/", "update_password.php");
    public String URL_MAIL=HttpHelper.concat("https://portal.example/mobile/", "sendmailreset.php");
    public String pendingMessage, pendingText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        try {
            ContextWrapper cw = new ContextWrapper(getApplicationContext());
            File directory = cw.getDir("assets", Context.MODE_PRIVATE);
            File file3 = new File(directory, "db.txt");
            FileInputStream fstream = new FileInputStream(file3);
            DataInputStream in = new DataInputStream(fstream);
            BufferedReader br = new BufferedReader(new InputStreamReader(in));
            // Only the first line is used; db stays null when the file cannot be read.
            db = br.readLine();

            // Close the input stream
            in.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        Bundle getlog = getIntent().getExtras();
        // A null extras bundle makes the next line throw; an absent "login" key leaves login null.
        login= getlog.getString("login");
        passwordField = (EditText) findViewById(R.id.password_enter);
        confirmPasswordField = (EditText) findViewById(R.id.confirm_password__enter);
        sendButton = (Button) findViewById(R.id.send_button);
        // The listener gets this activity, from which it can reach the fields and helpers through
        // the static accessors below.
        sendButton.setOnClickListener(new ResetPasswordClickListener(this));
    }

    public class UpdatePasswordTask extends AsyncTask<String, Void, String> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Reads args as 0 URL, 1 new password, 2 login, 3 database name.
         */
        @Override
        public String doInBackground(String... args) {
            BasicHttpParams params2 = HttpHelper.createParams(5000, 5000);
            HttpClient httpClient2 = new DefaultHttpClient(params2);
            HttpPost httpPost2 = new HttpPost(args[0]);
            StringBuilder stringBuilder2 = new StringBuilder();
            try {
                // Capacity 2 is only a starting size; three fields are added.
                List<NameValuePair> nameValuePairs2 = new ArrayList<>(2);
                nameValuePairs2.add(new BasicNameValuePair("password1", args[1]));
                nameValuePairs2.add(new BasicNameValuePair("login", args[2]));
                nameValuePairs2.add(new BasicNameValuePair("database", args[3]));

                httpPost2.setEntity(new UrlEncodedFormEntity(nameValuePairs2));
                HttpResponse response = httpClient2.execute(httpPost2);

                org.apache.http.HttpEntity entity = response.getEntity();
                stringBuilder2 = readStream(entity.getContent());

                System.out.println("Returned Json object +++++++++"+stringBuilder2.toString());

            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Returns "" when the request failed before the body was read.
            return stringBuilder2.toString();
        }

        /**
         * Uses the platform default charset, not an explicit one, and joins lines with no
         * separator.
         */
        public final StringBuilder readStream(InputStream inputStream) {
            BufferedReader bufferedReader = null;
            StringBuilder stringBuilder = new StringBuilder();
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            String string="";
            try {
                while ((string = bufferedReader.readLine()) != null) {
                    stringBuilder.append(string);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return stringBuilder;
        }

        /**
         * Expects {"success":[{"succ":n,"phone":...,"phoneDad":...}]}. When the body is not JSON,
         * parseJsonResponse returns null, an empty object stands in, getJSONArray throws, and succ
         * stays 0, which leads to the failure toast. A code other than 0 or 1 produces neither
         * toast nor navigation.
         */
        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            int succ=0;
            String phone = null, phoneDad = null;

            if (!HttpHelper.checkResult("Resulted Value++++++++: ", result, System.out, "")) {
                JSONObject reportJson = ResetPassword.this.parseJsonResponse(result);

                try{JSONArray ue = (reportJson != null ? reportJson : new JSONObject()).getJSONArray("success");
                    JSONObject oc = ue.getJSONObject(0);
                    succ = oc.getInt("succ");
                    System.out.println("........?: "+succ);
                    // optString gives "" for a missing phone, so the mail task always receives a
                    // string.
                    phone = oc.optString("phone");
                    System.out.println("........?: "+phone);
                    phoneDad = oc.optString("phoneDad");
                    System.out.println("........?: "+phoneDad);} catch (JSONException e) {
                    e.printStackTrace();
                }

                if(succ!=0){
                    if(succ==1) {
                        // Reads passwordField at the moment the reply arrives, so the message
                        // holds the field's current text.
                        String message = HttpHelper.newBuilder("Compte mobile CampusNote.\nVOTRE COMPTE CampusNote EST MISE A JOUR CREE AVEC SUCCES.\nUsername : ").append(login).append("\nPassword : ").append(ResetPassword.getPasswordField(ResetPassword.this).getText().toString()).append(".\nAvec les meilleures salutations.").toString();
                        // Order matches SendResetMailTask's indices: URL, message, login, phone,
                        // phoneDad, database. The login screen opens right away without waiting
                        // for this task.
                        new SendResetMailTask().execute(ResetPassword.getResetMailUrl(ResetPassword.this),message, login, phone, phoneDad, ResetPassword.getDatabase(ResetPassword.this));
                        Intent obj = new Intent(ResetPassword.this, GsConnexion.class);
                        startActivity(obj);
                    }
                }
                else{
                    System.out.println(HttpHelper.newBuilder("code?: ").toString());
                    Toast.makeText(ResetPassword.this, "Reset password failed.", Toast.LENGTH_LONG).show();
                }
            }
            else {
                Toast.makeText(ResetPassword.this, "Server connection failed", Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * POSTs the message, login, both phones and the database name; its reply goes through
     * parseSuccess, and the returned code is not used.
     */
    private class SendResetMailTask extends AsyncTask<String, Void, String> {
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
                List<NameValuePair> nameValuePairs2 = new ArrayList<>(2);
                nameValuePairs2.add(new BasicNameValuePair("message", args[1]));
                nameValuePairs2.add(new BasicNameValuePair("login", args[2]));
                nameValuePairs2.add(new BasicNameValuePair("phone", args[3]));
                nameValuePairs2.add(new BasicNameValuePair("phoneDad", args[4]));
                nameValuePairs2.add(new BasicNameValuePair("database", args[5]));

                httpPost2.setEntity(new UrlEncodedFormEntity(nameValuePairs2));
                HttpResponse response = httpClient2.execute(httpPost2);

                org.apache.http.HttpEntity entity = response.getEntity();
                // Reads the body with the outer class's readStream through the static wrapper
                // instead of a copy of its own.
                stringBuilder2 = ResetPassword.readStream(ResetPassword.this, entity.getContent());

                System.out.println("Returned Json object "+stringBuilder2.toString());

            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return stringBuilder2.toString();
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);

            if (!HttpHelper.checkResult("Resulted Value: ", result, System.out, "")) {
                ResetPassword.this.parseSuccess(result);
            }
            else {
                Toast.makeText(ResetPassword.this.getApplicationContext(), "Server connection failed.", Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Static forwarders such as this one let code outside the class call the instance helpers with
     * the activity as first argument.
     */
    public static int parseSuccess(ResetPassword resetPassword, String jsonString) {
        return resetPassword.parseSuccess(jsonString);
    }

    public static EditText getPasswordField(ResetPassword resetPassword) {
        return resetPassword.passwordField;
    }

    public static StringBuilder readStream(ResetPassword resetPassword, InputStream inputStream) {
        return resetPassword.readStream(inputStream);
    }

    public static EditText getConfirmPasswordField(ResetPassword resetPassword) {
        return resetPassword.confirmPasswordField;
    }

    public static boolean isPasswordValid(ResetPassword resetPassword, String password) {
        return resetPassword.isPasswordValid(password);
    }

    public static String getUpdatePasswordUrl(ResetPassword resetPassword) {
        return resetPassword.URL_LOGIN_J;
    }

    public static JSONObject parseJsonResponse(ResetPassword resetPassword, String jsonString) {
        return resetPassword.parseJsonResponse(jsonString);
    }

    public final StringBuilder readStream(InputStream inputStream) {
        BufferedReader bufferedReader = null;
        StringBuilder stringBuilder = new StringBuilder();
        bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        String string = "";
        try {
            while ((string = bufferedReader.readLine()) != null) {
                stringBuilder.append(string);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder;
    }

    /**
     * Builds a pressed-state background from the view's current one. The copy comes from the
     * constant state and is mutated so that the color filter does not spread to other drawables
     * sharing that state. The pressed state is added first because StateListDrawable uses the
     * first matching entry, and the empty state set matches every state, so it must come last.
     */
    public void applyPressedTint(View view) {
        Drawable bg = view.getBackground();
        Drawable btnColored = view.getBackground().getConstantState().newDrawable();
        btnColored.mutate();
        btnColored.setColorFilter(Color.parseColor("#f056c3"), PorterDuff.Mode.SRC_ATOP);

        StateListDrawable stlist = new StateListDrawable();
        stlist.addState(new int[]{android.R.attr.state_pressed}, btnColored);
        stlist.addState(new int[]{}, bg);
        view.setBackground(stlist);
    }

    public final boolean isPasswordValid(String password) {
        // Needs at least 4 characters: "abc" fails and "abcd" passes; null fails.
        return password != null && password.length() >= 4;
    }

    /**
     * Returns null instead of throwing when the text is not a JSON object.
     */
    public final JSONObject parseJsonResponse(String jsonString) {
        JSONObject jsonResponse = null;
        try {
            jsonResponse = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();

        }
        return jsonResponse;
    }

    /**
     * Expects "success" as a top-level integer, unlike the update reply where it is an array; it
     * returns 0 when parsing fails or the key is absent.
     */
    public final int parseSuccess(String jsonString){

        JSONObject jObject = null;
        int succ=0;
        try {
            jObject = new JSONObject(jsonString);
            succ = jObject.getInt("success");
        } catch (JSONException e) { e.printStackTrace();}
        return succ;
    }

    public static String getDatabase(ResetPassword resetPassword) {
        return resetPassword.db;
    }

    public static String getResetMailUrl(ResetPassword resetPassword) {
        return resetPassword.URL_MAIL;
    }
}
