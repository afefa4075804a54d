package com.base.juegocuentos.activity;

import android.content.Intent;
import android.os.Bundle;

import com.base.juegocuentos.R;
import com.base.juegocuentos.bd.BaseDatosHelper;
import com.base.juegocuentos.util.ParametrosApp;

/**
 * Pantalla de carga: crea o actualiza la base de datos, ejecuta los pasos de datos de la app y
 * pasa a la pantalla siguiente.
 */
public class MyCargandoActivity extends MyActivity {

	public void onCreate(Bundle savedInstanceState, ProcesarDatosBDInterface procesarDatosBD, ParametrosApp parametrosApp, Class<?> siguienteActivity) {
		super.onCreate(savedInstanceState, parametrosApp);

		setContentView(R.layout.activity_cargando);

		// Abrirla para escribir la crea (o la rehace si cambio la version).
		BaseDatosHelper baseDatosHelper = new BaseDatosHelper(this, parametrosApp.getVersionBD());
		baseDatosHelper.getWritableDatabase();
		baseDatosHelper.close();

		procesarDatosBD.obtenerDatos();
		procesarDatosBD.procesarDatos();

		startActivity(new Intent(this, siguienteActivity));
		finish();
	}
}
