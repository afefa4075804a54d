/*
 * Keeps the running state of one test, which CargarDatos builds from the shuffled question count
 * and the pass percentage. The game moves the question counter and reports right and wrong
 * question numbers through the add methods, and the getters return set sizes. Nothing here
 * compares those counts with the thresholds, so the caller decides when the test is passed, failed
 * or finished. The right and wrong sets are updated independently, so one question number can be
 * in both.
 */
package com.base.juegocuentos.persistence;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Estado de una partida: pregunta actual (empieza en 1, 0 antes de la primera), aciertos y fallos
 * contados una vez por numero de pregunta, y umbrales para aprobar y suspender.
 */
public class Examen implements Serializable {
	private static final long serialVersionUID = 1L;

	private int numeroPreguntas;
	private int numeroPreguntasAacertarParaAprobar;
	private int numeroPreguntasAfallarParaSuspender;
	private int numeroPreguntaActual;
	private Set<Integer> preguntasAcertadas = new HashSet<Integer>();
	private Set<Integer> preguntasFalladas = new HashSet<Integer>();
	private Set<Integer> preguntasYaContestadasBien = new HashSet<Integer>();
	/**
	 * Keyed by question id, not by the 1-based question number stored in the sets above.
	 */
	private Map<Integer, String> respuestas = new HashMap<Integer, String>();
	/**
	 * Only ever set to true by terminar(); no method resets it.
	 */
	private boolean terminado;

	public Examen(int numeroPreguntas, int tantoPorCientoParaAprobar) {
		this.numeroPreguntas = numeroPreguntas;
		// 20 preguntas al 80%: 16 para aprobar y 5 fallos para suspender.
		this.numeroPreguntasAacertarParaAprobar = numeroPreguntas * tantoPorCientoParaAprobar / 100;
		// Integer division truncates: 7 questions at 50% need 3 right (3.5 rounds down), and 7 - 3
		// + 1 = 5 wrong answers leave at most 2 right, so passing is no longer possible.
		this.numeroPreguntasAfallarParaSuspender = numeroPreguntas - numeroPreguntasAacertarParaAprobar + 1;
	}

	public int getNumeroPreguntas() {
		return numeroPreguntas;
	}

	public int getNumeroPreguntaActual() {
		return numeroPreguntaActual;
	}

	/**
	 * No bounds check: the counter can go past numeroPreguntas or below 0, so callers keep it in
	 * range.
	 */
	public void aumentarNumeroPregunta() {
		numeroPreguntaActual++;
	}

	public void disminuirNumeroPregunta() {
		numeroPreguntaActual--;
	}

	public int getNumeroPreguntasAacertarParaAprobar() {
		return numeroPreguntasAacertarParaAprobar;
	}

	public int getNumeroPreguntasAfallarParaSuspender() {
		return numeroPreguntasAfallarParaSuspender;
	}

	public void addPreguntaAcertada(int numeroPregunta) {
		preguntasAcertadas.add(numeroPregunta);
	}

	public void addPreguntaFallada(int numeroPregunta) {
		preguntasFalladas.add(numeroPregunta);
	}

	public boolean isFallo(int numeroPregunta) {
		return preguntasFalladas.contains(numeroPregunta);
	}

	public int getPreguntasAcertadas() {
		return preguntasAcertadas.size();
	}

	public int getPreguntasFalladas() {
		return preguntasFalladas.size();
	}

	public void addPreguntaYaContestadaBien(int numeroPregunta) {
		preguntasYaContestadasBien.add(numeroPregunta);
	}

	public boolean isPreguntaYaContestadaBien(int numeroPregunta) {
		return preguntasYaContestadasBien.contains(numeroPregunta);
	}

	/**
	 * Guarda la respuesta elegida para una pregunta. Se queda la primera salvo que sobrescribir
	 * sea true.
	 */
	public void setRespuesta(int idPregunta, String respuesta, boolean sobrescribir) {
		if (sobrescribir || !respuestas.containsKey(idPregunta)) {
			respuestas.put(idPregunta, respuesta);
		}
	}

	public void terminar() {
		terminado = true;
	}

	public boolean isTerminado() {
		return terminado;
	}
}
