/*
 * Runs a drum kit screen with nine tap pads and three looping backing sequences. onCreate reads
 * the saved loop keys and tempo through SharedPref, loads nine one-shot clips into pool sp and
 * seven sequence clips into pool sp2, maps each loop button's key to one of those sample ids, and
 * turns the tempo into a playback rate. playSound stops the tracked loops before starting one
 * endless loop at that rate, and the playActivate and stopButton methods keep the play and stop
 * buttons in step with it. Pausing stops the loops, destroying releases both pools, and coming
 * back from stopped rebuilds the screen so the saved values are read again.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.obdenex.guimiapps.batterysurcumbia.MainActivity;
import com.obdenex.guimiapps.batterysurcumbia.R;
import com.obdenex.guimiapps.batterysurcumbia.SharedPref;
import com.google.android.material.navigation.NavigationView;

/**
 * Second kit: nine one-shot pads on one SoundPool and three loops, chosen in SettingPad2
 * (pPadD2_1 to pPadD2_3), on a second SoundPool at the saved tempo.
 */
public class Drums2 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Side drawer with home, editor and link entries. btnHome opens it, and it is closed after any
     * menu choice.
     */
    private DrawerLayout mDrawerLayout;

    /**
     * sp plays the pads with up to six streams at once; sp2 plays the loops with at most two.
     */
    private SoundPool sp, sp2;

    private Button playSQ1, playSQ2, playSQ3, stopSQ1, stopSQ2, stopSQ3;

    /**
     * The stream ids are returned by sp2.play and kept so loopSoundStop can stop them. pad_1 to
     * pad_3 are the sp2 sample ids that the three loop buttons play, set by the assignValues
     * methods.
     */
    private int sound1StreamId, sound2StreamId, pad_1, pad_2, pad_3;

    /**
     * Sample ids of clips seq_1 to seq_7 in sp2, in load order.
     */
    private int sequence1, sequence2, sequence3, secuencia4, secuencia5, secuencia6, secuencia7;

    private SharedPref sharedPref;
    String speedBPM;
    int progress;

    /**
     * Loop playback rate set by speedSQ. On a new instance it stays at its default of 0 when the
     * tempo is outside 44 to 58.
     */
    float sRate;

    String modo_pad1, modo_pad2, modo_pad3;

    /**
     * Runs before every new loop and on leaving the screen, so no tracked loop keeps sounding.
     */
    void loopSoundStop() {
        sp2.stop(sound1StreamId);
        sp2.stop(sound2StreamId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drums2);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Must run before initializeValues, which reads the pad keys and tempo off sharedPref.
        sharedPref.obtenerPreferencias(preferences, getApplicationContext());

        View decorView = getWindow().getDecorView();
        // The immersive-sticky flag exists only from API 19 (KitKat), which is why the version is
        // checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }

        mDrawerLayout = findViewById(R.id.drawerLayout2);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        playSQ1 = findViewById(R.id.btn_sq1);
        playSQ2 = findViewById(R.id.btn_sq2);
        playSQ3 = findViewById(R.id.btn_sq3);
        stopSQ1 = findViewById(R.id.btn1_stop);
        stopSQ2 = findViewById(R.id.btn2_stop);
        stopSQ3 = findViewById(R.id.btn3_stop);

        sp = new SoundPool(6, AudioManager.STREAM_MUSIC, 0);
        // pads[i] plays sounds[i]. The loop below runs over pads.length, so both arrays must keep
        // the same length and order.
        int[] pads = {R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9};
        int[] sounds = {R.raw.sound_1, R.raw.sound_2, R.raw.sound_3, R.raw.sound_4, R.raw.sound_5,
                R.raw.sound_6, R.raw.sound_8, R.raw.sound_10, R.raw.sound_12};

        sp2 = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        sequence1 = sp2.load(getApplicationContext(), R.raw.seq_1, 1);
        sequence2 = sp2.load(getApplicationContext(), R.raw.seq_2, 1);
        sequence3 = sp2.load(getApplicationContext(), R.raw.seq_3, 1);
        secuencia4 = sp2.load(getApplicationContext(), R.raw.seq_4, 1);
        secuencia5 = sp2.load(getApplicationContext(), R.raw.seq_5, 1);
        secuencia6 = sp2.load(getApplicationContext(), R.raw.seq_6, 1);
        secuencia7 = sp2.load(getApplicationContext(), R.raw.seq_7, 1);

        // Order matters: initializeValues fills the keys and progress, the assignValues calls need
        // those keys and the sample ids loaded above, and speedSQ needs progress.
        initializeValues();
        assignValues();
        assignValues2();
        assignValues3();
        speedSQ();

        // Each pad plays its one-shot on finger-down; returning false keeps the button's own
        // press handling.
        for (int i = 0; i < pads.length; i++) {
            // Each pad's sample id is held in a final local for its listener. The play call uses
            // full volume on both sides, priority 0, no repeat and rate 1.
            final int sound = sp.load(getApplicationContext(), sounds[i], 1);
            findViewById(pads[i]).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        sp.play(sound, 1, 1, 0, 0, 1);
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Loop one keeps its stream in sound2StreamId, and loops two and three keep theirs in
     * sound1StreamId. A loop value of -1 repeats until stopped, at rate sRate. Any other view sent
     * here, such as a stop button, reaches default, which stops both streams and shows every play
     * button again.
     */
    public void playSound(View p) {
        switch (p.getId()) {
            case R.id.btn_sq1:
                loopSoundStop();
                sound2StreamId = sp2.play(pad_1, 1, 1, 0, -1, sRate);
                sp2.pause(sound1StreamId);
                playActivate();
                break;
            case R.id.btn_sq2:
                loopSoundStop();
                sound1StreamId = sp2.play(pad_2, 1, 1, 0, -1, sRate);
                sp2.pause(sound2StreamId);
                playActivate2();
                break;
            case R.id.btn_sq3:
                loopSoundStop();
                sound1StreamId = sp2.play(pad_3, 1, 1, 0, -1, sRate);
                sp2.pause(sound2StreamId);
                playActivate3();
                break;
            default:
                loopSoundStop();
                stopButton();
                break;
        }
    }

    /**
     * Home starts the main screen without finishing this kit. The editor entry finishes it, so the
     * kit is built anew from the saved choices when the editor returns to it. The drawer is closed
     * for every item, and true is returned so the tap counts as handled.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        int id = menuItem.getItemId();

        if (id == R.id.main_home) {
            startActivity(new Intent(this, MainActivity.class));
        } else if (id == R.id.edit_activity) {
            startActivity(new Intent(this, SettingPad2.class));
            finish();
        } else if (id == R.id.valorar) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://store.example/app")));
        } else if (id == R.id.faceb) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://social.example/page")));
        } else if (id == R.id.masApp) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://store.example/developer")));
        }
        mDrawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * btnConfig behaves like the drawer's editor entry.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnHome:
                mDrawerLayout.openDrawer(GravityCompat.START);
                break;
            case R.id.btnConfig:
                startActivity(new Intent(this, SettingPad2.class));
                finish();
                break;
        }
    }

    /**
     * The same tempo-to-rate table as Drums1 and Drums3: 50 / progress with a tuned offset for
     * each tempo from 44 to 58.
     */
    private void speedSQ() {
        // Example: tempo 44 gives 50/44 = 1.1364 minus 0.071 = 1.0654. Tempo 50 gives exactly 1.0.
        // Tempo 58 gives 0.8621 + 0.058 = 0.9201. The max keeps the fraction at 0.1 or more.
        float fraccion = Math.max((float) 50 / progress, 0.1f);
        float[] offsets = {-0.071f, -0.061f, -0.0469f, -0.0339f, -0.0214f, -0.0104f, 0f,
                0.0097f, 0.0184f, 0.0267f, 0.0341f, 0.0412f, 0.0474f, 0.0529f, 0.058f};
        if (progress >= 44 && progress <= 58) sRate = fraccion + offsets[progress - 44];
    }

    @Override
    public void onBackPressed() {
        // Always opens a new main screen and finishes this kit before the default back handling
        // runs.
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        recreate();
    }

    @Override
    protected void onPause() {
        super.onPause();
        loopSoundStop();
        stopButton();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sp.release();
        sp2.release();
    }

    /**
     * stopButton first resets all six buttons; this loop's play button is then hidden and its stop
     * button shown, so only one stop button is visible at a time. playActivate2 and playActivate3
     * do the same for loops two and three.
     */
    public void playActivate() {
        stopButton();
        playSQ1.setVisibility(View.GONE);
        playSQ2.setVisibility(View.VISIBLE);
        playSQ3.setVisibility(View.VISIBLE);
        stopSQ1.setVisibility(View.VISIBLE);
    }

    public void playActivate2() {
        stopButton();
        playSQ1.setVisibility(View.VISIBLE);
        playSQ2.setVisibility(View.GONE);
        playSQ3.setVisibility(View.VISIBLE);
        stopSQ2.setVisibility(View.VISIBLE);
    }

    public void playActivate3() {
        stopButton();
        playSQ1.setVisibility(View.VISIBLE);
        playSQ2.setVisibility(View.VISIBLE);
        playSQ3.setVisibility(View.GONE);
        stopSQ3.setVisibility(View.VISIBLE);
    }

    public void stopButton() {
        stopSQ1.setVisibility(View.GONE);
        stopSQ2.setVisibility(View.GONE);
        stopSQ3.setVisibility(View.GONE);
        playSQ1.setVisibility(View.VISIBLE);
        playSQ2.setVisibility(View.VISIBLE);
        playSQ3.setVisibility(View.VISIBLE);
    }

    /**
     * BPM_Value2 must hold a decimal integer or parseInt throws. The three pad keys must be
     * non-null, because the assignValues methods call equals on them.
     */
    public void initializeValues() {
        modo_pad1 = sharedPref.pPadD2_1;
        modo_pad2 = sharedPref.pPadD2_2;
        modo_pad3 = sharedPref.pPadD2_3;
        speedBPM = sharedPref.BPM_Value2;
        progress = Integer.parseInt(speedBPM);
    }

    /**
     * Maps the key seq1 to seq7 onto the matching sample id. Any other key leaves pad_1 as it was,
     * which is 0 on a new instance. assignValues2 and assignValues3 repeat this for the second and
     * third loop.
     */
    public void assignValues() {
        if (modo_pad1.equals("seq1")) pad_1 = sequence1;
        if (modo_pad1.equals("seq2")) pad_1 = sequence2;
        if (modo_pad1.equals("seq3")) pad_1 = sequence3;
        if (modo_pad1.equals("seq4")) pad_1 = secuencia4;
        if (modo_pad1.equals("seq5")) pad_1 = secuencia5;
        if (modo_pad1.equals("seq6")) pad_1 = secuencia6;
        if (modo_pad1.equals("seq7")) pad_1 = secuencia7;
    }

    public void assignValues2() {
        if (modo_pad2.equals("seq1")) pad_2 = sequence1;
        if (modo_pad2.equals("seq2")) pad_2 = sequence2;
        if (modo_pad2.equals("seq3")) pad_2 = sequence3;
        if (modo_pad2.equals("seq4")) pad_2 = secuencia4;
        if (modo_pad2.equals("seq5")) pad_2 = secuencia5;
        if (modo_pad2.equals("seq6")) pad_2 = secuencia6;
        if (modo_pad2.equals("seq7")) pad_2 = secuencia7;
    }

    public void assignValues3() {
        if (modo_pad3.equals("seq1")) pad_3 = sequence1;
        if (modo_pad3.equals("seq2")) pad_3 = sequence2;
        if (modo_pad3.equals("seq3")) pad_3 = sequence3;
        if (modo_pad3.equals("seq4")) pad_3 = secuencia4;
        if (modo_pad3.equals("seq5")) pad_3 = secuencia5;
        if (modo_pad3.equals("seq6")) pad_3 = secuencia6;
        if (modo_pad3.equals("seq7")) pad_3 = secuencia7;
    }
}
