/*
 * Shows a list of Sound items as rows, each with a play button that previews a raw audio clip and
 * a select button that records the item's sound key in SelectAudio.keyPaad for the picker dialog
 * to save. Which clip a key plays depends on the static keySettings, so it must be set to one of
 * the three ACTIVITY values before any play click; a null keySettings throws on the first
 * comparison. All rows share one MediaPlayer field: each play click releases it and creates a new
 * one, and detaching the adapter releases the last one.
 */
package com.obdenex.guimiapps.batterysurcumbia.classes;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdenex.guimiapps.batterysurcumbia.R;
import com.obdenex.guimiapps.batterysurcumbia.dialogs.SelectAudio;

import java.util.List;

public class AdapterSound extends RecyclerView.Adapter< AdapterSound.SoundViewHolder> {

    /**
     * Used to create each MediaPlayer, so clips load against the context the dialog passed in.
     */
    private Context context;
    /**
     * One player per adapter, so starting a new sound first releases the one still playing from
     * this adapter.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Static, so one value is shared by every AdapterSound; it is compared to the ACTIVITY
     * constants on each play click, not read at construction.
     */
    public static String keySettings;
    private SelectAudio dialogSelectAudio;
    /**
     * Each entry gives the row text (getNombre) and the key ("seq1" to "seq7") that picks a clip
     * and is stored on select.
     */
    List<Sound> listaSounds;

    /**
     * These values equal SelectAudio's ACTIVITY constants, which is what lets one keySettings
     * value drive both classes.
     */
    private static final String ACTIVITY1 = "Activity1";
    private static final String ACTIVITY2 = "Activity2";
    private static final String ACTIVITY3 = "Activity3";

    //constructor

