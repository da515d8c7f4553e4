/*
 * Handles one polling exchange with the game server. It sends a what_to_do request carrying
 * whatToDo and lastId, reads the first token of the reply and branches on it. A list reply holds a
 * counted batch of entries, which are routed to chart, chat, players-list or activity commands
 * through CommandRegistry factories, while control entries are handled inline. The select_word,
 * finish_game and error: replies show dialogs or change the connection. Every branch ends by
 * setting the inherited dueTime from a millisecond delay, using Long.MAX_VALUE when no further run
 * is wanted.
 */
package unnamed;

import com.fenritro.games.kr.client.KrActivity;
import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.view.PlayersListView;
import com.fenritro.games.kr.client.view.chart.ChartView;
import com.fenritro.games.kr.client.view.chat.ChatView;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.function.Supplier;

public final class ServerCommandHandler extends ProtocolCommand {

    /**
     * Sent unchanged with every request; nothing in this method assigns it.
     */
    public int whatToDo;
    /**
     * Echoed to the server on each request and replaced by the value of a lastId: entry in a list
     * reply.
     */
    public int lastId;

    @Override
    public final void execute(GameSession session, LineReader in, PrintWriter out) throws IOException {
        boolean gameStarted = false;
        // Default delay before the next run is one second; branches overwrite it, with -1 meaning
        // never and 0 meaning immediately.
        long durationMillis = 1000L;
        out.println("what_to_do " + whatToDo + " " + lastId);
        // Flushed before reading, so the request is written out before the reply is awaited.
        out.flush();

        String token = in.readToken();
        if ("list".equals(token)) {
            in.readLine();
            boolean dataLoaded = session.dataLoaded;
            KrActivity activity = session.activity;
            // The loading dialog appears only until a batch containing start_game sets dataLoaded;
            // later polls skip it.
            if (!dataLoaded) {
                activity.showConnectingProgressDialog(R.string.kr_connectingProgressDialog_loadingData);
            }
            // Number of entries that follow, each beginning with its command token.
            int size = in.readInt();
            in.readLine();
            while (size-- > 0) {
                String command = in.readToken();

                // see if it's a ChartCommand
                Supplier factory = (Supplier) CommandRegistry.drawCommands.get(command);
                // The chart command reads its own fields, adds its point count to the maker's
                // pending total, is queued and the queue is processed at once. Any exception skips
                // the rest of the line so the next entry still starts on a fresh line.
                if (factory != null) {
                    ChartView chartView = activity.getChart();
                    try {
                        ChartMaker chartMaker = chartView.getMaker();
                        ChartCommand cc = (ChartCommand) factory.get();
                        cc.view = chartView;
                        cc.read(in);

                        chartMaker.pendingPoints.addAndGet(cc.pointCount);
                        chartMaker.commandQueue.add(cc);

                        chartMaker.processQueue();
                    } catch (Exception e) {
                        in.skipLine();
                    }
                    // Setting the token to null marks the entry as handled, so the inline
                    // control-command block below does not run for it.
                    command = null;
                }

                // see if it's a ChatCommand
                factory = (Supplier) CommandRegistry.chatCommands.get(command);
                if (factory != null) {
                    ChatView chatView = activity.getChat();
                    try {
                        ChatCommand cc = (ChatCommand) factory.get();
                        cc.view = chatView;
                        cc.read(in);

                        cc.execute();
                    } catch (Exception e) {
                        in.skipLine();
                    }
                    command = null;
                }

                // see if it's a players list command
                factory = (Supplier) CommandRegistry.roomCommands.get(command);
                if (factory != null) {
                    PlayersListView playersListView = activity.getPlayersList();
                    try {
                        PlayersListCommand cc = (PlayersListCommand) factory.get();
                        cc.playersListView = playersListView;
                        cc.read(in);

                        cc.execute();
                    } catch (Exception e) {
                        in.skipLine();
                    }
                    command = null;
                }

                // see if it's an activity command
                factory = (Supplier) CommandRegistry.moderationCommands.get(command);
                if (factory != null) {
                    try {
                        ActivityCommand cc = (ActivityCommand) factory.get();
                        cc.activity = activity;
                        cc.read(in);

                        cc.execute();
                    } catch (Exception e) {
                        in.skipLine();
                    }
                    command = null;
                }

                // Reached only when no registry matched. After the control checks, the rest of the
                // line is skipped, whether or not any check matched.
                if (command != null) {
                    if (command.equals("start_game")) {
                        // Both values are parsed as long and then cast to int for the game timer.
                        long duration = Long.valueOf(in.readToken());
                        long timeout = Long.valueOf(in.readToken());

                        activity.getGameTimer().start((int) duration, (int) timeout);

                        // Remembered so that, after the whole batch, data is marked loaded and the
                        // loading dialog is closed.
                        gameStarted = true;
                    }
                    if (command.equals("repeat:")) {
                        token = in.readToken();
                        //обновляем время через которое надо повторить
                        durationMillis = Long.valueOf(token);
                    }
                    if (command.equals("lastId:")) {
                        //обновляем id комманды которую обработали
                        lastId = in.readInt();
                    }

                    //пропускаем остаток строки
                    in.skipLine();
                }
            }
            // Only a batch containing start_game ends the loading phase; otherwise the dialog
            // stays up until a later poll.
            if (gameStarted) {
                session.dataLoaded = true;
                activity.dismissConnectingProgressDialog();
            }
        } else if ("select_word".equals(token)) {
            //отображение окна выбора слова из нескольких вариантов
            int duration = in.readInt();
            // Only the integer 1 turns voice on; any other value means off.
            boolean voice = in.readInt() == 1;
            in.readLine();
            int size = in.readInt();
            in.readLine();
            // One AnswerInfo per option, each preceded by a line that readLine consumes before the
            // option reads its own fields.
            AnswerInfo[] ans = new AnswerInfo[size];
            int i = 0;
            while (i < size) {
                ans[i] = new AnswerInfo();
                in.readLine();
                ans[i].read(in);
                i++;
            }
            //отображаем окно выбора слова
            session.activity.showSelectWordDialog(ans, duration, voice, new SelectWordCallback(this, session));
            //команда обработана, повторную отсылку не планируем
            durationMillis = -1;
        } else if ("finish_game".equals(token)) {
            //обработка окончания игры

            //пропускаем остаток строки
            in.readLine();

            // Defaults for fields the server may leave out: no ban and no paint purchase.
            GameOverData data = new GameOverData();
            data.banDuration = 0;
            data.canBuyPaint = false;

            int size = in.readInt();
            in.readLine();
            while (size-- > 0) {
                // Each entry is a key token followed by the rest of its line as the value; the
                // profile and word keys then read further fields from the stream.
                String key = in.readToken();
                String value = in.readLine().trim();
                if ("wuser:".equals(key)) {
                    data.winner = new PlayerProfile();
                    data.winner.parseFields(in);
                }
                if ("puser:".equals(key)) {
                    data.painter = new PlayerProfile();
                    data.painter.parseFields(in);
                }
                if ("word:".equals(key)) {
                    data.word = new AnswerInfo();
                    data.word.read(in);
                }
                if ("duration:".equals(key)) {
                    data.durationMillis = Integer.parseInt(value);
                }
                if ("score:".equals(key)) {
                    data.experience = Double.parseDouble(value);
                }
                if ("awards:".equals(key)) {
                    data.awards = AwardEntry.parse(value);
                }
                if ("can_set_mark:".equals(key)) {
                    data.canVote = value.equals("true");
                }
                if ("cost_paint:".equals(key)) {
                    data.instantDrawCost = Integer.parseInt(value);
                }
                if ("can_buy_paint:".equals(key)) {
                    data.canBuyPaint = value.equals("true");
                }
                if ("pbanned:".equals(key)) {
                    // A value that is not numeric here, or for duration, score or cost_paint,
                    // throws NumberFormatException out of execute.
                    data.banDuration = Integer.valueOf(value);
                }
            }
            // Locked on the session, so clearing its command and setting finished appear together
            // to other code that synchronizes on the session.
            synchronized (session) {
                session.setCommand(null);
                session.finished = true;
            }
            session.activity.showGameOverDialog(data);

            // -1 makes dueTime Long.MAX_VALUE, so this command is never due again.
            durationMillis = -1;
        } else if ("error:".equals(token)) {
            String error = in.readLine();
            // The token is joined back on, so errorCode sees the whole error line.
            String message = token + " " + error;
            int type = TextFormatter.errorCode(message);
            // Code 1 drops the connection and reschedules immediately with a zero delay. Code 4
            // installs a RoomCommand(1) on the session, and any other code calls connect(false,
            // false, false); both stop this command from repeating.
            if (type == 1) {
                //разрыв соеденения
                session.connection.disconnect();
                //обрываем текущее соеденение и заплонируем переподглючение
                durationMillis = 0;
            } else if (type == 4) {
                session.setCommand(new RoomCommand(1));
                durationMillis = -1;
            } else {
                session.connect(false, false, false);
                durationMillis = -1;
            }
        } else {
            //ничего не знаем об этой команде
            //пропускаем остаток строки
            in.skipLine();
        }
        // Example: a batch with repeat: 3000 gives dueTime = now + 3000 ms, while -1 maps to
        // Long.MAX_VALUE rather than to a time in the past.
        if (durationMillis == -1) {
            dueTime = Long.MAX_VALUE;
        } else {
            dueTime = System.currentTimeMillis() + durationMillis;
        }
    }
}
