package com.base.juegocuentos.persistence;

import java.io.Serializable;

/**
 * Palabra de una lamina (fila de PalabrasDeMil): el recuadro o imagen del objeto, la etiqueta de
 * texto con su flecha (1 derecha, 2 izquierda, 3 arriba, 4 abajo, otro valor ninguna) y su audio
 * ("" sin audio). Las medidas estan en pixeles de la imagen original de la lamina.
 */
public class PalabraDeMil implements Serializable {
	private static final long serialVersionUID = 1L;

	private String texto;
	private String nombreImagen;
	private String nombreAudio;
	private boolean publicarImagenEnLamina;
	private int posicionX, posicionY, ancho, altura;
	private int posicionXtexto, posicionYtexto, tamanoWidthTexto;
	private float tamanoTexto;
	private int paddingTexto;
	private int orientacionFlecha, tamanoFlecha;

	public PalabraDeMil(String texto, String nombreImagen, String nombreAudio, boolean publicarImagenEnLamina,
			int posicionX, int posicionY, int ancho, int altura,
			int posicionXtexto, int posicionYtexto, int tamanoWidthTexto, float tamanoTexto, int paddingTexto,
			int orientacionFlecha, int tamanoFlecha) {
		this.texto = texto;
		this.nombreImagen = nombreImagen;
		this.nombreAudio = nombreAudio;
		this.publicarImagenEnLamina = publicarImagenEnLamina;
		this.posicionX = posicionX;
		this.posicionY = posicionY;
		this.ancho = ancho;
		this.altura = altura;
		this.posicionXtexto = posicionXtexto;
		this.posicionYtexto = posicionYtexto;
		this.tamanoWidthTexto = tamanoWidthTexto;
		this.tamanoTexto = tamanoTexto;
		this.paddingTexto = paddingTexto;
		this.orientacionFlecha = orientacionFlecha;
		this.tamanoFlecha = tamanoFlecha;
	}

	/**
	 * Pasa las medidas de la imagen original al area disponible: las horizontales con la escala
	 * del ancho, las verticales con la del alto, y texto, margen y flecha con la menor de las dos.
	 * Ejemplo: original 1000x500 en 500x500, posicionX 400 pasa a 200 y posicionY 100 a 100.
	 */
	public void adaptarValoresAlDispositivoActual(int anchoDisponible, int altoDisponible, int anchoOriginal, int altoOriginal) {
		float escalaX = (float) anchoDisponible / anchoOriginal;
		float escalaY = (float) altoDisponible / altoOriginal;
		float escala = Math.min(escalaX, escalaY);
		posicionX = (int) (posicionX * escalaX);
		ancho = (int) (ancho * escalaX);
		posicionXtexto = (int) (posicionXtexto * escalaX);
		tamanoWidthTexto = (int) (tamanoWidthTexto * escalaX);
		posicionY = (int) (posicionY * escalaY);
		altura = (int) (altura * escalaY);
		posicionYtexto = (int) (posicionYtexto * escalaY);
		tamanoTexto = tamanoTexto * escala;
		paddingTexto = (int) (paddingTexto * escala);
		tamanoFlecha = (int) (tamanoFlecha * escala);
	}

	public String getTexto() {
		return texto;
	}

	public String getNombreImagen() {
		return nombreImagen;
	}

	public String getNombreAudio() {
		return nombreAudio;
	}

	public boolean isPublicarImagenEnLamina() {
		return publicarImagenEnLamina;
	}

	public int getPosicionX() {
		return posicionX;
	}

	public int getPosicionY() {
		return posicionY;
	}

	public int getAncho() {
		return ancho;
	}

	public int getAltura() {
		return altura;
	}

	public int getPosicionXtexto() {
		return posicionXtexto;
	}

	public int getPosicionYtexto() {
		return posicionYtexto;
	}

	public int getTamanoWidthTexto() {
		return tamanoWidthTexto;
	}

	public float getTamanoTexto() {
		return tamanoTexto;
	}

	public int getPaddingTexto() {
		return paddingTexto;
	}

	public int getOrientacionFlecha() {
		return orientacionFlecha;
	}

	public int getTamanoFlecha() {
		return tamanoFlecha;
	}
}
