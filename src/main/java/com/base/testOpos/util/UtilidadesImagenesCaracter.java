package com.base.testOpos.util;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.testOpos.R;

import java.util.List;

/**
 * Shows a string one character a cell: a character with an image ("letra_" + the character) as
 * that image, and the characters without one as text. The cell is as large as the container type
 * allows while the longest of the given strings still fits in the width.
 */
public class UtilidadesImagenesCaracter {

	public static final int TIPOCONTENTEDOR_MEDIANO = 1;
	public static final int TIPOCONTENTEDOR_GRANDE = 2;

	private Context context;
	private boolean isModoNocturno;
	private int casilla;

	public UtilidadesImagenesCaracter(Context context, List<String> cadenas, int ancho, boolean isModoNocturno, int tipoContenedor) {
		this.context = context;
		this.isModoNocturno = isModoNocturno;
		int longitudMaxima = 1;
		for (String cadena : cadenas) {
			longitudMaxima = Math.max(longitudMaxima, cadena.length());
		}
		int casillaMaxima = tipoContenedor == TIPOCONTENTEDOR_GRANDE ? ancho / 12 : ancho / 18;
		casilla = Math.max(1, Math.min(casillaMaxima, ancho / longitudMaxima));
	}

	public void mostrarCadenasConImagenesCaracter(LinearLayout layout, String cadena, View.OnClickListener onClickListener) {
		StringBuilder texto = new StringBuilder();
		for (char caracter : cadena.toCharArray()) {
			int idImagen = Character.isLetterOrDigit(caracter)
					? Utilidades.getIdDrawable(context, "letra_" + Character.toLowerCase(caracter)) : 0;
			if (idImagen > 0) {
				anadirTexto(layout, texto, onClickListener);
				ImageView imagen = new ImageView(context);
				imagen.setBackgroundResource(idImagen);
				imagen.setOnClickListener(onClickListener);
				layout.addView(imagen, new LinearLayout.LayoutParams(casilla, casilla));
			} else {
				texto.append(caracter);
			}
		}
		anadirTexto(layout, texto, onClickListener);
	}

	private void anadirTexto(LinearLayout layout, StringBuilder texto, View.OnClickListener onClickListener) {
		if (texto.length() > 0) {
			TextView textView = new TextView(context);
			textView.setText(texto.toString());
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, casilla * 0.8f);
			textView.setTextColor(isModoNocturno ? context.getResources().getColor(R.color.texto_nocturno, null) : Color.BLACK);
			if (onClickListener != null) {
				textView.setOnClickListener(onClickListener);
			}
			layout.addView(textView);
			texto.setLength(0);
		}
	}

	/** The height of a cell, in pixels. */
	public int getAlturaCasilla(String cadena) {
		return casilla;
	}
}
