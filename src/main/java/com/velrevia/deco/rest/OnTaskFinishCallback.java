package com.velrevia.deco.rest;

/**
 * Stores the methods who should be callback in case of success or error on async tasks
 *
 * @param <T> Type of the data is received on success
 */
public interface OnTaskFinishCallback<T> {

    void onSuccess(T data);

    /**
     * Receives the Throwable raised when the async task fails.
     */
    void onError(Throwable e);

}
