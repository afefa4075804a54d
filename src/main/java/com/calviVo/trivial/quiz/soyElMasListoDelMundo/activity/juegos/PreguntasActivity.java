/*
 * Question screen that delegates quiz handling to its base class, passing the app parameters, the
 * character list from UtilParametrosPersonajes and CargarInterstitialActivity as the interstitial
 * screen. It then sets the background image.
 */
package com.calviVo.trivial.quiz.soyElMasListoDelMundo.activity.juegos;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.base.juegocuentos.activity.juegos.MyPreguntasActivity;
import com.calviVo.trivial.quiz.soyElMasListoDelMundo.R;
import com.calviVo.trivial.quiz.soyElMasListoDelMundo.activity.CargarInterstitialActivity;
import com.calviVo.trivial.quiz.soyElMasListoDelMundo.util.UtilParametrosApp;
import com.calviVo.trivial.quiz.soyElMasListoDelMundo.util.UtilParametrosPersonajes;

public class PreguntasActivity extends MyPreguntasActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, UtilParametrosApp.getMiInstancia(),
                UtilParametrosPersonajes.getMiInstancia(),
                CargarInterstitialActivity.class);

        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.background);
        // The question screen uses background_secundario, while the loading and main screens use
        // the plain background drawable.
        relativeLayout.setBackgroundResource(R.drawable.background_secundario);
    }
}
