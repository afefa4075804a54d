/*
 * Runs a quiz arcade screen. After a welcome panel, it shows one question at a time with up to
 * four answer options, lettered A to D, and checks the tapped option against the one stored as
 * correct. cargarPregunta is the central step: it advances examen's question counter, builds the
 * question bars and the answer views, may play the question's audio and start a per-question
 * timer, or ends the game. A correct tap runs, through two delayed background threads that hand
 * back to the UI thread, the exit animation and then the next cargarPregunta. A wrong tap
 * re-enables the options so the player can try again, and tiempoCumplido moves on when the timer
 * runs out. The steps share inherited fields such as examen, pregunta, listaPreguntas, soundPool
 * and fichaMapa, plus botonCorrecto, which is set while the options are built and read when one is
 * checked.
 */
package com.base.juegocuentos.activity.juegos;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.base.juegocuentos.R;
import com.base.juegocuentos.bd.FichasMapaDAO;
import com.base.juegocuentos.bd.TemaDAO;
import com.base.juegocuentos.persistence.PersonajeJuego;
import com.base.juegocuentos.util.CronometroBarraProgreso;
import com.base.juegocuentos.util.EfectosImagen;
import com.base.juegocuentos.util.PanelesLayout;
import com.base.juegocuentos.util.ParametrosApp;
import com.base.juegocuentos.util.Utilidades;
import com.base.juegocuentos.util.UtilidadesImagenesCaracter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Esta clase es la base para las actividades de arcade de preguntas
 * Hereda de la clase MyJuegoActivity
 */
public class MyPreguntasActivity extends MyJuegoActivity implements InterfazHabilitarVistas, InterfazPublicidadInterstitial , InterfazCronometroBarraProgreso {
    /**
     * Activity to open from the syllabus option of the title bar; it is only passed on to
     * setBarraTitulo each time a question loads.
     */
    private Class<?> classVerTemarioPosteriorActivity;
    /**
     * Stays null until configurarBarraProgresoTiempo finds a time limit, which is why
     * publicarMensajeCorrecto checks it before stopping it.
     */
    private Chronometer cronometro;
    private ScrollView scrollview;
    /**
     * Tick listener for the chronometer; a new one is built for each question when a time limit
     * exists.
     */
    private CronometroBarraProgreso cronometroBarraProgreso;
    private Button barraProgresoTiempo;
    /**
     * Built again for every question from all its possible answers, so that every text option is
     * measured against the same set; setLayoutRespuesta reads it both to draw and to size each
     * cell.
     */
    private UtilidadesImagenesCaracter utilidadesImagenesCaracterRespuestas;

    private LinearLayout linearLayoutRespuestas;
    private LinearLayout barraPregunta01;
    private LinearLayout barraPregunta02;
    /**
     * Letter of the option whose text equals pregunta.getRespuesta(). It is overwritten while each
     * question's options are built, and comprobarRespuesta compares the tapped letter against it.
     */
    private String botonCorrecto;
    /**
     * Side in pixels of an answer cell and of the question image. For example, a screen 1080
     * pixels wide gives 216.
     */
    private int tamanoBoton;

    /**
     * Maps each question's audio resource name to its SoundPool sample id. It is filled only for
     * game type 10, and it is null after the activity is recreated until cargarPregunta reloads
     * it.
     */
    private Map<String, Integer> audios;

