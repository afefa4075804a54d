/*
 * Loads the LaminasConObjetos row for an idJuego as a LaminaConObjetos, opening and closing its
 * own database through BaseDatosHelper.abrir on each call.
 */
package com.base.juegocuentos.bd;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.base.juegocuentos.persistence.LaminaConObjetos;

/**
 * Acceso a la tabla LaminasConObjetos, una lamina por idJuego de ficha.
 */
public class LaminaConObjetosDAO {

	private Context context;

	public LaminaConObjetosDAO(Context context) {
		this.context = context;
	}

	/**
	 * La lamina del juego, o null si no existe.
	 */
	public LaminaConObjetos getLamina(int idJuego) {
		SQLiteDatabase db = BaseDatosHelper.abrir(context);
		try {
			Cursor c = db.query("LaminasConObjetos", null, "idJuego = ?", new String[] {String.valueOf(idJuego)}, null, null, null);
			try {
				// The query has no ordering, so if several rows share the idJuego, whichever row
				// the cursor returns first is used.
				if (!c.moveToFirst()) return null;
				return new LaminaConObjetos(c.getString(c.getColumnIndexOrThrow("nombreLamina")),
						c.getString(c.getColumnIndexOrThrow("nombreImagen")),
						c.getInt(c.getColumnIndexOrThrow("anchoImagenOriginal")),
						c.getInt(c.getColumnIndexOrThrow("altoImagenOriginal")));
			} finally {
				c.close();
			}
		} finally {
			db.close();
		}
	}
}
