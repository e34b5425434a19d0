/*
 * Checks that Drums2 and Drums3 use their saved loop keys and tempo from the default preferences.
 * Drums2 plays the chosen loop endlessly at the table rate and sounds all nine pads; Drums3 maps
 * its keys onto its own clips. Preferences are committed before the kit starts, so onCreate reads
 * them.
 */
package com.obdenex.guimiapps.batterysurcumbia;

import static com.obdenex.guimiapps.batterysurcumbia.Screens.click;
import static com.obdenex.guimiapps.batterysurcumbia.Screens.next;
import static com.obdenex.guimiapps.batterysurcumbia.Screens.pool;
import static com.obdenex.guimiapps.batterysurcumbia.Screens.prefs;
import static com.obdenex.guimiapps.batterysurcumbia.Screens.start;
import static com.obdenex.guimiapps.batterysurcumbia.Screens.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.obdenex.guimiapps.batterysurcumbia.activities.Drums2;
import com.obdenex.guimiapps.batterysurcumbia.activities.Drums3;
import com.obdenex.guimiapps.batterysurcumbia.activities.SettingPad2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class KitsTest {

    @Test
    public void kitTwoPlaysItsSavedLoopAtTheSavedTempoAndEveryPad() {
        // Tempo 44 is the first row of the rate table, so the expected rate below is 50/44 - 0.071
        // = 1.0654.
        prefs().edit().putString(SharedPref.PAD_D2_1, "seq4").putString(SharedPref.BPM_S_D2, "44").commit();
        Drums2 kit = start(Drums2.class);

        click(kit, R.id.btn_sq1);
        // getResourcePlaybacks lists the plays of one resource in order, so get(0) is this loop's
        // first start.
        ShadowSoundPool.Playback loop = pool(kit, "sp2").getResourcePlaybacks(R.raw.seq_4).get(0);
        assertEquals(-1, loop.loop);
        assertEquals(50f / 44 - 0.071f, loop.rate, 1e-6);
        assertEquals(View.VISIBLE, kit.findViewById(R.id.btn1_stop).getVisibility());
        click(kit, R.id.btn1_stop);
        assertEquals(View.GONE, kit.findViewById(R.id.btn1_stop).getVisibility());

        // The same pad-to-clip pairs as Drums2's own arrays; the clip numbers skip 7, 9 and 11.
        int[] pads = {R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9};
        int[] sounds = {R.raw.sound_1, R.raw.sound_2, R.raw.sound_3, R.raw.sound_4, R.raw.sound_5,
                R.raw.sound_6, R.raw.sound_8, R.raw.sound_10, R.raw.sound_12};
        for (int i = 0; i < pads.length; i++) {
            touch(kit, pads[i]);
            assertTrue(pool(kit, "sp").wasResourcePlayed(sounds[i]));
        }

        click(kit, R.id.btnConfig);
        next(kit, SettingPad2.class);
    }

    @Test
    public void kitThreeMapsSequencesSixAndSevenOntoItsOwnClips() {
        // In Drums3 the keys point to other clips: seq6 plays seq_7 and seq7 plays sq_e.
        prefs().edit().putString(SharedPref.PAD_D3_1, "seq6").putString(SharedPref.PAD_D3_2, "seq7").commit();
        Drums3 kit = start(Drums3.class);

        click(kit, R.id.btn_sq1);
        assertTrue(pool(kit, "sp2").wasResourcePlayed(R.raw.seq_7));
        click(kit, R.id.btn_sq2);
        assertTrue(pool(kit, "sp2").wasResourcePlayed(R.raw.sq_e));
        // Starting loop two brings back loop one's play button and hides its own.
        assertEquals(View.VISIBLE, kit.findViewById(R.id.btn_sq1).getVisibility());
        assertEquals(View.GONE, kit.findViewById(R.id.btn_sq2).getVisibility());

        // Drums3's pads use their own clips too: btn5 sounds sound_9 and btn1 sounds sound4, at
        // rate 1.
        touch(kit, R.id.btn5);
        assertTrue(pool(kit, "sp").wasResourcePlayed(R.raw.sound_9));
        touch(kit, R.id.btn1);
        assertEquals(1f, pool(kit, "sp").getResourcePlaybacks(R.raw.sound4).get(0).rate, 0);
    }
}
