/*
 * Settings screen for three pad buttons that returns to Drums3. It reads three saved sequence ids,
 * labels its buttons from them, and opens a SelectAudio dialog for whichever button is tapped.
 * Each open writes "Activity3" into static fields on AdapterSound and SelectAudio that SettingPad2
 * also writes, so those fields reflect the most recent opener. Leaving goes through onClick or
 * onActivity1, both of which start Drums3 and finish; onDestroy calls
 * SharedPref.designatePreferences again. Views must be bound before the labels are set, and
 * initializeValues must precede the configureSequencer calls.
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

public class SettingPad3 extends AppCompatActivity{

    private Button btnSelect1;
    private Button btnSelect2;
    private Button btnSelect3;
    private Button btnDialog4;
    private ImageButton btnHome;
    private ImageButton btnGuardar;
    /**
     * Sequence ids for the three buttons, set by initializeValues and read by the three
     * configureSequencer methods.
     */
    String  mode_seq1, mode_seq2, mode_seq3;
    /**
     * Bundle key under which "Pad_S1", "Pad_S2" or "Pad_S3" is handed to SelectAudio.
     */
    public static final String KEY_PAD_A="padA";
    /**
     * Key this screen writes into AdapterSound.keySettings and SelectAudio.keySetting on every
     * dialog open; only its value differs from SettingPad2's "Activity2".
     */
    public static final String KEY_Activity="Activity3";
    private InterstitialAd mInterstitialAd;

    private SharedPref sharedPref;



    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_pad3);

        btnSelect1 = findViewById(R.id.btn_S1);
        btnSelect2 = findViewById(R.id.btn_S2);
        btnSelect3 = findViewById(R.id.btn_S3);
        btnDialog4 = findViewById(R.id.btn_dialog4);
        btnHome = findViewById(R.id.btnHome);
        btnGuardar = findViewById(R.id.btnCheck);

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


        // The ad is requested at creation so that it may be ready by the time onActivity1 checks
        // isLoaded(); loading is asynchronous.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // The three ids are read first because each configureSequencer call invokes equals() on
        // its id.
        initializeValues();
        configureSequencer1();
        configureSequencer2();
        configureSequencer3();

    }

    /**
     * Opens SelectAudio for the first button; the "Pad_S1" argument, not the shared "dFragment2"
     * tag, identifies the button.
     */
    public void openSelectA (){

        SelectAudio dialogA = new SelectAudio();
        dialogA.show(getSupportFragmentManager(), "dFragment2");

        Bundle argsA = new Bundle();
        argsA.putString(KEY_PAD_A, "Pad_S1");

        dialogA.setArguments(argsA);
        // Set on every open because SettingPad2 writes the same static fields with its own key.
        AdapterSound.keySettings =KEY_Activity;
        SelectAudio.keySetting =KEY_Activity;

    }
    /**
     * As openSelectA, but for the second button with "Pad_S2".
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
     * As openSelectA, but for the third button with "Pad_S3".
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
     * Back does nothing here; leaving requires one of the buttons handled by onClick or
     * onActivity1.
     */
    @Override
    public void onBackPressed() {
    }



    /**
     * Both handled ids start Drums3 and finish this screen, but only btnCheck calls
     * designatePreferences first. Unmatched ids do nothing.
     */
    public void onClick(View view){
        int id = view.getId();
        switch (id){
            case R.id.btnBack:
                Intent home1 = new Intent(this, Drums3.class);
                startActivity(home1);
                finish();
                break;
            case R.id.btnCheck:
                final SharedPreferences preferences2 = PreferenceManager.getDefaultSharedPreferences(this);
                SharedPref.designatePreferences(preferences2, getApplicationContext());            
                Intent home2 = new Intent(this, Drums3.class);
                startActivity(home2);
                finish();
                break;
        }
    }

    //Anuncios
    public void onActivity1(View view){

        // If an ad is ready, saving and leaving move into onAdClosed, whose listener must be set
        // before show(). The 200 ms postDelayed then starts Drums3, requests the next ad and
        // finishes. Otherwise the same steps run at once, without the reload.
        if(mInterstitialAd.isLoaded()) {
            mInterstitialAd.setAdListener(new AdListener(){
                public void onAdClosed(){
                    savePreferences();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run(){
                            Intent main3 = new Intent(SettingPad3.this, Drums3.class);
                            startActivity(main3);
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
            Intent main3 = new Intent(this, Drums3.class);
            startActivity(main3);
            finish();
        }

        // Runs on both branches right away, so when an ad is shown the toast is issued while the
        // ad is still open.
        Toast.makeText(this, "Guardando", Toast.LENGTH_SHORT).show();

    }

    /**
     * Reads this screen's own slots, pPadD3_1 to pPadD3_3, from sharedPref into the mode fields.
     */
    public void initializeValues(){

        mode_seq1 = sharedPref.pPadD3_1;
        mode_seq2 = sharedPref.pPadD3_2;
        mode_seq3 = sharedPref.pPadD3_3;

    }

    /**
     * Labels the first button from mode_seq1: "seq1" to "seq7" select R.string.sec1 to sec7, so
     * for example "seq3" gives sec3. Any other non-null value keeps the layout text, and null
     * throws a NullPointerException.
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
     * Same mapping for the second button and mode_seq2.
     */
    public void configureSequencer2(){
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
     * Same mapping for the third button and mode_seq3; only one of the separate ifs can match,
     * since a string equals at most one literal.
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
     * Runs designatePreferences before teardown, so it also runs when btnBack left without saving.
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
