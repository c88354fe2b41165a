package brivemex.geststudenthecm;

import android.support.v4.app.FragmentActivity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Button;

import app.handlers.SignInToggleListener;
import app.handlers.SwitcherPagerAdapter;
import app.handlers.UniversityPickFragment;

import java.io.File;

/**
 * The application registration activity
 */
public class SignIn extends FragmentActivity implements
        UniversityPickFragment.UniversityListener {

    /**
     * Registration activity: collects an establishment token and a matricule through the picker
     * fragment callbacks, and gates the next button on confirmation.
     */
    public File dbFile;

    /**
     * The registration view pager of the registration screen
     */
    public CustomViewPager viewPager;

    /**
     * The establishment code
     */
    public static String schoolCode = "ISTUTO";

    /**
     * The token id received from the establishment callback
     */
    public String tokenId;

    /**
     * The next button
     */
    public Button nextButton;

    /**
     * The registration view pager adapter
     */
    public SwitcherPagerAdapter adapter;

    /**
     * Returns the view pager of the given activity
     */
    public static CustomViewPager getViewPager(SignIn signIn) {
        return signIn.viewPager;
    }

    /**
     * The matricule received from the university callback
     */
    public String matricule;

    /**
     * Whether navigation to the next registration screen is allowed
     */
    public boolean nextEnabled = true;

    /**
     * Static accessors let listener and adapter classes reach the activity state; this one returns
     * the value it stored so callers can chain on it.
     */
    public static boolean setNextEnabled(SignIn signIn, boolean pNext) {
        signIn.nextEnabled = pNext;
        return pNext;
    }

    public static boolean isNextEnabled(SignIn signIn) {
        return signIn.nextEnabled;
    }

    /**
     * Returns the next button of the given activity
     */
    public static Button getNextButton(SignIn signIn) {
        return signIn.nextButton;
    }

    /**
     * Returns the token id of the given activity
     */
    public static String getTokenId(SignIn signIn) {
        return signIn.tokenId;
    }

    /**
     * Returns the matricule of the given activity
     */
    public static String getMatricule(SignIn signIn) {
        return signIn.matricule;
    }

    @Override
    public void onUniversityPicked(String pUniversity) {
        // The picked value is stored as the matricule, not as a university name.
        matricule = pUniversity;
    }

    @Override
    public void onConfirmed(boolean pEnable) {
        // The picker's confirmation is the only thing shown here that enables the next button
        // after it starts disabled.
        nextButton.setEnabled(pEnable);
    }

    @Override
    public void onEstablishmentPicked(String ptokenId) {
        tokenId = ptokenId;
    }
    
	/**
     * Sets up the next button and the registration view pager
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);

        nextButton = (Button) findViewById(R.id.suivant);
        Typeface customFonr = Typeface.createFromAsset(this.getAssets(),
                "fonts/RobotoLight.ttf");
        nextButton.setTypeface(customFonr);
        // Disabled until the picker fragment confirms a choice through onConfirmed.
        nextButton.setEnabled(false);
        nextButton.setOnClickListener(new SignInToggleListener(this));

        boolean therePermission = false;
        // The adapter only learns whether the "tuto2" key exists; its value is ignored.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            therePermission = extras.containsKey("tuto2");
        }

        viewPager = (CustomViewPager) findViewById(R.id.viewPagerInscription);

        // The adapter gets the support fragment manager and the tutorial flag, so it must be
        // built after the extras check.
        adapter = new SwitcherPagerAdapter(getSupportFragmentManager(), therePermission);
        this.viewPager.setAdapter(adapter);
    }
}
