/*
 * Shows a student's academic results for up to three years of study, choosing how many years from
 * the "annee" extra. onCreate reads the student identity from the launching Intent and a database
 * name from a private file, shows a spinner, then for each year shown sets idSemestre and starts
 * one background POST per semester and one for the annual summary. Each task parses its JSON reply
 * into the semesterN* and yearN* fields, and the annual tasks also write text into the visible
 * layout. A blank reply sends the user to the home screen. The create*Dialog methods later read
 * those fields to build result popups: an AlertDialog on SDK 21 and up, a plain Dialog below it.
 */
package brivemex.geststudenthecm;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import app.handlers.CurriculumAListener;
import app.handlers.CurriculumBListener;
import app.handlers.CurriculumCListener;
import app.handlers.SemesterDialogClick;
import app.handlers.TweetLaunchListener;
import app.handlers.CancelDialogListener2;
import app.handlers.OpenTweetListener;
import app.handlers.DismissDialogClickListener;
import app.handlers.VersionAwareDialogListener;
import app.handlers.OpenTweetActivityListener;
import app.handlers.CancelDialogOnlyListener;
import app.handlers.DateHolder;
import app.handlers.OpenTweetActivityAltListener;
import app.handlers.CloseDialogClickListener;
import app.handlers.CancelDialogListener3;
import app.handlers.SessionManager;
import app.handlers.DismissDialogClickListener2;
import app.handlers.TweetDialogListener;
import app.handlers.CancelDialogListenerAlt;
import app.handlers.TweetButtonListener;
import app.handlers.DismissDialogListener;
import app.handlers.ShowDialogListener;
import app.handlers.CurriculumOpenListener;
import app.handlers.DialogCancelListener;
import app.handlers.CurriculumTweetClickListener;
import app.handlers.DialogCancelListener2;
import app.handlers.DialogDismissListener;
import app.handlers.DialogCancelListener22;
import app.handlers.CurriculumSendListener;
import app.handlers.DialogDismissListener2;
import app.handlers.CurriculumTweetListener;
import app.handlers.CurriculumCancelListener;
import app.handlers.CurriculumDialogListener;
import app.handlers.CurriculumDialogListenerB;
import app.handlers.CurriculumDialogListenerC;
import app.handlers.CurriculumOpenListener2;
import app.handlers.CurriculumDialogClick;
import app.handlers.CurriculumCancelClick;
import app.handlers.CurriculumOpenClick;
import app.handlers.DialogCancelClick;
import app.handlers.SemesterDialogClick2;
import app.handlers.DialogCloseClick;
import app.handlers.CurriculumMenuClick;
import app.handlers.CurriculumDialogCancelClick;
import app.handlers.CurriculumDialogOpenListener;
import app.handlers.ButtonTouchListener;
import app.handlers.CurriculumAltDialogListener;
import app.handlers.ChooseSemesterClickListener;
import app.handlers.CurriculumDialogOpener;
import app.handlers.CurriculumSecondDialogOpener;
import app.handlers.SemesterDialogOpener;
import app.handlers.CurriculumThirdDialogOpener;
import app.handlers.CurriculumPrimaryMenuListener;
import app.handlers.CurriculumSecondaryMenuListener;
import app.handlers.ProgressRunnable2;
import app.handlers.SemesterDialogClickListener;
import app.handlers.LevelActivity;
import app.handlers.CurriculumClickListener;
import app.handlers.SemesterDialogListener;

import app.util.HttpHelper;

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
import org.apache.http.params.BasicHttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends LevelActivity, from which sessionManager, levelId, setupToolbarDefault and initContent
 * are used. All state sits in public fields that the separate listener classes, each built with
 * this activity, can reach. The fields are filled asynchronously, so anything reading them must
 * cope with values that are still unset.
 */
public class MyCurriculum extends LevelActivity
{
	/**
	 * First line of db.txt in the app's private "assets" directory, sent as the "database" form
	 * field in every request. It stays empty if the file can't be read and is null if the file has
	 * no first line.
	 */
	public String databaseName;
	/**
	 * Endpoint for year 1: every year-1 semester and annual task posts here. cursusUrl2 and
	 * cursusUrl3 serve years 2 and 3 in the same way.
	 */
	public String cursusUrl1 = "https://grades.campus.example/mobile/" + "affiche-cursus1.php";
	public String cursusUrl2 = "https://grades.campus.example/mobile/" + "affiche-cursus2.php";
	public String cursusUrl3 = "https://grades.campus.example/mobile/" + "affiche-cursus3.php";
	/**
	 * Counter exposed through the static getProgressCount and setProgressCount accessors; onCreate
	 * resets it to 0 just before starting the spinner thread.
	 */
	public int progressCount = 0;
	/**
	 * Created while the activity is constructed on the main thread, so Runnables posted to it run
	 * on the UI thread. Other code reaches it through getHandler.
	 */
	public Handler handler = new Handler();

	/**
	 * Semester 1 results, filled by Year1Semester1Task. The percent starts as an empty string
	 * rather than null because the dialogs call compareTo("100") on it, possibly before the reply
	 * arrives. The other three fields stay null until then.
	 */
	public String semester1Percent = "";
	/**
	 * After parsing, holds the localized valid or not-valid label when the server sent "V" or
	 * "NV"; otherwise it holds the raw code.
	 */
	public String semester1Result;
	/**
	 * Count of validated units, shown as the numerator of "valid/total" in the semester dialogs,
	 * with semester1TotalUe as the denominator.
	 */
	public String semester1ValidUe;
	public String semester1TotalUe;
	/**
	 * Semester 2 fields mirror semester 1 and are filled by Year1Semester2Task; their dialogs take
	 * their title from year1Button2's label.
	 */
	public String semester2Percent = "";
	public String semester2Result;
	public String semester2ValidUe;
	public String semester2TotalUe;
	/**
	 * Year-1 annual summary from Year1AnnualTask. It has no initializer, so it is null until the
	 * reply arrives, and only the dialogs read it.
	 */
	public String year1AnnualPercent;
	/**
	 * Holds a fixed word when the server code is A, ENJ, R or E; any other code is kept as sent.
	 */
	public String year1AnnualResult;
	public String year1AnnualValidUe;
	public String year1AnnualTotalUe;
	/**
	 * Credit count from the creditValide1 key, appended to the year1_accumulate string in the
	 * accumulate_1 view.
	 */
	public String year1Accumulate;
	/**
	 * The infocursus text, written unchanged into the text1 view.
	 */
	public String year1Info;

	/**
	 * Semesters 3 and 4 belong to year 2 and are filled by Year2Semester1Task and
	 * Year2Semester2Task from cursusUrl2.
	 */
	public String semester3Percent = "";
	public String semester3Result;
	public String semester3ValidUe;
	public String semester3TotalUe;
	public String semester4Percent = "";
	public String semester4Result;
	public String semester4ValidUe;
	public String semester4TotalUe;
	/**
	 * Year-2 annual summary, filled by Year2AnnualTask, which also writes year2Info into text2 and
	 * year2Accumulate into accumulate_2.
	 */
	public String year2AnnualPercent;
	public String year2AnnualResult;
	public String year2AnnualValidUe;
	public String year2AnnualTotalUe;
	public String year2Accumulate;
	public String year2Info;

	/**
	 * Semesters 5 and 6 belong to year 3 and come from cursusUrl3; they are requested only when
	 * annee is "3".
	 */
	public String semester5Percent = "";
	public String semester5Result;
	public String semester5ValidUe;
	public String semester5TotalUe;
	public String semester6Percent = "";
	public String semester6Result;
	public String semester6ValidUe;
	public String semester6TotalUe;
	/**
	 * Year-3 annual summary. Unlike years 1 and 2, its decision codes map to string resources.
	 */
	public String year3AnnualPercent;
	public String year3AnnualResult;
	public String year3AnnualValidUe;
	public String year3AnnualTotalUe;
	public String year3Accumulate;
	public String year3Info;

	/**
	 * The labels of buttons 1 and 2 supply each year's idSemestre and title its two semester
	 * dialogs, and button 3's label titles the annual dialog. onCreate gives each button its own
	 * listener class.
	 */
	public Button year1Button1;
	public Button year1Button2;
	public Button year1Button3;
	public Button year1Button4;
	/**
	 * Year-2 buttons are looked up only when annee is "2" or "3", and year-3 buttons only when
	 * annee is "3"; otherwise they stay null.
	 */
	public Button year2Button1;
	public Button year2Button2;
	public Button year2Button3;
	public Button year2Button4;
	public Button year3Button1;
	public Button year3Button2;
	public Button year3Button3;
	public Button year3Button4;

	/**
	 * Student identity and level, copied from the launching Intent's extras and posted with every
	 * request. They are passed back out when a failed request sends the user home.
	 */
	public String matricule;
	public String niveauExtra;
	public String annee;
	/**
	 * Scratch value that each load method copies into its argument array. onCreate overwrites it
	 * before every load, so after any of the three branches it ends as "0" from the last annual
	 * load.
	 */
	public String idSemestre;
	/**
	 * USERNAME extra, forwarded unchanged to the home screen when a request fails.
	 */
	public String userName;
	
