package com.caldara.aprende.ingles;

import android.os.Bundle;

import com.caldara.aprende.base.activity.MyEligeCapituloBibliaActivity;
import com.caldara.aprende.ingles.util.UtilParametrosApp;

/** The chapters of a book, with their text and their quiz. */
public class EligeCapituloBibliaActivity extends MyEligeCapituloBibliaActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		onCreate(savedInstanceState, UtilParametrosApp.getMiInstancia(), CargarInterstitialActivity.class,
				TextoBiblicoActivity.class, PreguntaActivity.class);
	}
}
