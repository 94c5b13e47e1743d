/*
 * History screen view contract; adds nothing to what BaseView declares.
 */
package com.bravolin.downloader.ui.history;

import com.bravolin.core.mvp.BaseView;

public interface HistoryView extends BaseView {

}