    public AdapterSound(Context context, List<Sound> listaSounds, SelectAudio dialogSelectAudio) {
        this.context = context;
        this.listaSounds = listaSounds;
        this.dialogSelectAudio = dialogSelectAudio;
    }
    @NonNull
    @Override
    public AdapterSound.SoundViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while passing parent
        // still applies its layout params to the row.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.view_items,parent,false);
        return new AdapterSound.SoundViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterSound.SoundViewHolder holder, final int position) {
        // position is captured when the row is bound, and both click listeners below read
        // listaSounds at that same index.
        holder.txvNombre.setText(listaSounds.get(position).getNombre());

        holder.btnReproducir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Releases the earlier player, which also stops its sound, so two clips from this
                // adapter never overlap; it is replaced below and not reused.
                if(mediaPlayer != null) mediaPlayer.release();

                // The three checks are separate ifs, not else-ifs, but keySettings can equal at
                // most one constant, so at most one block runs per click.
                if(keySettings.equals(ACTIVITY1)){
                    // A key outside "seq1" to "seq7" matches no case, so no player is created and
                    // mediaPlayer still points to the one released above.
                    switch (listaSounds.get(position).getSound()){
                        case "seq1":
                            mediaPlayer = MediaPlayer.create (context,R.raw.seq_1);
                            mediaPlayer.start();
                            break;
                        case "seq2":
                            mediaPlayer = MediaPlayer.create (context,R.raw.seq_2);
                            mediaPlayer.start();
                            break;
                        case "seq3":
                            mediaPlayer = MediaPlayer.create (context,R.raw.seq_3);
                            mediaPlayer.start();
                            break;
                        case "seq4":
                            mediaPlayer = MediaPlayer.create (context,R.raw.seq_4);
                            mediaPlayer.start();
                            break;
                        case "seq5":
                            mediaPlayer = MediaPlayer.create (context,R.raw.seq_5);
                            mediaPlayer.start();
                            break;
                        case "seq6":
                            mediaPlayer = MediaPlayer.create (context,R.raw.seq_6);
                            mediaPlayer.start();
                            break;
                        case "seq7":
                            mediaPlayer = MediaPlayer.create (context,R.raw.seq_7);
                            mediaPlayer.start();
                            break;
                    }
                }

                // Uses the same key-to-clip mapping as the ACTIVITY1 block, so both settings
                // screens preview identical sounds.
                if(keySettings.equals(ACTIVITY2)){
                    switch (listaSounds.get(position).getSound()){
                        case "seq1":
                            mediaPlayer = MediaPlayer.create (context,R.raw.seq_1);
                            mediaPlayer.start();
                            break;
                        case "seq2":
                            mediaPlayer = MediaPlayer.create (context,R.raw.seq_2);
                            mediaPlayer.start();
                            break;
                        case "seq3":
                            mediaPlayer = MediaPlayer.create (context,R.raw.seq_3);
                            mediaPlayer.start();
                            break;
                        case "seq4":
                            mediaPlayer = MediaPlayer.create (context,R.raw.seq_4);
                            mediaPlayer.start();
                            break;
                        case "seq5":
                            mediaPlayer = MediaPlayer.create (context,R.raw.seq_5);
                            mediaPlayer.start();
                            break;
                        case "seq6":
                            mediaPlayer = MediaPlayer.create (context,R.raw.seq_6);
                            mediaPlayer.start();
                            break;
                        case "seq7":
                            mediaPlayer = MediaPlayer.create (context,R.raw.seq_7);
                            mediaPlayer.start();
                            break;
                    }
                }

                // This setting maps in two steps: the key becomes an index, then the index picks a
                // clip from a different set of resources.
                if(keySettings.equals(ACTIVITY3)){
                    String numPad = listaSounds.get(position).getSound();
                    // -1 is the value for an unknown key; it matches no case in the second switch,
                    // so nothing plays.
                    int contador = -1;

                    switch (numPad){
                        case "seq1":
                            contador = 0;
                            break;
                        case "seq2":
                            contador = 1;
                            break;
                        case "seq3":
                            contador = 2;
                            break;
                        case "seq4":
                            contador = 3;
                            break;
                        case "seq5":
                            contador = 4;
                            break;
                        case "seq6":
                            contador = 5;
                            break;
                        case "seq7":
                            contador = 6;
                            break;
                    }

                    // Example: "seq3" sets contador to 2, which creates and starts R.raw.seq3_d2.
                    switch (contador){
                        case 0:
                            mediaPlayer = MediaPlayer.create (context,R.raw.seq1_d2);
                            mediaPlayer.start();
                            break;
                        case 1:
                            mediaPlayer = MediaPlayer.create (context,R.raw.seq2_d2);
                            mediaPlayer.start();
                            break;
                        case 2:
                            mediaPlayer = MediaPlayer.create (context,R.raw.seq3_d2);
                            mediaPlayer.start();
                            break;
                        case 3:
                            mediaPlayer = MediaPlayer.create (context,R.raw.seq4_d2);
                            mediaPlayer.start();
                            break;
                        case 4:
                            mediaPlayer = MediaPlayer.create (context,R.raw.seq5_d2);
                            mediaPlayer.start();
                            break;
                        case 5:
                            // Index 5 ("seq6") uses R.raw.seq_7, a clip also used by the other two
                            // settings, not one of the _d2 resources.
                            mediaPlayer = MediaPlayer.create (context,R.raw.seq_7);
                            mediaPlayer.start();
                            break;
                        case 6:
                            mediaPlayer = MediaPlayer.create (context,R.raw.sq_e);
                            mediaPlayer.start();
                            break;

                    }

                }
            }
        });

        holder.btnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the latest click is kept, because each click overwrites the static keyPaad.
                // Nothing is saved here: SelectAudio.sendValues copies the value into SharedPref
                // when the dialog's close button is pressed.
                SelectAudio.keyPaad = listaSounds.get(position).getSound();
                // The toast is the only feedback for a selection, and it appears even when the
                // same item is picked again.
                Toast.makeText(view.getContext(),"Añadido", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The picker detaches this adapter when it closes, and the last preview's player goes with it.
     */
    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        if(mediaPlayer != null) mediaPlayer.release();
    }

    @Override
    public int getItemCount() {
        // The row count is read from the list on each call, so an empty list shows no rows.
        return listaSounds.size();
    }

    //clase
    public  class SoundViewHolder extends  RecyclerView.ViewHolder{

        /**
         * These views are looked up once per holder and reused across rebinds, and
         * onBindViewHolder resets their text and listeners each time.
         */
        TextView txvNombre;
        ImageButton btnReproducir;
        ImageButton btnSelect;

        /**
         * The view ids must exist in R.layout.view_items; the btnDetener button is bound as
         * btnSelect.
         */
        public SoundViewHolder(@NonNull View view) {
           super(view);

            txvNombre = view.findViewById(R.id.tvNombre);
            btnReproducir = view.findViewById(R.id.btnReproducir);
            btnSelect = view.findViewById(R.id.btnDetener);
        }
    }


}
