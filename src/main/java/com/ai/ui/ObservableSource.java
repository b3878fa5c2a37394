/*
 * Contract for a source that adds and removes UpdateCallback observers and pushes a value of type
 * T through notifyObserver.
 */
package com.ai.ui;

public interface ObservableSource<T> {
    void addObserver(UpdateCallback<T> observer);

    void deleteObserver(UpdateCallback<T> observer);

    void notifyObserver(T value);
}
