package com.base.juegocuentos.persistence;

import java.io.Serializable;

/**
 * Tipo de juego: el texto de instrucciones que se muestra al jugar (HTML permitido).
 */
public class TipoJuego implements Serializable {
	private static final long serialVersionUID = 1L;

	private String instrucciones;

	public TipoJuego(String instrucciones) {
		this.instrucciones = instrucciones;
	}

	public String getInstrucciones() {
		return instrucciones;
	}
}
