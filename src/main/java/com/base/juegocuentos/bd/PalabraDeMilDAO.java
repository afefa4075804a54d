package com.base.juegocuentos.bd;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.base.juegocuentos.persistence.PalabraDeMil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acceso a la tabla PalabrasDeMil, las palabras de cada lamina (por idJuego).
 */
public class PalabraDeMilDAO {

	private Context context;

	/**
	 * El tamano de pantalla no hace falta aqui: cada palabra se escala despues con
	 * PalabraDeMil.adaptarValoresAlDispositivoActual.
	 */
	public PalabraDeMilDAO(Context context, int altoPantalla, int anchoPantalla) {
		this.context = context;
	}

	/**
	 * Las palabras de la lamina en su orden (idPalabraDeMil), con medidas de la imagen original.
	 */
	public List<PalabraDeMil> getListaPalabrasPorLamina(int idLamina) {
		List<PalabraDeMil> palabras = new ArrayList<PalabraDeMil>();
		SQLiteDatabase db = BaseDatosHelper.abrir(context);
		try {
			Cursor c = db.query("PalabrasDeMil", null, "idJuego = ?", new String[] {String.valueOf(idLamina)}, null, null, "idPalabraDeMil");
			try {
				while (c.moveToNext()) {
					palabras.add(new PalabraDeMil(
							c.getString(c.getColumnIndexOrThrow("texto")),
							c.getString(c.getColumnIndexOrThrow("nombreImagen")),
							c.getString(c.getColumnIndexOrThrow("nombreAudio")),
							c.getInt(c.getColumnIndexOrThrow("publicarImagenEnLamina")) == 1,
							c.getInt(c.getColumnIndexOrThrow("posicionX")),
							c.getInt(c.getColumnIndexOrThrow("posicionY")),
							c.getInt(c.getColumnIndexOrThrow("ancho")),
							c.getInt(c.getColumnIndexOrThrow("altura")),
							c.getInt(c.getColumnIndexOrThrow("posicionXtexto")),
							c.getInt(c.getColumnIndexOrThrow("posicionYtexto")),
							c.getInt(c.getColumnIndexOrThrow("tamanoWidthTexto")),
							c.getFloat(c.getColumnIndexOrThrow("tamanoTexto")),
							c.getInt(c.getColumnIndexOrThrow("paddingTexto")),
							c.getInt(c.getColumnIndexOrThrow("orientacionFlecha")),
							c.getInt(c.getColumnIndexOrThrow("tamanoFlecha"))));
				}
			} finally {
				c.close();
			}
		} finally {
			db.close();
		}
		return palabras;
	}
}
