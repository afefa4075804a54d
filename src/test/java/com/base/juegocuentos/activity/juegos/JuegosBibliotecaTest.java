/*
 * Runs three library games under Robolectric: matching pairs, matching big words to pictures, and
 * touching the right shadow. Small subclasses supply the setting objects through the parents'
 * onCreate overloads, so Robolectric can start each activity from an intent alone.
 * fichaConPreguntas writes a tema, token 8 and its questions straight into SQLite. comenzar starts
 * a game and presses its start button, and arrastrar sends a down, move and up touch sequence to
 * the window's root view. Views are told apart by the drawable each background was created from.
 * Results come from the exam counters and the token state stored afterwards.
 */
package com.base.juegocuentos.activity.juegos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;


import com.base.juegocuentos.R;
import com.base.juegocuentos.bd.BaseDatosHelper;
import com.base.juegocuentos.bd.FichasMapaDAO;
import com.base.juegocuentos.persistence.Juego;
import com.base.juegocuentos.persistence.LineaDibujada;
import com.base.juegocuentos.persistence.TipoJuego;
import com.calviVo.trivial.quiz.soyElMasListoDelMundo.activity.juegos.PreguntasActivity;
import com.calviVo.trivial.quiz.soyElMasListoDelMundo.util.UtilParametrosApp;
import com.calviVo.trivial.quiz.soyElMasListoDelMundo.util.UtilParametrosPersonajes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JuegosBibliotecaTest {

    /**
     * Passes the app and character settings singletons and null as the last argument; the
     * subclasses differ only in what they hand to the parent's onCreate.
     */
    public static class Relacionar extends MyRelacionarElementosActivity {
        @Override
        public void onCreate(Bundle b) {
            super.onCreate(b, UtilParametrosApp.getMiInstancia(), UtilParametrosPersonajes.getMiInstancia(), null);
        }
    }

    public static class RelacionarGrandes extends MyRelacionarElementosGrandesActivity {
        @Override
        public void onCreate(Bundle b) {
            super.onCreate(b, UtilParametrosApp.getMiInstancia(), UtilParametrosPersonajes.getMiInstancia(), null);
        }
    }

    /**
     * Passes PreguntasActivity.class as the third argument, unlike the two matching games.
     */
    public static class Sombras extends MySombrasActivity {
        @Override
        public void onCreate(Bundle b) {
            super.onCreate(b, UtilParametrosApp.getMiInstancia(), PreguntasActivity.class, null);
        }
    }

    private final Context ctx = RuntimeEnvironment.getApplication();

    // Token 8 (estado 0) opens tema 20 with the given questions (respuestaA, respuestaB pairs).
    private Intent fichaConPreguntas(int tipo, String... respuestas) {
        // Rows go in by raw SQL. respuestas must have an even length, because each row takes
        // respuestas[i] and respuestas[i + 1] and an odd count overruns the array. For example,
        // (16, a, b, a, b) writes two question rows with the same pair. The database is closed
        // before the DAO reads token 8 for the intent.
        SQLiteDatabase db = BaseDatosHelper.abrir(ctx);
        db.execSQL("INSERT INTO Temas VALUES (20, 'Parejas', ?)", new Object[] {tipo});
        db.execSQL("INSERT INTO FichasMapa (idFichaMapa, texto, idTipoJuego, idJuego, posicionX, posicionY, estado) VALUES (8, '8', ?, 20, 0, 0, 0)", new Object[] {tipo});
        for (int i = 0; i < respuestas.length; i += 2)
            db.execSQL("INSERT INTO Preguntas (idTema, pregunta, respuesta, respuestaA, respuestaB) VALUES (20, 'Une', '', ?, ?)", new Object[] {respuestas[i], respuestas[i + 1]});
        db.close();
        return new Intent().putExtra("fichaMapaSeleccionado", new FichasMapaDAO(ctx).getFicha(8));
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Window focus is given before the start button is clicked, then 100 ms of queued work run.
     */
    private static <T extends MyJuegoActivity> T comenzar(Class<T> clase, Intent intent) {
        T juego = Robolectric.buildActivity(clase, intent).setup().windowFocusChanged(true).get();
        juego.findViewById(R.id.botonAccion).performClick();
        idle(100);
        return juego;
    }

    // Children of capaContenido with one of these backgrounds, or the draggable ones (touch listener) if none given.
    private static List<View> vistas(MyJuegoActivity juego, Integer... fondos) {
        List<View> lista = new ArrayList<>();
        for (int i = 0; i < juego.capaContenido.getChildCount(); i++) {
            View v = juego.capaContenido.getChildAt(i);
            // With no ids given, a child counts when it has a touch listener. Otherwise it counts
            // only if its background was created from one of the ids. Matches keep the children's
            // order.
            if (fondos.length == 0 ? shadowOf(v).getOnTouchListener() != null
                    : v.getBackground() != null && List.of(fondos).contains(shadowOf(v.getBackground()).getCreatedFromResId())) lista.add(v);
        }
        return lista;
    }

    private static void tocar(View v, int accion, int x, int y) {
        long t = SystemClock.uptimeMillis();
        // Down time and event time are the same, and the event is recycled once dispatched.
        MotionEvent e = MotionEvent.obtain(t, t, accion, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    private static int[] centro(View v) {
        int[] p = new int[2];
        // Window coordinates, so centres of views in different parents can be compared directly.
        v.getLocationInWindow(p);
        return new int[] {p[0] + v.getWidth() / 2, p[1] + v.getHeight() / 2};
    }

    private static void arrastrar(Activity a, View boton, View destino) {
        // Both points are window-space centres; sending them to the decor view lets the hierarchy
        // route each touch by position. A single move jumps straight to the target, and 50 ms of
        // queued work run after the move and again after the release.
        int[] o = centro(boton), d = centro(destino);
        View raiz = a.getWindow().getDecorView();
        tocar(raiz, MotionEvent.ACTION_DOWN, o[0], o[1]);
        tocar(raiz, MotionEvent.ACTION_MOVE, d[0], d[1]);
        idle(50);
        tocar(raiz, MotionEvent.ACTION_UP, d[0], d[1]);
        idle(50);
    }

    private static View conImagen(MyJuegoActivity juego, int id) {
        // Throws when no child has that background, rather than returning null.
        return vistas(juego, id).get(0);
    }

    // The blank slot on the row of column B's picture.
    private static View huecoDe(MyJuegoActivity juego, int idB) {
        for (View h : vistas(juego, R.drawable.palabra_en_blanco))
            if (h.getTop() == conImagen(juego, idB).getTop()) return h;
        return null;
    }

    private static int estadoFicha(int id) {
        return new FichasMapaDAO(RuntimeEnvironment.getApplication()).getFicha(id).getEstado();
    }

    @Test
    public void relacionarParejasAciertaConTodoBienYFallaConUnFalloPrevio() {
        // Two identical questions whose options pair in order: bomberos with farmacia and correos
        // with justicia.
        String a = "icono_app_bomberos,icono_app_correos", b = "icono_app_farmacia,icono_app_justicia";
        Relacionar juego = comenzar(Relacionar.class, fichaConPreguntas(16, a, b, a, b));
        arrastrar(juego, conImagen(juego, R.drawable.icono_app_bomberos), huecoDe(juego, R.drawable.icono_app_farmacia));
        arrastrar(juego, conImagen(juego, R.drawable.icono_app_correos), huecoDe(juego, R.drawable.icono_app_justicia));
        // Both right matches on the first question count one hit and move on to question 2,
        // leaving two drawn lines.
        assertEquals(1, juego.examen.getPreguntasAcertadas());
        assertEquals(2, juego.examen.getNumeroPreguntaActual());
        int lineas = 0;
        for (int i = 0; i < juego.capaContenido.getChildCount(); i++)
            if (juego.capaContenido.getChildAt(i) instanceof LineaDibujada) lineas++;
        assertEquals(2, lineas);

        View bomberos = conImagen(juego, R.drawable.icono_app_bomberos);
        int origen = bomberos.getLeft();
        // A wrong drop counts one fail and sends the picture back to its starting left edge.
        // Finishing the question right afterwards adds no hit, so the total stays 1 and the exam
        // ends. After 3 s the activity finishes and token 8 is stored with state 2.
        arrastrar(juego, bomberos, huecoDe(juego, R.drawable.icono_app_justicia));
        assertEquals(1, juego.examen.getPreguntasFalladas());
        assertEquals(origen, bomberos.getLeft());
        arrastrar(juego, bomberos, huecoDe(juego, R.drawable.icono_app_farmacia));
        arrastrar(juego, conImagen(juego, R.drawable.icono_app_correos), huecoDe(juego, R.drawable.icono_app_justicia));
        assertEquals(1, juego.examen.getPreguntasAcertadas());
        assertTrue(juego.examen.isTerminado());
        idle(3000);
        assertTrue(juego.isFinishing());
        assertEquals(2, estadoFicha(8));
    }

    @Test
    public void relacionarGrandesColocaLasPalabrasBajoSusImagenes() {
        RelacionarGrandes juego = comenzar(RelacionarGrandes.class, fichaConPreguntas(18, "palabra_bomberos,palabra_correos", "icono_app_bomberos,icono_app_correos"));
        // Words are found as the draggable views, slots by the blank background, and pictures by
        // their two drawables, each in child order.
        List<View> palabras = vistas(juego), huecos = vistas(juego, R.drawable.palabra_en_blanco),
                imagenes = vistas(juego, R.drawable.icono_app_bomberos, R.drawable.icono_app_correos);
        // The i-th word pairs with the i-th picture: its slot lies in that picture's column.
        for (int i = 0; i < 2; i++) {
            arrastrar(juego, palabras.get(i), huecos.get(i));
            // Each dropped word snaps to its slot's left edge, and each slot sits 5 pixels left of
            // its picture.
            assertEquals(huecos.get(i).getLeft(), palabras.get(i).getLeft());
            assertEquals(imagenes.get(i).getLeft() - 5, huecos.get(i).getLeft());
        }
        assertEquals(1, juego.examen.getPreguntasAcertadas());
        idle(3000);
        assertTrue(juego.isFinishing());
        assertEquals(2, estadoFicha(8));
    }

    @Test
    public void sombrasSoloLaSombraBuenaResuelveElJuego() {
        // The intent carries the game type, a game with one picture name plus a list of four
        // names, and token 1. The shadow created from icono_app_correos, the first name in the
        // list, is the right one. The last of the other images is kept as the wrong one.
        Intent intent = new Intent()
                .putExtra("tipoJuegoSeleccionado", new TipoJuego("Toca su sombra"))
                .putExtra("juegoSeleccionado", new Juego("icono_app_bomberos", "icono_app_correos,icono_app_farmacia,icono_app_justicia,icono_app_matrona"))
                .putExtra("fichaMapaSeleccionado", new FichasMapaDAO(ctx).getFicha(1));
        Sombras juego = Robolectric.buildActivity(Sombras.class, intent).setup().windowFocusChanged(true).get();
        // The type's name must appear on buttonEstrellitas.
        assertEquals("Toca su sombra", juego.buttonEstrellitas.getText().toString());
        ImageView buena = null, mala = null;
        for (int id : new int[] {R.id.imagenSombra1, R.id.imagenSombra2, R.id.imagenSombra3, R.id.imagenSombra4}) {
            ImageView v = juego.findViewById(id);
            if (shadowOf(v.getDrawable()).getCreatedFromResId() == R.drawable.icono_app_correos) buena = v; else mala = v;
        }
        // A wrong touch plays the wrong-answer sound and leaves the game open, with token 1 at
        // state 0. The right touch plays the fanfare, and 3 s later the activity finishes with
        // token 1 at state 2.
        tocar(mala, MotionEvent.ACTION_DOWN, 1, 1);
        idle(3000);
        assertTrue(shadowOf(juego.soundPool).wasResourcePlayed(R.raw.sonido_respuesta_incorrecta01));
        assertFalse(juego.isFinishing());
        assertEquals(0, estadoFicha(1));

        tocar(buena, MotionEvent.ACTION_DOWN, 1, 1);
        assertTrue(shadowOf(juego.soundPool).wasResourcePlayed(R.raw.sonido_fanfarrias01));
        idle(3000);
        assertTrue(juego.isFinishing());
        assertEquals(2, estadoFicha(1));
    }
}
