package com.base.juegocuentos.persistence;

import java.io.Serializable;

/**
 * Datos de una partida de sombras: la imagen original y los nombres de cuatro imagenes de sombra
 * separados por comas, la primera la correcta.
 */
public class Juego implements Serializable {
	private static final long serialVersionUID = 1L;

	private String nombreImagen;
	private String sombras;

	public Juego(String nombreImagen, String sombras) {
		this.nombreImagen = nombreImagen;
		this.sombras = sombras;
	}

	public String getNombreImagen() {
		return nombreImagen;
	}

	public String getSombras() {
		return sombras;
	}
}
