/*
 * Tests for the main menu and the configuration screen. The menu's play and other-apps buttons
 * must start their screens while the configuration button stays gone. The configuration screen
 * saves a percentage that changes how many correct answers the first ficha's quiz asks for, which
 * bienvenida reads from the quiz's welcome message. An invalid entry keeps the screen open and
 * does not change that count.
 */
package com.calviVo.trivial.quiz.soyElMasListoDelMundo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.base.juegocuentos.bd.FichasMapaDAO;
import com.base.juegocuentos.bd.TemaDAO;
import com.base.juegocuentos.persistence.FichaMapa;
import com.calviVo.trivial.quiz.soyElMasListoDelMundo.activity.ConfiguracionActivity;
import com.calviVo.trivial.quiz.soyElMasListoDelMundo.activity.MapaVerticalJuegosActivity;
import com.calviVo.trivial.quiz.soyElMasListoDelMundo.activity.OtrasAppsActivity;
import com.calviVo.trivial.quiz.soyElMasListoDelMundo.activity.PrincipalActivity;
import com.calviVo.trivial.quiz.soyElMasListoDelMundo.activity.juegos.PreguntasActivity;
import com.calviVo.trivial.quiz.soyElMasListoDelMundo.util.UtilParametrosApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuYConfiguracionTest {

    @Test
    public void jugarYOtrasAppsAbrenSuPantallaYConfiguracionQuedaOculta() {
        PrincipalActivity menu = Robolectric.buildActivity(PrincipalActivity.class).setup().get();
        assertEquals(View.GONE, menu.findViewById(R.id.buttonConfiguracion).getVisibility());

        menu.findViewById(R.id.buttonJugarMapa).performClick();
        assertEquals(MapaVerticalJuegosActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.buttonOtrasApps).performClick();
        assertEquals(OtrasAppsActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void elTantoPorCientoGuardadoCambiaLosAciertosDelSiguienteTest() {
        // The message is also the assertion text, so a failure shows what it said; before any save
        // it asks for 4 correct answers.
        assertTrue(bienvenida(), bienvenida().contains("acertar 4."));
        // A valid value finishes the configuration screen, and the next quiz then asks for 3.
        ConfiguracionActivity configuracion = guardar("50");
        assertTrue(configuracion.isFinishing());
        assertTrue(bienvenida(), bienvenida().contains("acertar 3."));
    }

    @Test
    public void unTantoPorCientoFueraDeRangoOVacioNoSeGuarda() {
        // Zero, 101 and an empty string are each rejected: the screen does not finish and the
        // field reads 80 after the click.
        for (String valor : new String[] {"0", "101", ""}) {
            ConfiguracionActivity configuracion = guardar(valor);
            assertFalse(valor, configuracion.isFinishing());
            assertEquals("80", ((EditText) configuracion.findViewById(R.id.editTantoPorCiento)).getText().toString());
        }
    }

    /**
     * A new configuration screen is built for each call; the caller checks isFinishing to learn
     * whether the value was accepted.
     */
    private static ConfiguracionActivity guardar(String tantoPorCiento) {
        ConfiguracionActivity configuracion = Robolectric.buildActivity(ConfiguracionActivity.class).setup().get();
        ((EditText) configuracion.findViewById(R.id.editTantoPorCiento)).setText(tantoPorCiento);
        configuracion.findViewById(R.id.buttonGuardarConfiguracion).performClick();
        return configuracion;
    }

    // El mensaje de bienvenida del test de la primera ficha, con los extras que pone el mapa
    private static String bienvenida() {
        Context ctx = RuntimeEnvironment.getApplication();
        // The first ficha from the DAO, with its tema looked up by the ficha's idJuego.
        FichaMapa ficha = new FichasMapaDAO(ctx).getFichas().get(0);
        Intent intent = new Intent(ctx, PreguntasActivity.class)
                .putExtra("fichaMapaSeleccionado", ficha)
                .putExtra("temaSeleccionado", new TemaDAO(ctx, UtilParametrosApp.getMiInstancia()).getTema(ficha.getIdJuego()));
        // A new quiz activity is built on each call, so each call reflects the percentage saved at
        // that moment.
        PreguntasActivity preguntas = Robolectric.buildActivity(PreguntasActivity.class, intent).setup().get();
        return ((TextView) preguntas.findViewById(R.id.textMensaje)).getText().toString();
    }
}
