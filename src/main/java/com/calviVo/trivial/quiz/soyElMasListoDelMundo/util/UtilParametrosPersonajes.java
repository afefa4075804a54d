/*
 * Builds the character list that PreguntasActivity hands to its base class. It holds one character
 * whose standing, happy and sad poses are mapped to drawable resources, and it sets an orientation
 * value.
 */
package com.calviVo.trivial.quiz.soyElMasListoDelMundo.util;

import com.base.juegocuentos.persistence.PersonajeJuego;
import com.calviVo.trivial.quiz.soyElMasListoDelMundo.R;

import java.util.ArrayList;
import java.util.List;

public class UtilParametrosPersonajes {
    public static List<PersonajeJuego> getMiInstancia(){
        // A new mutable ArrayList is returned on each call, so changes a caller makes do not
        // affect later calls.
        List<PersonajeJuego> personajeJuegoList = new ArrayList<>();

        PersonajeJuego personaje01 = new PersonajeJuego();
        personaje01.setOrientacion(1);
        personaje01.setIdImagenPersonajeParado01(R.drawable.personaje_einstein_parado);
        // Both standing slots point to the same drawable, while the happy pose gets two distinct
        // frames.
        personaje01.setIdImagenPersonajeParado02(R.drawable.personaje_einstein_parado);
        personaje01.setIdImagenPersonajeFeliz01(R.drawable.personaje_einstein_feliz01);
        personaje01.setIdImagenPersonajeFeliz02(R.drawable.personaje_einstein_feliz02);
        personaje01.setIdImagenPersonajeTriste(R.drawable.personaje_einstein_triste);
        personajeJuegoList.add(personaje01);
        return personajeJuegoList;
    }
}
