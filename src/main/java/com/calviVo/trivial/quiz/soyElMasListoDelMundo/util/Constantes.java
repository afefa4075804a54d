package com.calviVo.trivial.quiz.soyElMasListoDelMundo.util;

/**
 * These values reach the base library only through UtilParametrosApp, so a new field here does
 * nothing until it is copied there.
 */
public class Constantes {

    public static final String nombreApp = "5000 Preguntas sobre Cultura General";
    public static final String siglasAPPPro = "SMLM";
    public static final int versionBD = 6;
    public static final int playStore = 15;
    public static final int tipoAplicacion = 12;
    public static final String propertyIdAnalytic = "";
    public static final boolean cargarPubliInterAlfinal = true;
    public static final String applicationCode = "ca-app-pub-0000000000000000~0000000000";

    // Solo para los juegos ---->
    public static final int numeroImagenesMapa = 14;
    public static final int numeroDePantallasHastaMostrarPublicidad = 0;
    public static final int numeroDeFichasDesbloqueadasAlLimpiarMapa = 0;
    public static final boolean tienenLosJuegosTextos = false;
    public static final boolean vibrarFichasMapa = true;

    // Solo para los Test ----->
    public static final int tipoCargaDePreguntas = 1;
    public static final int numeroPreguntasSimularExamen = 20;
    /**
     * A percentage from 0 to 100: with 20 questions in a simulated exam, 80 means 16 correct
     * answers to pass by default.
     */
    public static final int tantoPorCientoDePreguntasAacertarParaAprobarPorDefecto = 80;

    //parametros de configuracion de la app -------->
    public static final boolean mostrarPantallaConfiguracion = false;
    public static final String idioma = "es";

    public static final int segundosParaContestarCadaPregunta = 20;

    // Busca imagen por texto
    public static final boolean buscaImagenPorTexto = true; // En los test ponemos las imagenes por texto o por nombre del fichero
    /**
     * On a 1080 px wide screen, 0.2 gives a 216 px wide image; the height ratio of 1 then makes it
     * 216 px tall.
     */
    public static final double proporcionAnchoImagenRespectoAlAnchoPantalla = 0.2; // El ancho de la imagen con respecto al ancho de la pantalla
    public static final double proporcionAltoImagenRespectoAnchoImagen = 1; // la proporcion del alto respecto al ancho de la imagen
    public static final int numeroPreguntasPorTest = 13;
}
