package unnamed;

import java.util.ArrayList;

/**
 * One award of a player: its id, level and count.
 */
public final class AwardEntry {
    public int id;
    public int level;
    public int count;

    /**
     * Reads an awards line: entries separated by ';', each "id[:level[:count]]". An empty line
     * gives no awards.
     */
    public static ArrayList<AwardEntry> parse(String line) {
        ArrayList<AwardEntry> awards = new ArrayList<>();
        for (String item : line.trim().split(";")) {
            if (item.isEmpty()) {
                continue;
            }
            String[] parts = item.split(":");
            AwardEntry entry = new AwardEntry();
            entry.id = Integer.parseInt(parts[0].trim());
            if (parts.length > 1) {
                entry.level = Integer.parseInt(parts[1].trim());
            }
            if (parts.length > 2) {
                entry.count = Integer.parseInt(parts[2].trim());
            }
            awards.add(entry);
        }
        return awards;
    }
}
