/*
 * Lays a row of square map images under the top navigation bar and spreads numbered draggable
 * chips across them, so chip positions can be arranged by hand and printed as code. After each
 * resume, the first window-focus event rebuilds every map image and chip as views added to the
 * content frame and placed by their left and top margins. Dragging a chip moves only that chip,
 * while dragging a map image scrolls all maps and chips sideways together, stopping at the map's
 * edges. Both touch listeners share the last touch position, and the print methods write each
 * chip's current margins to standard output.
 */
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
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.base.juegocuentos.R;
import com.base.juegocuentos.persistence.FichaMapa;
import com.base.juegocuentos.util.ParametrosApp;
import com.base.juegocuentos.util.Utilidades;

import java.util.ArrayList;
import java.util.List;

public class MyMapaMueveFichasActivity extends MyActivity {

	private ParametrosApp parametrosApp;
	
	/**
	 * Map images in left-to-right order; the first and last ones give the edges used to clamp
	 * horizontal scrolling.
	 */
	private List<ImageView> imagenesMapa;	
	private List<FichaMapa> listaFichaMapa;
	/**
	 * One button per entry of listaFichaMapa, in the same order, so printed numbering follows chip
	 * creation order.
	 */
	private List<Button> imagenesFicha;	
	/**
	 * Start of the current touch gesture, shared by moverFicha (view-relative coordinates) and
	 * moverElementos (raw screen X).
	 */
	private float positionScrollX=0;
	private float positionScrollY=0;
	/**
	 * Keeps onWindowFocusChanged from building the views more than once per resume; onResume
	 * clears it.
	 */
	private boolean yaPublicado;
	/**
	 * Left margin of the first map image, refreshed on each rightward drag; it is 0 or negative
	 * while the map is scrolled.
	 */
	private int margenPantallaIzquierdo;

	/**
	 * 36 chips are generated by getFichasMapa.
	 */
	private int numeroFichasAmostrar = 3*4*3;
	
