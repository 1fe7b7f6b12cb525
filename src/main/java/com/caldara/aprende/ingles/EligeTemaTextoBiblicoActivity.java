/*
 * Reading-path book list: onCreate gives the shared base screen the app's parameters and the
 * reading-path chapter screen class as its next screen.
 */
package com.caldara.aprende.ingles;

import android.os.Bundle;

import com.caldara.aprende.base.activity.MyEligeTemaTextoBiblicoActivity;
import com.caldara.aprende.ingles.util.UtilParametrosApp;

/** The reading path: the books of the Bible. */
public class EligeTemaTextoBiblicoActivity extends MyEligeTemaTextoBiblicoActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		onCreate(savedInstanceState, UtilParametrosApp.getMiInstancia(), EligeCapituloTextoBiblicoActivity.class);
	}
}
