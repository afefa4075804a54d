/*
 * Robolectric tests for the map screens: a vertical map whose fichas are buttons in capaMapa, a
 * horizontal map dragged sideways, and a tool screen for moving fichas that prints Java coordinate
 * lines. The tests drive the screens with synthetic MotionEvent gestures from arrastrar and read
 * positions from layout margins. They tell each ficha's state by the drawable resource its
 * background was created from. Progress written through FichasMapaDAO is expected on screen only
 * after a pause and resume.
 */
package com.calviVo.trivial.quiz.soyElMasListoDelMundo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.base.juegocuentos.bd.FichasMapaDAO;
import com.base.juegocuentos.persistence.FichaMapa;
import com.base.juegocuentos.persistence.Tema;
import com.calviVo.trivial.quiz.soyElMasListoDelMundo.activity.MapaJuegosActivity;
import com.calviVo.trivial.quiz.soyElMasListoDelMundo.activity.MapaMueveFichasActivity;
import com.calviVo.trivial.quiz.soyElMasListoDelMundo.activity.MapaVerticalJuegosActivity;
import com.calviVo.trivial.quiz.soyElMasListoDelMundo.activity.PrincipalActivity;
import com.calviVo.trivial.quiz.soyElMasListoDelMundo.activity.juegos.PreguntasActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MapasTest {

    @Test
    public void tocarFichaDisponibleAbreLasPreguntasYLaBloqueadaNada() {
        PrincipalActivity principal = Robolectric.buildActivity(PrincipalActivity.class).setup().get();
        principal.findViewById(R.id.buttonJugarMapa).performClick();
        MapaVerticalJuegosActivity mapa = Robolectric.buildActivity(MapaVerticalJuegosActivity.class,
                shadowOf(principal).getNextStartedActivity()).setup().get();
        // Buttons come back in child order, so index 0 is the first ficha.
        List<Button> fichas = fichas(mapa.findViewById(R.id.capaMapa));
        assertEquals(7, fichas.size());
        // posicion en unidades del mapa (2600 de ancho) escalada al ancho de la pantalla
        float escala = mapa.getAnchoPantalla() / 2600f;
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) fichas.get(1).getLayoutParams();
        // As a worked case, a 1300 px wide screen gives a scale of 0.5, placing the second ficha
        // at 950, 450.
        assertEquals((int) (1900 * escala), lp.leftMargin);
        assertEquals((int) (900 * escala), lp.topMargin);

        // The first ficha is available on fresh data: clicking it starts PreguntasActivity with
        // ficha 1 and tema 1 and vibrates for 100 ms.
        fichas.get(0).performClick();
        Intent intent = shadowOf(mapa).getNextStartedActivity();
        assertEquals(PreguntasActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, ((FichaMapa) intent.getSerializableExtra("fichaMapaSeleccionado")).getId());
        assertEquals(1, ((Tema) intent.getSerializableExtra("temaSeleccionado")).getIdTema());
        assertEquals(100, shadowOf((Vibrator) mapa.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

        fichas.get(1).performClick();
        // The second ficha is locked, so clicking it starts nothing.
        assertNull(shadowOf(mapa).getNextStartedActivity());
    }

    @Test
    public void alVolverSeVenLosEstadosYLimpiarLosReinicia() {
        ActivityController<MapaVerticalJuegosActivity> controller = Robolectric.buildActivity(MapaVerticalJuegosActivity.class).setup();
        MapaVerticalJuegosActivity mapa = controller.get();
        FichasMapaDAO dao = new FichasMapaDAO(mapa);
        dao.setFichaRealizado(1);
        dao.setFichaDisponible(2);
        // The DAO writes are only expected to show after this pause and resume.
        controller.pause().resume();
        // States are encoded by estados as 0 available, 1 unavailable and 2 done, so ficha 1 done
        // and ficha 2 available read [2, 0, 1, ...].
        assertEquals("[2, 0, 1, 1, 1, 1, 1]", estados(mapa));

        mapa.findViewById(R.id.buttonLimpiarPaginas).performClick();
        // Clearing asks for confirmation; idling runs the positive button's handler, which brings
        // back the first-run state with only the first ficha available.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[0, 1, 1, 1, 1, 1, 1]", estados(mapa));
    }

    @Test
    public void arrastrarElMapaHorizontalMueveMapaYFichasIgual() {
        ActivityController<MapaJuegosActivity> controller = Robolectric.buildActivity(MapaJuegosActivity.class).setup();
        controller.windowFocusChanged(true);
        ViewGroup contenido = controller.get().findViewById(android.R.id.content);
        // Left margins of every content child except the first.
        List<Integer> antes = margenes(contenido);

        // The drag goes from x 300 to x 200 at a fixed y of 100, a 100 px move left, so every
        // margin must drop by exactly 100.
        arrastrar(primerMapa(contenido), 300, 270, 240, 200);
        List<Integer> despues = margenes(contenido);
        for (int i = 0; i < antes.size(); i++) assertEquals(antes.get(i) - 100, (int) despues.get(i));
        // hacia la derecha el mapa no pasa de su borde izquierdo
        arrastrar(primerMapa(contenido), 200, 350, 500);
        assertEquals(antes, margenes(contenido));
    }

    @Test
    public void laHerramientaImprime36LineasConLaFichaArrastrada() {
        ActivityController<MapaMueveFichasActivity> controller = Robolectric.buildActivity(MapaMueveFichasActivity.class).setup();
        controller.windowFocusChanged(true);
        MapaMueveFichasActivity herramienta = controller.get();
        ViewGroup contenido = herramienta.findViewById(android.R.id.content);
        List<Button> fichas = fichas(contenido);
        // Ficha 4's margins are recorded before any drag.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) fichas.get(4).getLayoutParams();
        int x = lp.leftMargin, y = lp.topMargin;

        // Touching down at (10, 10) and moving to (40, 30) moves the ficha by 30 and 20.
        arrastrar(fichas.get(4), new float[][] {{10, 10}, {40, 30}});
        arrastrar(primerMapa(contenido), 300, 270, 240, 200);
        String[] lineas = imprimir(herramienta);
        assertEquals(36, lineas.length);
        // The printed x, x + 30 - 100, combines the ficha's own move with the 100 px map drag,
        // while y only reflects the ficha's move of 20.
        assertEquals("coordenadas.add(new Coordenada(" + (x + 30 - 100) + ", " + (y + 20) + "));", lineas[4].trim());

        // al volver a la pantalla se publica de nuevo en lugar de las fichas de antes
        controller.pause().resume().windowFocusChanged(true);
        // Exactly 36 buttons, not 36 added to the old ones, shows the earlier fichas were
        // replaced.
        assertEquals(36, fichas(contenido).size());
    }

    /**
     * On this screen the clear button prints the lines; System.out is pointed at a buffer during
     * the click and restored in finally, so a failing click does not leave later output captured.
     */
    private static String[] imprimir(MapaMueveFichasActivity herramienta) {
        PrintStream salida = System.out;
        ByteArrayOutputStream texto = new ByteArrayOutputStream();
        System.setOut(new PrintStream(texto, true));
        try {
            herramienta.findViewById(R.id.buttonLimpiarPaginas).performClick();
        } finally {
            System.setOut(salida);
        }
        return texto.toString().split("\n");
    }

    /**
     * Horizontal drag only: each x becomes a point at y 100.
     */
    private static void arrastrar(View vista, float... xs) {
        float[][] puntos = new float[xs.length][];
        for (int i = 0; i < xs.length; i++) puntos[i] = new float[] {xs[i], 100};
        arrastrar(vista, puntos);
    }

    /**
     * Sends DOWN at the first point, MOVE at each later one and UP at the last, all sharing one
     * downTime with event times 1 ms apart so they form one gesture; at least one point is
     * required.
     */
    private static void arrastrar(View vista, float[][] puntos) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < puntos.length; i++) {
            vista.dispatchTouchEvent(MotionEvent.obtain(t, t + i, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, puntos[i][0], puntos[i][1], 0));
        }
        vista.dispatchTouchEvent(MotionEvent.obtain(t, t + puntos.length, MotionEvent.ACTION_UP, puntos[puntos.length - 1][0], puntos[puntos.length - 1][1], 0));
    }

    private static View primerMapa(ViewGroup contenido) {
        // Returns the first ImageView child, which the tests treat as the map image.
        for (int i = 0; ; i++) if (contenido.getChildAt(i) instanceof ImageView) return contenido.getChildAt(i);
    }

    private static List<Integer> margenes(ViewGroup contenido) {
        List<Integer> margenes = new ArrayList<>();
        // Starting at 1 skips the first child, and every other child must have FrameLayout params.
        for (int i = 1; i < contenido.getChildCount(); i++) {
            margenes.add(((FrameLayout.LayoutParams) contenido.getChildAt(i).getLayoutParams()).leftMargin);
        }
        return margenes;
    }

    private static List<Button> fichas(ViewGroup capa) {
        List<Button> fichas = new ArrayList<>();
        // Only direct Button children are collected.
        for (int i = 0; i < capa.getChildCount(); i++) if (capa.getChildAt(i) instanceof Button) fichas.add((Button) capa.getChildAt(i));
        return fichas;
    }

    private static String estados(MapaVerticalJuegosActivity mapa) {
        List<Integer> estados = new ArrayList<>();
        int[] fondos = {R.drawable.ficha_mapa_juego_disponible, R.drawable.ficha_mapa_juego_no_disponible, R.drawable.ficha_mapa_juego_realizado};
        for (Button b : fichas(mapa.findViewById(R.id.capaMapa))) {
            int fondo = shadowOf(b.getBackground()).getCreatedFromResId();
            // A background is mapped to its index in fondos; one matching none adds nothing, so
            // the list can be shorter than the number of fichas.
            for (int e = 0; e < 3; e++) if (fondos[e] == fondo) estados.add(e);
        }
        return estados.toString();
    }
}
