package com.obdenex.guimiapps.batterysurcumbia.classes;

/**
 * One row of the sound picker: the name it shows and the sequence key ("seq1" to "seq7") that is
 * saved when the row is chosen.
 */
public class Sound {

    private String nombre;
    private String sound;

    /**
     * Both values are stored as given; neither is checked against the seq keys.
     */
    public Sound(String nombre, String sound) {
        this.nombre = nombre;
        this.sound = sound;
    }

    public String getNombre() {
        return nombre;
    }

    public String getSound() {
        return sound;
    }
}
