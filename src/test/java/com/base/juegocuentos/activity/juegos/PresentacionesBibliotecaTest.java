/*
 * Robolectric tests for two screens that present content before a game: a picture sheet whose
 * words appear one at a time, and a slide show with one image per question. Each test seeds the
 * app database through insertar and builds the screen with a FichaMapa extra. It then lets the
 * timed steps run through esperarDialogo until an alert dialog shows, presses the dialog's
 * negative button through jugar, and checks which activity starts next and with which extras. The
 * nested subclasses fix the arguments the superclass onCreate needs: the shared parameters
 * instance and the classes the screen may open next.
 */
package com.base.juegocuentos.activity.juegos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.base.juegocuentos.R;
import com.base.juegocuentos.bd.BaseDatosHelper;
import com.base.juegocuentos.persistence.FichaMapa;
import com.base.juegocuentos.persistence.Tema;
import com.calviVo.trivial.quiz.soyElMasListoDelMundo.activity.juegos.PreguntasActivity;
import com.calviVo.trivial.quiz.soyElMasListoDelMundo.util.UtilParametrosApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PresentacionesBibliotecaTest {

    // The app has no typing screen: Activity stands for it.
    public static class Lamina extends MyVerLamina1000palabras {
        @Override
        public void onCreate(Bundle b) {
            // PreguntasActivity is the class opened after the dialog for an ordinary ficha, and
            // Activity is the one opened at once for a special ficha, as the two sheet tests
            // check.
            super.onCreate(b, UtilParametrosApp.getMiInstancia(), PreguntasActivity.class, Activity.class);
        }
    }

    public static class Diapositivas extends MyVerSlideShowActivity {
        @Override
        public void onCreate(Bundle b) {
            // The slide-show superclass takes two more arguments, passed as null here; its test
            // expects Activity to start after the dialog.
            super.onCreate(b, UtilParametrosApp.getMiInstancia(), PreguntasActivity.class, Activity.class, null, null);
        }
    }

    /**
     * Each call opens the database, runs one statement with the values bound to its ? placeholders
     * in order, and closes it, so the rows exist before the activity under test is built.
     */
    private static void insertar(String sql, Object... valores) {
        SQLiteDatabase db = BaseDatosHelper.abrir(RuntimeEnvironment.getApplication());
        db.execSQL(sql, valores);
        db.close();
    }

    // Plays the timed steps (real threads) until the closing dialog shows; returns each change of the visible texts.
    private static List<String> esperarDialogo(RelativeLayout cuerpo) throws InterruptedException {
        List<String> vistos = new ArrayList<>();
        // Polls at most 300 times at 50 ms, about 15 seconds, and stops once any alert dialog
        // exists; the sleep lets the screen's threads post work, and idling the main looper runs
        // it.
        for (int i = 0; i < 300 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            String visto = "";
            for (int j = 0; j < cuerpo.getChildCount(); j++) {
                View v = cuerpo.getChildAt(j);
                // Only visible buttons with text count; each adds TEXT@leftMargin to the snapshot,
                // so a frame showing the word casa at margin 50 reads CASA@50.
                if (v.getVisibility() == View.VISIBLE && v instanceof Button && ((Button) v).getText().length() > 0)
                    visto += ((Button) v).getText() + "@" + ((RelativeLayout.LayoutParams) v.getLayoutParams()).leftMargin;
            }
            // A snapshot is kept only when it is non-empty and differs from the last one kept, so
            // repeated polls of the same frame collapse into a single entry.
            if (!visto.isEmpty() && (vistos.isEmpty() || !visto.equals(vistos.get(vistos.size() - 1)))) vistos.add(visto);
        }
        return vistos;
    }

    /**
     * This assumes a dialog has already shown, so it must follow esperarDialogo; idling runs the
     * click handler, and the started intent is then taken from the shadow.
     */
    private static Intent jugar(Activity a) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void laminaMuestraSusPalabrasPorTurnoYJugarAbreLasPreguntas() throws Exception {
        int ancho = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
        // The fourth column gets twice the screen width. The expected margins 50 and 150 are the
        // words' posicionXtexto values of 100 and 300 multiplied by screen width over that width,
        // one half.
        insertar("INSERT INTO LaminasConObjetos VALUES (30, 'La casa', 'background', ?, 1000)", ancho * 2);
        String palabra = "INSERT INTO PalabrasDeMil (idPalabraDeMil, idJuego, texto, posicionX, posicionY, ancho, altura, posicionXtexto, posicionYtexto,"
                + " tamanoWidthTexto, tamanoTexto, paddingTexto, orientacionFlecha, tamanoFlecha) VALUES (?, 30, ?, 10, 10, 100, 100, ?, 20, 200, 40, 4, 1, 30)";
        // Perro is inserted first with id 2, yet the assertion expects casa (id 1) before it, with
        // the text upper-cased.
        insertar(palabra, 2, "perro", 300);
        insertar(palabra, 1, "casa", 100);
        // The fourth argument, 30, matches the id used in both inserts above.
        FichaMapa ficha = new FichaMapa(9, "9", 11, 30, 0, 0, 0);
        // Window focus is reported explicitly after setup, before the timed steps are awaited.
        Lamina lamina = Robolectric.buildActivity(Lamina.class, new Intent().putExtra("fichaMapaSeleccionado", ficha)).setup().windowFocusChanged(true).get();

        assertEquals(List.of("CASA@50", "PERRO@150"), esperarDialogo(lamina.findViewById(R.id.cuerpoCentral)));
        Intent siguiente = jugar(lamina);
        assertEquals(PreguntasActivity.class.getName(), siguiente.getComponent().getClassName());
        assertEquals(9, ((FichaMapa) siguiente.getSerializableExtra("fichaMapaSeleccionado")).getId());
        // Pressing play also finishes the sheet.
        assertTrue(lamina.isFinishing());
    }

    @Test
    public void laminaConFichaEspecialVaDirectaAJugar() {
        FichaMapa ficha = new FichaMapa(9, "9", 12, 30, 0, 0, 0);
        ficha.setFichaEspecial(true);
        Lamina lamina = Robolectric.buildActivity(Lamina.class, new Intent().putExtra("fichaMapaSeleccionado", ficha)).setup().windowFocusChanged(true).get();
        // No words are inserted and no dialog is awaited: with a special ficha the other target
        // class is started straight away and the sheet finishes.
        assertEquals(Activity.class.getName(), shadowOf(lamina).getNextStartedActivity().getComponent().getClassName());
        assertTrue(lamina.isFinishing());
    }

    @Test
    public void diapositivasUnaPorPreguntaYJugarAbreElJuegoDelTipo() throws Exception {
        // Each question names a drawable in imagen; the loop below counts the children whose
        // background came from each one, expecting one slide per question.
        insertar("INSERT INTO Preguntas (idTema, pregunta, imagen, respuesta) VALUES (20, 'a', 'icono_app_bomberos', 'bombero')");
        insertar("INSERT INTO Preguntas (idTema, pregunta, imagen, respuesta) VALUES (20, 'b', 'icono_app_correos', 'cartero')");
        // Both the ficha's fourth argument and the Tema use 20, the idTema of the inserted
        // questions.
        Intent intent = new Intent().putExtra("fichaMapaSeleccionado", new FichaMapa(9, "Oficios", 12, 20, 0, 0, 0))
                .putExtra("temaSeleccionado", new Tema(20, "Oficios", 12));
        Diapositivas show = Robolectric.buildActivity(Diapositivas.class, intent).setup().windowFocusChanged(true).get();
        RelativeLayout cuerpo = show.findViewById(R.id.cuerpoCentral);
        // The return value is not used; this only lets the show run until its closing dialog.
        esperarDialogo(cuerpo);

        int bomberos = 0, correos = 0;
        for (int j = 0; j < cuerpo.getChildCount(); j++) {
            View v = cuerpo.getChildAt(j);
            // A child without a background counts as 0, so it matches neither drawable.
            int id = v.getBackground() == null ? 0 : shadowOf(v.getBackground()).getCreatedFromResId();
            if (id == R.drawable.icono_app_bomberos) bomberos++;
            if (id == R.drawable.icono_app_correos) correos++;
        }
        assertEquals(1, bomberos);
        assertEquals(1, correos);
        Intent siguiente = jugar(show);
        assertEquals(Activity.class.getName(), siguiente.getComponent().getClassName());
        assertEquals(9, ((FichaMapa) siguiente.getSerializableExtra("fichaMapaSeleccionado")).getId());
        // The next game receives both the ficha and the tema it was shown.
        assertEquals("Oficios", ((Tema) siguiente.getSerializableExtra("temaSeleccionado")).getTema());
    }
}
