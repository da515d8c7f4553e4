/*
 * Builds five static lookup tables that map command name strings to CommandHandler instances,
 * grouped into drawing, chat, room membership, moderation and notification commands. The static
 * initializer fills each map once when the class is first initialized, so any reader of these
 * fields sees complete tables.
 */
package unnamed;

import java.util.HashMap;

public abstract class CommandRegistry {
    /**
     * Lookups use the exact command string as key, and a name absent from this map, including one
     * that belongs to another group, yields null from get.
     */
    public static final HashMap drawCommands;

    public static final HashMap chatCommands;

    public static final HashMap roomCommands;

    public static final HashMap moderationCommands;

    public static final HashMap notificationCommands;

    static {
        drawCommands = new HashMap<>();
        drawCommands.put("polygon", new CommandHandler(0));
        // Handler codes 0 through 17 are each used once across all five maps, with set_color
        // holding 17, so a new command needs a code not yet taken.
        drawCommands.put("set_color", new CommandHandler(17));
        drawCommands.put("clear_all", new CommandHandler(1));
        drawCommands.put("undo_line", new CommandHandler(2));
        drawCommands.put("set_weight", new CommandHandler(3));
        chatCommands = new HashMap<>();
        chatCommands.put("add_message_to_chat", new CommandHandler(4));
        chatCommands.put("set_mark_message_chat", new CommandHandler(5));
        roomCommands = new HashMap<>();
        roomCommands.put("add_player_to_room", new CommandHandler(6));
        roomCommands.put("remove_player_from_room", new CommandHandler(7));
        roomCommands.put("set_painter", new CommandHandler(8));
        moderationCommands = new HashMap<>();
        moderationCommands.put("add_complaint", new CommandHandler(9));
        moderationCommands.put("show_ban_message", new CommandHandler(10));
        notificationCommands = new HashMap<>();
        notificationCommands.put("message_about_new_awards", new CommandHandler(11));
        notificationCommands.put("message_about_old_version", new CommandHandler(12));
        notificationCommands.put("message_about_new_level", new CommandHandler(13));
        notificationCommands.put("message_about_added_money", new CommandHandler(14));
        notificationCommands.put("set_money", new CommandHandler(15));
        notificationCommands.put("select_daily_prize", new CommandHandler(16));
    }
}
