package com.base.juegocuentos.activity;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.base.juegocuentos.R;
import com.base.juegocuentos.bd.FichasMapaDAO;
import com.base.juegocuentos.persistence.FichaMapa;
import com.base.juegocuentos.util.ParametrosApp;
import com.base.juegocuentos.util.Utilidades;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapa que se desplaza en horizontal, hermano de MyMapaMueveFichasActivity: las imagenes del mapa
 * son cuadrados del alto libre bajo la barra superior, una junto a otra, y las fichas de
 * FichasMapa van en sus posicionX/posicionY en pixeles de esa tira (las que imprime
 * MyMapaMueveFichasActivity). Se desplaza arrastrando el mapa o con la seekBar.
 */
public class MyMapaJuegosActivity extends MyActivity {

	private ParametrosApp parametrosApp;
	private Class<?> classJuego;

	private List<ImageView> imagenesMapa;
	private List<Button> imagenesFicha = new ArrayList<Button>();
	private SeekBar seekBar;
	private float positionScrollX = 0;
	private boolean mapaPublicado = false;
	private int tamanoBoton;

	public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp, Class<?> classJuego) {
		super.onCreate(savedInstanceState, parametrosApp);

		setContentView(R.layout.activity_mapa_juegos);

		setNavegacionSuperior();

		this.parametrosApp = parametrosApp;
		this.classJuego = classJuego;

		Button buttonLimpiar = (Button) findViewById(R.id.buttonLimpiarPaginas);
		Utilidades.escalarView(buttonLimpiar, anchoPantalla / 15, anchoPantalla / 15);
		buttonLimpiar.setVisibility(View.VISIBLE);
		buttonLimpiar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				preguntarLimpiarMapa(parametrosApp, new Runnable() {
					@Override
					public void run() {
						// Sin mapa publicado aun, las fichas saldran ya limpias al publicarlo.
						if (mapaPublicado) {
							publicarFichas();
						}
					}
				});
			}
		});

		// La posicion de la seekBar es el desplazamiento del mapa en pixeles.
		seekBar = (SeekBar) findViewById(R.id.seekBar);
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
				if (fromUser && mapaPublicado) {
					desplazarMapa(progress - getDesplazamiento());
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar bar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar bar) {
			}
		});
	}

	/**
	 * De vuelta de un juego se repintan las fichas con sus estados nuevos.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (mapaPublicado) {
			publicarFichas();
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// El alto de la barra superior solo se conoce tras el layout, y el mapa se publica una vez.
		if (!mapaPublicado) {
			mapaPublicado = true;
			Rect rectf = new Rect();
			findViewById(R.id.barraBotoneraSuperiorNavegacion).getDrawingRect(rectf);
			int bottomBotoneraSuperior = rectf.bottom;
			// Cada imagen es un cuadrado del alto que queda bajo la barra, como en la herramienta
			// de colocar fichas.
			int heightMapa = altoPantalla - bottomBotoneraSuperior;
			imagenesMapa = new ArrayList<ImageView>();
			for (int i = 1; i <= parametrosApp.getNumeroImagenesMapa(); i++) {
				imagenesMapa.add(publicarMapa((i - 1) * heightMapa, bottomBotoneraSuperior, heightMapa, getIdImagenMapa(i)));
			}

			tamanoBoton = heightMapa / 6;
			seekBar.setMax(heightMapa * parametrosApp.getNumeroImagenesMapa() - anchoPantalla);
			publicarFichas();
		}
	}

	private ImageView publicarMapa(int x, int y, int lado, int resourceImagen) {
		ImageView imagenMapa = new ImageView(this);
		imagenMapa.setScaleType(ImageView.ScaleType.FIT_XY);
		imagenMapa.setImageResource(resourceImagen);

		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(lado, lado);
		params.leftMargin = x;
		params.topMargin = y;
		params.gravity = Gravity.LEFT | Gravity.TOP;
		addContentView(imagenMapa, params);

		imagenMapa.setOnTouchListener(moverElementos);

		return imagenMapa;
	}

	private void publicarFichas() {
		for (Button b : imagenesFicha) {
			((ViewGroup) b.getParent()).removeView(b);
		}
		imagenesFicha.clear();

		int desplazamiento = getDesplazamiento();
		for (FichaMapa fichaMapa : new FichasMapaDAO(this).getFichas()) {
			imagenesFicha.add(publicarBoton(fichaMapa, desplazamiento));
		}
	}

	/**
	 * Como MyMapaMueveFichasActivity.publicarBoton, corrida a la izquierda lo que este desplazado
	 * el mapa.
	 */
	private Button publicarBoton(final FichaMapa fichaMapa, int desplazamiento) {
		Button b = crearBotonFicha(fichaMapa, parametrosApp, classJuego);

		b.setText(fichaMapa.getTexto());
		b.setTextSize(18);
		b.setTextColor(Color.BLACK);

		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(tamanoBoton, tamanoBoton);
		params.leftMargin = fichaMapa.getPosicionX() - desplazamiento;
		params.topMargin = fichaMapa.getPosicionY();
		params.gravity = Gravity.LEFT | Gravity.TOP;
		addContentView(b, params);

		return b;
	}

	/**
	 * Pixeles que el mapa esta corrido a la izquierda (0 al principio).
	 */
	private int getDesplazamiento() {
		return -((FrameLayout.LayoutParams) imagenesMapa.get(0).getLayoutParams()).leftMargin;
	}

	/**
	 * Mueve mapa y fichas deslizarX pixeles a la izquierda (a la derecha si es negativo).
	 */
	private void desplazarMapa(float deslizarX) {
		for (ImageView imagenMapa : imagenesMapa) {
			moverView(imagenMapa, deslizarX);
		}
		for (Button imagenFicha : imagenesFicha) {
			moverView(imagenFicha, deslizarX);
		}
	}

	private void moverView(View v, float coordenadaX) {
		FrameLayout.LayoutParams layoutParamsMover = (FrameLayout.LayoutParams) v.getLayoutParams();
		layoutParamsMover.leftMargin = layoutParamsMover.leftMargin - (int) coordenadaX;
		v.setLayoutParams(layoutParamsMover);
	}

	/**
	 * La regla de MyMapaMueveFichasActivity.moverElementos: solo cuentan movimientos de mas de
	 * 20 px y el mapa no pasa de sus bordes. Tras cada movimiento el punto de partida pasa a ser
	 * donde esta el dedo, asi el mapa sigue al dedo.
	 */
	private View.OnTouchListener moverElementos = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				positionScrollX = event.getRawX();
				break;
			case MotionEvent.ACTION_MOVE:
				float deslizarX = positionScrollX - event.getRawX();
				boolean modificado = false;
				if (deslizarX < -20) {
					// el dedo va a la derecha: el mapa no pasa del borde izquierdo
					int margenPantallaIzquierdo = ((FrameLayout.LayoutParams) imagenesMapa.get(0).getLayoutParams()).leftMargin;
					if ((margenPantallaIzquierdo * -1) + deslizarX < 20) {
						deslizarX = margenPantallaIzquierdo;
					}
					modificado = true;
				} else if (deslizarX > 20) {
					// el dedo va a la izquierda: el mapa no pasa del borde derecho
					FrameLayout.LayoutParams layoutParamsMapa = (FrameLayout.LayoutParams) imagenesMapa.get(imagenesMapa.size() - 1).getLayoutParams();
					float margenPantallaDerecho = layoutParamsMapa.leftMargin + layoutParamsMapa.width;
					if ((margenPantallaDerecho - deslizarX) < anchoPantalla) {
						deslizarX = margenPantallaDerecho - anchoPantalla;
					}
					modificado = true;
				}

				if (modificado) {
					desplazarMapa(deslizarX);
					positionScrollX = event.getRawX();
					seekBar.setProgress(getDesplazamiento());
				}
				break;
			}
			return true;
		}
	};
}
