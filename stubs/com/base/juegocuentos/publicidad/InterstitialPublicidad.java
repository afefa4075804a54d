/*
 * STAND-IN (stub). This is not an ad service. The ad service that the app used is not rebuilt
 * here; this class takes its place. It "loads" an interstitial for an application code and shows
 * a plain full-screen placeholder, marked "Publicidad", with a close control, and reports to a
 * listener when it is closed. Nothing is fetched from any network.
 */
package com.base.juegocuentos.publicidad;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class InterstitialPublicidad {

	public interface AlCerrarListener {
		void alCerrar();
	}

	private final Dialog dialogo;

	/**
	 * "Carga" el anuncio de la aplicacion codigoAplicacion: prepara el marcador de pantalla
	 * completa.
	 */
	public InterstitialPublicidad(Activity activity, String codigoAplicacion) {
		dialogo = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

		LinearLayout contenido = new LinearLayout(activity);
		contenido.setOrientation(LinearLayout.VERTICAL);
		contenido.setGravity(Gravity.CENTER);
		contenido.setBackgroundColor(Color.DKGRAY);

		TextView marca = new TextView(activity);
		marca.setText("Publicidad");
		marca.setTextColor(Color.WHITE);
		marca.setTextSize(32);
		contenido.addView(marca);

		TextView codigo = new TextView(activity);
		codigo.setText("Anuncio de prueba: " + codigoAplicacion);
		codigo.setTextColor(Color.LTGRAY);
		contenido.addView(codigo);

		Button cerrar = new Button(activity);
		cerrar.setText("Cerrar");
		cerrar.setContentDescription("Cerrar");
		cerrar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogo.dismiss();
			}
		});
		contenido.addView(cerrar);

		dialogo.setContentView(contenido);
	}

	/**
	 * Muestra el anuncio. Al cerrarlo (boton o atras) avisa a listener.
	 */
	public void mostrar(final AlCerrarListener listener) {
		dialogo.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				listener.alCerrar();
			}
		});
		dialogo.show();
	}
}
