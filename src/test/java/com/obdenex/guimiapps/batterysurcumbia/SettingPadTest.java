package com.obdenex.guimiapps.batterysurcumbia;

import static com.obdenex.guimiapps.batterysurcumbia.Screens.choose;
import static com.obdenex.guimiapps.batterysurcumbia.Screens.click;
import static com.obdenex.guimiapps.batterysurcumbia.Screens.next;
import static com.obdenex.guimiapps.batterysurcumbia.Screens.openPicker;
import static com.obdenex.guimiapps.batterysurcumbia.Screens.prefs;
import static com.obdenex.guimiapps.batterysurcumbia.Screens.row;
import static com.obdenex.guimiapps.batterysurcumbia.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdenex.guimiapps.batterysurcumbia.activities.Drums1;
import com.obdenex.guimiapps.batterysurcumbia.activities.SettingPad;
import com.obdenex.guimiapps.batterysurcumbia.dialogs.SelectAudio;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingPadTest {

    private final List<ShadowMediaPlayer> previews = new ArrayList<>();

    @Before
    public void setUp() {
        // The picker's choice is static and outlives a test; the app starts with none.
        SelectAudio.keyPaad = null;
        // The host's part: every clip is a known one-second medium.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> previews.add(shadow));
    }

    private SettingPad openEditor() {
        Drums1 kit = start(Drums1.class);
        click(kit, R.id.btnConfig);
        return next(kit, SettingPad.class);
    }

    @Test
    public void choosingASequenceForPadTwoLabelsItAndSaveStoresIt() {
        SettingPad editor = openEditor();
        View picker = openPicker(editor, R.id.btn_dialog2, "dFragment1");
        assertEquals("Pad_S2", ((TextView) picker.findViewById(R.id.txv_idPad)).getText().toString());
        assertEquals(7, ((RecyclerView) picker.findViewById(R.id.rv_List)).getAdapter().getItemCount());

        row(picker, 3, R.id.btnReproducir).performClick();
        assertEquals(R.raw.seq_4, previews.get(0).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, previews.get(0).getState());

        choose(picker, 3);
        assertEquals("Añadido", ShadowToast.getTextOfLatestToast());
        SettingPad fresh = next(editor, SettingPad.class);
        assertEquals(fresh.getString(R.string.sec4), ((Button) fresh.findViewById(R.id.btn_dialog2)).getText().toString());
        // The choice outlives its picker: opening pad 3's picker shows it.
        openPicker(fresh, R.id.btn_dialog3, "dFragment1");
        assertTrue(ShadowToast.showedToast("Keypaad es:seq4"));

        click(fresh, R.id.btnCheck);
        assertEquals("seq4", prefs().getString(SharedPref.PAD_4, null));
        next(fresh, Drums1.class);
    }

    @Test
    public void aNewPreviewStopsTheOneBefore() {
        View picker = openPicker(openEditor(), R.id.btn_dialog1, "dFragment1");
        row(picker, 0, R.id.btnReproducir).performClick();
        row(picker, 1, R.id.btnReproducir).performClick();
        assertEquals(ShadowMediaPlayer.State.STOPPED, previews.get(0).getState());
        assertEquals(R.raw.seq_2, previews.get(1).getSourceResId());
    }

    @Test
    public void closingThePickerWithNothingChosenChangesNoPad() {
        SettingPad editor = openEditor();
        View picker = openPicker(editor, R.id.btn_dialog3, "dFragment1");
        picker.findViewById(R.id.btnCerrar).performClick();
        SettingPad fresh = next(editor, SettingPad.class);
        assertEquals("seq7", SharedPref.paraPadE);
        assertEquals(fresh.getString(R.string.sec7), ((Button) fresh.findViewById(R.id.btn_dialog3)).getText().toString());
    }
}
