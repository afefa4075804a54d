/*
 * A View that strokes the fixed segment of its Linea in onDraw using a single Paint; both setters
 * change that Paint and call invalidate() so the next draw shows the new color or width.
 */
package com.base.juegocuentos.persistence;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * Vista que dibuja una Linea.
 */
public class LineaDibujada extends View {

	private Linea linea;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public LineaDibujada(Context context, Linea linea) {
		super(context);
		this.linea = linea;
		// drawLine is drawn with the stroke settings; until setStrokeWidth is called the width is
		// 0, which Android draws as a one-pixel hairline.
		paint.setStyle(Paint.Style.STROKE);
	}

	public void setColor(int color) {
		paint.setColor(color);
		invalidate();
	}

	public void setStrokeWidth(int ancho) {
		paint.setStrokeWidth(ancho);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawLine(linea.getX0(), linea.getY0(), linea.getX1(), linea.getY1(), paint);
	}
}
