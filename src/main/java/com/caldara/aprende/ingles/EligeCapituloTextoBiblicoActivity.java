/*
 * Reading-path chapter list: onCreate gives the shared base screen the app's parameters and the
 * text screen class that a chapter leads to.
 */
package com.caldara.aprende.ingles;

import android.os.Bundle;

import com.caldara.aprende.base.activity.MyEligeCapituloTextoBiblicoActivity;
import com.caldara.aprende.ingles.util.UtilParametrosApp;

/** The reading path: the chapters of a book. */
public class EligeCapituloTextoBiblicoActivity extends MyEligeCapituloTextoBiblicoActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		onCreate(savedInstanceState, UtilParametrosApp.getMiInstancia(), TextoBiblicoActivity.class);
	}
}
