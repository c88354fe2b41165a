/*
 * Opens ShowWebViewInscription with the enrollment URL in the "url" extra, then finish() drops
 * this screen so Back skips it.
 */
package brivemex.geststudenthecm;

import android.support.v7.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;

public class Inscription extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inscription);
        Intent InscriptionIntent = new Intent(Inscription.this, ShowWebViewInscription.class);
        InscriptionIntent.putExtra("url","https://enrollment.portal.example/");
        startActivity(InscriptionIntent);
        finish();
    }
}
