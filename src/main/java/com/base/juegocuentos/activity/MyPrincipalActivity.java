/*
 * Main menu screen: onCreate shows the app name and links the play, other-apps and settings
 * buttons, each to an Activity class the caller passes in, and hides the settings button when the
 * app turns that screen off. Each click builds a new explicit Intent for its class. Back closes
 * this screen instead of returning to an earlier one.
 */
package com.base.juegocuentos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.base.juegocuentos.R;
import com.base.juegocuentos.util.ParametrosApp;

/**
 * Menu principal: jugar (el mapa), otras apps y, si la app lo quiere, configuracion.
 */
public class MyPrincipalActivity extends MyActivity {

	public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp, Class<?> mapaActivity, Class<?> configuracionActivity, Class<?> otrasAppsActivity) {
		super.onCreate(savedInstanceState, parametrosApp);

		setContentView(R.layout.activity_principal);

		((TextView) findViewById(R.id.textNombreApp)).setText(parametrosApp.getNombreApp());

		findViewById(R.id.buttonJugarMapa).setOnClickListener(abrirPantalla(mapaActivity));
		findViewById(R.id.buttonOtrasApps).setOnClickListener(abrirPantalla(otrasAppsActivity));

		View buttonConfiguracion = findViewById(R.id.buttonConfiguracion);
		buttonConfiguracion.setOnClickListener(abrirPantalla(configuracionActivity));
		// The settings listener is set before the check; once the button is GONE it takes no space
		// and gets no clicks, so the listener does nothing.
		if (!parametrosApp.isMostrarPantallaConfiguracion()) {
			buttonConfiguracion.setVisibility(View.GONE);
		}
	}

	private View.OnClickListener abrirPantalla(final Class<?> destino) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MyPrincipalActivity.this, destino));
			}
		};
	}

	/**
	 * Atras sale de la app.
	 */
	@Override
	public void onBackPressed() {
		finish();
	}
}
