// Stand-in for the ad service's start-up status (the ads SDK is not served here). It holds nothing.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
