/*
 * Map screen that delegates setup to its base class, passing the app parameters,
 * CargarInterstitialActivity and PreguntasActivity. The other five class arguments are passed as
 * null, so the base class gets no screen for those slots.
 */
package com.calviVo.trivial.quiz.soyElMasListoDelMundo.activity;

import android.os.Bundle;

import com.base.juegocuentos.activity.MyMapaMueveFichasActivity;
import com.calviVo.trivial.quiz.soyElMasListoDelMundo.activity.juegos.PreguntasActivity;
import com.calviVo.trivial.quiz.soyElMasListoDelMundo.util.UtilParametrosApp;

public class MapaMueveFichasActivity extends MyMapaMueveFichasActivity{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, UtilParametrosApp.getMiInstancia(),
                CargarInterstitialActivity.class, null,
                null, PreguntasActivity.class,
                null, null, null);
    }
}
