package com.base.juegocuentos.activity.juegos;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.base.juegocuentos.util.Utilidades;

/**
 * Cartel de instrucciones con una flecha, publicado sobre la capa de contenido del juego.
 * Sólo hay un cartel a la vez: publicarlo de nuevo sustituye al anterior. Al pulsarlo se quita.
 */
public class PanelInstrucciones {
    private final Activity activity;
    private Button buttonInstrucciones;

    public PanelInstrucciones(Activity activity) {
        this.activity = activity;
    }

    /**
     * @param tamanoFlecha       int: tamaño en píxeles de la flecha
     * @param tamanoTexto        int: tamaño en píxeles del texto
     * @param capa               RelativeLayout: capa donde se publica
     * @param texto              String: instrucciones (admite html)
     * @param orientacionFlecha  int: 1 derecha, 2 izquierda, 3 arriba, 4 abajo
     */
    public void publicarInstrucciones(int tamanoFlecha, int tamanoTexto, RelativeLayout capa, String texto, int orientacionFlecha) {
        if (buttonInstrucciones != null && buttonInstrucciones.getParent() != null)
            ((ViewGroup) buttonInstrucciones.getParent()).removeView(buttonInstrucciones);

        final Button button = new Button(activity);
        button.setText(Html.fromHtml(texto));
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, tamanoTexto);
        button.setTextColor(Color.BLACK);
        button.setBackgroundColor(Color.YELLOW);

        // Los mismos códigos de flecha que las palabras de la lámina
        if (orientacionFlecha == 1)
            Utilidades.setBotonConImagenAlaDerecha(button, Utilidades.getDrawable(activity, "flecha_instrucciones_derecha"), tamanoFlecha);
        else if (orientacionFlecha == 2)
            Utilidades.setBotonConImagenAlaIzquierda(button, Utilidades.getDrawable(activity, "flecha_instrucciones_izquierda"), tamanoFlecha);
        else if (orientacionFlecha == 3)
            Utilidades.setBotonConImagenArriba(button, Utilidades.getDrawable(activity, "flecha_instrucciones_arriba"), tamanoFlecha);
        else if (orientacionFlecha == 4)
            Utilidades.setBotonConImagenAbajo(button, Utilidades.getDrawable(activity, "flecha_instrucciones_abajo"), tamanoFlecha);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (button.getParent() != null)
                    ((ViewGroup) button.getParent()).removeView(button);
            }
        });

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        capa.addView(button, params);
        buttonInstrucciones = button;
    }
}
