/*
 * Chapter-text screen: onCreate gives the shared base screen the app's parameters and the quiz
 * screen class.
 */
package com.caldara.aprende.ingles;

import android.os.Bundle;

import com.caldara.aprende.base.activity.MyTextoBiblicoActivity;
import com.caldara.aprende.ingles.util.UtilParametrosApp;

/** The text of a chapter. */
public class TextoBiblicoActivity extends MyTextoBiblicoActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		onCreate(savedInstanceState, UtilParametrosApp.getMiInstancia(), PreguntaActivity.class);
	}
}
