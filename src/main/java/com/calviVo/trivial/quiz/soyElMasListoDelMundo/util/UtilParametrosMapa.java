/*
 * Builds a new ParametrosMapa with fixed values for the vertical game map, covering scrolling
 * orientation, map size, tile size and effects, and which extra map elements are shown.
 * MapaVerticalJuegosActivity passes it to its base class.
 */
package com.calviVo.trivial.quiz.soyElMasListoDelMundo.util;

import com.base.juegocuentos.util.ParametrosMapa;

public class UtilParametrosMapa {
    public static ParametrosMapa getMiInstancia() {
        ParametrosMapa parametrosMapa = new ParametrosMapa();

        parametrosMapa.setOrientationScrolling(0);
        parametrosMapa.setAnchuraMapa(2600);
        parametrosMapa.setAlturaMapa(1650);
        parametrosMapa.setPublicarBotonLimpiarFichasALaIzquierda(false);
        parametrosMapa.setPublicarTextosEnFichasMapas(false);
        parametrosMapa.setNecesitaAjustarLineaAlaFicha(true);
        parametrosMapa.setRelacionPersonajesFichas(0);
        parametrosMapa.setEfectoFichaMapa(2);
        parametrosMapa.setAnchoFicha(60);
        parametrosMapa.setAltoFicha(60);
        // The icon size reads back the width set above, so 2600 / 20 gives 130 by integer
        // division. This line must stay after setAnchuraMapa.
        parametrosMapa.setTamIconoLimpiarMapa(parametrosMapa.getAnchuraMapa()/20);
        parametrosMapa.setPublicarCirculoInicioYestrella(false);

        return parametrosMapa;
    }
}
