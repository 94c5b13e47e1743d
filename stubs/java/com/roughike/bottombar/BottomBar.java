// Stand-in for the BottomBar library (not served by any registry): a horizontal bar whose child
// views (declared in XML) are the tabs; a click selects a tab, the selected one is marked selected.
package com.roughike.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BottomBar extends LinearLayout {

    private OnTabSelectListener listener;
    private int currentPosition;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(v -> selectTabAtPosition(indexOfChild(v)));
        }
        showSelected();
    }

    // like the library, tells the new listener the current tab at once
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
        if (listener != null && getChildCount() > 0) {
            listener.onTabSelected(getChildAt(currentPosition).getId());
        }
    }

    // the listener hears only of a change of tab
    public void selectTabAtPosition(int position) {
        if (position == currentPosition) {
            return;
        }
        currentPosition = position;
        showSelected();
        if (listener != null) {
            listener.onTabSelected(getChildAt(position).getId());
        }
    }

    public int findPositionForTabWithId(int tabId) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getId() == tabId) {
                return i;
            }
        }
        return -1;
    }

    private void showSelected() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == currentPosition);
        }
    }
}
