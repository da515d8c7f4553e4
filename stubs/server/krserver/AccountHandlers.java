/*
 * Part of the stand-in game server (see GameServer): accounts and goods lists: get_goods, get_special_code, wire_profile.
 *
 * Choices where the client code leaves the wire format open:
 * - get_goods answers "goods \", the count, then per goods "<name> \", the count of its entries and
 *   one "key: value" entry per line (type:, unique:, cost:, ocost:). The list is a fixed catalogue
 *   kept per server (data key "goods.catalogue", name -> cost); names start with their type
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AccountHandlers {
    private AccountHandlers() {
    }

    static void register(GameServer server) {
        server.handlers.put("get_goods", (s, line) -> {
            List<String> goods = new ArrayList<>();
            for (Map.Entry<String, Integer> item : catalogue(s.server()).entrySet()) {
                goods.add(GameServer.block(item.getKey(),
                        Arrays.asList("type: " + type(item.getKey()), "unique: true", "cost: " + item.getValue())));
            }
            s.reply(GameServer.block("goods", goods));
        });
        server.handlers.put("get_special_code", (s, line) -> {
            Map<String, String> entries = s.readEntries();
            if (entries.containsKey("social")) {
                String social = entries.get("social") + ":" + entries.get("token");
                GameServer.Player found = server.findPlayer(player -> social.equals(player.data.get("social")));
                s.reply(found == null ? "error: 6" : found.name);
                return;
            }
            GameServer.Player found = byEmail(server, entries.get("email"));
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

    /** The goods on sale: name -> cost. */
    @SuppressWarnings("unchecked")
    static Map<String, Integer> catalogue(GameServer server) {
        return (Map<String, Integer>) server.data.computeIfAbsent("goods.catalogue", key -> {
            Map<String, Integer> goods = new LinkedHashMap<>();
            goods.put("brs_pencil", 0);
            goods.put("brs_marker", 50);
            goods.put("brs_spray", 150);
            goods.put("avm_knight", 0);
            goods.put("avm_pirate", 100);
            goods.put("avf_fairy", 0);
            goods.put("avf_queen", 100);
            goods.put("acn_100", 99);
            goods.put("acn_500", 399);
            return goods;
        });
    }

    /** The goods' type: its name up to the '_'. */
    static String type(String name) {
        return name.substring(0, name.indexOf('_'));
    }

    private static GameServer.Player byEmail(GameServer server, String email) {
        return email == null ? null : server.findPlayer(player -> email.equals(player.email));
    }
}
