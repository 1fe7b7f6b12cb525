package com.base.testOpos.util;

import android.content.Context;

/**
 * Data of the app shown by its screens.
 */
public class CargarDatos {

	private ParametrosApp parametrosApp;

	public CargarDatos(Context context, ParametrosApp parametrosApp) {
		this.parametrosApp = parametrosApp;
	}

	/** The title over the screens: the app's name. */
	public String getTitulo() {
		return parametrosApp.getNombreApp();
	}
}
