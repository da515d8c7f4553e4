package com.appodeal.ads.regulator;

/** Stand-in for the Appodeal SDK's CCPA consent values (the SDK is not available as a jar). */
public enum CCPAUserConsent {
    OptOut
}
