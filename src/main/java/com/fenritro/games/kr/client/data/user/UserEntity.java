package com.fenritro.games.kr.client.data.user;

import com.fenritro.games.kr.client.R;

/**
 * The player as a user of the game; only its gender is used.
 */
public final class UserEntity {

    /**
     * The ordinal is the code the server sends and the value the settings store.
     */
    public enum Gender {
        NONE(R.string.kr_gender_none),
        MALE(R.string.kr_gender_male),
        FEMALE(R.string.kr_gender_female);

        private final int label;

        Gender(int label) {
            this.label = label;
        }

        /** The string resource naming this gender. */
        public int getLabel() {
            return this.label;
        }

        /** The gender with this code, or null when there is none. */
        public static Gender getGenderById(int id) {
            return id >= 0 && id < values().length ? values()[id] : null;
        }
    }

    private UserEntity() {
    }
}
