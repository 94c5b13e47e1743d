/*
 * Home view contract; declares nothing beyond what BaseView already declares.
 */
package com.bravolin.downloader.ui.home;

import com.bravolin.core.mvp.BaseView;

public interface HomeView extends BaseView {

}
