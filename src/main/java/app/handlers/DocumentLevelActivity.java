/*
 * Base activity for document screens that reads a level line from a private app file, builds a
 * HomeDrawer when one is read, and sets up the toolbar and a menu with logout and support entries.
 * initContent passes the toolbar field to HomeDrawer, and that field stays null until setupToolbar
 * or setupToolbarDefault runs, so one of them should be called first. levelId is passed as it
 * stands, which is 0 unless it is set from outside.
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

import com.ralvarel.support.Support_MainActivity;

import dialog.styled.IntroBuilder;
import brivemex.geststudenthecm.R;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class DocumentLevelActivity extends AppCompatActivity {

    public Toolbar toolbar;

    public HomeDrawer loader;


    public long levelId;
    /**
     * Holds the first line of niveau.txt once initContent has run.
     */
    public String niveau ="";


    public void initContent(Bundle savedInstanceState) {
        String dirName = "assets";
        ContextWrapper cw = null;
        File file = null;
        cw = new ContextWrapper(getApplication()
                .getApplicationContext());
        // getDir returns a private directory under the app's data, created if absent, so
        // niveau.txt comes from there and not from the packaged assets.
        File dir = cw.getDir(dirName, Context.MODE_PRIVATE);
        file = new File(dir, "niveau.txt");
        FileInputStream fis = null;
        String read1 = "";
        try {
            fis = new FileInputStream(file);
            DataInputStream in = new DataInputStream(fis);
            BufferedReader br = new BufferedReader(new InputStreamReader(in));
            // Only the first line is kept. An empty file makes readLine return null, while a
            // missing file throws an IOException and leaves read1 as "".
            read1 = br.readLine();
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }


        niveau = read1;
        // Only null skips the drawer, so the "" left by a missing file still builds it.
        if(niveau!=null){

            loader = new HomeDrawer(this, toolbar, levelId);
            loader.setup(savedInstanceState);

        }

    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId())
        {
            // Logout asks for confirmation first: the positive button finishes this activity
            // through LogoutFinishListener, and the negative one sets the dialog result through
            // LogoutConfirmListener.
            case R.id.menu_deconnection:
                //Logout
                IntroBuilder dialog = new IntroBuilder(this);
                dialog.setIcon(R.drawable.rect4389);
                dialog.setTitle(getString(R.string.conf2));
                dialog.setContent(getString(R.string.conf));
                dialog.setCancelable(true);
                dialog.setPositiveText(getString(R.string.confirmer));
                dialog.setPositiveCallback(new LogoutFinishListener(DocumentLevelActivity.this));
                dialog.setNegativeText(getString(R.string.annuler));
                dialog.setNegativeCallback(new LogoutConfirmListener(DocumentLevelActivity.this, dialog));
                dialog.show();

                break;

        }
        // This is checked apart from the switch, so the support item opens the support screen and
        // then still reaches the superclass call.
        if (item.getItemId() == R.id.support) {
            Intent rr = new Intent(DocumentLevelActivity.this, Support_MainActivity.class);
            startActivity(rr);
        }




        // The superclass result is returned for every item, including the two handled above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Passes R.color.white as the title text color resource.
     */
    public DocumentLevelActivity setupToolbarDefault(String title, int color) {
        return setupToolbar(title, color, R.color.white);
    }

    /**
     * Must run after the layout holding R.id.toolbar is set. color is a color value applied
     * directly, while textColor is a resource id resolved here, and the method returns this for
     * chaining.
     */
    public DocumentLevelActivity setupToolbar(String title, int color, int textColor) {



        toolbar = (Toolbar) findViewById(R.id.toolbar);

        toolbar.setBackgroundColor(color);
        toolbar.setTitleTextColor(getResources().getColor(textColor));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // With a null title only the home (up) icon shows, and no title text.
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
        // The handler above acts only on items with the ids menu_deconnection and support from
        // this menu.
        getMenuInflater().inflate(R.menu.menus_doc, menu);


        return true;
    }


}
