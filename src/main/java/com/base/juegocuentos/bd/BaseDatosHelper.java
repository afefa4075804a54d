package com.base.juegocuentos.bd;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.base.juegocuentos.activity.MyApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Base de datos del juego. Se crea con el fichero assets/juego.sql (esquema y datos) y se vuelve a
 * crear entera cuando cambia la version.
 */
public class BaseDatosHelper extends SQLiteOpenHelper {

	private static final String NOMBRE_BD = "juego.db";
	private static final String FICHERO_SQL = "juego.sql";

	private Context context;

	public BaseDatosHelper(Context context, int version) {
		super(context, NOMBRE_BD, null, version);
		this.context = context;
	}

	/**
	 * Abre la base de datos a la version de los parametros de la aplicacion.
	 */
	public static SQLiteDatabase abrir(Context context) {
		return new BaseDatosHelper(context,
				((MyApplication) context.getApplicationContext()).getParametrosApp().getVersionBD()).getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Cada sentencia termina en ';' al final de una linea; las lineas "--" son comentarios.
		try (BufferedReader lector = new BufferedReader(
				new InputStreamReader(context.getAssets().open(FICHERO_SQL), StandardCharsets.UTF_8))) {
			StringBuilder sentencia = new StringBuilder();
			String linea;
			while ((linea = lector.readLine()) != null) {
				if (linea.trim().isEmpty() || linea.trim().startsWith("--")) continue;
				sentencia.append(linea).append('\n');
				if (linea.trim().endsWith(";")) {
					db.execSQL(sentencia.toString());
					sentencia.setLength(0);
				}
			}
		} catch (IOException e) {
			throw new RuntimeException("No se puede leer " + FICHERO_SQL, e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		borrarTablas(db);
		onCreate(db);
	}

	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		borrarTablas(db);
		onCreate(db);
	}

	private void borrarTablas(SQLiteDatabase db) {
		List<String> tablas = new ArrayList<String>();
		Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type = ? AND name NOT LIKE ? AND name <> ?",
				new String[] {"table", "sqlite_%", "android_metadata"});
		try {
			while (c.moveToNext()) {
				tablas.add(c.getString(0));
			}
		} finally {
			c.close();
		}
		for (String tabla : tablas) {
			db.execSQL("DROP TABLE IF EXISTS \"" + tabla + "\"");
		}
	}
}
