package com.base.juegocuentos.activity;

import android.os.Bundle;

import com.base.juegocuentos.publicidad.InterstitialPublicidad;
import com.base.juegocuentos.util.ParametrosApp;

/**
 * Muestra un interstitial (si la app lo pide al final de cada juego) y se cierra cuando el
 * anuncio se cierra.
 */
public class MyCargarInterstitialActivity extends MyActivity {

	@Override
	public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp) {
		super.onCreate(savedInstanceState, parametrosApp);

		if (parametrosApp.isCargarPubliInterAlfinal()) {
			InterstitialPublicidad interstitial = new InterstitialPublicidad(this, parametrosApp.getApplicationCode());
			interstitial.mostrar(new InterstitialPublicidad.AlCerrarListener() {
				@Override
				public void alCerrar() {
					finish();
				}
			});
		} else {
			finish();
		}
	}
}
