/*
 * Presents a picture plate word by word and then sends the player to a game. onCreate reads the
 * FichaMapa from the intent, and a special ficha jumps straight to onClickJugar. Otherwise the
 * main setup waits for onWindowFocusChanged, because the top bar's measured height is needed for
 * placement; it runs once, behind yaPublicado. That setup loads the words, scales them, loads
 * audio and starts a "ready, 3 2 1 go" countdown, followed by each word for two seconds. Both
 * chains step through background threads that wait and then post the next step to the UI thread.
 * terminarRepresentacion, set by close, replay, play and back, stops the word chain at its next
 * step.
 */
package com.base.juegocuentos.activity.juegos;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.base.juegocuentos.R;
import com.base.juegocuentos.activity.MyActivity;
import com.base.juegocuentos.bd.LaminaConObjetosDAO;
import com.base.juegocuentos.bd.PalabraDeMilDAO;
import com.base.juegocuentos.persistence.FichaMapa;
import com.base.juegocuentos.persistence.LaminaConObjetos;
import com.base.juegocuentos.persistence.PalabraDeMil;
import com.base.juegocuentos.util.ParametrosApp;
import com.base.juegocuentos.util.Utilidades;
import com.base.juegocuentos.util.UtilidadesImagenesCaracter;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyVerLamina1000palabras extends MyActivity  {

	protected Button buttonCerrar, buttonVolverAhacer, buttonJugar;
	private RelativeLayout cuerpoCentral;
	private ParametrosApp parametrosApp;
	private FichaMapa fichaMapaSeleccionado;
	private Class <?> classPreguntasActivity, classTypingActivity;
	
	private LaminaConObjetos lamina;
	private int posicionXimagenOriginal, posicionYimagenOriginal;
	/**
	 * yaPublicado makes the focus-driven setup run at most once; terminarRepresentacion tells the
	 * word sequence to stop.
	 */
	private boolean yaPublicado, terminarRepresentacion;
	private Button buttonAreYouReady,buttonNumeroAreYouReady;
	public boolean playSonido;
	public int sonido_tres_dos_uno_go;
	/**
	 * Stream id of the countdown sound, kept so onClickJugar can stop it.
	 */
	private int streamTresDosUnoGo;
	public List<PalabraDeMil> palabras;
	/**
	 * Maps an audio resource name to its SoundPool sample id; it holds only samples that loaded
	 * with an id above 0.
	 */
	private Map <String, Integer> audios;	
	private SoundPool soundPool;
	
	public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp, Class <?> classPreguntasActivity, Class <?> classTypingActivity ) {
		super.onCreate(savedInstanceState,parametrosApp);
		setContentView(R.layout.activity_ver_lamina_mil_palabras);
		
		this.classPreguntasActivity = classPreguntasActivity;
		this.classTypingActivity = classTypingActivity;
		this.parametrosApp = parametrosApp;
		
		fichaMapaSeleccionado =  (FichaMapa)getIntent().getSerializableExtra("fichaMapaSeleccionado");
		// For a special ficha, yaPublicado is set first so a later focus change does not run setup
		// on views and data that were never initialised here.
		if(fichaMapaSeleccionado.isFichaEspecial()){
			yaPublicado = true;
			onClickJugar(null);
		}
		else{
			buttonVolverAhacer = (Button)findViewById(R.id.buttonVolverAhacer);
			// Each button becomes a square one fifteenth of the screen width, e.g. 72 px on a 1080
			// px wide screen.
			if(buttonVolverAhacer!=null){Utilidades.escalarView(buttonVolverAhacer,anchoPantalla/15,anchoPantalla/15);};
			
			buttonCerrar = (Button)findViewById(R.id.buttonCerrar);
			if(buttonCerrar!=null){Utilidades.escalarView(buttonCerrar,anchoPantalla/15,anchoPantalla/15);};
			
			buttonJugar = (Button)findViewById(R.id.buttonJugar);
			if(buttonJugar!=null){Utilidades.escalarView(buttonJugar,anchoPantalla/15,anchoPantalla/15);};
			
		    // The play button sways from -10 to +5 px horizontally, reversing every 500 ms,
		    // forever.
		    TranslateAnimation trnsAnimation = new TranslateAnimation(-10, 5, 0, 0);
		    trnsAnimation.setDuration(500);   
		    trnsAnimation.setFillAfter(true);
		    trnsAnimation.setRepeatCount(Animation.INFINITE);  
		    trnsAnimation.setRepeatMode(Animation.REVERSE);  
		    trnsAnimation.setAnimationListener(new Animation.AnimationListener() {   
		        @Override 
		        public void onAnimationStart(Animation animation) {   
		        }   
		        @Override 
		        public void onAnimationRepeat(Animation animation) {   
		        }   
		        @Override 
		        public void onAnimationEnd(Animation animation) {    
		        }   
		    });
		    buttonJugar.setAnimation(trnsAnimation);
			
			cuerpoCentral = (RelativeLayout)findViewById(R.id.cuerpoCentral);
			
			yaPublicado = false; terminarRepresentacion = false; 
					
			LinearLayout layoutTitulo = (LinearLayout)findViewById(R.id.layoutTitulo);
			
			// The plate is fetched by the ficha's game id, the same id later used to fetch its
			// words.
			lamina = (new LaminaConObjetosDAO(this)).getLamina(fichaMapaSeleccionado.getIdJuego());
			
			int anchoRotuloImagen = anchoPantalla/2;
			
			String nombreRotuloImagen = Utilidades.getNombreRotuloImagen(lamina.getNombreLamina());
			System.out.println("Nombre rotulo: " + nombreRotuloImagen);
			// When a title drawable exists (id above 0), it is shown at half the screen width and
			// one eighth of that in height, e.g. 540 x 67 on a 1080 px screen; otherwise the plate
			// name is drawn with character images.
			int idImagenRotulo = Utilidades.getIdDrawable(this, nombreRotuloImagen);
			if (idImagenRotulo > 0){
				LinearLayout.LayoutParams layoutParamsTitulo = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				layoutParamsTitulo.gravity = Gravity.CENTER_HORIZONTAL;
				layoutParamsTitulo.width = anchoRotuloImagen;
				layoutParamsTitulo.height = anchoRotuloImagen/8;
				
				Button buttonRotulo = new Button(this);
				buttonRotulo.setGravity(Gravity.CENTER_HORIZONTAL);
				buttonRotulo.setText("");
				buttonRotulo.setBackgroundResource(idImagenRotulo);
				layoutTitulo.addView(buttonRotulo, layoutParamsTitulo);
			}
			else{
				new UtilidadesImagenesCaracter(this, Arrays.asList(new String[]{lamina.getNombreLamina()}), anchoRotuloImagen, UtilidadesImagenesCaracter.TIPOCONTENTEDOR_TITULO_PANEL_INFORMACION)
						.mostrarCadenasConImagenesCaracter(layoutTitulo, lamina.getNombreLamina(), null);
			}
			// The map is created only on the non-special path, and cargarAudios fills it.
			audios = new HashMap <String,Integer>();
		}
	}

    
	@Override 
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		
		if(!yaPublicado){
			yaPublicado = true;
			
			LinearLayout barraBotoneraSuperiorJuegos = (LinearLayout)findViewById(R.id.barraBotoneraSuperiorJuegos);
			Rect rect = new Rect();
			barraBotoneraSuperiorJuegos.getDrawingRect(rect);
			int margenIzda = 0;
			// Content starts below the top bar plus 5 and then 2 more pixels, e.g. a bar ending at
			// 120 puts the plate at y 127.
			int margenSup = rect.bottom + 5;
			posicionXimagenOriginal = margenIzda;
			posicionYimagenOriginal = margenSup + 2;
			
			// IMAGEN FONDO
			setEstablacerCuerpoCentral();
			
			PalabraDeMilDAO palabraDeMilDAO = new PalabraDeMilDAO(this, altoPantalla, anchoPantalla);
			palabras = palabraDeMilDAO.getListaPalabrasPorLamina(fichaMapaSeleccionado.getIdJuego());
			// cargarAudios must run after the words are loaded, because it sizes the SoundPool by
			// the word count and loads each word's audio.
			cargarAudios();
			
			for (int j=0;j<palabras.size();j++) {
				// Each word's coordinates are rescaled from the original image size to the area
				// left under the top bar: the full width and the height minus the top offset.
				palabras.get(j).adaptarValoresAlDispositivoActual(anchoPantalla, altoPantalla-posicionYimagenOriginal, lamina.getAnchoImagenOriginal(), lamina.getAltoImagenOriginal());
			}
			
			publicarNombreAreYouReady();
		}
	}
	
	private void setEstablacerCuerpoCentral() {
		// A missing plate image (id 0) falls back to a gray background.
		int idBackCuerpoCentral = Utilidades.getIdDrawable(this, lamina.getNombreImagen());
		if (idBackCuerpoCentral==0){
			cuerpoCentral.setBackgroundColor(Color.GRAY);
		}
		else{
			cuerpoCentral.setBackgroundResource(idBackCuerpoCentral); 
		}
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)cuerpoCentral.getLayoutParams();
		layoutParams.leftMargin = posicionXimagenOriginal;
		layoutParams.topMargin = posicionYimagenOriginal;
		layoutParams.width =  anchoPantalla - posicionXimagenOriginal;
		layoutParams.height =  altoPantalla - posicionYimagenOriginal;
		cuerpoCentral.setLayoutParams(layoutParams);
		cuerpoCentral.requestLayout();  
	}
	
	/**
	 * Muestra las imágenes ARE YOU READY y lanza la secuencia. Cuando acaba llama a 'publicarNumeroAreYouReady'(3)
	 */
	protected void publicarNombreAreYouReady () {
		
		buttonAreYouReady = new Button(this);
		buttonNumeroAreYouReady = new Button(this);
		
		buttonAreYouReady.setBackgroundResource(Utilidades.getIdDrawable(this, "are_you_ready"));
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		
		// The banner spans the middle three quarters of the width, sits 25 px from the top and is
		// a quarter of the screen high.
		layoutParams.leftMargin = anchoPantalla/8;
		layoutParams.topMargin = 25;
		layoutParams.width = anchoPantalla*6/8;
		layoutParams.height = altoPantalla*2/8;
		buttonAreYouReady.setLayoutParams(layoutParams);
		buttonAreYouReady.requestLayout();	
		cuerpoCentral.addView(buttonAreYouReady);
		
		publicarNumeroAreYouReady (3);
	}
	
	/**
	 * Muestra uno sobre el otro los números: (3 2 1 GO) y cuando acaba llama a 'publicarTextoPalabra'(0)
	 * @param numero
	 */
	protected void publicarNumeroAreYouReady(final int numero){
		// Steps run 3, 2, 1, 0, -1: at 3 the number button is configured and added once, at 0 it
		// shows the "go" image, and at -1 both views are hidden and the words start.
		if (numero>=0){
			
			if(numero==3){
				buttonNumeroAreYouReady.setBackgroundColor(Color.TRANSPARENT);
				buttonNumeroAreYouReady.setCompoundDrawablePadding(0);
				buttonNumeroAreYouReady.setGravity(Gravity.CENTER);
				
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
				
				// Left 3/8 plus width 2/8 keeps the number centred horizontally; it spans from a
				// quarter to three quarters of the height.
				layoutParams.leftMargin = anchoPantalla*3/8;
				layoutParams.topMargin = altoPantalla*4/16;
				layoutParams.width = anchoPantalla*2/8;
				layoutParams.height = altoPantalla*4/8;
				buttonNumeroAreYouReady.setLayoutParams(layoutParams);
				buttonNumeroAreYouReady.requestLayout();	
				cuerpoCentral.addView(buttonNumeroAreYouReady);	
			}
			
			if(numero==0){
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)buttonNumeroAreYouReady.getLayoutParams();
				
				// For "go" the button widens to half the screen, starting at 2/8, so it stays
				// centred.
				layoutParams.leftMargin = anchoPantalla*2/8;
				layoutParams.topMargin = altoPantalla*4/16;
				layoutParams.width = anchoPantalla*4/8;
				layoutParams.height = altoPantalla*4/8;
				buttonNumeroAreYouReady.setLayoutParams(layoutParams);
				
				buttonNumeroAreYouReady.setBackgroundResource(Utilidades.getIdDrawable(this, "are_you_ready_go"));
			}
			else{
				buttonNumeroAreYouReady.setBackgroundResource(Utilidades.getIdDrawable(this, "are_you_ready_"+numero));
			}
			
			// The thread waits 1.5 s on the first step and 1 s on the others, then posts the next
			// step with runOnUiThread, because views may only be changed on the UI thread.
			Thread thread = new Thread()
			{
			    @Override
			    public void run() {
			        try {
			            synchronized(this){
			            	if(numero==3){
			            		wait(1500);	
			            	}
			            	else{
			            		wait(1000);
			            	}
			                runOnUiThread(new Runnable() 
			                {
			                    @Override
			                    public void run() {
			                    	publicarNumeroAreYouReady(numero-1);
			                    }
			                });
			            }	              
			        } catch(InterruptedException ex){
			            ex.printStackTrace();
			        }
			    }
			};
			thread.start();	
		}
		else{
			// The views are hidden rather than removed, so they stay in cuerpoCentral.
			buttonAreYouReady.setVisibility(View.GONE);
			buttonNumeroAreYouReady.setVisibility(View.GONE);	
			publicarTextoPalabra(0);
		}
	}
	
	/**
	 * Función recursiva para publicar cada una de las palabras
	 * @param posicion De la palabra a representar
	 */
	protected void publicarTextoPalabra(final int  posicion){
		// The chain ends when every word has been shown or when terminarRepresentacion is set, and
		// both cases go to finPresentacion.
		if((posicion<palabras.size()) && !terminarRepresentacion){
			final PalabraDeMil palabra =  palabras.get(posicion);
			
			// The frame is added before the label, so the label, added later to the
			// RelativeLayout, is drawn on top of it.
			final Button botonMarcoRectangularOimagen = publicarRectanguloOimagen(palabra);
			
			final Button buttonTextoPalabra = new Button(this);
				
			// The text is uppercased before HTML parsing; HTML tag names are case-insensitive, so
			// any markup in it still applies.
			buttonTextoPalabra.setText(Html.fromHtml(palabra.getTexto().toUpperCase()));
			buttonTextoPalabra.setPadding(palabra.getPaddingTexto(),palabra.getPaddingTexto(),palabra.getPaddingTexto(),palabra.getPaddingTexto()); 
			buttonTextoPalabra.setBackgroundColor(Color.YELLOW);
			buttonTextoPalabra.setCompoundDrawablePadding(0);
			buttonTextoPalabra.setGravity(Gravity.CENTER);
			buttonTextoPalabra.setTextColor(Color.BLACK);
			buttonTextoPalabra.setTextSize(TypedValue.COMPLEX_UNIT_PX, palabra.getTamanoTexto());
			
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
			
			layoutParams.leftMargin = palabra.getPosicionXtexto();
			layoutParams.topMargin = palabra.getPosicionYtexto();
			// Only the width is fixed, so the label's height wraps its text and any arrow.
			layoutParams.width = palabra.getTamanoWidthTexto();
			
			buttonTextoPalabra.setLayoutParams(layoutParams);
			
			// Arrow codes: 1 right, 2 left, 3 up, 4 down; any other value shows no arrow.
			if(palabra.getOrientacionFlecha()==2) {
				Utilidades.setBotonConImagenAlaIzquierda(buttonTextoPalabra, Utilidades.getDrawable(this, "flecha_instrucciones_izquierda"), palabra.getTamanoFlecha());
			}
			else if(palabra.getOrientacionFlecha()==4) {
				Utilidades.setBotonConImagenAbajo(buttonTextoPalabra, Utilidades.getDrawable(this, "flecha_instrucciones_abajo"), palabra.getTamanoFlecha());
			}
			else if(palabra.getOrientacionFlecha()==1) {
				Utilidades.setBotonConImagenAlaDerecha(buttonTextoPalabra, Utilidades.getDrawable(this, "flecha_instrucciones_derecha"), palabra.getTamanoFlecha());
			}
			else if(palabra.getOrientacionFlecha()==3) {
				Utilidades.setBotonConImagenArriba(buttonTextoPalabra, Utilidades.getDrawable(this, "flecha_instrucciones_arriba"), palabra.getTamanoFlecha());
			}
			
			buttonTextoPalabra.requestLayout();	
			cuerpoCentral.addView(buttonTextoPalabra);
			
			if(!palabra.equals("")) {
		    	// A word whose audio failed to load, or has none, gets null here and plays
		    	// nothing.
		    	Integer sonido =  audios.get(palabra.getNombreAudio());
		    	if(sonido!=null) {
		    		soundPool.play(sonido, 1, 1, 1, 0, 1);
		    	}
		    }
			
			// After 2 s the label and frame are hidden and the next position is shown; the
			// recursion advances through posted steps, not on the call stack.
			Thread thread = new Thread()
			{
			    @Override
			    public void run() {
			        try {
			            synchronized(this){
			                wait(2000);
			                runOnUiThread(new Runnable() 
			                {
			                    @Override
			                    public void run() {
			                    	buttonTextoPalabra.setVisibility(View.GONE);
			                    	botonMarcoRectangularOimagen.setVisibility(View.GONE);
			                    	publicarTextoPalabra(posicion+1);
			                    }
			                });
			            }	              
			        } catch(InterruptedException ex){
			            ex.printStackTrace();
			        }
			    }
			};
			thread.start();
		}
		else{
			finPresentacion();
		}
	}
	
	private Button publicarRectanguloOimagen (PalabraDeMil palabra) {
		Button botonMarcoRectangularOimagen = new Button(this);
		
		if(!palabra.isPublicarImagenEnLamina()) {
			botonMarcoRectangularOimagen.setBackgroundResource(Utilidades.getIdDrawable(this, "marco_palabra"));
		} 
		else{
			// A grey variant named with "_gris" is preferred, with the plain image name as the
			// fallback when no such drawable exists.
			int idImagen = Utilidades.getIdDrawable(this, palabra.getNombreImagen() + "_gris");
			if (idImagen==0){
				idImagen = Utilidades.getIdDrawable(this, palabra.getNombreImagen());
			}
            botonMarcoRectangularOimagen.setBackgroundResource(idImagen);
		}
        
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		
		layoutParams.leftMargin = palabra.getPosicionX();
		// The frame is drawn 5 px below the word's stored Y.
		layoutParams.topMargin = palabra.getPosicionY()+5;
		layoutParams.width = palabra.getAncho();
		layoutParams.height = palabra.getAltura();
		botonMarcoRectangularOimagen.setLayoutParams(layoutParams);
		
		botonMarcoRectangularOimagen.requestLayout();	
		cuerpoCentral.addView(botonMarcoRectangularOimagen);
		
		return botonMarcoRectangularOimagen;
	}
	
	public void finPresentacion() {		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);	    
		builder.setTitle(getString(R.string.Salir));
	    builder.setMessage(getString(R.string.VolverAverLasPalabrasOempezarAjugar));
	    builder.setCancelable(false);
	    // The positive button replays and the negative button plays; the dialog cannot be
	    // cancelled, so one of the two must be chosen.
	    builder.setPositiveButton(getString(R.string.volver_a_ver), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				onClickVolverAhacer(null);
			}
		});
	    builder.setNegativeButton(getString(R.string.jugar), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				onClickJugar(null);
			}
		});
	    
	    
		 AlertDialog alert = builder.create();
		 // The buttons are styled in the show listener because AlertDialog.getButton returns them
		 // only once the dialog has been shown.
		 alert.setOnShowListener(new DialogInterface.OnShowListener() { 
		        @Override
		        public void onShow(DialogInterface dialog) {

		            AlertDialog alert = (AlertDialog) dialog;
		            Button b = alert.getButton(DialogInterface.BUTTON_POSITIVE);
		            Utilidades.setBotonConImagenAlaIzquierda(b, Utilidades.getDrawable(MyVerLamina1000palabras.this, "icono_volver_a_hacer"), anchoPantalla/10);
		            ColorStateList coloresFondo = getResources().getColorStateList(R.color.fondo_gris);
		            b.setBackgroundColor(coloresFondo.getDefaultColor());

		            b = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
		            Utilidades.setBotonConImagenAlaIzquierda(b, Utilidades.getDrawable(MyVerLamina1000palabras.this, "icono_siguiente"), anchoPantalla/10);
		            coloresFondo = getResources().getColorStateList(R.color.fondo_verde);
		            b.setBackgroundColor(coloresFondo.getDefaultColor());
		        }
		    });
		 
		 // Any exception from show is printed and swallowed, which leaves the screen without a
		 // dialog.
		 try{alert.show();} catch(Exception ec) {System.out.println("Exc: " + ec.toString());}   
	}
	
	public void onClickVolverAhacer(View v){
		// Replay restarts this activity with the same intent; the flag stops any word step still
		// pending in the old instance.
		finish();
		startActivity(getIntent());
		terminarRepresentacion = true;
	}
	
	public void onClickCerrar(View v){
		finish();
		terminarRepresentacion = true;
	}
	
	public void onClickJugar(View v){
		// soundPool is null on the special-ficha path, because cargarAudios never runs there.
		if(soundPool!=null) {
			soundPool.stop(streamTresDosUnoGo);
		}
		
		terminarRepresentacion = true;
		Map<String, Serializable> bundle = new HashMap<String, Serializable>();
		bundle.put("fichaMapaSeleccionado", fichaMapaSeleccionado);
		// Game type 12 goes to the typing activity and every other type to the questions activity,
		// each receiving the ficha under the same key.
		if(fichaMapaSeleccionado.getIdTipoJuego()==12) {  //MIL PALABRAS:  Si es un juego de escritura se manda a la actividad adecuada
			cargarActivity(MyVerLamina1000palabras.this, classTypingActivity, bundle, getString(R.string.cargando));
		}
		else {
			cargarActivity(MyVerLamina1000palabras.this, classPreguntasActivity, bundle, getString(R.string.cargando));
		}
		
		finish();
	}
	
	@Override
	protected void onDestroy() {
		if(soundPool!=null) {
			soundPool.release();
		}
		super.onDestroy();
	}
	
	@Override
	/**
	 * Definición de los comportamientos a manejar según los botones pulsados en el teléfono.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back sets the stop flag so pending word steps end, then falls through to the default
		// handling.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			terminarRepresentacion = true;
			return super.onKeyDown(keyCode, event);
		}
		else{
			return super.onKeyDown(keyCode, event);
		}
	}
	
    
    /**
     * Metodo para cargar y preparar los audios.
     */
    @SuppressWarnings("deprecation")	
	public void cargarAudios() {
    	// API 21 and up use SoundPool.Builder and older versions use the constructor; either way
    	// the stream limit equals the number of words.
    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
    	    soundPool = (new SoundPool.Builder())
    	            .setMaxStreams(palabras.size())
    	            .build();
    	  } else {
          	soundPool = new SoundPool(palabras.size(),AudioManager.STREAM_MUSIC,0);
    	  }
        
		int identificadorRecurso = getResources().getIdentifier("sonido_tres_dos_uno_go", "raw", getPackageName());
		if(identificadorRecurso > 0) {
			sonido_tres_dos_uno_go = soundPool.load(this, identificadorRecurso, 1); 
			playSonido = true;
			// playSonido is cleared after the first play so that completed loads of the word
			// samples do not restart the countdown sound.
			soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener(){
				 @Override
				 public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
					   if(playSonido) {
						   streamTresDosUnoGo = soundPool.play(sonido_tres_dos_uno_go, 1,1,1,0,1);
						   playSonido = false;
					   }				   
				 }});
		}
		else {
			System.out.println("Le falta el audio sonido_tres_dos_uno_go en res/raw");
		}
		
		for(PalabraDeMil palabra: palabras) {
			// Words with an empty audio name are skipped, and a sample is stored only when its
			// resource exists and load returns an id above 0.
			if(!palabra.getNombreAudio().equals("")) {
				identificadorRecurso = getResources().getIdentifier(palabra.getNombreAudio(), "raw", getPackageName()); 
	            
		        if(identificadorRecurso > 0) {
		        	int idSonido = soundPool.load(this, identificadorRecurso, 1); 
		        	if(idSonido>0) {
		        		audios.put(palabra.getNombreAudio(), idSonido);
		        	}
		        }
			}
		}
	}
}
