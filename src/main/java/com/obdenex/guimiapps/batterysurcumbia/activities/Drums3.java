/*
 * Runs a drum pad screen: nine buttons play one-shot samples from one SoundPool as soon as a
 * finger lands, and three play buttons start looping sequences from a second SoundPool, one at a
 * time. onCreate loads every sample first, then reads the pad-to-sequence choices and a BPM value
 * through SharedPref, maps each pad to a loaded sequence id and turns the BPM into a playback
 * rate. playSound stops any running loop before it starts the chosen one, and it swaps which play
 * and stop buttons are visible through playActivate* and stopButton. Pausing stops the loop,
 * restarting recreates the activity so that changed settings are read again, and destroying
 * releases both pools.
 */
package com.obdenex.guimiapps.batterysurcumbia.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.obdenex.guimiapps.batterysurcumbia.MainActivity;
import com.obdenex.guimiapps.batterysurcumbia.R;
import com.obdenex.guimiapps.batterysurcumbia.SharedPref;
import com.google.android.material.navigation.NavigationView;

/**
 * Also acts as the drawer menu listener, so onCreate can register this activity directly on the
 * NavigationView.
 */
public class Drums3 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Drawer that btnHome opens and that closes after every menu selection.
     */
    private DrawerLayout mDrawerLayout;
    private ImageButton btnHome, btnEdit;

    /**
     * Pool for the pad samples: nine sounds, at most six playing at once, and each touch starts a
     * new stream that plays once.
     */
    private SoundPool sp;
    /**
     * Pool for the loops: seven sequences are loaded and at most two streams play at once. Only
     * the streams stored in sound1StreamId and sound2StreamId are tracked for stopping.
     */
    private SoundPool sp2;

    private Button Btn1, Btn2, Btn3, Btn4, Btn5, Btn6, Btn7, Btn8, Btn9, playSQ1, playSQ2, playSQ3,
            stopSQ1, stopSQ2, stopSQ3;

    /**
     * soundN are sample ids in sp, the two StreamId fields are stream ids returned by sp2.play,
     * and pad_1, pad_2 and pad_3 hold the sequence ids chosen for the three play buttons, 0 until
     * assigned.
     */
    private int sound1, sound2, sound3, sound4, sound5, sound6, sound7, sound8, sound9,
            sound1StreamId, sound2StreamId, pad_1, pad_2, pad_3;

    private int sequence1, sequence2, sequence3, secuencia4, secuencia5, secuencia6, secuencia7;

    Switch mSwitch;


    // Shared Preferences
    private SharedPref sharedPref;
    /**
     * BPM as stored text and its parsed integer, which speedSQ turns into sRate.
     */
    String speedBPM;
    int progress;

    /**
     * Playback rate passed to sp2.play for every loop, where 1.0 is normal speed.
     */
    float sRate;

    /**
     * Sequence key chosen for each pad, such as "seq1", which assignValues* map to loaded sound
     * ids.
     */
    String modo_pad1,modo_pad2,modo_pad3;

    //Metodo para detener el sonido.
    void loopSoundStop() {
        // Stops both tracked loops. It runs before each loop starts so that no more than one
        // plays, and it runs in the default stop branch.
        sp2.stop(sound1StreamId);
        sp2.stop(sound2StreamId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drums3);

        // Get the Shared Preferences and store in a Shared Preference manager class.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Loads the stored settings through SharedPref; initializeValues reads its fields further
        // down.
        sharedPref.obtenerPreferencias(preferences,getApplicationContext());

        //Desvanecer la navBar automaticamente.
        View decorView = getWindow().getDecorView();
        // Immersive sticky mode hides the status and navigation bars, and a swipe shows them only
        // briefly. The flags need KitKat or later, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }

        // Inicializar el Drawer Layout
        mDrawerLayout = findViewById(R.id.drawerLayout4);

        // Tambien lo creamos en base a NavigationView
        NavigationView navigationView = findViewById(R.id.nav_view);
        // Menu taps in the drawer are routed to onNavigationItemSelected.
        navigationView.setNavigationItemSelectedListener(this);


        //Instanciamos los botones declarando su id.
        btnHome = findViewById(R.id.btnHome);
        btnEdit = findViewById(R.id.btnConfig);

        Btn1 = findViewById(R.id.btn1);
        Btn2 = findViewById(R.id.btn2);
        Btn3 = findViewById(R.id.btn3);
        Btn4 = findViewById(R.id.btn4);
        Btn5 = findViewById(R.id.btn5);
        Btn6 = findViewById(R.id.btn6);
        Btn7 = findViewById(R.id.btn7);
        Btn8 = findViewById(R.id.btn8);
        Btn9 = findViewById(R.id.btn9);

        playSQ1 = findViewById(R.id.btn_sq1);
        playSQ2 = findViewById(R.id.btn_sq2);
        playSQ3 = findViewById(R.id.btn_sq3);

        stopSQ1 = findViewById(R.id.btn1_stop);
        stopSQ2 = findViewById(R.id.btn2_stop);
        stopSQ3 = findViewById(R.id.btn3_stop);

        //Cargamos los sonidos en el SoundPool
        sp = new SoundPool(6, AudioManager.STREAM_MUSIC, 0);
        // load returns an id at once while decoding continues in the background, and a play call
        // made before decoding finishes gives no sound. The resource order differs from the field
        // order, so sound1 plays R.raw.sound4; keep each pairing when swapping samples.
        sound1 = sp.load(getApplicationContext(), R.raw.sound4, 1);
        sound2 = sp.load(getApplicationContext(), R.raw.sound5, 1);
        sound3 = sp.load(getApplicationContext(), R.raw.sound2, 1);
        sound4 = sp.load(getApplicationContext(), R.raw.sound3, 1);
        sound5 = sp.load(getApplicationContext(), R.raw.sound_9, 1);
        sound6 = sp.load(getApplicationContext(), R.raw.sound1, 1);
        sound7 = sp.load(getApplicationContext(), R.raw.sound7, 1);
        sound8 = sp.load(getApplicationContext(), R.raw.sound8, 1);
        sound9 = sp.load(getApplicationContext(), R.raw.sound_7, 1);


        //Cargamos los loops a un segundo SoundPool.
        sp2 = new SoundPool(2,AudioManager.STREAM_MUSIC,0);
        // Seven candidate loops are loaded, but only the three picked in settings are ever played,
        // through pad_1, pad_2 and pad_3.
        sequence1 = sp2.load(getApplicationContext(),R.raw.seq1_d2,1);
        sequence2 = sp2.load(getApplicationContext(),R.raw.seq2_d2,1);
        sequence3 = sp2.load(getApplicationContext(),R.raw.seq3_d2,1);
        secuencia4 = sp2.load(getApplicationContext(),R.raw.seq4_d2,1);
        secuencia5 = sp2.load(getApplicationContext(),R.raw.seq5_d2,1);
        secuencia6 = sp2.load(getApplicationContext(),R.raw.seq_7,1);
        secuencia7 = sp2.load(getApplicationContext(),R.raw.sq_e,1);

        //Ejecutamos los metodos correspondientes.
        initializeValues();
        // Order matters here: assignValues* compare the modes from initializeValues and copy the
        // ids loaded above, and speedSQ needs progress. Calling them earlier leaves the pads at 0
        // or throws on a null mode.
        assignValues();
        assignValues2();
        assignValues3();
        speedSQ();

        ///Sonidos de los botones.
        Btn1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Reacting to ACTION_DOWN fires the sample as soon as the finger lands. Returning
                // false leaves the event unconsumed, so the button still handles it itself. Btn2
                // to Btn9 follow the same pattern.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Full volume on both channels, priority 0, no repeat, normal rate.
                    sp.play(sound1, 1, 1, 0, 0, 1);
                }
                return false;
            }
        });

        Btn2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    sp.play(sound2, 1, 1, 0, 0, 1);
                }
                return false;
            }
        });

        Btn3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    sp.play(sound3, 1, 1, 0, 0, 1);
                }
                return false;
            }
        });

        Btn4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    sp.play(sound4, 1, 1, 0, 0, 1);
                }
                return false;
            }
        });

        Btn5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    sp.play(sound5, 1, 1, 0, 0, 1);
                }
                return false;
            }
        });

        Btn6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    sp.play(sound6, 1, 1, 0, 0, 1);
                }
                return false;
            }
        });

        Btn7.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    sp.play(sound7, 1, 1, 0, 0, 1);
                }
                return false;
            }
        });

        Btn8.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    sp.play(sound8, 1, 1, 0, 0, 1);
                }
                return false;
            }
        });

        Btn9.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    sp.play(sound9, 1, 1, 0, 0, 1);
                }
                return false;
            }
        });
    }

    //Boton Play Stop
    public void playSound(View p){

        //Según el botón pulsado iniciamos o detenemos el loop
        switch (p.getId()){

            // Loops play with a loop count of -1, which repeats forever, at sRate. The first
            // loop's stream is kept in sound2StreamId and the second and third in sound1StreamId.
            // loopSoundStop stops both, so either slot can be stopped.
            case R.id.btn_sq1:
                loopSoundStop();
                sound2StreamId = sp2.play(pad_1,1,1,0,-1,sRate);
                sp2.pause(sound1StreamId);
                playActivate();
                break;

            case R.id.btn_sq2:
                loopSoundStop();
                sound1StreamId = sp2.play(pad_2,1,1,0,-1,sRate);
                sp2.pause(sound2StreamId);
                playActivate2();
                break;

            case R.id.btn_sq3:
                loopSoundStop();
                sound1StreamId = sp2.play(pad_3,1,1,0,-1,sRate);
                sp2.pause(sound2StreamId);
                playActivate3();
                break;

            // Any other view id stops every tracked loop and restores the idle button layout.
            default:
                loopSoundStop();
                sp2.stop(sound2StreamId);
                stopButton();
                break;
        }
    }

    /**
     * Home opens MainActivity without finishing this screen, the edit item opens SettingPad3 and
     * finishes this one, and the other items open web pages. Returning true marks the item as
     * selected, and the drawer closes in every case.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        //Aqui se hacen lo que harán cada una de las opciones
        int id = menuItem.getItemId();

        if (id == R.id.main_home) {
            startActivity(new Intent(this,MainActivity.class));
        }

        // This chain is checked separately from the home test above, but each id matches at most
        // one branch.
        if (id == R.id.edit_activity) {
            startActivity(new Intent(this,SettingPad3.class));
            finish();
        } else if (id == R.id.valorar) {
            Intent intento2  = new Intent(Intent.ACTION_VIEW,Uri.parse("https://store.example/app"));
            startActivity(intento2);
        } else if (id == R.id.faceb) {
            Intent intento1  = new Intent(Intent.ACTION_VIEW,Uri.parse("https://social.example/page"));
            startActivity(intento1);
        } else if (id == R.id.masApp) {
            Intent intento = new Intent(Intent.ACTION_VIEW,Uri.parse("https://store.example/developer"));
            startActivity(intento);
        }
        //Para cualquier opción se cerrará el Drawer Layout.
        mDrawerLayout.closeDrawer(GravityCompat.START);
        return true;

    }

    /**
     * Dispatches by view id: btnHome opens the drawer, and btnConfig opens SettingPad3 and
     * finishes this activity.
     */
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btnHome:
                // Abrimos el Drawer.
                mDrawerLayout.openDrawer(GravityCompat.START);
                break;


            case R.id.btnConfig:
                startActivity(new Intent(this,SettingPad3.class));
                finish();
                break;
        }
    }

    //Calculamos la velocidad de la secuencia según el BPM guardado.

    private void speedSQ(){

        // The rate is 50/progress, floored at 0.1 (progress above 500), then shifted by a fixed
        // offset for each progress from 44 to 58. For example, 44 gives 1.1364 - 0.071 = 1.0654,
        // 50 gives exactly 1.0, and 58 gives 0.8621 + 0.058 = 0.9201. For any progress outside
        // 44..58, sRate is not assigned and keeps its earlier value, 0 on a fresh activity.
        // Progress 0 gives float Infinity rather than an exception.
        float fraccion = (float)50/progress;
        if(fraccion < 0.1){
            fraccion = 0.1f;
        }

        if(progress==44){
            sRate = fraccion - 0.071f;
        }

        if(progress==45){
            sRate = fraccion - 0.061f;
        }

        if(progress==46){
            sRate = fraccion - 0.0469f;
        }

        if(progress==47){
            sRate = fraccion - 0.0339f;
        }

        if(progress==48){
            sRate = fraccion - 0.0214f;
        }

        if(progress==49){
            sRate = fraccion -0.0104f;
        }

        if(progress==50){
            sRate=fraccion;
        }

        if(progress==51){
            sRate=fraccion + 0.0097f;
        }

        if(progress==52){
            sRate= fraccion + 0.0184f;
        }

        if(progress==53){
            sRate= fraccion + 0.0267f;
        }

        if(progress==54){
            sRate= fraccion + 0.0341f;
        }

        if(progress==55){
            sRate = fraccion + 0.0412f;
        }

        if(progress==56){
            sRate = fraccion + 0.0474f;
        }

        if(progress==57){
            sRate = fraccion + 0.0529f;
        }

        if(progress==58){
            sRate = fraccion +  0.0580f;
        }
    }

    //Método para volver al menu principal.
    @Override
    public void onBackPressed(){

        // Opens MainActivity explicitly, then both finish and the default back handling end this
        // activity.
        startActivity(new Intent(getApplicationContext(),MainActivity.class));
        finish();
        super.onBackPressed();
    }

    //Método para actualizar el Activity.
    @Override
    protected void onRestart() {
        super.onRestart();
        // recreate runs onDestroy and then onCreate again, so the pads, BPM, sound pools and
        // buttons are rebuilt from the current settings each time the user comes back.
        recreate();
    }


    //Método para pausar el SoundPool y evitar sonidos no deseados
    @Override
    protected void onPause() {
        // Stops both loops when the screen leaves the foreground so none keeps playing, and resets
        // the buttons to match.
        super.onPause();
        sp2.stop(sound1StreamId);
        sp2.stop(sound2StreamId);
        stopButton();

    }

    //Liberamos ambos SoundPool, ya que el Activity se recrea en cada regreso.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        sp.release();
        sp2.release();
    }

    // Activamos el boton correspondiente:

    public void playActivate(){
        // Hides the pressed play button and shows its stop button; the other two play buttons stay
        // visible so the user can switch loops. stopButton first hides the stop button of the loop
        // this one replaces.
        stopButton();
        playSQ1.setVisibility(View.GONE);
        playSQ2.setVisibility(View.VISIBLE);
        playSQ3.setVisibility(View.VISIBLE);
        stopSQ1.setVisibility(View.VISIBLE);
    }

    /**
     * Same as playActivate, for the second loop.
     */
    public void playActivate2(){
        stopButton();
        playSQ1.setVisibility(View.VISIBLE);
        playSQ2.setVisibility(View.GONE);
        playSQ3.setVisibility(View.VISIBLE);
        stopSQ2.setVisibility(View.VISIBLE);

    }

    /**
     * Same as playActivate, for the third loop.
     */
    public void playActivate3(){
        stopButton();
        playSQ1.setVisibility(View.VISIBLE);
        playSQ2.setVisibility(View.VISIBLE);
        playSQ3.setVisibility(View.GONE);
        stopSQ3.setVisibility(View.VISIBLE);
    }

    // Activamos el boton stop correspondiente:

    public void stopButton(){
        // Idle layout with every stop button hidden and every play button shown. Each playActivate
        // calls this first so that only one stop button ends up visible.
        stopSQ1.setVisibility(View.GONE);
        stopSQ2.setVisibility(View.GONE);
        stopSQ3.setVisibility(View.GONE);
        playSQ1.setVisibility(View.VISIBLE);
        playSQ2.setVisibility(View.VISIBLE);
        playSQ3.setVisibility(View.VISIBLE);
    }

    public void initializeValues(){
        // These fields must be set before assignValues* and speedSQ run. parseInt throws
        // NumberFormatException if the stored BPM is not an integer string.
        modo_pad1 = sharedPref.pPadD3_1;
        modo_pad2 = sharedPref.pPadD3_2;
        modo_pad3 = sharedPref.pPadD3_3;
        speedBPM = sharedPref.BPM_Value2;
        progress =Integer.parseInt(speedBPM);
    }


    //Asignamos cada sequencia un número de identificador.

    public void assignValues(){
        // Each key from "seq1" to "seq7" maps to one loaded sequence id. An unknown key leaves
        // pad_1 at its previous value, 0 on a fresh activity, and a null key throws.
        if(modo_pad1.equals("seq1")){
            pad_1 = sequence1;
        }

        if(modo_pad1.equals("seq2")){
            pad_1 = sequence2;
        }

        if(modo_pad1.equals("seq3")){
            pad_1 = sequence3;
        }

        if(modo_pad1.equals("seq4")){
            pad_1 = secuencia4;
        }

        if(modo_pad1.equals("seq5")){
            pad_1 = secuencia5;
        }

        if(modo_pad1.equals("seq6")){
            pad_1 = secuencia6;
        }

        if(modo_pad1.equals("seq7")){
            pad_1 = secuencia7;
        }

    }

    public void assignValues2(){
        // Same mapping for the second pad.
        if(modo_pad2.equals("seq1")){
            pad_2 = sequence1;
        }

        if(modo_pad2.equals("seq2")){
            pad_2 = sequence2;
        }

        if(modo_pad2.equals("seq3")){
            pad_2 = sequence3;
        }

        if(modo_pad2.equals("seq4")){
            pad_2 = secuencia4;
        }

        if(modo_pad2.equals("seq5")){
            pad_2 = secuencia5;
        }

        if(modo_pad2.equals("seq6")){
            pad_2 = secuencia6;
        }

        if(modo_pad2.equals("seq7")){
            pad_2 = secuencia7;
        }
    }

    public void assignValues3(){
        // Same mapping for the third pad.
        if(modo_pad3.equals("seq1")){
            pad_3 = sequence1;
        }

        if(modo_pad3.equals("seq2")){
            pad_3 = sequence2;
        }

        if(modo_pad3.equals("seq3")){
            pad_3 = sequence3;
        }

        if(modo_pad3.equals("seq4")){
            pad_3 = secuencia4;
        }

        if(modo_pad3.equals("seq5")){
            pad_3 = secuencia5;
        }

        if(modo_pad3.equals("seq6")){
            pad_3 = secuencia6;
        }

        if(modo_pad3.equals("seq7")){
            pad_3 = secuencia7;
        }
    }
  }
