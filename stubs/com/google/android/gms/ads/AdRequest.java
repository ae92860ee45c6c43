// Stand-in for the AdMob SDK's AdRequest (not served here): carries no options.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
