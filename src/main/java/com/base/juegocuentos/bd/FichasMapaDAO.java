/*
 * Reads and changes the FichasMapa table, the cells of the map and their state. Every method opens
 * its own database through BaseDatosHelper.abrir and closes it, and any cursor, in finally blocks,
 * so nothing stays open between calls. Reads go through consultarFichas, which builds FichaMapa
 * objects ordered by idFichaMapa. State changes go through actualizarEstado, and the completion
 * checks go through contar, which returns the single value of a COUNT query.
 */
package com.base.juegocuentos.bd;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.base.juegocuentos.persistence.FichaMapa;
import com.base.juegocuentos.persistence.Pregunta;
import com.base.juegocuentos.util.ParametrosApp;

import java.util.ArrayList;
import java.util.List;

/**
 * Acceso a la tabla FichasMapa. Estado: 0 disponible, 1 no disponible, 2 realizada.
 */
public class FichasMapaDAO {

	private Context context;

	public FichasMapaDAO(Context context) {
		this.context = context;
	}

	/**
	 * Todas las fichas, por idFichaMapa.
	 */
	public List<FichaMapa> getFichas() {
		return consultarFichas(null, null, null);
	}

	/**
	 * La ficha con ese id, o null si no existe.
	 */
	public FichaMapa getFicha(int id) {
		List<FichaMapa> fichas = consultarFichas("idFichaMapa = ?", new String[] {String.valueOf(id)}, null);
		return fichas.isEmpty() ? null : fichas.get(0);
	}

	/**
	 * La primera ficha (menor id) no disponible; si no hay ninguna, una ficha con id 0.
	 */
	public FichaMapa getPrimeraFichaNoDisponible() {
		// With ordering by idFichaMapa and limit "1", the lowest id wins: if cells 3 and 5 are in
		// state 1, cell 3 is returned. The fallback cell has id 0 and state 1.
		List<FichaMapa> fichas = consultarFichas("estado = ?", new String[] {"1"}, "1");
		return fichas.isEmpty() ? new FichaMapa(0, "", 0, 0, 0, 0, 1) : fichas.get(0);
	}

	/**
	 * Marca la ficha como realizada (2); solo cambia si estaba disponible (0).
	 */
	public void setFichaRealizado(int id) {
		// Because of the estado = 0 condition, a blocked cell (1) is left as it is, and calling
		// this again on a finished cell changes nothing.
		actualizarEstado(2, "idFichaMapa = ? AND estado = ?", new String[] {String.valueOf(id), "0"});
	}

	public void setFichaDisponible(int id) {
		// There is no state condition, so this also turns a finished cell (2) back to available.
		actualizarEstado(0, "idFichaMapa = ?", new String[] {String.valueOf(id)});
	}

	public boolean estanTodasLasFichasCompletadas() {
		// Counts the cells that are not finished. An empty table also gives 0 and so returns true.
		return contar("SELECT COUNT(*) FROM FichasMapa WHERE estado <> ?", new String[] {"2"}) == 0;
	}

	public boolean todasLasFichasNoEspecialesEstanCompletadas() {
		// Same check, limited to cells with fichaEspecial = 0. Finished special cells are not
		// needed for a true result.
		return contar("SELECT COUNT(*) FROM FichasMapa WHERE fichaEspecial = ? AND estado <> ?", new String[] {"0", "2"}) == 0;
	}

	/**
	 * Las fichas especiales no disponibles pasan a disponibles.
	 */
	public void marcarTodasFichasEspecialesComoDisponibles() {
		// Only blocked special cells change. Finished ones keep state 2.
		actualizarEstado(0, "fichaEspecial = ? AND estado = ?", new String[] {"1", "1"});
	}

	/**
	 * Si la tabla FichasMapa tiene la columna fichaEspecial.
	 */
	public boolean existeColumnaFichaEspecial() {
		SQLiteDatabase db = BaseDatosHelper.abrir(context);
		try {
			Cursor c = db.rawQuery("PRAGMA table_info(FichasMapa)", null);
			try {
				int columnaNombre = c.getColumnIndexOrThrow("name");
				while (c.moveToNext()) {
					if ("fichaEspecial".equals(c.getString(columnaNombre))) return true;
				}
				return false;
			} finally {
				c.close();
			}
		} finally {
			db.close();
		}
	}

