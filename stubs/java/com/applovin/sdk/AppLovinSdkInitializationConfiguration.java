package com.applovin.sdk;

import java.util.List;

/**
 * Stand-in for the AppLovin SDK's initialization settings (the SDK is an aar): the stand-in SDK
 * never starts, so the settings are not kept.
 */
public final class AppLovinSdkInitializationConfiguration {
    private AppLovinSdkInitializationConfiguration() {
    }

    public static Builder builder(String sdkKey) {
        return new Builder();
    }

    public static final class Builder {
        private Builder() {
        }

        public Builder setMediationProvider(String mediationProvider) {
            return this;
        }

        public Builder setAdUnitIds(List<String> adUnitIds) {
            return this;
        }

        public AppLovinSdkInitializationConfiguration build() {
            return new AppLovinSdkInitializationConfiguration();
        }
    }
}
