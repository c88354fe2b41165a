/*
 * Base activity that sets up a Toolbar as the action bar and an options menu for its subclasses.
 * setupToolbar or setupToolbarWithColor must run after the content view is set, because it looks
 * up R.id.toolbar. initialize must come after that, since it builds a HomeDrawer from the toolbar
 * field and savedId. The menus_doc menu's support item opens Support_MainActivity_Avant.
 */
package app.handlers;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.ralvarel.support.Support_MainActivity_Avant;

import brivemex.geststudenthecm.R;

public class BaseToolbarActivity extends AppCompatActivity{

	/**
	 * Drawer helper created by initialize. It stays null until initialize runs.
	 */
	public HomeDrawer helper;
	public Toolbar toolbar;
	/**
	 * Passed unchanged to the HomeDrawer constructor, so subclasses set it before calling
	 * initialize.
	 */
	public long savedId;
	
	/**
	 * Delegates to setupToolbarWithColor with R.color.white as the title colour argument.
	 */
	public BaseToolbarActivity setupToolbar(final String toolbartitle, final int toolbarcolor) {
		return setupToolbarWithColor(toolbartitle, toolbarcolor, R.color.white);
	}

	/**
	 * toolbarcolor goes to setBackgroundColor, so it must be a resolved colour value, not a
	 * resource id. The method returns this so calls can be chained.
	 */
	public BaseToolbarActivity setupToolbarWithColor(final String toolbartitle, final int toolbarcolor,
			final int titlecolor) {
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setBackgroundColor(toolbarcolor);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// A null title hides the title and shows the home icon instead. Any other value, even an
		// empty string, is set as the title.
		if (toolbartitle == null) {
			getSupportActionBar().setDisplayShowTitleEnabled(false);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
		}
		else {
			getSupportActionBar().setDisplayShowTitleEnabled(true);
			getSupportActionBar().setTitle(toolbartitle);
		}

		return this;
	}

	
	/**
	 * Reads the toolbar field, so calling this before the setup method hands HomeDrawer a null
	 * toolbar.
	 */
	public void initialize(Bundle savedInstanceState) {
		helper = new HomeDrawer(this, toolbar, savedId);
		helper.setup(savedInstanceState);
	}
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // on gonfle le menu; cela ajoute des items a l'action bar s'il est present
        getMenuInflater().inflate(R.menu.menus_doc, menu);
        return true;
    }
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.support: 
				final Intent intent = new Intent(this, Support_MainActivity_Avant.class);
				startActivity(intent);	
				break;
			default: 
				break;
		}
		// Every item, the support item included, still goes through the superclass handler, and
		// its result is returned.
		return super.onOptionsItemSelected(item);
	}
}
