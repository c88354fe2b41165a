/*
 * Builds and handles a Material Drawer navigation panel with an account header for an activity.
 * The constructor stores the activity, the toolbar and the preselected level. setup then reads the
 * user's name and email from files in the app's private "assets" directory and builds a header
 * holding a settings entry and the user's profile. It then attaches a drawer with four navigation
 * entries and two dividers. The same object listens for item clicks, long clicks and header
 * profile changes. onItemClick maps each entry's numeric identifier to the activity it starts.
 * setup must run before any click, because onItemClick closes the drawer that setup creates.
 */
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
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.AbstractDrawerItem;
import com.mikepenz.materialdrawer.model.DividerDrawerItem;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.ProfileDrawerItem;
import com.mikepenz.materialdrawer.model.ProfileSettingDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IProfile;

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
 * One instance serves as the drawer's click and long-click listener and as the header's listener,
 * so every callback below shares its activity and drawer fields.
 */
public class HomeDrawer implements

		Drawer.OnDrawerItemClickListener, Drawer.OnDrawerItemLongClickListener, AccountHeader.OnAccountHeaderListener {

	/**
	 * Filled by setup from user.txt, or set to "Anonyme" when that file cannot be opened or read.
	 */
	public String mName;
	/**
	 * Filled by setup from email.txt, or set to a fixed contact address when that read fails.
	 */
	public String mUserEmail;

	/**
	 * Header built in setup and handed to the drawer builder; it stays null until setup runs.
	 */
	public AccountHeader drawerResult = null;

	/**
	 * Created at the end of setup; onItemClick calls closeDrawer on it, so setup must finish
	 * before any click arrives.
	 */
	public Drawer drawer = null;

	public Toolbar toolbar;
	public Activity activity;
	/**
	 * Handed unchanged to withSelectedItem as the entry to preselect.
	 */
	public long level;

	/**
	 * Reads the profile files first, then builds the header before the drawer, because the drawer
	 * builder takes the finished header; instanceStat is passed to both builders.
	 */
	public void setup(Bundle instanceStat) {

        // Raw list holding the two header profiles, the settings entry first and the user profile
        // second.
        ArrayList profile = new ArrayList<>();

		Context mContext = activity.getApplication().getApplicationContext();
		ContextWrapper wrapper = new ContextWrapper(mContext);
		// getDir with mode 0 returns the app's private directory named "assets", creating it if
		// needed; both profile files are read from it.
		File file = wrapper.getDir("assets", 0);

		try {
			String messageArchive = "user.txt";
			File archive = new File(file, messageArchive);
			FileInputStream flux = new FileInputStream(archive);
			DataInputStream donnees = new DataInputStream(flux);

			BufferedReader buf = new BufferedReader(new InputStreamReader(donnees));
			// Only the first line is used, and an empty file makes readLine return null instead of
			// applying the fallback name.
			mName = buf.readLine();
			donnees.close();
		}
		catch (IOException e) {
			e.printStackTrace();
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
			mUserEmail = "contact@campus.example";
		}

		// Settings-style header entry showing an add-account icon (24 dp, 5 dp padding) and
		// carrying identifier 19.
		ProfileSettingDrawerItem profileDrawerItem0 = new ProfileSettingDrawerItem();
		profileDrawerItem0.withName("");
		profileDrawerItem0.withDescription("CAMPUS-TEAM");

		IconicsDrawable disIcon0 = new IconicsDrawable(activity, GoogleMaterial.Icon.gmd_account_add);
		disIcon0.sizeDp(24);
		disIcon0.paddingDp(5);
		disIcon0.colorRes(R.color.md_grey_850);

		profileDrawerItem0.withIcon(disIcon0);
		profileDrawerItem0.withIdentifier(19L);

		profile.add(profileDrawerItem0);

		ProfileDrawerItem profileDrawerItem = new ProfileDrawerItem();
		// The user profile uses identifier 1000, distinct from the drawer entry identifiers 0, 1,
		// 5 and 8.
		profileDrawerItem.withIdentifier(1000L);
		profileDrawerItem.withName(mName);
		profileDrawerItem.withEmail(mUserEmail);
		profileDrawerItem.withIcon(R.drawable.graduates);

		profile.add(profileDrawerItem);

		//Header
		AccountHeaderBuilder headerBuilder = new AccountHeaderBuilder();
		headerBuilder.withActivity(activity);
		headerBuilder.withHeaderBackground(R.drawable.aa);
		headerBuilder.withHeaderBackgroundScaleType(ImageView.ScaleType.CENTER_CROP);
		headerBuilder.withCompactStyle(false);
		headerBuilder.withProfiles(profile);
		headerBuilder.withAlternativeProfileHeaderSwitching(true);
		headerBuilder.withThreeSmallProfileImages(true);
		headerBuilder.withOnAccountHeaderListener(this);
		headerBuilder.withSavedInstance(instanceStat);
		// build() creates the header now so it can be passed into the drawer builder below.
		drawerResult = headerBuilder.build();

		//Drawer
		DrawerBuilder builder = new DrawerBuilder();
		builder.withActivity(activity);
		builder.withFullscreen(true);
		builder.withToolbar(toolbar);
		builder.withAccountHeader(drawerResult, false);
		builder.withSliderBackgroundDrawable(activity.getResources().getDrawable(R.drawable.dck_degrad));

				//Items du menu
				IDrawerItem[] items = new IDrawerItem[6];

				PrimaryDrawerItem homeItem = new PrimaryDrawerItem();
				homeItem.withName("Home");
				// Each identifier is the token read back in the click handler; changing one needs a
				// matching case there.
				homeItem.withIdentifier(0L);
				homeItem.withTextColorRes(R.color.white);
				homeItem.withIcon(activity.getResources().getDrawable(R.drawable.hom));
				items[0] = homeItem;

				items[1] =  new DividerDrawerItem();

				PrimaryDrawerItem connectionItem = new PrimaryDrawerItem();
				connectionItem.withName("Session Connexion");
				connectionItem.withTextColorRes(R.color.white);
				connectionItem.withIcon(activity.getResources().getDrawable(R.drawable.conn));
				// Identifier 5 is what onItemClick maps to GsConnexion.
				connectionItem.withIdentifier(5L);
				items[2] = connectionItem;

				PrimaryDrawerItem documentationItem = new PrimaryDrawerItem();
				documentationItem.withName("Documentation");
				documentationItem.withIcon(activity.getResources().getDrawable(R.drawable.docm));
				documentationItem.withTextColorRes(R.color.white);
				documentationItem.withSetSelected(true); // Mise en vidence
				documentationItem.withIdentifier(1L);
				items[3] = documentationItem;

				items[4] =  new DividerDrawerItem();

				PrimaryDrawerItem helpItem = new PrimaryDrawerItem();
				helpItem.withName(activity.getResources().getString(R.string.aide));
				helpItem.withIcon(activity.getResources().getDrawable(R.drawable.supt));
				helpItem.withTextColorRes(R.color.white);
				helpItem.withSetSelected(true); // Mise en vidence
				helpItem.withIdentifier(8L);
				items[5] = helpItem;



			builder.addDrawerItems(items);

			builder.withOnDrawerItemClickListener(this);
			builder.withOnDrawerItemLongClickListener(this);
			builder.withDelayOnDrawerClose(70);
			builder.withStickyFooterShadow(true);
			builder.withScrollToTopAfterClick(true);
			builder.withSavedInstance(instanceStat);
			// level is handed to the builder as the entry to show selected.
			builder.withSelectedItem(level);

		drawer = builder.build();


	}

	@Override
	public boolean onItemClick(View view, int position, IDrawerItem item) {

		Intent mainIntent = null;
		// The long identifier is narrowed to int for the switch; every identifier assigned above
		// (0, 1, 5, 8) fits.
		int token = (int) ((AbstractDrawerItem) item).getIdentifier();
		// 0 opens HomePage, 1 opens Lmd, 5 opens GsConnexion and 8 opens
		// Support_MainActivity_Avant, each intent built on the application context.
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
				// Any identifier without a case returns false and leaves the click unconsumed.
				return false;
		}
		// Both branches do the same work: start the screen with no transition animation (0, 0),
		// close the drawer and return true to mark the click consumed.
		if(token!=0){
			activity.startActivity(mainIntent);
			activity.overridePendingTransition(0, 0);
			drawer.closeDrawer();
			return true;
		}
		else {
			activity.startActivity(mainIntent);
			activity.overridePendingTransition(0,0);
			drawer.closeDrawer();
			return true;
		}
	}

	@Override
	public boolean onItemLongClick(View view, int i, IDrawerItem item) {

		long token = ((AbstractDrawerItem) item).getIdentifier();

		// Long clicks are never consumed, whatever entry they land on.
		return false;
	}

	/**
	 * Only stores its arguments; setup must be called afterwards, since it reads activity and
	 * toolbar and creates drawer.
	 */
	public HomeDrawer(Activity a, Toolbar t, long level){
		toolbar = t;
		activity = a;
		this.level = level;

	}

	@Override
	public boolean onProfileChanged(View view, IProfile iProfile, boolean b) {
		// Profile switches in the header are left unconsumed.
		return false;
	}
}