	/**
	 * Tipo de juego de la ficha cuyo juego es el tema de la pregunta; 0 si no hay ninguna.
	 */
	public int getIdTipoJuegoPorIdPregunta(Pregunta pregunta, ParametrosApp parametrosApp) {
		// The question's idTema is matched against the cells' idJuego. If several cells match, the
		// one with the lowest idFichaMapa decides.
		List<FichaMapa> fichas = consultarFichas("idJuego = ?", new String[] {String.valueOf(pregunta.getIdTema())}, "1");
		return fichas.isEmpty() ? 0 : fichas.get(0).getIdTipoJuego();
	}

	/**
	 * Bloquea todas las fichas salvo la primera y las numeroDeFichasDesbloqueadas siguientes, que
	 * quedan disponibles.
	 */
	public void limpiarFichas(int numeroDeFichasDesbloqueadas) {
		SQLiteDatabase db = BaseDatosHelper.abrir(context);
		try {
			db.beginTransaction();
			try {
				// The first statement blocks every cell, finished ones included. The second then
				// opens the first n+1 cells by id: with 2, the three lowest ids become 0 and the
				// rest stay 1.
				db.execSQL("UPDATE FichasMapa SET estado = ?", new Object[] {1});
				db.execSQL("UPDATE FichasMapa SET estado = ? WHERE idFichaMapa IN "
						+ "(SELECT idFichaMapa FROM FichasMapa ORDER BY idFichaMapa LIMIT ?)",
						new Object[] {0, numeroDeFichasDesbloqueadas + 1});
				// If this line is not reached, endTransaction rolls back both updates, so the
				// table never keeps all cells blocked.
				db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
			}
		} finally {
			db.close();
		}
	}

	private List<FichaMapa> consultarFichas(String seleccion, String[] argumentos, String limite) {
		List<FichaMapa> fichas = new ArrayList<FichaMapa>();
		SQLiteDatabase db = BaseDatosHelper.abrir(context);
		try {
			// A null selection returns every row, and a null limit returns all matches.
			Cursor c = db.query("FichasMapa", null, seleccion, argumentos, null, null, "idFichaMapa", limite);
			try {
				while (c.moveToNext()) {
					FichaMapa ficha = new FichaMapa(
							c.getInt(c.getColumnIndexOrThrow("idFichaMapa")),
							c.getString(c.getColumnIndexOrThrow("texto")),
							c.getInt(c.getColumnIndexOrThrow("idTipoJuego")),
							c.getInt(c.getColumnIndexOrThrow("idJuego")),
							c.getInt(c.getColumnIndexOrThrow("posicionX")),
							c.getInt(c.getColumnIndexOrThrow("posicionY")),
							c.getInt(c.getColumnIndexOrThrow("estado")));
					// getColumnIndexOrThrow throws if the column is missing.
					ficha.setFichasAdyacentes(c.getString(c.getColumnIndexOrThrow("fichasAdyacentes")));
					// Only the value 1 counts as special. Any other value gives false.
					ficha.setFichaEspecial(c.getInt(c.getColumnIndexOrThrow("fichaEspecial")) == 1);
					fichas.add(ficha);
				}
			} finally {
				c.close();
			}
		} finally {
			db.close();
		}
		return fichas;
	}

	private void actualizarEstado(int estado, String seleccion, String[] argumentos) {
		SQLiteDatabase db = BaseDatosHelper.abrir(context);
		try {
			ContentValues valores = new ContentValues();
			valores.put("estado", estado);
			// Rows that do not match the selection keep their state. The number of changed rows is
			// not checked.
			db.update("FichasMapa", valores, seleccion, argumentos);
		} finally {
			db.close();
		}
	}

	private int contar(String sql, String[] argumentos) {
		SQLiteDatabase db = BaseDatosHelper.abrir(context);
		try {
			Cursor c = db.rawQuery(sql, argumentos);
			try {
				// COUNT(*) always yields exactly one row, so moveToFirst always has a row to move
				// to.
				c.moveToFirst();
				return c.getInt(0);
			} finally {
				c.close();
			}
		} finally {
			db.close();
		}
	}
}
