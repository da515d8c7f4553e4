package unnamed;

import com.fenritro.games.kr.client.KrActivity;

/**
 * An action kept for later by a dialog. Kind 3: play again after the round roundId, from the
 * game-over dialog built by task (TaskRunnable case 18, whose target is the game screen).
 */
public final class RunnableTask implements Runnable {
    public final int roundId;
    public final int kind;
    public final TaskRunnable task;

    public RunnableTask(int roundId, int kind, TaskRunnable task) {
        this.roundId = roundId;
        this.kind = kind;
        this.task = task;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 3:
                Analytics.logEvent("Game", "PlayAgain", String.valueOf(this.roundId));
                ((KrActivity) this.task.target).playAgain();
                return;
        }
    }
}
