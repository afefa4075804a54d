/*
 * Holds a question topic's id, title and game type id, set only in the constructor; Serializable
 * so CargarDatos can read it whole from the temaSeleccionado Intent extra.
 */
package com.base.juegocuentos.persistence;

import java.io.Serializable;

/**
 * Tema de preguntas (fila de Temas).
 */
public class Tema implements Serializable {
	private static final long serialVersionUID = 1L;

	private int idTema;
	private String tema;
	private int idTipoJuego;

	public Tema(int idTema, String tema, int idTipoJuego) {
		this.idTema = idTema;
		this.tema = tema;
		this.idTipoJuego = idTipoJuego;
	}

	public int getIdTema() {
		return idTema;
	}

	public String getTema() {
		return tema;
	}

	public int getIdTipoJuego() {
		return idTipoJuego;
	}
}
