/*
 * Shows a student's catch-up results for one level, year and semester. onCreate takes the student
 * number, level, year and semester id from the launching intent and reads a database name from the
 * first line of a private db.txt. It then fills the top list with one header row and calls
 * fetchResults. ResultsTask posts those five values as a form to resultsUrl off the main thread
 * and hands the response text to showResults, which calls showUnits to parse units and their
 * courses into the second list. The fields must be set before fetchResults runs, because their
 * values are passed to the task when it is started.
 */
package brivemex.geststudenthecm;

import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.widget.ListView;
import android.widget.Toast;

import app.handlers.AcademicRowAdapter;
import app.handlers.LevelActivity;
import app.handlers.MatterItem;
import app.handlers.ResultItemClickListener;
import app.handlers.ReturnToCurriculumConfirmListener;
import app.handlers.ReturnToCurriculumListener;
import app.handlers.SessionManager;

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

public class TweetAdaptMain extends LevelActivity {
	public ListView unitList,ecueList;
	public String resultsUrl = HttpHelper.concat("https://results.school.example/mobile/","affiche-rattrapage.php");
	public String matricule,niveauExtra,annee,semesterId;public String database;
	/**
	 * Runs the request on a background thread and delivers the body as a String to onPostExecute
	 * on the main thread.
	 */
	private class ResultsTask extends AsyncTask<String, Void, Object>{

		@Override
		public void onPreExecute() {

			super.onPreExecute();
		}

		/**
		 * Arguments are positional: index 0 is the URL and 1 to 5 become the form fields
		 * matricule, niveau, annee, idSemestre and database, so fetchResults must pass them in
		 * that order.
		 */
		@Override
		public Object doInBackground(String... urls) {
			// Both values are 5000 and are handed to createParams, whose result configures the
			// client built for this single request.
			int timeoutConnection = 5000;
			int timeoutSocket = 5000;
			BasicHttpParams httpParameters = HttpHelper.createParams(timeoutConnection, timeoutSocket);

			HttpClient httpClient = new DefaultHttpClient(httpParameters);
			HttpPost httpPost = new HttpPost(urls[0]);

			// Stays empty when the request or the read throws, so onPostExecute gets an empty
			// string rather than null.
			String jsonResult = "";
			try {
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
				nameValuePairs.add(new BasicNameValuePair("matricule", urls[1]));
				nameValuePairs.add(new BasicNameValuePair("niveau", urls[2]));
				nameValuePairs.add(new BasicNameValuePair("annee", urls[3]));
				nameValuePairs.add(new BasicNameValuePair("idSemestre", urls[4]));
				nameValuePairs.add(new BasicNameValuePair("database", urls[5]));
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
			String jsonValue = (String)jsonResponse;
			super.onPostExecute(jsonValue);
			// A false result from checkResult is taken as a usable body and parsed; a true one
			// shows the connection-failed toast instead.
			if(!HttpHelper.checkResult("Resulted Value: ",jsonValue,System.out,""))
				showResults(TweetAdaptMain.this,jsonValue);
			else {
				Toast toast = Toast.makeText(TweetAdaptMain.this, "Server connection failed."
						, Toast.LENGTH_LONG);

				toast.show();
			}
		}
		/**
		 * Reads the body as UTF-8 line by line and appends each line without its line break; on a
		 * read error it shows an error toast through HttpHelper and returns what was read so far.
		 */
		public final StringBuilder readStream(InputStream inputStream) {
			StringBuilder builder = new StringBuilder();

			BufferedReader reader = null;
			try {
				reader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));

			} catch (UnsupportedEncodingException e) {

				e.printStackTrace();
			}
			String line = null;

			try {
				while ((line = reader.readLine()) != null) {

					builder.append(line);

				}
			} catch (IOException e) {

				HttpHelper.showError(e, HttpHelper.newBuilder("Error..."), getApplicationContext(), Toast.LENGTH_LONG);


			}

