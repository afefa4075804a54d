package com.base.juegocuentos.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class UtilidadesFuentes {

	/**
	 * Pone al texto la fuente indicada, un fichero de assets. Sin fuente (null o "") se deja la que tenga.
	 */
	public static void setFuente(Context context, TextView textView, String fuente) {
		if (fuente == null || fuente.equals(""))
			return;

		textView.setTypeface(Typeface.createFromAsset(context.getAssets(), fuente));
	}
}