	/**
	 * Order matters here. The extras and databaseName must be set before the first load method
	 * runs, because each load copies them into its argument array at call time. setContentView
	 * must precede every findViewById.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Creates the session object used for the login state. It must exist before the network
		// check below, which passes it to HttpHelper.redirect.
		sessionManager = new SessionManager(getApplicationContext());

		Intent intent=getIntent();
		Bundle extra=intent.getExtras();
		// getExtras() is used without a null check, so this screen must be started with extras. A
		// missing key simply leaves the matching field null.
		matricule = extra.getString("matricule");
		niveauExtra = extra.getString("niveau");
		annee = extra.getString("annee");
		userName = extra.getString("USERNAME");

		// When offline, this clears the shared DateHolder flag and redirects to GsConnexion.
		// onCreate still runs to the end, and the cleared flag makes the check after initContent
		// call finish().
		if(!NetworkUtil.isNetworkAvailable(this))
		{
			DateHolder.initialized = false;
			HttpHelper.redirect(sessionManager,this,"Check your connection.",1,this,GsConnexion.class);
		}

		// getDir creates, if needed, a private directory prefixed "app_" and returns it. db.txt is
		// read from there, not from the APK's assets.
		File appsDir = new ContextWrapper(getApplicationContext()).getDir("assets", Context.MODE_PRIVATE);
		File inputfile = new File(appsDir, "db.txt");
		String databaseNameTmp = "";

		try
		{
			// Only the first line is used. On any IOException the stack trace is printed and
			// databaseNameTmp keeps its empty default, so requests go out with an empty database
			// field.
			FileInputStream fis = new FileInputStream(inputfile);
			DataInputStream in = new DataInputStream(fis);
			BufferedReader br = new BufferedReader(new InputStreamReader(in));
			databaseNameTmp = br.readLine();
			in.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		databaseName = databaseNameTmp;
		// Spinner shown while the results load. It is final so it can be handed to the runnable
		// below together with the activity.
		final ProgressDialog progress = new ProgressDialog(MyCurriculum.this);
		progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progress.setTitle("Please wait...");
		progress.setMessage(getResources().getString(R.string.cursus));
		progress.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor("#FFD4D9D0")));
		progress.setIndeterminate(false);
		progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progress.show();

		// Reset before starting the thread, so the count begins at zero for this screen.
		progressCount = 0;
		// Runs on a plain background thread, so any view changes from it must be posted through
		// handler, which getHandler exposes.
		new Thread(new ProgressRunnable2(this, progress)).start();
		
		// annee picks the layout and how many years are shown: "1" shows year 1, "2" shows years 1
		// and 2, and "3" shows years 1 to 3. compareTo(...) == 0 works as a plain equality test
		// here.
		if (annee.compareTo("1") == 0)
		{
			setContentView(R.layout.activity_my_curriculum);

			// Looked up only after setContentView; before that, findViewById would find nothing.
			year1Button1 = (Button) findViewById(R.id.bt1_year1);
			year1Button2 = (Button) findViewById(R.id.bt2_year1);
			year1Button3 = (Button) findViewById(R.id.bt3_year1);
			year1Button4 = (Button) findViewById(R.id.bt4_year1);

			// API 21 and above get a tinted pressed-state background, and older versions get a
			// touch listener instead. The same split recurs in every branch and in the dialog
			// builders.
			if (Build.VERSION.SDK_INT > 20)
			{
				applyPressEffect(year1Button1);
				applyPressEffect(year1Button2);
				applyPressEffect(year1Button3);
				applyPressEffect(year1Button4);
			}
			else
			{

				buttonEffect(year1Button1);
				buttonEffect(year1Button2);
				buttonEffect(year1Button3);
				buttonEffect(year1Button4);
			}

			// the semester id is the last character of the button label
			idSemestre = "" + year1Button1.getText().charAt(year1Button1.getText().length()-1);
			// Starts the request right after idSemestre is set. The argument array is built
			// synchronously, so the next assignment to idSemestre cannot affect this task. Moving
			// a load below the next assignment would post the wrong semester id; for example, a
			// label ending in '2' yields idSemestre "2".
			loadYear1Semester1();

			// Listeners are attached after the loads start, so a click before the reply arrives
			// shows whatever the fields hold at that moment.
			year1Button1.setOnClickListener(new VersionAwareDialogListener(this));

			idSemestre = "" + year1Button2.getText().charAt(year1Button2.getText().length()-1);
			loadYear1Semester2();

			year1Button2.setOnClickListener(new ShowDialogListener(this));
			// The three year-1 requests differ only in this field; the annual one is posted to the
			// same cursusUrl1 with idSemestre "0".
			idSemestre = "" + 0;
			loadYear1Annual();

			// The annual dialogs read the year1Annual* fields and year1Button3's label.
			year1Button3.setOnClickListener(new CurriculumDialogListener(this));
			
			year1Button4.setOnClickListener(new ChooseSemesterClickListener(this));
			String year1Button1String1 = year1Button1.getText().toString();
			String year1Button2String1 = year1Button2.getText().toString();
			String year1Button3String1 = year1Button3.getText().toString();
			String year1Button4String1 = year1Button4.getText().toString();

		}
		else if (annee.compareTo("2") == 0)
		{
			// The year-2 layout holds both the year-1 and the year-2 buttons. The year-1 setup is
			// therefore repeated with different listener classes before the year-2 buttons are
			// wired.
			setContentView(R.layout.activity_my_curriculum2);

			// The year-1 ids are reused in this layout, so the same year-1 fields, tasks and
			// dialogs work in this branch.
			year1Button1 = (Button) findViewById(R.id.bt1_year1);
			year1Button2 = (Button) findViewById(R.id.bt2_year1);
			year1Button3 = (Button) findViewById(R.id.bt3_year1);
			year1Button4 = (Button) findViewById(R.id.bt4_year1);

			if (Build.VERSION.SDK_INT > 20)
			{
				applyPressEffect(year1Button1);
				applyPressEffect(year1Button2);
				applyPressEffect(year1Button3);
				applyPressEffect(year1Button4);
			}
			else
			{

				buttonEffect(year1Button1);
				buttonEffect(year1Button2);
				buttonEffect(year1Button3);
				buttonEffect(year1Button4);
			}

			idSemestre = "" + year1Button1.getText().charAt(year1Button1.getText().length()-1);
			loadYear1Semester1();

			// Same year-1 semester-1 request as in the annee "1" branch; only the listener class
			// differs.
			year1Button1.setOnClickListener(new CurriculumDialogOpener(this));

			idSemestre = "" + year1Button2.getText().charAt(year1Button2.getText().length()-1);
			loadYear1Semester2();

			year1Button2.setOnClickListener(new CurriculumSecondDialogOpener(
					this));
			idSemestre = "" + 0;
			loadYear1Annual();

			year1Button3.setOnClickListener(new CurriculumThirdDialogOpener(
					this));
			year1Button4.setOnClickListener(new SemesterDialogClickListener(this));

			year2Button1 = (Button) findViewById(R.id.bt1_year2);
			year2Button2 = (Button) findViewById(R.id.bt2_year2);
			year2Button3 = (Button) findViewById(R.id.bt3_year2);
			year2Button4 = (Button) findViewById(R.id.bt4_year2);

			if (Build.VERSION.SDK_INT > 20)
			{
				applyPressEffect(year2Button1);
				applyPressEffect(year2Button2);
				applyPressEffect(year2Button3);
				applyPressEffect(year2Button4);
			}
			else
			{

				buttonEffect(year2Button1);
				buttonEffect(year2Button2);
				buttonEffect(year2Button3);
				buttonEffect(year2Button4);
			}

			idSemestre = "" + year2Button1.getText().charAt(year2Button1.getText().length()-1);
			// Year-2 semesters post to cursusUrl2, each using the last character of its own button
			// label.
			loadYear2Semester1();

			// Each listener is a separate class given this activity, so they all read the same
			// public fields.
			year2Button1.setOnClickListener(new CurriculumDialogListenerB(this));

			idSemestre = "" + year2Button2.getText().charAt(year2Button2.getText().length()-1);
			loadYear2Semester2();

			year2Button2.setOnClickListener(new CurriculumDialogListenerC(this));
			// Reset to "0" before the year-2 annual load, as was done for year 1.
			idSemestre = "" + 0;
			loadYear2Annual();

			year2Button3.setOnClickListener(new CurriculumDialogClick(this));
			year2Button4
					.setOnClickListener(new SemesterDialogClick2(this));

			String year2Button1String1 = year2Button1.getText().toString();
			String year2Button2String1 = year2Button2.getText().toString();
			String year2Button3String1 = year2Button3.getText().toString();
			String year2Button4String1 = year2Button4.getText().toString();
		}
		else if (annee.compareTo("3") == 0)
		{
			// The year-3 layout wires all three years, and only this branch fills the semester5,
			// semester6 and year3 fields.
			setContentView(R.layout.activity_my_curriculum3);
			year1Button1 = (Button) findViewById(R.id.bt1_year1);
			year1Button2 = (Button) findViewById(R.id.bt2_year1);
			year1Button3 = (Button) findViewById(R.id.bt3_year1);
			year1Button4 = (Button) findViewById(R.id.bt4_year1);

			if (Build.VERSION.SDK_INT > 20)
			{
				applyPressEffect(year1Button1);
				applyPressEffect(year1Button2);
				applyPressEffect(year1Button3);
				applyPressEffect(year1Button4);
			}
			else
			{

				buttonEffect(year1Button1);
				buttonEffect(year1Button2);
				buttonEffect(year1Button3);
				buttonEffect(year1Button4);
			}
			idSemestre = "" + year1Button1.getText().charAt(year1Button1.getText().length()-1);
			loadYear1Semester1();

			year1Button1.setOnClickListener(new CurriculumMenuClick(this));

			idSemestre = "" + year1Button2.getText().charAt(year1Button2.getText().length()-1);
			loadYear1Semester2();

			year1Button2.setOnClickListener(new CurriculumDialogOpenListener(this));
			idSemestre = "" + 0;
			loadYear1Annual();

			year1Button3.setOnClickListener(new CurriculumAltDialogListener(this));
			year1Button4.setOnClickListener(new SemesterDialogOpener(this));

			year2Button1 = (Button) findViewById(R.id.bt1_year2);
			year2Button2 = (Button) findViewById(R.id.bt2_year2);
			year2Button3 = (Button) findViewById(R.id.bt3_year2);
			year2Button4 = (Button) findViewById(R.id.bt4_year2);

			if (Build.VERSION.SDK_INT > 20)
			{
				applyPressEffect(year2Button1);
				applyPressEffect(year2Button2);
				applyPressEffect(year2Button3);
				applyPressEffect(year2Button4);
			}
			else
			{

				buttonEffect(year2Button1);
				buttonEffect(year2Button2);
				buttonEffect(year2Button3);
				buttonEffect(year2Button4);
			}

			idSemestre = "" + year2Button1.getText().charAt(year2Button1.getText().length()-1);
			loadYear2Semester1();

			year2Button1.setOnClickListener(new CurriculumPrimaryMenuListener(this));

			idSemestre = "" + year2Button2.getText().charAt(year2Button2.getText().length()-1);
			loadYear2Semester2();

			year2Button2.setOnClickListener(new CurriculumSecondaryMenuListener(this));
			idSemestre = "" + 0;
			loadYear2Annual();

			year2Button3.setOnClickListener(new CurriculumClickListener(this));

			year2Button4.setOnClickListener(new SemesterDialogListener(this));

			year3Button1 = (Button) findViewById(R.id.bt1_year3);
			year3Button2 = (Button) findViewById(R.id.bt2_year3);
			year3Button3 = (Button) findViewById(R.id.bt3_year3);
			year3Button4 = (Button) findViewById(R.id.bt4_year3);

			if (Build.VERSION.SDK_INT > 20)
			{
				applyPressEffect(year3Button1);
				applyPressEffect(year3Button2);
				applyPressEffect(year3Button3);
				applyPressEffect(year3Button4);
			}
			else
			{
				buttonEffect(year3Button1);
				buttonEffect(year3Button2);
				buttonEffect(year3Button3);
				buttonEffect(year3Button4);
			}

			idSemestre = "" + year3Button1.getText().charAt(year3Button1.getText().length()-1);
			// Posts to cursusUrl3; the reply fills semester5Percent and the related fields.
			loadYear3Semester1();

			year3Button1.setOnClickListener(new CurriculumAListener(this));

			idSemestre = "" + year3Button2.getText().charAt(year3Button2.getText().length()-1);
			loadYear3Semester2();

			year3Button2.setOnClickListener(new CurriculumBListener(this));
			idSemestre = "" + 0;
			loadYear3Annual();

			year3Button3.setOnClickListener(new CurriculumCListener(this));

			year3Button4.setOnClickListener(new SemesterDialogClick(this));

			String year3Button1String1 = year3Button1.getText().toString();
			String year3Button2String1 = year3Button2.getText().toString();
			String year3Button3String1 = year3Button3.getText().toString();
			String year3Button4String1 = year3Button4.getText().toString();
		}

		setupToolbarDefault(getResources().getString(
				R.string.bt_My_academic_curriculum),
				getResources().getColor(R.color.violet));

		// initContent runs after the layout is set and levelId is assigned.
		this.levelId = 5L;
		this.initContent(savedInstanceState);
		// Reads DateHolder.initialized before the next line overwrites it. A flag cleared by the
		// offline check above, or left false elsewhere, therefore closes this activity.
		if (!DateHolder.initialized)
		{
			this.finish();
		}
		// Refreshes the shared flag from the stored login state; onPause and onRestart test this
		// value.
		DateHolder.initialized = sessionManager.isLoggedIn();
	}
	
	/**
	 * Static accessor for progressCount that takes the activity explicitly.
	 */
	public static int getProgressCount(MyCurriculum curriculum)
	{
		return curriculum.progressCount;
	}

	/**
	 * Stores progressCountV and returns the stored value, so one call both sets and reads it; for
	 * example, setProgressCount(c, 3) returns 3.
	 */
	public static int setProgressCount( MyCurriculum curriculum,
			int progressCountV)
	{
		curriculum.progressCount = progressCountV;
		return curriculum.progressCount;
	}

	/**
	 * Exposes the UI-thread Handler created with the activity, for code running on another thread.
	 */
	public static Handler getHandler(MyCurriculum myCurriculum)
	{
		return myCurriculum.handler;
	}

	/**
	 * Builds a two-state background from the button's current one: a tinted copy for the pressed
	 * state and the original for every other state.
	 */
	public void applyPressEffect(View button)
	{

		Drawable myNormalIcon = button.getBackground();
		// getConstantState().newDrawable() yields a second drawable instance, so the tint is not
		// applied to the drawable still used for the normal state.
		Drawable myPressedIcon = button.getBackground().getConstantState()
				.newDrawable();

		// mutate() gives the copy its own state, because drawables made from one constant state
		// share it. Without it, the color filter could show on every view that uses the same
		// background.
		myPressedIcon.mutate();
		myPressedIcon.setColorFilter(Color.parseColor("#f056c3"), PorterDuff.Mode.SRC_ATOP);

		// StateListDrawable uses the first entry whose states match. The empty state set matches
		// everything, so it must be added after the pressed entry or the tint would never show.
		StateListDrawable listDrawable = new StateListDrawable();

		listDrawable.addState(new int[]
		{ android.R.attr.state_pressed }, myPressedIcon);
		listDrawable.addState(new int[]
		{}, myNormalIcon);

		// setBackground exists from API 16; older versions use setBackgroundDrawable. onCreate
		// only calls this method above API 20.
		if (Build.VERSION.SDK_INT >= 16)
			button.setBackground(listDrawable);
		else
			button.setBackgroundDrawable(listDrawable);
	}

	/**
	 * Alternative for versions below API 21: attaches a ButtonTouchListener instead of replacing
	 * the background. It is static because it uses no activity state.
	 */
	public static void buttonEffect(View button)
	{
		button.setOnTouchListener(new ButtonTouchListener());

	}

	/**
	 * Builds the argument array on the calling thread, so it captures the current idSemestre,
	 * matricule, niveauExtra, annee and databaseName. Positions 0 to 5 are what doInBackground
	 * reads as arg[0] to arg[5].
	 */
	public void loadYear1Semester1()
	{

		new Year1Semester1Task()
				.execute(new String[]
				{ cursusUrl1, matricule, niveauExtra, annee, idSemestre,
						databaseName });
	}

	/**
	 * One-shot AsyncTask for year-1 semester-1 data. doInBackground posts the form and returns the
	 * reply body as a String, and onPostExecute parses it on the UI thread into the semester1
	 * fields. An AsyncTask instance runs only once, which is why each load creates a new one.
	 */
	private class Year1Semester1Task extends AsyncTask<Object, Void, Object>
	{
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
		}

