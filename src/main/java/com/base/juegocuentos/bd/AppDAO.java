package com.base.juegocuentos.bd;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.base.juegocuentos.persistence.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Acceso a la tabla Apps (la lista de otras aplicaciones).
 */
public class AppDAO {

	private Context context;

	public AppDAO(Context context) {
		this.context = context;
	}

	/**
	 * Las aplicaciones por idApp, todas menos la del enlace dado (la actual).
	 */
	public List<App> getListApp(String urlAppActual) {
		List<App> apps = new ArrayList<App>();
		SQLiteDatabase db = BaseDatosHelper.abrir(context);
		try {
			Cursor c = db.query("Apps", null, "urlMarket <> ?", new String[] {urlAppActual}, null, null, "idApp");
			try {
				while (c.moveToNext()) {
					apps.add(new App(c.getInt(c.getColumnIndexOrThrow("idApp")),
							c.getString(c.getColumnIndexOrThrow("nombre")),
							c.getString(c.getColumnIndexOrThrow("urlMarket")),
							c.getString(c.getColumnIndexOrThrow("rutaIconoLocal")),
							c.getString(c.getColumnIndexOrThrow("rutaIconoWeb"))));
				}
			} finally {
				c.close();
			}
		} finally {
			db.close();
		}
		return apps;
	}
}
