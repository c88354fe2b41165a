package app.handlers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.ralvarel.support.Support_MainActivity_Avant;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;

import brivemex.geststudenthecm.GsConnexion;
import brivemex.geststudenthecm.HomePage;
import brivemex.geststudenthecm.Lmd;
import brivemex.geststudenthecm.R;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Drawer setup and click handling for a screen; it is passed as its own item, long-click and
 * profile listener.
 */
public class HomeDrawer implements

		e.k.c.k.a_2, e.k.c.k.b_2, e.k.c.a_2.a_3 {

	public String mName;
	public String mUserEmail;

	public e.k.c.a_2 drawerResult = null;

	public e.k.c.k drawer = null;

	public Toolbar toolbar;
	public Activity activity;
	public long level;

	/**
	 * Reads the user's name and email from the app's private "assets" directory, builds the
	 * profile header, then the drawer. Call once after construction; instanceStat may be null.
	 */
	public void setup(Bundle instanceStat) {

        ArrayList profile = new ArrayList<>();

		Context mContext = activity.getApplication().getApplicationContext();
		ContextWrapper wrapper = new ContextWrapper(mContext);
		File file = wrapper.getDir("assets", 0);

		try {
			String messageArchive = "user.txt";
			File archive = new File(file, messageArchive);
			FileInputStream flux = new FileInputStream(archive);
			DataInputStream donnees = new DataInputStream(flux);

			BufferedReader buf = new BufferedReader(new InputStreamReader(donnees));
			// readLine returns null on an empty file, so mName can be null without the fallback
			// applying.
			mName = buf.readLine();
			donnees.close();
		}
		catch (IOException e) {
			e.printStackTrace();
			// Any read failure, including a missing file, falls back to a fixed display name.
			mName = "Anonyme";
		}

		try {
			String messageArchive = "email.txt";
			File archive = new File(file, messageArchive);
			FileInputStream flux = new FileInputStream(archive);
			DataInputStream donnees = new DataInputStream(flux);

			BufferedReader buf = new BufferedReader(new InputStreamReader(donnees));
			mUserEmail = buf.readLine();
			donnees.close();
		}
		catch (IOException e) {
			e.printStackTrace();
			// A missing or unreadable email file falls back to a fixed contact address.
			mUserEmail = "contact@campus.example";
		}

		e.k.c.c.r profileDrawerItem0 = new e.k.c.c.r();
		profileDrawerItem0.j = new e.k.c.a.e_2("");
		profileDrawerItem0.k = new e.k.c.a.e_2("CAMPUS-TEAM");

		e.k.b.b_2 disIcon0 = new e.k.b.b_2(activity, GoogleMaterial.Icon.gmd_account_add);
		disIcon0.j(24);
		disIcon0.h(5);
		disIcon0.e(R.color.md_grey_850);

		profileDrawerItem0.a(disIcon0);
		// Identifier 19 keeps this header entry apart from the menu identifiers 0, 1, 5 and 8 used
		// in the click switch.
		profileDrawerItem0.a_5 = 19L;

		profile.add(profileDrawerItem0);

		e.k.c.c.p profileDrawerItem = new e.k.c.c.p();
		// Identifier 1000 marks the user's own profile entry.
		profileDrawerItem.a_5 = 1000L;
		profileDrawerItem.k = new e.k.c.a.e_2(mName);
		profileDrawerItem.a(mUserEmail);
		profileDrawerItem.a(R.drawable.graduates);

		profile.add(profileDrawerItem);

		//Header
		e.k.c.j_2 headerBuilder = new e.k.c.j_2();
		headerBuilder.p = activity;
		headerBuilder.a(R.drawable.aa);
		headerBuilder.F = ImageView.ScaleType.CENTER_CROP;
		headerBuilder.q = false;
		e.k.a.b.a_2.a(profile);
		headerBuilder.U = profile;
		headerBuilder.M = true;
		headerBuilder.N = true;
		headerBuilder.V = this;
		headerBuilder.X = instanceStat;
		// The header must be built before the drawer builder, which takes drawerResult below.
		drawerResult = headerBuilder.a();

		//Drawer
		e.k.c.t builder = new e.k.c.t();
		builder.a(activity);
		builder.l = true;
		builder.f = true;
		builder.j = false;
		builder.k = false;
		builder.i = toolbar;
		builder.w_2 = drawerResult;
		builder.x_2 = false;
		builder.s = activity.getResources().getDrawable(R.drawable.dck_degrad);

				//Items du menu
				e.k.c.c.a.b_2[] items = new e.k.c.c.a.b_2[6];

				e.k.c.c.n homeItem = new e.k.c.c.n();
				homeItem.a("Home");
				// Each a_5 value is the token read back in the click handler; changing one needs a
				// matching case there.
				homeItem.a_5 = 0L;
				homeItem.b(R.color.white);
				homeItem.a(activity.getResources().getDrawable(R.drawable.hom));
				items[0] = homeItem;

				items[1] =  new e.k.c.c.i_2();

				e.k.c.c.n connectionItem = new e.k.c.c.n();
				connectionItem.a("Session Connexion");
				connectionItem.b(R.color.white);
				connectionItem.a(activity.getResources().getDrawable(R.drawable.conn));
				connectionItem.a_5 = 5L;
				items[2] = connectionItem;

				e.k.c.c.n documentationItem = new e.k.c.c.n();
				documentationItem.a("Documentation");
				documentationItem.a(activity.getResources().getDrawable(R.drawable.docm));
				documentationItem.b(R.color.white);
				documentationItem.c = true; // Mise en vidence
				documentationItem.a_5 = 1L;
				items[3] = documentationItem;

				items[4] =  new e.k.c.c.i_2();

				e.k.c.c.n helpItem = new e.k.c.c.n();
				helpItem.a(activity.getResources().getString(R.string.aide));
				helpItem.a(activity.getResources().getDrawable(R.drawable.supt));
				helpItem.b(R.color.white);
				helpItem.c = true; // Mise en vidence
				helpItem.a_5 = 8L;
				items[5] = helpItem;



			builder.X.a(items);

			builder.fa = this;
			builder.ga = this;
			// Passes this instance's level on; assign it before the drawer is built.
			builder.da = 70;
			builder.N = true;
			builder.B_2 = true;
			builder.la = instanceStat;
			brivemex.geststudenthecm.R = level;

		drawer = builder.a();


	}

	@Override
	public boolean a(View view, int position, e.k.c.c.a.b_2 item) {

		Intent mainIntent = null;
		int token = (int) ((e.k.c.c.b_2) item).a_5;
		switch (token){
			case 0:
				mainIntent = new Intent (activity.getApplication().getApplicationContext(), HomePage.class);
				break;
			case 1:
				mainIntent = new Intent (activity.getApplication().getApplicationContext(), Lmd.class);
				break;
			case 5:
				mainIntent = new Intent (activity.getApplication().getApplicationContext(), GsConnexion.class);
				break;
			case 8:
				mainIntent = new Intent (activity.getApplication().getApplicationContext(), Support_MainActivity_Avant.class);
				break;
			default:
				return false;
		}
		// Both branches do the same: start the activity without a transition, close the drawer,
		// report it handled.
		if(token!=0){
			activity.startActivity(mainIntent);
			activity.overridePendingTransition(0, 0);
			drawer.a();
			return true;
		}
		else {
			activity.startActivity(mainIntent);
			activity.overridePendingTransition(0,0);
			drawer.a();
			return true;
		}
	}

	@Override
	public boolean b(View view, int i, e.k.c.c.a.b_2 item) {

		long token = ((e.k.c.c.b_2) item).a_5;

		return false;
	}

	public HomeDrawer(Activity a, Toolbar t, long level){
		toolbar = t;
		activity = a;
		this.level = level;

	}

	@Override
	public boolean a(View view, e.k.c.c.a.c_2 iProfile, boolean b) {
		return false;
	}
}
