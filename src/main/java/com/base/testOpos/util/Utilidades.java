package com.base.testOpos.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.DisplayMetrics;
import android.widget.Button;
import android.widget.TextView;

import com.base.testOpos.R;

/**
 * Helpers shared by the screens: drawables looked up by name, screen sizes and button icons.
 */
public class Utilidades {

	/** The id of the drawable with that name, or 0 when the app has none. */
	public static int getIdDrawable(Context context, String nombre) {
		return context.getResources().getIdentifier(nombre, "drawable", context.getPackageName());
	}

	/** The drawable with that name, or null when the app has none. */
	public static Drawable getDrawable(Context context, String nombre) {
		int idDrawable = getIdDrawable(context, nombre);
		return idDrawable > 0 ? context.getResources().getDrawable(idDrawable, context.getTheme()) : null;
	}

	/** The name of the image that replaces a button with that label, e.g. "Skip" gives "boton_skip". */
	public static String getNombreImagenBoton(String texto) {
		return "boton_" + UtilidadesRotulo.getRutaImagenRotuloTema(texto);
	}

	public static DisplayMetrics getScreenTam(Context context) {
		return context.getResources().getDisplayMetrics();
	}

	/** The side of the largest square that fits in a view of that size. */
	public static int getTamanoRecuadro(int tamanoViewX, int tamanoViewY) {
		return Math.min(tamanoViewX, tamanoViewY);
	}

	/** Shows HTML text; with primeraLetraEnMayusculas its first letter outside the tags is upper case. */
	public static void setTextoFormateado(TextView textView, String texto, boolean primeraLetraEnMayusculas) {
		if (primeraLetraEnMayusculas) {
			boolean enEtiqueta = false;
			for (int i = 0; i < texto.length(); i++) {
				char c = texto.charAt(i);
				if (c == '<' || c == '>') {
					enEtiqueta = c == '<';
				} else if (!enEtiqueta && Character.isLetter(c)) {
					texto = texto.substring(0, i) + Character.toUpperCase(c) + texto.substring(i + 1);
					break;
				}
			}
		}
		textView.setText(Html.fromHtml(texto));
	}

	/** The drawable name of an answer or question that is an image, e.g. "imagen_Arca " gives "imagen_arca". */
	public static String convertirCadenaAimagen(String cadena) {
		return cadena.trim().toLowerCase();
	}

	public static void setBotonConImagenAlaIzquierda(Button button, Drawable drawable, int tamano) {
		if (drawable != null) {
			drawable.setBounds(0, 0, tamano, tamano);
		}
		button.setCompoundDrawables(drawable, null, null, null);
	}

	public static void setBotonConImagenArriba(Button button, Drawable drawable, int ancho, int alto) {
		if (drawable != null) {
			drawable.setBounds(0, 0, ancho, alto);
		}
		button.setCompoundDrawables(null, drawable, null, null);
	}

	public static void setNombreEligeTema(Activity activity, TextView textView, String nombre, boolean isModoNocturno) {
		textView.setText(Html.fromHtml(nombre));
		if (isModoNocturno) {
			UtilidadesNocturno.setTextViewColorNocturno(activity, textView);
		}
	}

	/** Gives the screen's reset button (buttonReiniciarEstados) its icon, when the app has one. */
	public static void setIconoReiniciarEstados(Activity activity, int anchoPantalla, int altoPantalla, boolean isModoNocturno) {
		Button button = (Button) activity.findViewById(R.id.buttonReiniciarEstados);
		setIcono(activity, button, "icono_reiniciar_estados", anchoPantalla, altoPantalla, isModoNocturno);
	}

	public static void setIconoTest(Activity activity, Button button, int anchoPantalla, int altoPantalla, boolean isModoNocturno) {
		setIcono(activity, button, "icono_test", anchoPantalla, altoPantalla, isModoNocturno);
	}

	public static void setIconoShare(Activity activity, Button button, int anchoPantalla, int altoPantalla, boolean isModoNocturno) {
		setIcono(activity, button, "icono_share", anchoPantalla, altoPantalla, isModoNocturno);
	}

	/** The named icon left of the button's text, a tenth of the screen's shorter side; none when absent. */
	private static void setIcono(Activity activity, Button button, String nombreIcono, int anchoPantalla, int altoPantalla, boolean isModoNocturno) {
		Drawable icono = getDrawable(activity, nombreIcono);
		if (icono != null) {
			setBotonConImagenAlaIzquierda(button, icono, getTamanoRecuadro(anchoPantalla, altoPantalla) / 10);
		}
		UtilidadesNocturno.setTransparenciaDefecto(button, isModoNocturno);
	}
}
