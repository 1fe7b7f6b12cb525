package com.caldara.aprende.ingles;

import android.os.Bundle;

import com.caldara.aprende.base.activity.MyEligeTipoTestActivity;
import com.caldara.aprende.ingles.util.UtilParametrosApp;

/** The main menu: the two testaments, the reading path and the ad-free version. */
public class EligeTipoTestActivity extends MyEligeTipoTestActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		onCreate(savedInstanceState, UtilParametrosApp.getMiInstancia(), EligeTemaActivity.class, EligeTemaTextoBiblicoActivity.class,
				VersionSinPublicidadActivity.class);
	}
}
