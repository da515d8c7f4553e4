/*
 * Click handler for one button of the rate-app dialog. Action 0 opens the store page, 1 defers,
 * and any other value declines. Each path records the choice on the dialog and then cancels it.
 */
package unnamed;

import com.fenritro.games.kr.client.util.TrackedDialogOnClickListener;

import com.fenritro.games.kr.client.dialog.RateAppDialog;

public final class RateAppOption extends TrackedDialogOnClickListener {
   public final int action;
   public final RateAppDialog dialog;

   public RateAppOption(RateAppDialog dialog, int action) {
      // The tracking label follows the same mapping, so any action other than 1 or 2 is labelled
      // "Rate App Now".
      super(action == 1 ? "Rate App Later" : action == 2 ? "Rate App NO!" : "Rate App Now");
      this.action = action;
      this.dialog = dialog;
   }

   @Override
   public void performButtonLogic() {
      RateAppDialog dialog = RateAppOption.this.dialog;
      int action = RateAppOption.this.action;
      if(action == 1){    // later
          dialog.recordChoice(1);
          dialog.cancel();
      }else if(action != 0){  // no
          dialog.recordChoice(2);
          dialog.cancel();
      }else{  // now
          StoreLauncher.openStorePage(dialog.host);
          dialog.recordChoice(0);
          dialog.cancel();
      }
   }
}
