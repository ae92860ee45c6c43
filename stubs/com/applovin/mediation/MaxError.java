// Stand-in for the AppLovin SDK's MaxError (not served here).
package com.applovin.mediation;

public interface MaxError {
    String getMessage();
}
