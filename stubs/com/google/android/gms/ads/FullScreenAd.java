// Stand-in for the Google Mobile Ads SDK, which no registry here serves: what the full-screen ads share. An ad loads
// on the main looper's next turn; shown, it logs one line and is dismissed on the main looper's next turn.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public abstract class FullScreenAd {

    private FullScreenContentCallback callback;

    protected static <T> void load(T ad, AdLoadCallback<T> callback) {
        // Never fails here, unlike the real SDK.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(ad));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        Log.i("Ads", getClass().getSuperclass().getSimpleName() + " was shown over " + activity.getClass().getSimpleName());
        // Dismissed at once here, not by the user.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
