/*
 * Declares the settings screen's view contract, which adds nothing to the base view.
 */
package com.bravolin.downloader.ui.settings;

import com.bravolin.core.mvp.BaseView;

public interface SettingsView extends BaseView {
}