		@Override
		protected Object doInBackground(Object... params)
		{
			// execute received a String[]. Passing an array to a varargs parameter makes that
			// array itself the params, so this cast succeeds.
			String arg[] = (String[]) params;
			// Timeout values handed to HttpHelper.createParams, which builds the client's
			// parameters.
			int timeoutConnection = 5000;
			int timeoutSocket = 5000;
			BasicHttpParams httpParameters = HttpHelper.createParams(timeoutConnection, timeoutSocket);
			HttpClient client = new DefaultHttpClient(httpParameters);
			// arg[0] is the year's endpoint, cursusUrl1 for this task.
			HttpPost httppost = new HttpPost(arg[0]);

			// Stays empty unless a body is read, and onPostExecute treats an empty string as a
			// failed connection.
			String strUrl = "";

			try
			{
				// The five form fields follow the order of the argument array. The initial
				// capacity of 2 only sizes the list, which grows as entries are added.
				List<NameValuePair> date = new ArrayList<NameValuePair>(2);
				date.add(new BasicNameValuePair("matricule", arg[1]));
				date.add(new BasicNameValuePair("niveau", arg[2]));
				date.add(new BasicNameValuePair("annee", arg[3]));
				date.add(new BasicNameValuePair("idSemestre", arg[4]));
				date.add(new BasicNameValuePair("database", arg[5]));
				// UrlEncodedFormEntity sends the pairs form-urlencoded, by default in ISO-8859-1.
				// Its UnsupportedEncodingException is an IOException and is caught below.
				httppost.setEntity(new UrlEncodedFormEntity(date));

				// The body is read whatever the HTTP status code is.
				HttpResponse response = client.execute(httppost);
				strUrl = readStream(response.getEntity().getContent())
						.toString();

				System.out.println("Returned Json object " + strUrl.toString());

			}
			catch (ClientProtocolException e)
			{
				// Protocol and I/O errors are only logged. strUrl then remains empty, and
				// onPostExecute takes its failure path.
				e.printStackTrace();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			return strUrl;
		}

		/**
		 * Concatenates every line of the body, decoded as UTF-8, with line breaks dropped. A
		 * multi-line JSON reply therefore arrives as one line, which JSON parsing accepts.
		 */
		private StringBuilder readStream(InputStream in)
		{
			BufferedReader reader = null;
			StringBuilder data = new StringBuilder();
			try
			{
				reader = new BufferedReader(new InputStreamReader(in, "utf-8"));

				try
				{
					// readLine returns null at end of stream, which ends the loop.
					for (String line; (line = reader.readLine()) != null;)
					{
						data.append(line);
					}
				}
				catch (IOException e1)
				{
					// If reading fails midway, the error is reported and the lines read so far are
					// still returned. onPostExecute may then receive a partial body and fail in
					// JSON parsing instead.
					Context contextError = getApplicationContext();

					HttpHelper.showError(e1, HttpHelper.newBuilder("Error..."),
							contextError, 1);
				}

			}
			catch (UnsupportedEncodingException e)
			{
				// Java requires every platform to support UTF-8, so this branch is not expected to
				// run; if it did, an empty builder would be returned.
				e.printStackTrace();
			}
			return data;
		}

		@Override
		protected void onPostExecute(Object result)
		{
			// doInBackground always returns a non-null String, possibly empty, so this cast and
			// the equals call below cannot fail on null.
			String jsonResult = (String) result;
			super.onPostExecute(jsonResult);

			// A non-empty reply is parsed. An empty one means the request failed, so the else
			// branch shows a toast and leaves for the home screen.
			if (!jsonResult.equals(""))
			{
				try
				{
					// Expected shape: an object whose "ue" array has a first element holding a
					// "unites" array, whose first object carries percent, resultat, ueValide and
					// ueTotal. A missing "ue" or "unites" key, or an empty array, throws a
					// JSONException, handled below.
					JSONObject jobj = new JSONObject(jsonResult);
					JSONArray arrayu = jobj.getJSONArray("ue");
					// getString(0) returns the element as text. This covers a nested object,
					// rendered back to JSON, as well as an element stored as a JSON-encoded
					// string; either way it is parsed again into an object.
					JSONObject ueEntry = new JSONObject(arrayu.getString(0));
					JSONArray deatails = ueEntry.getJSONArray("unites");
					JSONObject detailsObject = deatails.getJSONObject(0);



					// optString returns an empty string for a missing key, so absent values show
					// as blanks instead of throwing.
					String percentS1 = detailsObject.optString("percent");
					semester1Percent = percentS1;

					String resultatS1 = detailsObject.optString("resultat");
					semester1Result = resultatS1;
					// Only the exact codes "V" and "NV" are replaced with localized labels. A
					// lowercase "v", or any other code, is kept as sent.
					if (semester1Result.compareTo("V") == 0)
					{
						semester1Result = getResources().getString(
								R.string.valid);
					}
					else if (semester1Result.compareTo("NV") == 0)
					{
						semester1Result = getResources().getString(
								R.string.non_valid);
					}

					String ueValide = detailsObject.optString("ueValide");
					semester1ValidUe = ueValide;

					String ueTotal = detailsObject.optString("ueTotal");
					semester1TotalUe = ueTotal;

					System.out.println("percent = " + percentS1
							+ "  resultat = " + semester1Result + "     ueValide = "
							+ ueValide + "     ueTotal = " + ueTotal);
				}
				catch (JSONException e)
				{
					// Every value is read with optString, which does not throw, so a JSONException
					// can only arise in the path lookups above. On this path none of the semester1
					// fields change, and finish is not called here.
					Context contexterror = getApplicationContext();

					HttpHelper.showError(e, HttpHelper.newBuilder("Error"),
							contexterror, 1);
				}

			}
			else
			{
				// The toast uses the activity as its context and is shown before finish() below.
				Context contextErreur = MyCurriculum.this;

				CharSequence textErreur = "Server connection failed.";

				Toast toastErreur = Toast.makeText(contextErreur, textErreur,
						Toast.LENGTH_LONG);
				toastErreur.show();

				// The home Intent carries the same identity extras this screen received, read back
				// through the static getters.
				Intent intent = new Intent(MyCurriculum.this,
						ConnectxionHome.class);

				intent.putExtra("USERNAME", userName);
				intent.putExtra("matricule", getMatricule(MyCurriculum.this));
				intent.putExtra("niveau", getNiveau(MyCurriculum.this));
				intent.putExtra("annee", getAnnee(MyCurriculum.this));

				// The first failing request goes home and closes this screen; the others do not.
				if (!isFinishing()) startActivity(intent);
				finish();
			}
		}

	}

	/**
	 * Static getters for the identity fields that take the activity explicitly. The failure path
	 * of every task uses them to fill the home Intent.
	 */
	public static String getMatricule(MyCurriculum myCurriculur)
	{
		return myCurriculur.matricule;
	}

	public static String getNiveau(MyCurriculum myCurriculur)
	{
		return myCurriculur.niveauExtra;
	}

	public static String getAnnee(MyCurriculum myCurriculur)
	{
		return myCurriculur.annee;
	}

	/**
	 * Same pattern as loadYear1Semester1, also posting to cursusUrl1. It must be called right
	 * after idSemestre is set from year1Button2's label.
	 */
	public void loadYear1Semester2()
	{
		new Year1Semester2Task()
				.execute(new String[]
				{ cursusUrl1, matricule, niveauExtra, annee, idSemestre,
						databaseName });
	}

	/**
	 * Request and reading code are identical to Year1Semester1Task; only onPostExecute differs,
	 * writing the semester2 fields.
	 */
	private class Year1Semester2Task extends AsyncTask<Object, Void, Object>
	{
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
		}

		@Override
		protected Object doInBackground(Object... params)
		{
			String arg[] = (String[]) params;
			int timeoutConnection = 5000;
			int timeoutSocket = 5000;
			BasicHttpParams httpParameters = HttpHelper.createParams(timeoutConnection, timeoutSocket);
			HttpClient client = new DefaultHttpClient(httpParameters);
			HttpPost httppost = new HttpPost(arg[0]);

			String strUrl = "";

			try
			{
				List<NameValuePair> date = new ArrayList<NameValuePair>(2);
				date.add(new BasicNameValuePair("matricule", arg[1]));
				date.add(new BasicNameValuePair("niveau", arg[2]));
				date.add(new BasicNameValuePair("annee", arg[3]));
				date.add(new BasicNameValuePair("idSemestre", arg[4]));
				date.add(new BasicNameValuePair("database", arg[5]));
				httppost.setEntity(new UrlEncodedFormEntity(date));

				HttpResponse response = client.execute(httppost);
				strUrl = readStream(response.getEntity().getContent())
						.toString();

				System.out.println("Returned Json object " + strUrl.toString());

			}
			catch (ClientProtocolException e)
			{
				e.printStackTrace();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			return strUrl;
		}

		/**
		 * Same line-joining reader as in Year1Semester1Task, with the same handling of a failure
		 * midway.
		 */
		private StringBuilder readStream(InputStream in)
		{
			BufferedReader reader = null;
			StringBuilder data = new StringBuilder();
			try
			{
				reader = new BufferedReader(new InputStreamReader(in, "utf-8"));

				try
				{
					for (String line; (line = reader.readLine()) != null;)
					{
						data.append(line);
					}
				}
				catch (IOException e1)
				{
					Context contextError = getApplicationContext();

					HttpHelper.showError(e1, HttpHelper.newBuilder("Error..."),
							contextError, 1);
				}

			}
			catch (UnsupportedEncodingException e)
			{
				e.printStackTrace();
			}
			return data;
		}

		@Override
		protected void onPostExecute(Object result)
		{
			String jsonResult = (String) result;
			super.onPostExecute(jsonResult);

			if (!jsonResult.equals(""))
			{
				try
				{
					JSONObject jobj = new JSONObject(jsonResult);
					JSONArray arrayu = jobj.getJSONArray("ue");
					JSONObject ueEntry = new JSONObject(arrayu.getString(0));
					JSONArray deatails = ueEntry.getJSONArray("unites");
					JSONObject detailsObject = deatails.getJSONObject(0);
					// Same nested path as for semester 1: ue[0], then unites[0].
					String percentS2 = detailsObject.optString("percent");
					semester2Percent = percentS2;

					String resultatS2 = detailsObject.optString("resultat");
					semester2Result = resultatS2;
					// "V" and "NV" become the valid and non-valid strings; anything else is stored
					// unchanged.
					if (semester2Result.compareTo("V") == 0)
					{
						semester2Result = getResources().getString(
								R.string.valid);
					}
					else if (semester2Result.compareTo("NV") == 0)
					{
						semester2Result = getResources().getString(
								R.string.non_valid);
					}

					String ueValide = detailsObject.optString("ueValide");
					semester2ValidUe = ueValide;

					String ueTotal = detailsObject.optString("ueTotal");
					semester2TotalUe = ueTotal;

					System.out.println("percentS2 = " + percentS2
							+ "  resultatS2 = " + semester2Result
							+ "     ueValideS2 = " + ueValide
							+ "     ueNonvalideS2 = " + ueTotal);
				}
				catch (JSONException e)
				{
					Context contexterror = getApplicationContext();

					HttpHelper.showError(e, HttpHelper.newBuilder("Error"),
							contexterror, 1);
				}

			}
			else
			{
				Context contextErreur = MyCurriculum.this;

				CharSequence textErreur = "Server connection failed.";

				Toast toastErreur = Toast.makeText(contextErreur, textErreur,
						Toast.LENGTH_LONG);
				toastErreur.show();

				Intent intent = new Intent(MyCurriculum.this,
						ConnectxionHome.class);

				intent.putExtra("USERNAME", userName);
				intent.putExtra("matricule", getMatricule(MyCurriculum.this));
				intent.putExtra("niveau", getNiveau(MyCurriculum.this));
				intent.putExtra("annee", getAnnee(MyCurriculum.this));

				// The first failing request goes home and closes this screen; the others do not.
				if (!isFinishing()) startActivity(intent);
				finish();
			}
		}

	}

	/**
	 * Runs whenever the activity leaves the foreground. finish() is requested when the shared flag
	 * is false, and the network check still runs afterwards, so both can happen in one call.
	 */
	@Override
	public void onPause()
	{
		super.onPause();
		if(!DateHolder.initialized)
		{
			this.finish();
		}
		// If the device is offline now, the shared flag is cleared so later callbacks and screens
		// see it, and HttpHelper redirects to GsConnexion with the session.
		if(!NetworkUtil.isNetworkAvailable(this))
		{
			DateHolder.initialized = false;
			HttpHelper.redirect(sessionManager,this,"Check your connection.",1,this,GsConnexion.class);
		}
	}
	
	/**
	 * Runs when the activity returns from the stopped state; it makes the same two checks as
	 * onPause, in the same order.
	 */
	@Override
	public void onRestart() {
	    super.onRestart();
	    if(!DateHolder.initialized)
	    {
		    this.finish();
	    }
	    if(!NetworkUtil.isNetworkAvailable(this))
		{
			DateHolder.initialized = false;
			HttpHelper.redirect(sessionManager,this,"Check your connection.",1,this,GsConnexion.class);
		}
	}
	
	/**
	 * Only the network check runs here, not the flag check. onResume follows both the first start
	 * and every restart.
	 */
	@Override
	public void onResume()
	{
		super.onResume();
		if(!NetworkUtil.isNetworkAvailable(this))
		{
			DateHolder.initialized = false;
			HttpHelper.redirect(sessionManager,this,"Check your connection.",1,this,GsConnexion.class);
		}
	}

