/*
 * Part of the stand-in game server (see GameServer): accounts and goods lists (issue 5): get_goods, get_special_code, wire_profile.
 *
 * Choices where the client code leaves the wire format open:
 * - get_goods answers "goods \", the count, then per goods "<name> \", the count of its entries and
 *   one "key: value" entry per line (type:, unique:, cost:, ocost:). The list is a fixed catalogue
 *   kept per server (data key "goods.catalogue", name -> {type, cost}); names start with their type
 *   (brs_, avm_, avf_, acn_), as the client takes an avatar's gender from the name.
 * - get_special_code takes "email:" and "password:" (a loaded account) or "social:" and "token:"
 *   (a social login, OauthLoader). It answers the account's player name, or "error: 6" (no such
 *   email or social login) or "error: 7" (wrong password). A social login is known when a player's
 *   data holds "social" = "<social>:<token>" (nothing binds one here; tests may).
 * - wire_profile takes "email:" and "password:" and links them to the logged-in player: "ok", or
 *   "error: 5" when another player has that email, "error: 8" when the email or the password is
 *   empty, "error: 2" when nobody is logged in.
 */
package krserver;

import java.util.LinkedHashMap;
import java.util.Map;

final class AccountHandlers {
    private AccountHandlers() {
    }

    static void register(GameServer server) {
        server.handlers.put("get_goods", (s, line) -> {
            Map<String, String[]> catalogue = catalogue(s.server());
            s.out.println("goods \\");
            s.out.println(catalogue.size());
            for (Map.Entry<String, String[]> goods : catalogue.entrySet()) {
                s.out.println(goods.getKey() + " \\");
                s.out.println(3);
                s.out.println("type: " + goods.getValue()[0]);
                s.out.println("unique: true");
                s.out.println("cost: " + goods.getValue()[1]);
            }
            s.out.flush();
        });
        server.handlers.put("get_special_code", (s, line) -> {
            Map<String, String> entries = s.readEntries();
            GameServer.Player found = null;
            if (entries.containsKey("social")) {
                String social = entries.get("social") + ":" + entries.get("token");
                synchronized (server.players) {
                    for (GameServer.Player player : server.players.values()) {
                        if (social.equals(player.data.get("social"))) {
                            found = player;
                        }
                    }
                }
                s.reply(found == null ? "error: 6" : found.name);
                return;
            }
            found = byEmail(server, entries.get("email"));
            if (found == null) {
                s.reply("error: 6");
            } else if (!found.password.equals(entries.get("password"))) {
                s.reply("error: 7");
            } else {
                s.reply(found.name);
            }
        });
        server.handlers.put("wire_profile", (s, line) -> {
            Map<String, String> entries = s.readEntries();
            GameServer.Player owner = byEmail(server, entries.get("email"));
            if (s.player == null) {
                s.reply("error: 2");
            } else if (owner != null && owner != s.player) {
                s.reply("error: 5");
            } else if (entries.getOrDefault("email", "").isEmpty() || entries.getOrDefault("password", "").isEmpty()) {
                s.reply("error: 8");
            } else {
                s.player.email = entries.get("email");
                s.player.password = entries.get("password");
                s.reply("ok");
            }
        });
    }

    /** The goods on sale: name -> {type, cost}. */
    @SuppressWarnings("unchecked")
    static Map<String, String[]> catalogue(GameServer server) {
        return (Map<String, String[]>) server.data.computeIfAbsent("goods.catalogue", key -> {
            Map<String, String[]> goods = new LinkedHashMap<>();
            goods.put("brs_pencil", new String[] {"brs", "0"});
            goods.put("brs_marker", new String[] {"brs", "50"});
            goods.put("brs_spray", new String[] {"brs", "150"});
            goods.put("avm_knight", new String[] {"avm", "0"});
            goods.put("avm_pirate", new String[] {"avm", "100"});
            goods.put("avf_fairy", new String[] {"avf", "0"});
            goods.put("avf_queen", new String[] {"avf", "100"});
            goods.put("acn_100", new String[] {"acn", "99"});
            goods.put("acn_500", new String[] {"acn", "399"});
            return goods;
        });
    }

    private static GameServer.Player byEmail(GameServer server, String email) {
        synchronized (server.players) {
            for (GameServer.Player player : server.players.values()) {
                if (email != null && email.equals(player.email)) {
                    return player;
                }
            }
        }
        return null;
    }
}
