/*
 * Toggles the sign-in pager between its two pages and swaps the button label between "Précédent"
 * and "Suivant". When moving forward, it lowercases the screen's token and writes it to db.txt in
 * a private app directory. That File is stored in the screen's dbFile. The screen's next-enabled
 * flag records which page is active.
 */
package app.handlers;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import brivemex.geststudenthecm.SignIn;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SignInToggleListener implements View.OnClickListener {
    public final SignIn screen;

    public SignInToggleListener(SignIn signIn) {
        screen = signIn;
    }

    @Override
    public void onClick(View view) {
        SignIn.getViewPager(screen).setCurrentItem(1, true);
        if (SignIn.isNextEnabled(screen)) {
            SignIn.getViewPager(screen).setCurrentItem(1, true);
            SignIn.getNextButton(screen).setText("Précédent");
            SignIn.setNextEnabled(screen, false);
            final String token = SignIn.getTokenId(screen).toLowerCase();

            ContextWrapper cw = new ContextWrapper(screen.getApplicationContext());
            // getDir creates the directory if it is absent, and FileOutputStream truncates, so
            // each forward move replaces the earlier db.txt contents.
            File directory = cw.getDir("assets", Context.MODE_PRIVATE);
            screen.dbFile = new File(directory, "db.txt");
            FileOutputStream stream = null;
            try {
                stream = new FileOutputStream(screen.dbFile);
                stream.write(token.getBytes());
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }


            System.out.println("******" + SignIn.getMatricule(screen));
            System.out.println("******+++" + token);
        } else {
            SignIn.getViewPager(screen).setCurrentItem(0, true);
            SignIn.getNextButton(screen).setText("Suivant");
            SignIn.setNextEnabled(screen, true);
        }
    }
}
