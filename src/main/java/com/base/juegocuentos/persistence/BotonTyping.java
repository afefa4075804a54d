package com.base.juegocuentos.persistence;

import android.graphics.Rect;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Boton que se arrastra hasta su casilla: guarda su recuadro de salida y los recuadros en los que
 * se acepta (el suyo y los de los botones con la misma imagen).
 */
public class BotonTyping implements Serializable {
	private static final long serialVersionUID = 1L;

	private int indice;
	private String nombreImagen;
	private int posicionX, posicionY;
	// Rect no es Serializable.
	private transient Rect recuadroOriginal;
	private transient List<Rect> recuadrosSoluciones = new ArrayList<Rect>();

	public BotonTyping(int indice, String nombreImagen, int posicionX, int posicionY, int ancho, int alto) {
		this.indice = indice;
		this.nombreImagen = nombreImagen;
		setPosicionOriginal(posicionX, posicionY, ancho, alto);
	}

	/**
	 * Clave unica del boton, sacada de su indice.
	 */
	public String getClave() {
		return String.valueOf(indice);
	}

	public String getNombreImagen() {
		return nombreImagen;
	}

	public void setPosicionOriginal(int x, int y, int ancho, int alto) {
		recuadroOriginal = new Rect(x, y, x + ancho, y + alto);
		posicionX = x;
		posicionY = y;
	}

	public Rect getRecuadroOriginal() {
		return recuadroOriginal;
	}

	public void setPosicionX(int posicionX) {
		this.posicionX = posicionX;
	}

	public void setPosicionY(int posicionY) {
		this.posicionY = posicionY;
	}

	public void addPosicionSolucion(Rect recuadro) {
		recuadrosSoluciones.add(recuadro);
	}

	/**
	 * Anade un recuadro de otro boton con la misma imagen, si no lo tiene ya.
	 */
	public void addOtrasPosicionesSolucion(Rect recuadro) {
		if (!recuadrosSoluciones.contains(recuadro)) {
			recuadrosSoluciones.add(recuadro);
		}
	}

	public List<Rect> getRecuadrosSoluciones() {
		return recuadrosSoluciones;
	}

	/**
	 * El recuadro de solucion que contiene el centro del recuadro soltado, o null si ninguno.
	 */
	public Rect getRecuadroSolucion(Rect soltado) {
		for (Rect recuadro : recuadrosSoluciones) {
			if (recuadro.contains(soltado.centerX(), soltado.centerY())) {
				return recuadro;
			}
		}
		return null;
	}

	public boolean esSolucion(Rect soltado) {
		return getRecuadroSolucion(soltado) != null;
	}
}
