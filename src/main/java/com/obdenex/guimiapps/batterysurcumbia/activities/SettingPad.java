/*
 * Edits which sequence each of three pads uses. onCreate reads the current choices through
 * SharedPref and labels each pad button with the matching string. Each button opens the
 * SelectAudio picker with its own pad key and sets the static keys that AdapterSound and
 * SelectAudio share. Saving shows an interstitial ad first if one has finished loading, then
 * writes the preferences and returns to Drums1. onDestroy writes the preferences as well, and the
 * back button does nothing.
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

public class SettingPad extends AppCompatActivity  {

    //Instanciamos los objetos tipo GUI.
    private ImageButton btnHome;
    private ImageButton btnGuardar;
    private Button btnDialog, btnDialog2, btnDialog3;

    //Variables para acceder al dialog fragment.
    public static final String KEY_PAD_A = "padA";
    /**
     * KEY_PAD_A is the argument name that carries the pad key, and KEY_Activity is the value
     * written into the static keys of AdapterSound and SelectAudio.
     */
    public static final String KEY_Activity = "Activity1";
    public static final String KEY_Drums = "drums2";
    public static String keyPaad;

    //Metodos accesibles al usuario en el mismo activity.

    public void openDialog(){
        // Shows the picker, passes "Pad_S1" under KEY_PAD_A and sets both static keys to
        // KEY_Activity. Those statics are shared by every instance, so the screen that opened the
        // picker most recently decides their value.
        SelectAudio dFrament = new SelectAudio();
        dFrament.show(getSupportFragmentManager(),"dFragment1");

        //Ámbito Scope 1.Enviando un paquete al DialogFragment como un argumento.
        Bundle envio = new Bundle();
        envio.putString(KEY_PAD_A,"Pad_S1");
        dFrament.setArguments(envio);

        AdapterSound.keySettings = KEY_Activity;
        SelectAudio.keySetting = KEY_Activity;
    }

    public void open2Dialog(){
        // Same as openDialog with "Pad_S2". All three dialogs use the tag "dFragment1".
        SelectAudio dFragment = new SelectAudio();
        dFragment.show(getSupportFragmentManager(),"dFragment1");

        //Enviamos un paquete al dialogFragment como un argumento.
        Bundle envio = new Bundle();
        envio.putString(KEY_PAD_A,"Pad_S2");
        dFragment.setArguments(envio);

        AdapterSound.keySettings = KEY_Activity;
        SelectAudio.keySetting = KEY_Activity;
    }

    public void open3Dialog(){
        // Same as openDialog with "Pad_S3".
        SelectAudio dFragment = new SelectAudio();
        dFragment.show(getSupportFragmentManager(),"dFragment1");

        //Enviamos un paquete al dialogFragment como argumento.
        Bundle envio = new Bundle();
        envio.putString(KEY_PAD_A,"Pad_S3");
        dFragment.setArguments(envio);

        AdapterSound.keySettings = KEY_Activity;
        SelectAudio.keySetting = KEY_Activity;
    }


    //Declaramos el AdMob
    private InterstitialAd mInterstitialAd;

    //Elementos del shared preferences.
    private SharedPref sharedPref;
    /**
     * Stored sequence key for each pad button, used only to pick the button labels.
     */
    String mode_seq1,mode_seq2,mode_seq3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_pad);

        //Acceder al objeto del layout, especificando el ID.
        btnDialog = findViewById(R.id.btn_dialog1);
        btnDialog2 = findViewById(R.id.btn_dialog2);
        btnDialog3 = findViewById(R.id.btn_dialog3);

        btnHome = findViewById(R.id.btnHome);
        btnGuardar = findViewById(R.id.btnCheck);

        //Creamos el escuchador para cada boton
        btnDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog();
            }
        });

        btnDialog2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open2Dialog();
            }
        });

        btnDialog3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open3Dialog();
                // Shows the picker's last choice, SelectAudio.keyPaad, read when this click runs.
                Toast.makeText(getApplicationContext(),"Keypaad es:"+SelectAudio.keyPaad,Toast.LENGTH_SHORT).show();
            }
        });


        // Programamos el Interstitial Ad.
        mInterstitialAd = new InterstitialAd(this);
        // The interstitial is requested once here, and onActivity can show it only if loading has
        // finished by the time the user saves.
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        //Se llaman a los métodos correspondientes
        initializeValues();
        // initializeValues must run first, because the configureSequencer methods read mode_seq1,
        // mode_seq2 and mode_seq3.
        configureSequencer1();
        configureSequencer2();
        configureSequencer3();

    }

    public void onClick(View view) {

        switch (view.getId()){

            // Returns to Drums1 without an explicit save; finishing still reaches onDestroy, which
            // writes the preferences.
            case R.id.btnHome:
                startActivity(new Intent(this, Drums1.class));
                finish();
                break;

            // No action for this id here.
            case R.id.btnCheck:
                break;

        }
    }

    public void onActivity(View view){

        // If an ad is ready, saving and leaving wait until the ad is closed; Drums1 then starts
        // 200 ms later and a new ad is requested. If no ad is ready, it saves and leaves at once.
        // The toast shows immediately in both cases.
        if(mInterstitialAd.isLoaded()){
            mInterstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdClosed() {
                    savePreferences();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intento = new Intent(SettingPad.this,Drums1.class);
                            startActivity(intento);
                            mInterstitialAd.loadAd(new AdRequest.Builder().build());
                            finish();
                        }
                    }, 200);
                }
            });
            mInterstitialAd.show();
        }else{
            savePreferences();
            startActivity(new Intent(this,Drums1.class));
            finish();
        }
        Toast.makeText(this,"Guardando",Toast.LENGTH_SHORT).show();
    }

    //Método para obtener la información del shared preferences.
    public void initializeValues(){
        // A null value in any of these makes the equals calls in the configureSequencer methods
        // throw.
        mode_seq1 = sharedPref.paraPadC;
        mode_seq2 = sharedPref.paraPadD;
        mode_seq3 = sharedPref.paraPadE;
    }

    //Método para configurar el título del botón Sequencer 1.
    public void configureSequencer1(){
        // Labels the button with the string for its stored key. A key outside "seq1" to "seq7"
        // leaves the layout's own text.
        if(mode_seq1.equals("seq1")){
            btnDialog.setText(getString(R.string.sec1));
        }

        if(mode_seq1.equals("seq2")){
            btnDialog.setText(getString(R.string.sec2));
        }

        if(mode_seq1.equals("seq3")){
            btnDialog.setText(getString(R.string.sec3));
        }

        if(mode_seq1.equals("seq4")){
            btnDialog.setText(getString(R.string.sec4));
        }

        if(mode_seq1.equals("seq5")){
            btnDialog.setText(getString(R.string.sec5));
        }

        if(mode_seq1.equals("seq6")){
            btnDialog.setText(getString(R.string.sec6));
        }

        if(mode_seq1.equals("seq7")){
            btnDialog.setText(getString(R.string.sec7));
        }
    }

    public void configureSequencer2(){
        // Same labelling for the second button.
        if(mode_seq2.equals("seq1")){
            btnDialog2.setText(getString(R.string.sec1));
        }

        if(mode_seq2.equals("seq2")){
            btnDialog2.setText(getString(R.string.sec2));
        }

        if(mode_seq2.equals("seq3")){
            btnDialog2.setText(getString(R.string.sec3));
        }

        if(mode_seq2.equals("seq4")){
            btnDialog2.setText(getString(R.string.sec4));
        }

        if(mode_seq2.equals("seq5")){
            btnDialog2.setText(getString(R.string.sec5));
        }

        if(mode_seq2.equals("seq6")){
            btnDialog2.setText(getString(R.string.sec6));
        }

        if(mode_seq2.equals("seq7")){
            btnDialog2.setText(getString(R.string.sec7));
        }
    }

    public void configureSequencer3(){
        // Same labelling for the third button.
        if(mode_seq3.equals("seq1")){
            btnDialog3.setText(getString(R.string.sec1));
        }
        if(mode_seq3.equals("seq2")){
            btnDialog3.setText(getString(R.string.sec2));
        }

        if(mode_seq3.equals("seq3")){
            btnDialog3.setText(getString(R.string.sec3));
        }

        if(mode_seq3.equals("seq4")){
            btnDialog3.setText(getString(R.string.sec4));
        }

        if(mode_seq3.equals("seq5")){
            btnDialog3.setText(getString(R.string.sec5));
        }

        if(mode_seq3.equals("seq6")){
            btnDialog3.setText(getString(R.string.sec6));
        }

        if(mode_seq3.equals("seq7")){
            btnDialog3.setText(getString(R.string.sec7));
        }
    }


    //Metodo para salvar las preferencias.

    public void savePreferences(){
        // SharedPref.designatePreferences decides what is written; this method only supplies the
        // default preferences and the application context.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        sharedPref.designatePreferences(sharedPreferences,getApplicationContext());
    }

    //Metodo para desactivar el botón Atrás.
    @Override
    public void onBackPressed(){

    }

    @Override
    protected void onDestroy() {
        // Writes the preferences on every destroy, before super, so leaving through home or
        // through onActivity both persist them. After onActivity this is a second write, since
        // back is disabled and these are the only ways out.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        sharedPref.designatePreferences(sharedPreferences,getApplicationContext());
        super.onDestroy();
    }
}
