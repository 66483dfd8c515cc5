/*
 * Shows the stopped-scan state: afterViews sets the main text, button label and error image, the
 * restart click reopens the scanning screen, and notify handles one action.
 */
package com.quarilin.android.fragment.garnolix;

import android.os.Bundle;

import com.quarilin.android.R;

public class WifiConnectivityStoppedFragment extends BaseGarnoLixFragment {

	public void afterViews() {
		mainText.setText(R.string.fragment_wifi_connectivity_stopped_main_text);
		positiveButton.setText(R.string.fragment_wifi_connectivity_stopped_button_text);
		mainImage.setImageResource(R.drawable.img_wifi_scan_error);
	}

	public void onRestartWifiScanClick() {
		getNavigationManager().showWifiConnectivityScanningFragment();
	}

	@Override
	public Object notify(final Bundle bundle) {
		switch (extractAction(bundle)) {
			// Action 5 is handled here and reported with true; any other action goes to the base
			// class.
			case 5:
				returnToMainFragment();
				return true;

			default:
				return super.notify(bundle);
		}
	}
}