    /**
     * @param savedInstanceState                Bundle savedInstanceState
     * @param parametrosApp                     ParametrosApp: parámetros generales de la app
     * @param personajesJuegos                  List: personajes del juego
     * @param classVerTemarioPosteriorActivity  Class: Activity al que hay que saltar si se pulsa Ver el temario
     */
    public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp, List<PersonajeJuego> personajesJuegos, Class<?> classVerTemarioPosteriorActivity) {
        // Passes this activity twice as the superclass callbacks. setContentView has to come
        // before the findViewById calls below, or they would find no views.
        super.onCreate(savedInstanceState, parametrosApp, personajesJuegos, this, this);
        setContentView(R.layout.activity_pregunta_arcade);

        setParametrosJuego();

        cargarDatosIntent();

        // Cada botón de respuesta ocupa una quinta parte del ancho de la pantalla
        tamanoBoton = Utilidades.getScreenTam(this).widthPixels / 5;

        this.classVerTemarioPosteriorActivity = classVerTemarioPosteriorActivity;

        barraPregunta01 = (LinearLayout) findViewById(R.id.barraPregunta01);
        barraPregunta02 = (LinearLayout) findViewById(R.id.barraPregunta02);
        // Contiene todas las posibles respuestas a la pregunta
        linearLayoutRespuestas = (LinearLayout) findViewById(R.id.linearLayoutRespuestas);

        capaContenido = (RelativeLayout) findViewById(R.id.capaContenido);

        scrollview = ((ScrollView) findViewById(R.id.ScrlView));

        // Only on a fresh start. On recreation the welcome panel and the audio loading are
        // skipped, and onRestoreInstanceState resumes the current question instead.
        if (savedInstanceState == null) {
            // Tipo de juego 10: preguntas con audio
            if(fichaMapa.getIdTipoJuego() == 10)
                cargarAudios();

            // Given to the welcome panel together with the Comenzar label, so the first question
            // loads only when the player taps the panel's button.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                public void onClick(View view) {
                    cargarPregunta();
                }
            };
            // The logo shown in the welcome panel is a drawable looked up by the name stored in
            // the app parameters.
            int idDrawableLogo = Utilidades.getIdDrawable(this, parametrosApp.getNombreImagenIconoMensajeBienvenidaPreguntas());

            PanelesLayout.mostrarPanelLayout(MyPreguntasActivity.this, this, titulo.toUpperCase(),
                    getMensajeBienvenida(examen),
                    getString(R.string.Comenzar), isOrientationPortrait,
                    anchoPantalla, altoPantalla, idDrawableLogo,
                    onClickListener,
                    parametrosApp);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Focus can change many times, for example when a dialog closes. The flag below makes sure
        // the target stars are published only once, using the number of hits needed to pass and
        // the number of misses that fail the exam.
        super.onWindowFocusChanged(hasFocus);

        if(!estanPublicadasLasEstrellasAencontrar) {
            publicarEstrellasAencontrar(buttonEstrellitas, examen.getNumeroPreguntasAacertarParaAprobar(), examen.getNumeroPreguntasAfallarParaSuspender());
            estanPublicadasLasEstrellasAencontrar = true;
        }

        // Unlike the stars, the difficulty instructions are published again on every focus change
        // while this setting is on.
        if(parametrosApp.isVerConfiguracionTantoPorCientoDePreguntasAacertarParaAprobar())
            panelInstrucciones.publicarInstrucciones(anchoPantalla / 10, anchoPantalla / 15, capaContenido, getString(R.string.InstruccionesEscogeNivelDeDificultad), 3);
    }

    /**
     * Ignores taps on a hidden option and taps made after the current question was already
     * answered correctly, so a second tap during the exit animation does nothing. button is null
     * for text options, so only their container gets the tap effect. The answer is checked first
     * and then recorded in examen.
     */
    public void onClickButtonRespuesta(LinearLayout linearLayout, Button button, String id, String respuesta) {
        if(linearLayout.getVisibility() == View.VISIBLE && !examen.isPreguntaYaContestadaBien(examen.getNumeroPreguntaActual())) {
            if(button != null) EfectosImagen.efectoVistaMiniAumentada(button);
            EfectosImagen.efectoVistaMiniAumentada(linearLayout);

            comprobarRespuesta(id, respuesta, linearLayout, button);
            examen.setRespuesta(pregunta.getIdPregunta(), respuesta, false);
        }
    }

    /**
     * Carga los sonidos del juego y el audio asociado a cada pregunta. Se cargan desde res/raw.
     * Se cargan todos los audios en un HashMap.
     */
    private void cargarAudios() {
        // SoundPool.Builder needs API 21. Older devices use the legacy constructor on
        // STREAM_MUSIC. In both cases the stream limit equals the number of questions, so 10
        // questions allow 10 streams at once.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            soundPool = new SoundPool.Builder()
                    .setMaxStreams(listaPreguntas.size())
                    .build();
        }else {
            soundPool = new SoundPool(listaPreguntas.size(), AudioManager.STREAM_MUSIC, 0);
        }
        // The effect sounds load with priority 0 and the question audio with priority 1. The
        // returned sample ids are what play() is called with later.
        sonido_respuesta_correcta01 = soundPool.load(MyPreguntasActivity.this, R.raw.sonido_respuesta_correcta01, 0);
        sonido_respuesta_incorrecta01 = soundPool.load(MyPreguntasActivity.this, R.raw.sonido_respuesta_incorrecta01, 0);
        sonido_fanfarrias01 = soundPool.load(MyPreguntasActivity.this, R.raw.sonido_fanfarrias01, 0);
        sonido_fanfarrias02 = soundPool.load(MyPreguntasActivity.this, R.raw.sonido_fanfarrias02, 0);

        audios = new HashMap<>();

        for (int i=0;i<listaPreguntas.size();i++) {
            // getIdentifier returns 0 when no raw resource has that name. A missing file is then
            // logged and skipped, a later lookup of that name in audios gives null, and nothing
            // plays. When two questions share an audio name, the later load replaces the earlier
            // id.
            int idRecurso = getResources().getIdentifier(listaPreguntas.get(i).getAudio(), "raw", getPackageName());
            if(idRecurso > 0) {
                int idSonido = soundPool.load(this, idRecurso, 1);
                if(idSonido>0)
                    audios.put(listaPreguntas.get(i).getAudio(), idSonido);
                else
                    System.out.println("El archivo mp3 está corrupto: " + listaPreguntas.get(i).getAudio());
            }else
                System.out.println("Falta el archivo mp3 de: " + listaPreguntas.get(i).getAudio());
        }
    }

    /**
     * Carga preguntas hasta llegar al límite de nota máximo y mínimo según la configuración del examen o
     * se termina si ya no hay más preguntas que mostrar
     */
    private void cargarPregunta() {
        // There are two ending rules. When a grade is shown, the game ends only once every
        // question is answered, that is, when hits plus misses equal the total. Otherwise it ends
        // as soon as hits reach the pass count or misses reach the fail count; with a fail count
        // of 3, the third miss ends it.
        if(parametrosApp.isMostrarNota()) {
            if (examen.getNumeroPreguntas() == (examen.getPreguntasAcertadas() + examen.getPreguntasFalladas()))
                terminar();
        }else if (examen.getNumeroPreguntasAacertarParaAprobar() == examen.getPreguntasAcertadas() || examen.getNumeroPreguntasAfallarParaSuspender() == examen.getPreguntasFalladas())
            terminar();

        // Advances only while the exam is not finished and unanswered positions remain. The
        // counter is 1-based, so after the first aumentarNumeroPregunta it is 1 and the question
        // taken is listaPreguntas index 0.
        if (!examen.isTerminado() && examen.getNumeroPreguntas() - examen.getNumeroPreguntaActual() > 0) {
            examen.aumentarNumeroPregunta();

            pregunta = listaPreguntas.get(examen.getNumeroPreguntaActual() -1);

            if(fichaMapa.getIdTipoJuego() == 10) {
                // When the activity is recreated, onCreate skips cargarAudios() and
                // onRestoreInstanceState has cargarPregunta() run without it, so the map may still be
                // null here. Loading is asynchronous, so the audio plays once its sample is ready.
                if(audios == null) {
                    cargarAudios();
                    // Reacts only to the sample of the current question, and only when it loaded
                    // with status 0. Effect sounds and other questions' audio finishing their load
                    // are ignored.
                    soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                        public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                            Integer idSonido = audios.get(pregunta.getAudio());
                            if(status == 0 && idSonido != null && idSonido == sampleId)
                                soundPool.play(sampleId, 1, 1, 1, 0, 1);
                        }
                    });
                }
                // On the normal path the samples were loaded at start, so the question's audio
                // plays at once. A name without a loaded sample gives null, and nothing plays.
                Integer idSonido = audios.get(pregunta.getAudio());
                if(idSonido != null)
                    soundPool.play(idSonido, 1, 1, 1, 0, 1);
            }

            String preguntaEnMayusculas = pregunta.getPregunta().toUpperCase();

            // In audio games the question is heard rather than read, so the bar shows an
            // instruction to tap the speaker instead of the question text.
            String tituloBarraPregunta = fichaMapa.getIdTipoJuego() == 10 ? getString(R.string.PulsaSobreElAltavozDeLaIzquierda) : preguntaEnMayusculas;

            setBarraTitulo(fichaMapa, examen, tema, classVerTemarioPosteriorActivity);
            setBarraTextpregunta01(tituloBarraPregunta);
            setBarraTextpregunta02(pregunta.getPregunta2());

            // Hay que asegurarse que siempre va primero la respuesta correcta y después la incorrecta
            if (pregunta.getRespuestasPosibles()[0].equals("imagen_respuesta_correcta") ||
                    pregunta.getRespuestasPosibles()[0].equals("imagen_respuesta_incorrecta")) {
                reordenarRespuestasCorrectaIncorrecta();
            }

            // Clears the previous question's options; without this the new options would be added
            // after the old ones.
            linearLayoutRespuestas.removeAllViews();

            // Must be rebuilt before the four setLayoutRespuesta calls below, which read it.
            utilidadesImagenesCaracterRespuestas = new UtilidadesImagenesCaracter(this, pregunta.getListaRespuestasPosibles(), tamanoBoton, UtilidadesImagenesCaracter.TIPOCONTENTEDOR_RESPUESTA);

            // Options map to A, B, C and D by their position in the array. A null entry produces
            // no view, so a two-option question shows only A and B.
            setLayoutRespuesta(pregunta.getRespuestasPosibles()[0], pregunta.getTamRespuesta(density), "A");
            setLayoutRespuesta(pregunta.getRespuestasPosibles()[1], pregunta.getTamRespuesta(density), "B");
            setLayoutRespuesta(pregunta.getRespuestasPosibles()[2], pregunta.getTamRespuesta(density), "C");
            setLayoutRespuesta(pregunta.getRespuestasPosibles()[3], pregunta.getTamRespuesta(density), "D");

            EfectosImagen.aparecederDesdeLaIzquierda(barraPregunta01, getScreenWidth());

            // The second bar is animated only when it has text, matching setBarraTextpregunta02,
            // which hides it otherwise.
            if(!pregunta.getPregunta2().equals(""))
                EfectosImagen.aparecederDesdeLaIzquierda(barraPregunta02, getScreenWidth());

            EfectosImagen.aparecederPorAbajo(linearLayoutRespuestas, getScreenHeight());

            // Mueve el scroll hacia arriba para visualizar toda la pregunta
            scrollview.post(new Runnable() {
                @Override
                public void run() {
                    scrollview.fullScroll(ScrollView.FOCUS_UP);
                }
            });

            // The timer is set up again for each question, after its views have been built.
            configurarBarraProgresoTiempo();
        } else if(!examen.isTerminado()) {
            // Mueve el scroll hacia arriba para visualizar toda la pregunta
            scrollview.post(new Runnable() {
                @Override
                public void run() {
                    scrollview.fullScroll(ScrollView.FOCUS_UP);
                }
            });

            terminar();
        }
    }

    /**
     * Muestra la pregunta en mayúsculas dentro de la barra
     * @param textpregunta String: pregunta
     */
    private void setBarraTextpregunta01(String textpregunta) {
        // The white background is set again every time because the picture-title branch below
        // clears it.
        barraPregunta01.removeAllViews();
        barraPregunta01.setBackgroundResource(R.drawable.botton_blanco);

        ImageView imageView = null;
        // Si la pregunta tiene asociada una imagen, la muestra junto al texto de la pregunta
        if(!pregunta.getImagen().equals("")) {
            // The game type is taken from the theme table when that table exists, and otherwise
            // from the map cards.
            TemaDAO temaDAO = new TemaDAO(this, parametrosApp);
            int idTipoJuego = temaDAO.existeTabla() ? temaDAO.getIdTipoJuegoPorIdPregunta(pregunta) : new FichasMapaDAO(this).getIdTipoJuegoPorIdPregunta(pregunta, parametrosApp);

            // No mostrar la imagen si el tipo de juego es el 14
            if (idTipoJuego != 14) {
                // The image name is turned into a resource file name. When no such drawable
                // exists, the problem is logged and the question is shown as text only.
                int idDrawable = Utilidades.getIdDrawable(this, Utilidades.formateaNombreParaFichero(pregunta.getImagen()));
                if (idDrawable > 0) {
                    imageView = new ImageView(this);
                    imageView.setImageResource(idDrawable);

                    // In audio games, tapping the question image plays the question's audio again.
                    if(fichaMapa.getIdTipoJuego() == 10) {
                        imageView.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                Integer idSonido = audios.get(pregunta.getAudio());
                                if(idSonido != null)
                                    soundPool.play(idSonido, 1, 1, 1, 0, 1);
                            }
                        });
                    }
                } else System.out.println("Hay una imagen que falta");
            }
        }

        // Relies on the bar already having been laid out. For example, a bar 1000 pixels wide
        // leaves 940 pixels for the text.
        int ancho = barraPregunta01.getWidth()-60;

        // Reduce el ancho del texto si la imagen va a su lado
        if(imageView!=null && (parametrosApp.getOrientacionImagenRespectoAlaPregunta() == 1 ||
                parametrosApp.getOrientacionImagenRespectoAlaPregunta() == 2 ))
            ancho = barraPregunta01.getWidth()-tamanoBoton-25;

        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        // When a drawable named after the text exists, the question is shown as that picture,
        // ancho wide and ancho/8 high (940 gives 117), and the bar loses its white background.
        // Otherwise the text is drawn through UtilidadesImagenesCaracter at width ancho.
        int idRotuloImagen = Utilidades.getIdDrawable(MyPreguntasActivity.this, Utilidades.getNombreRotuloImagen(textpregunta));

        if(idRotuloImagen>0) {
            // Datos aplicados a un linearLayout horizontal
            LinearLayout.LayoutParams lyBtn = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lyBtn.gravity = Gravity.CENTER_HORIZONTAL;
            lyBtn.width = ancho;
            lyBtn.height = ancho/8;

            Button imagen = new Button(this);
            imagen.setGravity(Gravity.CENTER_HORIZONTAL);
            imagen.setText("");
            imagen.setBackgroundResource(idRotuloImagen);

            linearLayout.addView(imagen, lyBtn);

            barraPregunta01.setBackgroundResource(0);
        } else {
            UtilidadesImagenesCaracter utilidadesImagenesCaracter = new UtilidadesImagenesCaracter(MyPreguntasActivity.this, Arrays.asList(new String[]{textpregunta}), ancho, UtilidadesImagenesCaracter.TIPOCONTENTEDOR_PREGUNTA);

            utilidadesImagenesCaracter.mostrarCadenasConImagenesCaracter(linearLayout, textpregunta, null);
        }

        // Parámetros del linearLayout que contiene la pregunta
        LinearLayout.LayoutParams layoutParamsContenedor = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsContenedor.gravity = Gravity.CENTER;

        // The question image is a square with side tamanoBoton, the same size as an answer cell.
        LinearLayout.LayoutParams layoutParamsImagen = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsImagen.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        layoutParamsImagen.width = tamanoBoton;
        layoutParamsImagen.height = tamanoBoton;

        // Orientation codes: 1 puts the text on the left and the image on the right, 2 the
        // reverse, 4 puts the text above the image and 3 the image above the text. The two
        // vertical layouts center the image.
        if(imageView != null) {
            if (parametrosApp.getOrientacionImagenRespectoAlaPregunta() == 1) {
                barraPregunta01.setOrientation(LinearLayout.HORIZONTAL);
                layoutParamsContenedor.width = ancho;

                barraPregunta01.addView(linearLayout, layoutParamsContenedor);
                barraPregunta01.addView(imageView, layoutParamsImagen);
            } else if (parametrosApp.getOrientacionImagenRespectoAlaPregunta() == 2) {
                barraPregunta01.setOrientation(LinearLayout.HORIZONTAL);
                layoutParamsContenedor.width = ancho;

                barraPregunta01.addView(imageView, layoutParamsImagen);
                barraPregunta01.addView(linearLayout, layoutParamsContenedor);
            } else if (parametrosApp.getOrientacionImagenRespectoAlaPregunta() == 4) {
                barraPregunta01.setOrientation(LinearLayout.VERTICAL);
                layoutParamsImagen.gravity = Gravity.CENTER;

                barraPregunta01.addView(linearLayout, layoutParamsContenedor);
                barraPregunta01.addView(imageView, layoutParamsImagen);
            } else if (parametrosApp.getOrientacionImagenRespectoAlaPregunta() == 3) {
                barraPregunta01.setOrientation(LinearLayout.VERTICAL);
                layoutParamsImagen.gravity = Gravity.CENTER;

                barraPregunta01.addView(imageView, layoutParamsImagen);
                barraPregunta01.addView(linearLayout, layoutParamsContenedor);
            }

            imageView.setLayoutParams(layoutParamsImagen);
            imageView.requestLayout();
        }else {
            // Without an image, the text is centered with 30-pixel margins above and below.
            layoutParamsContenedor.setMargins(0, 30, 0, 30);
            barraPregunta01.addView(linearLayout, layoutParamsContenedor);
        }
    }

    /**
     * Coloca el segundo texto de la pregunta
     * @param textpregunta2 String: texto de la pregunta o imagen de pregunta
     */
    private void setBarraTextpregunta02(String textpregunta2) {
        // The bar is emptied and hidden first, so a question with no second text shows nothing
        // left over from the previous one.
        barraPregunta02.removeAllViews();
        barraPregunta02.setVisibility(View.GONE);
        if(!textpregunta2.equals("")) {
            barraPregunta02.setVisibility(View.VISIBLE);
            barraPregunta02.setBackgroundResource(R.drawable.botton_gris);

            // The width is based on the first bar, minus 100 pixels. As in the first bar, a
            // drawable named after the text replaces the text with a picture ancho wide and
            // ancho/8 high.
            int ancho = barraPregunta01.getWidth() -100;

            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);

            int idRotuloImagen = Utilidades.getIdDrawable(MyPreguntasActivity.this, Utilidades.getNombreRotuloImagen(textpregunta2));
            if(idRotuloImagen>0) {
                // Datos aplicados a un linearLayout horizontal
                LinearLayout.LayoutParams lyBtn = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                lyBtn.gravity = Gravity.CENTER_HORIZONTAL;
                lyBtn.width = ancho;
                lyBtn.height = ancho/8;

                Button imagen = new Button(this);
                imagen.setGravity(Gravity.CENTER_HORIZONTAL);
                imagen.setText("");
                imagen.setBackgroundResource(idRotuloImagen);

                linearLayout.addView(imagen, lyBtn);

                barraPregunta02.setBackgroundResource(0);
            } else {
                UtilidadesImagenesCaracter utilidadesImagenesCaracter = new UtilidadesImagenesCaracter(MyPreguntasActivity.this, Arrays.asList(new String[]{textpregunta2}), ancho, UtilidadesImagenesCaracter.TIPOCONTENTEDOR_PREGUNTA2);
                utilidadesImagenesCaracter.mostrarCadenasConImagenesCaracter(linearLayout, textpregunta2, null);
            }

            // Parámetros del linearLayout que contiene el segundo texto de la pregunta
            LinearLayout.LayoutParams layoutParamsImagen = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParamsImagen.gravity = Gravity.CENTER;
            layoutParamsImagen.setMargins(0, 5, 0, 5);
            barraPregunta02.addView(linearLayout, layoutParamsImagen);
        }
    }

    /**
     * Carga una respuesta posible como un linearLayout que será añadido al contenedor linearLayoutRespuestas y
     * queda pendiente de recibir un pulsar sobre ella y ser evaluada como respuesta buena o mala.
     * @param respuesta String: respuesta
     * @param id String con valor A, B, C o D que identifica la opción de respuesta
     */
    private void setLayoutRespuesta(String respuesta, int alturaTamanoCeldaReal, String id) {
        // A null option gets no view and no click handler.
        if(respuesta != null) {
            final LinearLayout linearLayoutRespuesta = new LinearLayout(this);
            linearLayoutRespuesta.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            linearLayoutRespuesta.setOrientation(LinearLayout.HORIZONTAL);

            boolean esImagenBoton=false;
            int idImagen=0;
            // En el tipo de juego 9 las respuestas no se muestran como imagen de botón
            if(fichaMapa.getIdTipoJuego() != 9) {
                // The image-button form is used only when a drawable exists whose name is built
                // from the app's image prefix and the answer text.
                idImagen = Utilidades.getIdDrawable(MyPreguntasActivity.this, Utilidades.getNombreImagenBoton(parametrosApp.getPrefijoImagen(), respuesta));
                esImagenBoton = idImagen > 0;
            }

            int alturaTamanoCeldaApaño;
            if (esImagenBoton) {
                final Button buttonRespuesta = new Button(this);

                // The image background set a few steps below replaces this one.
                buttonRespuesta.setBackgroundResource(R.drawable.botton_secundario);

                buttonRespuesta.setVisibility(View.VISIBLE);

                buttonRespuesta.setText("");

                buttonRespuesta.setBackgroundResource(idImagen);

                if (parametrosApp.isIncluirBordeNegroALasImagenesDeLasRespuestasDePreguntas()) {
                    linearLayoutRespuesta.setBackgroundResource(R.drawable.fondo_negro);
                    linearLayoutRespuesta.setPadding(5, 5, 5, 5);
                }

                // The minimum size keeps an image option at least tamanoBoton pixels on each side,
                // whatever the drawable's own size.
                buttonRespuesta.setMinHeight(tamanoBoton);
                buttonRespuesta.setMinimumWidth(tamanoBoton);

                buttonRespuesta.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        onClickButtonRespuesta(linearLayoutRespuesta, buttonRespuesta, id, respuesta);
                    }
                });

                // Añade el botón al contenedor
                linearLayoutRespuesta.addView(buttonRespuesta);

                // The height of the image cell is tamanoBoton. For text options it comes from
                // UtilidadesImagenesCaracter and may be larger.
                alturaTamanoCeldaApaño = tamanoBoton;
            } else {
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    public void onClick(View v) {
                        onClickButtonRespuesta(linearLayoutRespuesta, null, id, respuesta);
                    }
                };

                utilidadesImagenesCaracterRespuestas.mostrarCadenasConImagenesCaracter(linearLayoutRespuesta, respuesta, onClickListener);

                alturaTamanoCeldaApaño = utilidadesImagenesCaracterRespuestas.getAlturaCasilla(respuesta);
            }

            // Memoriza qué botonRespuesta es el correcto
            if(pregunta.getRespuesta().equals(respuesta))
                botonCorrecto = id;

            // Options are added in call order, so they appear as A, B, C, D.
            linearLayoutRespuestas.addView(linearLayoutRespuesta);

            // Accede al tamaño que se le ha dado al layoutParams
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayoutRespuesta.getLayoutParams();

            // Resta 8 píxeles a la anchura del botón
            layoutParams.width = tamanoBoton-8;

            // Usa la mayor de las dos alturas
            if(alturaTamanoCeldaApaño > tamanoBoton)
                layoutParams.height = alturaTamanoCeldaApaño;
            else
                layoutParams.height = tamanoBoton;

            // For example, with tamanoBoton at 216 and a text cell 250 pixels high, the option
            // ends up 208 pixels wide and 250 high, centered, with 2-pixel margins.
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.setMargins(2,2,2,2);
            linearLayoutRespuesta.setLayoutParams(layoutParams);
            linearLayoutRespuesta.requestLayout();
        }
    }

    /**
     * Para los juegos de CORRECTA e INCORRECTA hay que reordenar las respuestas, de manera que la CORRECTA tenga valor A
     * y que INCORRECTA valor B.
     */
    private void reordenarRespuestasCorrectaIncorrecta() {
        // Si la primera respuesta posible es la INCORRECTA, se ajusta la respuesta antes del cambio de lugar
        if(pregunta.getRespuestasPosibles()[0].equals("imagen_respuesta_incorrecta")) {
            // After this method, option A is always the correct image and B the incorrect one.
            // When the first option was the incorrect image, the stored answer keeps the incorrect
            // image name if it already had it and becomes the correct image name otherwise.
            if(pregunta.getRespuesta().equals("imagen_respuesta_incorrecta"))
                pregunta.setRespuesta("imagen_respuesta_incorrecta");
            else pregunta.setRespuesta("imagen_respuesta_correcta");
        }

        pregunta.getRespuestasPosibles()[0] = "imagen_respuesta_correcta";
        pregunta.getRespuestasPosibles()[1] = "imagen_respuesta_incorrecta";
    }

    /**
     * @param id       String: opción elegida (A, B, C o D)
     * @param respuesta String: Respuesta elegida por el usuario
     * @param linearLayout LinearLayout: contenedor de la respuesta elegida
     */
    private void comprobarRespuesta(String id, String respuesta, LinearLayout linearLayout, Button button) {
        // All options are disabled while the feedback shows. They are re-enabled at once after a
        // miss, and after a hit only once the next question has loaded.
        setEnabledElements(false);
        linearLayout.setPadding(20, 20, 20, 20);

        if(id.equals(botonCorrecto)) {
            if(reproducirSonido)
                soundPool.play(sonido_respuesta_correcta01, 1.0f, 1.0f, 1, 0, 1.0f);

            mostrarImagenComprobarRespuesta(respuesta, linearLayout, button, 3);

            // Marking the question as answered correctly blocks further taps in
            // onClickButtonRespuesta.
            examen.addPreguntaYaContestadaBien(examen.getNumeroPreguntaActual());

            publicarMensajeCorrecto();

            // A question counts as a hit only if it was never missed. A wrong tap followed by a
            // right one counts as a miss only, though the game still moves on.
            if(!examen.isFallo(examen.getNumeroPreguntaActual())) {
                examen.addPreguntaAcertada(examen.getNumeroPreguntaActual());
                publicarPersonajeFeliz(2);
            }
        } else {
            if(reproducirSonido)
                soundPool.play(sonido_respuesta_incorrecta01, 1.0f, 1.0f, 1, 0, 1.0f);

            mostrarImagenComprobarRespuesta(respuesta, linearLayout, button, 4);

            // Each question is counted as a miss at most once, so repeated wrong taps do not add
            // to the misses.
            if(!examen.isFallo(examen.getNumeroPreguntaActual())) {
                examen.addPreguntaFallada(examen.getNumeroPreguntaActual());
            }

            setEnabledElements(true);
            publicarPersonajesTriste();
        }
        actualizarPreguntasAcertadasFalladas();
    }

    private void publicarMensajeCorrecto() {
        // Stopping the chronometer stops its tick listener, so the time bar cannot call
        // tiempoCumplido during the transition to the next question.
        if(cronometro != null) cronometro.stop();

        // The wait on the thread's own monitor is simply a one-second pause off the UI thread; the
        // view changes are then posted back with runOnUiThread.
        new Thread() {
            public void run() {
                try {
                    synchronized(this) {
                        wait(1000L);

                        runOnUiThread(new Runnable(){
                            @Override
                            public void run(){
                                int axisX = getScreenWidth();

                                EfectosImagen.desaparecederDesdeLaDerecha(linearLayoutRespuestas, axisX);
                                EfectosImagen.desaparecederDesdeLaDerecha(barraPregunta01, axisX);

                                if(!pregunta.getPregunta2().equals("")) {
                                    EfectosImagen.desaparecederDesdeLaDerecha(barraPregunta02, getScreenWidth());
                                }

                                // A second pause of 500 ms lets the exit animation play, so the
                                // next question appears about 1.5 seconds after the correct tap.
                                // The options are re-enabled only if the exam has not finished.
                                new Thread() {
                                    public void run() {
                                        try { synchronized(this) {
                                            wait(500L);

                                            runOnUiThread(new Runnable(){
                                                @Override
                                                public void run(){
                                                    cargarPregunta();

                                                    if(!examen.isTerminado())
                                                        setEnabledElements(true);
                                                }});
                                        }} catch(InterruptedException ex){
                                            ex.printStackTrace();
                                        }}}.start();
                            }});
                    }
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        cargarDatosIntent();

        // The counter is stepped back because cargarPregunta increments it. At question 3 it drops
        // to 2, and cargarPregunta shows question 3 again instead of skipping it.
        if (savedInstanceState != null) {
            if(examen.getNumeroPreguntaActual() > 0)
                examen.disminuirNumeroPregunta();
            // Posted so that it runs after the first layout, when the bars have their width.
            barraPregunta01.post(new Runnable() {
                public void run() {
                    cargarPregunta();
                }
            });
        }
    }

    private void configurarBarraProgresoTiempo() {
        // The view is looked up again for each question and is hidden when there is no time limit.
        barraProgresoTiempo = (Button) findViewById(R.id.barraProgresoTiempo);
        // -1 indica que no hay límite de tiempo para contestar
        if((parametrosApp.getSegundosParaContestarCadaPregunta() != -1)) {
            barraProgresoTiempo.setVisibility(View.VISIBLE);

            cronometro = (Chronometer) findViewById(R.id.cronometro);
            // The bar spans 80% of the screen width, computed with integer division: 1080 / 10 * 8
            // = 864 pixels. The new listener replaces the previous question's listener.
            cronometroBarraProgreso = new CronometroBarraProgreso(this, this, barraProgresoTiempo, cronometro, getScreenWidth()/10*8, parametrosApp.getSegundosParaContestarCadaPregunta());
            cronometro.setOnChronometerTickListener(cronometroBarraProgreso);
            cronometro.start();
        }else if(barraProgresoTiempo != null) barraProgresoTiempo.setVisibility(View.GONE);
    }

    /**
     * Callback of the time bar's interface for when the time allowed for a question runs out.
     */
    @Override
    /** {@inheritDoc} */
    public void tiempoCumplido() {
        // En caso de que se agote el cronómetro, hay que decir al juego que ha sido fallada.
        if(!examen.isFallo(examen.getNumeroPreguntaActual())) {
            // The miss is counted only once per question, and the on-screen counters are updated
            // only when it is.
            examen.addPreguntaFallada(examen.getNumeroPreguntaActual());
            actualizarPreguntasAcertadasFalladas();
        }
        cronometro.stop();
        // Unlike a hit, the next question loads at once, with no exit animation and no delay.
        cargarPregunta();
    }
}
