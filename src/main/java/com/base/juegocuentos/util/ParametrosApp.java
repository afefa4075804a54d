/*
 * Holds the app-wide settings as one mutable, serializable object: each field is private and
 * exposed only through a plain getter and setter pair, with no validation, derived values or
 * cross-field checks. A reader gets whatever the last setter call stored, or the field defaults
 * until something writes them. Four fields start with explicit defaults (-1, 3, "" and null). The
 * rest take Java's defaults of 0, false, 0.0 or null. Because the class is Serializable, an
 * instance can be put whole into a Bundle or Intent extra without custom write or read code.
 */
package com.base.juegocuentos.util;

import java.io.Serializable;

/**
 * Parámetros generales de la app. La app los rellena en UtilParametrosApp; los que no rellena
 * se quedan con los valores por defecto de aquí.
 */
public class ParametrosApp implements Serializable {

	/**
	 * Fixed so the serialized form does not depend on a computed UID. A stream written before a
	 * field is added still reads back, with the new field at its Java default.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Identity and platform values. None has an initializer, so an instance nobody has filled
	 * reports null for the strings, 0 for versionBD, playStoreSubido and tipoAplicacion, and false
	 * for cargarPubliInterAlfinal.
	 */
	private String nombreApp;
	private String siglasAPPPro;
	private int versionBD;
	private int playStoreSubido;
	private int tipoAplicacion;
	private String propertyIdAnalytic;
	private String idioma;
	private String applicationCode;
	private boolean cargarPubliInterAlfinal;

	/**
	 * Map-screen settings, all 0 or false until set. No setter rejects zero or negative counts.
	 */
	private int numeroImagenesMapa;
	private int numeroDePantallasHastaMostrarPublicidad;
	private int numeroDeFichasDesbloqueadasAlLimpiarMapa;
	private boolean tienenLosJuegosTextos;
	private boolean vibrarFichasMapa;

	/**
	 * Question-game settings. tipoCargaDePreguntas is an int code with no range check. The counts
	 * and the percentage are stored as given, so a percentage above 100 or a negative count is
	 * kept unchanged.
	 */
	private int tipoCargaDePreguntas;
	private int numeroPreguntasSimularExamen;
	private int tantoPorCientoDePreguntasAacertarParaAprobarPorDefecto;
	private int numeroPreguntasPorTest;
	private boolean mostrarPantallaConfiguracion;
	private boolean buscaImagenPorTexto;
	/**
	 * Ratios held as doubles, both 0.0 until set. Unlike the int settings, they allow fractions
	 * such as 0.75.
	 */
	private double proporcionAnchoImagenRespectoAlAnchoPantalla;
	private double proporcionAltoImagenRespectoAnchoImagen;
	/**
	 * A drawable name, null until set. Utilidades.getIdDrawable returns 0 for null, empty, or
	 * names not starting with a letter. Looked up there, an unset value finds no image.
	 */
	private String nombreImagenIconoMensajeBienvenidaPreguntas;

	// -1: sin límite de tiempo para contestar
	private int segundosParaContestarCadaPregunta = -1;
	// 1 derecha, 2 izquierda, 3 encima, 4 debajo de la pregunta
	private int orientacionImagenRespectoAlaPregunta = 3;
	/**
	 * Empty rather than null, so concatenating it in front of a name adds nothing instead of the
	 * text "null".
	 */
	private String prefijoImagen = "";
	// Nombre del fichero de fuente en assets; null deja la fuente del sistema
	private String fuenteTexto = null;
	/**
	 * These three flags start false and change only through their setters.
	 */
	private boolean mostrarNota;
	private boolean verConfiguracionTantoPorCientoDePreguntasAacertarParaAprobar;
	private boolean incluirBordeNegroALasImagenesDeLasRespuestasDePreguntas;

	/**
	 * Builds an instance holding only the field defaults above; every other value must come from
	 * the setters.
	 */
	public ParametrosApp() {
	}

	public String getNombreApp() {
		return nombreApp;
	}

	public void setNombreApp(String nombreApp) {
		this.nombreApp = nombreApp;
	}

	public String getSiglasAPPPro() {
		return siglasAPPPro;
	}

	public void setSiglasAPPPro(String siglasAPPPro) {
		this.siglasAPPPro = siglasAPPPro;
	}

	public int getVersionBD() {
		return versionBD;
	}

	public void setVersionBD(int versionBD) {
		this.versionBD = versionBD;
	}

