package com.caldara.aprende.ingles;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Passes a chapter on to the screen in its extra classDestino, with the other extras. This is
 * where an interstitial ad would load; ads are not rebuilt, so none loads and interCargado is
 * false.
 */
public class CargarInterstitialActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		Intent intent = new Intent(this, (Class<?>) extras.getSerializable("classDestino"));
		extras.remove("classDestino");
		intent.putExtras(extras);
		intent.putExtra("interCargado", Boolean.FALSE);
		startActivity(intent);
		finish();
	}
}
