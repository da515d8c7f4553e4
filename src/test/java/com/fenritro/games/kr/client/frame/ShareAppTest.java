/*
 * Checks the share dialog's two forms. Opened from the menu, it sends the share text with a PNG
 * picture through a chooser, the picture being served through a content provider. Built with
 * ShareType.DEFAULT_TEXT, it sends the text only. The first test reads the picture back both as a
 * provider row and as a decodable image stream.
 */
package com.fenritro.games.kr.client.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.AppTest;
import com.fenritro.games.kr.client.TestServer;
import com.fenritro.games.kr.client.activity.MainMenuActivity;
import com.fenritro.games.kr.client.dialog.SocialShareIntentDialog;

import java.io.InputStream;

import org.junit.Test;

import unnamed.ShareType;

public class ShareAppTest extends AppTest {

    /** From the menu: the share text with the picture from the assets, through the chooser. */
    @Test
    public void shareSendsTextAndPictureThroughTheChooser() throws Exception {
        MainMenuActivity menu = TestServer.mainMenu().get();
        SocialShareIntentDialog dialog = Menu.click(menu, R.id.kr_mainMenu_share, SocialShareIntentDialog.class);
        dialog.findViewById(R.id.kr_socialDialog_share).performClick();

        Intent chooser = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", share.getType());
        assertEquals(menu.getString(R.string.kr_socialDialog_shareText), share.getStringExtra(Intent.EXTRA_TEXT));
        Uri picture = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // A content URI rather than a file one, so the receiving app reads through the resolver.
        assertEquals("content", picture.getScheme());
        // The app the share goes to finds the written picture through the provider.
        try (Cursor file = menu.getContentResolver().query(picture, null, null, null, null)) {
            assertTrue(file.moveToFirst());
            // A SIZE value above zero shows the written file is not empty.
            assertTrue(file.getLong(file.getColumnIndex(OpenableColumns.SIZE)) > 0);
        }
        try (InputStream in = menu.getContentResolver().openInputStream(picture)) {
            // decodeStream returns null for bytes that are not an image, so this checks the
            // content and not just that a stream exists.
            assertNotNull(BitmapFactory.decodeStream(in));
        }
    }

    @Test
    public void textShareSendsPlainText() {
        MainMenuActivity menu = TestServer.mainMenu().get();
        SocialShareIntentDialog dialog = new SocialShareIntentDialog(menu, ShareType.DEFAULT_TEXT);
        dialog.show();
        dialog.findViewById(R.id.kr_socialDialog_share).performClick();

        // The text share also goes through the chooser; its inner intent carries the text.
        Intent share = shadowOf(menu).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals(menu.getString(R.string.kr_socialDialog_shareText), share.getStringExtra(Intent.EXTRA_TEXT));
        // A plain-text share carries no stream extra.
        assertNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
