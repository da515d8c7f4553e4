/*
 * Handles clicks on a toolbar by sending a prebuilt menu item to the toolbar's window callback.
 * The toolbar constructor sets kind 3 and builds that item from the toolbar's context and title.
 * onClick has only a default branch, so every kind takes the same path and casts target to
 * ToolbarWidgetWrapper.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.ToolbarWidgetWrapper;

import com.fenritro.games.kr.client.activity.RatingActivity;
import com.fenritro.games.kr.client.dialog.AlertDialog;
import com.fenritro.games.kr.client.dialog.SelectGoodsDialog;

public final class DispatchingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * The item is built once, so every click sends the same object, carrying the title read at
     * construction time.
     */
    public DispatchingClickListener(final ToolbarWidgetWrapper toolbar) {
        super();
        this.kind = 3;
        this.target = toolbar;
        final Context context = toolbar.mToolbar.getContext();
        final CharSequence title = toolbar.mTitle;
        final AlertParams item = new AlertParams();
        item.shortcutNumericModifiers = 4096;
        item.shortcutAlphabeticModifiers = 4096;
        item.iconTintList = null;
        item.iconTintMode = null;
        item.hasIconTint = false;
        item.hasIconTintMode = false;
        item.flags = 16;
        item.context = context;
        item.title = title;
        this.payload = item;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            default: {
                final ToolbarWidgetWrapper toolbar = (ToolbarWidgetWrapper)this.target;
                final Window.Callback callback = toolbar.mWindowCallback;
                // Nothing is dispatched while no callback is set or before the menu is prepared.
                if (callback != null && toolbar.mMenuPrepared) {
                    callback.onMenuItemSelected(0, (AlertParams)this.payload);
                    return;
                }
                return;
            }
        }
    }
    
    /**
     * Stores the values unchanged; onClick still expects target to be a ToolbarWidgetWrapper and
     * payload an AlertParams.
     */
    public DispatchingClickListener(final int kind, final Object target, final Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}
