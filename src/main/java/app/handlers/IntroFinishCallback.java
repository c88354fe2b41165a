/*
 * TapTargetView listener that completes the establishment pick when the showcased confirm button
 * is tapped. It closes the showcase and the owning dialog and commits a flag marking the intro as
 * shown. It then writes the lower-cased selected establishment into db.txt in a private app
 * directory and keeps that File on the fragment as cacheFile.
 */
package app.handlers;

import com.getkeepsafe.taptargetview.TapTargetView;

import android.content.Context;
import android.content.ContextWrapper;
import android.preference.PreferenceManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class IntroFinishCallback extends TapTargetView.Listener {

    public final CheckBoxItemClick owner;

    public IntroFinishCallback(CheckBoxItemClick owner) {
        this.owner = owner;
    }

    @Override
    public void onTargetClick(TapTargetView pHelper) {
        pHelper.dismiss(true);
        owner.dialog.dismissWithAnimation();
        // commit writes synchronously, so the flag is on disk before the file step runs.
        PreferenceManager.getDefaultSharedPreferences(owner.owner.getContext())
                .edit()
                .putBoolean("PREFERENCE_INTRO_CONFIG_SHOWN", true)
                .commit();

        // This is the static value CheckBoxItemClick set before showing the showcase. A null here
        // would throw after the flag is already committed.
        String nedbText = UniversityPickFragment.selectedEstablishment.toLowerCase();

        ContextWrapper wrapper = new ContextWrapper(owner.owner.getContext());
        File cacheDir = wrapper.getDir("assets", Context.MODE_PRIVATE);
        owner.owner.cacheFile = new File(cacheDir, "db.txt");
        FileOutputStream fos;

        try {
            // The stream replaces any earlier content, so the file holds only the latest pick.
            fos = new FileOutputStream(owner.owner.cacheFile);

            //Creates the file and writes it
            fos.write(nedbText.getBytes());

            //Closing the file
            fos.close();

        } catch (IOException e) {
            // If writing fails, only the stack trace is printed. The intro flag stays set because
            // it was committed first.
            e.printStackTrace();
        }

        System.out.println("******" + UniversityPickFragment.selectedUniversity);
        System.out.println("******---" + nedbText);
    }
}
