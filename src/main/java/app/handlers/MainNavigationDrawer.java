/*
 * Builds the side navigation drawer for an activity and turns item clicks into activity launches.
 * buildDrawer first reads email, filiere name and id, user name, level, year and matricule from
 * one-line files in an app-private "assets" directory. It then derives two semester labels from
 * level and year, builds the account header and twelve top-level drawer items, and registers this
 * object as the click, long-click and profile listener. onItemClick maps each item identifier to a
 * target activity, picking a semester number for the per-semester sub-items. launchWithExtras
 * forwards the stored student fields with every launch.
 */
package app.handlers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.ralvarel.support.Support_MainActivity;
import com.github.ppamorim.dragger.DraggerPosition;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.holder.BadgeStyle;
import com.mikepenz.materialdrawer.model.AbstractDrawerItem;
import com.mikepenz.materialdrawer.model.DividerDrawerItem;
import com.mikepenz.materialdrawer.model.ExpandableDrawerItem;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.ProfileDrawerItem;
import com.mikepenz.materialdrawer.model.ProfileSettingDrawerItem;
import com.mikepenz.materialdrawer.model.SecondaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IProfile;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;

import brivemex.geststudenthecm.Academic_Result_Home;
import brivemex.geststudenthecm.Confirm_deconnexion;
import brivemex.geststudenthecm.ConnectxionHome;
import brivemex.geststudenthecm.HomePage;
import brivemex.geststudenthecm.MyCurriculum;
import brivemex.geststudenthecm.MyNote;
import brivemex.geststudenthecm.Preview_My_Repors_Card;
import brivemex.geststudenthecm.R;
import brivemex.geststudenthecm.Request;
import brivemex.geststudenthecm.SpecificationTable;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * One instance is the listener for both the account header and the drawer, so its fields are the
 * state shared between building and click handling. Call the constructor first, then buildDrawer;
 * the click handler relies on the drawer field that buildDrawer sets.
 */
public class MainNavigationDrawer implements Drawer.OnDrawerItemClickListener, Drawer.OnDrawerItemLongClickListener, AccountHeader.OnAccountHeaderListener {

    /**
     * Each of these seven fields is filled by buildDrawer from the first line of its own file. If
     * the file cannot be opened the field becomes "", because the read variable starts as "". If
     * the file is empty, readLine returns null and the field becomes null.
     */
    public String userName;
    public String email;
    /**
     * level and year are compared as exact strings ("1", "2", "3") both when the semester labels
     * are built and when a semester id is chosen on click.
     */
    public String level="";
    public String year="";
    public String matricule="";
    /**
     * filiereName and filiereId are not shown in the drawer; they travel only as extras added by
     * launchWithExtras.
     */
    public String filiereName="";
    public String filiereId="";

    /**
     * Set by the constructor and used only when the drawer builder is configured.
     */
    public Toolbar toolbar;

    /**
     * Supplies the application context for file reads and intents, and the resources for labels
     * and icons. It is also the activity that starts each target screen.
     */
    public Activity activity;

    /**
     * Display names for the first and second semester sub-items, shared by all three expandable
     * groups. They stay "" when the level/year pair matches no branch in buildDrawer.
     */
    public String semester1Label="";
    public String semester2Label="";
    /**
     * Sent as the idSemestre extra. Because it is a field and not a local, a click whose
     * level/year pair matches no branch reuses the value from the previous click, which starts as
     * "".
     */
    public String semesterId="";

    /**
     * Both are set by buildDrawer; drawer is closed after each click that onItemClick handles.
     */
    public Drawer drawer = null;
    public AccountHeader headerView = null;
    /**
     * Identifier of the item preselected when the drawer is built; for example, 5 marks the
     * curriculum entry.
     */
    public long identifier;

