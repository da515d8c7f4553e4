package unnamed;

import android.util.Log;

import com.fenritro.games.kr.client.KrActivity;
import com.fenritro.games.kr.client.R;

import java.io.IOException;
import java.io.PrintWriter;

/**
 * Команда управления игровой комнатой.
 *
 * <ul>
 * <li>0: отмена игры ({@code cancel_game}).
 * <li>Иначе: запрос сведений о комнате ({@code get_info_room}).
 * </ul>
 *
 * @see ProtocolCommand
 * @see KrActivity
 */
public final class RoomCommand extends ProtocolCommand {
    /**
     * Тип команды:
     * <ul>
     * <li>0: отмена игры.
     * <li>Иначе: запрос сведений о комнате.
     * </ul>
     */
    public final int mode;

    /**
     * Создаёт команду управления комнатой.
     *
     * @param mode Тип команды (0 - отмена игры, иначе - запрос сведений о комнате)
     */
    public RoomCommand(final int mode) {
        this.mode = mode;
    }

    /**
     * <p>
     * {@code cancel_game}: отправляет команду, пропускает строку ответа и сбрасывает комнату.
     *
     * <p>
     * {@code get_info_room}: отправляет запрос и разбирает ответ:
     *
     * <ul>
     * <li>{@code repeat: %d} - повторить запрос через указанное число миллисекунд;
     * <li>код состояния - 3 восстанавливает прежнее состояние, иначе обновляется контроллер комнаты;
     * <li>иначе - параметры комнаты, после чего выставляется режим игрока и ожидание игроков.
     * </ul>
     */
    @Override
    public final void execute(final GameSession session, final LineReader reader, final PrintWriter output)
            throws IOException {
        // Mode 0 cancels the game. Any other value, including negatives, requests room info.
        if (this.mode == 0) {
            output.println("cancel_game");
            output.flush();
            // The reply line to cancel_game is read and dropped, so the next command reads its own
            // reply and not this one.
            reader.skipLine();
            // The room reset and the cancelled flag are set under the session lock, so other
            // code holding that lock sees both changes or neither.
            synchronized (session) {
                session.setCommand(null);
                session.finished = true;
            }
        } else {
            KrActivity activity = session.activity;
            activity.showConnectingProgressDialog(R.string.kr_connectingProgressDialog_searchingRoom);
            output.println("get_info_room");
            output.flush();
            String infoLine;
            // The first reply line picks the branch. "repeat: N" schedules a retry, a bare integer
            // is a status code, and anything else means the parameter block follows on the next
            // lines.
            infoLine = reader.readLine();
            Long repeatMs = null;
            try {
                // The line must start with "repeat:". The number after the first space is parsed,
                // so "repeat: 500" gives 500. A parse failure is only logged and leaves repeatMs
                // null, so the line is then tried as a status code.
                if (infoLine.indexOf("repeat:") == 0) {
                    repeatMs =
                            Long.parseLong(infoLine.substring(infoLine.indexOf(" ") + 1));
                }
            } catch (Exception toIgnore) {
                Log.e("KR/Util", "error parsing", toIgnore);
            }
            if (repeatMs == null && TextFormatter.parseIntOrNull(infoLine) != null) {
                int status = TextFormatter.parseIntOrNull(infoLine).intValue();
                // Status 3 restores the saved state. Every other status refreshes the room
                // controller.
                if (status == 3) {
                    session.connect(session.savedState, session.savedTimer, session.savedFlags);
                } else {
                    session.roomController.refresh();
                }
            } else {
                if (repeatMs != null) {
                    long delayMs = repeatMs.longValue();
                    // "repeat: 500" sets the deadline to now + 500 ms.
                    this.dueTime = System.currentTimeMillis() + delayMs;
                } else {
                    // These defaults are used for any parameter the server leaves out: room -1, a
                    // 1x1 size, zero complaint limits, no brush, and looker mode.
                    int idRoom = -1;
                    int width = 1, height = 1;
                    int maxCountComplaintsForBan = 0;
                    int maxCountComplaintsInRoom = 0;
                    String brush = null;
                    boolean painter = false;
                    // The parameter count comes first. Each branch must consume its whole line, so
                    // the next readToken starts at the next parameter name. Unknown names skip
                    // their line.
                    int parameters = reader.readInt();
                    String parameterName;
                    while (parameters-- > 0) {
                        parameterName = reader.readToken();
                        if (parameterName.equals("id_room:")) {
                            idRoom = reader.readInt();
                            reader.skipLine();
                        } else if (parameterName.equals("width:")) {
                            width = reader.readInt();
                            reader.skipLine();
                        } else if (parameterName.equals("height:")) {
                            height = reader.readInt();
                            reader.skipLine();
                        } else if (parameterName.equals("language:")) {
                            reader.readToken();
                            reader.skipLine();
                        } else if (parameterName.equals("you_is_painter:")) {
                            // Boolean.valueOf is true only for "true", ignoring case. Any other
                            // token makes the player a looker.
                            painter = Boolean.valueOf(reader.readToken());
                            reader.skipLine();
                        } else if (parameterName.equals("word:")) {
                            // Сведения о слове читаются и проверяются, но не сохраняются.
                            reader.readLine();
                            // The word block has a line, then the sub-property count, then another
                            // line, then that many "name value" lines. A non-numeric complexity or
                            // id throws NumberFormatException out of execute.
                            int subParams = reader.readInt();
                            reader.readLine();
                            while (subParams-- > 0) {
                                String propertyName = reader.readToken();
                                String value = reader.readLine().trim();
                                if ("complexity:".equals(propertyName)) {
                                    Integer.parseInt(value);
                                } else if ("id:".equals(propertyName)) {
                                    Integer.parseInt(value);
                                }
                            }
                        } else if (parameterName.equals("max_count_complaints_for_ban:")) {
                            maxCountComplaintsForBan = reader.readInt();
                            reader.skipLine();
                        } else if (parameterName.equals("max_count_complaints_in_room:")) {
                            maxCountComplaintsInRoom = reader.readInt();
                            reader.skipLine();
                        } else if (parameterName.equals("brush:")) {
                            brush = reader.readToken();
                            reader.readLine();
                        } else {
                            reader.skipLine();
                        }
                    }
                    // roomId is stored before the mode is posted to the activity.
                    session.roomId = idRoom;
                    activity.postSetMode(painter ? PlayerMode.PAINTER : PlayerMode.LOOKER, new RoomSettings(
                            session, brush, width, height,
                            maxCountComplaintsForBan, maxCountComplaintsInRoom, idRoom));
                    activity.showConnectingProgressDialog(
                            R.string.kr_connectingProgressDialog_waitingPlayers);
                    // The deadline is pushed to Long.MAX_VALUE, so it never comes due while
                    // waiting for players.
                    this.dueTime = Long.MAX_VALUE;
                }
            }
        }
    }
}
