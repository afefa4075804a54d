/*
 * Interstitial-loading screen whose setup lives wholly in its base class, which receives a newly
 * built parameter object filled from Constantes.
 */
package com.calviVo.trivial.quiz.soyElMasListoDelMundo.activity;

import android.os.Bundle;

import com.base.juegocuentos.activity.MyCargarInterstitialActivity;
import com.calviVo.trivial.quiz.soyElMasListoDelMundo.util.UtilParametrosApp;

public class CargarInterstitialActivity extends MyCargarInterstitialActivity{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, UtilParametrosApp.getMiInstancia());
    }
}
