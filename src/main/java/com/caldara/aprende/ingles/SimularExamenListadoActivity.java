/*
 * Exam-list screen: onCreate gives the shared base screen the app's parameters and the chapter
 * text screen class, and nothing else.
 */
package com.caldara.aprende.ingles;

import android.os.Bundle;

import com.base.testOpos.activity.juegos.MySimularExamenListadoActivity;
import com.caldara.aprende.ingles.util.UtilParametrosApp;

/** A chapter's questions as one exam list. */
public class SimularExamenListadoActivity extends MySimularExamenListadoActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		onCreate(savedInstanceState, UtilParametrosApp.getMiInstancia(), TextoBiblicoActivity.class);
	}
}
