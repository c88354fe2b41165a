package app.handlers;

import android.view.View;
import android.widget.AdapterView;

import brivemex.geststudenthecm.Request;

/**
 * Keeps the request's subject in step with the chosen spinner item.
 */
public class RequestSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final Request request;

    public RequestSpinnerListener(Request request) {
        this.request = request;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The item is cast to String, so the adapter must hold only strings.
        this.request.subject = (String) parent.getItemAtPosition(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
