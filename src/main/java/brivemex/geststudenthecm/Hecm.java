package brivemex.geststudenthecm;

import android.content.Intent;
import android.os.Bundle;

import app.handlers.BaseToolbarActivity;

public class Hecm extends BaseToolbarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hecm);
        // Launching the web view from onCreate means this screen shows its own layout only behind
        // the web view, and returning to it leaves that layout showing. A recreated screen (saved
        // state) does not open it again.
        Intent InscriptionIntent = new Intent(Hecm.this, ShowWebViewHecm.class);
        InscriptionIntent.putExtra("url","http://school.example/");
        if (savedInstanceState == null) startActivity(InscriptionIntent);
    }
}
