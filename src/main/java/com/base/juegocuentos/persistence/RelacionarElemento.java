/*
 * Builds a matching exercise from a Pregunta. The comma-separated lists in respuestaA and
 * respuestaB are split and shuffled together so each pair stays aligned, and each A option becomes
 * one BotonTyping. The layout getters split the screen width into fifths for the A column, the
 * blank box and the B column. They also divide the height below the first button evenly among the
 * rows.
 */
package com.base.juegocuentos.persistence;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RelacionarElemento implements Serializable{

	private static final long serialVersionUID = 1l;

	public static int MARGEN_POSICION_Y_BOTONES=30;
	public static int MARGEN_BOTON=10;
	
	private String[] opcionesA;
	private String[] opcionesB;
	private List<BotonTyping> botonesTyping=new ArrayList<BotonTyping>();

	private int numeroElementos;
	private int anchoPantalla;
	private int altoPantalla;
	private int posicionYPrimerBoton;
	private int tamanoAlturaBoton;

	public RelacionarElemento(Pregunta pregunta, int posicionYPrimerBoton, int anchoPantalla, int altoPantalla){
		this.anchoPantalla=anchoPantalla;
		this.altoPantalla=altoPantalla;
		this.opcionesA=pregunta.getRespuestaA().split(",");
		this.opcionesB=pregunta.getRespuestaB().split(",");
		this.desordenarOpciones();
		this.numeroElementos=this.opcionesA.length;
		this.posicionYPrimerBoton=posicionYPrimerBoton+10;
		// Example: altoPantalla 800, a first button at 90 (stored as 100) and 4 options give
		// (800-100)/4-10 = 165.
		this.tamanoAlturaBoton=(altoPantalla-this.posicionYPrimerBoton)/numeroElementos-MARGEN_BOTON;
	}
	/**
	 * Shuffles from the end, applying each swap to both arrays so opcionesA[i] and opcionesB[i]
	 * stay a pair. opcionesB must have at least as many entries as opcionesA.
	 */
	protected void desordenarOpciones() {
		int i;
		for (i=this.opcionesA.length-1; i>=0; i--){
			int posicionRandom=(int) Math.floor((Math.random()*(i+1)));

			String auxiliar=this.opcionesA[i];
			this.opcionesA[i]=this.opcionesA[posicionRandom];
			this.opcionesA[posicionRandom]=auxiliar;

			auxiliar=this.opcionesB[i];
			this.opcionesB[i]=this.opcionesB[posicionRandom];
			this.opcionesB[posicionRandom]=auxiliar;

		}
	}
	/**
	 * @return the opcionesB
	 */
	public String[] getOpcionesB() {
		return opcionesB;
	}
	/**
	 * Each call appends another set of buttons, with zero position and size, indexed in the
	 * shuffled option order.
	 */
	public void crearBotones() {
		int i;
		for (i=0; i<numeroElementos; i++){
			String texto=(""+this.opcionesA[i]);
			texto=texto.trim();
			addBotonTyping(new BotonTyping(i, texto, 0, 0, 0, 0));
		}
	}
	public void addBotonTyping(BotonTyping boton){
		this.botonesTyping.add(boton);
	}
	/**
	 * @return the botonesTyping
	 */
	public List<BotonTyping> getBotonesTyping() {
		return botonesTyping;
	}
	/**
	 * @return the numeroElementos
	 */
	public int getNumeroElementos() {
		return numeroElementos;
	}

	/**
	 * With anchoPantalla 1000 the width is 180, and the A column, blank box and B column start at
	 * 210, 610 and 810.
	 */
	public int getTamanoAnchoBoton() {
		return (this.anchoPantalla/5)-MARGEN_BOTON*2;
	}
	public int getTamanoAlturaBoton() {
		return this.tamanoAlturaBoton;
	}
	public int getPosicionXBotonA() {
		return (this.anchoPantalla/5)+MARGEN_BOTON;
	}
	public int getPosicionXCasillaEnBlanco() {
		return (this.anchoPantalla/5)*3 + MARGEN_BOTON;
	}
	public int getPosicionXBotonB() {
		return (this.anchoPantalla/5)*4 + MARGEN_BOTON; 
	}
	public int getPosicionYBoton() {
		return this.posicionYPrimerBoton;
	}
}
