/*
 * Lets a user check a verification code before resetting a password. onCreate reads a database
 * name from the first line of a private db.txt, then gives the send button a click listener built
 * from this activity. The static getters read an instance's login and code fields, URL and
 * database name. VerificationTask posts login, code and database to verifyUrl. parseSuccess reads
 * the reply: 1 opens ResetPassword with the login, and 0 shows a not-found toast.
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import app.handlers.VerifyClickListener;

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
import org.json.JSONException;
import org.json.JSONObject;

public class VerificationCode extends AppCompatActivity {
	public EditText loginField;
	public EditText codeField;
	public Button sendButton=null;
	public String verifyUrl = HttpHelper.concat("https://results.school.example/mobile/","verification_code.php");
	public String lastError;
	public String pendingCode;
    public String database;
	/**
	 * Returns the integer under "success"; a body that is not a JSON object or lacks that key is
	 * caught and gives 0, so it leads to the same "Code does not exist." toast.
	 */
	public final int parseSuccess(String jString){
		int success=0;
		try {
			JSONObject jObj = new JSONObject(jString);
			success = jObj.getInt("success");

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return success;
    }
	public class VerificationTask extends AsyncTask<String, Void, Object>{

		@Override
		public void onPreExecute() {

			super.onPreExecute();
		}

		/**
		 * Arguments are positional: 0 is the URL, and 1 to 3 become the form fields login,
		 * code_verify and database.
		 */
		@Override
		public Object doInBackground(String... urls) {
			int timeoutConnection = 5000;
			int timeoutSocket = 5000;
			BasicHttpParams httpParameters = HttpHelper.createParams(timeoutConnection, timeoutSocket);

			HttpClient httpClient = new DefaultHttpClient(httpParameters);
			HttpPost httpPost = new HttpPost(urls[0]);

			// Left empty if the request or the read throws, so onPostExecute never gets null.
			String jsonResult = "";
			try {
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
				nameValuePairs.add(new BasicNameValuePair("login", urls[1]));
				nameValuePairs.add(new BasicNameValuePair("code_verify", urls[2]));
                nameValuePairs.add(new BasicNameValuePair("database", urls[3]));
				httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
				HttpResponse response = httpClient.execute(httpPost);
				jsonResult = readStream(response.getEntity().getContent()).toString();
				System.out.println("Returned Json object " + jsonResult.toString());

			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return jsonResult;
		}
		@Override
		public void onPostExecute(Object jsonResponse) {
			int success;
			String jsonValue = (String)jsonResponse;
			super.onPostExecute(jsonValue);
			// A false checkResult means the body is parsed for its success value; a true one gives
			// the connection-failed toast.
			if(!HttpHelper.checkResult("Resulted Value: ",jsonValue,System.out,""))
				switch (success = checkVerification(VerificationCode.this,jsonValue)){
					case 0:
						Toast toast = Toast.makeText(VerificationCode.this, "Code does not exist."
								, Toast.LENGTH_LONG);
							toast.show();
						break;
					// Value 1 opens ResetPassword with the login field's current text as the
					// "login" extra; any value other than 0 or 1 falls to the empty default and
					// does nothing.
					case 1:
						Intent myIntent = new Intent(VerificationCode.this, ResetPassword.class);
						myIntent.putExtra("login",getLoginField(VerificationCode.this).getText().toString());
						VerificationCode.this.startActivity(myIntent);
						break;
					default:
				}
			else {
				Toast toast = Toast.makeText(VerificationCode.this, "Server connection failed"
						, Toast.LENGTH_LONG);

				toast.show();
			}
		}
		/**
		 * Decodes with the platform default charset and appends lines without their line breaks; a
		 * read error is printed and the text read so far is returned.
		 */
		public final StringBuilder readStream(InputStream inputStream) {
			StringBuilder builder = new StringBuilder();
			BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
			String line;
			try {
				while ((line = reader.readLine()) != null) {
					builder.append(line);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

			return builder;
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_verification_code);
		sendButton = (Button)findViewById(R.id.btn_send_verification_code);
        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        File directory = cw.getDir("assets", Context.MODE_PRIVATE);
        File mypath=new File(directory,"db.txt");
        FileInputStream fis = null;
        DataInputStream in = null;
        BufferedReader br = null;
        String dbname ="";
        // A missing file leaves database empty; an empty file makes readLine return null.
        try
        {   fis = new FileInputStream(mypath);

            in = new DataInputStream(fis);
            br = new BufferedReader(new InputStreamReader(in));
            dbname = br.readLine();

            in.close ();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        database = dbname;
		loginField = (EditText)findViewById(R.id.editText);
		codeField = (EditText)findViewById(R.id.editText2);
		// The listener is attached last, after database and both fields have been set.
		sendButton.setOnClickListener(new VerifyClickListener(VerificationCode.this));

	}
	public static int checkVerification(VerificationCode verificationCode, String jsonResult) {
		return (verificationCode).parseSuccess(jsonResult);
	}
	public static EditText getLoginField(VerificationCode verificationCode) {
		return (verificationCode).loginField;
	}
	public static EditText getCodeField(VerificationCode verificationCode) {
		return (verificationCode).codeField;
	}
    public static String getVerifyUrl(VerificationCode verificationCode) {
        return (verificationCode).verifyUrl;
    }
    public static String getDatabase(VerificationCode verificationCode) {
        return (verificationCode).database;
    }
	/**
	 * Builds a pressed-state background from a separate copy of the current background. The copy
	 * is mutated so the #f056c3 SRC_ATOP tint does not reach drawables sharing its state. The
	 * untouched original is used for every other state.
	 */
	public void highlightButton(View v){


		Drawable original = v.getBackground();
		Drawable highlighted = v
				.getBackground()
				.getConstantState()
				.newDrawable();

		highlighted.mutate();
		highlighted.setColorFilter(Color.parseColor("#f056c3"), PorterDuff.Mode.SRC_ATOP);

		StateListDrawable states = new StateListDrawable();
		// The pressed entry must come before the empty state set, because a StateListDrawable uses
		// the first entry that matches and an empty set matches everything.
		states.addState(new int[] {android.R.attr.state_pressed} ,
				highlighted);
		states.addState(new int[] {}, original);

		v.setBackground(states);

	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Nothing is inflated here, so this activity adds no menu items.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			// The settings item is consumed with no further action; other items go to the
			// superclass.
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
}
