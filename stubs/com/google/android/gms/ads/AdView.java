// Stand-in for the Google Mobile Ads SDK, which no registry here serves: a banner is a plain view that logs each load.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        // Only logs; the real AdView requests and displays a banner.
        Log.i("Ads", "A banner ad was loaded");
    }
}
