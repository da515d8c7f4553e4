/*
 * A ListPopupWindow used as an AppCompatSpinner's dropdown, anchored to the spinner and modal,
 * with the prompt placed above the list. It keeps its own adapter, prompt title and horizontal
 * offset. On each show it first recomputes the content width and horizontal offset from the
 * spinner's current size, padding and layout direction. It then opens the list in single-choice
 * mode with the spinner's selected item. On a show that finds the popup closed, it adds a global
 * layout listener to the spinner's view tree and gives that listener to a new dismiss listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SpinnerAdapter;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.ListPopupWindow;

public final class SpinnerDropdownPopup extends ListPopupWindow implements DropdownPopup {
   public final AppCompatSpinner spinner;
   public ListAdapter adapter;
   public CharSequence title;
   public int horizontalOffset;
   public final Rect tempRect = new Rect();

   public SpinnerDropdownPopup(AppCompatSpinner spinner, Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.spinner = spinner;
      this.setAnchorView(spinner);
      this.setModal(true);
      this.setPromptPosition(0);
      this.setOnItemClickListener(new PopupItemClickListener(this, 0));
   }

   @Override
   public final CharSequence getPrompt() {
      return this.title;
   }

   @Override
   public final void setAdapter(ListAdapter adapter) {
      super.setAdapter(adapter);
      this.adapter = adapter;
   }

   @Override
   public final void setDropDownHorizontalOffset(int offset) {
      // Only stores the value; updateDimensions applies it on the next show.
      this.horizontalOffset = offset;
   }

   @Override
   public final void setPrompt(CharSequence title) {
      this.title = title;
   }

   @Override
   public final void showWithTextDirection(int textDirection, int textAlignment) {
      // Read before show so that the layout and dismiss listeners are added only when the popup
      // was closed, not on every show.
      boolean wasShowing = this.isShowing();
      this.updateDimensions();
      // 2 is PopupWindow.INPUT_METHOD_NOT_NEEDED, set before show so the popup opens with it.
      this.setInputMethodMode(2);
      this.show();
      // The list view is created by show, so choice mode 1 (CHOICE_MODE_SINGLE), text direction
      // and alignment can only be set afterwards.
      ListView listView = this.getListView();
      listView.setChoiceMode(1);
      listView.setTextDirection(textDirection);
      listView.setTextAlignment(textAlignment);
      AppCompatSpinner spinner = this.spinner;
      // Taken from the spinner on each show so the open list highlights its current item.
      this.setSelection(spinner.getSelectedItemPosition());
      if (!wasShowing) {
         ViewTreeObserver observer = spinner.getViewTreeObserver();
         if (observer != null) {
            GlobalLayoutCallback layoutListener = new GlobalLayoutCallback(this, 2);
            observer.addOnGlobalLayoutListener(layoutListener);
            // The dismiss listener gets the same layout listener instance, so each registration
            // has its paired dismiss listener.
            this.setOnDismissListener(new PopupDismissListener(this, layoutListener));
         }
      }

   }

   public final void updateDimensions() {
      Drawable background = this.getBackground();
      AppCompatSpinner spinner = this.spinner;
      // The background padding is written into spinner.i, so this call changes that Rect on the
      // spinner.
      Rect padding = spinner.i;
      int backgroundOffset;
      if (background != null) {
         background.getPadding(padding);
         boolean layoutFlag = ViewLayoutUtils.isSupported;
         // Layout direction 1 is RTL: there the offset moves right by the right padding; otherwise
         // it moves left by the left padding.
         if (spinner.getLayoutDirection() == 1) {
            backgroundOffset = padding.right;
         } else {
            backgroundOffset = -padding.left;
         }
      } else {
         // With no background, the left and right padding are set to zero so the width cap below
         // subtracts nothing.
         backgroundOffset = 0;
         padding.right = 0;
         padding.left = 0;
      }

      int paddingLeft = spinner.getPaddingLeft();
      int paddingRight = spinner.getPaddingRight();
      int width = spinner.getWidth();
      int dropDownWidth = spinner.h;
      int offset;
      // -2 is the WRAP_CONTENT value. The width from spinner.a is capped at the screen width minus
      // the horizontal padding, but never drops below the spinner's inner width. Example: 500 with
      // screen 1080 and padding 16+16 caps at 1048 and stays 500. On a spinner 600 wide with
      // padding 20+20 the result is max(500, 560) = 560.
      if (dropDownWidth == -2) {
         int contentWidth = spinner.a((SpinnerAdapter)this.adapter, this.getBackground());
         int maxWidth = spinner.getContext().getResources().getDisplayMetrics().widthPixels - padding.left - padding.right;
         offset = contentWidth;
         if (contentWidth > maxWidth) {
            offset = maxWidth;
         }

         this.setContentWidth(Math.max(offset, width - paddingLeft - paddingRight));
      } else if (dropDownWidth == -1) {
         this.setContentWidth(width - paddingLeft - paddingRight);
      } else {
         this.setContentWidth(dropDownWidth);
      }

      boolean layoutFlag = ViewLayoutUtils.isSupported;
      // RTL measures from the right: spinner width minus right padding, popup width and stored
      // offset. LTR starts at the left padding plus the stored offset. Example LTR: paddingLeft
      // 20, offset 10 and background left padding 8 give 20 + 10 - 8 = 22.
      if (spinner.getLayoutDirection() == 1) {
         offset = width - paddingRight - this.getWidth() - this.horizontalOffset;
      } else {
         offset = paddingLeft + this.horizontalOffset;
      }

      this.setHorizontalOffset(offset + backgroundOffset);
   }
}
