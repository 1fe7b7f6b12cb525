/*
 * Paints views in night-mode colours read from the app's resources. Each int-id overload looks the
 * view up, in the activity or in a given row view, and passes it to the View overload, which sets
 * the background or text colour. The two transparency methods lower a view's alpha only when the
 * night flag is true.
 */
package com.base.testOpos.util;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.base.testOpos.R;

/**
 * Night-mode colours: principal 1 for a screen's background, principal 2 for the panels on it.
 */
public class UtilidadesNocturno {

	public static void setColorPrincipal1Nocturno(Activity activity, int idView) {
		// findViewById returns null when no view in the activity has the id, and the View overload
		// then throws NullPointerException.
		setColorPrincipal1Nocturno(activity, activity.findViewById(idView));
	}

	public static void setColorPrincipal1Nocturno(Activity activity, View view) {
		// getColor with a null theme resolves the colour without a theme; this two-argument form
		// needs API level 23.
		view.setBackgroundColor(activity.getResources().getColor(R.color.color_principal1_nocturno, null));
	}

	public static void setColorPrincipal2Nocturno(Activity activity, int idView) {
		setColorPrincipal2Nocturno(activity, activity.findViewById(idView));
	}

	public static void setColorPrincipal2Nocturno(Activity activity, View fila, int idView) {
		setColorPrincipal2Nocturno(activity, fila.findViewById(idView));
	}

	public static void setColorPrincipal2Nocturno(Activity activity, View view) {
		view.setBackgroundColor(activity.getResources().getColor(R.color.color_principal2_nocturno, null));
	}

	public static void setTextViewColorNocturno(Activity activity, int idTextView) {
		// The cast throws ClassCastException if the id belongs to a view that is not a TextView.
		setTextViewColorNocturno(activity, (TextView) activity.findViewById(idTextView));
	}

	public static void setTextViewColorNocturno(Activity activity, TextView textView) {
		textView.setTextColor(activity.getResources().getColor(R.color.texto_nocturno, null));
	}

	/** In night mode a control is dimmed so that it does not dazzle. */
	public static void setTransparenciaDefecto(View view, boolean isModoNocturno) {
		if (isModoNocturno) {
			view.setAlpha(0.7f);
		}
	}

	public static void setTransparenciaMenor(View view, boolean isModoNocturno) {
		if (isModoNocturno) {
			// An alpha of 0.85 dims less than the 0.7 of setTransparenciaDefecto. With the flag
			// false, neither method sets alpha back to 1, so a view dimmed earlier stays dimmed.
			view.setAlpha(0.85f);
		}
	}
}
