/*
 * Holds one player's public profile and game statistics and fills it from a text record read
 * through a LineReader. parseFields reads a field count, then that many name token and value line
 * pairs, storing each trimmed value whose name matches a known key; the awards key carries its own
 * nested count of award records. equals and hashCode use only playerId, nick, countryCode and
 * gender, so profiles that differ only in scores, money or awards compare equal.
 */
package unnamed;

import android.graphics.Color;

import com.fenritro.games.kr.client.data.user.UserEntity.Gender;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PlayerProfile {

    public String nick;

    public int playerId;

    public String countryCode = "ZZ";
    public Gender gender = Gender.NONE;
    public double paintScore;

    public int gamesCount;
    public int paintGamesCount;

    public int level;
    public int inGame;
    public double levelProgress;

    public int messageColor = Color.BLACK;

    public List<String> goods = new ArrayList<>();
    public String brush = "";
    public String avatar = "local://kr_ava_m10";
    /**
     * The -1 defaults remain when the record has no experience_to_next_level or money key, so an
     * absent key can be told apart from a reported zero.
     */
    public double experienceToNextLevel = -1;
    public double money = -1;
    public ArrayList awards = new ArrayList();
    public int nickColor = Color.RED;

    public final void parseFields(LineReader holder) throws IOException {

        // Names are compared together with their trailing colon, and a name that matches no key is
        // skipped after its value line has already been read.
        int fieldCount = holder.readInt();
        holder.readLine();
        for (; fieldCount > 0; fieldCount--) {
            String name = holder.readToken();
            // Numeric keys need plain decimal text; a parse failure throws NumberFormatException
            // out of this method, and the fields set before it keep their new values.
            String value = holder.readLine().trim();
            if ("nick:".equals(name)) {
                nick = value;
            }
            if ("iso:".equals(name)) {
                countryCode = value;
            }

            if ("score_painter:".equals(name)) {
                paintScore = Double.parseDouble(value);
            }
            if ("score:".equals(name)) {
                double score = Double.parseDouble(value);
            }
            if ("in_game:".equals(name)) {
                inGame = Integer.parseInt(value);
            }
            // An empty avatar value leaves the current avatar in place rather than clearing it.
            if ("avatar:".equals(name) && !"".equals(value)) {
                avatar = value;
            }
            if ("gender:".equals(name)) {
                int genderCode = Integer.parseInt(value);
                // Codes index Gender.values() in declaration order; -1, or a code equal to the
                // number of constants, sets gender to null, which equals and hashCode both accept.
                gender = genderCode >= 0 && genderCode < Gender.values().length
                        ? Gender.values()[genderCode] : null;
            }

            if ("cmcolor:".equals(name)) {
                // Colors are read as decimal int values, so -16777216 gives Color.BLACK, while hex
                // text such as #FF0000 fails to parse.
                messageColor = Integer.parseInt(value);
            }
            if ("id:".equals(name)) {
                playerId = Integer.parseInt(value);
            }
            if ("cncolor:".equals(name)) {
                nickColor = Integer.parseInt(value);
            }

            if ("awards:".equals(name)) {
                // Each awards key replaces the list, so a second occurrence drops the awards read
                // before it.
                awards = new ArrayList();
                // Award layout: a count, then for each award an id and its own field count
                // followed by that many key and value lines, of which only level and count are
                // kept.
                int awardCount = holder.readInt();
                holder.readLine();
                for (; awardCount > 0; awardCount--) {
                    AwardEntry entry = new AwardEntry();
                    entry.id = holder.readInt();
                    holder.readLine();
                    int awardFieldCount = holder.readInt();
                    holder.readLine();
                    for (; awardFieldCount > 0; awardFieldCount--) {
                        String awardKey = holder.readToken();
                        String awardValue = holder.readLine().trim();
                        if ("level:".equals(awardKey)) {
                            entry.level = Integer.parseInt(awardValue);
                        }
                        if ("count:".equals(awardKey)) {
                            entry.count = Integer.parseInt(awardValue);
                        }
                    }
                    awards.add(entry);
                }
            }
            if ("count_games:".equals(name)) {
                // gamesCount adds up count_games and count_paint_games, so 10 and 4 give 14 in
                // either order; it is never reset, so parsing twice into one object adds both
                // totals.
                gamesCount += Integer.parseInt(value);
            }
            if ("count_paint_games:".equals(name)) {
                paintGamesCount = Integer.parseInt(value);
                gamesCount += paintGamesCount;
            }

            if ("level:".equals(name)) {
                level = Integer.parseInt(value);
            }

            if ("next_level_progress:".equals(name)) {
                levelProgress = Double.parseDouble(value);
            }

            if ("money:".equals(name)) {
                // Parsed as an int before being widened to double, so a value such as 12.5 throws.
                money = Integer.parseInt(value);
            }

            if ("experience_to_next_level:".equals(name)) {
                experienceToNextLevel = Double.parseDouble(value);
            }

            if ("goods:".equals(name)) {
                // Arrays.asList returns a fixed-size list, so add or remove on goods throws, and
                // an empty value yields a list holding one empty string.
                goods = Arrays.asList(value.split(";"));
            }

            if ("brush:".equals(name)) {
                brush = value;
            }
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof PlayerProfile)) {
            return false;
        } else {
            PlayerProfile profile = (PlayerProfile) o;
            if (playerId != profile.playerId) {
                return false;
            } else if (countryCode != null ? !countryCode.equals(profile.countryCode) : profile.countryCode != null) {
                return false;
            } else if (gender != profile.gender) {
                return false;
            } else {
                return nick != null ? nick.equals(profile.nick) : profile.nick == null;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = playerId;
        result = 31 * result + (nick != null ? nick.hashCode() : 0);
        result = 31 * result + (countryCode != null ? countryCode.hashCode() : 0);
        result = 31 * result + (gender != null ? gender.hashCode() : 0);
        return result;
    }
}
