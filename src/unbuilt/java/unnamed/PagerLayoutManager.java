/*
 * Lays out ViewPager2 pages in a LinearLayoutManager, sizing extra layout space from the pager's
 * offscreen page limit and reporting each page's row or column to accessibility. Pager state is
 * read on each call, and requests to bring a child rectangle on screen are declined.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerLayoutManager extends LinearLayoutManager {
    public final ViewPager2 viewPager;

    public PagerLayoutManager(ViewPager2 viewPager2) {
        super(1);
        this.viewPager = viewPager2;
    }

    /**
     * With a limit of -1 the superclass decides; otherwise both entries get page size times limit,
     * so a page size of 1080 with limit 2 sets both to 2160.
     */
    @Override // androidx.recyclerview.widget.LinearLayoutManager
    public final void d(RecyclerState recyclerState, int[] iArr) {
        ViewPager2 viewPager2 = this.viewPager;
        int offscreenPageLimit = viewPager2.getOffscreenPageLimit();
        if (offscreenPageLimit == -1) {
            super.d(recyclerState, iArr);
            return;
        }
        int pageSize = viewPager2.getPageSize() * offscreenPageLimit;
        iArr[0] = pageSize;
        iArr[1] = pageSize;
    }

    @Override // androidx.recyclerview.widget.LinearLayoutManager, androidx.recyclerview.widget.RecyclerView.LayoutManager
    public final void onInitializeAccessibilityNodeInfo(androidx.recyclerview.widget.x xVar, RecyclerState recyclerState, AccessibilityInfo accessibilityInfo) {
        super.onInitializeAccessibilityNodeInfo(xVar, recyclerState, accessibilityInfo);
        this.viewPager.u.getClass();
    }

    /**
     * Vertical pagers (orientation 1) report the view's position as the row and 0 as the column;
     * horizontal ones (orientation 0) swap these, so a page at position 3 in a horizontal pager is
     * row 0, column 3, each with span 1.
     */
    @Override // androidx.recyclerview.widget.LinearLayoutManager, androidx.recyclerview.widget.RecyclerView.LayoutManager
    public final void onInitializeAccessibilityNodeInfoForItem(androidx.recyclerview.widget.x xVar, RecyclerState recyclerState, View view, AccessibilityInfo accessibilityInfo) {
        int i;
        ViewPager2 viewPager2 = (ViewPager2) this.viewPager.u.f;
        int i2 = 1;
        if (viewPager2.getOrientation() == 1) {
            i = viewPager2.h.getPosition(view);
        } else {
            i = 0;
        }
        accessibilityInfo.setCollectionItemInfo(CollectionItemInfo.obtain(i, i2, viewPager2.getOrientation() == 0 ? viewPager2.h.getPosition(view) : 0, 1));
    }

    /**
     * getClass() on u throws NullPointerException when u is null, before the superclass handles
     * the action.
     */
    @Override // androidx.recyclerview.widget.LinearLayoutManager, androidx.recyclerview.widget.RecyclerView.LayoutManager
    public final boolean performAccessibilityAction(androidx.recyclerview.widget.x xVar, RecyclerState recyclerState, int i, Bundle bundle) {
        this.viewPager.u.getClass();
        return super.performAccessibilityAction(xVar, recyclerState, i, bundle);
    }

    /**
     * Returning false leaves the request unhandled, so the pager does not scroll for it.
     */
    @Override // androidx.recyclerview.widget.LinearLayoutManager, androidx.recyclerview.widget.RecyclerView.LayoutManager
    public final boolean requestChildRectangleOnScreen(RecyclerView recyclerView, View view, Rect rect, boolean z, boolean z2) {
        return false;
    }
}
