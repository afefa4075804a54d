package com.base.juegocuentos.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.base.juegocuentos.R;
import com.base.juegocuentos.bd.FichasMapaDAO;
import com.base.juegocuentos.persistence.FichaMapa;
import com.base.juegocuentos.util.ParametrosApp;
import com.base.juegocuentos.util.ParametrosMapa;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapa que se desplaza en vertical: las imagenes mapa_juego_NN apiladas desde arriba dentro de un
 * ScrollView, cada una del ancho de la pantalla, y encima las fichas de FichasMapa. Las
 * posiciones y tamanos de ParametrosMapa estan en unidades del mapa (cada imagen mide
 * anchuraMapa x alturaMapa) y se pasan a pixeles con escala = ancho de pantalla / anchuraMapa.
 */
public class MyMapaVerticalJuegosActivity extends MyActivity {

	private ParametrosApp parametrosApp;
	private ParametrosMapa parametrosMapa;
	private Class<?> classJuego;
	private RelativeLayout capaMapa;
	private float escala;
	private List<Button> botonesFicha = new ArrayList<Button>();

	public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp, ParametrosMapa parametrosMapa, Class<?> classJuego) {
		super.onCreate(savedInstanceState, parametrosApp);

		setContentView(R.layout.activity_mapa_vertical_juegos);

		setNavegacionSuperior();

		this.parametrosApp = parametrosApp;
		this.parametrosMapa = parametrosMapa;
		this.classJuego = classJuego;

		// 1080 px de ancho y un mapa de 2600 unidades: 0,415 px por unidad.
		escala = (float) anchoPantalla / parametrosMapa.getAnchuraMapa();

		// El boton limpiar mide tamIconoLimpiarMapa unidades (130 son 54 px) y va junto a volver
		// (izquierda) o en el borde derecho.
		Button buttonLimpiar = (Button) findViewById(R.id.buttonLimpiarPaginas);
		int tamIcono = (int) (parametrosMapa.getTamIconoLimpiarMapa() * escala);
		RelativeLayout.LayoutParams paramsLimpiar = new RelativeLayout.LayoutParams(tamIcono, tamIcono);
		if (parametrosMapa.isPublicarBotonLimpiarFichasALaIzquierda()) {
			paramsLimpiar.addRule(RelativeLayout.RIGHT_OF, R.id.buttonVolver);
		} else {
			paramsLimpiar.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		}
		paramsLimpiar.addRule(RelativeLayout.CENTER_VERTICAL);
		buttonLimpiar.setLayoutParams(paramsLimpiar);
		buttonLimpiar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				preguntarLimpiarMapa(parametrosApp, new Runnable() {
					@Override
					public void run() {
						publicarFichas();
					}
				});
			}
		});

		capaMapa = (RelativeLayout) findViewById(R.id.capaMapa);
		int altoImagen = anchoPantalla * parametrosMapa.getAlturaMapa() / parametrosMapa.getAnchuraMapa();
		for (int i = 1; i <= parametrosApp.getNumeroImagenesMapa(); i++) {
			ImageView imagenMapa = new ImageView(this);
			imagenMapa.setScaleType(ImageView.ScaleType.FIT_XY);
			imagenMapa.setImageResource(getIdImagenMapa(i));
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(anchoPantalla, altoImagen);
			params.topMargin = (i - 1) * altoImagen;
			capaMapa.addView(imagenMapa, params);
		}
		capaMapa.getLayoutParams().height = altoImagen * parametrosApp.getNumeroImagenesMapa();
	}

	/**
	 * Las fichas se vuelven a pintar en cada vuelta a la pantalla, con los estados que haya dejado
	 * el juego.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		publicarFichas();
	}

	private void publicarFichas() {
		for (Button b : botonesFicha) {
			capaMapa.removeView(b);
		}
		botonesFicha.clear();

		for (FichaMapa fichaMapa : new FichasMapaDAO(this).getFichas()) {
			botonesFicha.add(publicarFicha(fichaMapa));
		}
	}

	private Button publicarFicha(final FichaMapa fichaMapa) {
		Button b = crearBotonFicha(fichaMapa, parametrosApp, classJuego);

		if (parametrosMapa.isPublicarTextosEnFichasMapas()) {
			b.setText(fichaMapa.getTexto());
			b.setTextSize(18);
			b.setTextColor(Color.BLACK);
		}

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				(int) (parametrosMapa.getAnchoFicha() * escala), (int) (parametrosMapa.getAltoFicha() * escala));
		params.leftMargin = (int) (fichaMapa.getPosicionX() * escala);
		params.topMargin = (int) (fichaMapa.getPosicionY() * escala);
		capaMapa.addView(b, params);

		return b;
	}
}
