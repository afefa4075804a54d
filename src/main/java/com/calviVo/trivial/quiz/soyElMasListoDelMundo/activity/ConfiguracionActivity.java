/*
 * Configuration screen that delegates all setup to its base class, giving it a newly built
 * parameter object filled from Constantes.
 */
package com.calviVo.trivial.quiz.soyElMasListoDelMundo.activity;

import android.os.Bundle;

import com.base.juegocuentos.activity.MyConfiguracionActivity;
import com.calviVo.trivial.quiz.soyElMasListoDelMundo.util.UtilParametrosApp;

public class ConfiguracionActivity extends MyConfiguracionActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, UtilParametrosApp.getMiInstancia());
    }
}
