/*
 * Reads the Temas and Preguntas tables. Each query opens its own database through
 * BaseDatosHelper.abrir and closes the cursor and the database in finally blocks.
 * getIdTipoJuegoPorIdPregunta works through getTema, and existeTabla reports whether the Temas
 * table exists.
 */
package com.base.juegocuentos.bd;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.base.juegocuentos.persistence.Pregunta;
import com.base.juegocuentos.persistence.Tema;
import com.base.juegocuentos.util.ParametrosApp;

import java.util.ArrayList;

/**
 * Acceso a las tablas Temas y Preguntas.
 */
public class TemaDAO {

	private Context context;

	public TemaDAO(Context context, ParametrosApp parametrosApp) {
		this.context = context;
	}

	/**
	 * Si la base de datos tiene la tabla Temas.
	 */
	public boolean existeTabla() {
		SQLiteDatabase db = BaseDatosHelper.abrir(context);
		try {
			Cursor c = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = ? AND name = ?", new String[] {"table", "Temas"});
			try {
				// The COUNT query returns one row. A value above 0 means sqlite_master lists a
				// table named Temas.
				return c.moveToFirst() && c.getInt(0) > 0;
			} finally {
				c.close();
			}
		} finally {
			db.close();
		}
	}

	/**
	 * Tipo de juego del tema de la pregunta; 0 si el tema no existe.
	 */
	public int getIdTipoJuegoPorIdPregunta(Pregunta pregunta) {
		Tema tema = getTema(pregunta.getIdTema());
		// A missing theme comes back from getTema as null, and here it becomes 0.
		return tema == null ? 0 : tema.getIdTipoJuego();
	}

	/**
	 * El tema con ese id, o null si no existe.
	 */
	public Tema getTema(int idTema) {
		SQLiteDatabase db = BaseDatosHelper.abrir(context);
		try {
			// The query has no ordering. If several rows share the idTema, the first row the
			// cursor returns is used.
			Cursor c = db.query("Temas", null, "idTema = ?", new String[] {String.valueOf(idTema)}, null, null, null);
			try {
				if (!c.moveToFirst()) return null;
				return new Tema(c.getInt(c.getColumnIndexOrThrow("idTema")),
						c.getString(c.getColumnIndexOrThrow("tema")),
						c.getInt(c.getColumnIndexOrThrow("idTipoJuego")));
			} finally {
				c.close();
			}
		} finally {
			db.close();
		}
	}

	/**
	 * Las preguntas del tema, por idPregunta.
	 */
	public ArrayList<Pregunta> getPreguntasPorTema(int idTema) {
		ArrayList<Pregunta> preguntas = new ArrayList<Pregunta>();
		SQLiteDatabase db = BaseDatosHelper.abrir(context);
		try {
			// Ordered by idPregunta. A theme with no questions gives an empty list, never null.
			Cursor c = db.query("Preguntas", null, "idTema = ?", new String[] {String.valueOf(idTema)}, null, null, "idPregunta");
			try {
				while (c.moveToNext()) {
					// Each column is read by name. If any column is absent, getColumnIndexOrThrow
					// throws.
					preguntas.add(new Pregunta(
							c.getInt(c.getColumnIndexOrThrow("idPregunta")),
							c.getInt(c.getColumnIndexOrThrow("idTema")),
							c.getString(c.getColumnIndexOrThrow("pregunta")),
							c.getString(c.getColumnIndexOrThrow("pregunta2")),
							c.getString(c.getColumnIndexOrThrow("imagen")),
							c.getString(c.getColumnIndexOrThrow("audio")),
							c.getString(c.getColumnIndexOrThrow("respuesta")),
							c.getString(c.getColumnIndexOrThrow("respuestaA")),
							c.getString(c.getColumnIndexOrThrow("respuestaB")),
							c.getString(c.getColumnIndexOrThrow("respuestaC")),
							c.getString(c.getColumnIndexOrThrow("respuestaD"))));
				}
			} finally {
				c.close();
			}
		} finally {
			db.close();
		}
		return preguntas;
	}
}
