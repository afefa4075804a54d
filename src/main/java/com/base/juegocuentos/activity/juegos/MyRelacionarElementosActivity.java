/*
 * Runs a matching game: the player drags image buttons from a left column onto blank slots in a
 * middle column, and each slot is tied by a red line to a fixed image in a right column. A fresh
 * start shows a welcome panel whose button calls cargarPregunta, which moves the exam on, builds a
 * RelacionarElemento layout and creates the question's views in a fixed order. Each drop is judged
 * by comprobar against the solution rectangles stored on the BotonTyping objects. The set of
 * unfilled slot tops and the map of draggable buttons are shared by the building and checking
 * steps. When every element is matched the next question loads, and once none remain the game ends
 * through terminar.
 */
package com.base.juegocuentos.activity.juegos;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.base.juegocuentos.R;
import com.base.juegocuentos.persistence.BotonTyping;
import com.base.juegocuentos.persistence.ElementoMapa;
import com.base.juegocuentos.persistence.Linea;
import com.base.juegocuentos.persistence.LineaDibujada;
import com.base.juegocuentos.persistence.PersonajeJuego;
import com.base.juegocuentos.persistence.RelacionarElemento;
import com.base.juegocuentos.util.EfectosImagen;
import com.base.juegocuentos.util.PanelesLayout;
import com.base.juegocuentos.util.ParametrosApp;
import com.base.juegocuentos.util.Utilidades;
import com.base.juegocuentos.util.UtilidadesFuentes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MyRelacionarElementosActivity extends MyJuegoActivity {
	private LinearLayout stackEncabezadoPregunta;
	private Button buttonPregunta;
	private RelacionarElemento relacionarElemento;
	/**
	 * Correct drops in the current question. It is reset in cargarPregunta and compared with
	 * getNumeroElementos to decide when the question is complete.
	 */
	private int numeroRespuestasCorrectas;
	/**
	 * Line endpoints are filled by generarBotonesEnBlancoDeLaSolucion and drawn by generarLineas,
	 * so that order must hold or the previous question's lines are drawn.
	 */
	private List<Linea> lineas;
	/**
	 * Top y coordinates of the slots still empty. A drop counts only if its target slot's top is
	 * still here, so a slot is identified by its y position alone.
	 */
	private Set<Integer> botonesTypingAencontrar;
	private Class<?> classVerTemarioPosteriorActivity;
	/**
	 * Maps each BotonTyping key to its draggable Button. It is filled in generarBotonesOpcionesA
	 * and read in actualizarBotonesTypingAmover, so both must see the same keys. An entry is
	 * dropped once its button is matched.
	 */
	private Map<String, Button> imagenesBotonesTypingAmover;

	/**
	 * The superclass setup runs first and the layout is inflated before any findViewById.
	 * generarEnunciadoTermino may run here before any question exists, which is why it falls back
	 * to an empty name.
	 */
	@SuppressLint("ClickableViewAccessibility")
	public void onCreate(Bundle savedInstanceState,
			final ParametrosApp app, List<PersonajeJuego> personajes,
			final Class<?> classVerTemarioPosteriorActivity) {
		super.onCreate(savedInstanceState, app, personajes, this, this);

		setContentView(R.layout.activity_relacionar_elementos);
		setParametrosJuego();
		cargarDatosIntent();
		this.classVerTemarioPosteriorActivity = classVerTemarioPosteriorActivity;
		stackEncabezadoPregunta = (LinearLayout) findViewById(R.id.stackEncabezadoPregunta);
		this.buttonPregunta = (Button) this.findViewById(R.id.buttonPregunta);
		lineas = new ArrayList<Linea>();

		// On a fresh start no question is loaded until Comenzar is pressed. After recreation,
		// onRestoreInstanceState reloads the question instead.
		if (savedInstanceState == null) {
			View.OnClickListener listenerComenzar = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					cargarPregunta();
				}
			};

			int imagen = Utilidades.getIdDrawable(this, parametrosApp
					.getNombreImagenIconoMensajeBienvenidaPreguntas());

			PanelesLayout.mostrarPanelLayout(this, this,
					titulo.toUpperCase(), getMensajeBienvenida(examen),
					getString(R.string.Comenzar), false, anchoPantalla,
					altoPantalla, imagen, listenerComenzar, parametrosApp);

		}

		// Ocultar de momento el icono
		buttonAltavoz.setVisibility(View.GONE);

		actualizarPreguntasAcertadasFalladas();
		generarEnunciadoTermino();
	}

	/**
	 * The side characters and the stars need a laid-out window, so they are built on focus change,
	 * each only once thanks to their flags.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (!isPersonajesCreados) {
			generarPersonajesLaterales();
		}
		if (!estanPublicadasLasEstrellasAencontrar) {
			this.publicarEstrellasAencontrar(buttonEstrellitas,
					examen.getNumeroPreguntas(), 0);
			estanPublicadasLasEstrellasAencontrar = true;
		}
	}

	/**
	 * The condition leaves questions pending. With 5 questions and the current one at 4, the
	 * screen resets, the counter becomes 5 and pregunta is listaPreguntas.get(4). At 5 of 5 the
	 * difference is 0, so terminar is called instead.
	 */
	private void cargarPregunta() {
		if (!examen.isTerminado()
				&& examen.getNumeroPreguntas() - examen.getNumeroPreguntaActual() > 0) {
			reiniciarPantalla();
			examen.aumentarNumeroPregunta();
			pregunta = listaPreguntas
					.get(examen.getNumeroPreguntaActual() - 1);
			numeroRespuestasCorrectas = 0;

			// The header's bottom is passed so the generated layout starts below the question
			// header.
			relacionarElemento = new RelacionarElemento(pregunta,
					stackEncabezadoPregunta.getBottom(), anchoPantalla,
					altoPantalla);

			// crearBotones must run before any position or size getter used by the generation
			// steps below.
			relacionarElemento.crearBotones();
			setDimensionesPantalla();

			setBarraTitulo(fichaMapa, examen, tema,
					classVerTemarioPosteriorActivity);

			generarEnunciadoTermino();
			// Draggable buttons are created hidden here. actualizarBotonesTypingAmover, called
			// last, positions and reveals them.
			generarBotonesOpcionesA();
			generarBotonesEnBlancoDeLaSolucion();
			generarBotonesOpcionesB();
			generarLineas();
			actualizarBotonesTypingAmover();
		} else if (!examen.isTerminado()) {
			terminar();
		}
	}

	/**
	 * Each line view spans the whole screen from the top-left corner, so Linea coordinates map
	 * directly onto capaContenido. They are kept in listaViewBackground with the question's other
	 * views.
	 */
	private void generarLineas() {
		RelativeLayout.LayoutParams parametrosLayout = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

		parametrosLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		parametrosLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);

		parametrosLayout.leftMargin = 0;
		parametrosLayout.topMargin = 0;
		parametrosLayout.width = anchoPantalla;
		parametrosLayout.height = altoPantalla;

		for (int i = 0; i < lineas.size(); i++) {
			LineaDibujada linea = new LineaDibujada(this, lineas.get(i));
			linea.setLayoutParams(parametrosLayout);
			linea.setColor(Color.RED);
			linea.setStrokeWidth(10);
			listaViewBackground.add(linea);
			capaContenido.addView(linea);
			EfectosImagen.aparecederPorAbajo(linea, this.getScreenHeight());
		}
	}

	/**
	 * One draggable button is made for each BotonTyping with a non-blank image name. Blank ones
	 * get no button and no map entry.
	 */
	private void generarBotonesOpcionesA() {
		imagenesBotonesTypingAmover = new HashMap<String, Button>();
		for (int i = 0; i < relacionarElemento.getBotonesTyping().size(); i++) {
			final BotonTyping botonTyping = relacionarElemento
					.getBotonesTyping().get(i);

			if (!botonTyping.getNombreImagen().trim().equals("")) {
				Button boton = new Button(this);
				int imagen = Utilidades.getIdDrawable(this,
						botonTyping.getNombreImagen());

				if (imagen > 0) {
					boton.setBackgroundResource(imagen);
				} else {
					System.out.println("Imagen no encontrada");
				}

				capaContenido.addView(boton);

				// The listener returns true, so it consumes every event it receives.
				boton.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						switch (event.getAction()) {
						case MotionEvent.ACTION_UP:
							comprobar(boton, botonTyping);
							break;
						// Bringing the button to the front keeps it drawn above the slots and
						// other images while dragged.
						case MotionEvent.ACTION_DOWN:
							boton.bringToFront();
							break;
						// The button is centred under the finger using raw screen coordinates.
						// With rawX 300 and width 100, leftMargin becomes 250. It moves only while
						// the touch point, view left plus local x, lies inside
						// dimensionesPantalla.
						case MotionEvent.ACTION_MOVE: {
							if (dimensionesPantalla.contains(
									v.getLeft() + (int) event.getX(),
									v.getTop() + (int) event.getY())) {
								RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) boton
										.getLayoutParams();
								layoutParams.leftMargin = ((int) event
										.getRawX())
										- layoutParams.width / 2;
								layoutParams.topMargin = ((int) event.getRawY())
										- layoutParams.height / 2;
								boton.setLayoutParams(layoutParams);
								boton.requestLayout();
							}
							break;
						}
						}
						return true;
					}

				});
				// The button stays hidden until actualizarBotonesTypingAmover gives it a position.
				boton.setVisibility(View.INVISIBLE);
				this.imagenesBotonesTypingAmover.put(botonTyping.getClave(),
						boton);
				listaViewBackground.add(boton);
			}
		}
	}

	/**
	 * Places the fixed right-column images in a stack. With a start y of 200, a height of 80 and a
	 * margin of 10, the tops are 200, 290 and 380, which matches the slot rows so lines stay
	 * horizontal.
	 */
	private void generarBotonesOpcionesB() {
		int posicionX = relacionarElemento.getPosicionXBotonB();
		int posicionY = relacionarElemento.getPosicionYBoton();
		for (int i = 0; i < relacionarElemento.getOpcionesB().length; i++) {
			String opcion = relacionarElemento.getOpcionesB()[i];
			Button boton = new Button(this);
			// The option string itself is the drawable name.
			int imagen = Utilidades.getIdDrawable(this, "" + opcion);

			if (imagen > 0) {
				boton.setBackgroundResource(imagen);
			} else {
				System.out.println("Imagen no encontrada");
			}

			boton.setBackgroundResource(imagen);

			capaContenido.addView(boton);

			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) boton
					.getLayoutParams();
			layoutParams.leftMargin = posicionX;
			layoutParams.topMargin = posicionY;
			layoutParams.width = relacionarElemento.getTamanoAnchoBoton();
			layoutParams.height = relacionarElemento.getTamanoAlturaBoton();
			boton.setLayoutParams(layoutParams);
			boton.requestLayout();
			EfectosImagen.aparecederPorAbajo(boton, this.getScreenHeight());

			listaViewBackground.add(boton);
			posicionY = posicionY
					+ relacionarElemento.getTamanoAlturaBoton()
					+ RelacionarElemento.MARGEN_BOTON;
		}
	}

	/**
	 * Rebuilds the header on each call. It stays hidden when no drawable matches the question's
	 * label name. On a 1080-pixel-wide screen the image is 540 by 67.
	 */
	private void generarEnunciadoTermino() {
		this.stackEncabezadoPregunta.removeAllViews();
		Button button = new Button(this);
		int idImagen = Utilidades.getIdDrawable(this, Utilidades
				.getNombreRotuloImagen(pregunta != null ? pregunta
						.getPregunta() : ""));

		if (idImagen > 0) {
			button.setBackgroundResource(idImagen);
			button.setVisibility(View.VISIBLE);
			this.stackEncabezadoPregunta.setVisibility(View.VISIBLE);
		} else {
			button.setVisibility(View.INVISIBLE);
			this.stackEncabezadoPregunta.setVisibility(View.INVISIBLE);
		}

		int ancho = this.getAnchoPantalla() / 2;
		button.setWidth(ancho);
		button.setHeight(ancho / 8);
		button.setGravity(Gravity.CENTER_HORIZONTAL);

		this.stackEncabezadoPregunta.addView(button);
	}

	/**
	 * Requires a non-null pregunta. With an image, the button is 4/5 of the screen width minus two
	 * margins. Its height is the space above the buttons minus MARGEN_POSICION_Y_BOTONES,
	 * buttonCerrar's drawing bottom and five margins. Without an image, the uppercase question
	 * text is shown as HTML in the app font.
	 */
	private void generarTextoPregunta() {
		int ancho = 0;
		int alto = 0;
		int idImagen = Utilidades.getIdDrawable(this, Utilidades
				.getNombreRotuloImagen(pregunta.getImagen()));

		if (idImagen > 0) {

			ancho = (anchoPantalla / 5) * 4;
			ancho = ancho - (RelacionarElemento.MARGEN_BOTON * 2);
			alto = relacionarElemento.getPosicionYBoton()
					- RelacionarElemento.MARGEN_POSICION_Y_BOTONES;
			Rect rect = new Rect();
			this.buttonCerrar.getDrawingRect(rect);
			alto = alto - rect.bottom - RelacionarElemento.MARGEN_BOTON * 5;

			this.buttonPregunta.setBackgroundResource(idImagen);

			LinearLayout.LayoutParams parametrosBoton = (LinearLayout.LayoutParams) this.buttonPregunta
					.getLayoutParams();
			parametrosBoton.width = ancho;
			parametrosBoton.height = alto;
			parametrosBoton.gravity = Gravity.RIGHT;

			this.buttonPregunta.setLayoutParams(parametrosBoton);
			this.buttonPregunta.requestLayout();
		} else {
			String texto = pregunta.getPregunta().toUpperCase();
			this.buttonPregunta.setText(Html.fromHtml(texto));
			UtilidadesFuentes.setFuente(this, this.buttonPregunta,
					parametrosApp.getFuenteTexto());
		}
	}

	/**
	 * Every BotonTyping, including blank-image ones, gets a slot rectangle in the middle column
	 * registered as its solution and a line. A placeholder is drawn only for buttons with an
	 * image. Clearing lineas first keeps earlier questions' lines out.
	 */
	private void generarBotonesEnBlancoDeLaSolucion() {
		botonesTypingAencontrar = new HashSet<Integer>();
		lineas.clear();
		int posicionX = relacionarElemento.getPosicionXCasillaEnBlanco();
		int posicionY = relacionarElemento.getPosicionYBoton();

		for (int i = 0; i < relacionarElemento.getBotonesTyping().size(); i++) {
			Rect posicionBotonEnSolucion = new Rect(posicionX, posicionY,
					relacionarElemento.getTamanoAnchoBoton() + posicionX,
					relacionarElemento.getTamanoAlturaBoton() + posicionY);
			this.relacionarElemento.getBotonesTyping().get(i)
					.addPosicionSolucion(posicionBotonEnSolucion);

			if (!this.relacionarElemento.getBotonesTyping().get(i)
					.getNombreImagen().trim().equals("")) {
				Button boton = generarBotonSolucion(this.relacionarElemento
						.getBotonesTyping().get(i).getNombreImagen(),
						posicionBotonEnSolucion);
				listaViewBackground.add(boton);
			}

			// The line starts 12 pixels inside the slot's right edge and ends 1 pixel into the
			// right column, both at the row's vertical centre.
			int puntoX = relacionarElemento.getPosicionXCasillaEnBlanco()
					+ relacionarElemento.getTamanoAnchoBoton() - 12;
			int puntoY = (relacionarElemento.getTamanoAlturaBoton() / 2)
					+ posicionY;
			int puntoLlegaX = relacionarElemento.getPosicionXBotonB() + 1;
			int puntoLlegaY = (relacionarElemento.getTamanoAlturaBoton() / 2)
					+ posicionY;
			this.lineas
					.add(new Linea(puntoX, puntoY, puntoLlegaX, puntoLlegaY));

			// Because tops grow by height plus margin on each step, every row gets a distinct key.
			botonesTypingAencontrar.add(new Integer(posicionY));
			posicionY = posicionY
					+ relacionarElemento.getTamanoAlturaBoton()
					+ RelacionarElemento.MARGEN_BOTON;
		}
		// This must follow the loop, because it reads the solution rectangles the loop just added.
		rellenarPosicionesSolucion();
	}

	/**
	 * Each button with an image also accepts every slot of any button sharing its trimmed image
	 * name, its own included. If buttons 0 and 2 are both the same image, each can be dropped on
	 * either slot.
	 */
	private void rellenarPosicionesSolucion() {
		for (int i = 0; i < relacionarElemento.getBotonesTyping().size(); i++) {
			String nombreImagen = this.relacionarElemento.getBotonesTyping()
					.get(i).getNombreImagen().trim();
			if (!nombreImagen.equals("")) {
				for (int j = 0; j < relacionarElemento.getBotonesTyping()
						.size(); j++) {
					if (nombreImagen.equals(this.relacionarElemento
							.getBotonesTyping().get(j).getNombreImagen().trim())) {
						List<Rect> rect = new ArrayList<Rect>(
								this.relacionarElemento.getBotonesTyping()
										.get(j).getRecuadrosSoluciones());
						for (int k = 0; k < rect.size(); k++) {
							this.relacionarElemento.getBotonesTyping().get(i)
									.addOtrasPosicionesSolucion(rect.get(k));
						}
					}
				}
			}
		}
	}

	/**
	 * Draws the "palabra_en_blanco" placeholder at the rectangle's corner. The size comes from
	 * relacionarElemento and equals the rectangle's, since the rectangle was built from those
	 * values.
	 */
	private Button generarBotonSolucion(String nombreImagen,
			Rect rectanguloPosiciones) {
		Button boton = new Button(this);
		boton.setBackgroundResource(Utilidades.getIdDrawable(this,
				"palabra_en_blanco"));

		capaContenido.addView(boton);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) boton
				.getLayoutParams();

		layoutParams.leftMargin = rectanguloPosiciones.left;
		layoutParams.topMargin = rectanguloPosiciones.top;
		layoutParams.width = relacionarElemento.getTamanoAnchoBoton();
		layoutParams.height = relacionarElemento.getTamanoAlturaBoton();
		boton.setLayoutParams(layoutParams);
		boton.requestLayout();
		EfectosImagen.aparecederPorAbajo(boton, this.getScreenHeight());
		return boton;
	}

	/**
	 * The dragged view's on-screen rectangle is tested with esSolucion, and getRecuadroSolucion
	 * picks the matching slot. The slot must also be unfilled, so two identical images cannot both
	 * take one slot.
	 */
	private void comprobar(View view, BotonTyping botonTyping) {
		Rect rect = new Rect();
		view.getGlobalVisibleRect(rect);
		if (botonTyping.esSolucion(rect)) {

			Rect rectanguloPosiciones = botonTyping.getRecuadroSolucion(rect);
			if (botonesTypingAencontrar.contains(rectanguloPosiciones.top)) {

				if (reproducirSonido) {
					soundPool.play(sonido_respuesta_correcta01, 1, 1, 1, 0, 1);
				}

				// Posicionar la palabra seleccionada
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view
						.getLayoutParams();
				layoutParams.leftMargin = rectanguloPosiciones.left;
				layoutParams.topMargin = rectanguloPosiciones.top;
				botonTyping.setPosicionX(rectanguloPosiciones.left);
				botonTyping.setPosicionY(rectanguloPosiciones.top);
				view.setLayoutParams(layoutParams);
				view.requestLayout();
				numeroRespuestasCorrectas++;

				// Removing the listener locks the matched button in place.
				view.setOnTouchListener(null);

				// In a 3-element question the third correct drop completes it. The question is
				// scored as correct only if examen reports no failure for it, so any earlier wrong
				// drop keeps it from counting.
				if (numeroRespuestasCorrectas == relacionarElemento
						.getNumeroElementos()) {

					if (!examen.isFallo(examen.getNumeroPreguntaActual())) {
						examen.addPreguntaAcertada(examen
								.getNumeroPreguntaActual());
					}

					actualizarPreguntasAcertadasFalladas();
					cargarPregunta();
				} else {
					// The slot and map entry are released only on partial matches, because a
					// completed question rebuilds both structures.
					botonesTypingAencontrar.remove(rectanguloPosiciones.top);
					this.imagenesBotonesTypingAmover
							.remove(botonTyping.getClave());

					int[] localizacion = new int[2];
					view.getLocationOnScreen(localizacion);
					// Origin and destination are both read from the snapped view's current
					// location, so the stars play over the matched button.
					ElementoMapa origen = new ElementoMapa(1, "",
							localizacion[0], localizacion[1], view.getWidth(),
							view.getHeight());
					int[] localizacionDestino = new int[2];
					view.getLocationOnScreen(localizacionDestino);
					ElementoMapa destino = new ElementoMapa(1, "",
							localizacionDestino[0], localizacionDestino[1],
							view.getWidth(), view.getHeight());
					this.mostrarConjuntoEstrellitas(
							estrellasSolucionParcialGrupo01, origen,
							destino);
					publicarPersonajeFeliz(1);
				}
			} else {
				// A drop on an already filled slot counts as a failure, just like a drop outside
				// any solution.
				examen.addPreguntaFallada(examen.getNumeroPreguntaActual());
				actualizarPreguntasAcertadasFalladas();
				respuestaFallada(view, botonTyping);
			}
		} else {
			examen.addPreguntaFallada(examen.getNumeroPreguntaActual());
			actualizarPreguntasAcertadasFalladas();
			respuestaFallada(view, botonTyping);
		}
	}

	/**
	 * Returns the button to the start rectangle set in actualizarBotonesTypingAmover.
	 */
	private void respuestaFallada(View view, BotonTyping botonTyping) {

		if (reproducirSonido) {
			soundPool.play(sonido_respuesta_incorrecta01, 1, 1, 1, 0, 1);
		}

		// Deja la palabra en su posicion original
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view
				.getLayoutParams();
		layoutParams.leftMargin = botonTyping.getRecuadroOriginal().left;
		layoutParams.topMargin = botonTyping.getRecuadroOriginal().top;
		view.setLayoutParams(layoutParams);
		view.requestLayout();
	}

	/**
	 * Positions buttons in the order desordenarBotones returns and stacks them in column A.
	 * Blank-image entries are skipped without advancing y, so the visible buttons stay contiguous.
	 * The recorded start rectangle is where a wrong drop returns.
	 */
	private void actualizarBotonesTypingAmover() {
		int posicionX = relacionarElemento.getPosicionXBotonA();
		int posicionY = relacionarElemento.getPosicionYBoton();
		List<BotonTyping> botonesTyping = relacionarElemento
				.getBotonesTyping();

		botonesTyping = this.desordenarBotones(botonesTyping);
		for (int i = 0; i < botonesTyping.size(); i++) {
			BotonTyping botonTyping = botonesTyping.get(i);

			if (!botonTyping.getNombreImagen().trim().equals("")) {

				Button boton = imagenesBotonesTypingAmover.get(botonTyping
						.getClave());
				boton.setVisibility(View.VISIBLE);
				botonTyping.setPosicionOriginal(posicionX, posicionY,
						relacionarElemento.getTamanoAnchoBoton(),
						relacionarElemento.getTamanoAlturaBoton());

				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) boton
						.getLayoutParams();
				layoutParams.leftMargin = botonTyping.getRecuadroOriginal().left;
				layoutParams.topMargin = botonTyping.getRecuadroOriginal().top;
				layoutParams.width = botonTyping.getRecuadroOriginal().width();
				layoutParams.height = botonTyping.getRecuadroOriginal()
						.height();
				boton.setLayoutParams(layoutParams);
				boton.requestLayout();
				EfectosImagen.aparecederPorAbajo(boton, this.getScreenHeight());

				posicionY = posicionY
						+ relacionarElemento.getTamanoAlturaBoton()
						+ RelacionarElemento.MARGEN_BOTON;
			}
		}
	}

	/**
	 * The counter is stepped back one so that cargarPregunta's increment reloads the same
	 * question. A game on question 3 goes to 2, then back to 3.
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		cargarDatosIntent();

		if (savedInstanceState != null) {
			if (examen.getNumeroPreguntaActual() > 0) {
				examen.disminuirNumeroPregunta();
			}
			cargarPregunta();
		}
	}

	/**
	 * The failure sound plays at once, and a background thread waits 2000 ms before ending the
	 * game on the UI thread. wait needs the thread's own monitor, hence the synchronized block. If
	 * the thread is interrupted, the stack trace is printed and the game is not ended.
	 */
	public void finalizarJuegoFallado() {
		if (reproducirSonido) {
			soundPool.play(sonido_respuesta_incorrecta01, 1, 1, 1, 0, 1);
		}

		new Thread() {
			public void run() {
				try {
					synchronized (this) {
						wait(2000);
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								PanelesLayout.finalizarJuego(
										MyRelacionarElementosActivity.this,
										MyRelacionarElementosActivity.this,
										false);
							}
						});

					}
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}
		}.start();
	}
}
