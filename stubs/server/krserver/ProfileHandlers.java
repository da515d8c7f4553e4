/*
 * Part of the stand-in game server (see GameServer): profiles and ratings (issue 6): get_profile, get_rating.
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
            s.reply("profile \\");
            s.reply(String.valueOf(lines.size()));
            s.reply(lines.toArray(new String[0]));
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
            s.reply("rating \\");
            s.reply(String.valueOf(ranked.size()));
            for (int i = 0; i < ranked.size(); i++) {
                GameServer.Player player = ranked.get(i);
                int position = player == s.player ? -(i + 1) : i + 1;
                s.reply(position + " \\", "6", String.valueOf(player.id), nick(player),
                        player.profile.getOrDefault("iso", "ZZ"), player.profile.getOrDefault("avatar", ""),
                        String.valueOf(score(player, category)), player.profile.getOrDefault("awards", ""));
            }
        });
    }

    static GameServer.Player findById(GameServer server, int id) {
        synchronized (server.players) {
            for (GameServer.Player player : server.players.values()) {
                if (player.id == id) {
                    return player;
                }
            }
        }
        return null;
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
        List<String> lines = new ArrayList<>();
        int count = 0;
        for (String item : awards.split(";")) {
            if (item.trim().isEmpty()) {
                continue;
            }
            String[] parts = item.trim().split(":");
            count++;
            List<String> keys = new ArrayList<>();
            if (parts.length > 1) {
                keys.add("level: " + parts[1]);
            }
            if (parts.length > 2) {
                keys.add("count: " + parts[2]);
            }
            lines.add(parts[0] + " \\");
            lines.add(String.valueOf(keys.size()));
            lines.addAll(keys);
        }
        StringBuilder block = new StringBuilder("awards: \\\n").append(count);
        for (String l : lines) {
            block.append('\n').append(l);
        }
        return block.toString();
    }
}
