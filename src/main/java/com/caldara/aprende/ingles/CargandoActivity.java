package com.caldara.aprende.ingles;

import android.os.Bundle;

import com.caldara.aprende.base.activity.MyCargandoActivity;
import com.caldara.aprende.ingles.util.UtilParametrosApp;

/** The launcher: the loading screen, then the main menu. */
public class CargandoActivity extends MyCargandoActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		onCreate(savedInstanceState, UtilParametrosApp.getMiInstancia(), EligeTipoTestActivity.class);
	}
}
