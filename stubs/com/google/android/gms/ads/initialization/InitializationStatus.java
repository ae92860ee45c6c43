// Stand-in for the AdMob SDK's InitializationStatus (not served here): always ready.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
    @Override
    public String toString() {
        return "ready";
    }
}
