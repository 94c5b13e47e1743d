package com.bravolin.core.mvp;

/**
 * Marker for the views a {@link BasePresenter} talks to.
 */
public interface BaseView {
}
