package com.base.testOpos.util;

import android.app.Activity;
import android.widget.LinearLayout;

import java.text.Normalizer;
import java.util.Arrays;

/**
 * Screen titles, and the names built from a title for its images and folders.
 */
public class UtilidadesRotulo {

	/** A name without accents, in lower case, with "_" between its words: "Song of Solomon" gives "song_of_solomon". */
	public static String getRutaImagenRotuloTema(String nombre) {
		return Normalizer.normalize(nombre, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase().trim()
				.replaceAll("[^a-z0-9]+", "_");
	}

	/**
	 * Shows the title in the layout, the subtitle after it when there is one, on the section's
	 * background image (rotulo_fondo_seccion_N) when the app has one.
	 */
	public static void setTitulo(Activity activity, int anchoPantalla, LinearLayout linearLayoutRotulo, Integer seccion, String titulo,
			String subtitulo, boolean isOrientationPortrait, boolean isModoNocturno) {
		String texto = subtitulo == null ? titulo : titulo + " - " + subtitulo;
		int tipoContenedor = isOrientationPortrait ? UtilidadesImagenesCaracter.TIPOCONTENTEDOR_MEDIANO : UtilidadesImagenesCaracter.TIPOCONTENTEDOR_GRANDE;
		linearLayoutRotulo.removeAllViews();
		new UtilidadesImagenesCaracter(activity, Arrays.asList(texto), anchoPantalla, isModoNocturno, tipoContenedor)
				.mostrarCadenasConImagenesCaracter(linearLayoutRotulo, texto, null);
		int idFondo = Utilidades.getIdDrawable(activity, "rotulo_fondo_seccion_" + seccion);
		if (idFondo > 0) {
			linearLayoutRotulo.setBackgroundResource(idFondo);
		}
	}
}
