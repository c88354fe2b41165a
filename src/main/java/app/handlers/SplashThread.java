package app.handlers;

import android.content.Intent;

import brivemex.geststudenthecm.HomePage;
import brivemex.geststudenthecm.SucessSign_in;

/**
 * Waits, then opens the home page and closes the activity.
 * */
public class SplashThread extends Thread {
    /**
     * Runs on a background thread, then starts HomePage from the given activity.
     */
    public SplashThread(SucessSign_in instance) {
    	this.activity = instance;
    }
    @Override
    public void run() {
        try { 
            // Let the thread sleep for 10 seconds
            sleep(10000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
        	final Intent intent = new Intent(activity, HomePage.class);
            activity.startActivity(intent);
            activity.finish(); 
        }
    }
    
    public final SucessSign_in activity;
    
    
}
