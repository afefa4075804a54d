/*
 * Vertical game-map screen whose setup lives in its base class. It supplies the app parameters,
 * the map layout parameters from UtilParametrosMapa and PreguntasActivity as the question screen.
 */
package com.calviVo.trivial.quiz.soyElMasListoDelMundo.activity;

import android.os.Bundle;

import com.base.juegocuentos.activity.MyMapaVerticalJuegosActivity;
import com.calviVo.trivial.quiz.soyElMasListoDelMundo.activity.juegos.PreguntasActivity;
import com.calviVo.trivial.quiz.soyElMasListoDelMundo.util.UtilParametrosApp;
import com.calviVo.trivial.quiz.soyElMasListoDelMundo.util.UtilParametrosMapa;

public class MapaVerticalJuegosActivity extends MyMapaVerticalJuegosActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both getMiInstancia calls build new objects on each call, so every activity instance
        // gets its own parameter objects.
        super.onCreate(savedInstanceState, UtilParametrosApp.getMiInstancia(),
                UtilParametrosMapa.getMiInstancia(), PreguntasActivity.class);
    }
}