	/**
	 * Annual request for year 1; onCreate sets idSemestre to "0" just before calling it.
	 */
	public void loadYear1Annual()
	{

		new Year1AnnualTask()
				.execute(new String[]
				{ cursusUrl1, matricule, niveauExtra, annee, idSemestre,
						databaseName });
	}

	/**
	 * Annual variant of the task. Besides filling the year1Annual fields, its onPostExecute writes
	 * year1Info and year1Accumulate straight into the visible layout.
	 */
	private class Year1AnnualTask extends AsyncTask<Object, Void, Object>
	{

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
		}

		@Override
		protected Object doInBackground(Object... params)
		{
			
			String arg[] = (String[]) params;
			int timeoutConnection = 5000;
			int timeoutSocket = 5000;
			BasicHttpParams httpParameters = HttpHelper.createParams(timeoutConnection, timeoutSocket);
			HttpClient client = new DefaultHttpClient(httpParameters);
			HttpPost httppost = new HttpPost(arg[0]);

			String strUrl = "";

			try
			{
				List<NameValuePair> date = new ArrayList<NameValuePair>(2);
				date.add(new BasicNameValuePair("matricule", arg[1]));
				date.add(new BasicNameValuePair("niveau", arg[2]));
				date.add(new BasicNameValuePair("annee", arg[3]));
				date.add(new BasicNameValuePair("idSemestre", arg[4]));
				date.add(new BasicNameValuePair("database", arg[5]));
				httppost.setEntity(new UrlEncodedFormEntity(date));

				HttpResponse response = client.execute(httppost);
				strUrl = readStream(response.getEntity().getContent())
						.toString();

				System.out.println("Returned Json object " + strUrl.toString());

			}
			catch (ClientProtocolException e)
			{
				e.printStackTrace();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			return strUrl;
		}

		private StringBuilder readStream(InputStream in)
		{
			BufferedReader reader = null;
			StringBuilder data = new StringBuilder();
			try
			{
				reader = new BufferedReader(new InputStreamReader(in, "utf-8"));

				try
				{
					for (String line; (line = reader.readLine()) != null;)
					{
						data.append(line);
					}
				}
				catch (IOException e1)
				{
					Context contextError = getApplicationContext();

					HttpHelper.showError(e1, HttpHelper.newBuilder("Error..."),
							contextError, 1);
				}

			}
			catch (UnsupportedEncodingException e)
			{
				e.printStackTrace();
			}
			return data;
		}

		@Override
		protected void onPostExecute(Object result)
		{
			String jsonResult = (String) result;
			super.onPostExecute(jsonResult);

			if (!jsonResult.equals(""))
			{
				try
				{
					// Parsing follows the semester tasks; the annual object also carries
					// infocursus and creditValide1.
					JSONObject jobj = new JSONObject(jsonResult);
					JSONArray arrayu = jobj.getJSONArray("ue");
					JSONObject ueEntry = new JSONObject(arrayu.getString(0));
					JSONArray deatails = ueEntry.getJSONArray("unites");
					JSONObject detailsObject = deatails.getJSONObject(0);
					String percentSA = detailsObject.optString("percent");
					year1AnnualPercent = percentSA;
					String resultatA = detailsObject.optString("resultat");
					year1AnnualResult = resultatA;
					// Decision codes A, ENJ, R and E are replaced by fixed words. Unknown codes,
					// including the empty string for a missing key, are kept.
					if (year1AnnualResult.compareTo("A") == 0)
					{
						year1AnnualResult = "Admis";
					}
					else if (year1AnnualResult.compareTo("ENJ") == 0)
					{
						year1AnnualResult = "Enjambe";
					}
					else if (year1AnnualResult.compareTo("R") == 0)
					{
						year1AnnualResult = "Redouble";
					}
					else if (year1AnnualResult.compareTo("E") == 0)
					{
						year1AnnualResult = "Exclu";
					}
					String ueValide = detailsObject.optString("ueValide");
					year1AnnualValidUe = ueValide;

					String ueTotal = detailsObject.optString("ueTotal");
					year1AnnualTotalUe = ueTotal;

					// findViewById searches whichever layout onCreate set. Every annee branch
					// calls loadYear1Annual, so each branch's layout is searched here.
					year1Info = detailsObject.optString("infocursus");
					TextView accumulateTv1 = (TextView) findViewById(R.id.text1);
					accumulateTv1.setText("" + year1Info);

					// Only the key creditValide1 is read. The accumulate line is the
					// year1_accumulate string followed directly by the value, with no separator
					// added; for example, prefix P and value 60 give P60.
					String creditValide = detailsObject
							.optString("creditValide1");
					year1Accumulate = creditValide;
					TextView accumulatetv = (TextView) findViewById(R.id.accumulate_1);
					accumulatetv.setText(getResources().getString(
							R.string.year1_accumulate)
							+ year1Accumulate);

					System.out
							.println("percentSA = " + percentSA
									+ "  resultatA = " + year1AnnualResult
									+ "     ueValide = " + ueValide
									+ " ueNonvalide = " + ueTotal
									+ " accumulateA = "
									+ year1Accumulate);
				}
				catch (JSONException e)
				{
					// As in the semester tasks, the error can only come from the path lookups, so
					// neither the year1Annual fields nor the two views change.
					Context contexterror = getApplicationContext();

					HttpHelper.showError(e, HttpHelper.newBuilder("Error"),
							contexterror, 1);
				}

			}
			else
			{
				Context contextErreur = MyCurriculum.this;

				CharSequence textErreur = "Server connection failed.";

				Toast toastErreur = Toast.makeText(contextErreur, textErreur,
						Toast.LENGTH_LONG);
				toastErreur.show();

				Intent intent = new Intent(MyCurriculum.this,
						ConnectxionHome.class);

				intent.putExtra("USERNAME", userName);
				intent.putExtra("matricule", getMatricule(MyCurriculum.this));
				intent.putExtra("niveau", getNiveau(MyCurriculum.this));
				intent.putExtra("annee", getAnnee(MyCurriculum.this));

				// The first failing request goes home and closes this screen; the others do not.
				if (!isFinishing()) startActivity(intent);
				finish();
			}
		}

	}

	/**
	 * Year-2 semester requests go to cursusUrl2, and this one's idSemestre comes from
	 * year2Button1's label.
	 */
	public void loadYear2Semester1()
	{

		new Year2Semester1Task()
				.execute(new String[]
				{ cursusUrl2, matricule, niveauExtra, annee, idSemestre,
						databaseName });
	}

	/**
	 * Fills the semester3 fields. Semester 3 pairs with year2Button1, whose label titles its
	 * dialogs.
	 */
	private class Year2Semester1Task extends AsyncTask<Object, Void, Object>
	{
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
		}

		@Override
		protected Object doInBackground(Object... params)
		{
			String arg[] = (String[]) params;
			int timeoutConnection = 5000;
			int timeoutSocket = 5000;
			BasicHttpParams httpParameters = HttpHelper.createParams(timeoutConnection, timeoutSocket);
			HttpClient client = new DefaultHttpClient(httpParameters);
			HttpPost httppost = new HttpPost(arg[0]);

			String strUrl = "";

			try
			{
				List<NameValuePair> date = new ArrayList<NameValuePair>(2);
				date.add(new BasicNameValuePair("matricule", arg[1]));
				date.add(new BasicNameValuePair("niveau", arg[2]));
				date.add(new BasicNameValuePair("annee", arg[3]));
				date.add(new BasicNameValuePair("idSemestre", arg[4]));
				date.add(new BasicNameValuePair("database", arg[5]));
				httppost.setEntity(new UrlEncodedFormEntity(date));

				HttpResponse response = client.execute(httppost);
				strUrl = readStream(response.getEntity().getContent())
						.toString();

				System.out.println("Returned Json object " + strUrl.toString());

			}
			catch (ClientProtocolException e)
			{
				e.printStackTrace();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			return strUrl;
		}

		private StringBuilder readStream(InputStream in)
		{
			BufferedReader reader = null;
			StringBuilder data = new StringBuilder();
			try
			{
				reader = new BufferedReader(new InputStreamReader(in, "utf-8"));

				try
				{
					for (String line; (line = reader.readLine()) != null;)
					{
						data.append(line);
					}
				}
				catch (IOException e1)
				{
					Context contextError = getApplicationContext();

					HttpHelper.showError(e1, HttpHelper.newBuilder("Error..."),
							contextError, 1);
				}

			}
			catch (UnsupportedEncodingException e)
			{
				e.printStackTrace();
			}
			return data;
		}

		@Override
		protected void onPostExecute(Object result)
		{
			// The result is never null; an empty string means the request failed.
			String jsonResult = (String) result;
			super.onPostExecute(jsonResult);

			if (!jsonResult.equals(""))
			{
				try
				{
					JSONObject jobj = new JSONObject(jsonResult);
					JSONArray arrayu = jobj.getJSONArray("ue");
					JSONObject ueEntry = new JSONObject(arrayu.getString(0));
					JSONArray deatails = ueEntry.getJSONArray("unites");
					JSONObject detailsObject = deatails.getJSONObject(0);

					// Stored even when empty. createSemester3Dialog then compares an empty string
					// with "100" and shows the regular layout.
					String percentS3 = detailsObject.optString("percent");
					semester3Percent = percentS3;

					String resultatS3 = detailsObject.optString("resultat");
					semester3Result = resultatS3;
					if (semester3Result.compareTo("V") == 0)
					{
						semester3Result = getResources().getString(
								R.string.valid);
					}
					else if (semester3Result.compareTo("NV") == 0)
					{
						semester3Result = getResources().getString(
								R.string.non_valid);
					}
					String ueValide = detailsObject.optString("ueValide");
					semester3ValidUe = ueValide;

					String ueTotal = detailsObject.optString("ueTotal");
					semester3TotalUe = ueTotal;

					System.out.println("percentS3 = " + percentS3
							+ "  resultatS3 = " + semester3Result
							+ "     ueValideS3 = " + ueValide
							+ "     ueNonvalideS3 = " + ueTotal);
				}
				catch (JSONException e)
				{
					Context contexterror = getApplicationContext();

					HttpHelper.showError(e, HttpHelper.newBuilder("Error"),
							contexterror, 1);
				}

			}
			else
			{
				Context contextErreur = MyCurriculum.this;

				CharSequence textErreur = "Server connection failed.";

				Toast toastErreur = Toast.makeText(contextErreur, textErreur,
						Toast.LENGTH_LONG);
				toastErreur.show();

				Intent intent = new Intent(MyCurriculum.this,
						ConnectxionHome.class);

				intent.putExtra("USERNAME", userName);
				intent.putExtra("matricule", getMatricule(MyCurriculum.this));
				intent.putExtra("niveau", getNiveau(MyCurriculum.this));
				intent.putExtra("annee", getAnnee(MyCurriculum.this));

				// The first failing request goes home and closes this screen; the others do not.
				if (!isFinishing()) startActivity(intent);
				finish();
			}
		}

	}

	/**
	 * Second year-2 semester request; its reply fills the semester4 fields, whose dialogs are
	 * titled by year2Button2.
	 */
	public void loadYear2Semester2()
	{
		new Year2Semester2Task()
				.execute(new String[]
				{ cursusUrl2, matricule, niveauExtra, annee, idSemestre,
						databaseName });
	}

	private class Year2Semester2Task extends AsyncTask<Object, Void, Object>
	{
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
		}

