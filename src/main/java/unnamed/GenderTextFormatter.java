package unnamed;

import android.content.Context;

import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.data.user.UserEntity.Gender;

/**
 * The nickname offered on first login for the gender picked.
 */
public final class GenderTextFormatter {
    private GenderTextFormatter() {
    }

    public static String format(Context context, Gender gender) {
        return context.getString(gender == Gender.FEMALE ? R.string.kr_firstLoginDialog_nickname_female : R.string.kr_firstLoginDialog_nickname_male);
    }
}
