/*
 * Holds one listed app's name, store URL and local and web icon paths, set only in the constructor
 * and read through getters with no setters; being Serializable, an instance can be written out
 * whole.
 */
package com.base.juegocuentos.persistence;

import java.io.Serializable;

/**
 * Otra aplicacion de la lista (fila de Apps). Las rutas vacias valen "".
 */
public class App implements Serializable {
	/**
	 * Fixed at 1 so serialized forms stay readable while the field layout stays compatible.
	 */
	private static final long serialVersionUID = 1L;

	private int idApp;
	private String nombre;
	private String urlMarket;
	private String rutaIconoLocal;
	private String rutaIconoWeb;

	public App(int idApp, String nombre, String urlMarket, String rutaIconoLocal, String rutaIconoWeb) {
		this.idApp = idApp;
		this.nombre = nombre;
		this.urlMarket = urlMarket;
		this.rutaIconoLocal = rutaIconoLocal;
		this.rutaIconoWeb = rutaIconoWeb;
	}

	public String getNombre() {
		return nombre;
	}

	public String getUrlMarket() {
		return urlMarket;
	}

	public String getRutaIconoLocal() {
		return rutaIconoLocal;
	}

	public String getRutaIconoWeb() {
		return rutaIconoWeb;
	}
}
