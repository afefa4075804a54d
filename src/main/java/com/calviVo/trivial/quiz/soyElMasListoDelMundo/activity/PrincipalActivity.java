/*
 * Main menu screen that gives its base class the app parameters and three target screens: the
 * vertical game map, the configuration screen and the other-apps screen. It then replaces the
 * background with this app's image.
 */
package com.calviVo.trivial.quiz.soyElMasListoDelMundo.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.base.juegocuentos.activity.MyPrincipalActivity;
import com.calviVo.trivial.quiz.soyElMasListoDelMundo.R;
import com.calviVo.trivial.quiz.soyElMasListoDelMundo.util.UtilParametrosApp;

public class PrincipalActivity extends MyPrincipalActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, UtilParametrosApp.getMiInstancia(),
                MapaVerticalJuegosActivity.class,
                ConfiguracionActivity.class,
                OtrasAppsActivity.class);

        // The lookup must come after super.onCreate, which sets the layout that holds the
        // background view.
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.background);
        relativeLayout.setBackgroundResource(R.drawable.background);
    }
}
