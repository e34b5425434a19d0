/*
 * Shows a seekbar-driven tempo setting and a dark-theme switch, and saves both. On create, the
 * theme is picked from the night-mode flag, the static values in SharedPref are loaded from the
 * default preferences, and the saved seekbar position is parsed to set the slider and label.
 * Moving the slider recomputes the shown and stored tempo and reveals the save button. Saving
 * copies the new values into SharedPref's static fields and writes them all back. Flipping the
 * switch stores the flag and relaunches this screen so the new theme applies.
 */
package com.obdenex.guimiapps.batterysurcumbia;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class Settings extends AppCompatActivity {

    TextView txtView2; //se instancian los objetos
    private Button btnSave;
    private SeekBar mSeekBarSpeed;
    private Switch myswitch;
    private SharedPref sharedPref;

    int mBPM;
    /**
     * Public static so other classes can read the last computed tempo and progress as text; BPM()
     * and getBPM() overwrite them on every slider move, saved or not.
     */
    public static String sBPM_D2;
    public static String sProgressD2;
    int mProgressD2;
    int BPM_D2;
    int min = 1;
    /**
     * Only max is read, in BPM(), as the top slider position the stored tempo counts down from.
     */
    int max = 12;
    int BPM_KEY2;
    String value_BPM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

//-----------------Instancia que llama la sharedPref------------------
        sharedPref = new SharedPref(this);

        // The theme must be set before super.onCreate and setContentView, or the views are built
        // with the old theme.
        if (sharedPref.loadNightModeState() == true) {
            setTheme(R.style.DarkTheme);
        } else setTheme(R.style.AppTheme);

//--------------------------------------------------------------------
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Must run before starValues(), which parses SharedPref.BPM_P2; on a fresh install this
        // yields the default "6".
        SharedPref.obtenerPreferencias(preferences, getApplicationContext());


        txtView2 = findViewById(R.id.tv_bpm2); //Llama los objetos y envia el contexto con esos valores que llama el XML
        btnSave = findViewById(R.id.btnSave1);
        myswitch = findViewById(R.id.myswitch);

//Si loadNightMode esta activado, el switch estara activado.
        if (sharedPref.loadNightModeState() == true) {
            // Only syncs the switch with the saved flag; the listener below is attached
            // afterwards, so this does not trigger a restart.
            myswitch.setChecked(true);
        }

//Control del switch
        myswitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Either branch saves the flag and relaunches this activity, since a theme only
                // takes effect in onCreate.
                if (isChecked) {
                    myswitch.setChecked(true);
                    sharedPref.setNightModeState(true);
                    restartApp();
                } else {
                    myswitch.setChecked(false);
                    sharedPref.setNightModeState(false);
                    restartApp();
                }
//le damos un reinicio a la app.
            }
        });

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//Habilitar flecha para retornar a mainactivity
        getSupportActionBar().setDisplayShowHomeEnabled(true);//Muestra la flecha

        // Order matters: starValues() sets mProgressD2 before the two formulas and the slider use
        // it.
        starValues();
        getBPM();
        BPM();

        mSeekBarSpeed = findViewById(R.id.sb_speed2);
        // Set before the listener is attached, so loading the saved position does not reveal the
        // save button.
        mSeekBarSpeed.setProgress(mProgressD2);
        mSeekBarSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mProgressD2 = progress;
                getBPM();
                BPM();
                // Any slider change is unsaved until the button is pressed.
                btnSave.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

    }
//----------------Protected Override Methods--------------------------

    @Override
    protected void onDestroy() {

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        // Writes whatever the static fields hold; slider moves that were not saved never reached
        // BPM_P2, so they are not kept.
        SharedPref.designatePreferences(sharedPref, getApplicationContext());

        super.onDestroy();
    }

    private void BPM() {

        // Stored tempo counts down as the slider goes up: 58 - progress, so progress 6 gives 52,
        // and BPM_KEY2 is 52 - 36 = 16.
        BPM_D2 = (max) - mProgressD2;
        BPM_D2 = 46 + BPM_D2;
        BPM_KEY2 = BPM_D2 - 36;
        sBPM_D2 = Integer.toString(BPM_D2);
    }

    private void getBPM() {
        // Shown tempo counts up with the slider: progress 6 displays "98 BPM".
        mBPM = mProgressD2 + 92;
        sProgressD2 = Integer.toString(mProgressD2);
        txtView2.setText(mBPM + " BPM");
    }

    public void onClick(View v) {//Se invoca el metodo onCLick
        if (v.getId() == R.id.btnSave1) { //primero preguntamos si el objeto pulsado es el boton de guardar
            // The static fields must be updated first, because designatePreferences writes the
            // statics, not the fields of this activity.
            SharedPref.BPM_Value2 = Integer.toString(BPM_D2);
            SharedPref.BPM_P2 = Integer.toString(mProgressD2);
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPref.designatePreferences(sharedPref, getApplicationContext());
            Toast.makeText(this, "Guardado " + mBPM + " BPM", Toast.LENGTH_SHORT).show();
            btnSave.setVisibility(View.GONE);
        }

    }

    //-----------------Metodo para retornar al mainactivity con la flecha atras-----------------------

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // There is no break, so after finishing, the item still goes to the superclass
                // handler.
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed() already finishes this screen; MainActivity is then started
        // explicitly and not just resumed.
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
        finish();
    }

    // Reinicia esta actividad para aplicar el tema
    public void restartApp() {
        Intent i = new Intent(getApplicationContext(), Settings.class);
        startActivity(i);
        finish();
    }

    // Carga el progreso guardado en la SharedPref
    public void starValues() {
        value_BPM = SharedPref.BPM_P2;
        // Throws NumberFormatException if the stored text is not a plain integer.
        mProgressD2 = Integer.parseInt(value_BPM);
    }

}
