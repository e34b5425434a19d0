/*
 * Settings screen for three pad buttons that returns to Drums2. It reads three saved sequence ids,
 * shows each one as its button's label, and opens a SelectAudio dialog for whichever button is
 * tapped. Before each dialog opens, it writes this screen's key into static fields on AdapterSound
 * and SelectAudio, which other screens also write. Leaving goes through onClick or onActivity2,
 * which call SharedPref.designatePreferences and start Drums2; onDestroy calls the same routine
 * again. In onCreate the views must be bound first, and initializeValues must run before the three
 * configureSequencer calls.
 */
package com.obdenex.guimiapps.batterysurcumbia.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obdenex.guimiapps.batterysurcumbia.R;
import com.obdenex.guimiapps.batterysurcumbia.SharedPref;
import com.obdenex.guimiapps.batterysurcumbia.classes.AdapterSound;
import com.obdenex.guimiapps.batterysurcumbia.dialogs.SelectAudio;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class SettingPad2 extends AppCompatActivity{

    private Button btnSelect1;
    private Button btnSelect2;
    private Button btnSelect3;
    private Button btnDialog4;
    private ImageButton btnHome;
    private ImageButton btnGuardar;
    /**
     * Saved sequence ids for the three buttons, filled by initializeValues and compared with
     * "seq1" to "seq7" by configureSequencer1 to 3.
     */
    String  mode_seq1, mode_seq2, mode_seq3;
    /**
     * Bundle key under which each open method puts "Pad_S1", "Pad_S2" or "Pad_S3", so the dialog's
     * arguments carry which button opened it.
     */
    public static final String KEY_PAD_A="padA";
    /**
     * Written into AdapterSound.keySettings and SelectAudio.keySetting each time a dialog opens;
     * SettingPad3 writes "Activity3" into the same fields, so they hold the key of whichever
     * screen opened a dialog last.
     */
    public static final String KEY_Activity="Activity2";
    /**
     * Created and first loaded in onCreate; onActivity2 shows it only when loaded and requests a
     * new one after it closes.
     */
    private InterstitialAd mInterstitialAd;

    private SharedPref sharedPref;



    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_pad2);

        // Binding must come before the listeners below and before configureSequencer1 to 3, which
        // call setText on these buttons.
        btnSelect1 = findViewById(R.id.btn_S1);
        btnSelect2 = findViewById(R.id.btn_S2);
        btnSelect3 = findViewById(R.id.btn_S3);
        btnDialog4 = findViewById(R.id.btn_dialog4);
        btnHome = findViewById(R.id.btnHome);
        btnGuardar = findViewById(R.id.btnCheck);

        // All three buttons open the same dialog class; only the pad value put in its arguments
        // differs.
        btnSelect1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSelectA();
            }
        });

        btnSelect2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                open2SelectB();
            }
        });

        btnSelect3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                open3SelectC();
            }
        });

        //Anuncios
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Loading is asynchronous; until it completes, isLoaded() is false and onActivity2 takes
        // its no-ad branch.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // Order matters: the sequence ids must be read before the configureSequencer calls compare
        // them, because each call invokes equals() on its id.
        initializeValues();
        configureSequencer1();
        configureSequencer2();
        configureSequencer3();

    }

    /**
     * Shows a SelectAudio dialog for the first button. All three open methods use the tag
     * "dFragment2", so the tag does not tell them apart; the "Pad_S1" argument does.
     */
    public void openSelectA (){

        SelectAudio dialogA = new SelectAudio();
        dialogA.show(getSupportFragmentManager(), "dFragment2");

        Bundle argsA = new Bundle();
        argsA.putString(KEY_PAD_A, "Pad_S1");

        dialogA.setArguments(argsA);
        // These are static fields, not per-dialog state: the value stays until any screen opens
        // another dialog, so code reading it sees the last opener.
        AdapterSound.keySettings =KEY_Activity;
        SelectAudio.keySetting =KEY_Activity;

    }
    /**
     * Same steps as openSelectA for the second button, passing "Pad_S2".
     */
    public void open2SelectB(){

        SelectAudio dialogB = new SelectAudio();
        dialogB.show(getSupportFragmentManager(), "dFragment2");

        Bundle argsB = new Bundle();
        argsB.putString(KEY_PAD_A, "Pad_S2");

        dialogB.setArguments(argsB);
        AdapterSound.keySettings =KEY_Activity;
        SelectAudio.keySetting =KEY_Activity;
    }
    /**
     * Same steps as openSelectA for the third button, passing "Pad_S3".
     */
    public void  open3SelectC(){
        SelectAudio dialogC = new SelectAudio();
        dialogC.show(getSupportFragmentManager(), "dFragment2");

        Bundle argsC = new Bundle();
        argsC.putString(KEY_PAD_A, "Pad_S3");

        dialogC.setArguments(argsC);
        AdapterSound.keySettings =KEY_Activity;
        SelectAudio.keySetting =KEY_Activity;
    }




    /**
     * Empty override: the system back action neither finishes nor navigates, so this screen is
     * left only through onClick or onActivity2.
     */
    @Override
    public void onBackPressed() {
    }



    /**
     * Dispatches on the clicked view's id, and any other id does nothing. btnBack starts Drums2
     * without finish(), so this screen stays on the back stack beneath it; btnCheck saves first
     * and then finishes.
     */
    public void onClick(View view){
        int id = view.getId();
        switch (id){
            case R.id.btnBack:
                Intent home1 = new Intent(SettingPad2.this, Drums2.class);
                startActivity(home1);
                break;
            case R.id.btnCheck:
                final SharedPreferences preferences2 = PreferenceManager.getDefaultSharedPreferences(this);
                SharedPref.designatePreferences(preferences2, getApplicationContext());            
                Intent home2 = new Intent(SettingPad2.this, Drums2.class);
                startActivity(home2);
                finish();
                break;
        }
    }

    //Anuncios
    public void onActivity2(View view){

        // With an ad ready, saving and navigation wait for the ad to close: onAdClosed saves, then
        // after 200 ms starts Drums2, requests a fresh ad and finishes. Without an ad, the same
        // steps run at once, with no reload.
        if(mInterstitialAd.isLoaded()) {
            // The listener is set before show() so that the close is delivered to it. Each call
            // replaces the listener left by an earlier tap.
            mInterstitialAd.setAdListener(new AdListener(){
                public void onAdClosed(){
                    savePreferences();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run(){
                            Intent main2 = new Intent(SettingPad2.this, Drums2.class);
                            startActivity(main2);
                            mInterstitialAd.loadAd(new AdRequest.Builder().build());
                            finish();
                        }
                    }, 200);

                }
            });
            mInterstitialAd.show();
        }

        else {
            savePreferences();
            Intent main3 = new Intent(SettingPad2.this, Drums2.class);
            startActivity(main3);
            finish();
        }

        // Issued on both branches immediately after show() or finish(), not after the ad closes.
        Toast.makeText(this, "Guardando", Toast.LENGTH_SHORT).show();

    }

    /**
     * Reads this screen's three slots, pPadD2_1 to pPadD2_3, from sharedPref into the mode fields;
     * nothing is saved here.
     */
    public void initializeValues(){

        mode_seq1 = sharedPref.pPadD2_1;
        mode_seq2 = sharedPref.pPadD2_2;
        mode_seq3 = sharedPref.pPadD2_3;

    }

    /**
     * Sets pad 1's label from its saved id. Each id from "seq1" to "seq7" maps to R.string.sec1 to
     * sec7. Any other value leaves the layout's own text. mode_seq1 must be non-null here.
     */
    public void configureSequencer1(){
        if (mode_seq1.equals("seq1")) {
            btnSelect1.setText(getString(R.string.sec1));
        }if (mode_seq1.equals("seq2")) {
            btnSelect1.setText(getString(R.string.sec2));
        }if (mode_seq1.equals("seq3")) {
            btnSelect1.setText(getString(R.string.sec3));
        }if (mode_seq1.equals("seq4")) {
            btnSelect1.setText(getString(R.string.sec4));
        }if (mode_seq1.equals("seq5")) {
            btnSelect1.setText(getString(R.string.sec5));
        }if (mode_seq1.equals("seq6")) {
            btnSelect1.setText(getString(R.string.sec6));
        }if (mode_seq1.equals("seq7")) {
            btnSelect1.setText(getString(R.string.sec7));
        }
    }

    /**
     * Same mapping as configureSequencer1 for the second button: for example "seq5" sets
     * R.string.sec5, and an unknown id leaves the layout text.
     */
    public void configureSequencer2(){
        // The ifs are not chained with else, but a string equals at most one literal, so at most
        // one setText runs.
        if (mode_seq2.equals("seq1")) {
            btnSelect2.setText(getString(R.string.sec1));
        }if (mode_seq2.equals("seq2")) {
            btnSelect2.setText(getString(R.string.sec2));
        }if (mode_seq2.equals("seq3")) {
            btnSelect2.setText(getString(R.string.sec3));
        }if (mode_seq2.equals("seq4")) {
            btnSelect2.setText(getString(R.string.sec4));
        }if (mode_seq2.equals("seq5")) {
            btnSelect2.setText(getString(R.string.sec5));
        }if (mode_seq2.equals("seq6")) {
            btnSelect2.setText(getString(R.string.sec6));
        }if (mode_seq2.equals("seq7")) {
            btnSelect2.setText(getString(R.string.sec7));
        }
    }

    /**
     * Same mapping for the third button and mode_seq3.
     */
    public void configureSequencer3(){
        if (mode_seq3.equals("seq1")) {
            btnSelect3.setText(getString(R.string.sec1));
        }if (mode_seq3.equals("seq2")) {
            btnSelect3.setText(getString(R.string.sec2));
        }if (mode_seq3.equals("seq3")) {
            btnSelect3.setText(getString(R.string.sec3));
        }if (mode_seq3.equals("seq4")) {
            btnSelect3.setText(getString(R.string.sec4));
        }if (mode_seq3.equals("seq5")) {
            btnSelect3.setText(getString(R.string.sec5));
        }if (mode_seq3.equals("seq6")) {
            btnSelect3.setText(getString(R.string.sec6));
        }if (mode_seq3.equals("seq7")) {
            btnSelect3.setText(getString(R.string.sec7));
        }
    }

    /**
     * Calls the same routine as savePreferences before super.onDestroy(). On the save paths, which
     * end in finish(), it therefore runs a second time.
     */
    @Override
    protected void onDestroy() {
        final SharedPreferences preferences2 = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPref.designatePreferences(preferences2, getApplicationContext());
        super.onDestroy();
    }

    /**
     * Saves the choices into the default preferences through SharedPref.designatePreferences.
     */
    public void savePreferences(){
        final SharedPreferences preferences2 = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPref.designatePreferences(preferences2, getApplicationContext());
    }

}