		@Override
		protected Object doInBackground(Object... params)
		{
			String arg[] = (String[]) params;
			int timeoutConnection = 5000;
			int timeoutSocket = 5000;
			BasicHttpParams httpParameters = HttpHelper.createParams(timeoutConnection, timeoutSocket);
			HttpClient client = new DefaultHttpClient(httpParameters);
			HttpPost httppost = new HttpPost(arg[0]);

			String strUrl = "";

			try
			{
				List<NameValuePair> date = new ArrayList<NameValuePair>(2);
				date.add(new BasicNameValuePair("matricule", arg[1]));
				date.add(new BasicNameValuePair("niveau", arg[2]));
				date.add(new BasicNameValuePair("annee", arg[3]));
				date.add(new BasicNameValuePair("idSemestre", arg[4]));
				date.add(new BasicNameValuePair("database", arg[5]));
				httppost.setEntity(new UrlEncodedFormEntity(date));

				HttpResponse response = client.execute(httppost);
				strUrl = readStream(response.getEntity().getContent())
						.toString();

				System.out.println("Returned Json object " + strUrl.toString());

			}
			catch (ClientProtocolException e)
			{
				e.printStackTrace();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			return strUrl;
		}

		private StringBuilder readStream(InputStream in)
		{
			BufferedReader reader = null;
			StringBuilder data = new StringBuilder();
			try
			{
				reader = new BufferedReader(new InputStreamReader(in, "utf-8"));

				try
				{
					for (String line; (line = reader.readLine()) != null;)
					{
						data.append(line);
					}
				}
				catch (IOException e1)
				{
					Context contextError = getApplicationContext();

					HttpHelper.showError(e1, HttpHelper.newBuilder("Error..."),
							contextError, 1);
				}

			}
			catch (UnsupportedEncodingException e)
			{
				e.printStackTrace();
			}
			return data;
		}

		@Override
		protected void onPostExecute(Object result)
		{
			String jsonResult = (String) result;
			super.onPostExecute(jsonResult);

			if (!jsonResult.equals(""))
			{
				try
				{
					JSONObject jobj = new JSONObject(jsonResult);
					JSONArray arrayu = jobj.getJSONArray("ue");
					JSONObject ueEntry = new JSONObject(arrayu.getString(0));
					JSONArray deatails = ueEntry.getJSONArray("unites");
					JSONObject detailsObject = deatails.getJSONObject(0);

					// A percent of exactly "100" later makes the dialogs use their _100 layouts; a
					// value such as "100.00" does not match.
					String percentS4 = detailsObject.optString("percent");
					semester4Percent = percentS4;

					String resultatS4 = detailsObject.optString("resultat");
					semester4Result = resultatS4;
					if (semester4Result.compareTo("V") == 0)
					{
						semester4Result = getResources().getString(
								R.string.valid);
					}
					else if (semester4Result.compareTo("NV") == 0)
					{
						semester4Result = getResources().getString(
								R.string.non_valid);
					}
					String ueValide = detailsObject.optString("ueValide");
					semester4ValidUe = ueValide;

					String ueTotal = detailsObject.optString("ueTotal");
					semester4TotalUe = ueTotal;

					System.out.println("percentS4 = " + percentS4
							+ "  resultatS4 = " + semester4Result
							+ "     ueValideS4 = " + ueValide
							+ "     ueNonvalideS4 = " + ueTotal);
				}
				catch (JSONException e)
				{
					Context contexterror = getApplicationContext();

					HttpHelper.showError(e, HttpHelper.newBuilder("Error"),
							contexterror, 1);
				}

			}
			else
			{
				Context contextErreur = MyCurriculum.this;

				CharSequence textErreur = "Server connection failed.";

				Toast toastErreur = Toast.makeText(contextErreur, textErreur,
						Toast.LENGTH_LONG);
				toastErreur.show();

				Intent intent = new Intent(MyCurriculum.this,
						ConnectxionHome.class);

				intent.putExtra("USERNAME", userName);
				intent.putExtra("matricule", getMatricule(MyCurriculum.this));
				intent.putExtra("niveau", getNiveau(MyCurriculum.this));
				intent.putExtra("annee", getAnnee(MyCurriculum.this));

				// The first failing request goes home and closes this screen; the others do not.
				if (!isFinishing()) startActivity(intent);
				finish();
			}
		}

	}

	/**
	 * Year-2 annual request, posted with idSemestre "0" to cursusUrl2.
	 */
	public void loadYear2Annual()
	{

		new Year2AnnualTask()
				.execute(new String[]
				{ cursusUrl2, matricule, niveauExtra, annee, idSemestre,
						databaseName });
	}

	/**
	 * Mirrors Year1AnnualTask but writes into text2 and accumulate_2.
	 */
	private class Year2AnnualTask extends AsyncTask<Object, Void, Object>
	{

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
		}

		@Override
		protected Object doInBackground(Object... params)
		{
			String arg[] = (String[]) params;
			int timeoutConnection = 5000;
			int timeoutSocket = 5000;
			BasicHttpParams httpParameters = HttpHelper.createParams(timeoutConnection, timeoutSocket);
			HttpClient client = new DefaultHttpClient(httpParameters);
			HttpPost httppost = new HttpPost(arg[0]);

			String strUrl = "";

			try
			{
				List<NameValuePair> date = new ArrayList<NameValuePair>(2);
				date.add(new BasicNameValuePair("matricule", arg[1]));
				date.add(new BasicNameValuePair("niveau", arg[2]));
				date.add(new BasicNameValuePair("annee", arg[3]));
				date.add(new BasicNameValuePair("idSemestre", arg[4]));
				date.add(new BasicNameValuePair("database", arg[5]));
				httppost.setEntity(new UrlEncodedFormEntity(date));

				HttpResponse response = client.execute(httppost);
				strUrl = readStream(response.getEntity().getContent())
						.toString();

				System.out.println("Returned Json object " + strUrl.toString());

			}
			catch (ClientProtocolException e)
			{
				e.printStackTrace();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			return strUrl;
		}

		private StringBuilder readStream(InputStream in)
		{
			BufferedReader reader = null;
			StringBuilder data = new StringBuilder();
			try
			{
				reader = new BufferedReader(new InputStreamReader(in, "utf-8"));

				try
				{
					for (String line; (line = reader.readLine()) != null;)
					{
						data.append(line);
					}
				}
				catch (IOException e1)
				{
					Context contextError = getApplicationContext();

					HttpHelper.showError(e1, HttpHelper.newBuilder("Error..."),
							contextError, 1);
				}

			}
			catch (UnsupportedEncodingException e)
			{
				e.printStackTrace();
			}
			return data;
		}

		@Override
		protected void onPostExecute(Object result)
		{
			String jsonResult = (String) result;
			super.onPostExecute(jsonResult);

			if (!jsonResult.equals(""))
			{
				try
				{
					JSONObject jobj = new JSONObject(jsonResult);
					JSONArray arrayu = jobj.getJSONArray("ue");
					JSONObject ueEntry = new JSONObject(arrayu.getString(0));
					JSONArray deatails = ueEntry.getJSONArray("unites");
					JSONObject detailsObject = deatails.getJSONObject(0);
					String percentSA = detailsObject.optString("percent");
					year2AnnualPercent = percentSA;
					String resultatA = detailsObject.optString("resultat");
					year2AnnualResult = resultatA;
					// Same fixed-word mapping as for year 1.
					if (year2AnnualResult.compareTo("A") == 0)
					{
						year2AnnualResult = "Admis";
					}
					else if (year2AnnualResult.compareTo("ENJ") == 0)
					{
						year2AnnualResult = "Enjambe";
					}
					else if (year2AnnualResult.compareTo("R") == 0)
					{
						year2AnnualResult = "Redouble";
					}
					else if (year2AnnualResult.compareTo("E") == 0)
					{
						year2AnnualResult = "Exclu";
					}

					String ueValide = detailsObject.optString("ueValide");
					year2AnnualValidUe = ueValide;

					String ueTotal = detailsObject.optString("ueTotal");
					year2AnnualTotalUe = ueTotal;

					// Only the annee "2" and "3" branches call loadYear2Annual, so text2 and
					// accumulate_2 are looked up in one of those two layouts.
					year2Info = detailsObject.optString("infocursus");
					TextView accumulateTv1 = (TextView) findViewById(R.id.text2);
					accumulateTv1.setText("" + year2Info);

					// Year 2 uses the same creditValide1 key and the same year1_accumulate prefix
					// as year 1.
					String creditValide = detailsObject
							.optString("creditValide1");
					year2Accumulate = creditValide;
					TextView accumulatetv = (TextView) findViewById(R.id.accumulate_2);
					accumulatetv.setText(getResources().getString(
							R.string.year1_accumulate)
							+ year2Accumulate);

					System.out
							.println("percentSA2 = " + percentSA
									+ "  resultatA = " + year2AnnualResult
									+ "     ueValide = " + ueValide
									+ "     ueNonvalide = " + ueTotal
									+ " accumulateA2 = "
									+ year2Accumulate);
				}
				catch (JSONException e)
				{
					Context contexterror = getApplicationContext();

					HttpHelper.showError(e, HttpHelper.newBuilder("Error"),
							contexterror, 1);
				}

			}
			else
			{
				Context contextErreur = MyCurriculum.this;

				CharSequence textErreur = "Server connection failed.";

				Toast toastErreur = Toast.makeText(contextErreur, textErreur,
						Toast.LENGTH_LONG);
				toastErreur.show();

				Intent intent = new Intent(MyCurriculum.this,
						ConnectxionHome.class);

				intent.putExtra("USERNAME", userName);
				intent.putExtra("matricule", getMatricule(MyCurriculum.this));
				intent.putExtra("niveau", getNiveau(MyCurriculum.this));
				intent.putExtra("annee", getAnnee(MyCurriculum.this));

				// The first failing request goes home and closes this screen; the others do not.
				if (!isFinishing()) startActivity(intent);
				finish();
			}
		}

	}

	/**
	 * Year-3 requests are made only when annee is "3" and post to cursusUrl3.
	 */
	public void loadYear3Semester1()
	{

		new Year3Semester1Task()
				.execute(new String[]
				{ cursusUrl3, matricule, niveauExtra, annee, idSemestre,
						databaseName });
	}

	/**
	 * Fills the semester5 fields from the same ue[0], unites[0] path as the other semester tasks.
	 */
	private class Year3Semester1Task extends AsyncTask<Object, Void, Object>
	{
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
		}

		@Override
		protected Object doInBackground(Object... params)
		{
			String arg[] = (String[]) params;
			int timeoutConnection = 5000;
			int timeoutSocket = 5000;
			BasicHttpParams httpParameters = HttpHelper.createParams(timeoutConnection, timeoutSocket);
			HttpClient client = new DefaultHttpClient(httpParameters);
			HttpPost httppost = new HttpPost(arg[0]);

			String strUrl = "";

			try
			{
				List<NameValuePair> date = new ArrayList<NameValuePair>(2);
				date.add(new BasicNameValuePair("matricule", arg[1]));
				date.add(new BasicNameValuePair("niveau", arg[2]));
				date.add(new BasicNameValuePair("annee", arg[3]));
				date.add(new BasicNameValuePair("idSemestre", arg[4]));
				date.add(new BasicNameValuePair("database", arg[5]));
				httppost.setEntity(new UrlEncodedFormEntity(date));

				HttpResponse response = client.execute(httppost);
				strUrl = readStream(response.getEntity().getContent())
						.toString();

				System.out.println("Returned Json object " + strUrl.toString());

			}
			catch (ClientProtocolException e)
			{
				e.printStackTrace();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			return strUrl;
		}

		private StringBuilder readStream(InputStream in)
		{
			BufferedReader reader = null;
			StringBuilder data = new StringBuilder();
			try
			{
				reader = new BufferedReader(new InputStreamReader(in, "utf-8"));

				try
				{
					for (String line; (line = reader.readLine()) != null;)
					{
						data.append(line);
					}
				}
				catch (IOException e1)
				{
					Context contextError = getApplicationContext();

					HttpHelper.showError(e1, HttpHelper.newBuilder("Error..."),
							contextError, 1);
				}

			}
			catch (UnsupportedEncodingException e)
			{
				e.printStackTrace();
			}
			return data;
		}

		@Override
		protected void onPostExecute(Object result)
		{
			String jsonResult = (String) result;
			super.onPostExecute(jsonResult);

			if (!jsonResult.equals(""))
			{
				try
				{
					JSONObject jobj = new JSONObject(jsonResult);
					JSONArray arrayu = jobj.getJSONArray("ue");
					JSONObject ueEntry = new JSONObject(arrayu.getString(0));
					JSONArray deatails = ueEntry.getJSONArray("unites");
					JSONObject detailsObject = deatails.getJSONObject(0);
					String percentS5 = detailsObject.optString("percent");
					semester5Percent = percentS5;

					String resultatS5 = detailsObject.optString("resultat");
					semester5Result = resultatS5;

					// Same V and NV mapping as for the other semesters.
					if (semester5Result.compareTo("V") == 0)
					{
						semester5Result = getResources().getString(
								R.string.valid);
					}
					else if (semester5Result.compareTo("NV") == 0)
					{
						semester5Result = getResources().getString(
								R.string.non_valid);
					}

					String ueValide = detailsObject.optString("ueValide");
					semester5ValidUe = ueValide;

					String ueTotal = detailsObject.optString("ueTotal");
					semester5TotalUe = ueTotal;

					System.out.println("percentS5 = " + percentS5
							+ "  resultatS5 = " + semester5Result
							+ "     ueValideS5 = " + ueValide
							+ "     ueNonvalideS4 = " + ueTotal);
				}
				catch (JSONException e)
				{
					Context contexterror = getApplicationContext();

					HttpHelper.showError(e, HttpHelper.newBuilder("Error"),
							contexterror, 1);
				}

			}
			else
			{
				Context contextErreur = MyCurriculum.this;

				CharSequence textErreur = "Server connection failed.";

				Toast toastErreur = Toast.makeText(contextErreur, textErreur,
						Toast.LENGTH_LONG);
				toastErreur.show();

				Intent intent = new Intent(MyCurriculum.this,
						ConnectxionHome.class);

				intent.putExtra("USERNAME", userName);
				intent.putExtra("matricule", getMatricule(MyCurriculum.this));
				intent.putExtra("niveau", getNiveau(MyCurriculum.this));
				intent.putExtra("annee", getAnnee(MyCurriculum.this));

				// The first failing request goes home and closes this screen; the others do not.
				if (!isFinishing()) startActivity(intent);
				finish();
			}
		}

	}

	/**
	 * Second year-3 semester request; its reply fills the semester6 fields.
	 */
	public void loadYear3Semester2()
	{

		new Year3Semester2Task()
				.execute(new String[]
				{ cursusUrl3, matricule, niveauExtra, annee, idSemestre,
						databaseName });
	}

