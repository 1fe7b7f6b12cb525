package com.base.testOpos.activity;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's stored settings, with their defaults: night mode off, 30 minutes for a timed test.
 */
public class ConfiguracionActivityAcciones {

	private SharedPreferences preferencias;

	public ConfiguracionActivityAcciones(Context context) {
		preferencias = context.getSharedPreferences("configuracion", Context.MODE_PRIVATE);
	}

	public boolean isModoNocturno() {
		return preferencias.getBoolean("modoNocturno", false);
	}

	/** The time for a timed test, in minutes. */
	public String getTiempo() {
		return preferencias.getString("tiempo", "30");
	}
}