    /**
     * Loads the profile data, then builds the header, then the drawer. The header must come first
     * because the drawer builder takes the finished AccountHeader. savedInstanceState is handed to
     * both builders.
     */
    public void buildDrawer(Bundle savedInstanceState) {

        //email
        ContextWrapper cw1 = new ContextWrapper(activity.getApplication().getApplicationContext());
        // getDir returns a private directory in the app's data area, creating it if needed, not
        // the packaged APK assets. All seven files below are looked up in it.
        File dir1 = cw1.getDir("assets", Context.MODE_PRIVATE);
        File mypath1 = new File(dir1, "email.txt");
        String ligne1="";
        try{
            FileInputStream input1= new FileInputStream(mypath1);
            DataInputStream in1=new DataInputStream(input1);
            BufferedReader br = new BufferedReader(new InputStreamReader(in1));
            // Only the text up to the first line break is kept; readLine gives null when the file
            // is empty.
            ligne1=br.readLine();
            in1.close();
        }
        catch(FileNotFoundException e){
            e.printStackTrace();
        }
        catch(IOException l){
            l.printStackTrace();
        }
        email= ligne1;

        //filiere
        ContextWrapper cw2 = new ContextWrapper(activity.getApplication().getApplicationContext());
        File dir2 = cw2.getDir("assets", Context.MODE_PRIVATE);
        File mypath2 = new File(dir2, "sigleFilieres.txt");
        String ligne2="";
        try{
            FileInputStream input2= new FileInputStream(mypath2);
            DataInputStream in2=new DataInputStream(input2);
            BufferedReader br = new BufferedReader(new InputStreamReader(in2));
            ligne2=br.readLine();
            in2.close();
        }
        catch(FileNotFoundException e){
            e.printStackTrace();
        }
        catch(IOException l){
            l.printStackTrace();
        }
        // Read only to be forwarded; the drawer never displays it.
        filiereName= ligne2;

        //id filiere
        ContextWrapper cw3 = new ContextWrapper(activity.getApplication().getApplicationContext());
        File dir3 = cw3.getDir("assets", Context.MODE_PRIVATE);
        File mypath3 = new File(dir3, "idfiliere.txt");
        String ligne3="";
        try{
            FileInputStream input3= new FileInputStream(mypath3);
            DataInputStream in3=new DataInputStream(input3);
            BufferedReader br = new BufferedReader(new InputStreamReader(in3));
            ligne3=br.readLine();
            in3.close();
        }
        catch(FileNotFoundException e){
            e.printStackTrace();
        }
        catch(IOException l){
            l.printStackTrace();
        }
        filiereId= ligne3;

        //userName
        ContextWrapper cw4 = new ContextWrapper(activity.getApplication().getApplicationContext());
        File dir4 = cw4.getDir("assets", Context.MODE_PRIVATE);
        File mypath4 = new File(dir4, "user.txt");
        String ligne4="";
        try{
            FileInputStream input4= new FileInputStream(mypath4);
            DataInputStream in4=new DataInputStream(input4);
            BufferedReader br = new BufferedReader(new InputStreamReader(in4));
            ligne4=br.readLine();
            in4.close();
        }
        catch(FileNotFoundException e){
            e.printStackTrace();
        }
        catch(IOException l){
            l.printStackTrace();
        }
        // userName and email become the name and email of the student profile in the account
        // header.
        userName=  ligne4;

        //niveau
        ContextWrapper cw5 = new ContextWrapper(activity.getApplication().getApplicationContext());
        File dir5 = cw5.getDir("assets", Context.MODE_PRIVATE);
        File mypath5 = new File(dir5, "niveau.txt");
        String ligne5="";
        try{
            FileInputStream input5= new FileInputStream(mypath5);
            DataInputStream in5=new DataInputStream(input5);
            BufferedReader br = new BufferedReader(new InputStreamReader(in5));
            ligne5=br.readLine();
            in5.close();
        }
        catch(FileNotFoundException e){
            e.printStackTrace();
        }
        catch(IOException l){
            l.printStackTrace();
        }
        // level picks the outer branch of the label mapping below; only "1" and "2" are handled.
        level= ligne5;

            //annee
            ContextWrapper cw6 = new ContextWrapper(activity.getApplication().getApplicationContext());
            File dir6 = cw6.getDir("assets", Context.MODE_PRIVATE);
            File mypath6 = new File(dir6, "annee.txt");
            String ligne6="";
        try{
            FileInputStream input6= new FileInputStream(mypath6);
            DataInputStream in6=new DataInputStream(input6);
            BufferedReader br = new BufferedReader(new InputStreamReader(in6));
            ligne6=br.readLine();
            in6.close();
        }
        catch(FileNotFoundException e){
            e.printStackTrace();
        }
        catch(IOException l){
            l.printStackTrace();
        }

        // year picks the inner branch; year n maps to semesters 2n−1 and 2n.
        year= ligne6;

        //matricule
        ContextWrapper cw9 = new ContextWrapper(activity.getApplication().getApplicationContext());
        File dir9 = cw9.getDir("assets", Context.MODE_PRIVATE);
        File mypath9 = new File(dir9, "matricule.txt");
        String ligne9="";
        try{
            FileInputStream input9= new FileInputStream(mypath9);
            DataInputStream in9=new DataInputStream(input9);
            BufferedReader br = new BufferedReader(new InputStreamReader(in9));
            ligne9=br.readLine();
            in9.close();
        }
        catch(FileNotFoundException e){
            e.printStackTrace();
        }
        catch(IOException l){
            l.printStackTrace();
        }
        // matricule is not shown in the drawer; it is only forwarded as an extra.
        matricule=ligne9;

        // Each label is the R.string.semest text followed by a semester digit. For example, level
        // "1" with year "2" gives semest+"3" and semest+"4". Level "1" accepts years 1–3 and level
        // "2" only years 1–2; any other pair leaves both labels at "".
        if(level.compareTo("1")==0){
            if(year.compareTo("1")==0) {
                // No separator is inserted here, so the digit follows the semest text directly.
                semester1Label =activity.getResources().getString(R.string.semest) + "1";
                semester2Label=activity.getResources().getString(R.string.semest) + "2";
                String yearLabel = activity.getResources().getString(R.string.year) + " " + 1;
            }
            else if(year.compareTo("2")==0){
                semester1Label =activity.getResources().getString(R.string.semest) + "3";
                semester2Label=activity.getResources().getString(R.string.semest) + "4";
                String yearLabel = activity.getResources().getString(R.string.year) + " " + 2;
            }
            else if(year.compareTo("3")==0){
                semester1Label =activity.getResources().getString(R.string.semest)+"5";
                semester2Label=activity.getResources().getString(R.string.semest) + "6";
                String yearLabel = activity.getResources().getString(R.string.year) + " " + 3;
            }
        }
        else if(level.compareTo("2")==0){
            // Level "2" repeats the level "1" mapping for its first two years.
            if(year.compareTo("1")==0) {
                semester1Label =activity.getResources().getString(R.string.semest) + "1";
                semester2Label=activity.getResources().getString(R.string.semest) + "2";
                String yearLabel = activity.getResources().getString(R.string.year) + " " + 1;
            }
            else if(year.compareTo("2")==0){
                semester1Label =activity.getResources().getString(R.string.semest) + "3";
                semester2Label=activity.getResources().getString(R.string.semest) + "4";
                String yearLabel = activity.getResources().getString(R.string.year) + " " + 2;
            }
        }



        // profiles shown in the account header
        ArrayList drawerProfileSettings = new ArrayList<>();

        // The header list holds two entries, a settings entry with identifier 19 and the student
        // profile with identifier 1000, both added to one raw list that goes to withProfiles.
        ProfileSettingDrawerItem mdrawerProfileSettings = new ProfileSettingDrawerItem();

        mdrawerProfileSettings.withName("");
        mdrawerProfileSettings.withDescription("Example Campus");


        // The icon is 24 dp with 5 dp padding and is tinted with the md_grey_850 colour resource.
        IconicsDrawable iconvector = new IconicsDrawable(activity, GoogleMaterial.Icon.gmd_account_add).sizeDp(24).paddingDp(5).colorRes(R.color.md_grey_850) ;

        mdrawerProfileSettings.withIcon(iconvector);
        mdrawerProfileSettings.withIdentifier(19);
        drawerProfileSettings.add(mdrawerProfileSettings);


        // Built from userName and email exactly as read, so either can be "" or null when its file
        // was absent or empty.
        final ProfileDrawerItem profile = new ProfileDrawerItem();
        profile.withIdentifier(1000);
        profile.withName(userName);
        profile.withEmail(email);
        profile.withIcon(R.drawable.graduates);

        drawerProfileSettings.add(profile);


        // The header is built here, before the DrawerBuilder, because withAccountHeader needs the
        // finished AccountHeader object.
        AccountHeaderBuilder header_and_profile = new AccountHeaderBuilder();
        header_and_profile.withActivity(activity);
        header_and_profile.withHeaderBackground(R.drawable.aa);
        header_and_profile.withHeaderBackgroundScaleType(ImageView.ScaleType.CENTER_CROP);
        header_and_profile.withCompactStyle(false);


        header_and_profile.withProfiles(drawerProfileSettings);
        header_and_profile.withAlternativeProfileHeaderSwitching(true);
        header_and_profile.withThreeSmallProfileImages(true);
        // Profile taps are routed to onProfileChanged, which always returns false.
        header_and_profile.withOnAccountHeaderListener(this);
        header_and_profile.withSavedInstance(savedInstanceState);



        headerView =header_and_profile.build();




        DrawerBuilder materialDrawerBuilder = new DrawerBuilder();
        materialDrawerBuilder.withActivity(activity);

        materialDrawerBuilder.withFullscreen(true);

        // Links the drawer to the toolbar passed into the constructor.
        materialDrawerBuilder.withToolbar(toolbar);
        materialDrawerBuilder.withAccountHeader(headerView, false);

        materialDrawerBuilder.withSliderBackgroundDrawable(activity.getResources().getDrawable(R.drawable.dck_degrad));


        // Exactly twelve slots, each assigned below in display order; keep the array size in step
        // when adding or removing items.
        IDrawerItem[] drawerItems = new IDrawerItem[12];

        //hom
        PrimaryDrawerItem homeItem = new PrimaryDrawerItem();
        homeItem.withName("Home");
        // Identifiers tie items to the cases in onItemClick. Top-level entries use 0–6, 8, 9 and
        // 20. Sub-items use the parent id times ten plus 1 or 2 for the first or second semester;
        // for example, 31 is the report card's first semester.
        homeItem.withIdentifier(0L);
        homeItem.withTextColorRes(R.color.white);
        homeItem.withIcon(activity.getResources().getDrawable(R.drawable.hom));
        drawerItems[0] = homeItem;

        // Expandable group 1 has no case in onItemClick, so a tap on it returns false and is not
        // consumed.
        ExpandableDrawerItem specificationItem = new ExpandableDrawerItem();
        specificationItem.withName(R.string.bt_Specification_table);
        specificationItem.withTextColorRes(R.color.white);
        specificationItem.withIcon(activity.getResources().getDrawable(R.drawable.notebook_1));
        specificationItem.withIdentifier(1L);
        // Three children: the first-semester entry, the second-semester entry and a divider.
        IDrawerItem[] specificationSubItems = new IDrawerItem[3];
        SecondaryDrawerItem specificationSemester1 = new SecondaryDrawerItem();
        specificationSemester1.withName(semester1Label);
        specificationSemester1.withIdentifier(11L);
        specificationSemester1.withTextColorRes(R.color.white);
        IconicsDrawable specificationIcon1 = coloredIcon(activity, GoogleMaterial.Icon.gmd_calendar_note, R.color.black);
        // alpha is on a 0–255 scale, so this icon is drawn partly transparent; every sub-item icon
        // uses the same value.
        specificationIcon1.alpha(110);
        specificationSemester1.withIcon(specificationIcon1);
        BadgeStyle specificationBadge1 = new BadgeStyle();
        specificationBadge1.withTextColor(-1);
        specificationBadge1.withColorRes(R.color.md_blue_400);
        specificationSemester1.withBadgeStyle(specificationBadge1);
        // The badge text is a fixed literal; it is not counted from any data.
        specificationSemester1.withBadge("x UEs");
        specificationSubItems[0] = specificationSemester1;
        SecondaryDrawerItem specificationSemester2 = new SecondaryDrawerItem();
        specificationSemester2.withName(semester2Label);
        specificationSemester2.withIdentifier(12L);
        specificationSemester2.withTextColorRes(R.color.white);
        IconicsDrawable specificationIcon2 = coloredIcon(activity, GoogleMaterial.Icon.gmd_calendar_note, R.color.black);
        specificationIcon2.alpha(110);
        specificationSemester2.withIcon(specificationIcon2);
        BadgeStyle specificationBadge2 = new BadgeStyle();
        specificationBadge2.withTextColor(-1);
        specificationBadge2.withColorRes(R.color.md_blue_400);
        specificationSemester2.withBadgeStyle(specificationBadge2);
        specificationSemester2.withBadge("x UEs");
        specificationSubItems[1] = specificationSemester2;
        specificationSubItems[2] = new DividerDrawerItem();
        specificationItem.withSubItems(specificationSubItems);
        drawerItems[1] = specificationItem;


        // Same structure as the specification group, with sub-item ids 21 and 22, the md_blue_700
        // badge colour and a fixed "0 New" badge.
        ExpandableDrawerItem notesItem = new ExpandableDrawerItem();
        notesItem.withName(R.string.bt_My_notes);
        notesItem.withTextColorRes(R.color.white);
        notesItem.withIcon(activity.getResources().getDrawable(R.drawable.test));
        notesItem.withIdentifier(2L);
        IDrawerItem[] notesSubItems = new IDrawerItem[3];
        SecondaryDrawerItem notesSemester1 = new SecondaryDrawerItem();
        notesSemester1.withName(semester1Label);
        notesSemester1.withIdentifier(21L);
        notesSemester1.withTextColorRes(R.color.white);
        IconicsDrawable notesIcon1 = coloredIcon(activity, GoogleMaterial.Icon.gmd_calendar_note, R.color.black);
        notesIcon1.alpha(110);
        notesSemester1.withIcon(notesIcon1);
        BadgeStyle notesBadge1 = new BadgeStyle();
        notesBadge1.withTextColor(-1);
        notesBadge1.withColorRes(R.color.md_blue_700);
        notesSemester1.withBadgeStyle(notesBadge1);
        notesSemester1.withBadge("0 New");
        notesSubItems[0] = notesSemester1;
        SecondaryDrawerItem notesSemester2 = new SecondaryDrawerItem();
        notesSemester2.withName(semester2Label);
        notesSemester2.withIdentifier(22L);
        notesSemester2.withTextColorRes(R.color.white);
        IconicsDrawable notesIcon2 = coloredIcon(activity, GoogleMaterial.Icon.gmd_calendar_note, R.color.black);
        notesIcon2.alpha(110);
        notesSemester2.withIcon(notesIcon2);
        BadgeStyle notesBadge2 = new BadgeStyle();
        notesBadge2.withTextColor(-1);
        notesBadge2.withColorRes(R.color.md_blue_700);
        notesSemester2.withBadgeStyle(notesBadge2);
        notesSemester2.withBadge("0 New");
        notesSubItems[1] = notesSemester2;
        notesSubItems[2] = new DividerDrawerItem();
        notesItem.withSubItems(notesSubItems);
        drawerItems[2] = notesItem;


        // Report card group with sub-item ids 31 and 32; unlike the other two groups, its
        // sub-items carry no badge.
        ExpandableDrawerItem reportCardItem = new ExpandableDrawerItem();
        reportCardItem.withName(R.string. bt_Preview_my_report_card);
        reportCardItem.withIcon(activity.getResources().getDrawable(R.drawable.open_book));
        reportCardItem.withTextColorRes(R.color.white);
        reportCardItem.withIdentifier(3L);
        IDrawerItem[] reportCardSubItems = new IDrawerItem[3];
        SecondaryDrawerItem reportCardSemester1 = new SecondaryDrawerItem();
        reportCardSemester1.withName(semester1Label);
        reportCardSemester1.withIdentifier(31L);
        reportCardSemester1.withTextColorRes(R.color.white);
        IconicsDrawable reportCardIcon1 = coloredIcon(activity, GoogleMaterial.Icon.gmd_calendar_note, R.color.black);
        reportCardIcon1.alpha(110);
        reportCardSemester1.withIcon(reportCardIcon1);
        reportCardSubItems[0] = reportCardSemester1;
        SecondaryDrawerItem reportCardSemester2 = new SecondaryDrawerItem();
        reportCardSemester2.withName(semester2Label);
        reportCardSemester2.withIdentifier(32L);
        reportCardSemester2.withTextColorRes(R.color.white);
        IconicsDrawable reportCardIcon2 = coloredIcon(activity, GoogleMaterial.Icon.gmd_calendar_note, R.color.black);
        reportCardIcon2.alpha(110);
        reportCardSemester2.withIcon(reportCardIcon2);
        reportCardSubItems[1] = reportCardSemester2;
        reportCardSubItems[2] = new DividerDrawerItem();
        reportCardItem.withSubItems(reportCardSubItems);
        drawerItems[3] = reportCardItem;

        // Opens Academic_Result_Home with no semester extra.
        PrimaryDrawerItem academicResultsItem = new PrimaryDrawerItem();
        academicResultsItem.withName(R.string. bt_My_academic_results);
        academicResultsItem.withTextColorRes(R.color.white);
        academicResultsItem.withIcon(activity.getResources().getDrawable(R.drawable.bookshelf));
        academicResultsItem.withIdentifier(4L);
        drawerItems[4] = academicResultsItem;
        // Dividers are given no identifier here and have no case in onItemClick.
        drawerItems[5] = new DividerDrawerItem();

        PrimaryDrawerItem curriculumItem = new PrimaryDrawerItem();
        curriculumItem.withName(R.string.bt_My_academic_curriculum);
        curriculumItem.withIcon(activity.getResources().getDrawable(R.drawable.statistics));
        // Marked selected when it is created, separately from the identifier passed to
        // withSelectedItem below.
        curriculumItem.withSetSelected(true);
        curriculumItem.withTextColorRes(R.color.white);
        curriculumItem.withIdentifier(5L);
        drawerItems[6] = curriculumItem;

        PrimaryDrawerItem requestItem = new PrimaryDrawerItem();
        requestItem.withName(R.string.bt_Submission_request);
        requestItem.withTextColorRes(R.color.white);
        requestItem.withIcon(activity.getResources().getDrawable(R.drawable.msg));
        requestItem.withIdentifier(6L);
        drawerItems[7] = requestItem;
        drawerItems[8] = new DividerDrawerItem();
        PrimaryDrawerItem supportItem = new PrimaryDrawerItem();
        supportItem.withName(activity.getResources().getString(R.string.aide));
        supportItem.withTextColorRes(R.color.white);
        supportItem.withIcon(activity.getResources().getDrawable(R.drawable.supt));
        supportItem.withIdentifier(8L);
        drawerItems[9] = supportItem;
        PrimaryDrawerItem homePageItem = new PrimaryDrawerItem();
        homePageItem.withName("Home Page");
        // 20 is a top-level id; it shares its tens digit with notes sub-items 21 and 22 but is a
        // separate case.
        homePageItem.withIdentifier(20L);
        homePageItem.withTextColorRes(R.color.white);
        homePageItem.withIcon(activity.getResources().getDrawable(R.drawable.homepage));
        drawerItems[10] = homePageItem;
        PrimaryDrawerItem logoutItem = new PrimaryDrawerItem();
        logoutItem.withName(activity.getResources().getString(R.string.deconexion));
        logoutItem.withTextColorRes(R.color.white);
        // The logout entry uses a CommunityMaterial glyph rather than a drawable resource, so the
        // helper tints it like the sub-item icons.
        IconicsDrawable logoutIcon = coloredIcon(activity, CommunityMaterial.Icon.cmd_information, R.color.black);
        logoutIcon.alpha(110);
        logoutItem.withIcon(logoutIcon);
        logoutItem.withIdentifier(9L);
        drawerItems[11] = logoutItem;

        // Items appear in the order of the array.
        materialDrawerBuilder.addDrawerItems(drawerItems);

        // This same instance handles both clicks and long clicks.
        materialDrawerBuilder.withOnDrawerItemClickListener(this);

        materialDrawerBuilder.withOnDrawerItemLongClickListener(this);



        materialDrawerBuilder.withDelayOnDrawerClose(70);
        materialDrawerBuilder.withStickyFooterShadow(true);
        materialDrawerBuilder.withScrollToTopAfterClick(true);
        materialDrawerBuilder.withSavedInstance(savedInstanceState);
        // The constructor's identifier is handed to the builder as the selected item before the
        // drawer is built, so it is in place when the build call runs.
        materialDrawerBuilder.withSelectedItem(identifier);



        // drawer is non-null only from this point on; onItemClick calls closeDrawer on it after
        // each launch.
        drawer=materialDrawerBuilder.build();


    }

