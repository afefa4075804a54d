package com.base.juegocuentos.util;

import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.base.juegocuentos.R;
import com.base.juegocuentos.persistence.BotonesTyping2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UtilidadesImagenesCaracter 
{
	/**
	 * Utilidad para generar las imagenes de los caracteres en las preguntas y respuestas.
	 * Cada cadena se divide en lineas limitadas por el tamano maximo del tipo de contenedor: a lo largo de la linea
	 * se van introduciendo palabras (siendo un espacio en blanco el separador) y si la palabra no cabe en la linea
	 * actual, se pasa a la siguiente.
	 * 
	 * El campo cadenas guarda para cada cadena las lineas en que se ha dividido. Por ejemplo, la cadena
	 * "hola tal" puede quedar en dos lineas:
	 * 
	 * hola
	 * tal
	 */
	
	private int tamanoContenedor;
	private Context context;
	
	/**
	 * Keys are the strings after HTML is stripped, so lookups must strip HTML the same way. Equal
	 * input strings share one entry.
	 */
	private Map<String,List<String>> cadenas;
	private int altoCaracter,anchoCaracter;
	
	// Tipos contenedores
	public static int TIPOCONTENTEDOR_PREGUNTA=1;
	public static int TIPOCONTENTEDOR_PREGUNTA2=2;
	public static int TIPOCONTENTEDOR_RESPUESTA=3;
	public static int TIPOCONTENTEDOR_TITULO_PANEL_INFORMACION=4;


	// Numero maximo de caracteres por linea segun el tipo de contenedor
	public int TAMANO_MAX_CADENA_ACONSEJABLE_PREGUNTA=35;
	public int TAMANO_MAX_CADENA_ACONSEJABLE_PREGUNTA2=50;

	public int TAMANO_MAX_CADENA_ACONSEJABLE_RESPUESTA=13;

	public int TAMANO_MAX_CADENA_ACONSEJABLE_TITULO_PANEL_INFORMACION=45;


	private int tipoContenedor;


	public UtilidadesImagenesCaracter(Context contexto,List<String> cadenas,int tamanoContenedor,int tipoContenedor)
	{
		context=contexto;
		this.tamanoContenedor=tamanoContenedor;
		this.tipoContenedor=tipoContenedor;
		
		// Quitamos el formato HTML de las cadenas
		for (int n=0;n<cadenas.size();n++)
		{
			if (cadenas.get(n)!=null)
			{
				// Overwrites the caller's list in place, so the caller sees the stripped text
				// afterwards.
				cadenas.set(n,""+Html.fromHtml(cadenas.get(n)));
			}
		}
		
		this.cadenas=new HashMap<String,List<String>>();	
		
		if (tipoContenedor==TIPOCONTENTEDOR_PREGUNTA)
		{
			for (String cadena_actual: cadenas)
			{
				this.cadenas.put(cadena_actual,dividirCadena(cadena_actual));
			}
		}else if (tipoContenedor==TIPOCONTENTEDOR_PREGUNTA2)
		{
			for (String cadena_actual: cadenas)
			{
				this.cadenas.put(cadena_actual,dividirCadena(cadena_actual));
			}
		}else if (tipoContenedor==TIPOCONTENTEDOR_RESPUESTA)
		{
			for (String cadena_actual: cadenas)
			{
				if (cadena_actual!=null)
				{
					this.cadenas.put(cadena_actual,dividirCadena(cadena_actual));
				}
			}
		}else if (tipoContenedor==TIPOCONTENTEDOR_TITULO_PANEL_INFORMACION)
		{
			for (String cadena_actual: cadenas)
			{
				this.cadenas.put(cadena_actual,dividirCadena(cadena_actual));
			}
			
		}
		
	    this.calculaTamanosCaracter();
		
	}

	/**
	 * Divide la cadena en lineas de tamano menor o igual al maximo del tipo de contenedor
	 * 
	 * A cada linea le quitamos el ultimo espacio y la formateamos por si tiene alguna ll
	 * @param cadena
	 * @return
	 */
	private List<String> dividirCadena(String cadena)
	{  
		int maxNumeroLineas=20;   // Numero maximo de lineas
		
		// Always 20 entries. An empty string marks an unused line, and getAlturaCasilla counts
		// only non-empty ones. Words that would go past the 20th line are never placed.
		List<String> resultadoFila=new ArrayList<String>();
		for (int n=0;n<maxNumeroLineas;n++)
			resultadoFila.add("");


		int tamanoMaximoAcordadeCadena=0;
		if (tipoContenedor==TIPOCONTENTEDOR_PREGUNTA)
			tamanoMaximoAcordadeCadena=TAMANO_MAX_CADENA_ACONSEJABLE_PREGUNTA;
		else if (tipoContenedor==TIPOCONTENTEDOR_PREGUNTA2)
			tamanoMaximoAcordadeCadena=TAMANO_MAX_CADENA_ACONSEJABLE_PREGUNTA2;
		else if (tipoContenedor==TIPOCONTENTEDOR_RESPUESTA)
			tamanoMaximoAcordadeCadena=TAMANO_MAX_CADENA_ACONSEJABLE_RESPUESTA;
		else if (tipoContenedor==TIPOCONTENTEDOR_TITULO_PANEL_INFORMACION)
			tamanoMaximoAcordadeCadena=TAMANO_MAX_CADENA_ACONSEJABLE_TITULO_PANEL_INFORMACION;

		// Si acaba en un solo punto lo quitamos; si acaba en varios puntos se deja igual
		if (cadena.endsWith("."))
		{
			if (!cadena.endsWith(".."))
			{
				cadena=cadena.substring(0,cadena.length()-1);
			}
		}

		if (cadena.length()>100)
		{
			System.out.println("Error, cadena demasiado larga: " + cadena);
		}

		// The key BotonesTyping2 gives for a space is turned back into a plain space, so it also
		// splits words.
		cadena=cadena.replace(BotonesTyping2.convierteGrupoLetrasEnClave(" ")," ");

		List<String> palabras=new ArrayList<String>(); // Separador de palabras

		// Separamos primero por saltos de linea y luego por espacios
		List<String> parrafos=Arrays.asList(cadena.split("\n"));
		for (int n=0;n<parrafos.size();n++)
		{
			palabras.addAll(Arrays.asList(parrafos.get(n).split(" ")));
		}

		// A single word goes on the first line as it is, with no length check and no trailing
		// space.
		if (palabras.size()==1)
		{
			resultadoFila.set(0,palabras.get(0));
		}else
		{
			int posActual=0;
			for (int n=0;n<palabras.size();n++)
			{
				for (int m=0;m<resultadoFila.size();m++)
				{
					if (posActual==m)
					{
						String lineaActual=resultadoFila.get(m);
						// The length check leaves out the trailing space added below, so a line
						// can reach the maximum plus one before the final trim. With a maximum of
						// 13, "gato " plus "perro" is 10, which gives "gato perro ". A word longer
						// than the maximum takes an empty line of its own.
						if (lineaActual.equals("") || (lineaActual + palabras.get(n)).length()<=tamanoMaximoAcordadeCadena)
						{
							lineaActual+=palabras.get(n) + " ";
							resultadoFila.set(m,lineaActual);
						}
						else
						{
							// The inner loop keeps running after the increment, so the same word
							// is tried again on the next line in this pass.
							posActual++;
						}

					}
				}
			}
		}

		for (int n=0;n<resultadoFila.size();n++)
		{
			if (!resultadoFila.get(n).equals(""))
			{
				// The trim runs before the "ll" replacement, and lengths were measured before it.
				// A line with "ll" is shown one character shorter than it was counted.
				resultadoFila.set(n,formateaCadena(quitarUltimoEspacioEnBlanco(resultadoFila.get(n)))) ;
			}
		}

		return resultadoFila;
	}

	private String quitarUltimoEspacioEnBlanco(String cadena)
	{
		String ultimoCaracter=""+cadena.charAt(cadena.length()-1);
		// Drops the last character only when it equals the key BotonesTyping2 gives for a space.
		if (ultimoCaracter.equals(BotonesTyping2.convierteGrupoLetrasEnClave(" ")))
		{
			cadena=cadena.substring(0,cadena.length()-1);
		}

		return cadena;
	}


	/* Calcula el ancho y el alto de cada caracter
	 * 
	 * recorre cada cadena y coge la linea mas larga
	 */
	public void calculaTamanosCaracter()
	{
		anchoCaracter=999;

		// Starts at 1 so that strings with no text give no division by zero.
		int maximoNumeroCaracteres=1;
		for (List<String> valoresActual:cadenas.values())
		{
			for (int n=0;n<valoresActual.size();n++)
			{
				if (valoresActual.get(n).length()>maximoNumeroCaracteres)
				{
					maximoNumeroCaracteres=valoresActual.get(n).length();
				}
			}
			
		}

		if (tipoContenedor==TIPOCONTENTEDOR_PREGUNTA)
		{
			// The width comes from the longest line of all the strings, so every string shares one
			// character size. With a container of 400 and a longest line of 35: 390/35 = 11.
			anchoCaracter=(tamanoContenedor-10)/maximoNumeroCaracteres;
		}
		else if (tipoContenedor==TIPOCONTENTEDOR_PREGUNTA2)
		{
			anchoCaracter=(tamanoContenedor-10)/maximoNumeroCaracteres;
		}

		else if (tipoContenedor==TIPOCONTENTEDOR_RESPUESTA)
		{
			// Con menos de 3 caracteres saldria un tamano muy grande
			if (maximoNumeroCaracteres<3)
			{
				anchoCaracter=(tamanoContenedor-10)/3;  
			}else {
				// With a container of 300 and a longest line of 9: 290/10 = 29. Below 3 characters
				// the divisor stays at 3, so the result is 96.
				anchoCaracter=(tamanoContenedor-10)/(maximoNumeroCaracteres+1);  // El +1 es porque cuenta el ultimo espacio en blanco al final del todo
			}
		}
		else if (tipoContenedor==TIPOCONTENTEDOR_TITULO_PANEL_INFORMACION)
		{
			anchoCaracter=(tamanoContenedor-10)/maximoNumeroCaracteres;
		}

		// Answers are not capped. Elsewhere the width is at most 400/20 = 20 for a container of
		// 400.
		if (tipoContenedor!=TIPOCONTENTEDOR_RESPUESTA)
		{
			// Limitamos el ancho a una veinteava parte del tamano del contenedor
			int tope=tamanoContenedor/20;

			if (anchoCaracter>tope)
			{
				anchoCaracter=tope;
			}	
		}

		// The height is always twice the width. A width of 11 gives a height of 22.
		altoCaracter=anchoCaracter*2;

	}
	
	public int getAlturaCasilla(String cadena)
	{
		// The string must be the stored key, that is, with HTML already stripped.
		List<String> filas=cadenas.get(cadena);
		int numeroFilas=0;
		for (int n=0;n<filas.size();n++)
		{
			if (!filas.get(n).equals(""))
				numeroFilas++;
		}
		
		// With 2 used lines and a height of 22: 2*26+8 = 60.
		return (numeroFilas*(altoCaracter+4))+8; // 4 mas por cada linea y 8 de margen para los bordes
	}
	
	
	public void mostrarCadenasConImagenesCaracter(LinearLayout contenedor,String cadena,View.OnClickListener listener)
	{
		if (cadena!=null)
		{
			// Quitamos el formato HTML; si falla, se usa la cadena tal cual
			String nuevaCadena="";
			try
			{
				nuevaCadena=""+Html.fromHtml(cadena);
			}catch (Exception e)
			{
				nuevaCadena=cadena;
			}
			
			// HTML is stripped the same way as in the constructor, so the key matches the stored
			// one.
			List<String> listaImagenes=cadenas.get(nuevaCadena);
			
			if (listaImagenes!=null)
			{
				if (tipoContenedor==TIPOCONTENTEDOR_RESPUESTA)
				{
					contenedor.setBackgroundResource(R.drawable.casilla_en_blanco);
				}
				
				LinearLayout filas=new LinearLayout(context);
				filas.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
				filas.setOrientation(LinearLayout.VERTICAL);
	
				for (int n=0;n<listaImagenes.size();n++)
				{
					LinearLayout fila=new LinearLayout(context);
					fila.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
					fila.setOrientation(LinearLayout.HORIZONTAL);
	
					String frase=listaImagenes.get(n);
					for (int o=0;o<frase.length();o++)
					{
						String caracter=""+frase.charAt(o);
								
						if (!caracter.equals(""))
						{
							Button t=new Button(context);
							String nombreCaracterFile="imagen_caracter_"+formatearCaracter(caracter);
							
							// The first character of the first line always uses the capital image
							// when it is a letter.
							boolean esTextoMay=isLetter(caracter) && (isUpperCase(caracter) || (n==0 && o==0));  // Mayuscula o primer caracter del texto
							
							if (esTextoMay)
								nombreCaracterFile+="_may";
							// Lowercased after the suffix is added, so resource names are always
							// lower case.
							nombreCaracterFile=nombreCaracterFile.toLowerCase();
							
							int drawable=Utilidades.getIdDrawable(context,nombreCaracterFile);
	
							// With no drawable, the button is still added without a background, so
							// it keeps its width in the line.
							if (drawable>0)
							{
								t.setBackgroundResource(drawable);
							} 
							else 
							{
								System.out.println("Falta el caracter: " + nombreCaracterFile + " (valor: " + frase + ")");
							}
							
							t.setOnClickListener(listener);
							
							fila.addView(t);
							LinearLayout.LayoutParams paramsBoton=(LinearLayout.LayoutParams) t.getLayoutParams();
							// Narrow characters get half the width unless they are drawn as
							// capitals.
							if (isCaracterEstrecho(caracter) && !esTextoMay)
							{
								paramsBoton.width=anchoCaracter/2;
							}
							else
							{
								paramsBoton.width=anchoCaracter;
							}
							
							paramsBoton.height=altoCaracter;
							t.setLayoutParams(paramsBoton);
							t.requestLayout();
						}
					}
	
					fila.setGravity(Gravity.CENTER);
	
					filas.addView(fila);
					filas.setGravity(Gravity.CENTER);
					filas.setOnClickListener(listener);
				}
				
				contenedor.addView(filas);
				contenedor.setGravity(Gravity.CENTER);
				contenedor.setOnClickListener(listener);
			}
			else
			{
				System.out.println("Falta algo con : " + nuevaCadena);
			}
		}
	}

	/**
	 * Maps one character to the part of a resource name after "imagen_caracter_". Characters not
	 * listed come back as they are, so "b" gives "imagen_caracter_b". Upper- and lower-case
	 * accented letters share a name, and the case is chosen by the "_may" suffix.
	 */
	public String formatearCaracter(String cadena)
	{
		String resultado=cadena;
		
		if (cadena.equals("-"))
			resultado="guion";
		else if (cadena.equals("\u00f1") || cadena.equals("\u00d1"))
			resultado="ene";
		else if (cadena.equals("\u00e1")||cadena.equals("\u00c1"))
			resultado="a_tilde";
		else if (cadena.equals("\u00e9")||cadena.equals("\u00c9"))
			resultado="e_tilde";
		else if (cadena.equals("\u00ed")||cadena.equals("\u00cd"))
			resultado="i_tilde";
		else if (cadena.equals("\u00f3")||cadena.equals("\u00d3"))
			resultado="o_tilde";
		else if (cadena.equals("\u00fa")||cadena.equals("\u00da"))
			resultado="u_tilde";
		else if (cadena.equals("\u00e4"))
			resultado="a_dieresis";
		else if (cadena.equals("\u00eb"))
			resultado="e_dieresis";
		else if (cadena.equals("\u00f6"))
			resultado="o_dieresis";
		else if (cadena.equals("\u00fc"))
			resultado="u_dieresis";
		else if (cadena.equals("\u00e7"))
			resultado="c_rabo";
		else if (cadena.equals("\u00e3"))
			resultado="a_tilde_portugues";
		else if (cadena.equals("\u00e2"))
			resultado="a_acento_circunflejo";
		else if (cadena.equals("\u00ea"))
			resultado="e_acento_circunflejo";
		else if (cadena.equals("\u00f5"))
			resultado="o_tilde_portugues";
		else if (cadena.equals("\u00ba"))
			resultado="doble_l";
				
		// Caracteres de operaciones
		else if (cadena.equals("."))
			resultado="punto";
		else if (cadena.equals("\u00f4"))
			resultado="o_acento_circunflejo";
		else if (cadena.equals(","))
			resultado="coma";
		else if (cadena.equals("<"))
			resultado="menor_que";
		else if (cadena.equals("="))
			resultado="igual_que";
		else if (cadena.equals(">"))
			resultado="mayor_que";
		else if (cadena.equals("+"))
			resultado="mas";
		else if (cadena.equals("-"))
			resultado="menos";
		else if (cadena.equals(":"))
			resultado="dos_puntos";
		else if (cadena.equals("%"))
			resultado="tanto_por_ciento";
		else if (cadena.equals("/"))
			resultado="barra_inclinada_derecha";
		else if (cadena.equals("\\"))
			resultado="barra_inclinada_izquierda";
		else if (cadena.equals("^"))
			resultado="acento_circunflejo";
		else if (cadena.equals("\u00b4"))
			resultado="tilde";
		else if (cadena.equals("\u00e0"))
			resultado="a_acento_grave";
		else if (cadena.equals("'"))
			resultado="apostrofe";
		else if (cadena.equals("("))
			resultado="parentesis_abre";
		else if (cadena.equals(")"))
			resultado="parentesis_cierra";
		else if (cadena.equals("\u00bf"))
			resultado="interrogatorio_abre";
		else if (cadena.equals("?"))
			resultado="interrogatorio_cierra";
		else if (cadena.equals("\u00a1"))
			resultado="exclamacion_abre";
		else if (cadena.equals("!"))
			resultado="exclamacion_cierra";
		else if (cadena.equals("\u00b0"))
			resultado="grado";
		else if (cadena.equals("\u00e8"))
			resultado="e_acento_grave";
		else if (cadena.equals("\""))
			resultado="comillas_dobles";
		else if (cadena.equals("\u00ab"))
			resultado="comillas_dobles";
		else if (cadena.equals("\u00bb"))
			resultado="comillas_dobles";
		else if (cadena.equals("*"))
			resultado="asterisco";
		else if (cadena.equals("\u00f7"))
			resultado="division";
		else if (cadena.equals("\u00b2"))
			resultado="al_cuadrado";
		else if (cadena.equals("&"))
			resultado="ampersand";
		else if (cadena.equals("$"))
			resultado="dollar";
		else if (cadena.equals(";"))
			resultado="punto_coma";
		else if (cadena.equals(" "))
			resultado="en_blanco";
		
		return resultado;
	}

	/**
	 * Sustituye la doble ele por el caracter que la representa con una sola imagen (doble_l)
	 * @param cadena
	 * @return
	 */
	public String formateaCadena(String cadena)
	{
		// Only the lower-case pair is replaced. The replacement is the character that
		// formatearCaracter maps to "doble_l".
		return cadena.replace("ll","\u00ba");
	}


	public boolean isCaracterEstrecho(String cadena)
	{
		return (cadena.equals("f") || cadena.equals("i") || cadena.equals("I") || cadena.equals("j") || cadena.equals("l") || cadena.equals("t") || cadena.equals("\u00ed") || cadena.equals("-") || cadena.equals(".") || cadena.equals(","));
	}

	/**
	 * An empty string returns true.
	 */
	public static boolean isUpperCase(String arg) {
	    for (int i = 0; i < arg.length(); i++) {
	        if (!Character.isUpperCase(arg.charAt(i))) {
	            return false;
	        }
	    }
	    return true;
	}

	/**
	 * An empty string returns true.
	 */
	public static boolean isLetter(String arg) {
	    for (int i = 0; i < arg.length(); i++) {
	        if (!Character.isLetter(arg.charAt(i))) {
	            return false;
	        }
	    }
	    return true;
	}
}
