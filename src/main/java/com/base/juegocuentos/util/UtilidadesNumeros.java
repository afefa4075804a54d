/*
 * Turns answer strings into rows of number images. esLaCadenaUnNumero decides whether a string
 * counts as numeric, and sonNumerosTodasLasRespuestas applies that test to the four answer slots
 * of a Pregunta. mostrarCadenasConImagenesNumero then adds one Button per visible character to the
 * given container, with the image as its background and a size set by the container type.
 */
package com.base.juegocuentos.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.base.juegocuentos.R;
import com.base.juegocuentos.persistence.Pregunta;

public class UtilidadesNumeros 
{
public static int TIPOCONTENTEDOR_PREGUNTA=1;
public static int TIPOCONTENTEDOR_PREGUNTA2=2;
public static int TIPOCONTENTEDOR_RESPUESTA=3;

public static boolean esLaCadenaUnNumero(String cadena)
{
	// Quitamos separadores y signos de operaciones; lo que queda deben ser solo digitos
	String cadenaProcesada=cadena.replace(",","").replace(".","").replace("y","").replace("/","").replace(" ","")
			.replace("+","").replace("-","").replace("x","").replace(":","");
	
	// Digits and the removed separators are all that may remain, and an empty result is rejected.
	// So "3,5" gives "35" and is numeric, while "," alone gives "" and is not.
	return (!cadenaProcesada.equals("") && cadenaProcesada.matches("[0-9]*") );
	
}

public static boolean sonNumerosTodasLasRespuestas(Pregunta pregunta)
{
	// Exactly four slots are read, and a null slot counts as numeric.
	boolean resultado=pregunta.getRespuestasPosibles()[0]==null || esLaCadenaUnNumero(pregunta.getRespuestasPosibles()[0]);
	resultado=(pregunta.getRespuestasPosibles()[1]==null || esLaCadenaUnNumero(pregunta.getRespuestasPosibles()[1])) && resultado;
	resultado=(pregunta.getRespuestasPosibles()[2]==null || esLaCadenaUnNumero(pregunta.getRespuestasPosibles()[2])) && resultado;
	resultado=(pregunta.getRespuestasPosibles()[3]==null || esLaCadenaUnNumero(pregunta.getRespuestasPosibles()[3])) && resultado;
	
	return resultado;
	
}

public static void mostrarCadenasConImagenesNumero(Context context,int tamanoContenedor,LinearLayout contenedor,int tipoContenedor,String cadena,View.OnClickListener listener)
{
	// Ten units of the container width are kept back before the images are sized.
	int ancho=tamanoContenedor-10;
	int altoImagenNumero=0;
	int anchoImagenNumero=0;
	
	if (tipoContenedor==TIPOCONTENTEDOR_PREGUNTA2)
	{
		altoImagenNumero=ancho;
		anchoImagenNumero=altoImagenNumero/2;
	}else if (tipoContenedor==TIPOCONTENTEDOR_RESPUESTA)
	{
		if (cadena.length()<3)
		{

			anchoImagenNumero=(ancho)/3;
		}
		else
		{
			// Blank characters count in the length too. With tamanoContenedor 110 and "1234", the
			// width is 100/5 = 20 and the height is 40.
			anchoImagenNumero=(ancho)/(cadena.length()+1); 
		}
		
		altoImagenNumero=anchoImagenNumero*2;
	}
	
	contenedor.setBackgroundResource(R.drawable.casilla_en_blanco);
	
	for (int n=0;n<cadena.length();n++)
	{
		String caracter=""+cadena.charAt(n);
		
		// Blank characters take no button, but the width above still reserved room for them.
		if (!caracter.trim().equals(""))
     	{
			Button b=new Button(context);
			String caracterProcesado="";
			
			if (caracter.equals(","))
				caracterProcesado="rotulo_numero_coma";
			else if (caracter.equals("."))
				caracterProcesado="rotulo_numero_punto";
			else if (caracter.equals("y"))
				caracterProcesado="rotulo_numero_y";
			else if (caracter.equals("/"))
				caracterProcesado="rotulo_numero_barra_inclinada";
			else if (caracter.equals("+"))
				caracterProcesado="rotulo_numero_barra_mas";
			else if (caracter.equals("-"))
				caracterProcesado="rotulo_numero_barra_menos";
			else if (caracter.equals("x"))
				caracterProcesado="rotulo_numero_barra_multiplicar";
			else if (caracter.equals(":"))
				caracterProcesado="rotulo_numero_barra_dividir";
			else
				caracterProcesado="rotulo_numero_"+caracter;
			
			int drawable=Utilidades.getIdDrawable(context,caracterProcesado);
			
			// When no image is found, the button is still added, just without a background.
			if (drawable>0)
			{
				b.setBackgroundResource(drawable);
			}
						
			b.setOnClickListener(listener);
			contenedor.addView(b);
			// The params are read only after addView, which gives the button its LinearLayout
			// params.
			LinearLayout.LayoutParams params=(LinearLayout.LayoutParams) b.getLayoutParams();
			
			params.width=anchoImagenNumero;
			params.height=altoImagenNumero;
			b.setLayoutParams(params);
			b.requestLayout();
     	}
	}
	
	contenedor.setGravity(Gravity.CENTER);
	contenedor.setOnClickListener(listener);
	
	
	
}


}
