/*
 * Validates the reclamation form in a fixed order and submits it only when every check passes. The
 * subject must not be the "probleme" placeholder. For the "mauvaise" and "recor" subjects at least
 * one unit must be selected. The message must not be empty, and it is split on '#' into one part
 * per selected unit.
 */
package app.handlers;

import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import brivemex.geststudenthecm.R;
import brivemex.geststudenthecm.Request;

public class SendMessageClickListener implements View.OnClickListener {
    public final Request request;

    public SendMessageClickListener(Request request) {
        this.request = request;
    }

    public void onClick(View v) {
        System.out.println(new StringBuilder().append("************").append(Request.getPhoneNumber(request)).toString());
        // The subject still equals the placeholder, so the problem spinner's shown item is turned
        // into a red error.
        if (request.subject.equals(request.getResources().getString(R.string.probleme))) {
            TextView errorText = (TextView) request.problemSpinner.getSelectedView();
            errorText.setError("");
            errorText.setTextColor(Color.RED);
            errorText.setText("Subject is required!");
        } else if ((request.subject.equals(request.getResources().getString(R.string.mauvaise)) || request.subject.equals(request.getResources().getString(R.string.recor))) && Request.getCounter(request) == 0) {
            TextView errorText = (TextView) request.choiceSpinner.getSelectedView();
            errorText.setError("");
            errorText.setTextColor(Color.RED);
            errorText.setText(request.getResources().getString(R.string.choix));
        } else if (request.messageField.getText().toString().length() == 0) {
            request.messageField.setError(Html.fromHtml("<font color='blue'>Message is required!</font>"));
        } else {
            String mess = request.removeWhitespace(request.messageField.getText().toString());

            System.out.println(new StringBuilder().append("mess = ").append(mess).toString());
            // String.split drops trailing empty parts, so "a#b#" yields 2 parts, while "a##b" and
            // "#a" keep an empty part.
            String[] message = mess.split("#");

            for (int i1 = 0; i1 < message.length; i1++) {
                System.out.println(new StringBuilder().append("mess i = ").append(message[i1]).toString());

                // An empty part, as in "a##b", stops the send with a toast.
                if (message[i1].length() == 0) {
                    Toast.makeText(request.getApplicationContext(), "SMS faild. Format not valid.!", Toast.LENGTH_LONG).show();
                    return;
                }
            }

            // For unit-based subjects, the part count must equal the selected-unit count; with 2
            // units "x#y" passes and "x" fails.
            if (message.length != Request.getCounter(request) && (request.subject.equals(request.getResources().getString(R.string.mauvaise)) || request.subject.equals(request.getResources().getString(R.string.recor)))) {
                System.out.println(new StringBuilder().append("message.length ").append(message.length).toString());
                System.out.println(new StringBuilder().append("j ").append(Request.getCounter(request)).toString());
                Toast.makeText(request.getApplicationContext(), "SMS faild. Format not valid.", Toast.LENGTH_LONG).show();
            } else if (request.subject.equals(request.getResources().getString(R.string.mauvaise)) || request.subject.equals(request.getResources().getString(R.string.recor)) || request.subject.equals(request.getResources().getString(R.string.autres))) {
                request.submitReclamation();
            }
        }

    }
}
