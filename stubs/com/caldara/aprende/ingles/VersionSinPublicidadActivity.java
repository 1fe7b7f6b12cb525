// Stand-in for the app store's ad-free version page: nothing is bought or granted (see README, Stand-ins).
package com.caldara.aprende.ingles;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the app store's page of the ad-free version. No store is reached and nothing is
 * bought or granted: it says that the ad-free version has not been bought, and the ads stay.
 */
public class VersionSinPublicidadActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_version_sin_publicidad);
	}
}
