package com.calviVo.trivial.quiz.soyElMasListoDelMundo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calviVo.trivial.quiz.soyElMasListoDelMundo.activity.CargandoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Arranque de la app bajo Robolectric (su anfitrion aqui): crea la Application y la actividad
 * lanzadora del manifiesto, sigue la actividad que esta arranca hasta el menu principal e imprime
 * lo que muestra. Se ejecuta con: mvn -q test -Dtest=InicioApp
 */
@RunWith(RobolectricTestRunner.class)
public class InicioApp {

    @Test
    public void arrancar() throws Exception {
        Activity lanzador = Robolectric.buildActivity(CargandoActivity.class).setup().get();
        Intent siguiente = shadowOf(lanzador).getNextStartedActivity();
        System.out.println("Lanzador " + lanzador.getClass().getSimpleName() + " -> " + siguiente.getComponent().getShortClassName());
        Class<? extends Activity> clase = Class.forName(siguiente.getComponent().getClassName()).asSubclass(Activity.class);
        Activity pantalla = Robolectric.buildActivity(clase, siguiente).setup().get();
        System.out.println("Pantalla: " + pantalla.getClass().getSimpleName());
        imprimir(pantalla.getWindow().getDecorView());
    }

    private static void imprimir(View vista) {
        if (vista.getVisibility() != View.VISIBLE) return;
        if (vista instanceof TextView) {
            System.out.println("  " + vista.getClass().getSimpleName() + ": " + ((TextView) vista).getText());
        }
        if (vista instanceof ViewGroup) {
            ViewGroup grupo = (ViewGroup) vista;
            for (int i = 0; i < grupo.getChildCount(); i++) imprimir(grupo.getChildAt(i));
        }
    }
}
