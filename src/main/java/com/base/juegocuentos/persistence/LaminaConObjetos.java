package com.base.juegocuentos.persistence;

import java.io.Serializable;

/**
 * Lamina de las mil palabras (fila de LaminasConObjetos): titulo, drawable de la imagen y su
 * tamano original, en el que se miden las palabras.
 */
public class LaminaConObjetos implements Serializable {
	private static final long serialVersionUID = 1L;

	private String nombreLamina;
	private String nombreImagen;
	private int anchoImagenOriginal;
	private int altoImagenOriginal;

	public LaminaConObjetos(String nombreLamina, String nombreImagen, int anchoImagenOriginal, int altoImagenOriginal) {
		this.nombreLamina = nombreLamina;
		this.nombreImagen = nombreImagen;
		this.anchoImagenOriginal = anchoImagenOriginal;
		this.altoImagenOriginal = altoImagenOriginal;
	}

	public String getNombreLamina() {
		return nombreLamina;
	}

	public String getNombreImagen() {
		return nombreImagen;
	}

	public int getAnchoImagenOriginal() {
		return anchoImagenOriginal;
	}

	public int getAltoImagenOriginal() {
		return altoImagenOriginal;
	}
}
