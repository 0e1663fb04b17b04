/*
 * Reports whether the user confirmed exit, cancelled it, or no dialog was shown.
 */
package com.pelnerix.sdk.inf;

public interface U1693ExitCallback {

    void onExit();

    void onCancel();

    void onNoUi();
}
