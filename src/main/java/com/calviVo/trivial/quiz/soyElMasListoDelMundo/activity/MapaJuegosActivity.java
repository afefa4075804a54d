/*
 * Game-map screen that delegates setup to its base class, passing the app parameters and
 * PreguntasActivity as the class of the screen the map works with.
 */
package com.calviVo.trivial.quiz.soyElMasListoDelMundo.activity;

import android.os.Bundle;

import com.base.juegocuentos.activity.MyMapaJuegosActivity;
import com.calviVo.trivial.quiz.soyElMasListoDelMundo.activity.juegos.PreguntasActivity;
import com.calviVo.trivial.quiz.soyElMasListoDelMundo.util.UtilParametrosApp;

public class MapaJuegosActivity extends MyMapaJuegosActivity{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, UtilParametrosApp.getMiInstancia(), PreguntasActivity.class);
    }
}
