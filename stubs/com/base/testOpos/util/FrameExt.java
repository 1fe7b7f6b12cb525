// Stand-in for the ad banner: no ad is loaded or shown (see README, Stand-ins).
package com.base.testOpos.util;

import android.app.Activity;

import com.base.testOpos.activity.MyListActivity;

/**
 * Stand-in for the ad banner frame. Ads are not rebuilt here: no banner is loaded or shown. What
 * the app's code sees stays the same: loading the frame ends the screen's loading notice, as a
 * loaded banner does.
 */
public class FrameExt {

	private Activity activity;

	public FrameExt(Activity activity) {
		this.activity = activity;
	}

	public void cargarFrame() {
		if (activity instanceof MyListActivity) {
			((MyListActivity) activity).pararCargando();
		}
	}
}
