/*
 * Book list of a testament: onCreate gives the shared base screen the app's parameters and the
 * chapter screen that a tapped book opens.
 */
package com.caldara.aprende.ingles;

import android.os.Bundle;

import com.caldara.aprende.base.activity.MyEligeTemaActivity;
import com.caldara.aprende.ingles.util.UtilParametrosApp;

/** The books of a testament. */
public class EligeTemaActivity extends MyEligeTemaActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		onCreate(savedInstanceState, UtilParametrosApp.getMiInstancia(), EligeCapituloBibliaActivity.class);
	}
}
