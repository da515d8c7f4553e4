/*
 * Abstract players-list command: subclasses parse their data in read from the reply reader and act
 * in execute, with playersListView held for them.
 */
package unnamed;

import com.fenritro.games.kr.client.view.PlayersListView;

import java.io.IOException;

public abstract class PlayersListCommand {
    public PlayersListView playersListView;

    public abstract void read(LineReader holder) throws IOException;

    public abstract void execute();
}
