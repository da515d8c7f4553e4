package unnamed;

import java.util.List;

/**
 * What finish_game tells about the round: winner and painter, the word, the round's length in ms,
 * the experience won (a fraction, shown times 100), awards, whether the painter may be rated, the
 * price of drawing next and the painter's ban in minutes.
 */
public final class GameOverData {
    public PlayerProfile winner;
    public PlayerProfile painter;
    public AnswerInfo word;
    public int durationMillis;
    public double experience;
    public List<AwardEntry> awards;
    public boolean canVote;
    public boolean canBuyPaint;
    public int instantDrawCost;
    public int banDuration;
}
