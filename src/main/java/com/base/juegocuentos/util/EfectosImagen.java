package com.base.juegocuentos.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

/**
 * Animaciones de vistas usadas en los juegos
 */
public class EfectosImagen {

	private static final int DURACION = 300;

	/**
	 * La vista entra desde un ancho de pantalla a la izquierda hasta su sitio
	 */
	public static void aparecederDesdeLaIzquierda(View view, int anchoPantalla) {
		view.setVisibility(View.VISIBLE);
		trasladar(view, -anchoPantalla, 0, 0, 0);
	}

	/**
	 * La vista sube desde un alto de pantalla por debajo hasta su sitio
	 */
	public static void aparecederPorAbajo(View view, int altoPantalla) {
		view.setVisibility(View.VISIBLE);
		trasladar(view, 0, 0, altoPantalla, 0);
	}

	/**
	 * La vista sale hacia la derecha y se queda fuera de la pantalla (no cambia su visibilidad)
	 */
	public static void desaparecederDesdeLaDerecha(View view, int anchoPantalla) {
		trasladar(view, 0, anchoPantalla, 0, 0);
	}

	private static void trasladar(View view, float desdeX, float hastaX, float desdeY, float hastaY) {
		TranslateAnimation traslacionAnimacion = new TranslateAnimation(desdeX, hastaX, desdeY, hastaY);
		traslacionAnimacion.setDuration(DURACION);
		traslacionAnimacion.setFillAfter(true);
		view.startAnimation(traslacionAnimacion);
	}

	/**
	 * Pequeño aumento y vuelta al tamaño normal de la vista pulsada
	 */
	public static void efectoVistaMiniAumentada(View view) {
		ScaleAnimation escala = new ScaleAnimation(1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		escala.setDuration(100);
		escala.setRepeatCount(1);
		escala.setRepeatMode(Animation.REVERSE);
		view.startAnimation(escala);
	}

	/**
	 * Unas chispas de colores salen del centro de la pantalla hacia fuera, se desvanecen y se quitan
	 */
	public static void crearEfectoFuegosArtificiales(Activity activity, int ancho, int alto) {
		int[] colores = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA};
		int numeroChispas = 12;
		int tam = Math.min(ancho, alto) / 40;
		int radio = Math.min(ancho, alto) / 3;

		for (int i = 0; i < numeroChispas; i++) {
			final View chispa = new View(activity);
			chispa.setBackgroundColor(colores[i % colores.length]);

			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(tam, tam);
			params.gravity = Gravity.TOP | Gravity.LEFT;
			params.leftMargin = ancho / 2 - tam / 2;
			params.topMargin = alto / 2 - tam / 2;
			activity.addContentView(chispa, params);

			double angulo = 2 * Math.PI * i / numeroChispas;
			volarDesvanecerYQuitar(chispa, (float) (radio * Math.cos(angulo)), (float) (radio * Math.sin(angulo)), 1000, null);
		}
	}

	/**
	 * La vista se desplaza (dx, dy) mientras se desvanece y al terminar se quita de su padre;
	 * despues se ejecuta alQuitar si no es null.
	 */
	public static void volarDesvanecerYQuitar(final View vista, float dx, float dy, long duracion, final Runnable alQuitar) {
		AnimationSet animacion = new AnimationSet(true);
		animacion.addAnimation(new TranslateAnimation(0, dx, 0, dy));
		animacion.addAnimation(new AlphaAnimation(1f, 0f));
		animacion.setDuration(duracion);
		animacion.setFillAfter(true);
		animacion.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Se quita después del dibujado en curso: quitarla dentro de él falla
				vista.post(new Runnable() {
					@Override
					public void run() {
						((ViewGroup) vista.getParent()).removeView(vista);
						if (alQuitar != null)
							alQuitar.run();
					}
				});
			}
		});
		vista.startAnimation(animacion);
	}
}
