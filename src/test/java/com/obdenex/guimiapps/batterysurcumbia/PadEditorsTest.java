/*
 * Drives the three pad editors, each reached from its kit's config button, and the SelectAudio
 * picker they share. A test opens a pad's picker, previews or chooses a row, and then picks up the
 * editor that closing the picker restarts, to check that pad's label. Saving writes the chosen key
 * to the default preferences and returns to the kit. setUp clears the picker's static choice,
 * gives every clip a known length, and records each MediaPlayer that previews create.
 */
package com.obdenex.guimiapps.batterysurcumbia;

import static com.obdenex.guimiapps.batterysurcumbia.Screens.choose;
import static com.obdenex.guimiapps.batterysurcumbia.Screens.click;
import static com.obdenex.guimiapps.batterysurcumbia.Screens.next;
import static com.obdenex.guimiapps.batterysurcumbia.Screens.openPicker;
import static com.obdenex.guimiapps.batterysurcumbia.Screens.prefs;
import static com.obdenex.guimiapps.batterysurcumbia.Screens.row;
import static com.obdenex.guimiapps.batterysurcumbia.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obdenex.guimiapps.batterysurcumbia.activities.Drums1;
import com.obdenex.guimiapps.batterysurcumbia.activities.Drums2;
import com.obdenex.guimiapps.batterysurcumbia.activities.Drums3;
import com.obdenex.guimiapps.batterysurcumbia.activities.SettingPad;
import com.obdenex.guimiapps.batterysurcumbia.activities.SettingPad2;
import com.obdenex.guimiapps.batterysurcumbia.activities.SettingPad3;
import com.obdenex.guimiapps.batterysurcumbia.dialogs.SelectAudio;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The three pad editors with their sound picker, and the rules they share. */
@RunWith(RobolectricTestRunner.class)
public class PadEditorsTest {

    /**
     * Shadows of all MediaPlayers created, in creation order, so get(0) is a test's first preview.
     */
    private final List<ShadowMediaPlayer> previews = new ArrayList<>();

    @Before
    public void setUp() {
        // The picker's choice is static and outlives a test; the app starts with none.
        SelectAudio.keyPaad = null;
        // The host's part: every clip is a known one-second medium.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> previews.add(shadow));
    }

    /**
     * Starts the kit, taps its config button, and starts the editor the kit asked for.
     */
    private static <T extends AppCompatActivity> T openEditor(Class<? extends Activity> kitClass, Class<T> editor) {
        Activity kit = start(kitClass);
        click(kit, R.id.btnConfig);
        return next(kit, editor);
    }

    private static String label(Activity editor, int button) {
        return ((Button) editor.findViewById(button)).getText().toString();
    }

    /** Chooses row {@code position} for the pad behind {@code padButton}; returns the editor it reopens. */
    private static <T extends AppCompatActivity> T pick(T editor, int padButton, int position) {
        // The tag dFragment2 is the picker's tag in SettingPad2 and SettingPad3; SettingPad uses
        // dFragment1.
        choose(openPicker(editor, padButton, "dFragment2"), position);
        return next(editor, (Class<T>) editor.getClass());
    }

    @Test
    public void choosingASequenceForPadTwoLabelsItAndSaveStoresIt() {
        SettingPad editor = openEditor(Drums1.class, SettingPad.class);
        View picker = openPicker(editor, R.id.btn_dialog2, "dFragment1");
        assertEquals("Pad_S2", ((TextView) picker.findViewById(R.id.txv_idPad)).getText().toString());
        // Rows are zero-based and row i carries the key seq(i+1): row 3 is seq4 and row 0 is seq1.
        assertEquals(7, ((RecyclerView) picker.findViewById(R.id.rv_List)).getAdapter().getItemCount());

        // Previewing row 3 starts a player on clip seq_4.
        row(picker, 3, R.id.btnReproducir).performClick();
        assertEquals(R.raw.seq_4, previews.get(0).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, previews.get(0).getState());

        // Choosing a row shows the Añadido toast, and closing the picker restarts the editor with
        // that pad's label updated.
        choose(picker, 3);
        assertEquals("Añadido", ShadowToast.getTextOfLatestToast());
        SettingPad fresh = next(editor, SettingPad.class);
        assertEquals(fresh.getString(R.string.sec4), label(fresh, R.id.btn_dialog2));
        // The choice outlives its picker: opening pad 3's picker shows it.
        openPicker(fresh, R.id.btn_dialog3, "dFragment1");
        assertTrue(ShadowToast.showedToast("Keypaad es:seq4"));

        // The choice made through btn_dialog2 is stored under SharedPref.PAD_4, and saving returns
        // to Drums1.
        click(fresh, R.id.btnCheck);
        assertEquals("seq4", prefs().getString(SharedPref.PAD_4, null));
        next(fresh, Drums1.class);
    }

