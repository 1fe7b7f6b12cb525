package com.base.testOpos.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import com.base.testOpos.R;
import com.base.testOpos.bd.AccesoBD;
import com.base.testOpos.util.ParametrosApp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * The loading screen. Once it shows, it loads the app's data into the database when the data's
 * version (ParametrosApp.getVersionBD) is not loaded yet, runs the app's data work and opens the
 * app's first screen.
 */
public class MyCargandoActivity extends Activity {

	/**
	 * The data file in the assets. A line "@Tabla<TAB>column definition..." (re)creates a table;
	 * each following line holds, TAB-separated, the values of its first columns. Lines starting
	 * with # are comments.
	 */
	public static final String FICHERO_DATOS = "datos/datos.txt";

	public void onCreate(Bundle savedInstanceState, final ProcesarDatosBDInterface procesarDatosBD, final ParametrosApp parametrosApp,
			final Class<?> classCargarPreguntasActivity) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cargando);

		getWindow().getDecorView().post(new Runnable() {
			public void run() {
				cargarDatosBD(parametrosApp.getVersionBD());
				procesarDatosBD.obtenerDatos();
				procesarDatosBD.procesarDatos();
				startActivity(new Intent(MyCargandoActivity.this, classCargarPreguntasActivity));
				finish();
			}
		});
	}

	/** Loads the data file in one transaction, unless this version of it is loaded already. */
	private void cargarDatosBD(int versionBD) {
		SharedPreferences preferencias = getSharedPreferences("datosBD", MODE_PRIVATE);
		if (preferencias.getInt("versionBD", -1) == versionBD) {
			return;
		}
		SQLiteDatabase db = new AccesoBD(this, null).getConexionBD();
		db.beginTransaction();
		try (BufferedReader lector = new BufferedReader(new InputStreamReader(getAssets().open(FICHERO_DATOS), StandardCharsets.UTF_8))) {
			String tabla = null;
			String[] columnas = null;
			String linea;
			while ((linea = lector.readLine()) != null) {
				if (linea.trim().equals("") || linea.startsWith("#")) {
					continue;
				}
				String[] campos = linea.split("\t", -1);
				if (linea.startsWith("@")) {
					tabla = campos[0].substring(1);
					columnas = Arrays.copyOfRange(campos, 1, campos.length);
					db.execSQL("DROP TABLE IF EXISTS " + tabla);
					db.execSQL("CREATE TABLE " + tabla + " (" + TextUtils.join(", ", columnas) + ")");
				} else {
					ContentValues valores = new ContentValues();
					for (int i = 0; i < campos.length; i++) {
						valores.put(columnas[i].split(" ")[0], campos[i]);
					}
					db.insertOrThrow(tabla, null, valores);
				}
			}
			db.setTransactionSuccessful();
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read " + FICHERO_DATOS, e);
		} finally {
			db.endTransaction();
			db.close();
		}
		preferencias.edit().putInt("versionBD", versionBD).apply();
	}
}
