/*
 * Bookmark screen view contract; adds nothing to what BaseView declares.
 */
package com.bravolin.downloader.ui.bookmark;

import com.bravolin.core.mvp.BaseView;

public interface BookmarkView extends BaseView {

}
