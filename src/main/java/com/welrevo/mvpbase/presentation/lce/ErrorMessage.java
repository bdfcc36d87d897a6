/*
 * Immutable error value carrying an optional Runnable that runs the handling for the error; the
 * getter returns it as given, possibly null.
 */
package com.welrevo.mvpbase.presentation.lce;

/**
 * 错误信息，携带错误的处理动作（可为空）
 */
public class ErrorMessage {

    private final Runnable errorProcessRunnable;

    public ErrorMessage(Runnable errorProcessRunnable) {
        this.errorProcessRunnable = errorProcessRunnable;
    }

    public Runnable getErrorProcessRunnable() {
        return errorProcessRunnable;
    }
}
