/*
 * Base activity for level screens that reads the student's level from a private file and builds a
 * MainNavigationDrawer when a value is read. When nothing is read it logs out instead, clears
 * DateHolder.initialized, and returns to the login screen. It also sets up the toolbar and a menu
 * with logout confirmation and support entries. setupToolbar should run before initContent,
 * because the drawer receives the toolbar field, and sessionManager must be set before then for
 * the missing-level branch.
 */
package app.handlers;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.ralvarel.support.Support_MainActivity;

import dialog.styled.IntroBuilder;
import brivemex.geststudenthecm.GsConnexion;
import brivemex.geststudenthecm.R;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class LevelActivity extends AppCompatActivity {

    public Toolbar toolbar;

    public MainNavigationDrawer loader;

    public SessionManager sessionManager;

    public long levelId;
    public String niveau ="";


    public void initContent(Bundle savedInstanceState) {
        String dirName = "assets";
        ContextWrapper cw = null;
        File file = null;
        cw = new ContextWrapper(getApplication()
                .getApplicationContext());
        // getDir gives a private app directory, created if absent, so niveau.txt is not read from
        // the packaged assets.
        File dir = cw.getDir(dirName, Context.MODE_PRIVATE);
        file = new File(dir, "niveau.txt");
        FileInputStream fis = null;
        String read1 = "";
        try {
            fis = new FileInputStream(file);
            DataInputStream in = new DataInputStream(fis);
            BufferedReader br = new BufferedReader(new InputStreamReader(in));
            // An empty file makes readLine return null, while a missing file throws and leaves
            // read1 as "".
            read1 = br.readLine();
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }


        niveau = read1;
        // Only null counts as missing here, so "" from an absent file goes to the drawer branch.
        // On null the static flag is reset, the session is logged out, the login activity starts
        // and this one finishes; sessionManager is never assigned in this class, so it has to be
        // set by the caller.
        if(niveau==null){
            DateHolder.initialized = false;
            sessionManager.logout();
            Intent j = new Intent(LevelActivity.this,GsConnexion.class);
            startActivity(j);
            Toast.makeText(getApplicationContext(), "Problème de vérification des informations sur votre identité.", Toast.LENGTH_LONG).show();
            finish();
        }
      else {
            loader = new MainNavigationDrawer(this, toolbar, levelId);
            loader.buildDrawer(savedInstanceState);
        }

    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId())
        {
            // Confirming runs ExitConfirmListener and cancelling runs BooleanResultCallback, and
            // both are bound to this activity.
            case R.id.menu_deconnection:
                //Logout
                IntroBuilder dialog = new IntroBuilder(this);
                dialog.setIcon(R.drawable.rect4389);
                dialog.setTitle(getString(R.string.conf2));
                dialog.setContent(getString(R.string.conf));
                dialog.setCancelable(true);
                dialog.setPositiveText(getString(R.string.confirmer));
                dialog.setPositiveCallback(new ExitConfirmListener(LevelActivity.this));
                dialog.setNegativeText(getString(R.string.annuler));
                dialog.setNegativeCallback(new BooleanResultCallback(LevelActivity.this, dialog));
                dialog.show();

                break;

        }
        // This is checked apart from the switch, so the support screen opens and the superclass
        // call still follows.
        if (item.getItemId() == R.id.support) {
            Intent rr = new Intent(LevelActivity.this, Support_MainActivity.class);
            startActivity(rr);
        }




        return super.onOptionsItemSelected(item);
    }

    /**
     * Uses R.color.white for the title text.
     */
    public LevelActivity setupToolbarDefault(String title,int color) {
        return setupToolbar(title, color, R.color.white);
    }

    /**
     * Needs a layout holding R.id.toolbar; color is applied as a value, while textColor is a
     * resource id resolved here, and the method returns this for chaining.
     */
    public LevelActivity setupToolbar(String title,int color, int textColor) {



        toolbar = (Toolbar) findViewById(R.id.toolbar);

        toolbar.setBackgroundColor(color);
        toolbar.setTitleTextColor(getResources().getColor(textColor));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A null title hides the title text and keeps only the home icon.
        if (title == null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        } else {
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(title);


        }

        return this;
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item handler above reacts to menu_deconnection and support from this menu.
        getMenuInflater().inflate(R.menu.main_menu, menu);


        return true;
    }


}