	private class Year3Semester2Task extends AsyncTask<Object, Void, Object>
	{
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
		}

		@Override
		protected Object doInBackground(Object... params)
		{
			String arg[] = (String[]) params;
			int timeoutConnection = 5000;
			int timeoutSocket = 5000;
			BasicHttpParams httpParameters = HttpHelper.createParams(timeoutConnection, timeoutSocket);
			HttpClient client = new DefaultHttpClient(httpParameters);
			HttpPost httppost = new HttpPost(arg[0]);

			String strUrl = "";

			try
			{
				List<NameValuePair> date = new ArrayList<NameValuePair>(2);
				date.add(new BasicNameValuePair("matricule", arg[1]));
				date.add(new BasicNameValuePair("niveau", arg[2]));
				date.add(new BasicNameValuePair("annee", arg[3]));
				date.add(new BasicNameValuePair("idSemestre", arg[4]));
				date.add(new BasicNameValuePair("database", arg[5]));
				httppost.setEntity(new UrlEncodedFormEntity(date));

				HttpResponse response = client.execute(httppost);
				strUrl = readStream(response.getEntity().getContent())
						.toString();

				System.out.println("Returned Json object " + strUrl.toString());

			}
			catch (ClientProtocolException e)
			{
				e.printStackTrace();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			return strUrl;
		}

		private StringBuilder readStream(InputStream in)
		{
			BufferedReader reader = null;
			StringBuilder data = new StringBuilder();
			try
			{
				reader = new BufferedReader(new InputStreamReader(in, "utf-8"));

				try
				{
					for (String line; (line = reader.readLine()) != null;)
					{
						data.append(line);
					}
				}
				catch (IOException e1)
				{
					Context contextError = getApplicationContext();

					HttpHelper.showError(e1, HttpHelper.newBuilder("Error..."),
							contextError, 1);
				}

			}
			catch (UnsupportedEncodingException e)
			{
				e.printStackTrace();
			}
			return data;
		}

		@Override
		protected void onPostExecute(Object result)
		{
			String jsonResult = (String) result;
			super.onPostExecute(jsonResult);

			if (!jsonResult.equals(""))
			{
				try
				{
					JSONObject jobj = new JSONObject(jsonResult);
					JSONArray arrayu = jobj.getJSONArray("ue");
					JSONObject ueEntry = new JSONObject(arrayu.getString(0));
					JSONArray deatails = ueEntry.getJSONArray("unites");
					JSONObject detailsObject = deatails.getJSONObject(0);

					// These values feed createSemester6Dialog and its version for older APIs.
					String percentS6 = detailsObject.optString("percent");
					semester6Percent = percentS6;

					String resultatS6 = detailsObject.optString("resultat");
					semester6Result = resultatS6;
					if (semester6Result.compareTo("V") == 0)
					{
						semester6Result = getResources().getString(
								R.string.valid);
					}
					else if (semester6Result.compareTo("NV") == 0)
					{
						semester6Result = getResources().getString(
								R.string.non_valid);
					}
					String ueValide = detailsObject.optString("ueValide");
					semester6ValidUe = ueValide;

					String ueTotal = detailsObject.optString("ueTotal");
					semester6TotalUe = ueTotal;

					System.out.println("percentS5 = " + percentS6
							+ "  resultatS5 = " + semester6Result
							+ "     ueValideS5 = " + ueValide
							+ "     ueNonvalideS4 = " + ueTotal);
				}
				catch (JSONException e)
				{
					Context contexterror = getApplicationContext();

					HttpHelper.showError(e, HttpHelper.newBuilder("Error"),
							contexterror, 1);
				}

			}
			else
			{
				Context contextErreur = MyCurriculum.this;

				CharSequence textErreur = "Server connection failed.";

				Toast toastErreur = Toast.makeText(contextErreur, textErreur,
						Toast.LENGTH_LONG);
				toastErreur.show();

				Intent intent = new Intent(MyCurriculum.this,
						ConnectxionHome.class);

				intent.putExtra("USERNAME", userName);
				intent.putExtra("matricule", getMatricule(MyCurriculum.this));
				intent.putExtra("niveau", getNiveau(MyCurriculum.this));
				intent.putExtra("annee", getAnnee(MyCurriculum.this));

				// The first failing request goes home and closes this screen; the others do not.
				if (!isFinishing()) startActivity(intent);
				finish();
			}
		}

	}

	/**
	 * Year-3 annual request, posted with idSemestre "0".
	 */
	public void loadYear3Annual()
	{

		new Year3AnnualTask()
				.execute(new String[]
				{ cursusUrl3, matricule, niveauExtra, annee, idSemestre,
						databaseName });
	}

	/**
	 * Works like the other annual tasks, but the decision words come from string resources, so
	 * they follow the device language.
	 */
	private class Year3AnnualTask extends AsyncTask<Object, Void, Object>
	{
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
		}

		@Override
		protected Object doInBackground(Object... params)
		{
			String arg[] = (String[]) params;
			int timeoutConnection = 5000;
			int timeoutSocket = 5000;
			BasicHttpParams httpParameters = HttpHelper.createParams(timeoutConnection, timeoutSocket);
			HttpClient client = new DefaultHttpClient(httpParameters);
			HttpPost httppost = new HttpPost(arg[0]);

			String strUrl = "";

			try
			{
				List<NameValuePair> date = new ArrayList<NameValuePair>(2);
				date.add(new BasicNameValuePair("matricule", arg[1]));
				date.add(new BasicNameValuePair("niveau", arg[2]));
				date.add(new BasicNameValuePair("annee", arg[3]));
				date.add(new BasicNameValuePair("idSemestre", arg[4]));
				date.add(new BasicNameValuePair("database", arg[5]));
				httppost.setEntity(new UrlEncodedFormEntity(date));

				HttpResponse response = client.execute(httppost);
				strUrl = readStream(response.getEntity().getContent())
						.toString();

				System.out.println("Returned Json object " + strUrl.toString());

			}
			catch (ClientProtocolException e)
			{
				e.printStackTrace();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			return strUrl;
		}

		private StringBuilder readStream(InputStream in)
		{
			BufferedReader reader = null;
			StringBuilder data = new StringBuilder();
			try
			{
				reader = new BufferedReader(new InputStreamReader(in, "utf-8"));

				try
				{
					for (String line; (line = reader.readLine()) != null;)
					{
						data.append(line);
					}
				}
				catch (IOException e1)
				{
					Context contextError = getApplicationContext();

					HttpHelper.showError(e1, HttpHelper.newBuilder("Error..."),
							contextError, 1);
				}

			}
			catch (UnsupportedEncodingException e)
			{
				e.printStackTrace();
			}
			return data;
		}

		@Override
		protected void onPostExecute(Object result)
		{
			String jsonResult = (String) result;
			super.onPostExecute(jsonResult);

			if (!jsonResult.equals(""))
			{
				try
				{
					JSONObject jobj = new JSONObject(jsonResult);
					JSONArray arrayu = jobj.getJSONArray("ue");
					JSONObject ueEntry = new JSONObject(arrayu.getString(0));
					JSONArray deatails = ueEntry.getJSONArray("unites");
					JSONObject detailsObject = deatails.getJSONObject(0);
					String percentSA = detailsObject.optString("percent");
					year3AnnualPercent = percentSA;
					String resultatA = detailsObject.optString("resultat");
					year3AnnualResult = resultatA;
					// Each code maps to a resource: A to admis, ENJ to enjambe, R to redouble, E
					// to exclu. Other codes are kept.
					if (year3AnnualResult.compareTo("A") == 0)
					{
						year3AnnualResult = getResources().getString(
								R.string.admis);
					}
					else if (year3AnnualResult.compareTo("ENJ") == 0)
					{
						year3AnnualResult = getResources().getString(
								R.string.enjambe);
					}
					else if (year3AnnualResult.compareTo("R") == 0)
					{
						year3AnnualResult = getResources().getString(
								R.string.redouble);
					}
					else if (year3AnnualResult.compareTo("E") == 0)
					{
						year3AnnualResult = getResources().getString(
								R.string.exclu);
					}

					String ueValide = detailsObject.optString("ueValide");
					year3AnnualValidUe = ueValide;

					String ueTotal = detailsObject.optString("ueTotal");
					year3AnnualTotalUe = ueTotal;

					// Here the credit line is written before the info text. Both come from
					// optString, which does not throw, so once the path above parsed, both views
					// are filled.
					String creditValide = detailsObject
							.optString("creditValide1");
					year3Accumulate = creditValide;
					TextView accumulatetv = (TextView) findViewById(R.id.accumulate_3);
					accumulatetv.setText(getResources().getString(
							R.string.year1_accumulate)
							+ year3Accumulate);

					year3Info = detailsObject.optString("infocursus");
					TextView accumulateTv1 = (TextView) findViewById(R.id.text3);
					accumulateTv1.setText("" + year3Info);

					System.out
							.println("percentSA3 = " + percentSA
									+ "  resultatA3 = " + year3AnnualResult
									+ "     ueValide = " + ueValide
									+ "     ueNonvalide = " + ueTotal
									+ " accumulateA3 = "
									+ year3Accumulate);
				}
				catch (JSONException e)
				{
					Context contexterror = getApplicationContext();

					HttpHelper.showError(e, HttpHelper.newBuilder("Error"),
							contexterror, 1);
				}

			}
			else
			{
				Context contextErreur = MyCurriculum.this;

				CharSequence textErreur = "Server connection failed.";

				Toast toastErreur = Toast.makeText(contextErreur, textErreur,
						Toast.LENGTH_LONG);
				toastErreur.show();

				Intent intent = new Intent(MyCurriculum.this,
						ConnectxionHome.class);

				intent.putExtra("USERNAME", userName);
				intent.putExtra("matricule", getMatricule(MyCurriculum.this));
				intent.putExtra("niveau", getNiveau(MyCurriculum.this));
				intent.putExtra("annee", getAnnee(MyCurriculum.this));

				// The first failing request goes home and closes this screen; the others do not.
				if (!isFinishing()) startActivity(intent);
				finish();
			}
		}

	}

