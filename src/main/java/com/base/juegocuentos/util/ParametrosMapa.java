/*
 * Holds the map-screen settings as a mutable object of private fields, each with a plain getter
 * and setter that store and return the value unchanged. No field has an initializer, so an
 * instance that was never filled reports 0 for each int and false for each flag. Unlike
 * ParametrosApp it does not implement Serializable.
 */
package com.base.juegocuentos.util;

/**
 * Parámetros del mapa de fichas. Las medidas van en unidades del mapa: cada imagen del mapa mide
 * anchuraMapa x alturaMapa.
 */
public class ParametrosMapa {

	/**
	 * An int code with no range check. This class attaches no meaning to its values.
	 */
	private int orientationScrolling;
	/**
	 * A value of 0 or below is stored as is; nothing here rejects it.
	 */
	private int anchuraMapa;
	private int alturaMapa;
	private boolean publicarBotonLimpiarFichasALaIzquierda;
	private boolean publicarTextosEnFichasMapas;
	private boolean necesitaAjustarLineaAlaFicha;
	private int relacionPersonajesFichas;
	private int efectoFichaMapa;
	/**
	 * Token width and height are kept separately, so a token need not be square. Both are 0 until
	 * set.
	 */
	private int anchoFicha;
	private int altoFicha;
	private int tamIconoLimpiarMapa;
	private boolean publicarCirculoInicioYestrella;

	/**
	 * Leaves every field at its Java default.
	 */
	public ParametrosMapa() {
	}

	public int getOrientationScrolling() {
		return orientationScrolling;
	}

	public void setOrientationScrolling(int orientationScrolling) {
		this.orientationScrolling = orientationScrolling;
	}

	public int getAnchuraMapa() {
		return anchuraMapa;
	}

	public void setAnchuraMapa(int anchuraMapa) {
		this.anchuraMapa = anchuraMapa;
	}

	public int getAlturaMapa() {
		return alturaMapa;
	}

	public void setAlturaMapa(int alturaMapa) {
		this.alturaMapa = alturaMapa;
	}

	public boolean isPublicarBotonLimpiarFichasALaIzquierda() {
		return publicarBotonLimpiarFichasALaIzquierda;
	}

	public void setPublicarBotonLimpiarFichasALaIzquierda(boolean publicarBotonLimpiarFichasALaIzquierda) {
		this.publicarBotonLimpiarFichasALaIzquierda = publicarBotonLimpiarFichasALaIzquierda;
	}

	public boolean isPublicarTextosEnFichasMapas() {
		return publicarTextosEnFichasMapas;
	}

	public void setPublicarTextosEnFichasMapas(boolean publicarTextosEnFichasMapas) {
		this.publicarTextosEnFichasMapas = publicarTextosEnFichasMapas;
	}

	public boolean isNecesitaAjustarLineaAlaFicha() {
		return necesitaAjustarLineaAlaFicha;
	}

	public void setNecesitaAjustarLineaAlaFicha(boolean necesitaAjustarLineaAlaFicha) {
		this.necesitaAjustarLineaAlaFicha = necesitaAjustarLineaAlaFicha;
	}

	public int getRelacionPersonajesFichas() {
		return relacionPersonajesFichas;
	}

	public void setRelacionPersonajesFichas(int relacionPersonajesFichas) {
		this.relacionPersonajesFichas = relacionPersonajesFichas;
	}

	public int getEfectoFichaMapa() {
		return efectoFichaMapa;
	}

	public void setEfectoFichaMapa(int efectoFichaMapa) {
		this.efectoFichaMapa = efectoFichaMapa;
	}

	public int getAnchoFicha() {
		return anchoFicha;
	}

	public void setAnchoFicha(int anchoFicha) {
		this.anchoFicha = anchoFicha;
	}

	public int getAltoFicha() {
		return altoFicha;
	}

	public void setAltoFicha(int altoFicha) {
		this.altoFicha = altoFicha;
	}

	public int getTamIconoLimpiarMapa() {
		return tamIconoLimpiarMapa;
	}

	public void setTamIconoLimpiarMapa(int tamIconoLimpiarMapa) {
		this.tamIconoLimpiarMapa = tamIconoLimpiarMapa;
	}

	public boolean isPublicarCirculoInicioYestrella() {
		return publicarCirculoInicioYestrella;
	}

	public void setPublicarCirculoInicioYestrella(boolean publicarCirculoInicioYestrella) {
		this.publicarCirculoInicioYestrella = publicarCirculoInicioYestrella;
	}
}
