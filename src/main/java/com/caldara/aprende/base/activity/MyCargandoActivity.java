/*
 * Loading screen that hands the base loading activity a UtilProcesarDatosBD bound to itself,
 * together with the app parameters and the question-loading activity class.
 */
package com.caldara.aprende.base.activity;

import android.os.Bundle;

import com.base.testOpos.util.ParametrosApp;
import com.caldara.aprende.base.util.UtilProcesarDatosBD;

public class MyCargandoActivity extends com.base.testOpos.activity.MyCargandoActivity {
	
	public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp,
			Class<?> classCargarPreguntasActivity) {
		super.onCreate(savedInstanceState, new UtilProcesarDatosBD(this),
				parametrosApp, classCargarPreguntasActivity);
	}
}
