/*
 * Lets a student request a password-reset code by email. onCreate loads the first line of db.txt
 * from the private app_assets folder into databaseContent, then gives the send button a
 * ForgotPasswordClickListener built with an EmailValidator. ForgotPasswordTask posts an email and
 * that database string, and parseSuccess reads the success field of the JSON reply. A reply of 0
 * shows the unknown-email message; 1 opens VerificationCode with an explanatory MESSAGE extra. No
 * method in this class executes the task; it is public and nested in the activity.
 */
package brivemex.geststudenthecm;

import android.support.v7.app.AppCompatActivity;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import app.handlers.EmailValidator;
import app.handlers.ForgotPasswordClickListener;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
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

public class Forgot_password extends AppCompatActivity {
    public EditText emailField;
    public Button sendButton;
    /**
     * Reset endpoint; whatever executes ForgotPasswordTask must pass it as params[0].
     */
    public String forgotPasswordUrl = "https://api.campus.example/StudentAndroid/"+"fusername.php";
    /**
     * databaseContent holds the db.txt line that is sent as the database field.
     */
    public String pendingEmail, databaseContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        emailField = (EditText) findViewById(R.id.email_enter);
        sendButton = (Button) findViewById(R.id.send_button);

        // Handed to the click listener together with this activity.
        EmailValidator fieldValidator = new EmailValidator();

        String filePath = "db.txt";
        ContextWrapper contextWrapper = new ContextWrapper(getApplicationContext());
        File directory = contextWrapper.getDir("assets", Context.MODE_PRIVATE);
        File file = new File(directory,filePath);
        String s = "";
        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            DataInputStream dataInputStream = new DataInputStream(fileInputStream);
            BufferedReader bufferedReader = new BufferedReader(
                    new InputStreamReader(dataInputStream));
            // Only the first line is read; a missing file leaves the empty string, and an empty
            // file gives null.
            s = bufferedReader.readLine();
            dataInputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        databaseContent = s;
        sendButton.setOnClickListener(new ForgotPasswordClickListener(Forgot_password.this, fieldValidator));
    }

    /**
     * Params by index are url, email and database content; the result is the response body, or the
     * empty string on failure.
     */
    public class ForgotPasswordTask extends AsyncTask {

        @Override
        public void onPreExecute() {

            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] params) {
            //URL connection
            BasicHttpParams httpParameters = new BasicHttpParams();
            // Five-second connect and read timeouts; a timeout is caught as an IOException, and
            // the task returns the empty string.
            HttpConnectionParams.setConnectionTimeout(httpParameters, 5000);
            HttpConnectionParams.setSoTimeout(httpParameters, 5000);
            HttpClient httpClient = new DefaultHttpClient(httpParameters);
            String urlToConnect = (String) params[0];
            HttpPost httpPost = new HttpPost(urlToConnect);
            String res = "";
            try {

                List<NameValuePair> nameValuePairs2 = new ArrayList<NameValuePair>(2);
                nameValuePairs2.add(new BasicNameValuePair("fp_email", (String) params[1]));
                nameValuePairs2.add(new BasicNameValuePair("database", (String) params[2]));
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs2));
                //Making POST request.
                org.apache.http.HttpResponse response2 = httpClient.execute(httpPost);
                // The body is read whatever the HTTP status is, with its lines joined without
                // separators.
                res = readStream(response2.getEntity().getContent()).toString();
                System.out.println("Returned Json object " + res.toString());
            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return res;
        }

        @Override
        public void onPostExecute(Object activity) {
            super.onPostExecute(activity);

            System.out.println("Resulted Value: " + activity);

            // An empty result means no usable reply. Text that is not JSON parses to 0 and shows
            // the unknown-email message; values other than 0 and 1 do nothing.
            if(activity.equals(""))
            {
                Toast.makeText(Forgot_password.this,"Server connection failed", Toast.LENGTH_LONG).show();
            }
            else
            {
                int success = parseSuccess((String)activity);
                if (success==0) {
                    System.out.println("email?: " + emailField.getText().toString());
                    Toast.makeText(Forgot_password.this, getString(R.string.emailnonexiste), Toast.LENGTH_LONG).show();
                }
                else if(success==1)
                {
                    // VerificationCode is started on top of this screen, and this screen is not
                    // finished.
                    Intent i = new Intent(Forgot_password.this,VerificationCode.class);
                    i.putExtra("MESSAGE","An email has been sent to your email address. This e-mail contains a verification code: Please paste this code into the field below to prove that you are the owner of this account.");
                    startActivity(i);
                }
            }
        }

        /**
         * Joins all lines of the body without line breaks; on a read error it returns what was
         * read so far.
         */
        public final StringBuilder readStream(java.io.InputStream inputStream){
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

    }
    public final int parseSuccess(String jsonObject)
    {
        // 0 is both the failure code and the result of a parse error, so malformed replies show
        // the unknown-email toast.
        int sucees = 0;
        try{
            JSONObject jObject = new JSONObject(jsonObject);
            sucees = jObject.getInt("success");

        }catch(JSONException e){
            e.printStackTrace();
        }
        return sucees;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any menu resource, so this activity adds no items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // action_settings is consumed with no action; other items go to the superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
