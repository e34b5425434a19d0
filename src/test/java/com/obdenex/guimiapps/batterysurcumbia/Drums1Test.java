/*
 * Checks Drums1 under Robolectric. Its pads play their clips at rate 1, and loop button one plays
 * the sequence saved under PAD_3 endlessly while swapping its play and stop buttons. Destroying
 * the screen releases both SoundPools, and drawer items swap the pads for tom rows and go home.
 * The pools' shadows are reached through the kit's sp and sp2 fields.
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

import android.media.SoundPool;
import android.view.View;

import com.google.android.material.navigation.NavigationView;
import com.obdenex.guimiapps.batterysurcumbia.activities.Drums1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class Drums1Test {

    @Test
    public void padsSoundAndLoopOnePlaysItsSavedSequenceUntilStopped() {
        // commit writes at once, so onCreate sees the value. The seq_3 check below shows that
        // PAD_3 drives Drums1's first loop button.
        prefs().edit().putString(SharedPref.PAD_3, "seq3").commit();
        Drums1 kit = start(Drums1.class);

        // Drums1's pads do not follow clip numbering: btn1 sounds sound_5 and btn2 sounds sound_1.
        touch(kit, R.id.btn1);
        assertTrue(pool(kit, "sp").wasResourcePlayed(R.raw.sound_5));
        touch(kit, R.id.btn2);
        assertEquals(1f, pool(kit, "sp").getResourcePlaybacks(R.raw.sound_1).get(0).rate, 0);

        click(kit, R.id.btn_sq1);
        ShadowSoundPool loops = pool(kit, "sp2");
        // A loop value of -1 is SoundPool's repeat-forever value.
        assertEquals(-1, loops.getResourcePlaybacks(R.raw.seq_3).get(0).loop);
        assertEquals(View.VISIBLE, kit.findViewById(R.id.btn1_stop).getVisibility());
        assertEquals(View.GONE, kit.findViewById(R.id.btn_sq1).getVisibility());

        click(kit, R.id.btn1_stop);
        assertEquals(View.GONE, kit.findViewById(R.id.btn1_stop).getVisibility());
        assertEquals(View.VISIBLE, kit.findViewById(R.id.btn_sq1).getVisibility());
    }

    @Test
    public void leavingTheKitReleasesBothSoundPools() {
        ActivityController<Drums1> screen = Robolectric.buildActivity(Drums1.class).setup();
        // Both pools are read while the activity is alive; destroy then runs the kit's teardown on
        // them.
        SoundPool pads = ReflectionHelpers.getField(screen.get(), "sp");
        SoundPool loops = ReflectionHelpers.getField(screen.get(), "sp2");
        screen.pause().stop().destroy();
        // The platform marks a released player with state 0.
        assertEquals(0, (int) ReflectionHelpers.getField(pads, "mState"));
        assertEquals(0, (int) ReflectionHelpers.getField(loops, "mState"));
    }

    @Test
    public void drawerSwapsPadsForTomRowsAndGoesHome() {
        Drums1 kit = start(Drums1.class);
        NavigationView drawer = kit.findViewById(R.id.nav_view);

        // performIdentifierAction sends the item through the drawer's listener as a tap would.
        // tom2 hides plain pads such as btn2 and shows the btnA row; tom3 swaps that for the btnC
        // row.
        drawer.getMenu().performIdentifierAction(R.id.select_tom2, 0);
        assertEquals(View.GONE, kit.findViewById(R.id.btn2).getVisibility());
        assertEquals(View.VISIBLE, kit.findViewById(R.id.btnA1).getVisibility());
        touch(kit, R.id.btnA1);
        assertTrue(pool(kit, "sp").wasResourcePlayed(R.raw.tom_1));

        drawer.getMenu().performIdentifierAction(R.id.select_tom3, 0);
        assertEquals(View.GONE, kit.findViewById(R.id.btnA1).getVisibility());
        assertEquals(View.VISIBLE, kit.findViewById(R.id.btnC2).getVisibility());
        touch(kit, R.id.btnC2);
        assertTrue(pool(kit, "sp").wasResourcePlayed(R.raw.tom_6));

        drawer.getMenu().performIdentifierAction(R.id.main_home, 0);
        next(kit, MainActivity.class);
    }
}
