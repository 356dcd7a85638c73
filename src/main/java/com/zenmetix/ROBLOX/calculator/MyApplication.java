/*
 * Keeps one app-open ad loaded and shows it over the last started activity whenever the whole
 * process returns to the foreground. onCreate subscribes to per-activity callbacks, which only
 * record that activity, and to process lifecycle events, then requests the first ad.
 * showAdIfAvailable either reports completion at once or shows the ad and reports completion on
 * dismissal, when the used ad is dropped and another is requested.
 */
package com.zenmetix.ROBLOX.calculator;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Loads an app-open ad and shows it after the splash screen and whenever the app comes to the foreground.
 */
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Null until a load succeeds, and null again after each dismissal.
     */
    private AppOpenAd appOpenAd;
    /**
     * Keeps a second call from showing the ad while it is already on screen.
     */
    private boolean isShowingAd = false;
    private Activity currentActivity;

    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        // ON_START from the process lifecycle fires when the first activity starts after none was
        // visible, not on every activity start.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        loadAd();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onMoveToForeground() {
        showAdIfAvailable(currentActivity, new OnShowAdCompleteListener() {
            @Override
            public void onShowAdComplete() {
            }
        });
    }

    /**
     * Only onAdLoaded is overridden, so after a failed load appOpenAd stays null and the next
     * showAdIfAvailable call requests again.
     */
    private void loadAd() {
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(this, getString(R.string.open), request, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
            }
        });
    }

    /**
     * The listener runs exactly once per call: at once when nothing is shown, or after dismissal
     * when the ad is shown.
     */
    public void showAdIfAvailable(Activity activity, final OnShowAdCompleteListener onShowAdCompleteListener) {
        if (isShowingAd) {
            onShowAdCompleteListener.onShowAdComplete();
            return;
        }
        if (appOpenAd == null) {
            onShowAdCompleteListener.onShowAdComplete();
            loadAd();
            return;
        }
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                appOpenAd = null;
                isShowingAd = false;
                onShowAdCompleteListener.onShowAdComplete();
                loadAd();
            }
        });
        isShowingAd = true;
        appOpenAd.show(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