	public int getPlayStoreSubido() {
		return playStoreSubido;
	}

	public void setPlayStoreSubido(int playStoreSubido) {
		this.playStoreSubido = playStoreSubido;
	}

	public int getTipoAplicacion() {
		return tipoAplicacion;
	}

	public void setTipoAplicacion(int tipoAplicacion) {
		this.tipoAplicacion = tipoAplicacion;
	}

	public String getPropertyIdAnalytic() {
		return propertyIdAnalytic;
	}

	public void setPropertyIdAnalytic(String propertyIdAnalytic) {
		this.propertyIdAnalytic = propertyIdAnalytic;
	}

	public String getIdioma() {
		return idioma;
	}

	public void setIdioma(String idioma) {
		this.idioma = idioma;
	}

	public String getApplicationCode() {
		return applicationCode;
	}

	public void setApplicationCode(String applicationCode) {
		this.applicationCode = applicationCode;
	}

	public boolean isCargarPubliInterAlfinal() {
		return cargarPubliInterAlfinal;
	}

	public void setCargarPubliInterAlfinal(boolean cargarPubliInterAlfinal) {
		this.cargarPubliInterAlfinal = cargarPubliInterAlfinal;
	}

	public int getNumeroImagenesMapa() {
		return numeroImagenesMapa;
	}

	public void setNumeroImagenesMapa(int numeroImagenesMapa) {
		this.numeroImagenesMapa = numeroImagenesMapa;
	}

	public int getNumeroDePantallasHastaMostrarPublicidad() {
		return numeroDePantallasHastaMostrarPublicidad;
	}

	public void setNumeroDePantallasHastaMostrarPublicidad(int numeroDePantallasHastaMostrarPublicidad) {
		this.numeroDePantallasHastaMostrarPublicidad = numeroDePantallasHastaMostrarPublicidad;
	}

	public int getNumeroDeFichasDesbloqueadasAlLimpiarMapa() {
		return numeroDeFichasDesbloqueadasAlLimpiarMapa;
	}

	public void setNumeroDeFichasDesbloqueadasAlLimpiarMapa(int numeroDeFichasDesbloqueadasAlLimpiarMapa) {
		this.numeroDeFichasDesbloqueadasAlLimpiarMapa = numeroDeFichasDesbloqueadasAlLimpiarMapa;
	}

	public boolean isTienenLosJuegosTextos() {
		return tienenLosJuegosTextos;
	}

	public void setTienenLosJuegosTextos(boolean tienenLosJuegosTextos) {
		this.tienenLosJuegosTextos = tienenLosJuegosTextos;
	}

	public boolean isVibrarFichasMapa() {
		return vibrarFichasMapa;
	}

	public void setVibrarFichasMapa(boolean vibrarFichasMapa) {
		this.vibrarFichasMapa = vibrarFichasMapa;
	}

	public int getTipoCargaDePreguntas() {
		return tipoCargaDePreguntas;
	}

	public void setTipoCargaDePreguntas(int tipoCargaDePreguntas) {
		this.tipoCargaDePreguntas = tipoCargaDePreguntas;
	}

	public int getNumeroPreguntasSimularExamen() {
		return numeroPreguntasSimularExamen;
	}

	public void setNumeroPreguntasSimularExamen(int numeroPreguntasSimularExamen) {
		this.numeroPreguntasSimularExamen = numeroPreguntasSimularExamen;
	}

	public int getTantoPorCientoDePreguntasAacertarParaAprobarPorDefecto() {
		return tantoPorCientoDePreguntasAacertarParaAprobarPorDefecto;
	}

	public void setTantoPorCientoDePreguntasAacertarParaAprobarPorDefecto(int tantoPorCientoDePreguntasAacertarParaAprobarPorDefecto) {
		this.tantoPorCientoDePreguntasAacertarParaAprobarPorDefecto = tantoPorCientoDePreguntasAacertarParaAprobarPorDefecto;
	}

	public int getNumeroPreguntasPorTest() {
		return numeroPreguntasPorTest;
	}

	public void setNumeroPreguntasPorTest(int numeroPreguntasPorTest) {
		this.numeroPreguntasPorTest = numeroPreguntasPorTest;
	}

	public boolean isMostrarPantallaConfiguracion() {
		return mostrarPantallaConfiguracion;
	}

	public void setMostrarPantallaConfiguracion(boolean mostrarPantallaConfiguracion) {
		this.mostrarPantallaConfiguracion = mostrarPantallaConfiguracion;
	}

