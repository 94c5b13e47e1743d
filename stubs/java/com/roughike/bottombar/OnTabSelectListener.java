// Stand-in for the BottomBar library (not served by any registry): told the id of the tab selected.
package com.roughike.bottombar;

public interface OnTabSelectListener {

    void onTabSelected(int tabId);
}
