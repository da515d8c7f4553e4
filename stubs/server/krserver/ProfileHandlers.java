/*
 * Part of the stand-in game server (see GameServer): profiles and ratings: get_profile, get_rating.
 *
 * Choices where the client code leaves the wire open:
 * - A player's profile is its profile map (what set_profile stored, or what a test put there) plus
 *   "id", "money" and the goods owned ("goods: a;b;c") from the player; "nick" is empty until
 *   set_profile gives one (lists show the player's name instead). Numbers are kept as the
 *   strings the client parses (score, score_painter, in_game, level, count_games, ...). The map's
 *   "awards" entry is an awards string ("id[:level[:count]]" separated by ';') and goes out as the
 *   nested awards block of get_profile.
 * - get_profile: "profile \" + count + the "key: value" lines; an unknown player (or "*" before a
 *   login) gets one line "error: 3 no such player".
 * - get_rating <category> <period>: the category is a profile key ("score" for the guessers,
 *   "score_painter" for the painters) whose value ranks the players, highest first; the stand-in
 *   keeps no history, so every period gives the same ranking. The reply is "rating \", the row count,
 *   and per player "<position> \" (negative for the asking player's own row), "6" and six lines: id,
 *   nick, country ("iso", default ZZ), avatar (empty when unset), score, awards string. With no
 *   players the reply is the single line "empty".
 */
package krserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class ProfileHandlers {
    private ProfileHandlers() {
    }

    static void register(GameServer server) {
        server.handlers.put("get_profile", (s, line) -> {
            String who = line.trim().split("\\s+")[1];
            GameServer.Player player = "*".equals(who) ? s.player : findById(server, Integer.parseInt(who));
            if (player == null) {
                s.reply("error: 3 no such player");
                return;
            }
            List<String> lines = new ArrayList<>();
            lines.add("id: " + player.id);
            lines.add("nick: " + player.profile.getOrDefault("nick", ""));
            lines.add("money: " + player.money);
            synchronized (player) {
                if (!player.goods.isEmpty()) {
                    lines.add("goods: " + String.join(";", player.goods));
                }
            }
            String awards = null;
            synchronized (player.profile) {
                for (Map.Entry<String, String> entry : player.profile.entrySet()) {
                    if ("awards".equals(entry.getKey())) {
                        awards = entry.getValue();
                    } else if (!"nick".equals(entry.getKey())) {
                        lines.add(entry.getKey() + ": " + entry.getValue());
                    }
                }
            }
            if (awards != null) {
                lines.add(awardsBlock(awards));
            }
            s.reply(GameServer.block("profile", lines));
        });
        server.handlers.put("get_rating", (s, line) -> {
            String category = line.trim().split("\\s+")[1];
            List<GameServer.Player> ranked;
            synchronized (server.players) {
                ranked = new ArrayList<>(server.players.values());
            }
            ranked.sort((a, b) -> Double.compare(score(b, category), score(a, category)));
            if (ranked.isEmpty()) {
                s.reply("empty");
                return;
            }
            List<String> rows = new ArrayList<>();
            for (int i = 0; i < ranked.size(); i++) {
                GameServer.Player player = ranked.get(i);
                int position = player == s.player ? -(i + 1) : i + 1;
                rows.add(GameServer.block(String.valueOf(position), Arrays.asList(String.valueOf(player.id), nick(player),
                        player.profile.getOrDefault("iso", "ZZ"), player.profile.getOrDefault("avatar", ""),
                        String.valueOf(score(player, category)), player.profile.getOrDefault("awards", ""))));
            }
            s.reply(GameServer.block("rating", rows));
        });
    }

    static GameServer.Player findById(GameServer server, int id) {
        return server.findPlayer(player -> player.id == id);
    }

    /** The nickname that lists show: the player's name while it has none. */
    static String nick(GameServer.Player player) {
        return player.profile.getOrDefault("nick", player.name);
    }

    static double score(GameServer.Player player, String category) {
        return Double.parseDouble(player.profile.getOrDefault(category, "0"));
    }

    /** "awards: \" with the award count, then per award "<id> \", the key count and its keys. */
    static String awardsBlock(String awards) {
        List<String> blocks = new ArrayList<>();
        for (String item : awards.split(";")) {
            if (item.trim().isEmpty()) {
                continue;
            }
            String[] parts = item.trim().split(":");
            List<String> keys = new ArrayList<>();
            if (parts.length > 1) {
                keys.add("level: " + parts[1]);
            }
            if (parts.length > 2) {
                keys.add("count: " + parts[2]);
            }
            blocks.add(GameServer.block(parts[0], keys));
        }
        return GameServer.block("awards:", blocks);
    }
}
