/*
 * Starts the activity bound to a card when that card's ripple animation finishes. The card item's
 * class is turned into its text form and compared with fixed names. For the connection screen, a
 * logged-in user goes to ConnectxionHome instead. Six profile values are then read from files in
 * the app's private "assets" directory, stored on the shared CardAdapter fields and copied into
 * intent extras. Two other class names start nothing, and every other class is started directly.
 * The holder's adapter, context, helper and wrapper fields must be set before a ripple completes.
 */
package app.handlers;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import com.andexert.library.RippleView;

import brivemex.geststudenthecm.ConnectxionHome;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class ConnectionRippleListener implements RippleView.OnRippleCompleteListener {

	/**
	 * View holder whose position selects the card item; its adapter carries the context, the login
	 * helper and the shared text fields written below.
	 */
	public final CardAdapter.CardViewHolder owner;

	/**
	 * The CardAdapter argument is not kept, because the adapter is reached through the holder.
	 */
	public ConnectionRippleListener(CardAdapter.CardViewHolder cr, CardAdapter c) {
		owner = cr;
	}

	@Override
	public void onComplete(RippleView rippleView) {

		// Built first for the card's own class and replaced only on the logged-in connection path.
		Intent intent =
				new Intent(owner.adapter.context, CardAdapter.getItems(owner.adapter).get(owner.getPosition()).activityClass);

		String token = "";
		// Appending a Class to a String uses its toString, e.g. "class
		// brivemex.geststudenthecm.GsConnexion", which is the exact form the comparisons below
		// match; renaming or moving one of these activity classes stops it matching.
		token += CardAdapter.getItems(owner.adapter).get(owner.getPosition()).activityClass;

		if("class brivemex.geststudenthecm.GsConnexion".equals(token)){
			// A logged-out user keeps the original intent and lands on the connection screen
			// itself.
			if(owner.adapter.helper.isLoggedIn()) {
				intent = new Intent(owner.adapter.context, ConnectxionHome.class);

				Context mContext = owner.wrapper;
				ContextWrapper wrapper = new ContextWrapper(mContext);
				// getDir with mode 0 (private) returns the app's private data directory for the
				// name "assets", creating it if needed; this is not the APK's bundled assets
				// folder.
				File file = wrapper.getDir("assets", 0);

				// each value falls back to "" when its file cannot be read
				owner.adapter.titleText = "";
				try {
					String messageArchive = "user.txt";
					File archive = new File(file, messageArchive);
					FileInputStream flux = new FileInputStream(archive);
					DataInputStream donnees = new DataInputStream(flux);

					BufferedReader buf = new BufferedReader(new InputStreamReader(donnees));
					// Only the first line is used. A missing file throws FileNotFoundException,
					// which is caught below and leaves the field as "". An empty file makes
					// readLine return null, so the field ends null rather than "".
					owner.adapter.titleText = buf.readLine();
					donnees.close();
				} catch (IOException e) {
					e.printStackTrace();
				}

				owner.adapter.subtitleText = "";
				try {
					String messageArchive = "niveau.txt";
					File archive = new File(file, messageArchive);
					FileInputStream flux = new FileInputStream(archive);
					DataInputStream donnees = new DataInputStream(flux);

					BufferedReader buf = new BufferedReader(new InputStreamReader(donnees));
					owner.adapter.subtitleText = buf.readLine();
					donnees.close();
				} catch (IOException e) {
					e.printStackTrace();
				}

				owner.adapter.hintText = "";
				try {
					String messageArchive = "annee.txt";
					File archive = new File(file, messageArchive);
					FileInputStream flux = new FileInputStream(archive);
					DataInputStream donnees = new DataInputStream(flux);

					BufferedReader buf = new BufferedReader(new InputStreamReader(donnees));
					owner.adapter.hintText = buf.readLine();
					donnees.close();
				} catch (IOException e) {
					e.printStackTrace();
				}

				owner.adapter.codeText = "";
				try {
					String messageArchive = "matricule.txt";
					File archive = new File(file, messageArchive);
					FileInputStream flux = new FileInputStream(archive);
					DataInputStream donnees = new DataInputStream(flux);

					BufferedReader buf = new BufferedReader(new InputStreamReader(donnees));
					owner.adapter.codeText = buf.readLine();
					donnees.close();
				} catch (IOException e) {
					e.printStackTrace();
				}

				owner.adapter.labelText = "";
				try {
					String messageArchive = "sigleFilieres.txt";
					File archive = new File(file, messageArchive);
					FileInputStream flux = new FileInputStream(archive);
					DataInputStream donnees = new DataInputStream(flux);

					BufferedReader buf = new BufferedReader(new InputStreamReader(donnees));
					owner.adapter.labelText = buf.readLine();
					donnees.close();
				} catch (IOException e) {
					e.printStackTrace();
				}

				owner.adapter.dateText = "";
				try {
					String messageArchive = "idfiliere.txt";
					File archive = new File(file, messageArchive);
					FileInputStream flux = new FileInputStream(archive);
					DataInputStream donnees = new DataInputStream(flux);

					BufferedReader buf = new BufferedReader(new InputStreamReader(donnees));
					owner.adapter.dateText = buf.readLine();
					donnees.close();
				} catch (IOException e) {
					e.printStackTrace();
				}

				// Each extra takes its value from one file: labelText from sigleFilieres.txt,
				// dateText from idfiliere.txt, titleText from user.txt, codeText from
				// matricule.txt, subtitleText from niveau.txt, hintText from annee.txt.
				intent.putExtra("sigleFilieres", owner.adapter.labelText);
				intent.putExtra("idFiliere", owner.adapter.dateText);
				intent.putExtra("USERNAME", owner.adapter.titleText);
				intent.putExtra("matricule", owner.adapter.codeText);
				intent.putExtra("niveau", owner.adapter.subtitleText);
				intent.putExtra("annee", owner.adapter.hintText);


			}

			// Starts ConnectxionHome when the user is logged in, or GsConnexion when not.
			owner.adapter.context.startActivity(intent);
		}
		else if("class com.chat.LoginActivity".equals(token)){

		}
		else if("class brivemex.geststudenthecm.GuideConnexion".equals(token)){

		}
		else {
			// Reached for any class other than the three matched names; the chat login and guide
			// cases fall into empty branches and start nothing.
			owner.adapter.context.startActivity(intent);
		}

		// Logs the card's class on every completion, whichever branch ran.
		System.out.println("TRACE ++++"+CardAdapter.getItems(owner.adapter).get(owner.getPosition()).activityClass);

	}
}
