/*
 * Prepares a fill-in-the-words exercise from a Pregunta. One text is kept lowercase as
 * caracteresPalabraOriginal. Another is passed through BotonesTyping2.convierteGrupoLetrasEnClave
 * and wrapped into at most four lines of about 20 characters. For tipoJuego 14 the answer fields
 * are also joined into textoRelleno. The getters expose the lines and the longest line length for
 * sizing.
 */
package com.base.juegocuentos.persistence;

import java.io.Serializable;

public class RellenarPalabra implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * An instance field, not static. It is the per-line limit in dividirCadena; four times this
	 * value is the length at which a warning is printed.
	 */
	public int TAMANO_MAX_CADENA_ACONSEJABLE=20;
	
	private String caracteresPalabraOriginal;
	private String caracteresPalabraRespuesta01;
	private String caracteresPalabraRespuesta02;
	private String caracteresPalabraRespuesta03;
	private String caracteresPalabraRespuesta04;
	private String textoRelleno;
	private int tipoJuego;
	
	public RellenarPalabra(Pregunta pregunta, int tipoJuego){
		this.tipoJuego=tipoJuego;
		this.caracteresPalabraRespuesta01="";
		this.caracteresPalabraRespuesta02="";
		this.caracteresPalabraRespuesta03="";
		this.caracteresPalabraRespuesta04="";
		this.textoRelleno="";
		// Only 12 and 14 are handled; any other value leaves caracteresPalabraOriginal null and
		// the four lines empty.
		if (tipoJuego==12){
			this.caracteresPalabraOriginal=pregunta.getPregunta2().toLowerCase();
			dividirCadena(BotonesTyping2.convierteGrupoLetrasEnClave(pregunta.getRespuesta().toLowerCase()));
		}else if (tipoJuego==14){
			this.caracteresPalabraOriginal=pregunta.getPregunta().toLowerCase();
			dividirCadena(BotonesTyping2.convierteGrupoLetrasEnClave(pregunta.getPregunta2().toLowerCase()));
			this.textoRelleno=pregunta.getRespuestaA();
			// Null B, C and D answers are skipped; respuestaA is used as it is.
			if (pregunta.getRespuestaB()!=null) this.textoRelleno=this.textoRelleno+pregunta.getRespuestaB();
			if (pregunta.getRespuestaC()!=null) this.textoRelleno=this.textoRelleno+pregunta.getRespuestaC();
			if (pregunta.getRespuestaD()!=null) this.textoRelleno=this.textoRelleno+pregunta.getRespuestaD();
			if(this.textoRelleno==null) this.textoRelleno="";
		}
	}
	/**
	 * Works on the converted text and turns converted spaces back into plain spaces before
	 * splitting into words. charAt needs a non-empty string, and the period check needs at least
	 * two characters.
	 */
	private void dividirCadena(String original){
		//SI termina en . Se quita el punto final.
		String sinExceso="";
		// A single trailing period is removed, but two in a row are left untouched.
		if ((""+original.charAt(original.length()-1)).equals(".")){//CON PUNTOS.
			if ((""+original.charAt(original.length()-2)).equals(".")){//CON PUNTOS.
				
			}else{
				original=original.substring(0,original.length()-1);
			}
		}
		sinExceso=original;
		// Overlong input is only reported; the loop below still keeps just what fits in four
		// lines.
		if (sinExceso.length()>=this.TAMANO_MAX_CADENA_ACONSEJABLE*4){
			System.out.println("Error, cadena demasiado larga");
		}
		sinExceso=sinExceso.replace(BotonesTyping2.convierteGrupoLetrasEnClave(" "), " ");
		String[]palabras=sinExceso.split(" ");
		//Metemos palabras a los arrays.
		int division=1;
		int i;
		// The four checks are separate ifs, so when a word does not fit, division moves on and the
		// same word is tried on the next line in the same pass. The length test counts the word
		// but not the separator appended after it. Once division passes 4, the remaining words are
		// not placed. A word longer than 20 characters pushes division past 4 by itself.
		for (i=0; i<palabras.length; i++){
			if (division==1){
				if ((this.caracteresPalabraRespuesta01+palabras[i]).length()<=this.TAMANO_MAX_CADENA_ACONSEJABLE){
					this.caracteresPalabraRespuesta01+=palabras[i]+BotonesTyping2.convierteGrupoLetrasEnClave(" ");
				}else{
					division++;
				}
			}
			if (division==2){
				if ((this.caracteresPalabraRespuesta02+palabras[i]).length()<=this.TAMANO_MAX_CADENA_ACONSEJABLE){
					this.caracteresPalabraRespuesta02+=palabras[i]+BotonesTyping2.convierteGrupoLetrasEnClave(" ");
				}else{
					division++;
				}
			}
			if (division==3){
				if ((this.caracteresPalabraRespuesta03+palabras[i]).length()<=this.TAMANO_MAX_CADENA_ACONSEJABLE){
					this.caracteresPalabraRespuesta03+=palabras[i]+BotonesTyping2.convierteGrupoLetrasEnClave(" ");
				}else{
					division++;
				}
			}
			if (division==4){
				if ((this.caracteresPalabraRespuesta04+palabras[i]).length()<=this.TAMANO_MAX_CADENA_ACONSEJABLE){
					this.caracteresPalabraRespuesta04+=palabras[i]+BotonesTyping2.convierteGrupoLetrasEnClave(" ");
				}else{
					division++;
				}
			}
		}
		// The guards matter because quitarUltimoEspacioEnBlanco reads the last character and would
		// fail on an empty line.
		if (!this.caracteresPalabraRespuesta04.equals("")){
			this.caracteresPalabraRespuesta04=quitarUltimoEspacioEnBlanco(this.caracteresPalabraRespuesta04);
		}
		if (!this.caracteresPalabraRespuesta03.equals("")){
			this.caracteresPalabraRespuesta03=quitarUltimoEspacioEnBlanco(this.caracteresPalabraRespuesta03);
		}
		if (!this.caracteresPalabraRespuesta02.equals("")){
			this.caracteresPalabraRespuesta02=quitarUltimoEspacioEnBlanco(this.caracteresPalabraRespuesta02);
		}
		if (!this.caracteresPalabraRespuesta01.equals("")){
			this.caracteresPalabraRespuesta01=quitarUltimoEspacioEnBlanco(this.caracteresPalabraRespuesta01);
		}
	}
	private String quitarUltimoEspacioEnBlanco(String cadena) {
		// Compares the last character, as a one-character string, with the converted space, so it
		// strips the separator only when that conversion yields a single character.
		if ((""+cadena.charAt(cadena.length()-1)).equals(BotonesTyping2.convierteGrupoLetrasEnClave(" "))){
			cadena=cadena.substring(0,cadena.length()-1);
		}
		return cadena;
	}
	/**
	 * @return the caracteresPalabraOriginal
	 */
	public String getCaracteresPalabraOriginal() {
		return caracteresPalabraOriginal;
	}
	/**
	 * @return the caracteresPalabraRespuesta01
	 */
	public String getCaracteresPalabraRespuesta01() {
		return caracteresPalabraRespuesta01;
	}
	/**
	 * @return the caracteresPalabraRespuesta02
	 */
	public String getCaracteresPalabraRespuesta02() {
		return caracteresPalabraRespuesta02;
	}
	/**
	 * @return the caracteresPalabraRespuesta03
	 */
	public String getCaracteresPalabraRespuesta03() {
		return caracteresPalabraRespuesta03;
	}
	/**
	 * @return the caracteresPalabraRespuesta04
	 */
	public String getCaracteresPalabraRespuesta04() {
		return caracteresPalabraRespuesta04;
	}
	/**
	 * @return the textoRelleno
	 */
	public String getTextoRelleno() {
		return textoRelleno;
	}
	

	public int getTamanoMaxCaracteresLinea(){
		// Returns 0 when all four lines are empty.
		int max=this.caracteresPalabraRespuesta01.length();
		if (this.caracteresPalabraRespuesta02.length()>max) max=this.caracteresPalabraRespuesta02.length();
		if (this.caracteresPalabraRespuesta03.length()>max) max=this.caracteresPalabraRespuesta03.length();
		if (this.caracteresPalabraRespuesta04.length()>max) max=this.caracteresPalabraRespuesta04.length();
		return max;
	}
}