			return builder;
		}
	}
	public void fetchResults(){
		// The argument order here is the index order doInBackground reads.
		new ResultsTask().execute(resultsUrl,matricule,niveauExtra,annee,semesterId,database);
	}
	/**
	 * Expects an object with a "ue" array whose first element is JSON text holding a "unites"
	 * array, and an "ecue" array whose first element is JSON text mapping each unit title to its
	 * courses. Each unit becomes one MatterItem with its code, title, the course titles and one
	 * date entry per course.
	 */
	public final void showUnits(String jsonResult) {

		JSONObject jsonObject;
		JSONArray jsonUnitarray;
		JSONArray jsonCodeEueArray;
		String unitCode,unitName,unitCredit;
		List<MatterItem> unitItems=new ArrayList<MatterItem>();
		int codeId=0;
        JSONArray unites;
		try {
            jsonObject = new JSONObject(jsonResult);
            jsonUnitarray = jsonObject.getJSONArray("ue");
            // getString(0) returns the first element as text, which is parsed again as an object;
            // a missing "ue" key is a JSONException.
            JSONObject obj = new JSONObject(jsonUnitarray.getString(0));
			unites = obj.getJSONArray("unites");

			for(int i=0;i<unites.length();i++) {
                ArrayList<String> ue=new ArrayList<String>();
                ArrayList<String> dt=new ArrayList<String>();
				// codeId runs 1, 2, 1, 2 across units: it is raised before use and reset to 0 once
				// an item gets 2, so three units get 1, 2 and 1.
				codeId = codeId + 1;
				JSONObject jObj = unites.getJSONObject(i);
				unitCode = jObj.optString("code_unite");
				unitName = jObj.optString("intituleUnite");
				unitCredit = jObj.optString("credit");
				/*ecue*/
                jsonCodeEueArray = jsonObject.getJSONArray("ecue");
                JSONObject code_obj = new JSONObject(jsonCodeEueArray.getString(0));
                // A unit whose title has no key under "ecue" is a unit without courses.
                JSONArray codeEues = code_obj.optJSONArray(unitName);
                if (codeEues == null) codeEues = new JSONArray();
                for(int j=0;j<codeEues.length();j++) {
                    JSONObject ecue_obj = codeEues.getJSONObject(j);
                    String codee = ecue_obj.optString("intituleEcu");
                    System.out.println("++++++++++"+"??/??/????");
                    ue.add(codee);
					// dt gets one entry per course, the same fixed string used for the unit's
					// date, so it stays the same length as ue.
					dt.add("??/??/????");
                }
                unitItems.add(new MatterItem(unitCode,unitName,"??/??/????",codeId,ue,dt));
				if(codeId==2){codeId=0;}
			}

		} catch (JSONException e) {
			// Any parse failure, such as a missing key or a body that is not JSON, lands here.
			// Above API 21 the dialog is built through the Builder; older versions use create()
			// with setButton and a different listener class, each given this activity.
			if(Build.VERSION.SDK_INT >21) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(getResources().getString(R.string.felicitation));
				builder.setMessage(getResources().getString(R.string.courrage));
				builder.setIcon(R.drawable.success);
				builder.setNegativeButton("OK",new ReturnToCurriculumListener(TweetAdaptMain.this));
				builder.show();
			}else{
				AlertDialog alertDialog = new AlertDialog.Builder(TweetAdaptMain.this).create();
				alertDialog.setTitle(getResources().getString(R.string.felicitation));
				alertDialog.setMessage(getResources().getString(R.string.courrage));
				alertDialog.setIcon(R.drawable.success);
				alertDialog.setButton("OK",new ReturnToCurriculumConfirmListener(TweetAdaptMain.this));
				alertDialog.show();
			}
		}

		// Runs even after an exception, so the list shows whatever units were added before the
		// failure, possibly none.
		final AcademicRowAdapter unitadapter=new AcademicRowAdapter(TweetAdaptMain.this, unitItems);
		ecueList.setAdapter(unitadapter);

        // The click listener gets the same list the adapter shows, so clicked positions match the
        // items.
        ecueList.setOnItemClickListener(new ResultItemClickListener(TweetAdaptMain.this,unitItems));
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tweet_adapt_main);

		unitList=(ListView)findViewById(R.id.listView1);
		ecueList=(ListView)findViewById(R.id.listView2);
		// getExtras() is used without a null check, so this activity must be started with these
		// four extras.
		Bundle extras = getIntent().getExtras();
		matricule = extras.getString("matricule");
		niveauExtra = extras.getString("niveau");
		annee = extras.getString("annee");
		semesterId = extras.getString("idSemestre");

		ContextWrapper cw = new ContextWrapper(getApplicationContext());
		// getDir creates the private directory if needed. If db.txt is missing, the IOException is
		// printed and database stays empty; an empty file makes readLine return null.
		File directory = cw.getDir("assets", Context.MODE_PRIVATE);
		File mypath=new File(directory,"db.txt");
		FileInputStream fis = null;
		DataInputStream in = null;
		BufferedReader br = null;
		String dbname ="";
		try
		{
			fis = new FileInputStream(mypath);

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

		System.out.println("matricule = "+matricule+" niveau = "+niveauExtra+" annee = "+annee+" idSemestre = "+semesterId);
		List<MatterItem> unitItems=new ArrayList<MatterItem>();
		// The header row takes the code, title and date string resources and the value 3, unlike
		// the 1 or 2 that showUnits gives data rows.
		unitItems.add(new MatterItem(getResources().getString(R.string.code),
				getResources().getString(R.string.intitule),getResources().getString(R.string.date),3));
		final AcademicRowAdapter uadapter=new AcademicRowAdapter(TweetAdaptMain.this, unitItems);
		unitList.setAdapter(uadapter);
		// Starts the request before the toolbar and content setup; onPostExecute runs later on the
		// main thread, after onCreate has returned.
		fetchResults();
		sessionManager = new SessionManager(getApplicationContext());
		setupToolbarDefault(getResources().getString(R.string.bt_My_academic_results),getResources().getColor(R.color.violet));
		this.levelId = 4;initContent(savedInstanceState);
	}

	/**
	 * These static helpers read the fields of the given instance, and showResults forwards the
	 * body to showUnits.
	 */
	public static String getMatricule(TweetAdaptMain main) {
		return main.matricule;
	}

	public static void showResults(TweetAdaptMain main, String jsonResult) {
		main.showUnits(jsonResult);
	}

	public static String getNiveau(TweetAdaptMain main) {
		return main.niveauExtra;
	}

	public static String getAnnee(TweetAdaptMain main) {
		return main.annee;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main_menu, menu);
		// Returning true lets the inflated main_menu be shown.
		return true;
	}
}
