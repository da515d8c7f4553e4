package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.fenritro.games.kr.client.KrApplication;
import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.data.user.UserEntity.Gender;

/**
 * Loads a player's avatar off the main thread and hands it to the UI thread (TaskRunnable kind 4),
 * which hides the loading placeholder, if any, and shows the picture. An avatar that cannot be had
 * gives the default avatar of the player's gender.
 */
public final class AvatarLoader implements Runnable {
    public final Activity activity;
    public final ImageView imageView;
    public final View placeholder;
    public final Gender gender;
    public String url;

    public AvatarLoader(Activity activity, ImageView imageView, View placeholder, Gender gender) {
        this.activity = activity;
        this.imageView = imageView;
        this.placeholder = placeholder;
        this.gender = gender;
    }

    /** Loads the first address given. */
    public void execute(String... urls) {
        this.url = urls[0];
        KrApplication.getInstance().execute(this);
    }

    @Override
    public void run() {
        Drawable drawable = ImageLoader.getDrawable(this.activity, this.url);
        if (drawable == null) {
            drawable = this.gender == Gender.FEMALE
                    ? this.activity.getResources().getDrawable(R.drawable.kr_ava_f10, null)
                    : new MaleAvatarIcon(this.activity).getIcon();
        }
        this.activity.runOnUiThread(new TaskRunnable(4, this, drawable));
    }
}
