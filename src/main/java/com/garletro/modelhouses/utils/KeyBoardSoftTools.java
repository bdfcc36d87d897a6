/*
 * Resizes the first child of a container to the visible window area whenever a global layout shows
 * the keyboard, and gives it back its first layout height when the keyboard goes away. The
 * listener registered in the constructor keeps the helper alive as long as the view tree, so
 * assistActivity keeps no reference.
 */
package com.garletro.modelhouses.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * 软键盘弹出时把页面内容缩到键盘上方，收起时恢复。
 * 传入android.R.id.content，可在setContentView之前调用：布局变化时才去取它的子控件。
 */
public class KeyBoardSoftTools {

    private final ViewGroup content;
    private int lastVisibleHeight;
    private Integer childHeight; //内容原本的高度，键盘收起时恢复

    public static void assistActivity(View content) {
        new KeyBoardSoftTools((ViewGroup) content);
    }

    private KeyBoardSoftTools(ViewGroup content) {
        this.content = content;
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                resizeChildOfContent();
            }
        });
    }

    private void resizeChildOfContent() {
        Rect visible = new Rect();
        content.getWindowVisibleDisplayFrame(visible);
        int visibleHeight = visible.height();
        int rootHeight = content.getRootView().getHeight();
        // Skips work until a child exists and while the visible height is unchanged, which stops
        // the requestLayout below from looping through another global layout.
        if (content.getChildCount() == 0 || visibleHeight <= 0 || rootHeight <= 0 || visibleHeight == lastVisibleHeight) {
            return;
        }
        lastVisibleHeight = visibleHeight;
        View child = content.getChildAt(0);
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (childHeight == null) {
            // Captured once from the first layout params, often MATCH_PARENT (-1), so later
            // restores use that value rather than a measured pixel height.
            childHeight = params.height;
        }
        int[] location = new int[2];
        content.getLocationOnScreen(location);
        // The keyboard counts as shown when it covers over a quarter of the root, e.g. root 2000
        // and visible 1200 gives 800 > 500.
        if (rootHeight - visibleHeight > rootHeight / 4 && visible.bottom > location[1]) {
            //键盘弹出：内容底部对齐键盘上沿
            params.height = visible.bottom - location[1];
        } else {
            params.height = childHeight;
        }
        child.requestLayout();
    }
}
