// Stand-in for the Google Mobile Ads SDK, which no registry here serves: what initializing reports.
package com.google.android.gms.ads.initialization;

/**
 * Lacks the real getAdapterStatusMap.
 */
public interface InitializationStatus {
}
