/*
 * Static helpers that run a 300 ms horizontal TranslateAnimation on a view, starting or ending at
 * an offset equal to the given width.
 */
package com.base.testOpos.util;

import android.view.View;
import android.view.animation.TranslateAnimation;

/**
 * Slides a view in or out horizontally.
 */
public class EfectosImagen {

	public static final int TIEMPO_APARECER_DESAPARECER_VIEW = 300;

	public static void aparecederDesdeLaIzquierda(View view, int ancho) {
		mover(view, -ancho, 0);
	}

	public static void aparecederDesdeLaDerecha(View view, int ancho) {
		mover(view, ancho, 0);
	}

	public static void desaparecederDesdeLaDerecha(View view, int ancho) {
		mover(view, 0, ancho);
	}

	private static void mover(View view, int desdeX, int hastaX) {
		TranslateAnimation animacion = new TranslateAnimation(desdeX, hastaX, 0, 0);
		animacion.setDuration(TIEMPO_APARECER_DESAPARECER_VIEW);
		// The view keeps its end offset afterwards, so after desaparecederDesdeLaDerecha it stays
		// drawn shifted by ancho until another animation runs.
		animacion.setFillAfter(true);
		view.startAnimation(animacion);
	}
}
