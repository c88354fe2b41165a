/*
 * Sign-up step where the student picks a university and then an establishment from lists loaded
 * from a server. onCreateView starts a background POST for the university list, and
 * fetchEstablishments posts selectedUniversity as the sigle to fill the establishment list. Each
 * response is parsed on the main thread into a list that a check-box ListView shows inside a
 * SweetAlertDialog. onAttach requires the host activity to implement UniversityListener, the
 * selections live in static fields shared by all instances, and a TapTargetView hint on the
 * university row appears when the SignIn.schoolCode argument is true.
 */
package app.handlers;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import brivemex.geststudenthecm.R;
import brivemex.geststudenthecm.SignIn;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import socialbutton.CircleCheckBox;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;

import app.util.HttpHelper;

/**
 *
 * Activities that contain this fragment must implement the
 * {@link UniversityPickFragment.UniversityListener} interface
 * to handle interaction events.
 *
 */
public class UniversityPickFragment extends Fragment {

    public ImageButton universityButton;
    public ImageButton establishmentButton;
    public TextView universityText;
    public TextView establishmentText;
    public TextView universityDetails;
    public TextView establishmentDetails;
    public RelativeLayout universityLayout;
    public RelativeLayout establishmentLayout;

    /**
     * Both lists are created in onCreateView and refilled in place by the parse methods, which
     * clear and then append, so an adapter built on one of them keeps the same list object.
     */
    public List<String> universities;
    public List<String> establishments;

    public UniversityListener listener;

    /**
     * Static, so the last selection is shared by every instance and survives for the life of the
     * process. fetchEstablishments sends selectedUniversity, which must be set before that call.
     */
    public static String selectedEstablishment;
    public static String selectedUniversity;

    /**
     * The id=2 query parameter is part of the URL itself, and the POST body sent to it is empty.
     */
    public String universityUrl = HttpHelper.concat("https://grades.schoolhub.example/StudentAndroid/","get-universite.php?id=2");

    /**
     * Posted with a single form field, sigle, naming the chosen university.
     */
    public String schoolUrl = HttpHelper.concat("https://grades.schoolhub.example/StudentAndroid/","get-ecole.php");

    /**
     * The result arrives asynchronously, so establishments still holds its previous content right
     * after this returns.
     */
    public void fetchEstablishments(){
        new SchoolFetchTask().execute(new String[]{schoolUrl,selectedUniversity});
    }

    public File cacheFile;

    /**
     * Stays false unless onCreateView finds the SignIn.schoolCode argument set to true, and only a
     * true value makes the tap-target hint appear.
     */
    public boolean isReturning = false;


    /**
     * The system needs a public no-argument constructor to recreate the fragment, so any input has
     * to come through the arguments bundle.
     */
    public UniversityPickFragment() {
    }

