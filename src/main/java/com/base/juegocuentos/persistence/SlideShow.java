package com.base.juegocuentos.persistence;

/**
 * Diapositiva de la presentacion: nombre del drawable de la imagen y del drawable de la palabra.
 */
public class SlideShow {

	private String imagen;
	private String texto;

	public SlideShow(String imagen, String texto) {
		this.imagen = imagen;
		this.texto = texto;
	}

	public String getImagen() {
		return imagen;
	}

	public String getTexto() {
		return texto;
	}
}
