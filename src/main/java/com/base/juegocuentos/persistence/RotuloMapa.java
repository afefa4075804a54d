/*
 * Places a text label on the map next to a group of tiles. publicarRotulo first creates the Button
 * through ElementoMapa. It then picks an arrow background from posicion and measures the text to
 * size the label. Finally calcularPosicionXeY sets the label beside the tiles and writes its
 * margins and size into the RelativeLayout parameters. The sizes stored by publicarRotulo are read
 * by calcularPosicionXeY, so the two must run in that order.
 */
package com.base.juegocuentos.persistence;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.base.juegocuentos.util.Utilidades;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RotuloMapa extends ElementoMapa {
	private static final long serialVersionUID = 1L;
	private String texto;
	private String fichasAsociadas;
	private int tamanoWidthTexto;
	private int tamanoHeightTexto;
	//1: a la derecha de las fichas, 2: a la izquierda, 3: encima, 4: debajo.
	private int posicion;
	
	/**
	 * Set through the constructor and setIcono; the layout code here does not read it.
	 */
	private int icono;

	public RotuloMapa(){
		super();
		this.texto="";
		this.fichasAsociadas="";
		this.tamanoWidthTexto=0;
		this.tamanoHeightTexto=0;
	}
	public RotuloMapa(int id, String texto, String fichasAsociadas, int posicion, int icono) {
		// The position and size given to ElementoMapa start at 0 and are set later by
		// calcularPosicionXeY.
		super(id,"",0,0,0,0);
		this.id=id;
		this.texto=texto;
		this.fichasAsociadas=fichasAsociadas;
		this.posicion=posicion;
		this.tamanoWidthTexto=0;
		this.tamanoHeightTexto=0;
		this.icono=icono;
	}
	/**
	 * @return the texto
	 */
	public String getTexto() {
		return texto;
	}
	/**
	 * @param texto the texto to set
	 */
	public void setTexto(String texto) {
		this.texto = texto;
	}
	/**
	 * Ids are trimmed and parsed in order. An empty string gives an empty list, a non-numeric
	 * piece throws NumberFormatException, and an id missing from mapaFichas adds null.
	 */
	public List<FichaMapa> getFichasAsociadas(Map<Integer,FichaMapa> mapaFichas) {
		List<FichaMapa> retorno=new ArrayList<FichaMapa>();
		if (!this.fichasAsociadas.equals("")){
			String[]trozos=this.fichasAsociadas.split(",");
			int i;
			for (i=0; i<trozos.length; i++){
				int id=Integer.valueOf(trozos[i].trim());
				retorno.add(mapaFichas.get(id));
			}
		}
		return retorno;
	}
	public String getFichasAsociadas() {
		return this.fichasAsociadas;
	}
	public Button publicarRotulo(Context context, RelativeLayout layout, float tamanoTexto, boolean colorEsClaro, List<FichaMapa> listaFichasTypingMapa, DisplayMetrics displayMetrics, Drawable background) {
		Button boton=super.publicarElementoMapa(context, layout);
		boton.setText(this.texto);
		boton.setTextSize(TypedValue.COMPLEX_UNIT_SP, tamanoTexto);
		// The arrow points toward the tiles: a label above them (3) gets a downward arrow, below
		// (4) upward, right (1) leftward and left (2) rightward. Any other posicion keeps the
		// default background.
		if (this.posicion==3){
			boton.setBackgroundResource(Utilidades.getIdDrawable(context, "fondo_blanco_transparente_flecha_abajo"));
		}else if (this.posicion==4){
			boton.setBackgroundResource(Utilidades.getIdDrawable(context, "fondo_blanco_transparente_flecha_arriba"));
		}else if (this.posicion==1){
			boton.setBackgroundResource(Utilidades.getIdDrawable(context, "fondo_blanco_transparente_flecha_izquierda"));
		}else if (this.posicion==2){
			boton.setBackgroundResource(Utilidades.getIdDrawable(context, "fondo_blanco_transparente_flecha_derecha"));
		}
		if  (colorEsClaro){
			boton.setTextColor(Color.WHITE);
		}else{
			boton.setTextColor(Color.BLACK);
		}
		boton.setPadding(5, 5, 5, 5);
		Rect tamanoTextoEn=new Rect();
		boton.getPaint().getTextBounds(this.texto, 0, this.texto.length(), tamanoTextoEn);
		this.tamanoHeightTexto=tamanoTextoEn.height()/3;
		this.tamanoHeightTexto=0;
		this.tamanoWidthTexto=0;
		// Only the width comes from the text, using the widest line when the text has several
		// lines. The height ends up built from the 60-unit base below.
		if (this.texto.contains("\n")){
			String[]trozos=this.texto.split("\n");
			if (trozos.length>2) System.out.println("Hay que recortar esta cadena");
			int i;
			for (i=0; i<trozos.length; i++){
				int width=(int) (boton.getPaint().measureText(trozos[i]));
				if (width>this.tamanoWidthTexto){
					this.tamanoWidthTexto=width;
				}
			}
			this.tamanoHeightTexto=tamanoHeightTexto*trozos.length;
		}else{
			this.tamanoWidthTexto=(int) (boton.getPaint().measureText(this.texto));
		}
		// Example at density 3.0: the minimum width is 3*140/1.5 = 280 and the height is
		// 3*60/1.5+10 = 130, so a 200-pixel-wide text ends as 290x130.
		if (this.tamanoWidthTexto<adaptarParaTodoTipoDeMoviles(140, displayMetrics)) this.tamanoWidthTexto=adaptarParaTodoTipoDeMoviles(140, displayMetrics);
		this.tamanoHeightTexto=adaptarParaTodoTipoDeMoviles(60, displayMetrics)+this.tamanoHeightTexto;
		this.tamanoWidthTexto=this.tamanoWidthTexto+10;
		this.tamanoHeightTexto=this.tamanoHeightTexto+10;
		// (tamanoHeightTexto/4)*2 is roughly half the height, 64 for a height of 130.
		if (background!=null)Utilidades.setBotonConImagenArriba(boton, background, (this.tamanoHeightTexto/4)*2);
		this.calcularPosicionXeY(boton, listaFichasTypingMapa, displayMetrics);
		return boton;
	}
	/**
	 * Scales a value so that density 1.5 returns it unchanged: 100 gives 66 at density 1.0 and 200
	 * at density 3.0.
	 */
	private int adaptarParaTodoTipoDeMoviles(int valorDp, DisplayMetrics displayMetrics) {
		return (int) (displayMetrics.density*valorDp/1.5f);
	}

	/**
	 * Needs a non-empty tile list, since it reads the first tile, and uses that tile's width and
	 * height for every tile. Labels above or below are centred on the span from the first tile's x
	 * to the last tile's right edge. Labels to the left or right take the smallest or largest tile
	 * x and are centred vertically in the same way.
	 */
	public void calcularPosicionXeY(Button boton, List<FichaMapa> listaFichasTypingMapa, DisplayMetrics displayMetrics) {
		//IMPORTANTE ES EL QUE DECIDE LA POSICION DEL ROTULO en el mapa.
		if (listaFichasTypingMapa!=null){
			int widthFicha=listaFichasTypingMapa.get(0).getAncho();
			int heightFicha=listaFichasTypingMapa.get(0).getAltura();
			int separacionArribaAbajo=this.adaptarParaTodoTipoDeMoviles(15, displayMetrics);
			int separacionIzquierda=adaptarParaTodoTipoDeMoviles(5, displayMetrics);
			int separacionDerecha=adaptarParaTodoTipoDeMoviles(0, displayMetrics);
			int posicionRotuloX=listaFichasTypingMapa.get(0).getPosicionX();
			int i;
			//Calcula en que posición X esta.
			for (i=0; i<listaFichasTypingMapa.size(); i++){
				if (this.posicion==3 || this.posicion==4){
					int posicionXInicial=listaFichasTypingMapa.get(0).getPosicionX();
					int posicionXFinal=listaFichasTypingMapa.get(listaFichasTypingMapa.size()-1).getPosicionX()+widthFicha;
					// Example: first tile x 100, last tile x 300, width 80 and label width 290
					// give 100+(380-100-290)/2 = 95.
					posicionRotuloX=posicionXInicial+(posicionXFinal-posicionXInicial-this.tamanoWidthTexto)/2;
				}else if (this.posicion==2){
					if (listaFichasTypingMapa.get(i).getPosicionX()<posicionRotuloX){
						posicionRotuloX=listaFichasTypingMapa.get(i).getPosicionX();
					}
				}else if (this.posicion==1){
					if (listaFichasTypingMapa.get(i).getPosicionX()>posicionRotuloX){
						posicionRotuloX=listaFichasTypingMapa.get(i).getPosicionX();
					}
				}
			}
			//Calcula en que posición Y esta.
			int posicionRotuloY=listaFichasTypingMapa.get(0).getPosicionY();
			for (i=0; i<listaFichasTypingMapa.size(); i++){
				if (this.posicion==3){
					if (listaFichasTypingMapa.get(i).getPosicionY()<posicionRotuloY){
						posicionRotuloY=listaFichasTypingMapa.get(i).getPosicionY();
					}
				}else if (this.posicion==4){						
					if (listaFichasTypingMapa.get(i).getPosicionY()>posicionRotuloY){
						posicionRotuloY=listaFichasTypingMapa.get(i).getPosicionY();
					}
				}else if (this.posicion==2 || this.posicion==1){
					int posicionYInicial=listaFichasTypingMapa.get(0).getPosicionY();
					int posicionYFinal=listaFichasTypingMapa.get(listaFichasTypingMapa.size()-1).getPosicionY()+heightFicha;
					posicionRotuloY=posicionYInicial+(posicionYFinal-posicionYInicial-this.tamanoHeightTexto)/2;
				}
			}
			// Moves the label off the tiles: up by its own height, down by one tile height plus 15
			// scaled units, left by its width, or right by one tile width plus 5 scaled units.
			if (this.posicion==3){
				posicionRotuloY=posicionRotuloY-this.tamanoHeightTexto;
			}else if (this.posicion==4){
				posicionRotuloY=posicionRotuloY+heightFicha+separacionArribaAbajo;
			}else if (this.posicion==2){
				posicionRotuloX=posicionRotuloX-this.tamanoWidthTexto-separacionDerecha;					
			}else if (this.posicion==1){
				posicionRotuloX=posicionRotuloX+widthFicha+separacionIzquierda;						
			}
			// Clamping means the label never starts beyond the top or left edge.
			if (posicionRotuloX<0) posicionRotuloX=0;
			if (posicionRotuloY<0) posicionRotuloY=0;
			setPosicionX(posicionRotuloX);
			setPosicionY(posicionRotuloY);
			// Keeps the position in the element and applies it, together with the measured size,
			// as RelativeLayout margins.
			RelativeLayout.LayoutParams lp=(RelativeLayout.LayoutParams) boton.getLayoutParams();
			lp.leftMargin=posicionRotuloX;
			lp.topMargin=posicionRotuloY;
			lp.width=this.tamanoWidthTexto;
			lp.height=this.tamanoHeightTexto;
			boton.setLayoutParams(lp);
			boton.requestLayout();
		}else{
			System.out.println("Por que llega aqui ?");
		}
	}
	public int getIcono() {
		return icono;
	}
	public void setIcono(int icono) {
		this.icono = icono;
	}
}
