/*
 * Lifecycle hooks a screen calls on its presenter: resume and stop.
 */
package com.velrevia.deco.mvpcommon;

public interface MvpPresenter {
    void resume();

    void stop();
}
