/*
 * Plays a timed slideshow of image and word pairs from the loaded questions before a game, then
 * offers to replay it or start the game. onCreate loads the map tile and its questions through
 * CargarDatos, turns them into SlideShow entries and computes the slide geometry. The first window
 * focus sizes the central area and starts a 3-2-1-go countdown, which chains into
 * publicarSlideShow. Each step waits on a short-lived background thread and posts the next step
 * back to the UI thread. The shared terminarRepresentacion flag ends that chain, and the end of
 * the chain always opens the finPresentacion dialog.
 */
package com.base.juegocuentos.activity.juegos;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.base.juegocuentos.R;
import com.base.juegocuentos.activity.MyActivity;
import com.base.juegocuentos.persistence.FichaMapa;
import com.base.juegocuentos.persistence.Pregunta;
import com.base.juegocuentos.persistence.SlideShow;
import com.base.juegocuentos.util.CargarDatos;
import com.base.juegocuentos.util.ParametrosApp;
import com.base.juegocuentos.util.Utilidades;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyVerSlideShowActivity extends MyActivity {

    protected Button buttonVolverAhacer;
    protected Button buttonCerrar;
    protected Button buttonJugar;
    protected Button buttonTexto;
    private CargarDatos cargarDatos;
    /**
     * Guards onWindowFocusChanged so the countdown starts at most once; setting it true up front
     * for a special tile keeps the countdown from ever starting.
     */
    private boolean yaPublicado;
    private Button buttonAreYouReady;
    private Button buttonNumeroAreYouReady;
    private FichaMapa fichaMapaSeleccionado;
    /**
     * Activity classes chosen by onClickJugar according to the tile's game type id; they are
     * supplied by the caller of onCreate rather than fixed here.
     */
    private Class<?> classDestinoPreguntasActivity;
    private Class<?> classDestinoRellenarPalabraActivity;
    private RelativeLayout cuerpoCentral;
    /**
     * Set by back, close, replay and play; the next scheduled slide step sees it and jumps
     * straight to finPresentacion instead of showing more slides.
     */
    private boolean terminarRepresentacion;
    private ParametrosApp parametrosApp;
    /**
     * Side of the square slide image, half the inherited altoPantalla; posicionX and the two Y
     * values are derived from it in onCreate.
     */
    private int tamanoImagen;
    private int posicionX;
    private int posicionYimagen;
    private int posicionYtexto;

    /**
     * Origin of the central area, computed once the top button bar has been laid out.
     */
    private int posicionXimagenOriginal;
    private int posicionYimagenOriginal;

    private Class<?> classDestinoRelacionarElementosActivity;

    private List<SlideShow> datosSlideShow;

    private Class<?> classDestinoRelacionarElementosGrandesActivity;


    /**
     * The four destination classes are only stored here and are read later by onClickJugar.
     */
    public  void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp, Class<?> classDestinoPreguntasActivity, Class<?> classDestinoRellenarPalabraActivity, Class<?> classDestinoRelacionarElementosActivity, Class<?> classDestinoRelacionarElementosGrandesActivity) {

        super.onCreate(savedInstanceState, parametrosApp);

        setContentView(R.layout.activity_ver_slide_show);

        this.classDestinoPreguntasActivity = classDestinoPreguntasActivity;
        this.classDestinoRellenarPalabraActivity = classDestinoRellenarPalabraActivity;
        this.classDestinoRelacionarElementosActivity = classDestinoRelacionarElementosActivity;
        this.classDestinoRelacionarElementosGrandesActivity = classDestinoRelacionarElementosGrandesActivity;

        this.parametrosApp = parametrosApp;

        cargarDatos = new CargarDatos(this, parametrosApp);
        cargarDatos.cargarDatos();
        fichaMapaSeleccionado = cargarDatos.getFichaMapa();
        datosSlideShow = convierteEnSlideShow(cargarDatos.getListaPreguntas());

        // Worked example with altoPantalla 800 and anchoPantalla 1280: tamanoImagen 400,
        // espacioOculto 40, posicionX (1280-400)/2 = 440, posicionYimagen 400-400+40 = 40,
        // posicionYtexto 40+400+40 = 480.
        tamanoImagen = altoPantalla/2;
        int espacioOculto = tamanoImagen/10;

        posicionX = (anchoPantalla - tamanoImagen)/2;
        posicionYimagen = (altoPantalla/2) - tamanoImagen + espacioOculto;
        posicionYtexto = posicionYimagen + tamanoImagen + espacioOculto;


        // A special tile skips the slideshow entirely: it goes straight to the game, and
        // onClickJugar finishes this activity.
        if (fichaMapaSeleccionado.isFichaEspecial()) {
            yaPublicado = true;
            onClickJugar(null);
        } else {

            buttonVolverAhacer = (Button) findViewById(R.id.buttonVolverAhacer);
            if (buttonVolverAhacer != null) {
                Utilidades.escalarView(buttonVolverAhacer, anchoPantalla / 15, anchoPantalla / 15);
            }

            buttonCerrar = (Button) findViewById(R.id.buttonCerrar);
            if (buttonCerrar != null) {
                Utilidades.escalarView(buttonCerrar, anchoPantalla / 15, anchoPantalla / 15);
            }

            buttonJugar = (Button) findViewById(R.id.buttonJugar);
            if (buttonJugar != null) {
                Utilidades.escalarView(buttonJugar, anchoPantalla / 15, anchoPantalla / 15);
            }

            // Makes the play button sway horizontally from -10 to +5 pixels every 500 ms,
            // reversing forever; fillAfter keeps the last offset between repeats.
            TranslateAnimation traslacionAnimacion = new TranslateAnimation(-10, 5, 0, 0);
            traslacionAnimacion.setDuration(500);
            traslacionAnimacion.setFillAfter(true);
            traslacionAnimacion.setRepeatCount(Animation.INFINITE);
            traslacionAnimacion.setRepeatMode(Animation.REVERSE);
            traslacionAnimacion.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            buttonJugar.setAnimation(traslacionAnimacion);

            cuerpoCentral = (RelativeLayout) findViewById(R.id.cuerpoCentral);

            yaPublicado = false;
            terminarRepresentacion = false;

            buttonTexto = (Button) findViewById(R.id.buttonTexto);
            buttonTexto.setText(fichaMapaSeleccionado.getTexto());
        }

    }

    /**
     * Builds one SlideShow (image name, word name) per item, in question order; any game type id
     * other than 18, 12 or 11 yields an empty list, so the slideshow ends at once and shows the
     * end dialog.
     */
    private List<SlideShow> convierteEnSlideShow(ArrayList<Pregunta> listaPreguntas) {
        List<SlideShow> datos = new ArrayList<>();
        // For id 18 each question holds parallel comma-separated lists, and whichever side
        // contains "palabra_" is treated as the words. For example, A "palabra_sol,palabra_luna"
        // with B "img_sol,img_luna" gives the slides (img_sol, palabra_sol) and (img_luna,
        // palabra_luna). The loop count comes from A's list.
        if (fichaMapaSeleccionado.getIdTipoJuego() == 18) {
            for (Pregunta pregunta : listaPreguntas) {
                for (int i=0; i < pregunta.getRespuestaA().split(",").length; i++) {
                    String[] palabras;
                    String[] imagenes;
                    if (pregunta.getRespuestaA().contains("palabra_")) {
                        palabras = pregunta.getRespuestaA().split(",");
                        imagenes = pregunta.getRespuestaB().split(",");
                    } else {
                        palabras = pregunta.getRespuestaB().split(",");
                        imagenes = pregunta.getRespuestaA().split(",");
                    }
                    datos.add(new SlideShow(imagenes[i], palabras[i]));
                }
            }
        } else if (fichaMapaSeleccionado.getIdTipoJuego() == 12) {
            for (Pregunta pregunta : listaPreguntas) {
                datos.add(new SlideShow(Utilidades.getNombreImagenBoton(parametrosApp.getPrefijoImagen(), pregunta.getImagen()), Utilidades.getNombrePalabra(pregunta.getRespuesta())));
            }
        } else if (fichaMapaSeleccionado.getIdTipoJuego() == 11) {
            for (Pregunta pregunta : listaPreguntas) {
                datos.add(new SlideShow(Utilidades.getNombreImagenBoton(parametrosApp.getPrefijoImagen(), pregunta.getRespuesta()), Utilidades.getNombrePalabra(pregunta.getImagen())));
            }
        }
        return datos;
    }


    /**
     * Runs the setup here instead of in onCreate because the top bar's drawing rect only has real
     * bounds after layout. The yaPublicado check keeps later focus changes, such as returning from
     * the end dialog, from restarting the countdown.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!yaPublicado) {
            yaPublicado = true;

            LinearLayout barraBotoneraSuperiorJuegos = (LinearLayout)findViewById(R.id.barraBotoneraSuperiorJuegos);
            Rect tamanoBarraBotoneraSuperiorJuegos = new Rect();
            barraBotoneraSuperiorJuegos.getDrawingRect(tamanoBarraBotoneraSuperiorJuegos);
            int margenSuperior =  5;
            posicionXimagenOriginal = 0;
            // Places the central area 7 pixels below the bar; for example, a bar bottom of 60
            // gives a top of 67.
            posicionYimagenOriginal = tamanoBarraBotoneraSuperiorJuegos.bottom + margenSuperior + 2;

            setEstablacerCuerpoCentral();
            publicarNombreAreYouReady();
        }
    }

    private void setEstablacerCuerpoCentral() {
        cargarDatos.getTema().getTema();

        // Falls back to a plain gray background when no drawable named background_slide_show
        // resolves (id 0).
        int idDrawable = Utilidades.getIdDrawable(this, "background_slide_show");
        if (idDrawable == 0) {
            cuerpoCentral.setBackgroundColor(Color.GRAY);
        } else {
            cuerpoCentral.setBackgroundResource(idDrawable);
        }

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)cuerpoCentral.getLayoutParams();
        params.leftMargin = posicionXimagenOriginal;
        params.topMargin = posicionYimagenOriginal;
        // Stretches the central area from its origin to the inherited screen size; with
        // altoPantalla 800 and origin 67 the height is 733.
        params.width = anchoPantalla - posicionXimagenOriginal;
        params.height = altoPantalla - posicionYimagenOriginal;
        cuerpoCentral.setLayoutParams(params);
        cuerpoCentral.requestLayout();
    }


    /**
     * Creates both countdown buttons before the first numbered step, because
     * publicarNumeroAreYouReady assumes buttonNumeroAreYouReady exists and buttonAreYouReady can
     * later be hidden.
     */
    protected void publicarNombreAreYouReady() {
        buttonAreYouReady = new Button(this);
        buttonNumeroAreYouReady = new Button(this);

        buttonAreYouReady.setBackgroundDrawable(Utilidades.getDrawable(this, "are_you_ready"));

        RelativeLayout.LayoutParams relativeParams = null;

        relativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        relativeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        relativeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        // The banner spans the middle six eighths of the width and a quarter of the height, 25
        // pixels from the top of the central area.
        relativeParams.leftMargin = anchoPantalla / 8;
        relativeParams.topMargin = 25;
        relativeParams.width = anchoPantalla * 6 / 8;
        relativeParams.height = altoPantalla * 2 / 8;
        buttonAreYouReady.setLayoutParams(relativeParams);
        buttonAreYouReady.requestLayout();

        cuerpoCentral.addView(buttonAreYouReady);

        publicarNumeroAreYouReady(3);

    }

    /**
     * Shows 3, 2, 1 and then "go", about one second each; the call with -1 hides both countdown
     * views and starts the slides at index 0. The number view is only added to the layout on the
     * first call (3), so calls must start at 3 and count down.
     */
    protected void publicarNumeroAreYouReady(final int numero) {
        if (numero >= 0) {
            if (numero == 3) {
                buttonNumeroAreYouReady.setBackgroundColor(Color.TRANSPARENT);
                buttonNumeroAreYouReady.setCompoundDrawablePadding(0);
                buttonNumeroAreYouReady.setGravity(Gravity.CENTER);

                RelativeLayout.LayoutParams relativeParams = null;

                relativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                relativeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                relativeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                relativeParams.leftMargin = anchoPantalla * 3 / 8;
                relativeParams.topMargin = altoPantalla * 4 / 16;
                relativeParams.width = anchoPantalla * 2 / 8;
                relativeParams.height = altoPantalla * 4 / 8;
                buttonNumeroAreYouReady.setLayoutParams(relativeParams);
                buttonNumeroAreYouReady.requestLayout();

                cuerpoCentral.addView(buttonNumeroAreYouReady);
            }
            // At 0 the view widens from two eighths to four eighths of the width and shifts left
            // by one eighth to stay centered, making room for the wider "go" image.
            if (numero == 0) {
                RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams)buttonNumeroAreYouReady.getLayoutParams();
                relativeParams.leftMargin = anchoPantalla * 2 / 8;
                relativeParams.topMargin = altoPantalla * 4 / 16;
                relativeParams.width = anchoPantalla * 4 / 8;
                relativeParams.height = altoPantalla * 4 / 8;
                buttonNumeroAreYouReady.setLayoutParams(relativeParams);

                buttonNumeroAreYouReady.setBackgroundDrawable(Utilidades.getDrawable(this, "are_you_ready_go"));
            } else {
                buttonNumeroAreYouReady.setBackgroundDrawable(Utilidades.getDrawable(this, "are_you_ready_" + numero));
            }

            // The delay runs off the UI thread and the next step is posted back with
            // runOnUiThread, because views may only be changed on the UI thread.
            Thread hilo = new Thread(){
                public void run(){
                    try {
                        // wait requires holding the monitor of the object it is called on, which
                        // is why the timed wait sits inside synchronized(this) on the thread
                        // object itself.
                        synchronized(this){
                            wait(1000);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    publicarNumeroAreYouReady(numero-1);
                                }
                            });
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            };
            hilo.start();
        } else {
            buttonAreYouReady.setVisibility(View.GONE);
            buttonNumeroAreYouReady.setVisibility(View.GONE);

            publicarSlideShow(0);
        }
    }

    /**
     * Shows slide indice, holds it, slides it out and recurses with indice+1. When the list is
     * exhausted or terminarRepresentacion is set, it falls through to finPresentacion. Each slide
     * creates fresh views in cuerpoCentral.
     */
    protected void publicarSlideShow(final int indice) {
        if (indice < datosSlideShow.size() && !terminarRepresentacion) {
            final SlideShow datos = datosSlideShow.get(indice);
            // The black frame covers the full image square, while the image button is inset 10
            // pixels on every side (size minus 20), which leaves a 10-pixel black border around
            // the picture.
            final LinearLayout marco = getMarco(posicionX, posicionYimagen, tamanoImagen, tamanoImagen);
            final Button botonImagen = getBotonImagen(datos, posicionX+10, posicionYimagen+10, tamanoImagen-20, tamanoImagen-20);
            final Button buttonTexto = publicarButtonTexto(datos);

            // The image and frame enter from the right while the word enters from the left, each
            // over 300 ms.
            aparecederDesdeLaDerecha(marco);
            aparecederDesdeLaDerecha(botonImagen);
            aparecederDesdeLaIzquierda(buttonTexto);

            Thread hilo = new Thread(){
                public void run() {
                    try {
                        synchronized(this){
                            // 2500 ms in total between a slide entering and leaving, which
                            // includes the 300 ms entry animation.
                            wait(1500+1000);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The exit directions are the reverse of the entry ones.
                                    // Because fillAfter is set, the old views stay translated off
                                    // screen while the next slide is built.
                                    desaparecederDesdeLaIzquierda(marco);
                                    desaparecederDesdeLaIzquierda(botonImagen);
                                    desaparecederDesdeLaDerecha(buttonTexto);
                                    publicarSlideShow(indice+1);
                                }
                            });
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            };
            hilo.start();

        } else {
            finPresentacion();
        }
    }

    /**
     * Builds an image button at the full slide square, without the 10-pixel inset, and leaves it
     * GONE until an appear animation makes it visible.
     */
    private Button publicarButtonImagen(SlideShow datos) {
        Button button = new Button(this);

        int idDrawable = Utilidades.getIdDrawable(this, datos.getImagen());
        if (idDrawable == 0) {
            System.out.println("Falta imagen: " + datos.getImagen());
        }
        button.setBackgroundResource(idDrawable);

        RelativeLayout.LayoutParams relativeParams = null;

        relativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        relativeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        relativeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        relativeParams.leftMargin = posicionX;
        relativeParams.topMargin = posicionYimagen;
        relativeParams.width = tamanoImagen;
        relativeParams.height = tamanoImagen;
        button.setLayoutParams(relativeParams);
        button.requestLayout();

        cuerpoCentral.addView(button);

        button.setVisibility(View.GONE);

        return button;
    }


    /**
     * The dialog is not cancelable, so the user must pick replay (positive) or play (negative);
     * each choice finishes this activity through its handler.
     */
    public void finPresentacion() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.Salir));
        builder.setMessage(getString(R.string.VolverAverLasPalabrasOempezarAjugar));
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.volver_a_ver), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                onClickVolverAhacer(null);
            }
        });
        builder.setNegativeButton(getString(R.string.jugar), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                onClickJugar(null);
            }
        });
        AlertDialog alerta = builder.create();
        // The buttons are styled in onShow because AlertDialog only creates them when the dialog
        // is shown; getButton would not return them before that.
        alerta.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                final AlertDialog alertDialog = (AlertDialog) dialogInterface;
                Button buttonVolverHacer = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                Utilidades.setBotonConImagenAlaIzquierda(buttonVolverHacer, Utilidades.getDrawable(MyVerSlideShowActivity.this, "icono_volver_a_hacer"), anchoPantalla/10);
                buttonVolverHacer.setBackgroundColor(getResources().getColorStateList(R.color.fondo_gris).getDefaultColor());
                Button buttonJugar = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                Utilidades.setBotonConImagenAlaIzquierda(buttonJugar, Utilidades.getDrawable(MyVerSlideShowActivity.this, "icono_siguiente"), anchoPantalla/10);
                buttonJugar.setBackgroundColor(getResources().getColorStateList(R.color.fondo_verde).getDefaultColor());
            }
        });
        // Any exception thrown while showing the dialog is printed and swallowed instead of
        // propagating out of the slide chain.
        try {
            alerta.show();
        }
        catch (Exception ex) {
            System.out.println("Exc: " + ex.toString());
        }
    }


    /**
     * Restarts by launching the same intent again after finishing; the flag stops any slide step
     * still pending in this instance.
     */
    public void onClickVolverAhacer(View view) {
        finish();
        startActivity(getIntent());
        terminarRepresentacion = true;
    }

    public void onClickCerrar(View view) {
        finish();
        terminarRepresentacion = true;
    }

    /**
     * Sends the selected tile and its theme to the game activity. Id 11 goes to the questions
     * class, 12 and 14 to the fill-word class, 16 to the relate class and 18 to the large relate
     * class. Any other id launches nothing, but this activity still finishes.
     */
    public void onClickJugar(View view) {
        terminarRepresentacion = true;
        Map<String, Serializable> datosEnvio = new HashMap<String, Serializable>();
        datosEnvio.put("fichaMapaSeleccionado", fichaMapaSeleccionado);
        datosEnvio.put("temaSeleccionado", cargarDatos.getTema());

        if (fichaMapaSeleccionado.getIdTipoJuego() == 11) {
            cargarActivity(this, classDestinoPreguntasActivity, datosEnvio, getString(R.string.cargando));
        } else if (fichaMapaSeleccionado.getIdTipoJuego() == 14) {
            cargarActivity(this, classDestinoRellenarPalabraActivity, datosEnvio, getString(R.string.cargando));
        } else if (fichaMapaSeleccionado.getIdTipoJuego() == 12) {
            cargarActivity(this, classDestinoRellenarPalabraActivity, datosEnvio, getString(R.string.cargando));
        } else if (fichaMapaSeleccionado.getIdTipoJuego() == 16) {
            cargarActivity(this, classDestinoRelacionarElementosActivity, datosEnvio, getString(R.string.cargando));
        } else if (fichaMapaSeleccionado.getIdTipoJuego() == 18) {
            cargarActivity(this, classDestinoRelacionarElementosGrandesActivity, datosEnvio, getString(R.string.cargando));
        }
        finish();
    }

    /**
     * The back key only sets the stop flag and then keeps the default handling, so pending slide
     * steps end with the end dialog instead of more slides.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            terminarRepresentacion = true;
            return super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Each helper slides a view a full screen width over 300 ms, and fillAfter holds the end
     * position. Only the appear helpers set VISIBLE, so views created GONE become visible.
     */
    public void aparecederDesdeLaIzquierda(View view) {
        view.setVisibility(View.VISIBLE);
        TranslateAnimation traslacionAnimacion = new TranslateAnimation(-anchoPantalla, 0, 0, 0);
        traslacionAnimacion.setDuration(300);
        traslacionAnimacion.setFillAfter(true);
        view.startAnimation(traslacionAnimacion);
    }

    /**
     * Leaves the view visible but translated one screen width to the left; no helper removes the
     * view from its parent.
     */
    public void desaparecederDesdeLaIzquierda(View view) {
        TranslateAnimation traslacionAnimacion = new TranslateAnimation(0, -anchoPantalla, 0, 0);
        traslacionAnimacion.setDuration(300);
        traslacionAnimacion.setFillAfter(true);
        view.startAnimation(traslacionAnimacion);
    }

    public void aparecederDesdeLaDerecha(View view) {
        view.setVisibility(View.VISIBLE);
        TranslateAnimation traslacionAnimacion = new TranslateAnimation(anchoPantalla, 0, 0, 0);
        traslacionAnimacion.setDuration(300);
        traslacionAnimacion.setFillAfter(true);
        view.startAnimation(traslacionAnimacion);
    }

    public void desaparecederDesdeLaDerecha(View view) {
        TranslateAnimation traslacionAnimacion = new TranslateAnimation(0, anchoPantalla, 0, 0);
        traslacionAnimacion.setDuration(300);
        traslacionAnimacion.setFillAfter(true);
        view.startAnimation(traslacionAnimacion);
    }


    /**
     * The button is added before its layout params are read, because addView gives it default
     * RelativeLayout params that can then be cast and edited. Reading the params before addView
     * would return null.
     */
    public Button getBotonImagen(SlideShow datos, int left, int top, int width, int height) {
        Button button = new Button(this);

        int idDrawable = Utilidades.getIdDrawable(this, datos.getImagen());
        if (idDrawable == 0) {
            System.out.println("Falta imagen: " + datos.getImagen());
        }
        // When the image name does not resolve, id 0 is passed on, which leaves the button without
        // a background after the missing name is logged.
        button.setBackgroundResource(idDrawable);

        button.requestLayout();

        cuerpoCentral.addView(button);
        RelativeLayout.LayoutParams parametrosBoton = (RelativeLayout.LayoutParams)button.getLayoutParams();
        parametrosBoton.leftMargin = left;
        parametrosBoton.topMargin = top;
        parametrosBoton.width = width;
        parametrosBoton.height = height;
        button.setLayoutParams(parametrosBoton);
        button.requestLayout();
        return button;
    }

    /**
     * The word is shown as a drawable resource named by the slide's text rather than as button
     * text. Its height is one third of the image size, for example 133 for a 400-pixel image.
     */
    private Button publicarButtonTexto(SlideShow datos) {
        Button button = new Button(this);

        int idDrawable = Utilidades.getIdDrawable(this, datos.getTexto());
        if (idDrawable == 0) {
            System.out.println("Falta imagen: " + datos.getTexto());
        }
        button.setBackgroundResource(idDrawable);

        RelativeLayout.LayoutParams relativeParams = null;

        relativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        relativeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        relativeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        relativeParams.leftMargin = posicionX;
        relativeParams.topMargin = posicionYtexto;
        relativeParams.width = tamanoImagen;
        relativeParams.height = tamanoImagen/3;
        button.setLayoutParams(relativeParams);
        button.requestLayout();

        cuerpoCentral.addView(button);

        button.setVisibility(View.GONE);

        return button;
    }


    /**
     * Uses the same add-then-edit-params order as getBotonImagen; the frame is a plain black box
     * that sits behind the inset image button.
     */
    public LinearLayout getMarco(int left, int top, int width, int height) {
        LinearLayout linearLayout = new LinearLayout(this);

        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setBackgroundColor(Color.BLACK);

        linearLayout.requestLayout();

        cuerpoCentral.addView(linearLayout);
        RelativeLayout.LayoutParams parametrosLinearLayout = (RelativeLayout.LayoutParams)linearLayout.getLayoutParams();
        parametrosLinearLayout.leftMargin = left;
        parametrosLinearLayout.topMargin = top;
        parametrosLinearLayout.width = width;
        parametrosLinearLayout.height = height;
        linearLayout.setLayoutParams(parametrosLinearLayout);
        linearLayout.requestLayout();

        return linearLayout;
    }

}
