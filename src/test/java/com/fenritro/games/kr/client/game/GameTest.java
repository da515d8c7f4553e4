package com.fenritro.games.kr.client.game;

import com.fenritro.games.kr.client.AppTest;
import com.fenritro.games.kr.client.TestServer;

import org.junit.After;
import org.junit.Before;

/**
 * Base of the game tests: each starts with the stand-in's round settings reset and an empty server
 * log (a subclass's @Before then sets its own options), and resets the round settings after.
 */
public abstract class GameTest extends AppTest {

    @Before
    public void resetRound() {
        Game.script().reset();
        TestServer.server.log.clear();
    }

    @After
    public void resetRoundSettings() {
        Game.script().reset();
    }
}
