package com.base.juegocuentos.activity.juegos;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.base.juegocuentos.R;
import com.base.juegocuentos.persistence.BotonTyping;
import com.base.juegocuentos.persistence.ElementoMapa;
import com.base.juegocuentos.persistence.PersonajeJuego;
import com.base.juegocuentos.persistence.RelacionarElementoGrande;
import com.base.juegocuentos.util.EfectosImagen;
import com.base.juegocuentos.util.PanelesLayout;
import com.base.juegocuentos.util.ParametrosApp;
import com.base.juegocuentos.util.Utilidades;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Esta clase genera la pantalla para mostrar la pregunta que se arrastra con el dedo a la palabra correspondiente.
 * 
 */
public class MyRelacionarElementosGrandesActivity extends MyJuegoActivity {
	private Class<?> classVerTemarioPosteriorActivity;

	private Map<String, Button> imagenesBotonesTypingAmover;
	private Set<String> botonesTypingAencontrar;
	private int numeroRespuestasCorrectas;
	private RelacionarElementoGrande relacionarElementoGrande;
	
	/**
	 * Metodo del ciclo de la Activity que se ejecuta al ser arrancado. Este metodo recibe como parametro un objeto Bundle que contiene la informacion guardada si existe. En este, se cargan los datos
	 * del intent y si no existen elementos guardados en el Bundle, se lanza el show de la primera pregunta.
	 * 
	 * @param savedInstanceState Container de informacion para recuperar en la activity.
	 */
	public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp, List<PersonajeJuego> personajesJuegos, Class<?> classVerTemarioPosteriorActivity) {
		super.onCreate(savedInstanceState, parametrosApp, personajesJuegos, this, this);
		setContentView(R.layout.activity_relacionar_elementos_grandes);

		setParametrosJuego();
		cargarDatosIntent();
		this.classVerTemarioPosteriorActivity = classVerTemarioPosteriorActivity;
		// On a fresh start the first question is loaded only when Comenzar is pressed. On a
		// restore, onRestoreInstanceState reloads the current question instead.
		if (savedInstanceState == null) {
			View.OnClickListener listenerComenzar = new View.OnClickListener() { 
			    @Override 
			    public void onClick (View v){
					cargarPregunta();
				}				
			};
			// This reads the first question, so listaPreguntas must not be empty at start.
			int idImagen = Utilidades.getIdDrawable(MyRelacionarElementosGrandesActivity.this, Utilidades.getNombreRotuloImagen(listaPreguntas.get(0).getPregunta()));
			PanelesLayout.mostrarPanelLayoutConImagen(this, MyRelacionarElementosGrandesActivity.this, idImagen, getString(R.string.Comenzar), false, anchoPantalla, altoPantalla, listenerComenzar, this.parametrosApp);
		}
		actualizarPreguntasAcertadasFalladas();
	}

	
	@Override
    public void onWindowFocusChanged (boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        
        // The flag makes the stars publish only once, on the first focus change, and not again on
        // later ones.
        if (!estanPublicadasLasEstrellasAencontrar) {
			publicarEstrellasAencontrar(buttonEstrellitas, examen.getNumeroPreguntas(), 0);
			estanPublicadasLasEstrellasAencontrar = true;
        }
        
        // Ocultamos los personajes.
		for (int i = 0; i < personajesJuegos.size(); i++) {
			// Null entries in personajesJuegos are allowed and skipped.
			if (personajesJuegos.get(i) != null) {
				personajesJuegos.get(i).ocultarPersonaje();
			}
		}
	 }
	
	//******************************    GENERAR PREGUNTA    ******************************
	/**
	 * Se cargan en la actividad los elementos de la pregunta (imagen, mensaje, posibles respuestas...) de la siguiente pregunta que ha de ser mostrada.
	 */
	private void cargarPregunta() {
		// Comprobamos si hay mas preguntas por contestar y mostramos la siguiente pregunta o la pantalla de fin del examen.
		// Esto se hace con el objeto Examen.
		if (!examen.isTerminado() && examen.getNumeroPreguntas() - examen.getNumeroPreguntaActual() > 0) {
			// Reiniciamos la pantalla
			reiniciarPantalla();

			// Recuperamos la información del Examen y lanzamos su show.
			examen.aumentarNumeroPregunta();
			// Obtenemos la informacion de la siguiente pregunta.
			pregunta = listaPreguntas.get(examen.getNumeroPreguntaActual() - 1);

			// Por lo tanto, numero de respuestas correctas es igual a cero.
			numeroRespuestasCorrectas = 0;

			// Un Typing contiene dos botones. En las opciones A se coloca un botón para mover y en las opciones B, el hueco en blanco. La frase generará los botones en blanco.
			relacionarElementoGrande = new RelacionarElementoGrande(pregunta, ((LinearLayout) findViewById(R.id.barraTitulo)).getBottom(), anchoPantalla, altoPantalla);
			relacionarElementoGrande.crearBotones();

			setDimensionesPantalla();

			// Generamos la barra de titulo.
			setBarraTitulo(fichaMapa, examen, tema, classVerTemarioPosteriorActivity);

			// Generamos los botones con imagen que se mueven con el dedo.
			generarBotonesOpcionesA();

			// Generamos los botones en blanco.
			generarBotonesEnBlancoDeLaSolucion();

			// Generamos las imagenes enmarcadas de las opciones B.
			generarBotonesOpcionesB();
			// This must come after generarBotonesOpcionesA, because it looks the buttons up in
			// imagenesBotonesTypingAmover by clave.
			actualizarBotonesTypingAmover();
		} else if (!examen.isTerminado()) {
			terminar();
		}
	}

	//******************************    GENERAR OPCIONES A    ******************************
	/**
	 * Genera los botones con imagen de las opciones A, que se mueven con el dedo.
	 */
	private void generarBotonesOpcionesA() {
		imagenesBotonesTypingAmover = new HashMap<String, Button>();
		int i = 0;
		int idImagen = 0;

		while (i < relacionarElementoGrande.getBotonesTyping().size()) {
			final BotonTyping botonTyping = relacionarElementoGrande.getBotonesTyping().get(i);
			if (!botonTyping.getNombreImagen().trim().equals("")) {		
				final Button boton = new Button(this);
				idImagen = Utilidades.getIdDrawable(this, "" + Utilidades.getNombrePalabra(botonTyping.getNombreImagen()));
				if (idImagen > 0){
					boton.setBackgroundResource(idImagen);
				} else{
					// If the drawable is not found, the button keeps its default background and is
					// still added and made draggable.
					System.out.println("Imagen no encontrada");
				}
				capaContenido.addView(boton);

				// Declaramos el evento que permite mover la palabra con el dedo.
				boton.setOnTouchListener(new View.OnTouchListener() {
					RelativeLayout.LayoutParams layoutParams;
					View view;
					MotionEvent event;

					public boolean onTouch(View vw, MotionEvent evt) {
						this.view = vw;
						this.event = evt;
						switch (event.getAction()) {
						case MotionEvent.ACTION_MOVE:
							// The touch point is converted to parent coordinates (view left plus
							// event x). The button follows the finger only while that point lies
							// inside dimensionesPantalla, otherwise it stays where it is.
							if (dimensionesPantalla.contains(view.getLeft() + (int) event.getX(), view.getTop() + (int) event.getY())) {
								layoutParams = (RelativeLayout.LayoutParams) boton.getLayoutParams();
								// This centres the button on the finger using raw screen
								// coordinates. For example, raw (500, 800) with size 200x100 gives
								// margins (400, 750).
								layoutParams.leftMargin = (int) event.getRawX() - layoutParams.width / 2;
								layoutParams.topMargin = (int) event.getRawY() - layoutParams.height / 2;
								boton.setLayoutParams(layoutParams);
								boton.requestLayout();
							}
							break;
						case MotionEvent.ACTION_DOWN:
							// This raises the button above the other views so it is drawn on top
							// while it is dragged.
							boton.bringToFront();
							break;
						case MotionEvent.ACTION_UP:
							comprobar(boton, botonTyping);
							break;
						}
						// Returning true consumes the gesture, so MOVE and UP keep arriving at
						// this listener.
						return true;
					}
				});
				// The button stays hidden until actualizarBotonesTypingAmover gives it its
				// starting rectangle and shows it.
				boton.setVisibility(View.INVISIBLE);
				
				// If two entries share a clave, only the last button is kept in the map, although
				// both are on screen.
				imagenesBotonesTypingAmover.put(botonTyping.getClave(), boton);
				listaViewBackground.add(boton);
			}
			i++;
		}
	}

	/**
	 * Genera las imagenes de las opciones B, cada una dentro de un marco.
	 */
	private void generarBotonesOpcionesB() {
		LinearLayout layout;
		Button button;
			
		List<View> listaMarcos = new ArrayList<View>();
		List<View> listaBotonesImagen = new ArrayList<View>();
		int posicionX;
		int posicionY;
		
		for (int i = 0; i < relacionarElementoGrande.getOpcionesB().length; i++) {
			posicionX = relacionarElementoGrande.getPosicionXBotonB(i);
			posicionY = relacionarElementoGrande.getPosicionYBotonB(i);
			String nombreImagenBoton = Utilidades.getNombreImagenBoton(this.parametrosApp.getPrefijoImagen(), relacionarElementoGrande.getOpcionesB()[i]);
			layout = getMarco(capaContenido, posicionX, posicionY, relacionarElementoGrande.getTamanoAnchoBoton(), relacionarElementoGrande.getTamanoAlturaBoton() * 2);
			// The image sits 5 px inside its frame on every side, and the frame is twice the
			// button height. With width 200 and height 100, the frame is 200x200 and the image is
			// 190x190 at an offset of (+5, +5).
			button = getBotonImagen(capaContenido, nombreImagenBoton, posicionX + 5, posicionY + 5, relacionarElementoGrande.getTamanoAnchoBoton() - 10, relacionarElementoGrande.getTamanoAlturaBoton() * 2 - 10);
			EfectosImagen.aparecederPorAbajo(layout, this.getScreenHeight());
			EfectosImagen.aparecederPorAbajo(button, this.getScreenHeight());	
			listaMarcos.add(layout);
			listaBotonesImagen.add(button);
		}

		for (View vw : listaMarcos) {
			listaViewBackground.add(vw);
		}
		for (View vw : listaBotonesImagen) {
			listaViewBackground.add(vw);
		}
	}
	
	public Button getBotonImagen(RelativeLayout capa, String nombreImagen, int posicionX, int posicionY, int anchoBoton, int altoBoton) {
		Button button = new Button(this);
		int idImagen = Utilidades.getIdDrawable(this, "" + nombreImagen);
		if (idImagen > 0) {
			button.setBackgroundResource(idImagen);
		} else {
			System.out.println("Imagen no encontrada");
		}
		button.requestLayout();
		capa.addView(button);

		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) button.getLayoutParams();
		layoutParams.leftMargin = posicionX;
		layoutParams.topMargin = posicionY;
		layoutParams.width = anchoBoton;
		layoutParams.height = altoBoton;

		button.setLayoutParams(layoutParams);
		button.requestLayout();
		return button;
	}
	
	public LinearLayout getMarco(RelativeLayout capa, int posicionX, int posicionY, int anchoBoton, int altoBoton) {
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.setBackgroundColor(android.graphics.Color.BLACK);
		layout.requestLayout();
		capa.addView(layout);
		
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layout.getLayoutParams();
		layoutParams.leftMargin = posicionX;
		layoutParams.topMargin = posicionY;
		layoutParams.width = anchoBoton;
		layoutParams.height = altoBoton;
		
		layout.setLayoutParams(layoutParams);
		layout.requestLayout();
		return layout;
	}

	/**
	 * Genera los huecos en blanco con la imagen de la solución.
	 */
	private void generarBotonesEnBlancoDeLaSolucion() {
		// Rectangulo auxiliar.
		Rect posicionSolucion;
		botonesTypingAencontrar = new HashSet<String>();

		int i = 0;
		int posicionX = 0;
		int posicionY = 0;
		while (i < relacionarElementoGrande.getBotonesTyping().size()) {
			// Obtenemos los datos del boton en cuestion.
			posicionX = relacionarElementoGrande.getPosicionXCasillaEnBlanco(i);
			posicionY = relacionarElementoGrande.getPosicionYCasillaEnBlanco(i);
			// The slot rectangle is one button in size. For x=120, y=340 and a 200x100 button,
			// this gives Rect(120, 340, 320, 440).
			posicionSolucion = new Rect(posicionX, posicionY, posicionX + relacionarElementoGrande.getTamanoAnchoBoton(), posicionY + relacionarElementoGrande.getTamanoAlturaBoton());
			relacionarElementoGrande.getBotonesTyping().get(i).addPosicionSolucion(posicionSolucion);

			if (!relacionarElementoGrande.getBotonesTyping().get(i).getNombreImagen().trim().equals("")) {
				listaViewBackground.add(generarBotonSolucion(relacionarElementoGrande.getBotonesTyping().get(i).getNombreImagen(), posicionSolucion));
			}
			// Each slot is keyed by its top-left corner as "x-y". For example, a slot at (120,
			// 340) becomes "120-340". The check in comprobar builds the same string from
			// recuadroSolucion, so both places must keep this format. Two slots with the same
			// corner collapse into one entry.
			botonesTypingAencontrar.add("" + posicionX + "-" + posicionY);
			i++;
		}
		// This has to run after the loop, once every button has its own slot. It merges slots
		// across all buttons that share an image name, so calling it earlier would miss slots
		// added later.
		rellenarPosicionesSolucion();
	}

	/**
	 * Cuando un mismo nombre de imagen se repite en varios botones, las posiciones solución de uno de los botones se agregan al otro para que cualquier solución sea válida.
	 */
	private void rellenarPosicionesSolucion() {
		int i = 0;
		int j = 0;
		int k = 0;
		List<Rect> listRectangulos = new ArrayList<Rect>();
		String nombreImagen = "";
		while (i < relacionarElementoGrande.getBotonesTyping().size()) {			
			// Blank names are skipped here. Those entries still get a slot, but they have no
			// draggable button that could use it.
			nombreImagen = relacionarElementoGrande.getBotonesTyping().get(i).getNombreImagen().trim();
			if (!nombreImagen.equals("")) {
				j = 0;
				while (j < relacionarElementoGrande.getBotonesTyping().size()) {
					if (nombreImagen.equals(relacionarElementoGrande.getBotonesTyping().get(j).getNombreImagen().trim())) {
						// The loop walks a copy of button j's rectangles, so it does not depend on
						// what addOtrasPosicionesSolucion changes on button i, even when j equals
						// i.
						listRectangulos = new ArrayList<Rect>(relacionarElementoGrande.getBotonesTyping().get(j).getRecuadrosSoluciones());

						k = 0;
						while (k < listRectangulos.size()) {
							relacionarElementoGrande.getBotonesTyping().get(i).addOtrasPosicionesSolucion(listRectangulos.get(k));
							k++;
						}
					}
					j++;
				}
			}
			i++;
		}
	}
	
	/**
	 * Genera el boton con la imagen de su posicion solucion.
	 * @param nombreImagen Nombre de la imagen en cuestion.
	 * @param rectangulo Recuadro del boton correspondiente.
	 * @return Boton generado.
	 */
	private Button generarBotonSolucion(String nombreImagen, Rect rectangulo) {
		Button botonSolucion = new Button(this);
		// Every slot shows the palabra_en_blanco drawable, whatever the image name of its button.
		botonSolucion.setBackgroundResource(Utilidades.getIdDrawable(this, "palabra_en_blanco"));
		capaContenido.addView(botonSolucion);

		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) botonSolucion.getLayoutParams();
		layoutParams.leftMargin = rectangulo.left;
		layoutParams.topMargin = rectangulo.top;
		layoutParams.width = relacionarElementoGrande.getTamanoAnchoBoton();
		layoutParams.height = relacionarElementoGrande.getTamanoAlturaBoton();
		botonSolucion.setLayoutParams(layoutParams);
		botonSolucion.requestLayout();

		EfectosImagen.aparecederPorAbajo(botonSolucion, this.getScreenHeight());

		return botonSolucion;
	}

	//******************************    COMPROBAR LA RESPUESTA    ******************************
	/**
	 * Comprueba si la posición del botón movido es a una posición solución válida.
	 * 
	 * @param v Visual a mover.
	 * @param botonTyping Botón de opciones A.
	 */
	private void comprobar(View v, BotonTyping botonTyping) {
		// Obtenemos el recuadro del visual pulsado.
		Rect recuadro = new Rect();
		// The rectangle is taken in screen coordinates and tested against the slot rectangles
		// built from layout margins.
		v.getGlobalVisibleRect(recuadro);
		Rect recuadroSolucion;
		RelativeLayout.LayoutParams layoutParams;
		
		if (botonTyping.esSolucion(recuadro)) {
			recuadroSolucion = botonTyping.getRecuadroSolucion(recuadro);

			// Comprobamos si es una opcion válida.
			if (botonesTypingAencontrar.contains("" + recuadroSolucion.left + "-" + recuadroSolucion.top)) {
				if (reproducirSonido){
					soundPool.play(sonido_respuesta_correcta01, VOLUMEN_SONIDO_ACIERTO_FALLO, VOLUMEN_SONIDO_ACIERTO_FALLO, 1, 0, 1.0f);
				}
				// Colocamos el boton movido en la solucion que toque.
				layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
				layoutParams.leftMargin = recuadroSolucion.left;
				layoutParams.topMargin = recuadroSolucion.top;

				// Actualizamos las posiciones X e Y del boton.
				botonTyping.setPosicionX(recuadroSolucion.left);
				botonTyping.setPosicionY(recuadroSolucion.top);

				// Situamos el boton en la posicion correcta.
				v.setLayoutParams(layoutParams);
				v.requestLayout();

				// Aumentamos el contador de las respuestas correctas.
				numeroRespuestasCorrectas++;

				// Eliminamos el evento asignado al boton movido puesto que ya va a estar quieto colocado en su posicion.
				v.setOnTouchListener(null);

				// Si el numero de respuestas correctas es igual al numero de botones, hemos terminado y ejecutamos el siguiente show.
				if (numeroRespuestasCorrectas == relacionarElementoGrande.getNumeroElementos()) {
					// The question counts as correct only if no failure was recorded for it. One
					// wrong drop earlier keeps it failed even after the board is completed.
					if (!examen.isFallo(examen.getNumeroPreguntaActual())) {
						examen.addPreguntaAcertada(examen.getNumeroPreguntaActual());
					}
					actualizarPreguntasAcertadasFalladas();

					// Mostramos la siguiente pregunta o terminamos el examen si se acabaron.
					cargarPregunta();
				} else {
					// Eliminamos la opcion de la lista de posiciones solucion esperadas.
					botonesTypingAencontrar.remove("" + recuadroSolucion.left + "-" + recuadroSolucion.top);
					imagenesBotonesTypingAmover.remove(botonTyping.getClave());

					// Mostramos una estrellita.
					int[] location = new int[2];
					v.getLocationOnScreen(location);
					ElementoMapa origen = new ElementoMapa(1, "", location[0], location[1], v.getWidth(),
							v.getHeight());

					v.getLocationOnScreen(location);
					ElementoMapa destino = new ElementoMapa(1, "", location[0], location[1], v.getWidth(),
							v.getHeight());
					mostrarConjuntoEstrellitas(estrellasSolucionParcialGrupo01, origen, destino);
				}
			} else {
				// Aumentamos el contador de fallos del examen
				examen.addPreguntaFallada(examen.getNumeroPreguntaActual());
				actualizarPreguntasAcertadasFalladas();
				// En este caso, la opción elegida es correcta, pero ya ha sido elegida previamente. Ha pulsado dos veces la misma respuesta.
				respuestaFallada(v, botonTyping);
			}
		} else {
			// Aumentamos el contador de fallos del examen
			examen.addPreguntaFallada(examen.getNumeroPreguntaActual());
			actualizarPreguntasAcertadasFalladas();
			respuestaFallada(v, botonTyping);
		}
	}

	private void respuestaFallada(View v, BotonTyping botonTyping) {
		if (reproducirSonido){
			soundPool.play(sonido_respuesta_incorrecta01, VOLUMEN_SONIDO_ACIERTO_FALLO, VOLUMEN_SONIDO_ACIERTO_FALLO, 1, 0, 1.0f);
		}
		// Al no ser correcta, colocamos el botón movido en su posicion original.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
		// This is the rectangle set in actualizarBotonesTypingAmover, so that method must run
		// before any drag can happen.
		layoutParams.leftMargin = botonTyping.getRecuadroOriginal().left;
		layoutParams.topMargin = botonTyping.getRecuadroOriginal().top;
		v.setLayoutParams(layoutParams);
		v.requestLayout();
	}
	
	//******************************    COLOCAR BOTONES A    ******************************
	/**
	 * Coloca los botones de las opciones A. Los botones se desordenan y cada uno se coloca en la posición de las opciones A que le corresponde.
	 */
	private void actualizarBotonesTypingAmover() {
		int posicionX = relacionarElementoGrande.getPosicionXBotonA();	
		RelativeLayout.LayoutParams layoutParams;
		Button boton;
			
		// The shuffled order decides each button's vertical slot, and all buttons share the same
		// x. An entry with a blank name still uses up its index, which leaves an empty row at that
		// height.
		List<BotonTyping> botonesTyping = desordenarBotones(relacionarElementoGrande.getBotonesTyping());
		BotonTyping botonTyping;
		for (int i = 0; i < botonesTyping.size();i++){
			int posicionY = relacionarElementoGrande.getPosicionYBotonA(i);
			botonTyping = botonesTyping.get(i); 
			// This is the same blank-name test as in generarBotonesOpcionesA. Only named entries
			// have a button in the map, so get would return null for the others.
			if(!botonTyping.getNombreImagen().trim().equals("")){
				boton = imagenesBotonesTypingAmover.get(botonTyping.getClave());		
				boton.setVisibility(View.VISIBLE);
				
				botonTyping.setPosicionOriginal(posicionX, posicionY, relacionarElementoGrande.getTamanoAnchoBoton(), relacionarElementoGrande.getTamanoAlturaBoton());
				layoutParams = (RelativeLayout.LayoutParams) boton.getLayoutParams();
				layoutParams.leftMargin = botonTyping.getRecuadroOriginal().left;
				layoutParams.topMargin = botonTyping.getRecuadroOriginal().top;
				layoutParams.width = botonTyping.getRecuadroOriginal().width();
				layoutParams.height = botonTyping.getRecuadroOriginal().height();			
				boton.setLayoutParams(layoutParams);
				boton.requestLayout();
				
				EfectosImagen.aparecederPorAbajo(boton, this.getScreenHeight());
			}
		}
	}

	//******************************    RESTAURAR PREGUNTA    ******************************
	/**
	 * Al producirse algún cambio en la configuración del dispositivo, como pueden ser: cambiar la orientación de la pantalla, guardar el estado o reasignar un nuevo lenguaje. Este método se va ejecutar para recargar la
	 * información correspondiente al evento.
	 */
	@Override
	protected void onRestoreInstanceState(Bundle state) {
		super.onRestoreInstanceState(state);

		cargarDatosIntent();

		if (state != null) {
			// Step back one question because cargarPregunta advances before loading. For example,
			// at question 3 the count becomes 2, then cargarPregunta raises it to 3 and shows
			// index 2 again.
			if (examen.getNumeroPreguntaActual() > 0){
				examen.disminuirNumeroPregunta();
			}
			cargarPregunta();
		}
	}
	
	//******************************    METODOS GENERICOS DE LA PANTALLA    ******************************
	public void finalizarJuegoFallado() {
		if (reproducirSonido){
			soundPool.play(sonido_respuesta_incorrecta01, VOLUMEN_SONIDO_ACIERTO_FALLO, VOLUMEN_SONIDO_ACIERTO_FALLO, 1, 0, 1.0f);
		}
		
		Thread thread = new Thread() {
			public void run() {
				try {
					synchronized (this) {
						// The wait on the thread's own monitor works as a 2000 ms pause. The panel
						// is then shown through runOnUiThread, because views may only be changed
						// on the UI thread.
						wait(2000);
						runOnUiThread(new Runnable() {
							public void run() {
								PanelesLayout.finalizarJuego(MyRelacionarElementosGrandesActivity.this, MyRelacionarElementosGrandesActivity.this, false);
							}
						});
					}
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}
		};
		thread.start();
	}
}
