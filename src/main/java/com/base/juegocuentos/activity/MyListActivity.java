package com.base.juegocuentos.activity;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.os.Bundle;

import com.base.juegocuentos.R;
import com.base.juegocuentos.util.ParametrosApp;
import com.base.juegocuentos.util.Utilidades;

/**
 * Base de las pantallas de lista. No pone contenido: la subclase pide sus window features antes
 * de llamar a onCreate y pone su layout despues.
 */
public class MyListActivity extends ListActivity {

	/** Ancho de la pantalla en pixeles. */
	protected float screenWidth;

	private ProgressDialog progressDialog;

	public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp) {
		super.onCreate(savedInstanceState);

		screenWidth = Utilidades.getScreenTam(this).widthPixels;
	}

	public void lanzarCargando() {
		progressDialog = ProgressDialog.show(this, null, getString(R.string.cargando), true);
	}

	/**
	 * Puede llamarse mas de una vez (la lista se recarga en cada onStart).
	 */
	public void pararCargando() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
}
