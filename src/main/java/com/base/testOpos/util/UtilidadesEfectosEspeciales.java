/*
 * Draws a temporary ok icon over the activity's content, animates it from one ElementoMapa's
 * corner to another's, and removes it once the animation ends.
 */
package com.base.testOpos.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.base.testOpos.persistence.ElementoMapa;

/**
 * Effects drawn over a screen.
 */
public class UtilidadesEfectosEspeciales {

	private Activity activity;

	public UtilidadesEfectosEspeciales(Activity activity) {
		this.activity = activity;
	}

	/** Flies the "ok" icon from the right answer to the hit counter, then removes it. */
	public void mostrarSolucionParcialCorrecta1opcion(ElementoMapa origen, ElementoMapa destino) {
		final ViewGroup contenido = (ViewGroup) activity.findViewById(android.R.id.content);
		final ImageView icono = new ImageView(activity);
		icono.setImageResource(Utilidades.getIdDrawable(activity, "icono_ok"));
		// The icon takes the destination's size and starts at the origin's corner, placed by
		// margins inside the content FrameLayout.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(destino.getAncho(), destino.getAlto(), Gravity.TOP | Gravity.LEFT);
		params.leftMargin = origen.getX();
		params.topMargin = origen.getY();
		contenido.addView(icono, params);

		// The moves are the deltas between the two corners: an origin at (100, 400) and a
		// destination at (20, 30) move the icon by (-80, -370).
		TranslateAnimation animacion = new TranslateAnimation(0, destino.getX() - origen.getX(), 0, destino.getY() - origen.getY());
		// Twice EfectosImagen's 300 ms, so 600 ms.
		animacion.setDuration(EfectosImagen.TIEMPO_APARECER_DESAPARECER_VIEW * 2);
		animacion.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
				// The removal is posted instead of done inside onAnimationEnd, which runs while
				// the view tree is being drawn.
				contenido.post(new Runnable() {
					public void run() {
						contenido.removeView(icono);
					}
				});
			}
		});
		icono.startAnimation(animacion);
	}
}
