package com.applovin.sdk;

/** Stand-in for the AppLovin SDK's configuration type (the SDK is an aar): a type only. */
public final class AppLovinSdkConfiguration {
    private AppLovinSdkConfiguration() {
    }
}
