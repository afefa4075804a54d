/*
 * Application subclass whose startup hands the base class a newly built parameter object holding
 * this app's constant settings.
 */
package com.calviVo.trivial.quiz.soyElMasListoDelMundo.activity;

import com.base.juegocuentos.activity.MyApplication;
import com.calviVo.trivial.quiz.soyElMasListoDelMundo.util.UtilParametrosApp;

public class ApplicationActivity extends MyApplication {
    @Override
    public void onCreate() {
        super.onCreate(UtilParametrosApp.getMiInstancia());
    }
}
