/*
 * Handles the three buttons of the continue-game dialog, with kind choosing the branch. Kind 0
 * sends RoomCommand(1) to every unfinished game's session, then runs the dialog's continue step.
 * Kind 1 confirms each game's stored new-game request, stamps it with the current time and sends
 * it. Every other kind cancels the game.
 */
package unnamed;

import com.fenritro.games.kr.client.util.TrackedDialogOnClickListener;

import com.fenritro.games.kr.client.dialog.ContinueGameDialog;

import java.util.Iterator;

public final class ContinueGameDialogAction extends TrackedDialogOnClickListener {
    public final int kind;
    public final ContinueGameDialog dialog;

    public ContinueGameDialogAction(ContinueGameDialog dialog, int kind) {
        // Kind 1 gets the NewGameButton label, 2 the CancelButton label, and anything else the
        // ContinueButton label; above 2, the label says continue but performButtonLogic takes the
        // cancel branch.
        super(kind == 1
                ? "ContinueGameDialog.NewGameButton"
                : (kind == 2
                        ? "ContinueGameDialog.CancelButton"
                        : "ContinueGameDialog.ContinueButton"));

        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void performButtonLogic() {
        Iterator iterator;
        switch(kind) {
            case 0:
                // Every entry must be an UnfinishedGame. Each is sent RoomCommand(1) before
                // the dialog's own continue step runs.
                iterator = dialog.games.iterator();

                while(iterator.hasNext()) {
                    UnfinishedGame game = (UnfinishedGame)iterator.next();
                    game.session.setCommand(new RoomCommand(1));
                }

                ContinueGameDialog.onContinueChosen(dialog);
                break;
            case 1:
                iterator = dialog.games.iterator();

                while(iterator.hasNext()) {
                    UnfinishedGame game = (UnfinishedGame)iterator.next();
                    // The request object held by the game is changed in place and then sent as the
                    // session's command, so the game keeps the confirmed, time-stamped copy.
                    NewGameRequest request = game.newGameRequest;
                    request.confirmed = true;
                    request.dueTime = System.currentTimeMillis();
                    game.session.setCommand(request);
                }

                ContinueGameDialog.onNewGameChosen(dialog);
                break;
            // This branch covers kind 2 and any unknown kind; cancelGame runs before the dialog's
            // cancel callback.
            default:
                dialog.cancelGame();
                ContinueGameDialog.onCancelChosen(dialog);
        }
    }
}