    @Override
    public boolean onItemLongClick(View view, int i, IDrawerItem draweritem){
        // Returns false for every item, so no long click is consumed here.
        long identifier1 = ((AbstractDrawerItem) draweritem).getIdentifier();
        return false;
    }

    @Override
    public boolean onItemClick(View view, int i, IDrawerItem iDrawerItem){
        // Identifiers are longs, but every one used here is small enough that the int cast keeps
        // its value.
        int itemId = (int) ((AbstractDrawerItem) iDrawerItem).getIdentifier();
        // intent stays null only on the default branch, which returns before intent is used.
        Intent intent = null;

        // Ids 1, 2 and 3 (the expandable groups) and any id not listed fall to default.
        switch (itemId) {
            // home screen
            case 0:
                intent = new Intent(activity.getApplication().getApplicationContext(), ConnectxionHome.class);
                break;
            // academic results
            case 4:
                intent = new Intent(activity.getApplication().getApplicationContext(), Academic_Result_Home.class);
                break;
            // Specificatin table
            case 11:
                // First-semester slot: year n gives semester 2n−1, so level "1" with year "3"
                // gives "5". Level "2" covers only years 1 and 2.
                if(level.compareTo("1")==0){
                    if(year.compareTo("1")==0) {
                        semesterId = "1";
                    }
                    else if(year.compareTo("2")==0){
                        semesterId = "3";
                    }
                    else if(year.compareTo("3")==0){
                        semesterId = "5";
                    }
                }
                else if(level.compareTo("2")==0){
                    if(year.compareTo("1")==0) {
                        semesterId = "1";
                    }
                    else if(year.compareTo("2")==0){
                        semesterId ="3";
                    }
                }

                // Only idSemestre and drag_position are added here; launchWithExtras adds the
                // student fields afterwards.
                intent = new Intent(activity.getApplication().getApplicationContext(), SpecificationTable.class).putExtra("idSemestre", semesterId).putExtra("drag_position", DraggerPosition.LEFT);

                break;
            // Specificatin table
            case 12:
                // Second-semester slot: year n gives semester 2n, so level "2" with year "1" gives
                // "2".
                if(level.compareTo("1")==0){
                    if(year.compareTo("1")==0) {
                        semesterId ="2";
                    }
                    else if(year.compareTo("2")==0){
                        semesterId ="4";
                    }
                    else if(year.compareTo("3")==0){
                        semesterId = "6";
                    }
                }
                else if(level.compareTo("2")==0){
                    if(year.compareTo("1")==0) {
                        semesterId ="2";
                    }
                    else if(year.compareTo("2")==0){
                        semesterId ="4";
                    }
                }

                intent = new Intent(activity.getApplication().getApplicationContext(), SpecificationTable.class).putExtra("idSemestre", semesterId).putExtra("drag_position", DraggerPosition.LEFT);

                break;

        // note
            case 21:
                // Same odd-semester mapping as case 11, but the target is MyNote.
                if(level.compareTo("1")==0){
                    if(year.compareTo("1")==0) {
                        semesterId = "1";
                    }
                    else if(year.compareTo("2")==0){
                        semesterId = "3";
                    }
                    else if(year.compareTo("3")==0){
                        semesterId = "5";
                    }
                }
                else if(level.compareTo("2")==0){
                    if(year.compareTo("1")==0) {
                        semesterId = "1";
                    }
                    else if(year.compareTo("2")==0){
                        semesterId = "3";
                    }
                }

                intent = new Intent(activity.getApplication().getApplicationContext(), MyNote.class).putExtra("idSemestre", semesterId).putExtra("drag_position", DraggerPosition.LEFT);

                break;
            // note
            case 22:
                // Same even-semester mapping as case 12, but the target is MyNote.
                if(level.compareTo("1")==0){
                    if(year.compareTo("1")==0) {
                        semesterId = "2";
                    }
                    else if(year.compareTo("2")==0){
                        semesterId = "4";
                    }
                    else if(year.compareTo("3")==0){
                        semesterId = "6";
                    }
                }
                else if(level.compareTo("2")==0){
                    if(year.compareTo("1")==0) {
                        semesterId = "2";
                    }
                    else if(year.compareTo("2")==0){
                        semesterId = "4";
                    }
                }

                intent = new Intent(activity.getApplication().getApplicationContext(), MyNote.class).putExtra("idSemestre", semesterId).putExtra("drag_position", DraggerPosition.LEFT);

                break;

            // preview report table
            case 31:
                // Same odd-semester mapping, sent to Preview_My_Repors_Card.
                if(level.compareTo("1")==0){
                    if(year.compareTo("1")==0) {
                        semesterId ="1";

                    }
                    else if(year.compareTo("2")==0){
                        semesterId ="3";

                    }
                    else if(year.compareTo("3")==0){
                        semesterId = "5";

                    }
                }
                else if(level.compareTo("2")==0){
                    if(year.compareTo("1")==0) {
                        semesterId ="1";

                    }
                    else if(year.compareTo("2")==0){
                        semesterId ="3";

                    }
                }

                intent = new Intent(activity.getApplication().getApplicationContext(), Preview_My_Repors_Card.class).putExtra("idSemestre", semesterId).putExtra("drag_position", DraggerPosition.LEFT);
                break;
            // preview report table
            case 32:

                // Same even-semester mapping, sent to Preview_My_Repors_Card.
                if(level.compareTo("1")==0){
                    if(year.compareTo("1")==0) {
                        semesterId ="2";

                    }
                    else if(year.compareTo("2")==0){
                        semesterId ="4";

                    }
                    else if(year.compareTo("3")==0){
                        semesterId = "6";

                    }
                }
                else if(level.compareTo("2")==0){
                    if(year.compareTo("1")==0) {
                        semesterId ="2";

                    }
                    else if(year.compareTo("2")==0){
                        semesterId ="4";

                    }
                }

                intent = new Intent(activity.getApplication().getApplicationContext(), Preview_My_Repors_Card.class).putExtra("idSemestre", semesterId).putExtra("drag_position", DraggerPosition.LEFT);
                break;

            // releve my curriculum
            case 5:

                // Cases 5, 6, 8, 9 and 20 open their screen without a semester extra.
                intent = new Intent(activity.getApplication().getApplicationContext(), MyCurriculum.class);
                break;
            case 6:

                intent = new Intent(activity.getApplication().getApplicationContext(), Request.class);
                break;
            // support
            case 8:
                intent = new Intent(activity.getApplication().getApplicationContext(), Support_MainActivity.class);
                break;
            case 9:
                // Only opens Confirm_deconnexion; no stored data is changed in this class.
                intent = new Intent(activity.getApplication().getApplicationContext(), Confirm_deconnexion.class);
                break;
            // Home Page
            case 20:
                intent = new Intent(activity.getApplication().getApplicationContext(), HomePage.class);
                break;
            default:
                // Unhandled ids return false and leave the drawer open.
                return false;
        }
        // Every destination receives the same student extras. Only an id listed in this switch
        // reaches this point, so intent is never null here.
        launchWithExtras(intent);
        // The drawer is closed after the new activity has been started.
        drawer.closeDrawer();
        // true if we are not interested in further action
        return true;
    }

    @Override
    public boolean onProfileChanged(View view, IProfile iProfile, boolean b) {
        // Header profile changes are not consumed; nothing in this class reacts to them.
        return false;
    }

    /**
     * Stores the three references only; the drawer and the student fields are not set until
     * buildDrawer runs.
     */
    public MainNavigationDrawer(Activity activity, Toolbar toolbar, long identifier){
        this.toolbar=toolbar;
        this.activity=activity;
        this.identifier=identifier;
    }

    /**
     * Adds the six stored student fields as they were read, so values may be "" or null, then
     * starts the target from the hosting activity. overridePendingTransition(0, 0) then turns off
     * the enter and exit animation.
     */
    public final void launchWithExtras(Intent intent) {
        intent.putExtra("sigleFilieres", filiereName);
        intent.putExtra("idFiliere", filiereId);
        intent.putExtra("USERNAME", userName);
        intent.putExtra("matricule", matricule);
        intent.putExtra("niveau", level);
        intent.putExtra("annee", year);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    /** An icon of the given typeface glyph, tinted with the colour resource. */
    private static IconicsDrawable coloredIcon(Context context, IIcon icon, int colorRes) {
        return new IconicsDrawable(context, icon).colorRes(colorRes);
    }
}
