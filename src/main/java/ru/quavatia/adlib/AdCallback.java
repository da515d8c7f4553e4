package ru.quavatia.adlib;

/** Told of the ad's events by the one who placed it; the ad view and its screen call no member of it. */
public interface AdCallback {
}
