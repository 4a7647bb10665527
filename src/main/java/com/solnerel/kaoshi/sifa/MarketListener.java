/*
 * Dialog button listener for the upgrade prompt. It opens the store details page for package
 * com.solnerel.kaoshi.sifa through an ACTION_VIEW intent on a market: URI, and leaves the index
 * page running.
 */
package com.solnerel.kaoshi.sifa;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class MarketListener implements DialogInterface.OnClickListener {
	final UpgradeHandler handler;

	MarketListener(UpgradeHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Uri uri = Uri.parse("market://details?id=com.solnerel.kaoshi.sifa");
		Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
		handler.page.startActivity(intent1);
	}
	
}
