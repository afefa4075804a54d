package com.base.juegocuentos.util;

import android.app.Activity;
import android.content.Intent;

import com.base.juegocuentos.activity.MyConfiguracionActivity;
import com.base.juegocuentos.bd.TemaDAO;
import com.base.juegocuentos.persistence.Examen;
import com.base.juegocuentos.persistence.FichaMapa;
import com.base.juegocuentos.persistence.Pregunta;
import com.base.juegocuentos.persistence.Tema;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * Carga los datos de un juego a partir de los extras del Intent de la activity: la ficha del mapa,
 * su tema, sus preguntas (desordenadas, y cada una con sus respuestas desordenadas) y el examen.
 * Hay que llamar a cargarDatos() antes que a los getters.
 */
public class CargarDatos {

	private Activity activity;
	private ParametrosApp parametrosApp;

	private FichaMapa fichaMapa;
	private Tema tema;
	private ArrayList<Pregunta> listaPreguntas;
	private Examen examen;

	public CargarDatos(Activity activity, ParametrosApp parametrosApp) {
		this.activity = activity;
		this.parametrosApp = parametrosApp;
	}

	public void cargarDatos() {
		Intent intent = activity.getIntent();
		TemaDAO temaDAO = new TemaDAO(activity, parametrosApp);

		fichaMapa = (FichaMapa) intent.getSerializableExtra("fichaMapaSeleccionado");

		// El idJuego de la ficha es el idTema de sus preguntas
		tema = (Tema) intent.getSerializableExtra("temaSeleccionado");
		if (tema == null)
			tema = temaDAO.getTema(fichaMapa.getIdJuego());

		// Carga de preguntas tipo 1: las preguntas del tema, en orden aleatorio
		listaPreguntas = temaDAO.getPreguntasPorTema(fichaMapa.getIdJuego());
		Collections.shuffle(listaPreguntas);

		int numeroPreguntasPorTest = parametrosApp.getNumeroPreguntasPorTest();
		if (numeroPreguntasPorTest > 0 && listaPreguntas.size() > numeroPreguntasPorTest)
			listaPreguntas = new ArrayList<Pregunta>(listaPreguntas.subList(0, numeroPreguntasPorTest));

		// Desordena las respuestas de cada pregunta sobre su propio array
		for (Pregunta pregunta : listaPreguntas)
			Collections.shuffle(Arrays.asList(pregunta.getRespuestasPosibles()));

		examen = new Examen(listaPreguntas.size(), MyConfiguracionActivity.getTantoPorCientoParaAprobar(activity, parametrosApp));
	}

	public FichaMapa getFichaMapa() {
		return fichaMapa;
	}

	public Tema getTema() {
		return tema;
	}

	public ArrayList<Pregunta> getListaPreguntas() {
		return listaPreguntas;
	}

	public Examen getExamen() {
		return examen;
	}
}
