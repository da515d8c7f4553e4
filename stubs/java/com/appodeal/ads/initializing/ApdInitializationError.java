package com.appodeal.ads.initializing;

/** Stand-in for the Appodeal SDK's initialization error type (the SDK is not available as a jar). */
public class ApdInitializationError {
}
