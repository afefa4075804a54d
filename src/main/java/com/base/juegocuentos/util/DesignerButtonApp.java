package com.base.juegocuentos.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import com.base.juegocuentos.persistence.App;

/**
 * Da forma a los botones de la lista de otras apps
 */
public class DesignerButtonApp {

	private Context context;

	public DesignerButtonApp(Context context) {
		this.context = context;
	}

	/**
	 * Pone al botón el nombre de la app con su icono encima, y al pulsarlo abre la app en la tienda
	 * @return el mismo botón recibido
	 */
	public Button getDesignerButtonOtrasApps(Button button, final App app, Drawable icono, int anchoIcono, float density) {
		button.setText(app.getNombre());

		icono.setBounds(0, 0, anchoIcono, anchoIcono);
		button.setCompoundDrawables(null, icono, null, null);
		// Separación de 5dp entre el icono y el nombre
		button.setCompoundDrawablePadding((int) (5 * density));

		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getUrlMarket())));
			}
		});

		return button;
	}
}
