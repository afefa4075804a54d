/*
 * Drives PreguntasActivity end to end under Robolectric. Each test opens a game from a map token
 * read from the database and presses the start button. It then clicks option views and checks the
 * exam counters, the token states stored afterwards, and what the activity starts or whether it
 * finishes. The main looper is advanced by hand with esperar, while esperarSiguiente also sleeps
 * real time for work that arrives from other threads. A separate test checks that the interstitial
 * screen closes with its dialog.
 */
package com.base.juegocuentos.activity.juegos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.juegocuentos.R;
import com.base.juegocuentos.bd.FichasMapaDAO;
import com.base.juegocuentos.bd.TemaDAO;
import com.base.juegocuentos.persistence.FichaMapa;
import com.calviVo.trivial.quiz.soyElMasListoDelMundo.activity.CargarInterstitialActivity;
import com.calviVo.trivial.quiz.soyElMasListoDelMundo.activity.juegos.PreguntasActivity;
import com.calviVo.trivial.quiz.soyElMasListoDelMundo.util.UtilParametrosApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class JuegoPreguntasTest {

    /**
     * Used to build the DAOs and the intents, so tests can read token states from the database
     * after a game.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Kept so a test can recreate the same activity, as happens on rotation.
     */
    private ActivityController<PreguntasActivity> control;
    private PreguntasActivity juego;

    @Test
    public void acertarDesdeLaFichaLaCompletaAbreLaSiguienteYLanzaElInterstitial() throws Exception {
        empezar();
        assertTrue(((TextView) juego.findViewById(R.id.textMensaje)).getText().toString().contains("acertar 4"));
        // Answers right until the exam ends. The start message asks for 4 right answers, matching
        // the 4 hits counted at the end.
        while (!juego.examen.isTerminado()) {
            responder(true);
            esperarSiguiente();
        }
        assertEquals(4, juego.examen.getPreguntasAcertadas());
        // After passing, token 1 is stored with state 2 and token 2 with 0. Five more seconds
        // later the interstitial activity has been started and the game is finishing.
        assertEquals(2, estado(1));
        assertEquals(0, estado(2));
        esperar(5);
        assertEquals(CargarInterstitialActivity.class.getName(), shadowOf(juego).getNextStartedActivity().getComponent().getClassName());
        assertTrue(juego.isFinishing());
    }

    @Test
    public void lasOpcionesQueSonNumerosSeMuestranComoTextoYCuentanElAcierto() throws Exception {
        new FichasMapaDAO(ctx).setFichaDisponible(2); // como tras pasar la ficha 1
        empezar(1); // Historia: con tres de sus seis preguntas con años por opciones, acertar 4 pasa por alguna
        while (!juego.examen.isTerminado()) {
            LinearLayout opciones = juego.findViewById(R.id.linearLayoutRespuestas);
            // Each question shows four options, and the first child of each is a LinearLayout.
            // Each right answer must raise the hit count by exactly one.
            assertEquals(4, opciones.getChildCount());
            for (int i = 0; i < 4; i++)
                assertTrue(((LinearLayout) opciones.getChildAt(i)).getChildAt(0) instanceof LinearLayout);
            int aciertos = juego.examen.getPreguntasAcertadas();
            responder(true);
            assertEquals(aciertos + 1, juego.examen.getPreguntasAcertadas());
            esperarSiguiente();
        }
        assertEquals(2, estado(2));
    }

    @Test
    public void fallarAntesDeAcertarCuentaUnFalloYNingunAcierto() throws Exception {
        // Two wrong clicks and then the right one on the same question. The fails count once and
        // the late right answer adds no hit. The fail button shows "Fallos: 1", and the game moves
        // on to question 2.
        empezar();
        responder(false);
        responder(false);
        responder(true);
        assertEquals(0, juego.examen.getPreguntasAcertadas());
        assertEquals(1, juego.examen.getPreguntasFalladas());
        assertEquals("Fallos: 1", ((TextView) juego.findViewById(R.id.buttonPreguntasFalladas)).getText().toString());
        esperarSiguiente();
        assertEquals(2, juego.examen.getNumeroPreguntaActual());
    }

    @Test
    public void agotarElTiempoCuentaUnFalloYTresFallosTerminanSinTocarLaFicha() {
        empezar();
        // Robolectric nunca marca la ventana visible y un Chronometer solo avanza en una ventana visible
        juego.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        View barra = juego.findViewById(R.id.barraProgresoTiempo);
        int ancho = barra.getLayoutParams().width;
        esperar(10);
        // After 10 seconds the bar is about half its starting width, within a tenth. By 21 seconds
        // the time has run out: question 2 shows with one fail, and the bar is full again.
        assertEquals(ancho / 2, barra.getLayoutParams().width, ancho / 10);
        esperar(11);
        assertEquals(2, juego.examen.getNumeroPreguntaActual());
        assertEquals(1, juego.examen.getPreguntasFalladas());
        assertEquals(ancho, barra.getLayoutParams().width, ancho / 10);
        // Forty more seconds end the exam with no answer given. Five seconds later token 1 keeps
        // state 0, token 2 is stored with 1, and the activity is finishing.
        esperar(40);
        assertTrue(juego.examen.isTerminado());
        esperar(5);
        assertEquals(0, estado(1));
        assertEquals(1, estado(2));
        assertTrue(juego.isFinishing());
    }

    @Test
    public void alGirarSigueLaMismaPreguntaConLosMismosFallos() {
        // One fail, then recreate. The question number, text and fail count carry over, the start
        // button is not shown again, and the question's letters get a positive width.
        empezar();
        responder(false);
        String pregunta = juego.pregunta.getPregunta();
        juego = control.recreate().get();
        esperar(0);
        assertEquals(1, juego.examen.getNumeroPreguntaActual());
        assertEquals(pregunta, juego.pregunta.getPregunta());
        assertEquals(1, juego.examen.getPreguntasFalladas());
        assertNull(juego.findViewById(R.id.botonAccion));
        // el texto de la pregunta se reparte con el ancho de la barra ya medida
        ViewGroup barra = juego.findViewById(R.id.barraPregunta01);
        // Descends four levels of first children from the bar to the first letter view, so it
        // depends on the nesting that the question text builds.
        View letra = ((ViewGroup) ((ViewGroup) ((ViewGroup) barra.getChildAt(0)).getChildAt(0)).getChildAt(0)).getChildAt(0);
        assertTrue(letra.getLayoutParams().width > 0);
    }

    @Test
    public void elInterstitialSeCierraConElAnuncio() {
        // The screen shows a dialog at once. It stays open until the dialog's Cerrar button is
        // clicked and queued work runs.
        Activity pantalla = Robolectric.buildActivity(CargarInterstitialActivity.class).setup().get();
        Dialog anuncio = ShadowDialog.getLatestDialog();
        assertTrue(anuncio.isShowing());
        assertFalse(pantalla.isFinishing());
        ArrayList<View> cerrar = new ArrayList<>();
        anuncio.getWindow().getDecorView().findViewsWithText(cerrar, "Cerrar", View.FIND_VIEWS_WITH_TEXT);
        cerrar.get(0).performClick();
        esperar(0);
        assertTrue(pantalla.isFinishing());
    }

    private void empezar() {
        empezar(0);
    }

    /**
     * Reads the token at position indiceFicha of the list and passes it and its tema as intent
     * extras. Then it runs the activity to resumed, presses the start button, and lets queued work
     * run.
     */
    private void empezar(int indiceFicha) {
        FichaMapa ficha = new FichasMapaDAO(ctx).getFichas().get(indiceFicha);
        Intent intent = new Intent(ctx, PreguntasActivity.class).putExtra("fichaMapaSeleccionado", ficha)
                .putExtra("temaSeleccionado", new TemaDAO(ctx, UtilParametrosApp.getMiInstancia()).getTema(ficha.getIdJuego()));
        control = Robolectric.buildActivity(PreguntasActivity.class, intent).setup();
        juego = control.get();
        juego.findViewById(R.id.botonAccion).performClick();
        esperar(0);
    }

    private void responder(boolean bien) {
        // Finds the right option by matching the answer in the option array. A wrong click takes
        // the next option, wrapping with % 4, so a right answer at index 3 sends the wrong click
        // to 0. This assumes four options.
        int correcta = Arrays.asList(juego.pregunta.getRespuestasPosibles()).indexOf(juego.pregunta.getRespuesta());
        ((LinearLayout) juego.findViewById(R.id.linearLayoutRespuestas)).getChildAt(bien ? correcta : (correcta + 1) % 4).performClick();
    }

    // Tras un acierto la siguiente pregunta llega desde hilos que esperan 1,5 s de reloj real
    private void esperarSiguiente() throws InterruptedException {
        int numero = juego.examen.getNumeroPreguntaActual();
        // Polls at most 50 times, 100 ms apart (about 5 seconds of real time), running the main
        // looper each time. It stops early when the exam ends or the question number changes, and
        // does not fail on timeout.
        for (int i = 0; i < 50 && !juego.examen.isTerminado() && juego.examen.getNumeroPreguntaActual() == numero; i++) {
            Thread.sleep(100);
            esperar(0);
        }
    }

    private void esperar(int segundos) {
        // Advances Robolectric's clock and runs each main-looper task due within that time; 0 runs
        // only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(segundos));
    }

    private int estado(int idFicha) {
        // Reads the token fresh from the database, so the result shows what the game stored.
        return new FichasMapaDAO(ctx).getFicha(idFicha).getEstado();
    }
}
