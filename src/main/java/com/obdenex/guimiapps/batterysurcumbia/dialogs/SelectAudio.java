package com.obdenex.guimiapps.batterysurcumbia.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdenex.guimiapps.batterysurcumbia.R;
import com.obdenex.guimiapps.batterysurcumbia.SharedPref;
import com.obdenex.guimiapps.batterysurcumbia.activities.SettingPad;
import com.obdenex.guimiapps.batterysurcumbia.activities.SettingPad2;
import com.obdenex.guimiapps.batterysurcumbia.activities.SettingPad3;
import com.obdenex.guimiapps.batterysurcumbia.classes.AdapterSound;
import com.obdenex.guimiapps.batterysurcumbia.classes.Sound;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog that lists seven sequences for one pad and, on close, stores the sound picked last into
 * the SharedPref field for that pad and settings screen.
 */
public class SelectAudio extends DialogFragment {
    //atributos de la clase
    public static final String KEY_A="Pad_S1"; //constantes que identifican cada pad
    public static final String KEY_B = "Pad_S2";
    public static final String KEY_C = "Pad_S3";
    /**
     * Static, so it has to be set to one of the ACTIVITY constants before the dialog opens;
     * sendValues and restartApp call equals on it and a null value throws.
     */
    public static String keySetting;
    /**
     * Written by the adapter's select button and read by sendValues. Cleared when a new dialog
     * opens, so an earlier dialog's choice is never saved for another pad.
     */
    public static String keyPaad;

    public static final String ACTIVITY1 = "Activity1";
    public static final String ACTIVITY2 = "Activity2";
    public static final String ACTIVITY3 = "Activity3";

    //lista para rv
    private List<Sound> listaSounds;
    //referencias a los objetos del dialog
    private RecyclerView rvLista;
    LinearLayout barraSuperior;
    ImageButton btnSalir;
    //caja de texto
    TextView  tv_idPad;
    private String id_keyPad;
    Activity activity;


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // A new dialog starts with no choice; one rebuilt after rotation keeps the one made in it.
        if (savedInstanceState == null) keyPaad = null;
        return createDialogSelectAudio();
    }

    private AlertDialog createDialogSelectAudio() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        //inflar la vista del dialog
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_select_audio, null);
        builder.setView(view);

        //ref rv
        rvLista = view.findViewById(R.id.rv_List);
        //ref barra sup
        barraSuperior = view.findViewById(R.id.barraSuperior);
        //ref btn salir
        btnSalir = view.findViewById(R.id.btnCerrar);
        //ref text
        tv_idPad = view.findViewById(R.id.txv_idPad);

       // id del pad recibido como argumento
        id_keyPad = getArguments().getString("padA");
        tv_idPad.setText(id_keyPad);
        Toast.makeText(getContext(),"Editar Pad: " + id_keyPad,Toast.LENGTH_SHORT).show();

        //adaptar lista
        rvLista.setLayoutManager(new GridLayoutManager(getContext(),1));
        listaSounds = new ArrayList<>();
        //metodos add a la lista
        listaSounds.add(new Sound(">  Secuencia 1","seq1"));
        listaSounds.add(new Sound(">  Secuencia 2","seq2"));
        listaSounds.add(new Sound(">  Secuencia 3","seq3"));
        listaSounds.add(new Sound(">  Secuencia 4","seq4"));
        listaSounds.add(new Sound(">  Secuencia 5","seq5"));
        listaSounds.add(new Sound(">  Secuencia 6","seq6"));
        listaSounds.add(new Sound(">  Secuencia 7","seq7"));

        //instanciar adaptador
        SelectAudio parentFragment = (SelectAudio) getParentFragment();
        AdapterSound adapter = new AdapterSound(getContext(),listaSounds ,parentFragment);
        rvLista.setAdapter(adapter);

        //eventos de los botones
        eventButtons();
        return builder.create();
    }

    //metodo para even buttons

    private void eventButtons() {

        btnSalir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves the value before dismiss and restart, so the settings screen that opens
                // afterwards can read the new value.
                sendValues();
                dismiss();
                restartApp();
            }
        });
    }

    //regresar datos string a la variable SharedPref

    public void sendValues(){
        // If no row was selected, nothing is written, and the invalid-pad toast in the default
        // branch is not shown either.
        if (keyPaad != null){
            // A pad id not in KEY_A, KEY_B or KEY_C reaches the default branch and only shows a
            // toast.
            switch (id_keyPad){
                case KEY_A:
                    // The screen decides the group of fields: Activity1 uses paraPadC/D/E,
                    // Activity2 uses pPadD2_n and Activity3 uses pPadD3_n, where n is the pad
                    // number.
                    if (keySetting.equals(ACTIVITY1)){
                        SharedPref.paraPadC = keyPaad;
                    }
                    if(keySetting.equals(ACTIVITY2)) { SharedPref.pPadD2_1 = keyPaad; }
                    if(keySetting.equals(ACTIVITY3)) { SharedPref.pPadD3_1 = keyPaad; }

                    break;

                case KEY_B:
                    if (keySetting.equals(ACTIVITY1)){
                        SharedPref.paraPadD = keyPaad;
                    }
                    if(keySetting.equals(ACTIVITY2)) { SharedPref.pPadD2_2 = keyPaad; }
                    if(keySetting.equals(ACTIVITY3)) { SharedPref.pPadD3_2 = keyPaad; }
                    break;

                case KEY_C:
                    if (keySetting.equals(ACTIVITY1)){
                        SharedPref.paraPadE = keyPaad;
                    }
                    if(keySetting.equals(ACTIVITY2)) { SharedPref.pPadD2_3 = keyPaad; }
                    if(keySetting.equals(ACTIVITY3)) { SharedPref.pPadD3_3 = keyPaad; }
                    break;

                default:
                    Toast.makeText(getContext(),"No selecciono nada",Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    //metodo para volver a abrir la pantalla de ajustes

    public void restartApp(){
        //abre la actividad de ajustes que corresponde a keySetting

        if (keySetting.equals(ACTIVITY1)){
            startActivity(new Intent(getContext(), SettingPad.class));
        }
        // An unknown keySetting starts no activity.
        if(keySetting.equals(ACTIVITY2)) {startActivity(new Intent(getContext(),SettingPad2.class));}
        if(keySetting.equals(ACTIVITY3)) {startActivity(new Intent(getContext(),SettingPad3.class));}
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Detaching the adapter releases the player of its last preview.
        rvLista.setAdapter(null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This check means the dialog can only be attached to an Activity context.
        if (!(context instanceof Activity)) {
            throw new RuntimeException(context.toString() + " must implement onFragmentInteractionListener");
        }
        activity = (Activity) context;
    }


}
