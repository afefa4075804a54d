package com.base.juegocuentos.persistence;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Juego de sombras: la imagen original, sus cuatro sombras en orden aleatorio, la sombra correcta
 * (la primera que da el Juego) y el texto de instrucciones del TipoJuego.
 */
public class Sombras {

	private String imagenSombraOriginal;
	private List<String> imagenesSombra = new ArrayList<String>();
	private String respuestaCorrecta;
	private String texto;

	public Sombras(TipoJuego tipoJuego, Juego juego) {
		this.imagenSombraOriginal = juego.getNombreImagen();
		for (String sombra : juego.getSombras().split(",")) {
			imagenesSombra.add(sombra.trim());
		}
		this.respuestaCorrecta = imagenesSombra.get(0);
		Collections.shuffle(imagenesSombra);
		this.texto = tipoJuego.getInstrucciones();
	}

	public String getImagenSombraOriginal() {
		return imagenSombraOriginal;
	}

	public List<String> getImagenesSombra() {
		return imagenesSombra;
	}

	public String getRespuestaCorrecta() {
		return respuestaCorrecta;
	}

	public String getTexto() {
		return texto;
	}
}
