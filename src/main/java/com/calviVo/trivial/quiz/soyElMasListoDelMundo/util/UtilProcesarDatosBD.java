/*
 * Implements the data-processing interface with empty method bodies. CargandoActivity builds it
 * with a Context, so both obtenerDatos and procesarDatos do nothing when its base class calls
 * them.
 */
package com.calviVo.trivial.quiz.soyElMasListoDelMundo.util;

import android.content.Context;

import com.base.juegocuentos.activity.ProcesarDatosBDInterface;

public class UtilProcesarDatosBD implements ProcesarDatosBDInterface {

    public UtilProcesarDatosBD(){
        System.out.println("Error");
    }

    public UtilProcesarDatosBD(Context context) {
    }

    @Override
    public void obtenerDatos() {
    }

    @Override
    public void procesarDatos() {
    }
}
