package unnamed;

/**
 * Game helpers around tracking: the round's word category is logged, and the saved language name
 * is turned into the game's language number (1 EN, 2 RU, 3 DE; 0 for anything else).
 */
public final class AnalyticsLogger {
    private AnalyticsLogger() {
    }

    public static void logWord(String category) {
        Analytics.logEvent("Game", "Word", category);
    }

    public static int parseLanguage(String language) {
        switch (language) {
            case "EN":
                return 1;
            case "RU":
                return 2;
            case "DE":
                return 3;
            default:
                return 0;
        }
    }
}