	/**
	 * Annual dialog for year 1 on API 21 and above, built from whatever the year1Annual fields
	 * hold at call time. On older versions it returns null, and createYear1CompatDialog covers
	 * them. Each call builds a new dialog, so it reflects the latest reply.
	 */
	public AlertDialog createYear1AnnualDialog()
	{
		if (android.os.Build.VERSION.SDK_INT > 20)
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(
					MyCurriculum.this);

			LayoutInflater inflater = MyCurriculum.this.getLayoutInflater();

			// Inflated with a null parent because the AlertDialog supplies its own container
			// through setView.
			View dialog_annual = inflater.inflate(
					R.layout.academic_results_annuel, null);

			// The builder keeps a reference to the view, so the setText calls after setView still
			// reach the dialog that gets shown.
			builder.setView(dialog_annual);


			TextView accTv = (TextView) dialog_annual
					.findViewById(R.id.title_text);
			// The title is the annual button's label, so renaming the button renames the dialog.
			accTv.setText("" + year1Button3.getText());

			TextView ueT = (TextView) dialog_annual
					.findViewById(R.id.ue_total_nombre);
			// Shown as valid/total; for example, "5" and "6" give "5/6".
			ueT.setText(year1AnnualValidUe + "/" + year1AnnualTotalUe);

			TextView perT = (TextView) dialog_annual
					.findViewById(R.id.value_percent);
			perT.setText(year1AnnualPercent);

			TextView decisionT = (TextView) dialog_annual
					.findViewById(R.id.decision);
			decisionT.setText(year1AnnualResult);

			// There is only a negative button, labelled OK. CancelDialogListener3 receives the
			// activity, not the dialog.
			builder.setNegativeButton("OK", new CancelDialogListener3(this));

			// create() does not display the dialog; show() must still be called on the result.
			return builder.create();
		}
		return null;
	}

	/**
	 * Year-2 counterpart using academic_results_annuel2 and year2Button3's label. year2Button3 is
	 * set only when annee is "2" or "3".
	 */
	public AlertDialog createYear2AnnualDialog()
	{
		if (android.os.Build.VERSION.SDK_INT > 20)
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(
					MyCurriculum.this);

			LayoutInflater inflater = MyCurriculum.this.getLayoutInflater();

			View dialog_annual2 = inflater.inflate(
					R.layout.academic_results_annuel2, null);

			builder.setView(dialog_annual2);


			TextView accTv = (TextView) dialog_annual2
					.findViewById(R.id.title_text);
			accTv.setText("" + year2Button3.getText());

			TextView ueT = (TextView) dialog_annual2
					.findViewById(R.id.ue_total_nombre);
			ueT.setText(year2AnnualValidUe + "/" + year2AnnualTotalUe);

			TextView perT = (TextView) dialog_annual2
					.findViewById(R.id.value_percent);
			perT.setText(year2AnnualPercent);

			TextView decisionT = (TextView) dialog_annual2
					.findViewById(R.id.decision);
			decisionT.setText(year2AnnualResult);

			builder.setNegativeButton("OK", new DialogDismissListener(this));

			return builder.create();
		}
		return null;
	}

	/**
	 * Year-3 counterpart; year3Button3 is set only when annee is "3".
	 */
	public AlertDialog createYear3AnnualDialog()
	{
		if (android.os.Build.VERSION.SDK_INT > 20)
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(
					MyCurriculum.this);

			LayoutInflater inflater = MyCurriculum.this.getLayoutInflater();

			View dialog_annual3 = inflater.inflate(
					R.layout.academic_results_annuel3, null);

			builder.setView(dialog_annual3);


			TextView accTv = (TextView) dialog_annual3
					.findViewById(R.id.title_text);
			accTv.setText("" + year3Button3.getText());

			TextView ueT = (TextView) dialog_annual3
					.findViewById(R.id.ue_total_nombre);
			ueT.setText(year3AnnualValidUe + "/" + year3AnnualTotalUe);

			TextView perT = (TextView) dialog_annual3
					.findViewById(R.id.value_percent);
			perT.setText(year3AnnualPercent);

			TextView decisionT = (TextView) dialog_annual3
					.findViewById(R.id.decision);
			decisionT.setText(year3AnnualResult);

			builder.setNegativeButton("OK", new DialogCloseClick(this));

			return builder.create();
		}
		return null;
	}

	/**
	 * Year-2 annual dialog for versions below API 21: a title-less plain Dialog whose layout
	 * supplies its own ok and no buttons. It returns null from API 21 on.
	 */
	public Dialog createYear2CompatDialog()
	{
		if (android.os.Build.VERSION.SDK_INT < 21)
		{
			Dialog dialog = new Dialog(this);
			// requestWindowFeature must come before setContentView, or the platform throws.
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

			LayoutInflater inflater = MyCurriculum.this.getLayoutInflater();

			View dialog_annual2 = inflater.inflate(
					R.layout.academic_result_annuel2_vmin, null);

			dialog.setContentView(dialog_annual2);


			TextView accTv = (TextView) dialog_annual2
					.findViewById(R.id.title_text);
			accTv.setText("" + year2Button3.getText());

			TextView ueT = (TextView) dialog_annual2
					.findViewById(R.id.ue_total_nombre);
			ueT.setText(year2AnnualValidUe + "/" + year2AnnualTotalUe);

			TextView perT = (TextView) dialog_annual2
					.findViewById(R.id.value_percent);
			perT.setText(year2AnnualPercent);

			TextView decisionT = (TextView) dialog_annual2
					.findViewById(R.id.decision);
			decisionT.setText(year2AnnualResult);

			// The no button's listener receives both the activity and this dialog.
			Button ok = (Button) dialog.findViewById(R.id.ok);
			Button cancel = (Button) dialog.findViewById(R.id.no);

			cancel.setOnClickListener(new DialogCancelListener22(this, dialog));

			return dialog;
		}
		return null;
	}

	/**
	 * Year-3 counterpart for older versions, using academic_result_annuel3_vmin and year3Button3's
	 * label.
	 */
	public Dialog createYear3CompatDialog()
	{
		if (android.os.Build.VERSION.SDK_INT < 21)
		{
			Dialog dialog = new Dialog(this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

			LayoutInflater inflater = MyCurriculum.this.getLayoutInflater();

			View dialog_annual3 = inflater.inflate(
					R.layout.academic_result_annuel3_vmin, null);

			dialog.setContentView(dialog_annual3);


			TextView accTv = (TextView) dialog_annual3
					.findViewById(R.id.title_text);
			accTv.setText("" + year3Button3.getText());

			TextView ueT = (TextView) dialog_annual3
					.findViewById(R.id.ue_total_nombre);
			ueT.setText(year3AnnualValidUe + "/" + year3AnnualTotalUe);

			TextView perT = (TextView) dialog_annual3
					.findViewById(R.id.value_percent);
			perT.setText(year3AnnualPercent);

			TextView decisionT = (TextView) dialog_annual3
					.findViewById(R.id.decision);
			decisionT.setText(year3AnnualResult);

			Button ok = (Button) dialog.findViewById(R.id.ok);
			Button cancel = (Button) dialog.findViewById(R.id.no);

			cancel.setOnClickListener(new CurriculumDialogCancelClick(this, dialog));

			return dialog;
		}
		return null;
	}

	/**
	 * Year-1 counterpart for older versions, with the same structure as the year-2 and year-3
	 * ones.
	 */
	public Dialog createYear1CompatDialog()
	{
		if (android.os.Build.VERSION.SDK_INT < 21)
		{
			Dialog dialog = new Dialog(this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			LayoutInflater inflater = MyCurriculum.this.getLayoutInflater();

			View dialog_annual = inflater.inflate(
					R.layout.academic_result_annuel_vmin, null);

			dialog.setContentView(dialog_annual);


			TextView accTv = (TextView) dialog_annual
					.findViewById(R.id.title_text);
			accTv.setText("" + year1Button3.getText());

			TextView ueT = (TextView) dialog_annual
					.findViewById(R.id.ue_total_nombre);
			ueT.setText(year1AnnualValidUe + "/" + year1AnnualTotalUe);

			TextView perT = (TextView) dialog_annual
					.findViewById(R.id.value_percent);
			perT.setText(year1AnnualPercent);

			TextView decisionT = (TextView) dialog_annual
					.findViewById(R.id.decision);
			decisionT.setText(year1AnnualResult);

			Button ok = (Button) dialog.findViewById(R.id.ok);
			Button cancel = (Button) dialog.findViewById(R.id.no);

			cancel.setOnClickListener(new DismissDialogClickListener2(this, dialog));

			return dialog;
		}
		return null;
	}

	/**
	 * Semester-1 dialog for API 21 and above. A percent of exactly "100" switches to the _100
	 * layout, relabels the negative button OK and drops the confirm button. Otherwise the regular
	 * layout gets a confirm button wired to TweetLaunchListener as well as the cancel button.
	 */
	public AlertDialog createSemester1Dialog()
	{
		if (android.os.Build.VERSION.SDK_INT > 20)
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(
					MyCurriculum.this);

			LayoutInflater inflater = MyCurriculum.this.getLayoutInflater();

			View dialog_semestre1 = inflater.inflate(
					R.layout.academic_results_semestre1, null);
			// The default negative label comes from resources and is replaced with OK in the "100"
			// case.
			String ann = getResources().getString(R.string.annuler);

			// This is a string comparison, not a numeric one: "100" matches, but "100.0" and
			// "99.9" do not. An empty percent, seen before the reply arrives, also takes the
			// regular path.
			if (semester1Percent.compareTo("100") == 0)
			{
				// The first inflated view is discarded here. The lookups below run on this one, so
				// the _100 layout must define the same text ids.
				dialog_semestre1 = inflater.inflate(
						R.layout.academic_results_semestre1_100, null);
				ann = "OK";
			}

			builder.setView(dialog_semestre1);

			TextView accTv = (TextView) dialog_semestre1
					.findViewById(R.id.title_text);
			accTv.setText("" + year1Button1.getText());

			TextView ueT = (TextView) dialog_semestre1
					.findViewById(R.id.ue_total_nombre);
			ueT.setText(semester1ValidUe + "/" + semester1TotalUe);

			TextView perT = (TextView) dialog_semestre1
					.findViewById(R.id.value_percent);
			perT.setText(semester1Percent);

			TextView decisionT = (TextView) dialog_semestre1
					.findViewById(R.id.decision);
			decisionT.setText(semester1Result);

			// The same condition is tested again, because the confirm button depends on it.
			if (semester1Percent.compareTo("100") != 0)
			{
				builder.setPositiveButton(
						getResources().getString(R.string.confirmer),
						new TweetLaunchListener(this));
			}

			builder.setNegativeButton(ann, new CancelDialogListener2(this));

			return builder.create();
		}
		return null;
	}

	/**
	 * Same structure for semester 2, titled by year1Button2 and confirmed through
	 * OpenTweetActivityListener.
	 */
	public AlertDialog createSemester2Dialog()
	{
		if (Build.VERSION.SDK_INT > 20)
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(
					MyCurriculum.this);
			LayoutInflater inflater = MyCurriculum.this.getLayoutInflater();

			View dialog_semestre2 = inflater.inflate(
					R.layout.academic_results_semestre2, null);
			String ann = getResources().getString(R.string.annuler);

			if (semester2Percent.compareTo("100") == 0)
			{
				dialog_semestre2 = inflater.inflate(
						R.layout.academic_results_semestre2_100, null);
				ann = "OK";
			}

			builder.setView(dialog_semestre2);

			TextView accTv = (TextView) dialog_semestre2
					.findViewById(R.id.title_text);
			accTv.setText("" + year1Button2.getText());

			TextView ueT = (TextView) dialog_semestre2
					.findViewById(R.id.ue_total_nombre);
			ueT.setText(semester2ValidUe + "/" + semester2TotalUe);

			TextView perT = (TextView) dialog_semestre2
					.findViewById(R.id.value_percent);
			perT.setText(semester2Percent);

			TextView decisionT = (TextView) dialog_semestre2
					.findViewById(R.id.decision);
			decisionT.setText(semester2Result);

			
			if (semester2Percent.compareTo("100") != 0)
			{
				builder.setPositiveButton(
						getResources().getString(R.string.confirmer),
						new OpenTweetActivityListener(this));
			}

			builder.setNegativeButton(ann, new CancelDialogOnlyListener(
					this));

			return builder.create();
		}
		return null;
	}

	/**
	 * Semester 3, the first year-2 semester, titled by year2Button1, which exists only when annee
	 * is "2" or "3".
	 */
	public AlertDialog createSemester3Dialog()
	{
		if (Build.VERSION.SDK_INT > 20)
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(
					MyCurriculum.this);
			LayoutInflater inflater = MyCurriculum.this.getLayoutInflater();

			View dialog_semestre3 = inflater.inflate(
					R.layout.academic_results_semestre3, null);
			String ann = getResources().getString(R.string.annuler);

			if (semester3Percent.compareTo("100") == 0)
			{
				dialog_semestre3 = inflater.inflate(
						R.layout.academic_results_semestre3_100, null);
				ann = "OK";
			}
			builder.setView(dialog_semestre3);

			TextView accTv = (TextView) dialog_semestre3
					.findViewById(R.id.title_text);
			accTv.setText("" + year2Button1.getText());

			TextView ueT = (TextView) dialog_semestre3
					.findViewById(R.id.ue_total_nombre);
			ueT.setText(semester3ValidUe + "/" + semester3TotalUe);

			TextView perT = (TextView) dialog_semestre3
					.findViewById(R.id.value_percent);
			perT.setText(semester3Percent);

			TextView decisionT = (TextView) dialog_semestre3
					.findViewById(R.id.decision);
			decisionT.setText(semester3Result);

			if (semester3Percent.compareTo("100") != 0)
			{
				builder.setPositiveButton(
						getResources().getString(R.string.confirmer),
						new TweetDialogListener(this));
			}

			builder.setNegativeButton(ann, new CancelDialogListenerAlt(
					this));

			return builder.create();
		}
		return null;
	}

	/**
	 * Semester 4, titled by year2Button2; its confirm button goes to CurriculumOpenListener.
	 */
	public AlertDialog createSemester4Dialog()
	{
		if (Build.VERSION.SDK_INT > 20)
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(
					MyCurriculum.this);
			LayoutInflater inflater = MyCurriculum.this.getLayoutInflater();

			View dialog_semestre4 = inflater.inflate(
					R.layout.academic_results_semestre4, null);
			String ann = getResources().getString(R.string.annuler);

			if (semester4Percent.compareTo("100") == 0)
			{
				dialog_semestre4 = inflater.inflate(
						R.layout.academic_results_semestre4_100, null);
				ann = "OK";
			}
			builder.setView(dialog_semestre4);

			TextView accTv = (TextView) dialog_semestre4
					.findViewById(R.id.title_text);
			accTv.setText("" + year2Button2.getText());

			TextView ueT = (TextView) dialog_semestre4
					.findViewById(R.id.ue_total_nombre);
			ueT.setText(semester4ValidUe + "/" + semester4TotalUe);

			TextView perT = (TextView) dialog_semestre4
					.findViewById(R.id.value_percent);
			perT.setText(semester4Percent);

			TextView decisionT = (TextView) dialog_semestre4
					.findViewById(R.id.decision);
			decisionT.setText(semester4Result);

			if (semester4Percent.compareTo("100") != 0)
			{
				builder.setPositiveButton(
						getResources().getString(R.string.confirmer),
						new CurriculumOpenListener(this));
			}

			builder.setNegativeButton(ann, new DialogCancelListener(
					this));

			return builder.create();
		}
		return null;
	}

	/**
	 * Semester 5, titled by year3Button1, so it can be built only when annee is "3".
	 */
	public AlertDialog createSemester5Dialog()
	{
		if (android.os.Build.VERSION.SDK_INT > 20)
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(
					MyCurriculum.this);

			LayoutInflater inflater = MyCurriculum.this.getLayoutInflater();

			View dialog_semestre5 = inflater.inflate(
					R.layout.academic_results_semestre5, null);
			String ann = getResources().getString(R.string.annuler);

			if (semester5Percent.compareTo("100") == 0)
			{
				dialog_semestre5 = inflater.inflate(
						R.layout.academic_results_semestre5_100, null);
				ann = "OK";
			}

			builder.setView(dialog_semestre5);

			TextView accTv = (TextView) dialog_semestre5
					.findViewById(R.id.title_text);
			accTv.setText("" + year3Button1.getText());

			TextView ueT = (TextView) dialog_semestre5
					.findViewById(R.id.ue_total_nombre);
			ueT.setText(semester5ValidUe + "/" + semester5TotalUe);

			TextView perT = (TextView) dialog_semestre5
					.findViewById(R.id.value_percent);
			perT.setText(semester5Percent);

			TextView decisionT = (TextView) dialog_semestre5
					.findViewById(R.id.decision);
			decisionT.setText(semester5Result);

			if (semester5Percent.compareTo("100") != 0)
			{
				builder.setPositiveButton(
						getResources().getString(R.string.confirmer),
						new CurriculumSendListener(this));
			}

			builder.setNegativeButton(ann,  new DialogDismissListener2(this));

			return builder.create();
		}
		return null;
	}

	/**
	 * Semester 6, titled by year3Button2; confirm goes to CurriculumOpenListener2 and cancel to
	 * CurriculumCancelClick.
	 */
	public AlertDialog createSemester6Dialog()
	{
		if (android.os.Build.VERSION.SDK_INT > 20)
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(
					MyCurriculum.this);

			LayoutInflater inflater = MyCurriculum.this.getLayoutInflater();

			View dialog_semestre6 = inflater.inflate(
					R.layout.academic_results_semestre6, null);
			String ann = getResources().getString(R.string.annuler);

			if (semester6Percent.compareTo("100") == 0)
			{
				dialog_semestre6 = inflater.inflate(
						R.layout.academic_results_semestre6_100, null);
				ann = "OK";
			}

			builder.setView(dialog_semestre6);

			TextView accTv = (TextView) dialog_semestre6
					.findViewById(R.id.title_text);
			accTv.setText("" + year3Button2.getText());

			TextView ueT = (TextView) dialog_semestre6
					.findViewById(R.id.ue_total_nombre);
			ueT.setText(semester6ValidUe + "/" + semester6TotalUe);

			TextView perT = (TextView) dialog_semestre6
					.findViewById(R.id.value_percent);
			perT.setText(semester6Percent);

			TextView decisionT = (TextView) dialog_semestre6
					.findViewById(R.id.decision);
			decisionT.setText(semester6Result);

			if (semester6Percent.compareTo("100") != 0)
			{
				builder.setPositiveButton(
						getResources().getString(R.string.confirmer),
						new CurriculumOpenListener2(this));
			}

			builder.setNegativeButton(ann, new CurriculumCancelClick(this));

			return builder.create();
		}
		return null;
	}

	/**
	 * Semester-1 dialog for versions below API 21: a plain title-less Dialog. The _100 layout is
	 * chosen as in createSemester1Dialog, and the ok button is wired only when the percent is not
	 * "100".
	 */
	public Dialog createSemester1CompatDialog()
	{
		if (android.os.Build.VERSION.SDK_INT < 21)
		{
			Dialog dialog = new Dialog(this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

			LayoutInflater inflater = MyCurriculum.this.getLayoutInflater();

			View dialog_semestre1 = inflater.inflate(
					R.layout.academic_result_semestre1_vmin, null);
			if (semester1Percent.compareTo("100") == 0)
			{
				dialog_semestre1 = inflater.inflate(
						R.layout.academic_result_semestre1_100_vmin, null);
			}
			dialog.setContentView(dialog_semestre1);

			TextView accTv = (TextView) dialog_semestre1
					.findViewById(R.id.title_text);
			accTv.setText("" + year1Button1.getText());

			TextView ueT = (TextView) dialog_semestre1
					.findViewById(R.id.ue_total_nombre);
			ueT.setText(semester1ValidUe + "/" + semester1TotalUe);

			TextView perT = (TextView) dialog_semestre1
					.findViewById(R.id.value_percent);
			perT.setText(semester1Percent);

			TextView decisionT = (TextView) dialog_semestre1
					.findViewById(R.id.decision);
			decisionT.setText(semester1Result);

			// After setContentView, the dialog's findViewById searches the inflated layout. The no
			// button gets a listener in every case, so both layouts must define it.
			Button ok = (Button) dialog.findViewById(R.id.ok);
			Button cancel = (Button) dialog.findViewById(R.id.no);

			if (semester1Percent.compareTo("100") != 0)
			{
				ok.setOnClickListener(new OpenTweetListener(this));
			}

			cancel.setOnClickListener(new DismissDialogClickListener(this, dialog));

			return dialog;
		}
		return null;
	}

	/**
	 * Semester-2 version for older APIs, titled by year1Button2. ok uses
	 * OpenTweetActivityAltListener, and no uses CloseDialogClickListener with the dialog.
	 */
	public Dialog createSemester2CompatDialog()
	{
		if (android.os.Build.VERSION.SDK_INT < 21)
		{
			Dialog dialog = new Dialog(this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

			LayoutInflater inflater = MyCurriculum.this.getLayoutInflater();

			View dialog_semestre2 = inflater.inflate(
					R.layout.academic_result_semestre2_vmin, null);
			if (semester2Percent.compareTo("100") == 0)
			{
				dialog_semestre2 = inflater.inflate(
						R.layout.academic_result_semestre2_100_vmin, null);
			}
			dialog.setContentView(dialog_semestre2);

			TextView accTv = (TextView) dialog_semestre2
					.findViewById(R.id.title_text);
			accTv.setText("" + year1Button2.getText());

			TextView ueT = (TextView) dialog_semestre2
					.findViewById(R.id.ue_total_nombre);
			ueT.setText(semester2ValidUe + "/" + semester2TotalUe);

			TextView perT = (TextView) dialog_semestre2
					.findViewById(R.id.value_percent);
			perT.setText(semester2Percent);

			TextView decisionT = (TextView) dialog_semestre2
					.findViewById(R.id.decision);
			decisionT.setText(semester2Result);

			Button ok = (Button) dialog.findViewById(R.id.ok);
			Button cancel = (Button) dialog.findViewById(R.id.no);

			if (semester2Percent.compareTo("100") != 0)
			{
				ok.setOnClickListener(new OpenTweetActivityAltListener(this));
			}
			cancel.setOnClickListener(new CloseDialogClickListener(this, dialog));

			return dialog;
		}
		return null;
	}

	/**
	 * Semester-3 version for older APIs, titled by year2Button1; it returns null when its SDK test
	 * fails.
	 */
	public Dialog createSemester3CompatDialog()
	{
		if (android.os.Build.VERSION.SDK_INT < 20)
		{
			Dialog dialog = new Dialog(this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

			LayoutInflater inflater = MyCurriculum.this.getLayoutInflater();

			View dialog_semestre3 = inflater.inflate(
					R.layout.academic_result_semestre3_vmin, null);
			if (semester3Percent.compareTo("100") == 0)
			{
				dialog_semestre3 = inflater.inflate(
						R.layout.academic_result_semestre3_100_vmin, null);
			}

			dialog.setContentView(dialog_semestre3);

			TextView accTv = (TextView) dialog_semestre3
					.findViewById(R.id.title_text);
			accTv.setText("" + year2Button1.getText());

			TextView ueT = (TextView) dialog_semestre3
					.findViewById(R.id.ue_total_nombre);
			ueT.setText(semester3ValidUe + "/" + semester3TotalUe);

			TextView perT = (TextView) dialog_semestre3
					.findViewById(R.id.value_percent);
			perT.setText(semester3Percent);

			TextView decisionT = (TextView) dialog_semestre3
					.findViewById(R.id.decision);
			decisionT.setText(semester3Result);

			Button ok = (Button) dialog.findViewById(R.id.ok);
			Button cancel = (Button) dialog.findViewById(R.id.no);

			if (semester3Percent.compareTo("100") != 0)
			{
				ok.setOnClickListener(new TweetButtonListener(this));
			}
			cancel.setOnClickListener(new DismissDialogListener(this, dialog));

			return dialog;
		}
		return null;
	}

	/**
	 * Semester-4 version for older APIs, titled by year2Button2, with CurriculumTweetClickListener
	 * on ok.
	 */
	public Dialog createSemester4CompatDialog()
	{
		if (android.os.Build.VERSION.SDK_INT < 21)
		{
			Dialog dialog = new Dialog(this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

			LayoutInflater inflater = MyCurriculum.this.getLayoutInflater();

			View dialog_semestre4 = inflater.inflate(
					R.layout.academic_result_semestre4_vmin, null);
			if (semester4Percent.compareTo("100") == 0)
			{
				dialog_semestre4 = inflater.inflate(
						R.layout.academic_result_semestre4_100_vmin, null);
			}
			dialog.setContentView(dialog_semestre4);

			TextView accTv = (TextView) dialog_semestre4
					.findViewById(R.id.title_text);
			accTv.setText("" + year2Button2.getText());

			TextView ueT = (TextView) dialog_semestre4
					.findViewById(R.id.ue_total_nombre);
			ueT.setText(semester4ValidUe + "/" + semester4TotalUe);

			TextView perT = (TextView) dialog_semestre4
					.findViewById(R.id.value_percent);
			perT.setText(semester4Percent);

			TextView decisionT = (TextView) dialog_semestre4
					.findViewById(R.id.decision);
			decisionT.setText(semester4Result);

			Button ok = (Button) dialog.findViewById(R.id.ok);
			Button cancel = (Button) dialog.findViewById(R.id.no);

			if (semester4Percent.compareTo("100") != 0)
			{
				ok.setOnClickListener(new CurriculumTweetClickListener(this));
			}
			cancel.setOnClickListener(new DialogCancelListener2(this,
					dialog));

			return dialog;
		}
		return null;
	}

	/**
	 * Semester-5 version for older APIs, titled by year3Button1, which is null unless annee is
	 * "3".
	 */
	public Dialog createSemester5CompatDialog()
	{
		if (android.os.Build.VERSION.SDK_INT < 21)
		{
			Dialog dialog = new Dialog(this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

			LayoutInflater inflater = MyCurriculum.this.getLayoutInflater();

			View dialog_semestre5 = inflater.inflate(
					R.layout.academic_result_semestre5_vmin, null);
			if (semester5Percent.compareTo("100") == 0)
			{
				dialog_semestre5 = inflater.inflate(
						R.layout.academic_result_semestre5_100_vmin, null);
			}
			dialog.setContentView(dialog_semestre5);

			TextView accTv = (TextView) dialog_semestre5
					.findViewById(R.id.title_text);
			accTv.setText("" + year3Button1.getText());

			TextView ueT = (TextView) dialog_semestre5
					.findViewById(R.id.ue_total_nombre);
			ueT.setText(semester5ValidUe + "/" + semester5TotalUe);

			TextView perT = (TextView) dialog_semestre5
					.findViewById(R.id.value_percent);
			perT.setText(semester5Percent);

			TextView decisionT = (TextView) dialog_semestre5
					.findViewById(R.id.decision);
			decisionT.setText(semester5Result);

			Button ok = (Button) dialog.findViewById(R.id.ok);
			Button cancel = (Button) dialog.findViewById(R.id.no);

			if (semester5Percent.compareTo("100") != 0)
			{
				ok.setOnClickListener(new CurriculumTweetListener(this));
			}
			cancel.setOnClickListener(new CurriculumCancelListener(this, dialog));

			return dialog;
		}
		return null;
	}

	/**
	 * Semester-6 version for older APIs, titled by year3Button2. Like the others, it rebuilds the
	 * dialog from the fields on every call.
	 */
	public Dialog createSemester6CompatDialog()
	{
		if (android.os.Build.VERSION.SDK_INT < 21)
		{
			Dialog dialog = new Dialog(this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

			LayoutInflater inflater = MyCurriculum.this.getLayoutInflater();

			View dialog_semestre6 = inflater.inflate(
					R.layout.academic_result_semestre6_vmin, null);
			if (semester6Percent.compareTo("100") == 0)
			{
				dialog_semestre6 = inflater.inflate(
						R.layout.academic_result_semestre6_100_vmin, null);
			}
			dialog.setContentView(dialog_semestre6);

			TextView accTv = (TextView) dialog_semestre6
					.findViewById(R.id.title_text);
			accTv.setText("" + year3Button2.getText());

			TextView ueT = (TextView) dialog_semestre6
					.findViewById(R.id.ue_total_nombre);
			ueT.setText(semester6ValidUe + "/" + semester6TotalUe);

			TextView perT = (TextView) dialog_semestre6
					.findViewById(R.id.value_percent);
			perT.setText(semester6Percent);

			TextView decisionT = (TextView) dialog_semestre6
					.findViewById(R.id.decision);
			decisionT.setText(semester6Result);

			Button ok = (Button) dialog.findViewById(R.id.ok);
			Button cancel = (Button) dialog.findViewById(R.id.no);

			// As in createSemester6Dialog, a percent of "100" leaves out the confirm action, so ok
			// gets no listener.
			if (semester6Percent.compareTo("100") != 0)
			{
				ok.setOnClickListener(new CurriculumOpenClick(this));
			}
			cancel.setOnClickListener(new DialogCancelClick(this, dialog));

			return dialog;
		}
		return null;
	}

}
