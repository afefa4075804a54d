/*
 * Runs Robolectric tests on helper and model classes that need an Android context but no game
 * screen. They cover the text split for filling in a word, number detection and drawing, character
 * images, ranking fails, and map label placement. Each test builds its own Activity or objects, so
 * tests share no state. Backgrounds are read through Robolectric shadows to check which drawable
 * resource each was created from.
 */
package com.base.juegocuentos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.base.juegocuentos.persistence.FichaMapa;
import com.base.juegocuentos.persistence.Pregunta;
import com.base.juegocuentos.persistence.Ranking;
import com.base.juegocuentos.persistence.RellenarPalabra;
import com.base.juegocuentos.persistence.RotuloMapa;
import com.base.juegocuentos.util.UtilidadesImagenesCaracter;
import com.base.juegocuentos.util.UtilidadesNumeros;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilidadesSinPantallaTest {

    /**
     * Builds a Pregunta with only the answer text and the first two options varying; the remaining
     * arguments are the same fixed values in every test.
     */
    private static Pregunta pregunta(String respuesta, String a, String b) {
        return new Pregunta(1, 1, "", "", "", "", respuesta, a, b, "7", null);
    }

    @Test
    public void rellenarPalabraPartePorLineasDeVeinteYQuitaUnSoloPuntoFinal() {
        RellenarPalabra r = new RellenarPalabra(pregunta("El caballo blanco del rey corre por la calle mayor de la villa.", "", ""), 12);
        assertEquals("el_caba\u00bao_blanco_del", r.getCaracteresPalabraRespuesta01());
        assertEquals("rey_corre_por_la", r.getCaracteresPalabraRespuesta02());
        assertEquals("ca\u00bae_mayor_de_la", r.getCaracteresPalabraRespuesta03());
        assertEquals("vi\u00baa", r.getCaracteresPalabraRespuesta04());
        assertEquals("espera..", new RellenarPalabra(pregunta("Espera..", "", ""), 12).getCaracteresPalabraRespuesta01());
    }

    @Test
    public void numerosConSignosCuentanYSeDibujanEnSuCasilla() {
        // A fraction and a figure with dots and commas count as numbers; a letter alone or after a
        // digit does not. sonNumerosTodasLasRespuestas fails as soon as one option, here "tres",
        // is not a number.
        assertTrue(UtilidadesNumeros.esLaCadenaUnNumero("3/4"));
        assertTrue(UtilidadesNumeros.esLaCadenaUnNumero("1.000,5"));
        assertFalse(UtilidadesNumeros.esLaCadenaUnNumero("x"));
        assertFalse(UtilidadesNumeros.esLaCadenaUnNumero("3a"));
        assertTrue(UtilidadesNumeros.sonNumerosTodasLasRespuestas(pregunta("", "1/2", "3 x 4")));
        assertFalse(UtilidadesNumeros.sonNumerosTodasLasRespuestas(pregunta("", "1/2", "tres")));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout casilla = new LinearLayout(activity);
        // For "3 / 4" the spaces add no image: there are three children, one per symbol. With a
        // width argument of 210, each image is expected to be 200 / 6 = 33 pixels wide and twice
        // that, 66, high.
        UtilidadesNumeros.mostrarCadenasConImagenesNumero(activity, 210, casilla, UtilidadesNumeros.TIPOCONTENTEDOR_RESPUESTA, "3 / 4", null);
        assertEquals(R.drawable.casilla_en_blanco, shadowOf(casilla.getBackground()).getCreatedFromResId());
        int[] imagenes = {R.drawable.rotulo_numero_3, R.drawable.rotulo_numero_barra_inclinada, R.drawable.rotulo_numero_4};
        assertEquals(imagenes.length, casilla.getChildCount());
        for (int i = 0; i < imagenes.length; i++) {
            View numero = casilla.getChildAt(i);
            assertEquals(imagenes[i], shadowOf(numero.getBackground()).getCreatedFromResId());
            assertEquals(200 / 6, numero.getLayoutParams().width);
            assertEquals(200 / 6 * 2, numero.getLayoutParams().height);
        }
    }

    @Test
    public void losCaracteresNoPierdenLaPalabraLargaNiLasSiguientesYAceptanCadenasSinTexto() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String larga = "acido desoxirribonucleico celular";
        // The list of texts includes an empty one and a lone period. The first child of casilla
        // holds the rows, and exactly three of them must contain letter views for this three-word
        // text.
        UtilidadesImagenesCaracter respuestas = new UtilidadesImagenesCaracter(activity, new ArrayList<>(List.of(larga, "", ".")), 210, UtilidadesImagenesCaracter.TIPOCONTENTEDOR_RESPUESTA);
        LinearLayout casilla = new LinearLayout(activity);
        respuestas.mostrarCadenasConImagenesCaracter(casilla, larga, null);
        LinearLayout filas = (LinearLayout) casilla.getChildAt(0);
        int conTexto = 0;
        for (int i = 0; i < filas.getChildCount(); i++) if (((LinearLayout) filas.getChildAt(i)).getChildCount() > 0) conTexto++;
        assertEquals(3, conTexto);

        // Passes only if building with a list holding just an empty text throws nothing; no
        // assertion follows.
        new UtilidadesImagenesCaracter(activity, new ArrayList<>(List.of("")), 300, UtilidadesImagenesCaracter.TIPOCONTENTEDOR_PREGUNTA);
    }

    @Test
    public void unFalloContadoDosVecesEsUnFallo() {
        // Fails are counted per question number: adding 3 twice and 5 once gives 2, and isFallo is
        // true only for numbers that were added.
        Ranking ranking = new Ranking();
        ranking.addFallo(3);
        ranking.addFallo(3);
        ranking.addFallo(5);
        assertEquals(2, ranking.getFallos());
        assertTrue(ranking.isFallo(3));
        assertFalse(ranking.isFallo(4));
    }

    @Test
    public void unRotuloEncimaDeLasFichasAcabaEnLaFichaMasAlta() {
        // The layer is set as content view so the layout pass gives the tokens and the label real
        // positions.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout capa = new RelativeLayout(activity);
        activity.setContentView(capa);
        List<FichaMapa> fichas = new ArrayList<>();
        // Three 60x60 tokens. The middle one, at (200, 260), has the smallest y, so it is the
        // highest.
        int[][] posiciones = {{100, 300}, {200, 260}, {300, 300}};
        for (int[] p : posiciones) {
            FichaMapa ficha = new FichaMapa(fichas.size() + 1, "", 11, 1, p[0], p[1], 0);
            ficha.setAncho(60);
            ficha.setAltura(60);
            ficha.publicarElementoMapa(activity, capa);
            fichas.add(ficha);
        }
        Button rotulo = new RotuloMapa(1, "Primer capitulo", "1,2,3", 3, 0)
                .publicarRotulo(activity, capa, 14f, false, fichas, activity.getResources().getDisplayMetrics(), null);
        // Runs pending main-thread work, including layout, before any position is read.
        shadowOf(Looper.getMainLooper()).idle();

        // The label's bottom must equal the top of the highest token, 260. Its centre must match
        // that token's centre, 200 + 60 / 2 = 230, within one pixel. Its background must be the
        // down-arrow drawable.
        assertEquals(260, rotulo.getBottom());
        assertEquals(230, (rotulo.getLeft() + rotulo.getRight()) / 2, 1);
        assertEquals(R.drawable.fondo_blanco_transparente_flecha_abajo, shadowOf(rotulo.getBackground()).getCreatedFromResId());
    }
}
