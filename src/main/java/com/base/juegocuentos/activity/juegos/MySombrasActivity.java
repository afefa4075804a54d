/*
 * Runs a shadow-matching game. It reads the selected game type and game from the launching intent,
 * builds a Sombras object from them, and shows that object's original image with four candidate
 * images, each with its own touch listener. A touch on the candidate whose image name equals
 * sombras.getRespuestaCorrecta() calls mostrarJuegoSolucionado, which plays a fanfare when sound
 * is on and hands the end of the game to PanelesLayout.finalizarJuego. Any other touch only plays
 * the wrong-answer sound.
 */
package com.base.juegocuentos.activity.juegos;

import android.os.Bundle;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.base.juegocuentos.R;
import com.base.juegocuentos.persistence.Juego;
import com.base.juegocuentos.persistence.Sombras;
import com.base.juegocuentos.persistence.TipoJuego;
import com.base.juegocuentos.util.PanelesLayout;
import com.base.juegocuentos.util.ParametrosApp;
import com.base.juegocuentos.util.Utilidades;

public class MySombrasActivity extends MyJuegoActivity implements InterfazHabilitarVistas, InterfazPublicidadInterstitial{

	private TipoJuego tipoJuego;
	private Juego juego;
	private Sombras sombras;
	private ImageView imagenSombraOriginal;
	private ImageView imagenSombra1;
	private ImageView imagenSombra2;
	private ImageView imagenSombra3;
	private ImageView imagenSombra4;	
	private ScrollView scrollview;
	
	@Override
	public void setEnabledElements(boolean isEnabled) {
		//Lo dejamos en blanco porque no hay elementos sobre los que actuar
	}
	
	@Override
	public void mostrarJuegoSolucionado() {
		if(reproducirSonido) {
			soundPool.play(sonido_fanfarrias01, 1, 1, 1, 0, 1);
		}
		PanelesLayout.finalizarJuego(this,this,true);	
	}
	
	
	
	/**
	 * Asignación de parametros según la versión del juego.
	 */
	public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp, Class<?> classPreguntasActivity, Class<?> classTypingActivity) {
		// This activity is passed twice, as the two interface implementations the base class
		// receives: the enable-views one and the interstitial one.
		super.onCreate(savedInstanceState,parametrosApp,this,this);
		setContentView(R.layout.activity_sombras);
		setParametrosJuego();
		
		// ------------ Territorio independiente ---------------------------------------
		tipoJuego =  (TipoJuego)getIntent().getSerializableExtra("tipoJuegoSeleccionado");
		juego =  (Juego)getIntent().getSerializableExtra("juegoSeleccionado");
		
		// Sombras is built from both intent extras, and its image list must hold at least four
		// names because indexes 0 to 3 are read below.
		sombras =  new Sombras(tipoJuego, juego);
		
		imagenSombraOriginal = (ImageView)findViewById(R.id.imagenSombraOriginal);
		imagenSombraOriginal.setScaleType(ImageView.ScaleType.MATRIX);
		imagenSombraOriginal.setImageResource(Utilidades.getIdDrawable(this, sombras.getImagenSombraOriginal()));
		
		// The listener for each candidate captures that candidate's image name, so the answer
		// check compares names, not view ids.
		setImagenSombra(imagenSombra1, R.id.imagenSombra1, sombras.getImagenesSombra().get(0));
		setImagenSombra(imagenSombra2, R.id.imagenSombra2, sombras.getImagenesSombra().get(1));
		setImagenSombra(imagenSombra3, R.id.imagenSombra3, sombras.getImagenesSombra().get(2));
		setImagenSombra(imagenSombra4, R.id.imagenSombra4, sombras.getImagenesSombra().get(3));
		
		buttonEstrellitas.setText(Html.fromHtml(sombras.getTexto()));
		
	    scrollview = ((ScrollView)findViewById (R.id.ScrlView));
	    // The scroll is posted rather than done directly so it runs after layout, when the scroll
	    // view knows its content height.
	    scrollview.post(new Runnable() { 
	            public void run() { 
	                scrollview.fullScroll(ScrollView.FOCUS_UP);        
	            } 
	    });
		
		publicarMensajeBienvenida();
	}
	
	private void publicarMensajeBienvenida() {
		// The opening message reuses the "correct" string and icon, with an empty body and an "OK"
		// button.
		generarAlert(getString(R.string.correcto), "" ,R.drawable.icono_respuesta_correcta, "OK", false, null);
	}
	
	private void setImagenSombra(ImageView imagenSombre, int id, String nombreImagen) {
		ImageView imagenSombra = (ImageView)findViewById(id);
		imagenSombra.setScaleType(ImageView.ScaleType.MATRIX);
		imagenSombra.setImageResource(Utilidades.getIdDrawable(this, nombreImagen));
		
		imagenSombra.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The candidate is right only when its drawable name equals the stored correct
				// answer, compared by equals, so case matters.
				if( sombras.getRespuestaCorrecta().equals(nombreImagen) ) {
					mostrarJuegoSolucionado();
				}
				else{
					if(reproducirSonido)  {
						soundPool.play(sonido_respuesta_incorrecta01, 1, 1, 1, 0, 1);
					}
				}
				
				// Returning false leaves the event unconsumed, so the view's own touch handling
				// still runs.
				return false;
			}
		});
	}
	
}
