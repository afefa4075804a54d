package com.base.juegocuentos.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.base.juegocuentos.R;
import com.base.juegocuentos.activity.juegos.InterfazHabilitarVistas;
import com.base.juegocuentos.bd.FichasMapaDAO;
import com.base.juegocuentos.persistence.FichaMapa;

import java.util.Arrays;

public class PanelesLayout {
	
	
	/**
	 * Crea un panel con los datos pasados
	 * @param activity
	 * @param interfazHabilitarVistas 
	 * @param idImagen - Imagen a mostrar en el panel, o -1 si no hay imagen
	 * @param textoAccion - String con el texto del botón encargado de ejecutar la acción 
	 * @param esTablet - Indica si es o no tablet el dispositivo
	 * @param screenWidth
	 * @param screenHeight
	 * @param accionArealizar
	 * @param parametrosApp 
	 */
	public static void mostrarPanelLayoutConImagen(final Activity activity, 
			final InterfazHabilitarVistas interfazHabilitarVistas, int idImagen,
			String textoAccion, boolean esTablet, int screenWidth, int screenHeight,
			final OnClickListener accionArealizar, ParametrosApp parametrosApp)
	{
		
		// Views stay disabled while the panel is shown. Only the action button's click enables
		// them again.
		if(interfazHabilitarVistas != null)
			interfazHabilitarVistas.setEnabledElements(false);
		
		int marginLeft = 0;
		int marginTop = 0;
		
		if (esTablet) {
			// Margins are a fraction of the screen, and the panel width is what remains after both
			// side margins. For example, a 1080 px phone gives marginLeft 1080/7 = 154 and
			// panelWidth 1080 - 308 = 772.
			marginLeft = screenWidth/10;
			marginTop = screenHeight/5;
		} else {
			marginLeft = screenWidth/7;
			marginTop = screenHeight/3;
		}
		
		int panelWidth = screenWidth - (marginLeft*2); 
		
		// Se recupera el layout para cargar el panel informativo
		
		final LinearLayout panel_informacion_con_imagen = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_panel_informacion_con_imagen, null);
		
		// Se establece el fondo blanco al panel (para aquellos que no tienen la imagen de franjas de fondo)
		((LinearLayout) panel_informacion_con_imagen.findViewById(R.id.layoutContenido)).setBackgroundColor(Color.WHITE);
		
		final Button buttonImagen = (Button) panel_informacion_con_imagen.findViewById(R.id.buttonImagen);
		
		// A value of -1 means no image. Any other value is used directly as a resource id.
		if (idImagen != -1) {
			buttonImagen.setBackgroundResource(idImagen);
		} else {
			buttonImagen.setVisibility(View.GONE);
		}
		
		Button botonAccion = (Button) panel_informacion_con_imagen.findViewById(R.id.botonAccion);
		botonAccion.setBackgroundColor(activity.getResources().getColorStateList(R.color.fondo_verde).getDefaultColor());
		if (esTablet) {
			Utilidades.setBotonConImagenAlaIzquierda(botonAccion, Utilidades.getDrawable(activity, "icono_ok"), screenWidth / 10);
		} else {
			Utilidades.setBotonConImagenAlaIzquierda(botonAccion, Utilidades.getDrawable(activity, "icono_ok"), screenWidth / 15);
		}
			
		botonAccion.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
								
				// Views are enabled again before the panel hides and before the action runs, so
				// the action can disable them again if it needs to.
				if(interfazHabilitarVistas != null)
					interfazHabilitarVistas.setEnabledElements(true);
					
				// Se oculta el panel
				panel_informacion_con_imagen.setVisibility(View.GONE);
				
