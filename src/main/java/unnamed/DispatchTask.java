/*
 * Runs one deferred UI action when executed, choosing it by kind and casting target to the holder
 * type that kind expects. Branches build and show dialogs, scroll a rating list, update chat,
 * player lists and goods tables, or show a toast. Kinds without a case, such as 2, 4 or 16, make
 * run() do nothing. Because every branch touches views or dialogs, Android requires the task to
 * run on the UI thread that owns them.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenritro.games.kr.client.KrApplication;
import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.activity.MainMenuActivity;
import com.fenritro.games.kr.client.activity.RatingActivity;
import com.fenritro.games.kr.client.dialog.AlertDialog;
import com.fenritro.games.kr.client.dialog.NewLevelDialog;
import com.fenritro.games.kr.client.dialog.ReceiveAwardsDialog;
import com.fenritro.games.kr.client.dialog.ReceiveMoneyDialog;
import com.fenritro.games.kr.client.dialog.SelectGoodsDialog;
import com.fenritro.games.kr.client.dialog.SettingsDialog;
import com.fenritro.games.kr.client.dialog.UpdateGameDialog;
import com.fenritro.games.kr.client.dialog.store.StoreDialog;
import com.fenritro.games.kr.client.view.AwardsPreviewListView;
import com.fenritro.games.kr.client.view.chat.ChatView;

import java.util.ArrayList;

public final class DispatchTask implements Runnable {

    /**
     * Selects the branch in run(); it is fixed at construction, so one task always performs the
     * same action.
     */
    public final int kind;
    /**
     * Its runtime type must match what kind expects, or the cast in run() throws
     * ClassCastException.
     */
    public final Object target;

    public DispatchTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                // Shows the new-level dialog with the level and coin values carried by the holder.
                LevelInfo levelInfo = (LevelInfo) target;
                NewLevelDialog.showNewLevelDialog(
                        levelInfo.activity,
                        levelInfo.level,
                        levelInfo.coins
                );
                return;
            case 3:
                DialogTask dialogTask = (DialogTask) target;
                MainMenuActivity updateDialogActivity = dialogTask.activity;
                // The holder's own target must be a String here; it becomes the URL stored on the
                // update dialog.
                String updateDialogUrl = (String) dialogTask.target;
                UpdateGameDialog updateDialog = new UpdateGameDialog(updateDialogActivity);
                updateDialog.activity = updateDialogActivity;
                updateDialog.url = updateDialogUrl;
                // The button is looked up only after the dialog is built, and it must be found
                // before a listener is attached or the next line fails with a
                // NullPointerException.
                updateDialog.updateButton = updateDialog.findViewById(R.id.kr_updateDialog_update);
                updateDialog.updateButton.setOnClickListener(new DialogClickAction(updateDialog));
                updateDialog.setOnCancelListener(new OldVersionCancelListener(0));
                updateDialog.show();
                return;
            case 5:
                // Builds an alert with a retry and a cancel button, and gives the retry listener
                // this task itself together with 7.
                PlayerInfoLoader loader = (PlayerInfoLoader) target;
                Context alertContext = loader.activity;
                AlertDialog alert = new AlertDialog(loader.activity);
                // The flag is set on the alert before the buttons are added.
                alert.dismissOnClick = true;
                alert.setTitle(R.string.kr_playerInfo_alert_title);
                String messageText = alertContext.getString(R.string.kr_playerInfo_alert_message);
                // The message is set on the dialog's message view directly, after the text is read
                // from the activity's resources.
                TextView alertMessage = alert.findViewById(R.id.kr_dialog_message);
                alertMessage.setText(messageText);
                alert.setButton(R.id.kr_dialog_positiveButton, alertContext.getString(R.string.kr_playerInfo_alert_repeat), new RetryClickListener(this, 7));
                alert.setButton(R.id.kr_dialog_negativeButton, alertContext.getString(R.string.kr_playerInfo_alert_cancel), new CancelClickListener(4));
                alert.setOnCancelListener(new OldVersionCancelListener(1));
                alert.show();
                return;
            case 6:
                MultiTask multiTask = (MultiTask) target;
                // Scrolls so the target view (third) sits about mid-screen, clamped at 0. Example:
                // top 900 and scroll height 600 give 900 - 300 = 600; top 200 gives -100, which
                // becomes 0.
                RatingActivity ratingActivity = (RatingActivity) multiTask.first;
                ratingActivity.scrollView.scrollTo(
                        ((View) multiTask.third).getLeft(),
                        Math.max(
                                0,
                                ((View) multiTask.third).getTop() - ratingActivity.scrollView.getHeight() / 2
                        )
                );
                return;
            case 7:
                DialogTask awardsTask = (DialogTask) target;
                MainMenuActivity awardsActivity = awardsTask.activity;
                // The holder's target is the raw award list, and its size picks the icon size
                // below.
                ArrayList awards = (ArrayList) awardsTask.target;
                ReceiveAwardsDialog receiveAwardsDialog = new ReceiveAwardsDialog(awardsActivity);
                // Sends a request to the application before the dialog is filled and shown.
                KrApplication.getInstance().send(
                        new GoodsRequestHandler(
                                "message_about_new_awards",
                                1
                        )
                );
                ViewGroup awardListLayout = receiveAwardsDialog.findViewById(R.id.kr_receiveAwards_awards_layout);
                Context context = receiveAwardsDialog.getContext();
                AwardsPreviewListView awardsView = new AwardsPreviewListView(context);
                awardsView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // A single award uses the full-size dimension and any other count uses the smaller
                // one; both sizes and the top padding are read in pixels from the dialog's
                // resources.
                awardsView.setAwards(
                        awards,
                        awards.size() == 1 ?
                                receiveAwardsDialog.getContext().getResources().getDimensionPixelSize(R.dimen.kr_receiveAwards_awardFullSize)
                                : receiveAwardsDialog.getContext().getResources().getDimensionPixelSize(R.dimen.kr_receiveAwards_awardSize),
                        receiveAwardsDialog.getContext().getResources().getDimensionPixelSize(R.dimen.kr_receiveAwards_awardPaddingTop),
                        new MediaTrackHelper(receiveAwardsDialog, 27)
                );
                awardListLayout.addView(awardsView);
                receiveAwardsDialog.show();
                return;
            case 8:
                MoneyTask moneyTask = (MoneyTask) target;
                MainMenuActivity moneyActivity = moneyTask.activity;
                int money = moneyTask.amount;
                ReceiveMoneyDialog receiveMoneyDialog = new ReceiveMoneyDialog(moneyActivity);
                // The request text combines the amount with a fixed message key, and the same
                // amount is then shown as a decimal string.
                KrApplication.getInstance().send(
                        new GoodsRequestHandler(
                                TextConcat.append(money, "message_about_added_money ")
                                , 1
                        )
                );
                ((TextView) receiveMoneyDialog.findViewById(R.id.kr_receiveMoneyDialog_money))
                        .setText(String.valueOf(money));
                receiveMoneyDialog.closeButton = receiveMoneyDialog.findViewById(R.id.kr_receiveMoneyDialog_closeButton);
                // The dialog itself receives the close click, so it must implement
                // View.OnClickListener.
                receiveMoneyDialog.closeButton.setOnClickListener(receiveMoneyDialog);
                receiveMoneyDialog.show();
                return;
            case 9:
                PlayerTask playerTask = (PlayerTask) target;
                // Removes the player with the given id from the list view.
                playerTask.listView.removePlayer(playerTask.playerId);
                return;
            case 10:
                ((PrizeTask) target).activity.showDailyPrizeQuiz();
                return;
            case 11:
                SelectGoodsDialog selectGoodsDialog = (SelectGoodsDialog) target;
                Context goodsContext = selectGoodsDialog.context;
                TableLayout table = selectGoodsDialog.goodsTable;
                // Each branch clears and refills the table with 4 passed to fillTable. If both
                // listeners are set, the table is filled twice and ends with brushes; if neither
                // is set, it stays unchanged.
                if (selectGoodsDialog.avatarsListener != null) {
                    ArrayList goods = selectGoodsDialog.buildAvatars();
                    table.removeAllViews();
                    GoodsTable.fillTable(goodsContext, table, goods, 4);
                }
                if (selectGoodsDialog.brushesListener != null) {
                    ArrayList goods = selectGoodsDialog.buildBrushes();
                    table.removeAllViews();
                    GoodsTable.fillTable(goodsContext, table, goods, 4);
                }
                return;
            case 12:
                MessageTask messageTask = (MessageTask) target;
                ChatView chatView = messageTask.chatView;
                int index = messageTask.messageId;
                char mark = messageTask.mark;
                // Maps '+' to PLUS and '-' to MINUS, and any other character to NEUTRAL, for the
                // message at the given id.
                chatView.changeMessageState(index, mark == '+' ? MessageState.PLUS
                        : mark == '-' ? MessageState.MINUS : MessageState.NEUTRAL);
                return;
            case 13:
                PlayerTask painterTask = (PlayerTask) target;
                // Marks the given player id as the painter in the list view.
                painterTask.listView.setPainter(painterTask.playerId);
                return;
            case 14:
                // Confirms that settings were saved, using the settings dialog's context for a
                // long toast.
                Toast.makeText(((SettingsDialog) ((CallContext) target).dialog).getContext(), R.string.kr_settings_main_saved_message, Toast.LENGTH_LONG).show();
                return;
            case 15:
                BanTask banTask = (BanTask) target;
                // Shows the ban message dialog with the carried reason.
                banTask.activity.showBanMessageDialog(banTask.reason);
                return;
            case 17:
                StoreDialog storeDialog = (StoreDialog) target;
                // Redisplays the section the store dialog already has open.
                storeDialog.showSection(storeDialog.currentSection);
                return;
            case 18:
                StoreParams storeParams = (StoreParams) target;
                // Opens a new store dialog from every field of the parameter holder, including the
                // tab to open.
                new StoreDialog(
                        storeParams.context,
                        storeParams.goods,
                        storeParams.packs,
                        storeParams.offers,
                        storeParams.listener,
                        storeParams.profile,
                        storeParams.tab
                ).show();
                return;
        }
    }
}
