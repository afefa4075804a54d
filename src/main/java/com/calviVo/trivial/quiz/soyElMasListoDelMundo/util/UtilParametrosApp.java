/*
 * Builds the ParametrosApp object that each activity in this app hands to its base class. It
 * copies each value from Constantes into the matching setter, grouped like Constantes into
 * general, game, test, configuration and image settings. Only one value is not taken from
 * Constantes. Because each call returns a new object, a change to Constantes reaches every screen
 * the next time that screen is created.
 */
package com.calviVo.trivial.quiz.soyElMasListoDelMundo.util;

import com.base.juegocuentos.util.ParametrosApp;

public class UtilParametrosApp {
    public static ParametrosApp getMiInstancia() {
        // A new instance is built on every call with no caching, so callers never receive a shared
        // object from this method.
        ParametrosApp parametrosApp = new ParametrosApp();

        parametrosApp.setNombreApp(Constantes.nombreApp);
        parametrosApp.setSiglasAPPPro(Constantes.siglasAPPPro);
        parametrosApp.setVersionBD(Constantes.versionBD);
        // The constant named playStore feeds the setter for the uploaded-store value.
        parametrosApp.setPlayStoreSubido(Constantes.playStore);
        parametrosApp.setTipoAplicacion(Constantes.tipoAplicacion);
        parametrosApp.setPropertyIdAnalytic(Constantes.propertyIdAnalytic);

        parametrosApp.setNumeroImagenesMapa(Constantes.numeroImagenesMapa);
        parametrosApp.setNumeroDePantallasHastaMostrarPublicidad(Constantes.numeroDePantallasHastaMostrarPublicidad);
        parametrosApp.setNumeroDeFichasDesbloqueadasAlLimpiarMapa(Constantes.numeroDeFichasDesbloqueadasAlLimpiarMapa);
        parametrosApp.setTienenLosJuegosTextos(Constantes.tienenLosJuegosTextos);
        parametrosApp.setVibrarFichasMapa(Constantes.vibrarFichasMapa);

        parametrosApp.setTipoCargaDePreguntas(Constantes.tipoCargaDePreguntas);
        parametrosApp.setNumeroPreguntasSimularExamen(Constantes.numeroPreguntasSimularExamen);
        parametrosApp.setTantoPorCientoDePreguntasAacertarParaAprobarPorDefecto(Constantes.tantoPorCientoDePreguntasAacertarParaAprobarPorDefecto);

        parametrosApp.setMostrarPantallaConfiguracion(Constantes.mostrarPantallaConfiguracion);
        parametrosApp.setIdioma(Constantes.idioma);
        parametrosApp.setSegundosParaContestarCadaPregunta(Constantes.segundosParaContestarCadaPregunta);

        parametrosApp.setBuscaImagenPorTexto(Constantes.buscaImagenPorTexto);
        // Following the ratios described in Constantes, a 1080-pixel-wide screen gives images 0.2
        // × 1080 = 216 pixels wide and 216 × 1 = 216 pixels tall.
        parametrosApp.setProporcionAnchoImagenRespectoAlAnchoPantalla(Constantes.proporcionAnchoImagenRespectoAlAnchoPantalla);
        parametrosApp.setProporcionAltoImagenRespectoAnchoImagen(Constantes.proporcionAltoImagenRespectoAnchoImagen);

        parametrosApp.setCargarPubliInterAlfinal(Constantes.cargarPubliInterAlfinal);
        parametrosApp.setApplicationCode(Constantes.applicationCode);

        parametrosApp.setNumeroPreguntasPorTest(Constantes.numeroPreguntasPorTest);
        // This is the only value that is not read from Constantes. It is an image name written as
        // a literal string, so renaming that image means editing this line.
        parametrosApp.setNombreImagenIconoMensajeBienvenidaPreguntas("personaje_central_defrente");


        return parametrosApp;
    }
}
