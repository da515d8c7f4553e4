package com.fenritro.games.kr.client.data.validator;

/**
 * The nickname rule of the settings form (TaskRunnable kind 21): trimmed, 2 to 13 characters, no
 * control, format or line break characters.
 */
public final class NicknameValidator {
    public static final int MIN_LENGTH = 2;
    public static final int MAX_LENGTH = 13;
    /** The refused characters, as the inside of a regex class: control, format and line breaks. */
    public static final String REFUSED_CHARACTERS = "\\p{C}\\p{Zl}\\p{Zp}";
    /** Filled in where a name is too short. */
    public static final char FILLER = '_';

    private NicknameValidator() {
    }

    /**
     * Turns any name (e.g. a first name from a social network) into one the rule accepts: control,
     * format and line break characters become spaces, the name is trimmed, cut to MAX_LENGTH and
     * filled up to MIN_LENGTH.
     */
    public static String makeValid(String name) {
        String valid = name.replaceAll("[" + REFUSED_CHARACTERS + "]+", " ").trim();
        if (valid.length() > MAX_LENGTH) {
            valid = valid.substring(0, MAX_LENGTH).trim();
        }
        StringBuilder builder = new StringBuilder(valid);
        while (builder.length() < MIN_LENGTH) {
            builder.append(FILLER);
        }
        return builder.toString();
    }
}
