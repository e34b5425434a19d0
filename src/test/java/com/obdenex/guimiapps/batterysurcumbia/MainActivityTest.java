/*
 * Checks that each of the four main-screen buttons starts its matching screen.
 */
package com.obdenex.guimiapps.batterysurcumbia;

import static com.obdenex.guimiapps.batterysurcumbia.Screens.click;
import static com.obdenex.guimiapps.batterysurcumbia.Screens.next;
import static com.obdenex.guimiapps.batterysurcumbia.Screens.start;

import com.obdenex.guimiapps.batterysurcumbia.activities.Drums1;
import com.obdenex.guimiapps.batterysurcumbia.activities.Drums2;
import com.obdenex.guimiapps.batterysurcumbia.activities.Drums3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachButtonOpensItsScreen() {
        MainActivity main = start(MainActivity.class);
        // next takes the started intent off the queue, so the same main screen can be tapped again
        // for the next button.
        click(main, R.id.btnDrums1);
        next(main, Drums1.class);
        click(main, R.id.btnDrums2);
        next(main, Drums2.class);
        click(main, R.id.btnDrums3);
        next(main, Drums3.class);
        click(main, R.id.btnSettings);
        next(main, Settings.class);
    }
}
