/*
 * Base for the game screens, holding the state that they share: the parameters given to onCreate,
 * the views of the game bar, the sounds, the loaded ficha, tema, exam and question list, and the
 * success and failure counters. onCreate only stores values, setParametrosJuego binds the views
 * and loads sounds, and cargarDatosIntent fills the exam, restoring it from the saved Bundle after
 * the activity is recreated. During play, subclasses update counters, make the side characters
 * react and launch star bursts. terminar and mostrarJuegoSolucionado hand the end over to
 * PanelesLayout.finalizarJuego, and hacerAlFinalizarJuego then opens the activity stored by
 * setBarraTitulo, if any, and closes this one.
 */
package com.base.juegocuentos.activity.juegos;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.juegocuentos.R;
import com.base.juegocuentos.activity.MyActivity;
import com.base.juegocuentos.activity.MyConfiguracionActivity;
import com.base.juegocuentos.persistence.BotonTyping;
import com.base.juegocuentos.persistence.ElementoMapa;
import com.base.juegocuentos.persistence.Examen;
import com.base.juegocuentos.persistence.FichaMapa;
import com.base.juegocuentos.persistence.PersonajeJuego;
import com.base.juegocuentos.persistence.Pregunta;
import com.base.juegocuentos.persistence.Tema;
import com.base.juegocuentos.util.CargarDatos;
import com.base.juegocuentos.util.EfectosImagen;
import com.base.juegocuentos.util.PanelesLayout;
import com.base.juegocuentos.util.ParametrosApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base de las actividades de juego. Orden de llamadas de las subclases: onCreate(...),
 * setContentView(...), setParametrosJuego() y, salvo las sombras, cargarDatosIntent().
 */
public class MyJuegoActivity extends MyActivity implements InterfazHabilitarVistas, InterfazPublicidadInterstitial {
    public static final float VOLUMEN_SONIDO_ACIERTO_FALLO = 0.5f;

    /**
     * Stars per burst in mostrarConjuntoEstrellitas; with 6 they sit 60 degrees apart around the
     * target.
     */
    private static final int NUMERO_ESTRELLITAS = 6;
    // Milisegundos que el personaje se queda feliz o triste antes de volver a estar parado
    private static final long DURACION_GESTO_PERSONAJE = 1500;

    protected ParametrosApp parametrosApp;
    protected List<PersonajeJuego> personajesJuegos;
    protected InterfazHabilitarVistas interfazHabilitarVistas;
    protected InterfazPublicidadInterstitial interfazPublicidadInterstitial;
    protected float density;
    protected boolean isOrientationPortrait;

    /**
     * Found by setParametrosJuego; they stay null until it runs, so every method that writes to
     * them needs that call first.
     */
    protected Button buttonCerrar;
    protected Button buttonEstrellitas;
    protected Button buttonAltavoz;
    protected RelativeLayout capaContenido;
    protected PanelInstrucciones panelInstrucciones;
    /**
     * Views that a subclass adds for one question; reiniciarPantalla takes them out of
     * capaContenido and empties the list.
     */
    protected List<View> listaViewBackground;
    /**
     * Null until setDimensionesPantalla runs.
     */
    protected Rect dimensionesPantalla;

    protected SoundPool soundPool;
    protected int sonido_respuesta_correcta01;
    protected int sonido_respuesta_incorrecta01;
    protected int sonido_fanfarrias01;
    protected int sonido_fanfarrias02;
    protected boolean reproducirSonido;

    protected FichaMapa fichaMapa;
    protected Tema tema;
    protected String titulo;
    protected List<Pregunta> listaPreguntas;
    protected Pregunta pregunta;
    protected Examen examen;

    protected boolean estanPublicadasLasEstrellasAencontrar = false;
    /**
     * Lets publicarPersonajeFeliz and publicarPersonajesTriste build the character images lazily,
     * only once.
     */
    protected boolean isPersonajesCreados = false;
    protected List<ImageView> estrellasSolucionParcialGrupo01 = new ArrayList<ImageView>();

    private Button buttonPreguntasAcertadas;
    private Button buttonPreguntasFalladas;
    private LinearLayout barraTitulo;
    private Class<?> classVerTemarioPosteriorActivity;
    /**
     * Both are 0 until publicarEstrellasAencontrar; while they are 0 the star text is not
     * refreshed and failures are shown with no limit.
     */
    private int numeroEstrellasAencontrar;
    private int numeroFallosParaSuspender;
    // Estado guardado al recrear la actividad (giro): de él salen el examen y sus preguntas
    private Bundle estadoGuardado;

