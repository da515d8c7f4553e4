package unnamed;

import com.fenritro.games.kr.client.dialog.ContinueGameDialog;

import java.util.Iterator;

public final class ContinueGameDialogAction extends DialogAction {
    public final int kind;
    public final ContinueGameDialog dialog;

    public ContinueGameDialogAction(ContinueGameDialog dialog, int kind) {
        // The name depends on kind: 1 is new game, 2 is cancel, any other value is continue.
        super(kind == 1
                ? "ContinueGameDialog.NewGameButton"
                : (kind == 2
                        ? "ContinueGameDialog.CancelButton"
                        : "ContinueGameDialog.ContinueButton"));

        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void performAction() {
        int kind = this.kind;
        ContinueGameDialog dialog = this.dialog;
        Iterator iterator;
        switch(kind) {
            case 0:
                // Every listener must be a GameDialogListener. Each is sent RoomCommand(1) before
                // the dialog's own continue step runs.
                iterator = dialog.listeners.iterator();

                while(iterator.hasNext()) {
                    DialogListener listener = (DialogListener)iterator.next();
                    ((GameDialogListener)listener).client.send(new RoomCommand(1));
                }

                ContinueGameDialog.onContinueChosen(dialog);
                break;
            case 1:
                iterator = dialog.listeners.iterator();

                while(iterator.hasNext()) {
                    DialogListener listener = (DialogListener)iterator.next();
                    GameDialogListener gameListener = (GameDialogListener)listener;
                    NewGameRequest request = gameListener.newGameRequest;
                    // Each listener's stored request object is marked confirmed and stamped with
                    // the current time in ms, then sent.
                    request.confirmed = true;
                    request.timestamp = System.currentTimeMillis();
                    gameListener.client.send(request);
                }

                ContinueGameDialog.onNewGameChosen(dialog);
                break;
            // Every kind other than 0 and 1 cancels the game.
            default:
                dialog.cancelGame();
                ContinueGameDialog.onCancelChosen(dialog);
        }
    }
}
