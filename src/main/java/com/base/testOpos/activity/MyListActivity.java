package com.base.testOpos.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Toast;

import com.base.testOpos.util.ParametrosApp;
import com.base.testOpos.util.Utilidades;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of the list screens: screen size, the dialog builder, and opening the next screen with a
 * loading notice.
 */
public class MyListActivity extends ListActivity {

	/** The loading notice shown while a screen opens; pararCargando ends it. */
	private static Toast toastCargando;

	protected AlertDialog.Builder builder;

	public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp) {
		super.onCreate(savedInstanceState);
		builder = new AlertDialog.Builder(this);
	}

	public int getAnchoPantalla() {
		return Utilidades.getScreenTam(this).widthPixels;
	}

	public int getAltoPantalla() {
		return Utilidades.getScreenTam(this).heightPixels;
	}

	public boolean isOrientationPortrait() {
		return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
	}

	public void pararCargando() {
		if (toastCargando != null) {
			toastCargando.cancel();
			toastCargando = null;
		}
	}

	/**
	 * Opens the screen with the extras, showing the loading text meanwhile. Without a screen to
	 * open it does nothing.
	 */
	public static void cargarActivity(Activity activity, Class<?> claseDestino, Map<String, Serializable> parametros, String textoCargando) {
		if (claseDestino == null) {
			return;
		}
		Intent intent = new Intent(activity, claseDestino);
		for (Map.Entry<String, Serializable> parametro : parametros.entrySet()) {
			intent.putExtra(parametro.getKey(), parametro.getValue());
		}
		toastCargando = Toast.makeText(activity.getApplicationContext(), textoCargando, Toast.LENGTH_SHORT);
		toastCargando.show();
		activity.startActivity(intent);
	}

	public static void cargarActivity(Activity activity, Class<?> claseDestino, String textoCargando) {
		cargarActivity(activity, claseDestino, new HashMap<String, Serializable>(), textoCargando);
	}
}
