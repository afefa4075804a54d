package com.base.juegocuentos.persistence;

/**
 * Claves de un caracter para los grupos de letras que se escriben con una sola pieza.
 */
public class BotonesTyping2 {

	/**
	 * Cambia cada grupo por su clave: "ll" por "\u00ba" (la imagen doble_l) y el espacio por "_"
	 * (la imagen del guion bajo). Ejemplo: "la calle" da "la_ca\u00bae".
	 */
	public static String convierteGrupoLetrasEnClave(String cadena) {
		return cadena.replace("ll", "\u00ba").replace(" ", "_");
	}
}
