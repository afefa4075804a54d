/*
 * Same matching exercise as RelacionarElemento, but with larger buttons placed in a grid. When
 * respuestaA contains "palabra_" it supplies the A options; otherwise the two lists are swapped.
 * Both lists are shuffled together. Button size keeps a 400x150 ratio and is capped by a third of
 * the screen width and by a fifth of the free height. The position getters take the option index:
 * A buttons go in the left third, while B buttons and blank boxes go in two columns.
 */
package com.base.juegocuentos.persistence;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RelacionarElementoGrande implements Serializable{

	private static final long serialVersionUID = 1l;

	public static int MARGEN_BOTON=5;
	public static int MARGEN_ENTRE_DOS_BOTONES_VERTICALES=20;

	private String[] opcionesA;
	private String[] opcionesB;
	private List<BotonTyping> botonesTyping=new ArrayList<BotonTyping>();

	private int numeroElementos;
	private int anchoPantalla;
	private int altoPantalla;
	private int posicionYPrimerBoton;
	private int anchoBoton=-1;

	private int altoBoton=-1;

	public RelacionarElementoGrande(Pregunta pregunta, int posicionYPrimerBoton, int anchoPantalla, int altoPantalla){
		this.anchoPantalla=anchoPantalla;
		this.altoPantalla=altoPantalla;
		if (pregunta.getRespuestaA().contains("palabra_")){
			this.opcionesA=pregunta.getRespuestaA().split(",");
			this.opcionesB=pregunta.getRespuestaB().split(",");
		}else{
			this.opcionesA=pregunta.getRespuestaB().split(",");
			this.opcionesB=pregunta.getRespuestaA().split(",");
		}
		this.desordenarOpciones();
		this.numeroElementos=this.opcionesA.length;
		// Example: anchoPantalla 1200, altoPantalla 800 and a first button at 90 (stored as 100).
		// The width limit gives 390x146, and the height limit gives (700/5-25) = 115 tall by 306
		// wide. Since 390 is not below 306, the size 306x115 is kept.
		int anchoBoton=(anchoPantalla/3)-MARGEN_BOTON*2;
		int altoBoton=anchoBoton*150/400;//400x150
		this.posicionYPrimerBoton=posicionYPrimerBoton+10;

		int tamanoVertical=(altoPantalla-this.posicionYPrimerBoton)/5-MARGEN_BOTON-MARGEN_ENTRE_DOS_BOTONES_VERTICALES;
		int tamanoHorizontal=tamanoVertical*400/150;
		if (anchoBoton<tamanoHorizontal){
			this.anchoBoton=anchoBoton;
			this.altoBoton=altoBoton;
		}else{
			this.anchoBoton=tamanoHorizontal;
			this.altoBoton=tamanoVertical;
		}
	}
	/**
	 * Applies each swap to both arrays so pairs stay aligned. opcionesB needs at least as many
	 * entries as opcionesA.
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

	public int getTamanoAnchoBoton() {
		return this.anchoBoton;
	}
	public int getTamanoAlturaBoton() {
		return this.altoBoton;
	}
	public int getPosicionXBotonA() {
		// Centres the button in the left third; in the example above this is (400-306)/2 = 47.
		return (this.anchoPantalla/3-this.anchoBoton)/2;
	}
	/**
	 * Indices 0 and 2 start at the second third, and any other index starts at the last third,
	 * each plus the margin.
	 */
	public int getPosicionXCasillaEnBlanco(int i) {
		return 
				(i==0 || i==2?(this.anchoPantalla/3):(this.anchoPantalla/3*2))+MARGEN_BOTON;
	}
	public int getPosicionXBotonB(int i) {
		return 
				(i==0 || i==2?(this.anchoPantalla/3):(this.anchoPantalla/3*2))+MARGEN_BOTON;
	}
	public int getPosicionYBotonA(int i) {
		// Rows step by 1.2 times (button height plus margin), starting one step down: with height
		// 115, index 0 gives 100+144 = 244.
		return this.posicionYPrimerBoton
				+(int)((this.altoBoton+MARGEN_BOTON)*((i+1)*1.2));
	}
	public int getPosicionYBotonB(int i) {
		// Indices 0 and 1 share the top row. Any other index goes three button heights plus both
		// margins lower, which gives 105+345+25 = 475 in the example.
		return i==0 || i==1?
				this.posicionYPrimerBoton+MARGEN_BOTON

				:
				(
						getPosicionYBotonB(0) + this.getTamanoAlturaBoton()*2+MARGEN_BOTON+this.getTamanoAlturaBoton()
						+MARGEN_ENTRE_DOS_BOTONES_VERTICALES
						);
	}
	public int getPosicionYCasillaEnBlanco(int i) {
		return this.getPosicionYBotonB(i)+this.altoBoton*2+MARGEN_BOTON;
	}
}
