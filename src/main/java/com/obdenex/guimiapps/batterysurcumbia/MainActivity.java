/*
 * Chooses the dark or light theme from the saved night-mode flag, shows the main layout, and turns
 * a tap on one of four buttons into the start of one of the three kit screens or the settings
 * screen.
 */
package com.obdenex.guimiapps.batterysurcumbia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.obdenex.guimiapps.batterysurcumbia.activities.Drums1;
import com.obdenex.guimiapps.batterysurcumbia.activities.Drums2;
import com.obdenex.guimiapps.batterysurcumbia.activities.Drums3;

/**
 * Main screen: one button for each kit and one for the settings.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // As in Settings, the theme must be chosen before super.onCreate.
        if (new SharedPref(this).loadNightModeState()) {
            setTheme(R.style.DarkTheme);
        } else setTheme(R.style.AppTheme);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    /**
     * Called with the tapped view. Each case starts its screen without finishing this one, so the
     * main screen stays below it. An id outside the four cases does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnDrums1:
                startActivity(new Intent(this, Drums1.class));
                break;
            case R.id.btnDrums2:
                startActivity(new Intent(this, Drums2.class));
                break;
            case R.id.btnDrums3:
                startActivity(new Intent(this, Drums3.class));
                break;
            case R.id.btnSettings:
                startActivity(new Intent(this, Settings.class));
                break;
        }
    }
}
