/*
 * Shows the sign-in success layout, reads the stored db.txt line and the launching extras, formats
 * the user name, and finally starts a SplashThread bound to this activity.
 */
package brivemex.geststudenthecm;

import android.support.v7.app.AppCompatActivity;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import app.handlers.SplashThread;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class SucessSign_in extends AppCompatActivity {

    public SucessSign_in() {
        new StringBuilder().append("https://results.campus-portal.example/mobile/").append("updatetokeninfo.php")
                .toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sucess_sign_in);

        ContextWrapper contextWrapper = new ContextWrapper(getApplicationContext());
        String resultDB = "";
        File directory = contextWrapper.getDir("assets", Context.MODE_PRIVATE);
        File file = new File(directory,"db.txt");
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            DataInputStream in = new DataInputStream(fis);
            BufferedReader bf = new BufferedReader(new InputStreamReader(in));
            resultDB = bf.readLine();
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Bundle extras = getIntent().getExtras();

        // USERNAME must be present and non-empty: substring(0, 1) throws on an empty string.
        String user = extras.getString("USERNAME");
        String matricule = extras.getString("matricule");
        String tokenId = extras.getString("tokenId");
        String niveau = extras.getString("niveau");
        user = user.toLowerCase();
        // Lowercases, then capitalizes only the first letter, e.g. "hELLO" becomes "hello" and
        // then "Hello".
        user = user.substring(0, 1).toUpperCase() + user.substring(1);
        Thread splashTread;
        // The thread receives this activity and is started as the last step of onCreate.
        splashTread = new SplashThread(this);
        splashTread.start();
    }
}
