package com.base.juegocuentos.persistence;

import android.content.Context;
import android.widget.Button;
import android.widget.RelativeLayout;

import java.io.Serializable;

/**
 * Elemento colocado sobre un mapa o una capa: un texto en una posicion y con un tamano.
 */
public class ElementoMapa implements Serializable {
	private static final long serialVersionUID = 1L;

	protected int id;
	protected String texto;
	protected int posicionX, posicionY, ancho, altura;

	public ElementoMapa() {
		this(0, "", 0, 0, 0, 0);
	}

	public ElementoMapa(int id, String texto, int posicionX, int posicionY, int ancho, int altura) {
		this.id = id;
		this.texto = texto;
		this.posicionX = posicionX;
		this.posicionY = posicionY;
		this.ancho = ancho;
		this.altura = altura;
	}

	/**
	 * Crea un boton con el texto del elemento y lo anade a la capa en su posicion. Un ancho o una
	 * altura de 0 deja que el boton tome el tamano de su contenido.
	 */
	public Button publicarElementoMapa(Context context, RelativeLayout layout) {
		Button boton = new Button(context);
		boton.setText(texto);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ancho > 0 ? ancho : RelativeLayout.LayoutParams.WRAP_CONTENT,
				altura > 0 ? altura : RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		params.leftMargin = posicionX;
		params.topMargin = posicionY;
		layout.addView(boton, params);
		return boton;
	}

	public int getId() {
		return id;
	}

	public String getTexto() {
		return texto;
	}

	public int getPosicionX() {
		return posicionX;
	}

	public void setPosicionX(int posicionX) {
		this.posicionX = posicionX;
	}

	public int getPosicionY() {
		return posicionY;
	}

	public void setPosicionY(int posicionY) {
		this.posicionY = posicionY;
	}

	public int getAncho() {
		return ancho;
	}

	public void setAncho(int ancho) {
		this.ancho = ancho;
	}

	public int getAltura() {
		return altura;
	}

	public void setAltura(int altura) {
		this.altura = altura;
	}
}
