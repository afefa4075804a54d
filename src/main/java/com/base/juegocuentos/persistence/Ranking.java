/*
 * Holds one player's score record for serialization: name, points, correct answers, a date string,
 * a count of answered questions and a set of failed question numbers stored as strings. Failures
 * live in a set, so recording the same question number twice still counts as one failure.
 */
package com.base.juegocuentos.persistence;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class Ranking implements Serializable{
	private static final long serialVersionUID = 1L;
	private Integer id;
	private String nombre;
	private int puntos;
	private int aciertos;
	private Set<String>fallos;
	private String fecha;
	private int preguntasContestadas;

	public Ranking(){
		this.puntos=0;
		this.aciertos=0;
		this.fallos=new HashSet<String>();
		// Starts at -1 so the first addPreguntaContestada call brings the count to 0.
		this.preguntasContestadas=-1;
	}
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	public Integer getPuntos() {
		return puntos;
	}
	public void setPuntos(Integer puntos) {
		this.puntos = puntos;
	}
	public int getAciertos() {
		return aciertos;
	}
	public void setAciertos(int aciertos) {
		this.aciertos = aciertos;
	}
	public void addAcierto(){
		this.aciertos++;
	}
	public int getFallos() {
		return this.fallos.size();
	}
	public void addFallo(int numeroFallo) {
		this.fallos.add(""+numeroFallo);
	}
	public boolean isFallo(int numeroFallo) {
		return this.fallos.contains(""+numeroFallo);
	}
	/**
	 * Adds the numbers 0 to cantidad-1 on top of any failures already stored: with cantidad 3 and
	 * "7" already stored, getFallos returns 4. Call iniciarFallos first to get exactly cantidad.
	 */
	public void setFallos(int cantidad) {
		int i;
		for (i=0; i<cantidad; i++){
			this.fallos.add(""+i);
		}
	}
	public void iniciarFallos() {
		this.fallos= new HashSet<String>();
	}
	public String getFecha() {
		return fecha;
	}
	public void setFecha(String fecha) {
		this.fecha = fecha;
	}
	public int getPreguntasContestadas() {
		return this.preguntasContestadas;
	}
	public void addPreguntaContestada() {
		this.preguntasContestadas++;
	}

}
