/*
 * Runs a drum pad screen where touch buttons fire one-shot drum and tom samples, and three
 * sequence buttons start a looping backing pattern at a rate derived from a stored tempo value.
 * onCreate binds the views and loads every sample into two SoundPools. It then reads fields of
 * sharedPref to pick which of seven loaded sequences each sequence button plays and to compute the
 * loop rate; those steps must come after the loads because they copy the sound IDs. The stream IDs
 * of the running loop live in two fields shared by playSound, loopSoundStop and onPause, while
 * stopButton resets which play and stop buttons show. A navigation drawer swaps which tom buttons
 * are visible, returns to the main screen, or opens external pages.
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
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.obdenex.guimiapps.batterysurcumbia.MainActivity;
import com.obdenex.guimiapps.batterysurcumbia.R;
import com.obdenex.guimiapps.batterysurcumbia.SharedPref;
import com.google.android.material.navigation.NavigationView;

public class Drums1 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * sp holds the one-shot pad and tom hits with up to 6 simultaneous streams; sp2 holds only the
     * looping sequences with up to 2 streams, so stopping loops never cuts off a drum hit.
     */
    private SoundPool sp, sp2;

    private DrawerLayout mDrawerLayout;
    private ImageButton btnHome, btnEdit;

    private Button Btn1, Btn2, Btn3, Btn4, Btn5, Btn6, Btn7, Btn8, Btn9, Btn10, Btn11, Btn12, Btn13, playSQ1, playSQ2, playSQ3,
            tomA1, tomA2, tomA3, tomB1, tomB2, tomB3, stopSQ1, stopSQ2, stopSQ3;

    /**
     * Raw strings copied from sharedPref in initializeValues: each mode_pad value names a sequence
     * such as "seq3", and speedBPM must parse as an int.
     */
    String speedBPM, mode_pad1, mode_pad2, mode_pad3;

    /**
     * soundN, TomN, sequenceN and secuenciaN are sound IDs returned by load; the two StreamId
     * fields hold stream IDs returned by sp2.play; pad_1 to pad_3 are copies of whichever sequence
     * ID each sequence button was assigned.
     */
    private int sound1, sound2, sound3, sound4, sound5, sound6, sound7, sound8, sound9, sound10, sound11, sound12, sound13,
            sequence1, sequence2, sequence3, secuencia4, secuencia5, secuencia6, secuencia7,
            sound1StreamId, sound2StreamId, pad_1, pad_2, pad_3,
            Tom1, Tom2, Tom3, Tom4, Tom5, Tom6;

    /**
     * progress is the parsed tempo value and sRate the playback rate speedSQ derives from it for
     * every loop started in playSound.
     */
    int progress;
    float sRate;

    private SharedPref sharedPref;

    /**
     * Stops whichever loops the two stored stream IDs refer to; SoundPool ignores a stop on a
     * stream that has already ended, so calling this when nothing plays does nothing.
     */
    void loopSoundStop() {
        sp2.stop(sound1StreamId);
        sp2.stop(sound2StreamId);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_drums1);

        SharedPreferences preferencias = PreferenceManager.getDefaultSharedPreferences(this);
        // Must run before initializeValues, which reads the sharedPref fields this call is given
        // the preferences for.
        sharedPref.obtenerPreferencias(preferencias, getApplicationContext());

        // IMMERSIVE_STICKY requires API 19, hence the KITKAT check; below it the bars stay
        // visible. With the flags set, a swipe from the edge only shows the bars briefly.
        View decorView = getWindow().getDecorView();
        // Ocultar Barra de Navegacion
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }

        mDrawerLayout = findViewById(R.id.drawerLayout1);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        //assign value button
        btnHome = findViewById(R.id.btnHome);
        btnEdit = findViewById(R.id.btnConfig);

        Btn1 = findViewById(R.id.btn1);
        Btn2 = findViewById(R.id.btn2);
        Btn3 = findViewById(R.id.btn3);
        Btn4 = findViewById(R.id.btn4);
        Btn5 = findViewById(R.id.btn5);
        // Btn6 and Btn7 bind to btnF and btnG rather than btn6 and btn7, so layout edits must keep
        // those IDs.
        Btn6 = findViewById(R.id.btnF);
        Btn7 = findViewById(R.id.btnG);
        Btn8 = findViewById(R.id.btn8);
        Btn9 = findViewById(R.id.btn9);
        Btn10 = findViewById(R.id.btn10);
        Btn11 = findViewById(R.id.btn11);
        Btn12 = findViewById(R.id.btn12);
        Btn13 = findViewById(R.id.btn13);

        //tom
        tomA1 = findViewById(R.id.btnA1);
        // The tomA row binds the IDs ending in 1 (btnA1, btnB1, btnC1) and the tomB row those
        // ending in 2, crossing the letter in each field name.
        tomA2 = findViewById(R.id.btnB1);
        tomA3 = findViewById(R.id.btnC1);
        tomB1 = findViewById(R.id.btnA2);
        tomB2 = findViewById(R.id.btnB2);
        tomB3 = findViewById(R.id.btnC2);

        //visible loop
        playSQ1 = findViewById(R.id.btn_sq1);
        playSQ2 = findViewById(R.id.btn_sq2);
        playSQ3 = findViewById(R.id.btn_sq3);
        stopSQ1 = findViewById(R.id.btn1_stop);
        stopSQ2 = findViewById(R.id.btn2_stop);
        stopSQ3 = findViewById(R.id.btn3_stop);

        // Only six hits can sound at once; when a seventh starts, SoundPool stops the
        // lowest-priority stream, which lets the priority-1 toms win over priority-0 pads.
        sp = new SoundPool(6, AudioManager.STREAM_MUSIC, 0);

        // Loading is asynchronous, so a tap made before a sample finishes loading plays nothing.
        // Pad numbers do not follow file numbers: Btn1 plays sound_5, Btn2 sound_1, and so on.
        sound1 = sp.load(getApplicationContext(), R.raw.sound_5, 1);
        sound2 = sp.load(getApplicationContext(), R.raw.sound_1, 1);
        sound3 = sp.load(getApplicationContext(), R.raw.sound_2, 1);
        sound4 = sp.load(getApplicationContext(), R.raw.sound_3, 1);
        sound5 = sp.load(getApplicationContext(), R.raw.sound_13, 1);
        sound6 = sp.load(getApplicationContext(), R.raw.sound_10, 1);
        sound7 = sp.load(getApplicationContext(), R.raw.sound_11, 1);
        sound8 = sp.load(getApplicationContext(), R.raw.sound_8, 1);
        sound9 = sp.load(getApplicationContext(), R.raw.sound_9, 1);
        sound10 = sp.load(getApplicationContext(), R.raw.sound_4, 1);
        sound11 = sp.load(getApplicationContext(), R.raw.sound_6, 1);
        sound12 = sp.load(getApplicationContext(), R.raw.sound_12, 1);
        sound13 = sp.load(getApplicationContext(), R.raw.sound_7, 1);

        Tom1 = sp.load(getApplicationContext(), R.raw.tom_1, 1);
        Tom2 = sp.load(getApplicationContext(), R.raw.tom_2, 1);
        Tom3 = sp.load(getApplicationContext(), R.raw.tom_3, 1);
        Tom4 = sp.load(getApplicationContext(), R.raw.tom_4, 1);
        Tom5 = sp.load(getApplicationContext(), R.raw.tom_5, 1);
        Tom6 = sp.load(getApplicationContext(), R.raw.tom_6, 1);

        // sound 2
        sp2 = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);

        // All seven sequences are loaded up front, even though at most three are reachable, so the
        // assignValues methods below can pick any of them by sound ID.
        sequence1 = sp2.load(getApplicationContext(), R.raw.seq_1, 1);
        sequence2 = sp2.load(getApplicationContext(), R.raw.seq_2, 1);
        sequence3 = sp2.load(getApplicationContext(), R.raw.seq_3, 1);
        secuencia4 = sp2.load(getApplicationContext(), R.raw.seq_4, 1);
        secuencia5 = sp2.load(getApplicationContext(), R.raw.seq_5, 1);
        secuencia6 = sp2.load(getApplicationContext(), R.raw.seq_6, 1);
        secuencia7 = sp2.load(getApplicationContext(), R.raw.seq_7, 1);

        // This order matters: initializeValues fills mode_pad1 to mode_pad3 and progress, the
        // assignValues methods need those strings and the sequence IDs loaded above, and speedSQ
        // needs progress.
        initializeValues();
        assignValues();
        assignValues2();
        assignValues3();

        speedSQ();

        // Each pad fires on ACTION_DOWN so the sound starts on finger contact, not on release. It
        // returns false so the button still runs its own touch handling, such as the pressed
        // state. Volume 1 on both channels, priority 0, no loop, normal rate.
        Btn1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN)
                    sp.play(sound1, 1, 1, 0, 0, 1);
                return false;
            }
        });

        Btn2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN)
                    sp.play(sound2, 1, 1, 0, 0, 1);
                return false;
            }
        });

        Btn3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN)
                    sp.play(sound3, 1, 1, 0, 0, 1);
                return false;
            }
        });

        Btn4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN)
                    sp.play(sound4, 1, 1, 0, 0, 1);
                return false;
            }
        });

        Btn5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN)
                    sp.play(sound5, 1, 1, 0, 0, 1);
                return false;
            }
        });

        Btn6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN)
                    sp.play(sound6, 1, 1, 0, 0, 1);
                return false;
            }
        });

        Btn7.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN)
                    sp.play(sound7, 1, 1, 0, 0, 1);
                return false;
            }
        });

        Btn8.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN)
                    sp.play(sound8, 1, 1, 0, 0, 1);
                return false;
            }
        });

        Btn9.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN)
                    sp.play(sound9, 1, 1, 0, 0, 1);
                return false;
            }
        });

        Btn10.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN)
                    sp.play(sound10, 1, 1, 0, 0, 1);
                return false;
            }
        });

        Btn11.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN)
                    sp.play(sound11, 1, 1, 0, 0, 1);
                return false;
            }
        });

        Btn12.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN)
                    sp.play(sound12, 1, 1, 0, 0, 1);
                return false;
            }
        });

        Btn13.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN)
                    sp.play(sound13, 1, 1, 0, 0, 1);
                return false;
            }
        });

        //tomas

        tomA1.setOnTouchListener(new View.OnTouchListener() {
            // Same contact-triggered playback as the pads, but with priority 1, so when all six sp
            // streams are busy a tom replaces a sounding pad hit instead of being dropped.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() !=MotionEvent.ACTION_DOWN) {
                    return false;
                }else {
                    sp.play(Tom1, 1, 1, 1, 0, 1);
                }
                return false;
            }
        });

        tomA2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() !=MotionEvent.ACTION_DOWN) {
                    return false;
                }else {
                    sp.play(Tom2, 1, 1, 1, 0, 1);
                }
                return false;
            }
        });

        tomA3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() !=MotionEvent.ACTION_DOWN) {
                    return false;
                }else {
                    sp.play(Tom3, 1, 1, 1, 0, 1);
                }
                return false;
            }
        });

        tomB1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() !=MotionEvent.ACTION_DOWN) {
                    return false;
                }else {
                    sp.play(Tom4, 1, 1, 1, 0, 1);
                }
                return false;
            }
        });

        tomB2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() !=MotionEvent.ACTION_DOWN) {
                    return false;
                }else {
                    sp.play(Tom5, 1, 1, 1, 0, 1);
                }
                return false;
            }
        });

        tomB3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() !=MotionEvent.ACTION_DOWN) {
                    return false;
                }else {
                    sp.play(Tom6, 1, 1, 1, 0, 1);
                }
                return false;
            }
        });
    }

    /**
     * Starts or stops the looping sequence for the tapped view. Each play branch first stops both
     * stored loops, so only the newly started loop keeps running in sp2. The loop argument -1
     * repeats forever at sRate until stopped.
     */
    public void playSound(View view) {
        switch (view.getId()){

            case R.id.btn_sq1:
                loopSoundStop();
                // If pad_1 names a sample that has not finished loading, play returns 0 and the
                // stored stream ID refers to no stream.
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
            // Every view routed here other than the three sequence buttons, such as the stop
            // buttons, ends all loops and shows the three play buttons again.
            default:
                loopSoundStop();
                sp2.stop(sound2StreamId);
                stopButton();
                break;
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnHome:
                mDrawerLayout.openDrawer(Gravity.START);
                break;
            case R.id.btnConfig:
                Intent settingPad = new Intent(this, SettingPad.class);
                startActivity(settingPad);
                finish();
                break;
        }
    }

    /**
     * Turns the tempo value into a playback rate relative to 50, with a hand-tuned correction per
     * value. Example: progress 50 gives 50/50 = 1.0, so sRate = 1.0; progress 55 gives 0.90909 +
     * 0.0412 = about 0.9503; progress 44 gives 1.13636 - 0.071 = about 1.0654.
     */
    private void speedSQ(){

        float calcular;
        float sRateAux = 50.0f;
        calcular = sRateAux / progress;
        // The floor of 0.1 is reached only when 50/progress drops below it, which for positive
        // progress means values above 500.
        calcular = (float)( (calcular < 0.1) ? 0.1 : calcular);

        // Only progress values 44 through 58 assign sRate; the offsets grow in size away from 50
        // on both sides.
        if (progress == 44) sRate = calcular - 0.071f;
        if (progress == 45) sRate = calcular - 0.061f;
        if (progress == 46) sRate = calcular - 0.0469f;
        if (progress == 47) sRate = calcular - 0.0339f;
        if (progress == 48) sRate = calcular - 0.0214f;
        if (progress == 49) sRate = calcular - 0.0104f;

        if (progress == 50) sRate = calcular;

        if ( progress == 51) sRate = calcular + 0.0097f;
        if ( progress == 52) sRate = calcular + 0.0184f;
        if ( progress == 53) sRate = calcular + 0.0267f;
        if ( progress == 54) sRate = calcular + 0.0341f;
        if ( progress == 55) sRate = calcular + 0.0412f;
        if ( progress == 56) sRate = calcular + 0.0474f;
        if ( progress == 57) sRate = calcular + 0.0529f;
        if ( progress == 58) sRate = calcular + 0.058f;
    }

    @Override
    public void onBackPressed() {
        // Leaving by Back explicitly restarts MainActivity and finishes this screen instead of
        // relying on what lies below it on the task stack.
        Intent finishPad1 = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(finishPad1);
        finish();
        super.onBackPressed();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        // Every branch ends by closing the drawer, and returning true marks the item as handled.
        switch (menuItem.getItemId()){

            case R.id.main_home:
                Intent inicio1 = new Intent(this, MainActivity.class);
                startActivity(inicio1);
                finish();
                break;
            case R.id.select_tom1:
                // The three tom layouts exist only as view visibility, so a recreate, such as the
                // one in onRestart, brings back whatever the layout declares.
                configurationTom1();
                break;
            case R.id.select_tom2:
                configurationTom2();
                break;
            case R.id.select_tom3:
                configurationTom3();
                break;
            case R.id.valorar_app:
                // The link items hand a web address to any app that handles ACTION_VIEW;
                // startActivity throws ActivityNotFoundException if no app can open it.
                Intent valorar1 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.drumpad&hl=es-419"));
                startActivity(valorar1);
                break;
            case R.id.masApp:
                Intent masApps = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Dev&hl=es_PE"));
                startActivity(masApps);
                break;
            case R.id.faceb:
                Intent face = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/SampleDevPage"));
                startActivity(face);
                break;
        }
        mDrawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // recreate runs onDestroy, which releases both pools, then onCreate again, which reloads
        // every sample and rereads the stored pad and tempo settings on each return to this
        // screen.
        recreate();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the running loop so it does not keep playing once the screen is covered, and
        // stopButton puts the buttons back in their idle state to match.
        sp2.stop(sound1StreamId);
        sp2.stop(sound2StreamId);

        stopButton();
    }

    /**
     * Both pools are released here, since the screen is rebuilt on every return.
     */
    @Override
    protected void onDestroy() {
        // After release, every stored sound and stream ID is invalid; nothing may call play or
        // stop on either pool until onCreate builds new ones.
        super.onDestroy();
        sp.release();
        sp2.release();
    }

    //colocar a desaparecer botones de sequence
    public void playActivate() { //boton1
        // Resetting first ensures that only the stop button of the chosen sequence shows, even
        // when switching straight from one running sequence to another.
        stopButton();
        playSQ1.setVisibility(View.GONE);
        playSQ2.setVisibility(View.VISIBLE);
        playSQ3.setVisibility(View.VISIBLE);
        stopSQ1.setVisibility(View.VISIBLE);
    }

    public void playActivate2() { //boton 2
        // Same pattern as playActivate, for the second sequence button.
        stopButton();
        playSQ1.setVisibility(View.VISIBLE);
        playSQ2.setVisibility(View.GONE);
        playSQ3.setVisibility(View.VISIBLE);
        stopSQ2.setVisibility(View.VISIBLE);
    }

    public void playActivate3() { //botn 3
        // Same pattern as playActivate, for the third sequence button.
        stopButton();
        playSQ1.setVisibility(View.VISIBLE);
        playSQ2.setVisibility(View.VISIBLE);
        playSQ3.setVisibility(View.GONE);
        stopSQ3.setVisibility(View.VISIBLE);
    }

    public void stopButton() {
        // The idle state: all three play buttons shown and no stop buttons, used after any stop,
        // pause or switch.
        stopSQ1.setVisibility(View.GONE);
        stopSQ2.setVisibility(View.GONE);
        stopSQ3.setVisibility(View.GONE);
        playSQ1.setVisibility(View.VISIBLE);
        playSQ2.setVisibility(View.VISIBLE);
        playSQ3.setVisibility(View.VISIBLE);
    }

    public void initializeValues() {
        // Integer.parseInt below throws NumberFormatException if BPM_Value2 is null or not a plain
        // integer, which would abort onCreate.
        mode_pad1 = sharedPref.paraPadC;
        mode_pad2 = sharedPref.paraPadD;
        mode_pad3 = sharedPref.paraPadE;
        speedBPM = sharedPref.BPM_Value2;
        progress = Integer.parseInt(speedBPM);
    }

    public void assignValues() {
        // The checks are exclusive string matches; if mode_pad1 matches none of "seq1" to "seq7",
        // pad_1 keeps its previous value, which is 0 on a fresh instance. A null mode_pad1 throws
        // at equals.
        if (mode_pad1.equals("seq1")) pad_1 = sequence1;
        if (mode_pad1.equals("seq2")) pad_1 = sequence2;
        if (mode_pad1.equals("seq3")) pad_1 = sequence3;
        if (mode_pad1.equals("seq4")) pad_1 = secuencia4;
        if (mode_pad1.equals("seq5")) pad_1 = secuencia5;
        if (mode_pad1.equals("seq6")) pad_1 = secuencia6;
        if (mode_pad1.equals("seq7")) pad_1 = secuencia7;
    }

    public void assignValues2() {
        // Same mapping as assignValues, applied to the second sequence button's setting.
        if (mode_pad2.equals("seq1")) pad_2 = sequence1;
        if (mode_pad2.equals("seq2")) pad_2 = sequence2;
        if (mode_pad2.equals("seq3")) pad_2 = sequence3;
        if (mode_pad2.equals("seq4")) pad_2 = secuencia4;
        if (mode_pad2.equals("seq5")) pad_2 = secuencia5;
        if (mode_pad2.equals("seq6")) pad_2 = secuencia6;
        if (mode_pad2.equals("seq7")) pad_2 = secuencia7;
    }

    public void assignValues3() {
        // Same mapping as assignValues, applied to the third sequence button's setting.
        if (mode_pad3.equals("seq1")) pad_3 = sequence1;
        if (mode_pad3.equals("seq2")) pad_3 = sequence2;
        if (mode_pad3.equals("seq3")) pad_3 = sequence3;
        if (mode_pad3.equals("seq4")) pad_3 = secuencia4;
        if (mode_pad3.equals("seq5")) pad_3 = secuencia5;
        if (mode_pad3.equals("seq6")) pad_3 = secuencia6;
        if (mode_pad3.equals("seq7")) pad_3 = secuencia7;
    }

    public void configurationTom1(){
        // Shows the plain pads Btn2 to Btn4 and hides both tom rows.
        Btn2.setVisibility(View.VISIBLE);
        Btn3.setVisibility(View.VISIBLE);
        Btn4.setVisibility(View.VISIBLE);
        tomA1.setVisibility(View.GONE);
        tomA2.setVisibility(View.GONE);
        tomA3.setVisibility(View.GONE);
        tomB1.setVisibility(View.GONE);
        tomB2.setVisibility(View.GONE);
        tomB3.setVisibility(View.GONE);
    }

    public void configurationTom2(){
        // Swaps Btn2 to Btn4 for the tomA row and keeps the tomB row hidden, so only one set
        // shares that space.
        Btn2.setVisibility(View.GONE);
        Btn3.setVisibility(View.GONE);
        Btn4.setVisibility(View.GONE);
        tomA1.setVisibility(View.VISIBLE);
        tomA2.setVisibility(View.VISIBLE);
        tomA3.setVisibility(View.VISIBLE);
        tomB1.setVisibility(View.GONE);
        tomB2.setVisibility(View.GONE);
        tomB3.setVisibility(View.GONE);
    }
    public void configurationTom3(){
        // Swaps Btn2 to Btn4 for the tomB row and hides the tomA row.
        Btn2.setVisibility(View.GONE);
        Btn3.setVisibility(View.GONE);
        Btn4.setVisibility(View.GONE);
        tomA1.setVisibility(View.GONE);
        tomA2.setVisibility(View.GONE);
        tomA3.setVisibility(View.GONE);
        tomB1.setVisibility(View.VISIBLE);
        tomB2.setVisibility(View.VISIBLE);
        tomB3.setVisibility(View.VISIBLE);
    }
}
