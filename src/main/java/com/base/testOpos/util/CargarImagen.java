package com.base.testOpos.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Button;

/**
 * Shows the image of a question (a drawable named by its image field) above the button's text.
 */
public class CargarImagen {

	private Context context;

	public CargarImagen(Context context, ParametrosApp parametrosApp) {
		this.context = context;
	}

	/** True when the image was found and shown; an empty name or a missing drawable shows none. */
	public boolean cargarImagen(Button button, String imagen, int anchoPantalla, boolean isModoNocturno) {
		if (imagen == null || imagen.trim().equals("")) {
			return false;
		}
		Drawable drawable = Utilidades.getDrawable(context, Utilidades.convertirCadenaAimagen(imagen));
		if (drawable == null) {
			return false;
		}
		Utilidades.setBotonConImagenArriba(button, drawable, anchoPantalla / 2, anchoPantalla / 3);
		UtilidadesNocturno.setTransparenciaDefecto(button, isModoNocturno);
		return true;
	}
}
