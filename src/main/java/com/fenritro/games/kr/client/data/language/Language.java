package com.fenritro.games.kr.client.data.language;

/**
 * The game languages. The name is what the settings store (_pLanguage) and what the connection
 * sends; the connection knows EN, RU and DE only.
 */
public enum Language {
    EN, RU, DE;

    /** The language used when none is chosen: the connection falls back to RU as well. */
    public static final Language DEFAULT = RU;
}