    // Devuelve los personajes a su imagen de parado
    private final Runnable personajesParados = new Runnable() {
        @Override
        public void run() {
            // Runs on the UI thread once the delay posted by mostrarPersonaje ends; it skips null
            // entries and characters whose image was never created.
            for (PersonajeJuego personaje : personajesJuegos) {
                if (personaje != null && personaje.getImageView() != null)
                    personaje.getImageView().setImageResource(personaje.getIdImagenPersonajeParado01());
            }
        }
    };

    public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp, List<PersonajeJuego> personajesJuegos,
                         InterfazHabilitarVistas interfazHabilitarVistas, InterfazPublicidadInterstitial interfazPublicidadInterstitial) {
        super.onCreate(savedInstanceState, parametrosApp);
        // Both onCreate overloads end here, so a subclass may use either one.
        guardarParametros(savedInstanceState, parametrosApp, personajesJuegos, interfazHabilitarVistas, interfazPublicidadInterstitial);
    }

    /**
     * Juegos sin personajes laterales.
     */
    public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp,
                         InterfazHabilitarVistas interfazHabilitarVistas, InterfazPublicidadInterstitial interfazPublicidadInterstitial) {
        super.onCreate(savedInstanceState, parametrosApp);
        // With an empty list, every loop over personajesJuegos does nothing and no side image is
        // created.
        guardarParametros(savedInstanceState, parametrosApp, new ArrayList<PersonajeJuego>(), interfazHabilitarVistas, interfazPublicidadInterstitial);
    }

    // Aún no hay layout: aquí no se busca ninguna vista
    private void guardarParametros(Bundle savedInstanceState, ParametrosApp parametrosApp, List<PersonajeJuego> personajesJuegos,
                                   InterfazHabilitarVistas interfazHabilitarVistas, InterfazPublicidadInterstitial interfazPublicidadInterstitial) {
        // Kept for cargarDatosIntent, which takes the exam from it; it is null on a first start.
        this.estadoGuardado = savedInstanceState;
        this.parametrosApp = parametrosApp;
        this.personajesJuegos = personajesJuegos;
        this.interfazHabilitarVistas = interfazHabilitarVistas;
        this.interfazPublicidadInterstitial = interfazPublicidadInterstitial;
        // Density and orientation are read once per creation of the activity.
        density = getResources().getDisplayMetrics().density;
        isOrientationPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Busca la barra del juego y la capa de contenido y carga los sonidos. Va justo después de setContentView.
     */
    public void setParametrosJuego() {
        // These ids must exist in every game layout; if buttonCerrar or buttonAltavoz are missing,
        // the setOnClickListener calls below throw, and a missing count button fails later in
        // actualizarPreguntasAcertadasFalladas.
        buttonCerrar = (Button) findViewById(R.id.buttonCerrar);
        buttonEstrellitas = (Button) findViewById(R.id.buttonEstrellitas);
        buttonAltavoz = (Button) findViewById(R.id.buttonAltavoz);
        buttonPreguntasAcertadas = (Button) findViewById(R.id.buttonPreguntasAcertadas);
        buttonPreguntasFalladas = (Button) findViewById(R.id.buttonPreguntasFalladas);
        barraTitulo = (LinearLayout) findViewById(R.id.barraTitulo);
        capaContenido = (RelativeLayout) findViewById(R.id.capaContenido);

        panelInstrucciones = new PanelInstrucciones(this);
        listaViewBackground = new ArrayList<View>();

        // Up to 4 sounds can play at once. load works asynchronously and returns the ids that are
        // later used to play each sound; a sound played before its load ends is not heard.
        soundPool = new SoundPool.Builder().setMaxStreams(4).build();
        sonido_respuesta_correcta01 = soundPool.load(this, R.raw.sonido_respuesta_correcta01, 1);
        sonido_respuesta_incorrecta01 = soundPool.load(this, R.raw.sonido_respuesta_incorrecta01, 1);
        sonido_fanfarrias01 = soundPool.load(this, R.raw.sonido_fanfarrias01, 1);
        sonido_fanfarrias02 = soundPool.load(this, R.raw.sonido_fanfarrias02, 1);
        // Starts from the saved setting; the speaker button changes only this field, never the
        // stored preference, so the change lasts for this game only.
        reproducirSonido = MyConfiguracionActivity.isReproducirSonido(this);

        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // El altavoz enciende y apaga el sonido de esta partida
        buttonAltavoz.setText(reproducirSonido ? R.string.juego_sonido_si : R.string.juego_sonido_no);
        buttonAltavoz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reproducirSonido = !reproducirSonido;
                buttonAltavoz.setText(reproducirSonido ? R.string.juego_sonido_si : R.string.juego_sonido_no);
            }
        });
    }

    /**
     * Carga la ficha, el tema, las preguntas y el examen. Al recrear la actividad se siguen el
     * examen y las preguntas guardados, para volver a la misma pregunta con los mismos contadores.
     */
    @SuppressWarnings("unchecked")
    public void cargarDatosIntent() {
        // The ficha and tema always come from CargarDatos, even when the exam comes from the saved
        // Bundle.
        CargarDatos cargarDatos = new CargarDatos(this, parametrosApp);
        cargarDatos.cargarDatos();

        fichaMapa = cargarDatos.getFichaMapa();
        tema = cargarDatos.getTema();
        titulo = tema.getTema();

        // Checking the exam key, and not only the Bundle, covers a Bundle saved while examen was
        // still null, because onSaveInstanceState writes the key only when examen is set.
        if (estadoGuardado != null && estadoGuardado.getSerializable("examen") != null) {
            examen = (Examen) estadoGuardado.getSerializable("examen");
            listaPreguntas = (List<Pregunta>) estadoGuardado.getSerializable("listaPreguntas");
        } else {
            examen = cargarDatos.getExamen();
            listaPreguntas = cargarDatos.getListaPreguntas();
        }
        // Writes to the count buttons, so setParametrosJuego must have run before this.
        actualizarPreguntasAcertadasFalladas();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // examen and listaPreguntas are assigned together in cargarDatosIntent, so the copy below
        // finds a list whenever an exam exists.
        if (examen != null) {
            outState.putSerializable("examen", examen);
            // The list is copied into an ArrayList because the List interface is not Serializable
            // and listaPreguntas may be of any List type.
            outState.putSerializable("listaPreguntas", new ArrayList<Pregunta>(listaPreguntas));
        }
    }

    @Override
    protected void onDestroy() {
        // soundPool is null if setParametrosJuego never ran.
        if (soundPool != null)
            soundPool.release();
        super.onDestroy();
    }

    public String getMensajeBienvenida(Examen examen) {
        // The format arguments are the number of questions, the successes needed to pass and the
        // failures that mean failing, in that order.
        return getString(R.string.juego_mensaje_bienvenida, examen.getNumeroPreguntas(),
                examen.getNumeroPreguntasAacertarParaAprobar(), examen.getNumeroPreguntasAfallarParaSuspender());
    }

    /**
     * Guarda cuántas estrellas (aciertos) hay que encontrar y cuántos fallos suspenden (0: sin límite).
     */
    public void publicarEstrellasAencontrar(Button buttonEstrellitas, int numeroAacertar, int numeroAfallar) {
        // For example, (b, 7, 3) with 2 successes and 1 failure shows stars "2 of 7" and failures
        // "1 of 3".
        numeroEstrellasAencontrar = numeroAacertar;
        numeroFallosParaSuspender = numeroAfallar;
        buttonEstrellitas.setText(getString(R.string.juego_estrellas, examen.getPreguntasAcertadas(), numeroEstrellasAencontrar));
        actualizarPreguntasAcertadasFalladas();
    }

    public void actualizarPreguntasAcertadasFalladas() {
        buttonPreguntasAcertadas.setText(getString(R.string.juego_aciertos, examen.getPreguntasAcertadas()));
        // A failure limit of 0 means there is none, so the failure count is shown without a
        // maximum.
        if (numeroFallosParaSuspender > 0)
            buttonPreguntasFalladas.setText(getString(R.string.juego_fallos_limite, examen.getPreguntasFalladas(), numeroFallosParaSuspender));
        else
            buttonPreguntasFalladas.setText(getString(R.string.juego_fallos, examen.getPreguntasFalladas()));
        if (numeroEstrellasAencontrar > 0)
            buttonEstrellitas.setText(getString(R.string.juego_estrellas, examen.getPreguntasAcertadas(), numeroEstrellasAencontrar));
    }

    /**
     * Marca la respuesta elegida: tipo 3 acertada (verde), tipo 4 fallada (rojo).
     * El botón de imagen, si lo hay, está dentro del contenedor, que es lo que se marca.
     */
    public void mostrarImagenComprobarRespuesta(String respuesta, LinearLayout contenedor, Button boton, int tipo) {
        // Any other tipo leaves the background as it was.
        if (tipo == 3)
            contenedor.setBackgroundColor(Color.rgb(0x2E, 0xA0, 0x44));
        else if (tipo == 4)
            contenedor.setBackgroundColor(Color.rgb(0xD0, 0x2B, 0x2B));
    }

    /**
     * Crea una imagen por personaje en la parte baja de la capa de contenido: orientación 1 a la
     * izquierda, el resto a la derecha.
     */
    public void generarPersonajesLaterales() {
        // Each character is a square one fifth of the screen width, 216 px on a 1080 px screen.
        // Every character is pinned to the bottom edge, so two with the same side overlap.
        int tamano = anchoPantalla / 5;
        for (PersonajeJuego personaje : personajesJuegos) {
            if (personaje == null)
                continue;
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(personaje.getIdImagenPersonajeParado01());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(tamano, tamano);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // An orientacion of 1 goes on the left; any other value goes on the right.
            params.addRule(personaje.getOrientacion() == 1 ? RelativeLayout.ALIGN_PARENT_LEFT : RelativeLayout.ALIGN_PARENT_RIGHT);
            capaContenido.addView(imageView, params);
            personaje.setImageView(imageView);
        }
        // Set even when the list is empty, so the images are only ever built once.
        isPersonajesCreados = true;
    }

    /**
     * @param numero int: 1 primera imagen feliz, otro valor la segunda
     */
    public void publicarPersonajeFeliz(int numero) {
        if (!isPersonajesCreados)
            generarPersonajesLaterales();
        for (PersonajeJuego personaje : personajesJuegos) {
            // numero 1 picks the first happy image, and any other value picks the second.
            if (personaje != null)
                mostrarPersonaje(personaje, numero == 1 ? personaje.getIdImagenPersonajeFeliz01() : personaje.getIdImagenPersonajeFeliz02());
        }
    }

    public void publicarPersonajesTriste() {
        if (!isPersonajesCreados)
            generarPersonajesLaterales();
        for (PersonajeJuego personaje : personajesJuegos) {
            if (personaje != null)
                mostrarPersonaje(personaje, personaje.getIdImagenPersonajeTriste());
        }
    }

    private void mostrarPersonaje(PersonajeJuego personaje, int idImagen) {
        ImageView imageView = personaje.getImageView();
        // The image exists because generarPersonajesLaterales runs first for every non-null
        // character.
        imageView.setImageResource(idImagen);
        imageView.setVisibility(View.VISIBLE);
        imageView.bringToFront();
        // Cancelling the pending reset first restarts the 1500 ms wait, so a second reaction is
        // not cut short by the timer of the first one.
        capaContenido.removeCallbacks(personajesParados);
        capaContenido.postDelayed(personajesParados, DURACION_GESTO_PERSONAJE);
    }

    /**
     * Estrellitas que salen del origen y se abren en corro alrededor del destino mientras se desvanecen.
     * Las coordenadas son de pantalla; la capa de contenido de estos juegos empieza en la esquina.
     */
    public void mostrarConjuntoEstrellitas(final List<ImageView> estrellas, ElementoMapa origen, ElementoMapa destino) {
        int tamano = anchoPantalla / 20;
        // Centers the star on the origin: with x 100, width 200 and tamano 54, the left margin is
        // 100 + 100 - 27 = 173.
        int xOrigen = origen.getPosicionX() + origen.getAncho() / 2 - tamano / 2;
        int yOrigen = origen.getPosicionY() + origen.getAltura() / 2 - tamano / 2;
        int xDestino = destino.getPosicionX() + destino.getAncho() / 2 - tamano / 2;
        int yDestino = destino.getPosicionY() + destino.getAltura() / 2 - tamano / 2;
        // The stars open into a circle with the radius of the target's larger side.
        int radio = Math.max(destino.getAncho(), destino.getAltura());

        for (int i = 0; i < NUMERO_ESTRELLITAS; i++) {
            final ImageView estrella = new ImageView(this);
            estrella.setImageResource(R.drawable.estrellita);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(tamano, tamano);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.leftMargin = xOrigen;
            params.topMargin = yOrigen;
            capaContenido.addView(estrella, params);
            estrellas.add(estrella);

            // For star i the angle is i times 60 degrees: 0, 60, 120 and so on up to 300.
            double angulo = 2 * Math.PI * i / NUMERO_ESTRELLITAS;
            // The offsets are relative to the star's start: the distance to the target center,
            // plus the point on the circle, for an 800 ms animation.
            EfectosImagen.volarDesvanecerYQuitar(estrella, xDestino - xOrigen + (float) (Math.cos(angulo) * radio),
                    yDestino - yOrigen + (float) (Math.sin(angulo) * radio), 800, new Runnable() {
                        @Override
                        public void run() {
                            // Each star removes itself from the caller's list when its callback
                            // runs.
                            estrellas.remove(estrella);
                        }
                    });
        }
    }

    /**
     * Muestra el tema y la pregunta actual en la barra de título y guarda la actividad que se abre al terminar.
     */
    public void setBarraTitulo(FichaMapa fichaMapa, Examen examen, Tema tema, Class<?> classVerTemarioPosteriorActivity) {
        // Stored for hacerAlFinalizarJuego. The first child of barraTitulo must be a TextView.
        this.classVerTemarioPosteriorActivity = classVerTemarioPosteriorActivity;
        ((TextView) barraTitulo.getChildAt(0)).setText(getString(R.string.juego_titulo_pregunta,
                tema.getTema(), examen.getNumeroPreguntaActual(), examen.getNumeroPreguntas()));
    }

    /**
     * Termina el examen en el acto y muestra el final: aprobado si se llega a los aciertos para aprobar.
     */
    public void terminar() {
        // For example, with 7 successes needed, 7 successes pass and 6 fail.
        examen.terminar();
        boolean aprobado = examen.getPreguntasAcertadas() >= examen.getNumeroPreguntasAacertarParaAprobar();
        PanelesLayout.finalizarJuego(interfazHabilitarVistas, this, aprobado);
    }

    public void mostrarJuegoSolucionado() {
        // Always shown as passed, whatever the counters are.
        PanelesLayout.finalizarJuego(interfazHabilitarVistas, this, true);
    }

    @Override
    public void hacerAlFinalizarJuego() {
        // With no stored activity, the game screen just closes.
        if (classVerTemarioPosteriorActivity != null)
            startActivity(new Intent(this, classVerTemarioPosteriorActivity));
        finish();
    }

    /**
     * Habilita o deshabilita todas las vistas de la capa de contenido (las respuestas están en ella).
     */
    @Override
    public void setEnabledElements(boolean isEnabled) {
        habilitarVistas(capaContenido, isEnabled);
    }

    private static void habilitarVistas(View vista, boolean isEnabled) {
        // Sets the group itself, then each of its children, depth first, so nested answer
        // containers are covered as well.
        vista.setEnabled(isEnabled);
        if (vista instanceof ViewGroup) {
            ViewGroup grupo = (ViewGroup) vista;
            for (int i = 0; i < grupo.getChildCount(); i++)
                habilitarVistas(grupo.getChildAt(i), isEnabled);
        }
    }

    @Override
    public int getScreenWidth() {
        return anchoPantalla;
    }

    @Override
    public int getScreenHeight() {
        return altoPantalla;
    }

    /**
     * Zona en la que se pueden arrastrar los botones.
     */
    public void setDimensionesPantalla() {
        // The whole screen, from the top left corner to its full width and height.
        dimensionesPantalla = new Rect(0, 0, anchoPantalla, altoPantalla);
    }

    /**
     * Quita de la capa de contenido las vistas de la pregunta anterior.
     */
    public void reiniciarPantalla() {
        // Only views still listed here are removed; views added without being listed stay on
        // screen.
        for (View vista : listaViewBackground)
            capaContenido.removeView(vista);
        listaViewBackground.clear();
    }

    public List<BotonTyping> desordenarBotones(List<BotonTyping> botones) {
        // Shuffles a copy, so the order of the caller's list stays unchanged.
        List<BotonTyping> desordenados = new ArrayList<BotonTyping>(botones);
        Collections.shuffle(desordenados);
        return desordenados;
    }
}