				// Si hay acción, se ejecuta
				if(accionArealizar != null)
				{
					// The action runs as the panel's own click listener, so its onClick receives
					// the panel as the View, not the button. The panel is already GONE here, and
					// performClick still calls the listener. The listener stays attached to the
					// panel afterwards.
					panel_informacion_con_imagen.setOnClickListener(accionArealizar);
					panel_informacion_con_imagen.performClick();
				}
				
			}
		});
		
		botonAccion.setText("    " + Html.fromHtml("<b>" + textoAccion + "</b>"));
		
		UtilidadesFuentes.setFuente(activity, botonAccion, parametrosApp.getFuenteTexto());
    	botonAccion.setTypeface(null, Typeface.BOLD);
		
		panel_informacion_con_imagen.setVisibility(View.VISIBLE);
				
		// The panel is added first. Its position is only applied afterwards, through the params
		// the parent gives it.
		activity.addContentView(panel_informacion_con_imagen, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		
		// Se indica la posicion del layout
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) panel_informacion_con_imagen.getLayoutParams();
		// This relies on addContentView putting the panel in a FrameLayout, which is why the cast
		// above and the margins and gravity here take effect.
		params.leftMargin = marginLeft;
		params.topMargin = marginTop;
		params.width = panelWidth;
		params.gravity = Gravity.TOP | Gravity.LEFT;
		panel_informacion_con_imagen.setLayoutParams(params);
		panel_informacion_con_imagen.requestLayout();
		
	}
	
	/**
	 * Crea un panel con los datos pasados
	 * @param activity
	 * @param interfazHabilitarVistas 
	 * @param titulo
	 * @param mensaje - String con el texto a mostrar en el panel
	 * @param textoAccion - String con el texto del botón encargado de ejecutar la acción 
	 * @param esTablet - Indica si es o no tablet el dispositivo
	 * @param screenWidth
	 * @param screenHeight
	 * @param idIcono - Icono a mostrar en el panel, o -1 si no hay icono
	 * @param accionArealizar
	 * @param parametrosApp 
	 */
	public static void mostrarPanelLayout(final Activity activity, 
			final InterfazHabilitarVistas interfazHabilitarVistas, 
			String titulo, String mensaje, String textoAccion, 
			boolean esTablet, int screenWidth, 
			int screenHeight, int idIcono, 
			final OnClickListener accionArealizar,
			ParametrosApp parametrosApp)
	{
		
		int marginLeft = 0;
		int marginTop = 0;
		
		if (esTablet) {
			marginLeft = screenWidth/10;
			marginTop = screenHeight/5;
		} else {
			marginLeft = screenWidth/7;
			// On phones this panel sits higher (1/8 of the height) than the image panel (1/3),
			// leaving room for the title and the message.
			marginTop = screenHeight/8;
		}
		
		int panelWidth = screenWidth - (marginLeft*2); 	
		
		if(interfazHabilitarVistas != null)
			interfazHabilitarVistas.setEnabledElements(false);
		
		// Se eliminan los guiones y el salto de línea del título
		titulo = titulo.replace("-", "").replace("<br>", ": ");
		
		// Se recupera el layout para cargar el panel informativo
		final LinearLayout panel_informacion = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_panel_informacion, null);
		
		// Se establece el fondo blanco al panel (para aquellos que no tienen la imagen de franjas de fondo)
		((LinearLayout) panel_informacion.findViewById(R.id.layoutContenido)).setBackgroundColor(Color.WHITE);
		
		// Se asigna el texto al título del mensaje informativo. Los títulos pueden ser éxitos o fracasos
		LinearLayout layoutTitulo = ((LinearLayout)panel_informacion.findViewById(R.id.layoutTitulo));
		
		// For example, with panelWidth 772 the title area is 672 px wide, and a title image is
		// 672/8 = 84 px tall.
		int anchoRecuadroTitulo = panelWidth-100;
		
		// Se recupera el identificador de la imagen que coincide con el título del panel
		int idDrawable = Utilidades.getIdDrawable(activity, Utilidades.getNombreRotuloImagen(titulo));
		
		// Only a positive id counts as a matching title image. Otherwise the title is drawn with
		// character images.
		if(idDrawable > 0)
		{
			LayoutParams paramsImagen = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			paramsImagen.gravity = Gravity.CENTER_HORIZONTAL;
			paramsImagen.width = anchoRecuadroTitulo;
			paramsImagen.height = anchoRecuadroTitulo / 8;
			
			Button buttonTitulo = new Button(activity);
			
			buttonTitulo.setGravity(Gravity.CENTER_HORIZONTAL);
			buttonTitulo.setText("");
			buttonTitulo.setBackgroundResource(idDrawable);
			
			layoutTitulo.addView(buttonTitulo, paramsImagen);
		}
		else
		{
		
			layoutTitulo.setPadding(10 , 25, 10, 25);
		
			UtilidadesImagenesCaracter imagenesCaracter = new UtilidadesImagenesCaracter(activity, Arrays.asList(titulo), anchoRecuadroTitulo, UtilidadesImagenesCaracter.TIPOCONTENTEDOR_TITULO_PANEL_INFORMACION);
		
			imagenesCaracter.mostrarCadenasConImagenesCaracter(layoutTitulo, titulo, null); 
		}
		
		// Se asignan la imagen o imagen y texto según se haya o no pasado el idIcono
		Button buttonIcono = (Button) panel_informacion.findViewById(R.id.buttonIcono);
		
		if (idIcono != -1) 
		{
			int tamRecuadro = Utilidades.getTamanoRecuadro(screenWidth, screenHeight);
			
			// The icon is a quarter of the box wide and a third of it tall. false means it does
			// not bounce.
			getButtonIcono(activity, buttonIcono, idIcono, tamRecuadro/4, tamRecuadro/3, false);
			
			buttonIcono.setVisibility(View.VISIBLE);
			buttonIcono.setBackgroundColor(Color.WHITE);
		} 
		else 
		{
			buttonIcono.setVisibility(View.GONE);
		}
	
		
		// Se asigna el mensaje al textbox correspondiente
		TextView textMensaje = (TextView)panel_informacion.findViewById(R.id.textMensaje);
		// The message is parsed as HTML, so markup such as <br> or <b> in it is rendered.
		textMensaje.setText(Html.fromHtml(mensaje));
		
		UtilidadesFuentes.setFuente(activity, textMensaje, parametrosApp.getFuenteTexto());
		
		Button botonAccion = (Button) panel_informacion.findViewById(R.id.botonAccion);
		botonAccion.setBackgroundColor(activity.getResources().getColorStateList(R.color.fondo_verde).getDefaultColor());
		if (esTablet) {
			Utilidades.setBotonConImagenAlaIzquierda(botonAccion, Utilidades.getDrawable(activity, "icono_ok"), screenWidth / 10);
		} else {
			Utilidades.setBotonConImagenAlaIzquierda(botonAccion, Utilidades.getDrawable(activity, "icono_ok"), screenWidth / 15);
		}
		
		botonAccion.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
								
				if(interfazHabilitarVistas != null)
					interfazHabilitarVistas.setEnabledElements(true);
					
				// Se oculta el panel
				panel_informacion.setVisibility(View.GONE);
				
				// Si hay acción, se ejecuta
				if(accionArealizar != null)
				{
					panel_informacion.setOnClickListener(accionArealizar);
					panel_informacion.performClick();
				}
				
			}
		});
		
		botonAccion.setText("    " + Html.fromHtml("<b>" + textoAccion + "</b>"));
		
		UtilidadesFuentes.setFuente(activity, botonAccion, parametrosApp.getFuenteTexto());
		botonAccion.setTypeface(null, Typeface.BOLD);
		
		panel_informacion.setVisibility(View.VISIBLE);
				
		activity.addContentView(panel_informacion, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		
		// Se indica la posicion del layout
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) panel_informacion.getLayoutParams();
		params.leftMargin = marginLeft;
		params.topMargin = marginTop;
		params.width = panelWidth;
		params.gravity = Gravity.TOP | Gravity.LEFT;
		panel_informacion.setLayoutParams(params);
		panel_informacion.requestLayout();
		
	}
	
	
	/**
	 * Muestra los mensajes finales cuando se termina un juego (éxito o error)
	 * @param interfazHabilitarVistas
	 * @param activity
	 * @param acertado
	 */
	public static void finalizarJuego(InterfazHabilitarVistas interfazHabilitarVistas, Activity activity, boolean acertado)
	{
		
		interfazHabilitarVistas.setEnabledElements(false);
		
		// The ficha is read only when the answer is correct. A missing extra then throws when its
		// id is used.
		FichaMapa fichaMapaSeleccionado = (FichaMapa) activity.getIntent().getSerializableExtra("fichaMapaSeleccionado");
				
		// Se muestra una cara feliz si se ha acertado o una cara triste si no
		mostrarCaraFelizTriste(interfazHabilitarVistas, activity, acertado);
		
		// Se crea el efecto de los fuegos artificiales
		EfectosImagen.crearEfectoFuegosArtificiales(activity, interfazHabilitarVistas.getScreenWidth(), interfazHabilitarVistas.getScreenHeight());
	
		if (acertado)
		{
			// Se marca la ficha como realizada y se habilitan las fichas adyacentes para que el usuario pueda elegir la siguiente.
			FichasMapaDAO fichasMapaDAO = new FichasMapaDAO(activity);
			
			// Sólo si la ficha está en estado 0 se marca como completada
			if ( fichasMapaDAO.getFicha(fichaMapaSeleccionado.getId()).getEstado() == 0 )
			{
				// Marcar como completada la ficha correspondiente					
				fichasMapaDAO.setFichaRealizado(fichaMapaSeleccionado.getId());
				
				// Habilitar las fichas adyacentes
				if(fichaMapaSeleccionado.getFichasAdyacentes().equals(""))
				{
					FichaMapa fichaNoDisponible = fichasMapaDAO.getPrimeraFichaNoDisponible();
					// Se habilita salvo que sea la ficha 0 con todas las fichas completadas
					// o que sea una ficha especial
					if(fichaNoDisponible.getId() != 0 || !fichasMapaDAO.estanTodasLasFichasCompletadas())
					{	
						if (!fichaNoDisponible.isFichaEspecial())
							fichasMapaDAO.setFichaDisponible(fichaNoDisponible.getId());
					}
						
				}
				else
				{
					// Adjacent ids are comma separated and trimmed, as in "3, 4,7". A non-numeric
					// entry throws NumberFormatException.
					String[] vectorFichasAdyacentes = fichaMapaSeleccionado.getFichasAdyacentes().split(",");
					
					for(int i = 0; i < vectorFichasAdyacentes.length; i++)
					{
						int numFicha = Integer.valueOf(vectorFichasAdyacentes[i].trim());
						// Only adjacent fichas in estado 1 change. Fichas in any other state keep
						// it.
						if(fichasMapaDAO.getFicha(numFicha).getEstado() == 1)
							fichasMapaDAO.setFichaDisponible(numFicha);
					}
				}
			}
			
			// Se comprueba si es necesario marcar todas las fichas especiales como disponibles
			if(!fichasMapaDAO.estanTodasLasFichasCompletadas())
			{
				// Si existe la columna y todas las fichas no especiales están completadas
				if(fichasMapaDAO.existeColumnaFichaEspecial() && fichasMapaDAO.todasLasFichasNoEspecialesEstanCompletadas())				
				// Poner como disponibles todas las fichas especiales
					fichasMapaDAO.marcarTodasFichasEspecialesComoDisponibles();
			}
		}
		
	}
	
	/**
	 * Muestra una cara feliz cuando se contesta acertadamente y una cara triste cuando no
	 * @param interfazHabilitarVistas
	 * @param activity
	 * @param acertado
	 */
	public static void mostrarCaraFelizTriste(final InterfazHabilitarVistas interfazHabilitarVistas, final Activity activity, boolean acertado)
	{
		
		int idImagen = 0; 
		
		if (acertado)
			idImagen = Utilidades.getIdDrawable(activity, "juego_acertado");
		else
			idImagen = Utilidades.getIdDrawable(activity, "juego_fallado");
		
		final ImageView imageView = new ImageView(activity);
		
		imageView.setImageResource(idImagen);
				
		activity.addContentView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)imageView.getLayoutParams();
		
		// The image is square and sized from the screen height, half of it on each side.
		final int width = interfazHabilitarVistas.getScreenHeight()/2;
		final int height = interfazHabilitarVistas.getScreenHeight()/2;
		
		params.leftMargin = 0; 
		// The starting top margin of height/4 equals destY (H/2 - H/4), so the image only needs to
		// move horizontally. For example, on 1920x1080, width = 540, destX = 960 - 270 = 690, and
		// destY = 270.
		params.topMargin = interfazHabilitarVistas.getScreenHeight()/4;
		params.width = width;
		params.height = height;
		imageView.setLayoutParams(params);
		// Gravity is set on the same params object after setLayoutParams. It takes effect with the
		// requestLayout below.
		params.gravity = Gravity.TOP | Gravity.LEFT;
		
		
		// Primero se le pone un baile de rotación a la imagen
		RotateAnimation rotateAnimation = new RotateAnimation(-3, 3, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		// A 50 ms rotation between -3 and 3 degrees, reversed forever, makes the image wobble
		// until another animation replaces it.
		rotateAnimation.setDuration(50); 
		rotateAnimation.setFillAfter(true);
		rotateAnimation.setRepeatCount(Animation.INFINITE);
		rotateAnimation.setRepeatMode(Animation.REVERSE);
		
		// A la vez, se desplaza horizontalmente hacia el centro de la pantalla
		final int destX = interfazHabilitarVistas.getScreenWidth()/2 - width/2;
		final int destY = interfazHabilitarVistas.getScreenHeight()/2 - height/2;
		
		TranslateAnimation translateAnimation = new TranslateAnimation(0f, destX, 0f, 0f);
		translateAnimation.setDuration(1000);
		translateAnimation.setFillAfter(true);
		
		// Se fija un listener para agrandar la imagen una vez llegue al destino
		translateAnimation.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				// The margins are moved to the destination because starting the scale animation
				// replaces the set and its fill-after offset. Without this, the image would jump
				// back to the left edge.
				final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)imageView.getLayoutParams();
				params.leftMargin = destX; 
				params.topMargin = destY;
				params.gravity = Gravity.TOP | Gravity.LEFT;
				imageView.setLayoutParams(params);
				
				// The image grows sixfold around its centre, which is well beyond the screen. The
				// rotation stops because this animation replaces the set.
				ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 6f, 1f, 6f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
				scaleAnimation.setDuration(1250);
				
				scaleAnimation.setAnimationListener(new AnimationListener() {
					
					@Override
					public void onAnimationStart(Animation animation) {
					}
					
					@Override
					public void onAnimationRepeat(Animation animation) {
					}
					
					@Override
					public void onAnimationEnd(Animation animation) {
						// Se oculta la imagen
						imageView.setVisibility(View.GONE);
						// The game finishes only after the image is hidden, once both animation
						// stages have ended.
						interfazHabilitarVistas.hacerAlFinalizarJuego();
					}
				});
				
				imageView.startAnimation(scaleAnimation);
			}
		});
		
		// false lets each animation keep its own interpolator.
		AnimationSet animationSet = new AnimationSet(false);
		animationSet.addAnimation(rotateAnimation);
		animationSet.addAnimation(translateAnimation);
		
		imageView.startAnimation(animationSet);
		imageView.requestLayout();
	}
	
	
	
	/**
	 * Selecciona el icono que se le quiere poner a un botón
	 * @param activity
	 * @param button
	 * @param idIcono
	 * @param width
	 * @param heigth
	 * @param bRebota
	 * @return el mismo botón recibido
	 */
	public static Button getButtonIcono(Activity activity, Button button, int idIcono, int width, int heigth, boolean bRebota)
	{		
		// Ids of 0 or below leave the button's drawable unchanged.
		if (idIcono > 0)
		{
			Drawable icono = activity.getResources().getDrawable(idIcono);
			
			// Establecer el tamaño del icono
			icono.setBounds(0, 0, width, heigth);
			
			// Establecer el Drawable y dimensionarlo
			button.setCompoundDrawables(icono, null, null, null);				
		}
		
		if (bRebota)
		{			
			// The button moves 50 px down over 300 ms and repeats forever, jumping back at the
			// start of each cycle.
			TranslateAnimation translateAnimation = new TranslateAnimation(0f, 0f, 0f, 50f);
			
			translateAnimation.setDuration(300);
			translateAnimation.setFillAfter(true);
			translateAnimation.setRepeatCount(Animation.INFINITE);
			button.setAnimation(translateAnimation);
		}
		
		return button;
	}

}
