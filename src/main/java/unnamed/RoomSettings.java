package unnamed;

/**
 * The room as get_info_room describes it: the painter's brush, the canvas size the strokes are
 * given in, the complaint limits and the room id.
 */
public final class RoomSettings {
    public final GameSession session;
    public final String brush;
    public final int width;
    public final int height;
    public final int maxCountComplaintsForBan;
    public final int maxCountComplaintsInRoom;
    public final int idRoom;

    public RoomSettings(GameSession session, String brush, int width, int height, int maxCountComplaintsForBan, int maxCountComplaintsInRoom, int idRoom) {
        this.session = session;
        this.brush = brush;
        this.width = width;
        this.height = height;
        this.maxCountComplaintsForBan = maxCountComplaintsForBan;
        this.maxCountComplaintsInRoom = maxCountComplaintsInRoom;
        this.idRoom = idRoom;
    }
}
