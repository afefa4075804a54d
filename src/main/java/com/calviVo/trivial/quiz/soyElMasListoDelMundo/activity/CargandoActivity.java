/*
 * Loading screen that gives its base class an empty data-processing helper, the app parameters and
 * PrincipalActivity as the next screen, then sets this app's own background image.
 */
package com.calviVo.trivial.quiz.soyElMasListoDelMundo.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.base.juegocuentos.activity.MyCargandoActivity;
import com.calviVo.trivial.quiz.soyElMasListoDelMundo.R;
import com.calviVo.trivial.quiz.soyElMasListoDelMundo.util.UtilParametrosApp;
import com.calviVo.trivial.quiz.soyElMasListoDelMundo.util.UtilProcesarDatosBD;

public class CargandoActivity extends MyCargandoActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, new UtilProcesarDatosBD(this), 
                UtilParametrosApp.getMiInstancia(), PrincipalActivity.class);

        // This runs after super.onCreate so the layout holding the view with id background already
        // exists; findViewById would return null otherwise.
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.background);
        relativeLayout.setBackgroundResource(R.drawable.background);

    }
}
