/*
 * Holds an HTTP status code and a success flag, both public and mutable, and prints both in
 * toString.
 */
package com.tornerel.tax.ads;

public class FlyerResult {
    public int httpCode;
    public boolean isSuccess;

    public FlyerResult(int httpCode, boolean isSuccess) {
        this.httpCode = httpCode;
        this.isSuccess = isSuccess;
    }

    @Override
    public String toString() {
        return "FlyerResult{" +
                "httpCode=" + httpCode +
                ", isSuccess=" + isSuccess +
                '}';
    }
}
