package unnamed;

import android.graphics.Matrix;

import java.util.LinkedList;

/**
 * The finished picture for sharing: the strokes in room coordinates, the room canvas size and the
 * transform the screen drew them with, with the round's result.
 */
public final class GameResultData {
    public LinkedList<UndoablePath> paths;
    public int width;
    public int height;
    public GameOverData gameOverData;
    public Matrix transform;
}
