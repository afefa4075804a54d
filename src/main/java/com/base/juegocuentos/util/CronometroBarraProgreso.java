package com.base.juegocuentos.util;

import android.app.Activity;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;

import com.base.juegocuentos.activity.juegos.InterfazCronometroBarraProgreso;

/**
 * Barra de tiempo de una pregunta: en cada tic del cronómetro la barra se acorta de forma lineal
 * desde anchoInicialBarra hasta 0 en "segundos" segundos. Al llegar a 0 avisa una sola vez con
 * tiempoCumplido().
 */
public class CronometroBarraProgreso implements Chronometer.OnChronometerTickListener {

	private InterfazCronometroBarraProgreso interfazCronometroBarraProgreso;
	private Button barra;
	private int anchoInicialBarra;
	private int segundos;
	// Momento en que empieza la cuenta de esta pregunta
	private long inicio;
	private boolean tiempoCumplido = false;

	public CronometroBarraProgreso(Activity activity, InterfazCronometroBarraProgreso interfazCronometroBarraProgreso,
			Button barra, Chronometer cronometro, int anchoInicialBarra, int segundos) {
		this.interfazCronometroBarraProgreso = interfazCronometroBarraProgreso;
		this.barra = barra;
		this.anchoInicialBarra = anchoInicialBarra;
		this.segundos = segundos;
		// El tiempo se mide desde aquí y no desde la base del cronómetro, que no se reinicia entre preguntas
		this.inicio = SystemClock.elapsedRealtime();

		setAnchoBarra(anchoInicialBarra);
	}

	@Override
	public void onChronometerTick(Chronometer chronometer) {
		if (tiempoCumplido)
			return;

		long transcurrido = SystemClock.elapsedRealtime() - inicio;
		long total = segundos * 1000L;

		if (transcurrido >= total) {
			tiempoCumplido = true;
			setAnchoBarra(0);
			interfazCronometroBarraProgreso.tiempoCumplido();
		} else {
			setAnchoBarra((int) (anchoInicialBarra - anchoInicialBarra * transcurrido / total));
		}
	}

	private void setAnchoBarra(int ancho) {
		ViewGroup.LayoutParams params = barra.getLayoutParams();
		params.width = ancho;
		barra.setLayoutParams(params);
	}
}
