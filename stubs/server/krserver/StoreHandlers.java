/*
 * Part of the stand-in game server (see GameServer): store, money and notices: buy_goods,
 * use_goods, global_notify_did, global_apply_daily_prizes and the notice poll global_what_to_do.
 *
 * Choices where the client code leaves the wire format open:
 * - buy_goods <name> answers "ok" (the cost is taken from Player.money and the name added to
 *   Player.goods, which get_profile sends) or a one-line message that the client shows: unknown
 *   goods, goods already owned, not enough coins, or a coin pack ("acn"), which is paid in real
 *   money and not sold here.
 * - use_goods <name> answers "ok" for goods the player owns (an avatar becomes the profile's
 *   "avatar" as goods://<name>, a brush its "brush"), or a one-line message.
 * - global_what_to_do (sent by the client's MainMenuTask) answers "list \", the count, then one notice
 *   per line, from the player's state (Player.data keys "notice.*", set through the static methods
 *   below, which tests call):
 *     message_about_new_awards <awards string>  until global_notify_did message_about_new_awards
 *     message_about_old_version <url>           until global_notify_did message_about_old_version
 *     message_about_new_level <level> <coins>   once
 *     message_about_added_money <n>             until global_notify_did message_about_added_money <n>
 *     set_money <money>                         once after the money changed (after the notice that
 *                                               changed it, if any)
 *     select_daily_prize <coins>                until global_apply_daily_prizes
 * - global_notify_did and global_apply_daily_prizes answer "ok"; applying the daily prize adds its
 *   coins to the money, which the next poll tells with set_money.
 */
package krserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class StoreHandlers {
    private StoreHandlers() {
    }

    static void register(GameServer server) {
        server.handlers.put("buy_goods", (s, line) -> {
            String name = GameServer.argument(line);
            Integer cost = AccountHandlers.catalogue(s.server()).get(name);
            GameServer.Player player = s.player;
            if (player == null) {
                s.reply("Log in first");
                return;
            }
            synchronized (player) {
                if (cost == null) {
                    s.reply("No such goods: " + name);
                } else if ("acn".equals(AccountHandlers.type(name))) {
                    s.reply("Coin packs are paid in real money, which this server does not take");
                } else if (player.goods.contains(name)) {
                    s.reply("You have it already");
                } else if (player.money < cost) {
                    s.reply("Not enough coins");
                } else {
                    player.money -= cost;
                    giveGoods(player, name);
                    s.reply("ok");
                }
            }
        });
        server.handlers.put("use_goods", (s, line) -> {
            String name = GameServer.argument(line);
            GameServer.Player player = s.player;
            if (player == null || !player.goods.contains(name)) {
                s.reply("You do not have it");
                return;
            }
            synchronized (player) {
                if (name.startsWith("brs")) {
                    player.profile.put("brush", name);
                } else {
                    player.profile.put("avatar", "goods://" + name);
                }
            }
            s.reply("ok");
        });
        server.handlers.put("global_notify_did", (s, line) -> {
            String[] what = GameServer.argument(line).split("\\s+");
            GameServer.Player player = s.player;
            if (player != null) {
                synchronized (player) {
                    if ("message_about_new_awards".equals(what[0])) {
                        player.data.remove("notice.awards");
                    } else if ("message_about_old_version".equals(what[0])) {
                        player.data.remove("notice.old_version");
                    } else if ("message_about_added_money".equals(what[0]) && what.length > 1) {
                        int left = (Integer) player.data.getOrDefault("notice.added_money", 0) - Integer.parseInt(what[1]);
                        if (left > 0) {
                            player.data.put("notice.added_money", left);
                        } else {
                            player.data.remove("notice.added_money");
                        }
                    }
                }
            }
            s.reply("ok");
        });
        server.handlers.put("global_apply_daily_prizes", (s, line) -> {
            GameServer.Player player = s.player;
            if (player != null) {
                synchronized (player) {
                    Integer prize = (Integer) player.data.remove("notice.daily_prize");
                    if (prize != null) {
                        setMoney(player, player.money + prize);
                    }
                }
            }
            s.reply("ok");
        });
        server.handlers.put("global_what_to_do", (s, line) -> {
            List<String> notices = new ArrayList<>();
            GameServer.Player player = s.player;
            if (player != null) {
                synchronized (player) {
                    Map<String, Object> data = player.data;
                    if (data.containsKey("notice.awards")) {
                        notices.add("message_about_new_awards " + data.get("notice.awards"));
                    }
                    if (data.containsKey("notice.old_version")) {
                        notices.add("message_about_old_version " + data.get("notice.old_version"));
                    }
                    if (data.containsKey("notice.new_level")) {
                        notices.add("message_about_new_level " + data.remove("notice.new_level"));
                    }
                    if (data.containsKey("notice.added_money")) {
                        notices.add("message_about_added_money " + data.get("notice.added_money"));
                    }
                    if (data.remove("notice.money_changed") != null) {
                        notices.add("set_money " + player.money);
                    }
                    if (data.containsKey("notice.daily_prize")) {
                        notices.add("select_daily_prize " + data.get("notice.daily_prize"));
                    }
                }
            }
            s.reply(GameServer.block("list", notices));
        });
    }

    /** The player owns the goods (get_profile sends them). */
    public static void giveGoods(GameServer.Player player, String name) {
        synchronized (player) {
            player.goods.add(name);
        }
    }

    /** New awards (the client's awards string, e.g. "3;7:2") wait to be shown. */
    public static void giveAwards(GameServer.Player player, String awards) {
        synchronized (player) {
            player.data.put("notice.awards", awards);
        }
    }

    /** Money added by the server, told with message_about_added_money. */
    public static void addMoney(GameServer.Player player, int amount) {
        synchronized (player) {
            setMoney(player, player.money + amount);
            player.data.put("notice.added_money", (Integer) player.data.getOrDefault("notice.added_money", 0) + amount);
        }
    }

    /** The money set by the server, told with set_money. */
    public static void setMoney(GameServer.Player player, int money) {
        synchronized (player) {
            player.money = money;
            player.data.put("notice.money_changed", true);
        }
    }

    /** The player reached a level, which brings coins. */
    public static void reachLevel(GameServer.Player player, int level, int coins) {
        synchronized (player) {
            setMoney(player, player.money + coins);
            player.profile.put("level", String.valueOf(level));
            player.data.put("notice.new_level", level + " " + coins);
        }
    }

    /** The player's client is too old: the notice gives the URL of the new one. */
    public static void askUpdate(GameServer.Player player, String url) {
        synchronized (player) {
            player.data.put("notice.old_version", url);
        }
    }

    /** A daily prize of this many coins waits to be picked. */
    public static void offerDailyPrize(GameServer.Player player, int coins) {
        synchronized (player) {
            player.data.put("notice.daily_prize", coins);
        }
    }
}
