/*
 * Handles the sign-up button. It first reads a database name from the first line of db.txt in the
 * app's private directory and copies the form fields into the sign-up screen's fields. It then
 * validates them in a fixed order, setting a blue HTML error on the offending field, and most
 * checks return at once so only one error shows at a time. If everything passes, it shows the
 * screen's progress dialog and starts the screen's RegisterTask with the URL, the fields and the
 * database name.
 */
package app.handlers;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.AsyncTask;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import app.util.HttpHelper;

public class RegisterClickListener implements View.OnClickListener {

    public final SignUpFragment screen;
    public final EmailValidator form;

    public RegisterClickListener(SignUpFragment screen, EmailValidator form){
        this.screen = screen;
        this.form = form;
    }

    @Override
    public void onClick(View v) {

        ContextWrapper cw = new ContextWrapper(screen.getActivity().getApplicationContext());

        // getDir works inside the app's private storage and prefixes the folder name with app_, so
        // this is not the APK's assets folder.
        File directory = cw.getDir("assets", Context.MODE_PRIVATE);

        File file = new File(directory, "db.txt");

        String line = "";

        try {
            FileInputStream fstream = new FileInputStream(file);

            DataInputStream in = new DataInputStream(fstream);

            BufferedReader br = new BufferedReader(new InputStreamReader(in));

            // Only the first line is used. A missing file leaves line as the empty string, and an
            // empty file makes readLine return null. Either value becomes the database name sent
            // with the request.
            line = br.readLine();

            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The database name is stored on the screen before validation, so it is refreshed on every
        // click even when a check later fails.
        screen.databaseName = line;

        System.out.println(HttpHelper.newBuilder("zelmo++++++++++++++++")
                        .append(screen.databaseName).toString()    );

        screen.applyPressedTint(screen.sendButton);

        // Username, password and both phones are written to the screen's fields rather than to
        // locals. This happens before any check, so they hold the latest input even after a failed
        // attempt.
        screen.enteredUsername = screen.usernameField.getText().toString();
        screen.enteredPassword = screen.passwordField.getText().toString();

        String passwordAgain = screen.confirmPasswordField.getText().toString();

        String email = screen.mailField.getText().toString();

        String registrationNumber = screen.registrationNumberField.getText().toString();

        screen.enteredPhone = screen.phoneField.getText().toString();

        screen.enteredParentPhone = screen.parentPhoneField.getText().toString();

        String birthDate = screen.birthdateField.getText().toString();

        if(!screen.isLengthValid(screen.enteredUsername))
        {
            screen.usernameField.setError(Html.fromHtml("<font color='blue'>Login cannot be empty and length must be greater than tree.</font>"));
            return;
        }

        if(!screen.isLengthValid(screen.enteredPassword))
        {
            screen.passwordField.setError(Html.fromHtml("<font color='blue'>Password cannot be empty and length must be greater than tree.</font>"));
            return;
        }

        if(!screen.isLengthValid(passwordAgain))
        {
            screen.confirmPasswordField.setError(Html.fromHtml("<font color='blue'>Confirm password cannot be empty and length must be greater than tree.</font>"));
        }

        // String.equals compares exact, case-sensitive content, so "Abcd" and "abcd" are reported
        // as a mismatch.
        if(!screen.enteredPassword.equals(passwordAgain))
        {
            screen.confirmPasswordField.setError(Html.fromHtml("<font color='blue'>Confirm password error.</font>"));
            return;
        }

        if(!screen.isLengthValid(email))
        {
            screen.mailField.setError(Html.fromHtml("<font color='blue'>Email cannot be empty.</font>"));
            return;
        }

        // This is the only check that shows both a field error and a toast.
        if(!form.isValid(email))
        {
            screen.mailField.setError(Html.fromHtml("<font color='blue'>Email must be valid.</font>"));
            Toast.makeText(screen.getActivity().getApplicationContext(), "Email must be valid.",Toast.LENGTH_LONG).show();
            return;
        }

        // Registration number, phone, parent phone and birth date are checked only for being
        // empty, not for their format.
        if(registrationNumber.equals(""))
        {
            screen.registrationNumberField.setError(Html.fromHtml("<font color='blue'>Registration number cannot be empty.</font>"));
            return;
        }

        if(screen.enteredPhone.equals(""))
        {
            screen.phoneField.setError(Html.fromHtml("<font color='blue'>Phone cannot be empty.</font>"));
            return;
        }

        if(screen.enteredParentPhone.equals(""))
        {
            screen.parentPhoneField.setError(Html.fromHtml("<font color='blue'>Phone of dad or other person cannot be empty.</font>"));
            return;
        }

        // The comparison is exact text, so "0612" and "06 12" count as different numbers and pass.
        if(screen.enteredParentPhone.equals(screen.enteredPhone))
        {
            screen.phoneField.setError(Html.fromHtml("<font color='blue'>Your phone number is equal the phone number of your dad.</font>"));
            return;
        }

        if(birthDate.equals(""))
        {
            screen.birthdateField.setError(Html.fromHtml("<font color='blue'>Birth date cannot be empty.</font>"));
            return;
        }


        // A last guard. Any empty required field shows a toast. Registration starts only when both
        // username and password are longer than 3 characters, so a login such as "abc" is refused
        // and "abcd" is accepted.
        if(screen.enteredUsername.equals("") || screen.enteredPassword.equals("") ||
                email.equals("") || registrationNumber.equals("") || screen.enteredPhone.equals("")
                || birthDate.equals("")){
            Toast.makeText(screen.getActivity().getApplicationContext(),
                    "Username or password or email or registration number or phone or birth date must be filled."
                    ,Toast.LENGTH_LONG).show();
        }else if((screen.enteredUsername.length() > 3) && (screen.enteredPassword.length() > 3)){
            screen.mRegisterProgressDialog.show();

            // RegisterTask is an inner class of the screen, so it has to be created through the
            // screen instance.
            AsyncTask task = screen.new RegisterTask();

            // The values travel as one positional array: URL, username, password, email,
            // registration number, phone, birth date, parent phone, database name. This order must
            // match the order in which RegisterTask reads its parameters.
            task.execute(new String[]{screen.indexUrl,screen.enteredUsername,screen.enteredPassword,email,
                    registrationNumber, screen.enteredPhone,birthDate,
                    screen.enteredParentPhone,
                    screen.databaseName});
        }else{
            Toast.makeText(screen.getActivity().getApplicationContext(),
                    "Username or password length must be greater than tree.",
                    Toast.LENGTH_LONG).show();
        }
    }

}