    @Test
    public void aNewPreviewReleasesTheOneBeforeAndClosingReleasesTheLast() {
        View picker = openPicker(openEditor(Drums1.class, SettingPad.class), R.id.btn_dialog1, "dFragment1");
        row(picker, 0, R.id.btnReproducir).performClick();
        row(picker, 1, R.id.btnReproducir).performClick();
        // A player in state END has been released: starting a second preview ends the first, and
        // closing the picker ends the second.
        assertEquals(ShadowMediaPlayer.State.END, previews.get(0).getState());
        assertEquals(R.raw.seq_2, previews.get(1).getSourceResId());
        picker.findViewById(R.id.btnCerrar).performClick();
        assertEquals(ShadowMediaPlayer.State.END, previews.get(1).getState());
    }

    @Test
    public void closingThePickerWithNothingChosenChangesNoPad() {
        SettingPad editor = openEditor(Drums1.class, SettingPad.class);
        // A choice made for pad 1 is not carried over to pad 3's picker.
        choose(openPicker(editor, R.id.btn_dialog1, "dFragment1"), 3);
        editor = next(editor, SettingPad.class);
        View picker = openPicker(editor, R.id.btn_dialog3, "dFragment1");
        picker.findViewById(R.id.btnCerrar).performClick();
        SettingPad fresh = next(editor, SettingPad.class);
        // Pad 3 keeps its value seq7 rather than the seq4 that was picked for pad 1.
        assertEquals("seq7", SharedPref.paraPadE);
        assertEquals(fresh.getString(R.string.sec7), label(fresh, R.id.btn_dialog3));
    }

    /**
     * SettingPad2 saves through both btnCheck and btn_dialog4. Row 4 stores seq5 under PAD_D2_1,
     * and row 0 stores seq1 under PAD_D2_3.
     */
    @Test
    public void kitTwoEditorSavesThroughBothButtonsAndReturnsToKitTwo() {
        SettingPad2 editor = openEditor(Drums2.class, SettingPad2.class);
        View picker = openPicker(editor, R.id.btn_S1, "dFragment2");
        row(picker, 0, R.id.btnReproducir).performClick();
        assertEquals(R.raw.seq_1, previews.get(0).getSourceResId());
        choose(picker, 4);
        editor = next(editor, SettingPad2.class);
        assertEquals(editor.getString(R.string.sec5), label(editor, R.id.btn_S1));
        click(editor, R.id.btnCheck);
        assertEquals("seq5", prefs().getString(SharedPref.PAD_D2_1, null));
        next(editor, Drums2.class);

        editor = pick(openEditor(Drums2.class, SettingPad2.class), R.id.btn_S3, 0);
        click(editor, R.id.btn_dialog4);
        assertEquals("seq1", prefs().getString(SharedPref.PAD_D2_3, null));
        next(editor, Drums2.class);
    }

    @Test
    public void kitThreeEditorPreviewsItsOwnClipsAndSavesThroughBothButtons() {
        SettingPad3 editor = openEditor(Drums3.class, SettingPad3.class);
        View picker = openPicker(editor, R.id.btn_S2, "dFragment2");
        row(picker, 0, R.id.btnReproducir).performClick();
        row(picker, 6, R.id.btnReproducir).performClick();
        // SettingPad3 previews its own clips: row 0 is seq1_d2 and row 6 is sq_e.
        assertEquals(R.raw.seq1_d2, previews.get(0).getSourceResId());
        assertEquals(R.raw.sq_e, previews.get(1).getSourceResId());
        choose(picker, 5);
        editor = next(editor, SettingPad3.class);
        assertEquals(editor.getString(R.string.sec6), label(editor, R.id.btn_S2));
        click(editor, R.id.btn_dialog4);
        assertEquals("seq6", prefs().getString(SharedPref.PAD_D3_2, null));
        next(editor, Drums3.class);

        // Row 2 is seq3, saved under PAD_D3_1 through btnCheck.
        editor = pick(openEditor(Drums3.class, SettingPad3.class), R.id.btn_S1, 2);
        click(editor, R.id.btnCheck);
        assertEquals("seq3", prefs().getString(SharedPref.PAD_D3_1, null));
        next(editor, Drums3.class);
    }

    @Test
    public void anEditorKeepsItsOwnLabelForASavedValueItDoesNotKnow() {
        prefs().edit().putString(SharedPref.PAD_D2_1, "seq9").commit();
        SettingPad2 editor = openEditor(Drums2.class, SettingPad2.class);
        // The unknown key seq9 leaves the button with its default pad1 text.
        assertEquals(editor.getString(R.string.pad1), label(editor, R.id.btn_S1));
    }

    @Test
    public void backIsSwallowedAndTheEditorsOwnButtonsReturnToTheKit() {
        Activity[] editors = {openEditor(Drums1.class, SettingPad.class),
                openEditor(Drums2.class, SettingPad2.class), openEditor(Drums3.class, SettingPad3.class)};
        for (Activity editor : editors) {
            // A full down and up back press must leave every editor running.
            editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertFalse(editor.isFinishing());
        }
        // SettingPad returns through btnHome and the other two through btnBack; the third editor
        // also finishes as it goes back.
        click(editors[0], R.id.btnHome);
        next(editors[0], Drums1.class);
        click(editors[1], R.id.btnBack);
        next(editors[1], Drums2.class);
        click(editors[2], R.id.btnBack);
        assertTrue(editors[2].isFinishing());
        next(editors[2], Drums3.class);
    }
}
