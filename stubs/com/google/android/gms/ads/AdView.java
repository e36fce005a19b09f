// Stand-in for the ads library's banner view, which no registry here serves; no ad service is
// rebuilt. It inflates from a layout as the real view does and stays an empty banner.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Unlike the library's AdView, nothing here throws when the ad size or unit ID is unset.
	 */
	public void loadAd(AdRequest request) {
		// No ad service here: the banner stays empty.
	}
}
