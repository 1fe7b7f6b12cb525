/*
 * Quiz screen: onCreate gives the shared base quiz screen the app's parameters, the chapter list
 * class and the chapter text class.
 */
package com.caldara.aprende.ingles;

import android.os.Bundle;

import com.base.testOpos.activity.juegos.MyPreguntaActivity;
import com.caldara.aprende.ingles.util.UtilParametrosApp;

/** The quiz of a chapter. */
public class PreguntaActivity extends MyPreguntaActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		onCreate(savedInstanceState, UtilParametrosApp.getMiInstancia(), EligeCapituloBibliaActivity.class, TextoBiblicoActivity.class);
	}
}
