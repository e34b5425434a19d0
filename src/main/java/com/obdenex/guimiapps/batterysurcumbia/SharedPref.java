/*
 * Keeps the app's saved settings in two stores. An instance opens the private file "filename" and
 * reads or writes only the night-mode flag there. The static half mirrors pad choices and tempo
 * values as strings in public static fields. designatePreferences writes those fields to the given
 * SharedPreferences, and obtenerPreferencias reads them back with defaults for missing keys.
 * Callers set the static fields and then call designatePreferences, or call obtenerPreferencias
 * before reading the fields; there is no automatic sync.
 */
package com.obdenex.guimiapps.batterysurcumbia;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {

   /**
    * This file is separate from the default preferences that the static methods are given, so the
    * night-mode flag and the other values are stored apart.
    */
   SharedPreferences mySharedPref; //se instancia la SharedPreferences

    public SharedPref(Context context) {
        mySharedPref = context.getSharedPreferences("filename", Context.MODE_PRIVATE);
    }

    //Se crea la form para que nos permita de estar true y false en modo noche, y le guardamos la form.
    public void setNightModeState(Boolean state) {
        SharedPreferences.Editor editor = mySharedPref.edit();
        editor.putBoolean("NightMode", state);
        // apply() writes to disk in the background; the in-memory value is readable at once.
        editor.apply();
    }

    //Pedimos de onCreate cual estado mediante el metodo arriba si se activo el night mode
    public Boolean loadNightModeState() {
        // A missing key reads as false, so the light theme is the default.
        return mySharedPref.getBoolean("NightMode", false);
    }

    /*
     * Guardo preferencias aqui:
     * -----------------------------------------------------------------------------------------------------------*/

    //Values stored in the preferences
    public static String paraPadC, paraPadD, paraPadE, BPM_Value2, BPM_P2, pPadD2_1, pPadD2_2, pPadD2_3, pPadD3_1, pPadD3_2, pPadD3_3;
    public static final String PROGRESS = "SEEKBAR", BPMS = "bpm_s", PAD_3 = "para_padC1",
            PAD_4 = "para_padD1", PAD_5 = "para_padE1", BPM_S_D2 = "BPM_Value2",
            BPM_PG_D2 = "BPM_PG_D2", PAD_D2_1 = "padD2_1", PAD_D2_2 = "padD2_2", PAD_D2_3 = "padD2_3",
            PAD_D3_1 = "padD3_1",PAD_D3_2="padD3_2",PAD_D3_3="padD3_3";
    public static int bpm_Speed;

    public static void designatePreferences(SharedPreferences personalizado, Context mcontext) {

        SharedPreferences.Editor mPreferenceEditor = personalizado.edit();
        // Concatenation with "" turns a null field into the literal text "null", which is stored
        // and later read back as is, not replaced by the default.
        mPreferenceEditor.putString(PAD_3, "" + paraPadC);
        mPreferenceEditor.putString(PAD_4, "" + paraPadD);
        mPreferenceEditor.putString(PAD_5, "" + paraPadE);
        //--------------------------------------------------------------------
        mPreferenceEditor.putString(BPM_S_D2, "" + BPM_Value2);
        mPreferenceEditor.putString(BPM_PG_D2, "" + BPM_P2);
        mPreferenceEditor.putString(PAD_D2_1, "" + pPadD2_1);
        mPreferenceEditor.putString(PAD_D2_2, "" + pPadD2_2);
        mPreferenceEditor.putString(PAD_D2_3, "" + pPadD2_3);
        //--------------------------------------------------------------------
        mPreferenceEditor.putString(PAD_D3_1, "" + pPadD3_1);
        mPreferenceEditor.putString(PAD_D3_2, "" + pPadD3_2);
        mPreferenceEditor.putString(PAD_D3_3, "" + pPadD3_3);
        //--------------------------------------------------------------------

        mPreferenceEditor.commit();
        // Reloading right away makes the static fields match what was stored, including any null
        // turned into "null".
        obtenerPreferencias(personalizado, mcontext);
    }

    /*
     * Obtengo preferencias aqui:
     * -----------------------------------------------------------------------------------------------------------*/
    public static void obtenerPreferencias(SharedPreferences recuperado, Context mContext) {
        try {
            paraPadC = recuperado.getString(PAD_3, "seq1");
        } catch (NumberFormatException e) {
        }
        paraPadD = recuperado.getString(PAD_4, "seq2");
        paraPadE = recuperado.getString(PAD_5, "seq7");
        // Read as text; Settings parses only BPM_P2, whose default "6" is the starting slider
        // position.
        BPM_Value2 = recuperado.getString(BPM_S_D2, "50");
        BPM_P2 = recuperado.getString(BPM_PG_D2, "6");
        try {
            pPadD2_1 = recuperado.getString(PAD_D2_1, "seq2");
        } catch (NumberFormatException e) {
        }
        pPadD2_2 = recuperado.getString(PAD_D2_2, "seq3");
        pPadD2_3 = recuperado.getString(PAD_D2_3, "seq7");
        try {
            pPadD3_1 = recuperado.getString(PAD_D3_1, "seq2");
        } catch (NumberFormatException e) {
        }

        pPadD3_2 = recuperado.getString(PAD_D3_2, "seq3");
        pPadD3_3 = recuperado.getString(PAD_D3_3, "seq7");

    }
}
