package com.base.juegocuentos.persistence;

/**
 * Segmento de (x0, y0) a (x1, y1) en pixeles de pantalla.
 */
public class Linea {

	private int x0, y0, x1, y1;

	public Linea(int x0, int y0, int x1, int y1) {
		this.x0 = x0;
		this.y0 = y0;
		this.x1 = x1;
		this.y1 = y1;
	}

	public int getX0() {
		return x0;
	}

	public int getY0() {
		return y0;
	}

	public int getX1() {
		return x1;
	}

	public int getY1() {
		return y1;
	}
}
