package com.obdenex.guimiapps.batterysurcumbia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obdenex.guimiapps.batterysurcumbia.dialogs.SelectAudio;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

/** Helpers that drive the app's screens the way a user and the app itself do. */
final class Screens {

    static <T extends Activity> T start(Class<T> screen) {
        // setup runs create, start and resume, so views and sound pools exist before the test
        // touches them.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Starts the screen that {@code from} asked for last, after checking that it is {@code screen}. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the intent from the queue. A second call for the same
        // start returns null, and getComponent then throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Built from the real intent, so any extras the caller set reach the new screen.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** The shadow of the SoundPool a kit keeps in {@code field}: "sp" for pads, "sp2" for loops. */
    static ShadowSoundPool pool(Activity kit, String field) {
        // Reads a private field by name; renaming sp or sp2 in a kit breaks these tests.
        return shadowOf((SoundPool) ReflectionHelpers.getField(kit, field));
    }

    static void touch(Activity screen, int id) {
        // Only ACTION_DOWN is sent, because pads play on finger-down. No up event follows.
        screen.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Runs work posted to the main thread, such as fragment transactions, before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a pad's picker through its button on the editor and returns the dialog's content. */
    static View openPicker(AppCompatActivity editor, int padButton, String tag) {
        click(editor, padButton);
        // The tag must match the one the editor uses; a wrong tag gives null here and then a
        // NullPointerException.
        SelectAudio picker = (SelectAudio) editor.getSupportFragmentManager().findFragmentByTag(tag);
        return picker.getDialog().getWindow().getDecorView();
    }

    /** The view {@code id} in the picker's row {@code position}. */
    static View row(View picker, int position, int id) {
        RecyclerView list = picker.findViewById(R.id.rv_List);
        // findViewHolderForAdapterPosition returns null for rows that have not been laid out.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Chooses row {@code position} and closes the picker, which reopens its editor. */
    static void choose(View picker, int position) {
        row(picker, position, R.id.btnDetener).performClick();
        picker.findViewById(R.id.btnCerrar).performClick();
        // Lets the reopened editor's intent be queued before the caller looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
