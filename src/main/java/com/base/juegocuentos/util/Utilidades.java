package com.base.juegocuentos.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.text.Normalizer;

public class Utilidades {

	/**
	 * Identificador de un drawable por su nombre, o 0 si no existe. Un nombre que no empieza por letra no
	 * puede ser de un recurso (getIdentifier tomaría "1492" por el número de recurso 1492)
	 */
	public static int getIdDrawable(Context context, String nombre) {
		if (nombre == null || nombre.equals("") || !Character.isLetter(nombre.charAt(0)))
			return 0;

		return context.getResources().getIdentifier(nombre, "drawable", context.getPackageName());
	}

	/**
	 * Drawable por su nombre, o null si no existe
	 */
	public static Drawable getDrawable(Context context, String nombre) {
		int id = getIdDrawable(context, nombre);
		if (id == 0)
			return null;

		return context.getDrawable(id);
	}

	/**
	 * Convierte un texto en un nombre válido de recurso: minúsculas, sin acentos y con '_' en lugar
	 * de cualquier carácter que no sea letra o número. Ej: "Torre Eiffel" da "torre_eiffel".
	 */
	public static String formateaNombreParaFichero(String texto) {
		String nombre = Normalizer.normalize(texto.trim().toLowerCase(), Normalizer.Form.NFD);
		// Quita las marcas de acento que deja la descomposición (á -> a, ñ -> n)
		nombre = nombre.replaceAll("\\p{M}", "");
		return nombre.replaceAll("[^a-z0-9]", "_");
	}

	/**
	 * Nombre de la imagen rótulo de un texto. Un texto vacío da "rotulo_", que no existe.
	 */
	public static String getNombreRotuloImagen(String texto) {
		return "rotulo_" + formateaNombreParaFichero(texto);
	}

	/**
	 * Nombre de la imagen de botón de una respuesta u opción
	 */
	public static String getNombreImagenBoton(String prefijo, String texto) {
		return (prefijo == null ? "" : prefijo) + formateaNombreParaFichero(texto);
	}

	/**
	 * Nombre de la imagen de una palabra. Los que ya traen el prefijo "palabra_" se dejan con él.
	 */
	public static String getNombrePalabra(String texto) {
		String nombre = formateaNombreParaFichero(texto);
		if (nombre.startsWith("palabra_"))
			return nombre;

		return "palabra_" + nombre;
	}

	/**
	 * Medidas de la pantalla en píxeles
	 */
	public static DisplayMetrics getScreenTam(Activity activity) {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics;
	}

	/**
	 * Tamaño del recuadro de los iconos de los paneles: la mitad del lado menor de la pantalla
	 */
	public static int getTamanoRecuadro(int screenWidth, int screenHeight) {
		return Math.min(screenWidth, screenHeight) / 2;
	}

	/**
	 * Fija el ancho y el alto de una vista
	 */
	public static void escalarView(View view, int ancho, int alto) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		if (params == null) {
			params = new ViewGroup.LayoutParams(ancho, alto);
		} else {
			params.width = ancho;
			params.height = alto;
		}
		view.setLayoutParams(params);
	}

	public static void setBotonConImagenAlaIzquierda(Button boton, Drawable imagen, int tamano) {
		imagen.setBounds(0, 0, tamano, tamano);
		boton.setCompoundDrawables(imagen, null, null, null);
	}

	public static void setBotonConImagenArriba(Button boton, Drawable imagen, int tamano) {
		imagen.setBounds(0, 0, tamano, tamano);
		boton.setCompoundDrawables(null, imagen, null, null);
	}

	public static void setBotonConImagenAlaDerecha(Button boton, Drawable imagen, int tamano) {
		imagen.setBounds(0, 0, tamano, tamano);
		boton.setCompoundDrawables(null, null, imagen, null);
	}

	public static void setBotonConImagenAbajo(Button boton, Drawable imagen, int tamano) {
		imagen.setBounds(0, 0, tamano, tamano);
		boton.setCompoundDrawables(null, null, null, imagen);
	}
}
