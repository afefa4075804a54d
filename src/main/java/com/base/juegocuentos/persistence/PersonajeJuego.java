/*
 * Serializable holder for a side character's orientation and five drawable ids: two standing, two
 * happy and one sad. It is built empty and filled through setters, so each id stays 0 until set.
 * The ImageView showing the character is transient, so after deserialization it is null and must
 * be attached again with setImageView before the character can be hidden.
 */
package com.base.juegocuentos.persistence;

import android.view.View;
import android.widget.ImageView;

import java.io.Serializable;

/**
 * Personaje lateral del juego: imagenes parado, feliz y triste (ids de drawable) y orientacion.
 */
public class PersonajeJuego implements Serializable {
	private static final long serialVersionUID = 1L;

	private int orientacion;
	private int idImagenPersonajeParado01;
	private int idImagenPersonajeParado02;
	private int idImagenPersonajeFeliz01;
	private int idImagenPersonajeFeliz02;
	private int idImagenPersonajeTriste;
	// Vista en la que se muestra el personaje; no se serializa.
	private transient ImageView imageView;

	/**
	 * Leaves every id and the orientation at 0 and imageView null.
	 */
	public PersonajeJuego() {
	}

	/**
	 * Oculta la vista del personaje, si la tiene.
	 */
	public void ocultarPersonaje() {
		// Guards against a view never set or lost through serialization; without a view the call
		// does nothing.
		if (imageView != null) {
			// INVISIBLE hides the image but keeps its space in the layout, unlike GONE.
			imageView.setVisibility(View.INVISIBLE);
		}
	}

	public ImageView getImageView() {
		return imageView;
	}

	public void setImageView(ImageView imageView) {
		this.imageView = imageView;
	}

	public int getOrientacion() {
		return orientacion;
	}

	public void setOrientacion(int orientacion) {
		this.orientacion = orientacion;
	}

	public int getIdImagenPersonajeParado01() {
		return idImagenPersonajeParado01;
	}

	public void setIdImagenPersonajeParado01(int idImagenPersonajeParado01) {
		this.idImagenPersonajeParado01 = idImagenPersonajeParado01;
	}

	public int getIdImagenPersonajeParado02() {
		return idImagenPersonajeParado02;
	}

	public void setIdImagenPersonajeParado02(int idImagenPersonajeParado02) {
		this.idImagenPersonajeParado02 = idImagenPersonajeParado02;
	}

	public int getIdImagenPersonajeFeliz01() {
		return idImagenPersonajeFeliz01;
	}

	public void setIdImagenPersonajeFeliz01(int idImagenPersonajeFeliz01) {
		this.idImagenPersonajeFeliz01 = idImagenPersonajeFeliz01;
	}

	public int getIdImagenPersonajeFeliz02() {
		return idImagenPersonajeFeliz02;
	}

	public void setIdImagenPersonajeFeliz02(int idImagenPersonajeFeliz02) {
		this.idImagenPersonajeFeliz02 = idImagenPersonajeFeliz02;
	}

	public int getIdImagenPersonajeTriste() {
		return idImagenPersonajeTriste;
	}

	public void setIdImagenPersonajeTriste(int idImagenPersonajeTriste) {
		this.idImagenPersonajeTriste = idImagenPersonajeTriste;
	}
}
