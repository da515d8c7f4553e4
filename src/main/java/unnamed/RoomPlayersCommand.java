package unnamed;

import java.io.IOException;

/**
 * A players-list item of the round. Codes: 6 add_player_to_room ({@code <score> \} and the player's
 * profile block, whose id: is the player id), 7 remove_player_from_room ({@code <playerId>}),
 * 8 set_painter ({@code <playerId>}).
 */
public final class RoomPlayersCommand extends PlayersListCommand {
    public final int code;
    public int playerId;
    public String score;
    public PlayerProfile profile;

    public RoomPlayersCommand(int code) {
        this.code = code;
    }

    @Override
    public void read(LineReader holder) throws IOException {
        if (this.code == 6) {
            this.score = holder.readToken();
            holder.readLine();
            this.profile = new PlayerProfile();
            this.profile.parseFields(holder);
            this.playerId = this.profile.playerId;
        } else {
            this.playerId = holder.readInt();
            holder.skipLine();
        }
    }

    /** Hands the change to the list on the UI thread and lets go of the view. */
    @Override
    public void execute() {
        if (this.code == 6) {
            this.playersListView.post(new TaskRunnable2(new PlayerTask(this.playersListView, this.playerId, this.profile, this.score), 3));
        } else {
            this.playersListView.post(new DispatchTask(new PlayerTask(this.playersListView, this.playerId), this.code == 7 ? 9 : 13));
        }
        this.playersListView = null;
    }
}
