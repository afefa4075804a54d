package com.base.juegocuentos.persistence;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * Pregunta de un tema (fila de Preguntas) con sus cuatro respuestas posibles.
 */
public class Pregunta implements Serializable {
	private static final long serialVersionUID = 1L;

	// Respuestas por linea de la casilla, como TAMANO_MAX_CADENA_ACONSEJABLE_RESPUESTA.
	private static final int CARACTERES_POR_LINEA = 13;

	private int idPregunta;
	private int idTema;
	private String pregunta;
	private String pregunta2;
	private String imagen;
	private String audio;
	private String respuesta;
	private String respuestaA, respuestaB, respuestaC, respuestaD;
	// Siempre el mismo array: quien lo pide lo modifica y lo desordena en el sitio.
	private String[] respuestasPosibles;

	public Pregunta(int idPregunta, int idTema, String pregunta, String pregunta2, String imagen, String audio,
			String respuesta, String respuestaA, String respuestaB, String respuestaC, String respuestaD) {
		this.idPregunta = idPregunta;
		this.idTema = idTema;
		this.pregunta = pregunta;
		this.pregunta2 = pregunta2;
		this.imagen = imagen;
		this.audio = audio;
		this.respuesta = respuesta;
		this.respuestaA = respuestaA;
		this.respuestaB = respuestaB;
		this.respuestaC = respuestaC;
		this.respuestaD = respuestaD;
		this.respuestasPosibles = new String[] {respuestaA, respuestaB, respuestaC, respuestaD};
	}

	public int getIdPregunta() {
		return idPregunta;
	}

	public int getIdTema() {
		return idTema;
	}

	public String getPregunta() {
		return pregunta;
	}

	public String getPregunta2() {
		return pregunta2;
	}

	public String getImagen() {
		return imagen;
	}

	public String getAudio() {
		return audio;
	}

	public String getRespuesta() {
		return respuesta;
	}

	public void setRespuesta(String respuesta) {
		this.respuesta = respuesta;
	}

	public String getRespuestaA() {
		return respuestaA;
	}

	public String getRespuestaB() {
		return respuestaB;
	}

	public String getRespuestaC() {
		return respuestaC;
	}

	public String getRespuestaD() {
		return respuestaD;
	}

	public String[] getRespuestasPosibles() {
		return respuestasPosibles;
	}

	/**
	 * Lista respaldada por el mismo array de getRespuestasPosibles(): lo que se escribe en una se
	 * ve en la otra.
	 */
	public List<String> getListaRespuestasPosibles() {
		return Arrays.asList(respuestasPosibles);
	}

	/**
	 * Altura en pixeles de la casilla de respuesta: 30 dp por cada linea de la respuesta mas
	 * larga, mas 8 de margen.
	 */
	public int getTamRespuesta(float density) {
		int lineas = 1;
		for (String r : respuestasPosibles) {
			if (r != null) {
				lineas = Math.max(lineas, (r.length() + CARACTERES_POR_LINEA - 1) / CARACTERES_POR_LINEA);
			}
		}
		return (int) (lineas * 30 * density) + 8;
	}
}
