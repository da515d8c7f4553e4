package com.fenritro.games.kr.client.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.AppTest;
import com.fenritro.games.kr.client.TestServer;
import com.fenritro.games.kr.client.data.user.UserEntity.Gender;

import org.junit.Test;

import unnamed.AvatarLoader;
import unnamed.ImageLoader;

/** How picture addresses of avatars and brushes resolve, and what shows when they do not. */
public class ImageTest extends AppTest {

    private static int shown(ImageView view) {
        return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void addressesResolveOrFallBack() {
        Activity activity = TestServer.mainMenu().get();
        LinearLayout screen = new LinearLayout(activity);
        activity.setContentView(screen);
        ImageView view = new ImageView(activity);
        screen.addView(view);
        // A local avatar is the drawable of that name.
        ImageLoader.load(activity, view, "local://kr_ava_f10", -1, -1);
        assertEquals(R.drawable.kr_ava_f10, shown(view));
        // A brush with no picture keeps the placeholder when no error drawable is given.
        ImageLoader.load(activity, view, "goods://", R.drawable.kr_brush_default, 0);
        assertEquals(R.drawable.kr_brush_default, shown(view));
        // An HTTP address that cannot be fetched ends on the error drawable.
        ImageLoader.load(activity, view, "http://127.0.0.1:1/avatar.png", R.drawable.kr_ava_m10, R.drawable.kr_image_placeholder);
        assertEquals(R.drawable.kr_ava_m10, shown(view));
        TestServer.await(() -> shown(view) == R.drawable.kr_image_placeholder);
        // An avatar that cannot be had gives the default avatar of the player's gender.
        ImageView avatar = new ImageView(activity);
        screen.addView(avatar);
        new AvatarLoader(activity, avatar, null, Gender.FEMALE).execute("local://kr_ava_none");
        TestServer.await(() -> shown(avatar) == R.drawable.kr_ava_f10);
        new AvatarLoader(activity, avatar, null, Gender.MALE).execute("local://kr_ava_none");
        TestServer.await(() -> shown(avatar) == R.drawable.kr_ava_m10);
    }
}
