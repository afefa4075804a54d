package com.base.juegocuentos.activity;

import android.app.Application;

import com.base.juegocuentos.util.ParametrosApp;

/**
 * Guarda los parametros de la app para las clases que solo tienen un Context (los DAO).
 */
public class MyApplication extends Application {

	private ParametrosApp parametrosApp;

	public void onCreate(ParametrosApp parametrosApp) {
		// super.onCreate(): un onCreate() sin super volveria a la subclase de la app.
		super.onCreate();
		this.parametrosApp = parametrosApp;
	}

	public ParametrosApp getParametrosApp() {
		return parametrosApp;
	}
}