	public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp, Class<?> clase01, Class<?> clase02, Class<?> clase03, Class<?> clase04, Class<?> clase05, Class<?> clase06, Class<?> clase07) {
		
		super.onCreate(savedInstanceState, parametrosApp );
		
		setContentView(R.layout.activity_mapa_juegos);

		setNavegacionSuperior();

		this.parametrosApp = parametrosApp;

		margenPantallaIzquierdo = 0;
		
		yaPublicado = false;

		// Makes the button a square one fifteenth of the screen width on each side.
		Utilidades.escalarView((Button)findViewById(R.id.buttonLimpiarPaginas),anchoPantalla/15,anchoPantalla/15);		
		
		((Button)findViewById(R.id.buttonLimpiarPaginas)).setVisibility(View.VISIBLE);		
		((Button) findViewById(R.id.buttonLimpiarPaginas)).setOnClickListener(new View.OnClickListener() {
			@Override			
			public void onClick(View v) {
				imprimirCoordenadasParaJava();
			}
		});

		((Button) findViewById(R.id.buttonVolver)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				imprimirCoordenadasParaJava();
			}
		});
		
		((SeekBar) findViewById(R.id.seekBar)).setVisibility(View.GONE);
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Clearing the flag here makes the next focus event rebuild the map and chips.
		yaPublicado = false;
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	
		// Layout sizes such as the top bar's drawing rect are read here, on focus, because they
		// are only known after layout.
		if (!yaPublicado) {
			yaPublicado=true;
			// A publication after a resume takes the place of the previous one.
			if (imagenesMapa != null) {
				// Views are detached from their parents before the lists are replaced, so a
				// rebuild does not stack a second set on top.
				for (View vista : imagenesMapa) ((ViewGroup) vista.getParent()).removeView(vista);
				for (View vista : imagenesFicha) ((ViewGroup) vista.getParent()).removeView(vista);
			}
			//obtener el alto disponible bajo la barra superior
			Rect rectf = new Rect();
			LinearLayout botoneraTop = (LinearLayout) this.findViewById(R.id.barraBotoneraSuperiorNavegacion); 
			botoneraTop.getDrawingRect(rectf);		
			int bottomBotoneraSuperior = rectf.bottom;
			// Map height is the screen height left below the bar, e.g. 1080 - 120 = 960.
			int heightMapa = altoPantalla - bottomBotoneraSuperior;
			imagenesMapa = new ArrayList<ImageView>();
			for (int i=1; i<=parametrosApp.getNumeroImagenesMapa(); i++) {
				// Each map image is a heightMapa square placed to the right of the previous one,
				// e.g. with heightMapa 960 the left edges are 0, 960, 1920 and so on.
				imagenesMapa.add(publicarMapa((i-1)*heightMapa, bottomBotoneraSuperior, heightMapa, heightMapa, getIdImagenMapa(i)));
			}
			
			// Must run after the map images exist, because chip positions are computed from the
			// last map image's margins.
			listaFichaMapa = getFichasMapa();
			
			rectf =  new Rect(0, bottomBotoneraSuperior, heightMapa*4, altoPantalla);
			
			// Chips are one sixth of the map height on each side, e.g. 960 / 6 = 160.
			int tamanoBoton = heightMapa/6;
			
			imagenesFicha = new ArrayList<Button>();
			for (FichaMapa fichaMapa : listaFichaMapa) {
				imagenesFicha.add(publicarBoton(fichaMapa, tamanoBoton, tamanoBoton, rectf));
			}			
		}
	}
	
	/**
	 * Creates one chip button, adds it to the content frame at the chip's stored X and Y, and
	 * makes it draggable; the rectangle argument is not read.
	 */
	public Button publicarBoton(FichaMapa fichaMapa, int w, int h, Rect rectTouch) {
		Button b = new Button(getBaseContext());
		setImagenEstadoFicha(b, fichaMapa);
		
		b.setText(fichaMapa.getTexto());
		b.setTextSize(18);
		b.setTextColor(Color.BLACK);
		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
		addContentView(b,params);
		// The cast relies on the content container having turned the LinearLayout params passed in
		// into FrameLayout params.
		FrameLayout.LayoutParams layoutParamsB = (FrameLayout.LayoutParams) b.getLayoutParams();
		int x0 = fichaMapa.getPosicionX();
		int y0= fichaMapa.getPosicionY();
		layoutParamsB.leftMargin=x0;
		layoutParamsB.topMargin=y0;
		layoutParamsB.width=w;
		layoutParamsB.height=h;
		// With LEFT|TOP gravity the two margins act as absolute coordinates inside the frame.
		layoutParamsB.gravity= Gravity.LEFT | Gravity.TOP; 
		b.setLayoutParams(layoutParamsB);
		b.requestLayout();
		// The listener consumes every touch, so the chip is dragged rather than clicked.
		b.setOnTouchListener(moverFicha);
		
		return b;

	}
	
	public View.OnTouchListener moverFicha = new View.OnTouchListener() {
		public boolean onTouch(View view, MotionEvent event) { 
			switch (event.getAction()) {
			
				case MotionEvent.ACTION_DOWN:					
					// Coordinates are relative to the chip, so the grab point stays the same while
					// the chip follows the finger and is not updated on each move.
					positionScrollX = event.getX();
					positionScrollY = event.getY();
					break;
			
				case MotionEvent.ACTION_MOVE:
					// The offset is start minus current, so a finger 10 px right of its grab point
					// gives -10, and moverView adds 10 to leftMargin.
					moverView(view, (positionScrollX - event.getX()) ,(positionScrollY - event.getY()));
					break;
				}
			return true;
		} 
	};
	
	/**
	 * Shifts a view by subtracting both offsets from its margins; a negative offset moves it right
	 * or down.
	 */
	public void moverView(View v, float coordenadaX, float coordenadaY) {
		FrameLayout.LayoutParams layoutParamsMover = (FrameLayout.LayoutParams) v.getLayoutParams();
		layoutParamsMover.topMargin = layoutParamsMover.topMargin - (int) coordenadaY;
		layoutParamsMover.leftMargin = layoutParamsMover.leftMargin - (int) coordenadaX;
		v.setLayoutParams(layoutParamsMover);
	}
	
	/**
	 * Horizontal-only version of moverView, used for scrolling the whole map.
	 */
	public void moverView(View v, float coordenadaX) {
		FrameLayout.LayoutParams layoutParamsMover = (FrameLayout.LayoutParams) v.getLayoutParams();
		layoutParamsMover.leftMargin = layoutParamsMover.leftMargin - (int) coordenadaX;
		v.setLayoutParams(layoutParamsMover);
	}
	
	public ImageView publicarMapa(int x, int y, int w, int h, int resourceImagen) {

		
		ImageView imagenMapa = new ImageView(this.getBaseContext());
		imagenMapa.setImageResource(resourceImagen);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
		addContentView(imagenMapa,params);
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imagenMapa.getLayoutParams(); 
		layoutParams.leftMargin = x;
		layoutParams.topMargin = y;
		layoutParams.width=w;
		layoutParams.height=h;
		layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
		imagenMapa.setLayoutParams(layoutParams);

		imagenMapa.setOnTouchListener(moverElementos);
		
		return imagenMapa;
		
	}
	
	/**
	 * Scrolls all map images and chips together by the horizontal drag distance.
	 */
	public View.OnTouchListener moverElementos = new View.OnTouchListener() {
		public boolean onTouch(View view, MotionEvent event) { 
			switch (event.getAction() & MotionEvent.ACTION_MASK) { 
			case MotionEvent.ACTION_DOWN: 
				// Raw screen X is used because the touched map image itself moves during the drag.
				positionScrollX = event.getRawX();
				break; 
			case MotionEvent.ACTION_MOVE:
				
				float deslizarX = positionScrollX - event.getRawX();
	            boolean modificado = false;
	            // Moves of 20 px or less in either direction change nothing, and positionScrollX
	            // keeps its old value, so small moves add up until they pass the threshold.
	            if (deslizarX < -20) { //el dedo se ha movido a la derecha: el mapa se desplaza a la derecha sin pasar del borde izquierdo
	            	FrameLayout.LayoutParams layoutParamsMapa = (FrameLayout.LayoutParams) imagenesMapa.get(0).getLayoutParams();
            		margenPantallaIzquierdo = layoutParamsMapa.leftMargin;
	            	// Limits the shift so the first image's left edge lands at 0: with margin -30
	            	// and drag -25, 30 - 25 = 5 < 20, so the drag becomes -30 and the margin ends
	            	// at 0.
	            	if ( (margenPantallaIzquierdo * -1) + deslizarX < 20) {
	            		deslizarX = margenPantallaIzquierdo;
	            	}
	            	modificado = true;
				} else if (deslizarX > 20) { //el dedo se ha movido a la izquierda: el mapa se desplaza a la izquierda sin pasar del borde derecho
					
					FrameLayout.LayoutParams layoutParamsMapa = (FrameLayout.LayoutParams) imagenesMapa.get(imagenesMapa.size()-1).getLayoutParams();
        			float margenPantallaDerecho = layoutParamsMapa.leftMargin + layoutParamsMapa.width;
	            	// Limits the shift so the last image's right edge stops at the screen edge:
	            	// right edge 1100, screen 1000 and drag 150 give 950 < 1000, so the drag
	            	// becomes 100.
	            	if ( (margenPantallaDerecho - deslizarX ) < anchoPantalla) {
	            		deslizarX = margenPantallaDerecho-anchoPantalla;
	            	}
	            	modificado = true;
				}
	            
	            if (modificado) {
		            
	            	//ahora recorremos todas las imagenes del mapa
	            	for (ImageView imagenMapa : imagenesMapa) {
	            		moverView(imagenMapa, deslizarX);	            		
	            	}
	            	
	            	// Chips move with the map so they keep their place on it.
	            	for (Button imagenFicha : imagenesFicha) {
	            		moverView(imagenFicha, deslizarX);
	            	}
	            	// The gesture start is reset only after a shift, so the next offset is
	            	// measured from this point.
	            	positionScrollX = event.getRawX();
            		
	            }
	            
				break; 
			} 
			return true; 
			}}; 
		

			
	/**
	 * Prints one Java statement per chip with its current margins; these depend on the current
	 * horizontal scroll.
	 */
	public void imprimirCoordenadasParaJava() {
		
		for (Button b : imagenesFicha) {
			FrameLayout.LayoutParams layoutParamsMover = (FrameLayout.LayoutParams) b.getLayoutParams();
			System.out.println("coordenadas.add(new Coordenada("+layoutParamsMover.leftMargin+", "+layoutParamsMover.topMargin+"));  ");
			
		}
	}
	
	/**
	 * The warning dialog is shown before printing, and row numbers start at 1 in chip order;
	 * positions are also relative to the current scroll.
	 */
	public void imprimirCoordenadasParaSQL() {
		
		generarAlertOKCancel("Aviso", "Asegúrate que el scrool horizontal está al principio de la pantalla.", -1, null);
		
		int numeroBoton = 1;
		for (Button b : imagenesFicha) {
			FrameLayout.LayoutParams layoutParamsMover = (FrameLayout.LayoutParams) b.getLayoutParams();
			System.out.println("INSERT INTO FichasMapa (idFichaMapa, texto, idTipoJuego, idJuego, posicionX, posicionY, estado) values ("+numeroBoton+","+numeroBoton+",1,"+numeroBoton+","+layoutParamsMover.leftMargin+","+layoutParamsMover.topMargin+",0);");
			numeroBoton++;
		}
	}
	
	/**
	 * Builds chips evenly spaced along the full map width, every one at half the map's bottom
	 * edge; it requires at least one map image.
	 */
	public List<FichaMapa> getFichasMapa() {
		
		List<FichaMapa> lista = new ArrayList<FichaMapa>();
		
		ImageView ultimaImagenMapa = imagenesMapa.get(imagenesMapa.size()-1);
		FrameLayout.LayoutParams layoutParamsMapa = (FrameLayout.LayoutParams) ultimaImagenMapa.getLayoutParams();
		float anchoTotalMapa = layoutParamsMapa.leftMargin + layoutParamsMapa.width;
		float altoTotalMapa = layoutParamsMapa.topMargin + layoutParamsMapa.height;
		// Width is split into 38 gaps, one more on each side than there are chips, e.g. 3840 / 38
		// ≈ 101, giving X values of about 101, 202 … 3638.
		float separacion = anchoTotalMapa / (numeroFichasAmostrar+2);
		float xComienzo = separacion;
		float incremento = separacion;
		
		for (int i=1; i <= numeroFichasAmostrar; i++) {
			// Each chip gets its index as id, text and game id, with type 3 and state 0.
			lista.add(new FichaMapa(i,""+i, 3, i, (int)xComienzo, (int) (altoTotalMapa/2), 0));
			xComienzo = xComienzo + incremento;
		}
		
		return lista;
	}
	
}
