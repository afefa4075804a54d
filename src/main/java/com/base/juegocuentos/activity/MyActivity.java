package com.base.juegocuentos.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.base.juegocuentos.R;
import com.base.juegocuentos.bd.FichasMapaDAO;
import com.base.juegocuentos.bd.TemaDAO;
import com.base.juegocuentos.persistence.FichaMapa;
import com.base.juegocuentos.util.ParametrosApp;
import com.base.juegocuentos.util.Utilidades;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Base de las pantallas de la libreria: tamano de pantalla, lanzar otra pantalla con datos,
 * avisos y la barra de navegacion superior.
 */
public class MyActivity extends Activity {

	protected int anchoPantalla;
	protected int altoPantalla;

	public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp) {
		super.onCreate(savedInstanceState);

		DisplayMetrics metrics = Utilidades.getScreenTam(this);
		anchoPantalla = metrics.widthPixels;
		altoPantalla = metrics.heightPixels;
	}

	public int getAnchoPantalla() {
		return anchoPantalla;
	}

	/**
	 * Arranca destino con cada entrada de extras como extra del Intent, con la misma clave. Una
	 * clase null no arranca nada (las apps pasan null en los huecos que no usan).
	 */
	public void cargarActivity(Activity origen, Class<?> destino, Map<String, Serializable> extras, String mensajeCargando) {
		if (destino == null) {
			return;
		}
		Intent intent = new Intent(origen, destino);
		for (Map.Entry<String, Serializable> extra : extras.entrySet()) {
			intent.putExtra(extra.getKey(), extra.getValue());
		}
		Toast.makeText(origen, mensajeCargando, Toast.LENGTH_SHORT).show();
		origen.startActivity(intent);
	}

	/**
	 * Aviso de un solo boton. idIcono -1 o 0: sin icono.
	 */
	public void generarAlert(String titulo, String mensaje, int idIcono, String textoBoton, boolean cancelable, DialogInterface.OnClickListener listener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(titulo);
		builder.setMessage(mensaje);
		if (idIcono > 0) {
			builder.setIcon(idIcono);
		}
		builder.setCancelable(cancelable);
		builder.setPositiveButton(textoBoton, listener);
		builder.show();
	}

	/**
	 * Aviso con Aceptar y Cancelar; alAceptar se ejecuta solo con Aceptar.
	 */
	public void generarAlertOKCancel(String titulo, String mensaje, int idIcono, DialogInterface.OnClickListener alAceptar) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(titulo);
		builder.setMessage(mensaje);
		if (idIcono > 0) {
			builder.setIcon(idIcono);
		}
		builder.setPositiveButton(android.R.string.ok, alAceptar);
		builder.setNegativeButton(android.R.string.cancel, null);
		builder.show();
	}

	/**
	 * El boton volver de la barra superior cierra la pantalla.
	 */
	public void setNavegacionSuperior() {
		findViewById(R.id.buttonVolver).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * Boton de una ficha de mapa con la imagen de su estado; las disponibles (0) y realizadas (2)
	 * abren el juego, una bloqueada (1) no responde.
	 */
	protected Button crearBotonFicha(final FichaMapa fichaMapa, final ParametrosApp parametrosApp, final Class<?> classJuego) {
		Button b = new Button(this);
		setImagenEstadoFicha(b, fichaMapa);

		if (fichaMapa.getEstado() == 0 || fichaMapa.getEstado() == 2) {
			b.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					jugarFicha(fichaMapa, parametrosApp, classJuego);
				}
			});
		}
		return b;
	}

	/**
	 * Estado 0, 1 and 2 pick the available, unavailable and done backgrounds. Any other value
	 * keeps the default button background.
	 */
	protected void setImagenEstadoFicha(Button b, FichaMapa fichaMapa) {
		if (fichaMapa.getEstado() == 1) {
			b.setBackgroundResource(R.drawable.ficha_mapa_juego_no_disponible);
		} else if (fichaMapa.getEstado() == 0) {
			b.setBackgroundResource(R.drawable.ficha_mapa_juego_disponible);
		} else if (fichaMapa.getEstado() == 2) {
			b.setBackgroundResource(R.drawable.ficha_mapa_juego_realizado);
		}
	}

	/**
	 * Resource names use two digits: mapa_juego_01 to mapa_juego_09, then mapa_juego_10 onward.
	 */
	protected int getIdImagenMapa(int numero) {
		String nombre = "mapa_juego_0" + numero;
		if (numero >= 10) {
			nombre = "mapa_juego_" + numero;
		}
		return Utilidades.getIdDrawable(this, nombre);
	}

	/**
	 * Ficha pulsada en un mapa: vibra si la app lo pide y abre el juego con la ficha y su tema (el
	 * de id igual a su idJuego).
	 */
	private void jugarFicha(FichaMapa fichaMapa, ParametrosApp parametrosApp, Class<?> classJuego) {
		if (parametrosApp.isVibrarFichasMapa()) {
			((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100);
		}

		Map<String, Serializable> datos = new HashMap<String, Serializable>();
		datos.put("fichaMapaSeleccionado", fichaMapa);
		datos.put("temaSeleccionado", new TemaDAO(this, parametrosApp).getTema(fichaMapa.getIdJuego()));
		cargarActivity(this, classJuego, datos, getString(R.string.cargando));
	}

	/**
	 * Boton limpiar de un mapa: tras Aceptar las fichas vuelven al principio y se ejecuta alLimpiar.
	 */
	protected void preguntarLimpiarMapa(final ParametrosApp parametrosApp, final Runnable alLimpiar) {
		generarAlertOKCancel(getString(R.string.tituloLimpiarMapa), getString(R.string.mensajeLimpiarMapa), -1,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						new FichasMapaDAO(MyActivity.this).limpiarFichas(parametrosApp.getNumeroDeFichasDesbloqueadasAlLimpiarMapa());
						alLimpiar.run();
					}
				});
	}
}