	public boolean isBuscaImagenPorTexto() {
		return buscaImagenPorTexto;
	}

	public void setBuscaImagenPorTexto(boolean buscaImagenPorTexto) {
		this.buscaImagenPorTexto = buscaImagenPorTexto;
	}

	public double getProporcionAnchoImagenRespectoAlAnchoPantalla() {
		return proporcionAnchoImagenRespectoAlAnchoPantalla;
	}

	public void setProporcionAnchoImagenRespectoAlAnchoPantalla(double proporcionAnchoImagenRespectoAlAnchoPantalla) {
		this.proporcionAnchoImagenRespectoAlAnchoPantalla = proporcionAnchoImagenRespectoAlAnchoPantalla;
	}

	public double getProporcionAltoImagenRespectoAnchoImagen() {
		return proporcionAltoImagenRespectoAnchoImagen;
	}

	public void setProporcionAltoImagenRespectoAnchoImagen(double proporcionAltoImagenRespectoAnchoImagen) {
		this.proporcionAltoImagenRespectoAnchoImagen = proporcionAltoImagenRespectoAnchoImagen;
	}

	public String getNombreImagenIconoMensajeBienvenidaPreguntas() {
		return nombreImagenIconoMensajeBienvenidaPreguntas;
	}

	public void setNombreImagenIconoMensajeBienvenidaPreguntas(String nombreImagenIconoMensajeBienvenidaPreguntas) {
		this.nombreImagenIconoMensajeBienvenidaPreguntas = nombreImagenIconoMensajeBienvenidaPreguntas;
	}

	public int getSegundosParaContestarCadaPregunta() {
		return segundosParaContestarCadaPregunta;
	}

	/**
	 * Stores any int. -1 is the default, and no check keeps other negative values out.
	 */
	public void setSegundosParaContestarCadaPregunta(int segundosParaContestarCadaPregunta) {
		this.segundosParaContestarCadaPregunta = segundosParaContestarCadaPregunta;
	}

	public int getOrientacionImagenRespectoAlaPregunta() {
		return orientacionImagenRespectoAlaPregunta;
	}

	/**
	 * Not checked against the 1 to 4 range listed at the field; any other int is kept as is.
	 */
	public void setOrientacionImagenRespectoAlaPregunta(int orientacionImagenRespectoAlaPregunta) {
		this.orientacionImagenRespectoAlaPregunta = orientacionImagenRespectoAlaPregunta;
	}

	public String getPrefijoImagen() {
		return prefijoImagen;
	}

	/**
	 * Accepts null, which replaces the empty default. Java concatenation would then produce the
	 * text "null" in front of a name.
	 */
	public void setPrefijoImagen(String prefijoImagen) {
		this.prefijoImagen = prefijoImagen;
	}

	public String getFuenteTexto() {
		return fuenteTexto;
	}

	/**
	 * UtilidadesFuentes.setFuente leaves the font untouched for both null and "", so either value
	 * means no custom font there.
	 */
	public void setFuenteTexto(String fuenteTexto) {
		this.fuenteTexto = fuenteTexto;
	}

	public boolean isMostrarNota() {
		return mostrarNota;
	}

	public void setMostrarNota(boolean mostrarNota) {
		this.mostrarNota = mostrarNota;
	}

	public boolean isVerConfiguracionTantoPorCientoDePreguntasAacertarParaAprobar() {
		return verConfiguracionTantoPorCientoDePreguntasAacertarParaAprobar;
	}

	public void setVerConfiguracionTantoPorCientoDePreguntasAacertarParaAprobar(boolean verConfiguracionTantoPorCientoDePreguntasAacertarParaAprobar) {
		this.verConfiguracionTantoPorCientoDePreguntasAacertarParaAprobar = verConfiguracionTantoPorCientoDePreguntasAacertarParaAprobar;
	}

	public boolean isIncluirBordeNegroALasImagenesDeLasRespuestasDePreguntas() {
		return incluirBordeNegroALasImagenesDeLasRespuestasDePreguntas;
	}

	public void setIncluirBordeNegroALasImagenesDeLasRespuestasDePreguntas(boolean incluirBordeNegroALasImagenesDeLasRespuestasDePreguntas) {
		this.incluirBordeNegroALasImagenesDeLasRespuestasDePreguntas = incluirBordeNegroALasImagenesDeLasRespuestasDePreguntas;
	}
}