    /**
     * Static helper that takes the fragment explicitly. With no establishments loaded it only
     * shows the univdabord toast. Otherwise it shows a type -1 SweetAlertDialog whose check-box
     * list is wired to CheckBoxItemClick, which receives showButtons and the dialog.
     */
    public static void showEstablishmentDialog(UniversityPickFragment fragment, boolean showButtons){
        if(fragment.establishments.isEmpty()){
            Toast.makeText(fragment.getActivity().getApplicationContext(),
                    fragment.getResources().getString(R.string.univdabord), Toast.LENGTH_LONG).show();
        }else{
            SweetAlertDialog dialog = new SweetAlertDialog(fragment.getActivity(), -1);

            dialog.setConfirmText("Ok");

            // Ok and Retour go to two separate handlers, each built with this fragment.
            dialog.setConfirmClickListener(new IntroCloseHandler(fragment));

            IntroCloseHandlerAlt cancelCallback = new IntroCloseHandlerAlt(fragment);

            dialog.setCancelText("Retour");

            dialog.setCancelClickListener(cancelCallback);

            // The list uses the application context and the img_background drawable as its
            // background, the same setup as the university dialog.
            ListView lv = new ListView(fragment.getActivity().getApplicationContext());

            lv.setBackground(fragment.getResources().getDrawable(R.drawable.img_background));

            //Set the dialog items click listener
            lv.setOnItemClickListener(new CheckBoxItemClick(fragment, lv, showButtons, dialog));

            //Set the dialog items data adapter
            lv.setAdapter(new CheckBoxListAdapter(fragment.getActivity().getApplicationContext(), fragment.establishments));

            dialog.setTitle(fragment.getResources().getString(R.string.etablissement));

            dialog.setCustomView(lv);

            dialog.show();

            // The confirm button is looked up only after show(), which creates the dialog's views,
            // and it is then recoloured with okColor.
            Button button = (Button)dialog.findViewById(R.id.confirm_button);
            button.setBackgroundColor(ContextCompat.getColor(fragment.getActivity(),R.color.okColor));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A host that does not implement UniversityListener fails here with a ClassCastException
        // naming the activity, instead of failing at the first callback.
        try {
            listener = (UniversityListener)activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnHeadlineSelectedListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sign1, container, false);

        universityLayout = (RelativeLayout)view.findViewById(R.id.universiteLayout);
        establishmentLayout = (RelativeLayout)view.findViewById(R.id.etablissementLayout);

        universityButton = (ImageButton)view.findViewById(R.id.univerfab);
        establishmentButton = (ImageButton)view.findViewById(R.id.etablifab);

        universityText = (TextView)view.findViewById(R.id.universite);
        establishmentText = (TextView)view.findViewById(R.id.etablissement);

        universityDetails = (TextView)view.findViewById(R.id.universitedetails);
        establishmentDetails = (TextView)view.findViewById(R.id.etablissementdetails);

        // getArguments() must not be null, so the fragment has to be created with an arguments
        // bundle even when the key is absent.
        if(getArguments().containsKey(SignIn.schoolCode)){
            if(getArguments().getBoolean(SignIn.schoolCode)){
                isReturning = true;
            }
        }

        universities = new ArrayList<>();

        // The university request starts before the click listeners are set. Its result is parsed
        // in onPostExecute on the main thread, so the lists are changed only on that thread.
        UniversityFetchTask task = new UniversityFetchTask();
        task.execute(new String[]{universityUrl});

        establishments = new ArrayList<>();

        universityLayout.setOnClickListener(new UniversityClickListenerA(this));

        universityButton.setOnClickListener(new UniversityClickListenerB(this));

        establishmentLayout.setOnClickListener(new EstablishmentClickListenerA(this));

        establishmentButton.setOnClickListener(new EstablishmentClickListenerB(this));

        // The hint points at the university row with fixed colours, sizes and a 100 target radius.
        // cancelable(false) means a tap outside does not dismiss it, and the user's response goes
        // to UniversityDialogCallback.
        if(isReturning){
            Activity activity = getActivity();
            View target = view.findViewById(R.id.universiteLayout);
            String title = getResources().getString(R.string.universite);
            String description = getResources().getString(R.string.choisir);

            TapTarget tapTarget = TapTarget.forView(target, title, description);
            tapTarget.outerCircleColor(brivemex.geststudenthecm.R.color.md_blue_200);
            tapTarget.outerCircleAlpha(0.96F);
            tapTarget.targetCircleColor(brivemex.geststudenthecm.R.color.white);
            tapTarget.titleTextSize(20);
            tapTarget.titleTextColor(brivemex.geststudenthecm.R.color.white);
            tapTarget.descriptionTextSize(16);
            tapTarget.descriptionTextColor(brivemex.geststudenthecm.R.color.md_red_A700);
            tapTarget.textTypeface(Typeface.SANS_SERIF);
            tapTarget.dimColor(brivemex.geststudenthecm.R.color.black);
            tapTarget.drawShadow(true);
            tapTarget.cancelable(false);
            tapTarget.tintTarget(false);
            tapTarget.transparentTarget(false);
            tapTarget.targetRadius(100);

            TapTargetView.showFor(activity, tapTarget, new UniversityDialogCallback(this));
        }

        return view;
    }

    /**
     * Callbacks the host activity receives: the picked establishment, the picked university and a
     * confirmation flag. onAttach enforces that the host implements them.
     */
    public interface UniversityListener{
        void onEstablishmentPicked(String establishment);
        void onUniversityPicked(String university);
        void onConfirmed(boolean selected);
    }

    /**
     * getChildAt only reaches rows that are currently laid out; the adapter rebinds the checked
     * state of the others when they scroll in.
     */
    public final void uncheckAll(ListView listView){
        for(int i = 0;i < listView.getChildCount();i++){
            // Every laid-out row must contain a CircleCheckBox with id chbx, otherwise the cast or
            // the lookup fails.
            CircleCheckBox checkBox = (CircleCheckBox)((ViewGroup)
                    listView.getChildAt(i)).findViewById(R.id.chbx);

            if(checkBox.checked){
                checkBox.setChecked(!checkBox.checked);
            }

            if(checkBox.isSelected()){
                checkBox.setSelected(false);
            }
        }
    }

    /**
     * The expected response shape is {"eco0": ["<json string>"]}. The first element is itself a
     * JSON string whose "ecole" array holds objects with "namebase". A missing array key throws
     * a JSONException, which the catch shows.
     */
    public final void parseEstablishments(String result){
        try{
            JSONObject jsonObject = new JSONObject(result);
            JSONArray jsonArray = jsonObject.getJSONArray("eco0");
            JSONObject jsonObject1 = new JSONObject(jsonArray.getString(0));
            JSONArray esco = jsonObject1.getJSONArray("ecole");

            // The list is cleared only after the outer structure has parsed, so a malformed
            // response leaves the previous list untouched. An error inside the loop leaves the
            // list partly filled.
            establishments.clear();

            for(int i = 0;i < esco.length();i++){
                JSONObject jo_inside = esco.getJSONObject(i);
                // optString returns "" for a missing namebase, so such an entry still adds an
                // empty row.
                String namebase = jo_inside.optString("namebase");
                establishments.add(namebase);
            }
        }catch(JSONException e){
            HttpHelper.showError(e,HttpHelper.newBuilder("Error"),getActivity(),Toast.LENGTH_LONG);
        }
    }

    /**
     * Same two-level shape as parseEstablishments but with the keys uni0 and univ, taking each
     * entry's sigle. For example, {"uni0":["{\"univ\":[{\"sigle\":\"U1\"}]}"]} yields the list
     * [U1]. The JSON error handling and the in-place clear work the same way.
     */
    public final void parseUniversities(String result){
        try{
            JSONObject jsonObject = new JSONObject(result);
            JSONArray jsonArray = jsonObject.getJSONArray("uni0");
            JSONObject jsonObject1 = new JSONObject(jsonArray.getString(0));
            JSONArray univ = jsonObject1.getJSONArray("univ");

            universities.clear();

            for(int i = 0;i < univ.length();i++){
                JSONObject jo_inside = univ.getJSONObject(i);
                String sigle = jo_inside.optString("sigle");
                universities.add(sigle);
            }
        }catch(JSONException e){
            HttpHelper.showError(e,HttpHelper.newBuilder("Error"),getActivity(),Toast.LENGTH_LONG);
        }
    }

    /**
     * Raw AsyncTask that POSTs to the URL in params[0] with an empty form body and returns the
     * response text. Any network error yields "", which onPostExecute reports as a failed
     * connection.
     */
    private class UniversityFetchTask extends AsyncTask{

        @Override
        protected Object doInBackground(Object... params) {
            // execute received one String[], which Java passes as the varargs array itself, so
            // this cast recovers the original array.
            String[] strings = (String[])params;

            BasicHttpParams p = HttpHelper.createParams(5000, 5000);

            HttpClient client = new DefaultHttpClient(p);
            HttpPost postRequest = null;

            postRequest = new HttpPost(strings[0]);

            StringBuilder s = new StringBuilder();

            String str = "";

            try {
                List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(2);

                UrlEncodedFormEntity urlEntity = new UrlEncodedFormEntity(nameValuePair);
                postRequest.setEntity(urlEntity);

                HttpResponse response = client.execute(postRequest);

                s = readStream(response.getEntity().getContent());

                str = s.toString();
                System.out.println("Returned Json object " + s.toString());
            }catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // On ClientProtocolException or IOException, str is still "", which is the value
            // onPostExecute treats as failure.
            return str;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Object result) {
            String resultDisplay = (String)result;
            super.onPostExecute(result);
            System.out.println("Resulted Value: " + resultDisplay);
            // The user may have left the screen while the request ran.
            if(!isAdded()) return;

            // A null or empty body counts as a failed request. Anything else goes to the parser,
            // which shows its own error toast on malformed JSON.
            if(resultDisplay != null && !resultDisplay.equals("")){
                parseUniversities(resultDisplay);
            }else{
                Toast.makeText(getActivity(),
                        "Server connection failed.",Toast.LENGTH_LONG).show();
            }
        }

        /**
         * Runs on the background thread and joins the lines without separators, so a body spread
         * over several lines reaches the JSON parser as one line.
         */
        private StringBuilder readStream(InputStream inputStream){
            StringBuilder stringBuilder = new StringBuilder();

            BufferedReader reader = null;

            String tempStr = "";

            try {
                // UTF-8 is a charset every Java platform must support, so this catch is not
                // reached in practice.
                reader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            try {
                while((tempStr = reader.readLine()) != null){
                    stringBuilder.append(tempStr);
                }
            } catch (IOException e) {
                // This runs on the background thread; showError shows the toast on the main thread.
                HttpHelper.showError(e,HttpHelper.newBuilder("Error..."),getActivity(),Toast.LENGTH_LONG);
            }

            return stringBuilder;
        }

    }

    /**
     * Same flow as UniversityFetchTask, but the body carries one form field, sigle, taken from
     * params[1], and a successful result refills establishments.
     */
    private class SchoolFetchTask extends AsyncTask{

        @Override
        protected Object doInBackground(Object... params) {
            String[] strings = (String[])params;

            BasicHttpParams p = HttpHelper.createParams(5000, 5000);

            HttpClient client = new DefaultHttpClient(p);
            HttpPost postRequest = null;

            postRequest = new HttpPost(strings[0]);

            StringBuilder s = new StringBuilder();

            String str = "";

            try{
                List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(2);

                // params[1] is the selectedUniversity value passed by fetchEstablishments.
                nameValuePair.add(new BasicNameValuePair("sigle", strings[1]));

                UrlEncodedFormEntity urlEntity = new UrlEncodedFormEntity(nameValuePair);

                postRequest.setEntity(urlEntity);

                HttpResponse response = client.execute(postRequest);

                s = readStream(response.getEntity().getContent());

                str = s.toString();
                System.out.println("Returned Json object " + s.toString());
            }catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return str;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Object result) {
            String resultDisplay = (String)result;

            super.onPostExecute(result);
            System.out.println("Resulted Value: " + resultDisplay);
            // Stops when the fragment is no longer attached, since the toast and the parser's
            // error path both need getActivity().
            if(!isAdded()) return;

            if(resultDisplay != null && !resultDisplay.equals("")){
                parseEstablishments(resultDisplay);
            }else{
                Toast.makeText(getActivity(),
                        "Server connection failed.",
                        Toast.LENGTH_LONG).show();
            }
        }

        private StringBuilder readStream(InputStream inputStream){

            StringBuilder stringBuilder = new StringBuilder();

            BufferedReader reader = null;

            String tempStr = "";

            try {
                reader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            try {
                while((tempStr = reader.readLine()) != null){
                    stringBuilder.append(tempStr);
                }
            } catch (IOException e) {
                HttpHelper.showError(e,HttpHelper.newBuilder("Error..."),getActivity(),Toast.LENGTH_LONG);
            }

            return stringBuilder;
        }

    }

    /**
     * Shows the university list in a type -1 SweetAlertDialog with a check-box ListView. Item
     * clicks go to UniversityItemClickListener along with showButtons, the dialog and the passed
     * view, Ok goes to IntroChoiceCallback and Retour goes to DialogResetCallback. If the
     * university fetch has not finished or has failed, the dialog opens with no rows.
     */
    public final void showUniversityDialog(boolean showButtons, View view){
        SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), -1);

        dialog.setConfirmText("Ok");

        dialog.setConfirmClickListener(new IntroChoiceCallback(this));

        DialogResetCallback resetCallback = new DialogResetCallback(this);

        dialog.setCancelText("Retour");

        dialog.setCancelClickListener(resetCallback);

        // This builder is configured but never shown. Only the SweetAlertDialog is displayed.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialoStyle);
        builder.setCancelable(false);
        builder.setNegativeButton("Retour", new ClearSelectionListener(this));
        builder.setPositiveButton("OK", new ClearUniversityListener(this));

        final ListView lv = new ListView(getActivity().getApplicationContext());

        Drawable drawable = getResources().getDrawable(R.drawable.img_background);

        lv.setBackground(drawable);

        //Set the dialog items click listener
        lv.setOnItemClickListener(new UniversityItemClickListener(this, lv, showButtons, dialog, view));

        //Set the dialog items data adapter
        lv.setAdapter(new CheckBoxListAdapter(getActivity().getApplicationContext(), universities));

        //Set the resulted list view customized view for the dialog

        dialog.setTitleText(getResources().getString(R.string.universite).toString());

        dialog.setCustomView(lv);

        dialog.show();

        // As in showEstablishmentDialog, the confirm button exists only after show(), so this
        // lookup has to stay after that call.
        Button button = (Button)dialog.findViewById(R.id.confirm_button);
        button.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.okColor));
    }

}
