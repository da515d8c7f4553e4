package com.fenritro.games.kr.client;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Base of the app's tests: the stand-in server runs first, and each test leaves the app clean. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @After
    public void resetApp() {
        TestServer.reset();
    }
}
