/*
 * Builds a tappable TextView holding a question's explanation and inserts it into the column that
 * holds the bottom button bar, directly above that bar. The bar is found as the parent of
 * buttonVerTextoEnCapitulo inside capaContenido, and the panel carries a tag so that a later call
 * can find and drop the earlier panel first.
 */
package com.base.testOpos.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.testOpos.R;

/**
 * Shows a question's explanation just above the bottom buttons, in place of the one shown before,
 * until it is tapped.
 */
public class PanelExplicacion {

	private static final String ETIQUETA = "explicacion";

	private Activity activity;
	private ParametrosApp parametrosApp;
	private FrameLayout capaContenido;

	public PanelExplicacion(Activity activity, ParametrosApp parametrosApp, FrameLayout capaContenido) {
		this.activity = activity;
		this.parametrosApp = parametrosApp;
		this.capaContenido = capaContenido;
	}

	/** On green when the question was answered right at the first try, else on the text colour. */
	public void publicarExplicacion(String explicacion, boolean aciertoALaPrimera) {
		final TextView panel = new TextView(activity);
		Utilidades.setTextoFormateado(panel, explicacion, parametrosApp.isPrimeraLetraEnMayusculas());
		panel.setTextSize(16);
		panel.setPadding(24, 24, 24, 24);
		if (aciertoALaPrimera) {
			panel.setBackgroundColor(activity.getResources().getColor(R.color.fondo_verde, null));
			panel.setTextColor(Color.WHITE);
		} else {
			panel.setBackgroundColor(activity.getResources().getColor(R.color.fondo_texto_biblico02, null));
			panel.setTextColor(Color.BLACK);
		}
		// This needs buttonVerTextoEnCapitulo inside capaContenido, within a bar whose parent is a
		// ViewGroup; otherwise the lookup or the casts throw.
		final View barraBotones = (View) capaContenido.findViewById(R.id.buttonVerTextoEnCapitulo).getParent();
		final ViewGroup columna = (ViewGroup) barraBotones.getParent();
		// This runs before the new panel is tagged, so only an earlier panel can match.
		columna.removeView(columna.findViewWithTag(ETIQUETA));
		panel.setTag(ETIQUETA);
		panel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				columna.removeView(panel);
			}
		});
		// Inserting at the bar's own index pushes the bar down by one, which puts the panel
		// directly above it.
		columna.addView(panel, columna.indexOfChild(barraBotones), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
	}
}
