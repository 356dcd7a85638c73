// Stand-in for the Google Mobile Ads SDK, which no registry here serves: told when a full-screen ad is shown and dismissed.
package com.google.android.gms.ads;

/**
 * Lacks the real class's failure, click and impression callbacks.
 */
public abstract class FullScreenContentCallback {

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
