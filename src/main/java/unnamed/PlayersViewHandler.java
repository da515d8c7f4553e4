package unnamed;

import com.fenritro.games.kr.client.view.PlayersListView;

import java.io.IOException;

public abstract class PlayersViewHandler {
    public PlayersListView playersListView;

    public abstract void render(LineReader holder) throws IOException;

    public abstract void clearView();
}
