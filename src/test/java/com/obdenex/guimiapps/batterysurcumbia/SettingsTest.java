/*
 * Checks the settings screen: the tempo slider's default and label, saving a tempo and seeing it
 * set a kit's loop rate, and the night-mode switch storing its flag and restarting the screen in
 * that mode.
 */
package com.obdenex.guimiapps.batterysurcumbia;

import static com.obdenex.guimiapps.batterysurcumbia.Screens.click;
import static com.obdenex.guimiapps.batterysurcumbia.Screens.next;
import static com.obdenex.guimiapps.batterysurcumbia.Screens.pool;
import static com.obdenex.guimiapps.batterysurcumbia.Screens.prefs;
import static com.obdenex.guimiapps.batterysurcumbia.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.obdenex.guimiapps.batterysurcumbia.activities.Drums3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static String text(Settings settings, int id) {
        return ((TextView) settings.findViewById(id)).getText().toString();
    }

    @Test
    public void aFreshInstallShowsTheDefaultTempoWithNightModeOff() {
        Settings settings = start(Settings.class);
        // A fresh install starts the slider at 6, shown as 98 BPM, and moving it to 0 shows 92
        // BPM.
        assertEquals(6, ((SeekBar) settings.findViewById(R.id.sb_speed2)).getProgress());
        assertEquals("98 BPM", text(settings, R.id.tv_bpm2));
        assertFalse(((Switch) settings.findViewById(R.id.myswitch)).isChecked());
        assertEquals(View.GONE, settings.findViewById(R.id.btnSave1).getVisibility());
    }

    @Test
    public void savedTempoSetsTheRateOfTheKitsLoops() {
        Settings settings = start(Settings.class);
        ((SeekBar) settings.findViewById(R.id.sb_speed2)).setProgress(0);
        assertEquals("92 BPM", text(settings, R.id.tv_bpm2));
        click(settings, R.id.btnSave1);
        assertEquals("Guardado 92 BPM", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, settings.findViewById(R.id.btnSave1).getVisibility());
        // The tempo and the slider position are saved under separate keys. Slider 0 stores tempo
        // 58, the last row of the kits' rate table.
        assertEquals("58", prefs().getString(SharedPref.BPM_S_D2, null));
        assertEquals("0", prefs().getString(SharedPref.BPM_PG_D2, null));

        Drums3 kit = start(Drums3.class);
        click(kit, R.id.btn_sq1);
        // Drums3 reads the same tempo key, so its rate is 50/58 = 0.8621 plus the last offset
        // 0.058, which gives 0.9201.
        assertEquals(50f / 58 + 0.058f, pool(kit, "sp2").getResourcePlaybacks(R.raw.seq2_d2).get(0).rate, 1e-6);
    }

    @Test
    public void nightModeIsStoredAndSettingsReopensInIt() {
        Settings settings = start(Settings.class);
        // The switch stores NightMode in the filename preferences, finishes Settings and starts it
        // again, so the new screen picks its theme from the flag.
        settings.findViewById(R.id.myswitch).performClick();
        assertTrue(settings.getSharedPreferences("filename", Context.MODE_PRIVATE).getBoolean("NightMode", false));
        assertTrue(settings.isFinishing());
        Settings reopened = next(settings, Settings.class);
        assertTrue(((Switch) reopened.findViewById(R.id.myswitch)).isChecked());
    }
}
