/*
 * Handles the login button on the connexion screen. It first stores the first line of the private
 * file db.txt as the connexion's login matricule. If that value is blank it shows an overlay alert
 * asking the user to configure the app. Otherwise it starts the semester and database
 * configuration tasks; then, if both username and password are filled, it shows the progress
 * dialog and starts the login task, and if not it shows a second overlay alert. Each task is an
 * inner task of connexion and receives this listener as its MessageDialogHost.
 */
package app.handlers;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import cn.pedant.SweetAlert.SweetAlertDialog;
import brivemex.geststudenthecm.GsConnexion;
import brivemex.geststudenthecm.R;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class LoginClickListener implements View.OnClickListener, MessageDialogHost {

    public final GsConnexion connexion;

    public LoginClickListener(GsConnexion connexion) {
        this.connexion = connexion;
    }

    @Override
    public void onClick(View view) {
        String dirName = "assets";
        ContextWrapper cw = null;
        File file = null;
        // getDir returns a private app directory, created if absent, and db.txt is read from
        // there.
        cw = new ContextWrapper(connexion.getApplicationContext());
        File dir = cw.getDir(dirName, Context.MODE_PRIVATE);
        file = new File(dir, "db.txt");
        FileInputStream fis = null;
        String read1 = "";
        try {
            fis = new FileInputStream(file);
            DataInputStream in = new DataInputStream(fis);
            BufferedReader br = new BufferedReader(new InputStreamReader(in));
            read1 = br.readLine();
            // Keeps read1 non-null so that the trim() call below cannot fail on an empty file.
            if (read1 == null) read1 = "";
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // A missing or empty file leaves read1 as "", which leads to the configuration prompt below.
        GsConnexion.setLoginMatricule(connexion, read1);

        // A whitespace-only value also counts as unset, since trim leaves it empty.
        if (GsConnexion.getLoginMatricule(connexion).trim().length() == 0) {


            // Built on the application context rather than an activity, so the window type set
            // below is what lets the dialog appear.
            SweetAlertDialog dialogg = new SweetAlertDialog(connexion.getApplicationContext(), 3);

            Window window5 = dialogg.getWindow();
            // This type is replaced by the API-level checks further down before the dialog is
            // shown.
            window5.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            dialogg.setTitleText("Attention");
            dialogg.setContentText("Bien vouloir configurer l'application pour le compte de votre université!");
            dialogg.showCancelButton(true);
            // The cancel button runs EnableFlagListener, bound to this listener.
            dialogg.setCancelClickListener(new EnableFlagListener(this));
            //Get the LayoutParams of the window
            WindowManager.LayoutParams layoutParams4 = dialogg.getWindow().getAttributes();
            //Create new LayoutParams and copy from the returned layoutParams4
            WindowManager.LayoutParams newLayoutParams5 = new WindowManager.LayoutParams();
            newLayoutParams5.copyFrom(layoutParams4);
            //Set new width
            int widthInPX4 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280, connexion.getResources().getDisplayMetrics());
            newLayoutParams5.width = widthInPX4;
            newLayoutParams5.height = WindowManager.LayoutParams.WRAP_CONTENT;
            //Set the newLayoutParams to the window
            dialogg.getWindow().setAttributes(newLayoutParams5);
            // Pick the window type allowed on the running API level
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                dialogg.getWindow().setType(WindowManager.LayoutParams.TYPE_TOAST);

            }
            // On API 26 and later this overwrites the toast type set just above, so exactly one
            // type applies per level: system alert below 23, toast for 23 to 25, and application
            // overlay from 26.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                dialogg.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);

            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                dialogg.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);

            }
            dialogg.show();
            // The confirm button is looked up after show, once the dialog's content view has been
            // created.
            Button btn6 = (Button) dialogg.findViewById(R.id.confirm_button);
            btn6.setBackgroundColor(ContextCompat.getColor(connexion, R.color.okColor));

        } else {
            // Both configuration tasks start before the credential check, so they run even when
            // the fields below are empty.
            System.out.println("?????????????? " + GsConnexion.getLoginMatricule(connexion));
            (connexion.new SemesterConfigTask(this)).execute(connexion.semesterUrl, GsConnexion.getLoginMatricule(connexion));


            (connexion.new ConfigDatabaseTask(this)).execute(connexion.phoneNumberUrl, GsConnexion.getLoginMatricule(connexion));



            String userName = GsConnexion.getUsernameField(connexion).getText().toString();
            String password = GsConnexion.getPasswordField(connexion).getText().toString();

            // Whitespace-only input counts as empty; for example, user "ab" with password "  "
            // gets the alert. The login task receives indexUrl, the untrimmed username and
            // password, and the matricule.
            if (userName.trim().length() > 0 && password.trim().length() > 0) {
                // The progress dialog is shown before the asynchronous login task starts.
                GsConnexion.getProgressDialog(connexion).show();
                (connexion.new LoginTask(this)).execute(connexion.indexUrl, userName, password, GsConnexion.getLoginMatricule(connexion));
            } else {

                SweetAlertDialog dialogg = new SweetAlertDialog(connexion.getApplicationContext(), 3);

                Window window5 = dialogg.getWindow();
                window5.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                dialogg.setTitleText("Login failed..");
                dialogg.setContentText("Please enter pseudo and password!");
                dialogg.showCancelButton(true);
                // Same overlay alert set-up as the configuration prompt, but the cancel button
                // runs EnableFlagListenerSecond instead.
                dialogg.setCancelClickListener(new EnableFlagListenerSecond(this));
                //Get the LayoutParams of the window
                WindowManager.LayoutParams layoutParams4 = dialogg.getWindow().getAttributes();
                //Create new LayoutParams and copy from the returned layoutParams4
                WindowManager.LayoutParams newLayoutParams5 = new WindowManager.LayoutParams();
                newLayoutParams5.copyFrom(layoutParams4);
                //Set new width
                int widthInPX4 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280, connexion.getResources().getDisplayMetrics());
                newLayoutParams5.width = widthInPX4;
                newLayoutParams5.height = WindowManager.LayoutParams.WRAP_CONTENT;
                //Set the newLayoutParams to the window
                dialogg.getWindow().setAttributes(newLayoutParams5);
                // Pick the window type allowed on the running API level
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    dialogg.getWindow().setType(WindowManager.LayoutParams.TYPE_TOAST);

                }
                // Uses the same per-level window type choice as the configuration alert above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    dialogg.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);

                }
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    dialogg.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);

                }
                dialogg.show();
                Button btn6 = (Button) dialogg.findViewById(R.id.confirm_button);
                btn6.setBackgroundColor(ContextCompat.getColor(connexion, R.color.okColor));

            }

        }

    }
}
