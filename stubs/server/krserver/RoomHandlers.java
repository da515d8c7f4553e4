/*
 * Part of the stand-in game server (see GameServer): game room and round: new_game,
 * get_info_room, cancel_game, what_to_do, and the player's own lines in a round. The stand-in plays
 * the other side of a round from in-memory state: two other players (Ann, id 1001, and Bob, id
 * 1002, players of the server with their profiles), their strokes and chat lines, the clock, the
 * word choice when the player paints, and the result. Each what_to_do moves the round's script one
 * step on; after the last step comes finish_game. The round is kept per player (Player.data
 * "round"), the script settings per server (script(server), changed by tests).
 *
 * Wire formats. Fixed by the client's code: the get_info_room reply, what_to_do's list with
 * "repeat:" and "lastId:", select_word and finish_game (their keys), "error: <code> <text>".
 * Where the code leaves the form open, the simplest form its reading code accepts (the client
 * writes the same):
 * - new_game <width> <height> <EN|RU|DE> <confirmed 0|1> -> "ok"; "game_exists" when the player
 *   has an unfinished game (its room was given) and confirmed is 0 (confirmed 1 gives it up).
 * - get_info_room -> "repeat: <ms>" while the room fills, then "room \", the count and
 *   id_room:, width: 480, height: 640, language:, you_is_painter:, max_count_complaints_for_ban:,
 *   max_count_complaints_in_room:, brush: (the painter's brush goods name); or, when a test sets
 *   them, bare statuses, one per request (3: search again).
 * - cancel_game -> "ok": the player's game ends.
 * - what_to_do <whatToDo> <lastId> -> "list \", the count, the round's items with an id above
 *   lastId, "repeat: <ms>" and "lastId: <last id>". Items, one line each (plus a block):
 *     add_player_to_room <score> \ + profile block (count, then id:, nick:, level:, gender:,
 *       avatar:, cncolor:, cmcolor: lines, from the player's profile as get_profile sends it);
 *     remove_player_from_room <id>; set_painter <id>;
 *     start_game <durationMs> <warningMs> (the clock counts durationMs down and shows its last
 *       warningMs in the warning colour);
 *     set_color <ARGB int>; set_weight <float>; polygon <n> <x1> <y1> ... <xn> <yn> (room canvas
 *       pixels); clear_all; undo_line;
 *     add_message_to_chat <messageId> <playerId> <text>; set_mark_message_chat <messageId> <+|->;
 *     add_complaint <count>; show_ban_message <reason>.
 *   When the player paints and has no word yet: "select_word <durationMs> <voice 0|1> \", the count
 *   and per word "word \" + block (count, text:, complexity:, category:, id:). The next what_to_do
 *   carries the chosen id as whatToDo (0: the time ran out, the first word is taken).
 *   After the script: "finish_game \", the count and wuser: \ + profile block, puser: \ + profile
 *   block, word: \ + word block, duration: <ms>, score: <experience fraction>, awards: <awards
 *   string>, can_set_mark: true, cost_paint: 50, can_buy_paint: <the player has that money>,
 *   pbanned: 0.
 *   When a test sets them: "error: <code> <text>" lines, one per request.
 * - The player's lines in a round, each answered "ok": add_message_to_chat <text> (it comes back
 *   as a chat item of the player), polygon / set_color / set_weight (the painter's strokes, kept in
 *   the round), set_mark <+|-> (the painter rated), buy_paint (cost_paint is taken from the money,
 *   told with set_money, and the player paints the next round; without the money the answer is a
 *   one-line message).
 */
package krserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class RoomHandlers {
    private RoomHandlers() {
    }

    /** How the stand-in plays; tests change it and reset() it. */
    public static final class Script {
        /** The player paints the rounds. */
        public boolean painter;
        /** A player without a game is told of an unfinished one (game_exists) at its first new_game. */
        public boolean gameExists;
        /** How many get_info_room are answered "repeat:" before the room comes, and with what delay. */
        public int searchRepeats;
        public int searchRepeatMs;
        /** The "repeat:" of every list: the client's next what_to_do comes after it. */
        public int pollMs;
        /** Bare statuses that answer the next get_info_room requests, one each. */
        public final List<Integer> roomStatuses = new ArrayList<>();
        /** Lines ("error: <code> <text>") that answer the next what_to_do requests, one each. */
        public final List<String> errors = new ArrayList<>();
        /** Items put into the next list as they are (lines separated by '\n'). */
        public final List<String> extraItems = new ArrayList<>();
        /** False keeps the round open after the script's steps (no finish_game). */
        public boolean finish;

        public Script() {
            reset();
        }

        public synchronized void reset() {
            this.painter = false;
            this.gameExists = false;
            this.searchRepeats = 1;
            this.searchRepeatMs = 300;
            this.pollMs = 1000;
            this.roomStatuses.clear();
            this.errors.clear();
            this.extraItems.clear();
            this.finish = true;
        }
    }

    /** One player's game. */
    public static final class Round {
        public int roomId;
        public boolean painter;
        /** The room was given: from now on the game is one the player may continue. */
        public boolean started;
        public int searches;
        public int step;
        public boolean wordOffered;
        public int wordId;
        public boolean finished;
        public int nextMessageId = 1;
        /** The round's items; an item's id is its index + 1. */
        public final List<String> items = new ArrayList<>();
        /** What the painter sent (strokes, brush). */
        public final List<String> strokes = new ArrayList<>();
    }

    public static final int ANN = 1001;
    public static final int BOB = 1002;
    public static final int COST_PAINT = 50;
    private static final String[][] WORDS = {
            {"house", "2", "buildings", "11"},
            {"cat", "1", "animals", "12"},
            {"rocket", "3", "things", "13"},
    };
    private static int nextRoomId = 1;

    public static Script script(GameServer server) {
        return (Script) server.data.computeIfAbsent("room.script", key -> new Script());
    }

    public static Round round(GameServer.Player player) {
        return (Round) player.data.get("round");
    }

    static void register(GameServer server) {
        // Ann and Bob: nick, gender (1 male, 2 female), avatar, level, score, score_painter.
        String[][] others = {
                {"ann", "Ann", "2", "local://kr_ava_f3", "2", "1240", "860"},
                {"bob", "Bob", "1", "local://kr_ava_m2", "3", "310", "75"}};
        String[] keys = {"nick", "gender", "avatar", "level", "score", "score_painter"};
        for (int i = 0; i < others.length; i++) {
            GameServer.Player other = new GameServer.Player(others[i][0], ANN + i);
            for (int k = 0; k < keys.length; k++) {
                other.profile.put(keys[k], others[i][k + 1]);
            }
            server.players.put(other.name, other);
        }
        server.handlers.put("new_game", (s, line) -> {
            Script script = script(server);
            String[] args = line.trim().split("\\s+");
            s.data.put("language", args[3]);
            boolean confirmed = "1".equals(args[4]);
            Round round = round(s.player);
            if (!confirmed && (round != null && round.started && !round.finished || round == null && script.gameExists)) {
                if (round == null) {
                    // The unfinished game the script gives the player: its room is ready at once.
                    round = newRound(s.player, script);
                    round.searches = script.searchRepeats;
                    round.started = true;
                }
                s.reply("game_exists");
                return;
            }
            newRound(s.player, script);
            s.reply("ok");
        });
        server.handlers.put("get_info_room", (s, line) -> {
            Script script = script(server);
            Round round = round(s.player);
            synchronized (script) {
                if (!script.roomStatuses.isEmpty()) {
                    s.reply(String.valueOf(script.roomStatuses.remove(0)));
                    return;
                }
            }
            if (round.searches < script.searchRepeats) {
                round.searches++;
                s.reply("repeat: " + script.searchRepeatMs);
                return;
            }
            round.started = true;
            s.reply(GameServer.block("room", Arrays.asList(
                    "id_room: " + round.roomId,
                    "width: 480",
                    "height: 640",
                    "language: " + s.data.getOrDefault("language", "RU"),
                    "you_is_painter: " + round.painter,
                    "max_count_complaints_for_ban: 3",
                    "max_count_complaints_in_room: 5",
                    "brush: " + (round.painter ? s.player.profile.getOrDefault("brush", "pencil") : "pencil"))));
        });
        server.handlers.put("cancel_game", (s, line) -> {
            Round round = round(s.player);
            if (round != null) {
                round.finished = true;
            }
            s.reply("ok");
        });
        server.handlers.put("what_to_do", (s, line) -> whatToDo(server, s, line));
        server.handlers.put("add_message_to_chat", (s, line) -> {
            Round round = round(s.player);
            if (round != null) {
                synchronized (round) {
                    round.items.add("add_message_to_chat " + round.nextMessageId++ + " " + s.player.id + " " + GameServer.argument(line));
                }
            }
            s.reply("ok");
        });
        GameServer.Handler stroke = (s, line) -> {
            Round round = round(s.player);
            if (round != null) {
                synchronized (round) {
                    round.strokes.add(line);
                }
            }
            s.reply("ok");
        };
        server.handlers.put("polygon", stroke);
        server.handlers.put("set_color", stroke);
        server.handlers.put("set_weight", stroke);
        server.handlers.put("set_mark", (s, line) -> s.reply("ok"));
        server.handlers.put("buy_paint", (s, line) -> {
            if (s.player.money < COST_PAINT) {
                s.reply("Not enough coins");
                return;
            }
            StoreHandlers.setMoney(s.player, s.player.money - COST_PAINT);
            s.player.data.put("paintNext", Boolean.TRUE);
            s.reply("ok");
        });
    }

    private static Round newRound(GameServer.Player player, Script script) {
        Round round = new Round();
        synchronized (RoomHandlers.class) {
            round.roomId = nextRoomId++;
        }
        round.painter = script.painter || player.data.remove("paintNext") != null;
        player.data.put("round", round);
        return round;
    }

    private static void whatToDo(GameServer server, GameServer.Session s, String line) {
        Script script = script(server);
        String[] args = line.trim().split("\\s+");
        int whatToDo = Integer.parseInt(args[1]);
        int lastId = Integer.parseInt(args[2]);
        Round round = round(s.player);
        synchronized (script) {
            if (!script.errors.isEmpty()) {
                s.reply(script.errors.remove(0));
                return;
            }
        }
        synchronized (round) {
            List<String[]> steps = round.painter ? painterSteps(server, s.player) : lookerSteps(server, s.player);
            if (round.painter && round.step == 1 && round.wordId == 0) {
                if (!round.wordOffered) {
                    round.wordOffered = true;
                    List<String> words = new ArrayList<>();
                    for (String[] word : WORDS) {
                        words.add(wordBlock("word", word));
                    }
                    s.reply(GameServer.block("select_word 15000 1", words));
                    return;
                }
                round.wordId = whatToDo != 0 ? whatToDo : Integer.parseInt(WORDS[0][3]);
            }
            if (round.step < steps.size()) {
                for (String item : steps.get(round.step)) {
                    if (item.startsWith("add_message_to_chat ")) {
                        item = "add_message_to_chat " + round.nextMessageId++ + item.substring(item.indexOf(' '));
                    } else if (item.startsWith("set_mark_message_chat ")) {
                        item = "set_mark_message_chat " + (round.nextMessageId - 1) + item.substring(item.indexOf(' '));
                    }
                    round.items.add(item);
                }
                round.step++;
            } else if (script.finish && !round.finished) {
                round.finished = true;
                s.reply(finishGame(server, s.player, round));
                return;
            }
            synchronized (script) {
                round.items.addAll(script.extraItems);
                script.extraItems.clear();
            }
            List<String> list = new ArrayList<>();
            for (int id = lastId + 1; id <= round.items.size(); id++) {
                list.add(round.items.get(id - 1));
            }
            list.add("repeat: " + script.pollMs);
            list.add("lastId: " + round.items.size());
            s.reply(GameServer.block("list", list));
        }
    }

    /** The looker's round: Ann paints a house, Bob guesses. */
    private static List<String[]> lookerSteps(GameServer server, GameServer.Player player) {
        return Arrays.asList(
                new String[]{addPlayer(player, "120"), addPlayer(other(server, ANN), "340"), addPlayer(other(server, BOB), "75")},
                new String[]{"set_painter " + ANN, "start_game 60000 10000"},
                new String[]{"set_color -16777216", "set_weight 6", "polygon 5 120 300 360 300 360 540 120 540 120 300",
                        "add_message_to_chat " + BOB + " a box?", "set_mark_message_chat -"},
                new String[]{"set_color -65536", "set_weight 8", "polygon 3 120 300 240 160 360 300",
                        "add_message_to_chat " + BOB + " a house!", "set_mark_message_chat +"});
    }

    /** The painter's round: after the word is chosen, Ann and Bob guess. */
    private static List<String[]> painterSteps(GameServer server, GameServer.Player player) {
        return Arrays.asList(
                new String[]{addPlayer(player, "120"), addPlayer(other(server, ANN), "340"), addPlayer(other(server, BOB), "75"), "set_painter " + player.id},
                new String[]{"start_game 60000 10000"},
                new String[]{"add_message_to_chat " + ANN + " a hat?", "add_message_to_chat " + BOB + " got it!"});
    }

    private static GameServer.Player other(GameServer server, int id) {
        return ProfileHandlers.findById(server, id);
    }

    private static String addPlayer(GameServer.Player player, String score) {
        return profileBlock("add_player_to_room " + score, player);
    }

    private static String profileBlock(String head, GameServer.Player player) {
        return GameServer.block(head, Arrays.asList("id: " + player.id, "nick: " + ProfileHandlers.nick(player),
                "level: " + player.profile.getOrDefault("level", "0"),
                "gender: " + player.profile.getOrDefault("gender", "0"),
                "avatar: " + player.profile.getOrDefault("avatar", ""), "cncolor: -16776961", "cmcolor: -16777216"));
    }

    /** A word's block: text:, complexity:, category:, id:. */
    private static String wordBlock(String head, String[] word) {
        return GameServer.block(head, Arrays.asList("text: " + word[0], "complexity: " + word[1], "category: " + word[2], "id: " + word[3]));
    }

    private static String finishGame(GameServer server, GameServer.Player player, Round round) {
        String[] word = WORDS[0];
        for (String[] candidate : WORDS) {
            if (Integer.parseInt(candidate[3]) == round.wordId) {
                word = candidate;
            }
        }
        return GameServer.block("finish_game", Arrays.asList(
                profileBlock("wuser:", other(server, BOB)),
                profileBlock("puser:", round.painter ? player : other(server, ANN)),
                wordBlock("word:", word),
                "duration: 61000",
                "score: 0.25",
                "awards: 1:2;3",
                "can_set_mark: true",
                "cost_paint: " + COST_PAINT,
                "can_buy_paint: " + (player.money >= COST_PAINT),
                "pbanned: 0"));
    }
}
