package com.fenritro.games.kr.client;

/**
 * The styleable attribute sets of the game's own views.
 */
public final class ViewStyles {
    /** ScoreView: index 0 is the layout mode (0 simple, 1 rating, 2 game over). */
    public static final int[] SCORE_VIEW = R.styleable.ScoreView;

    private ViewStyles() {
    }
}
