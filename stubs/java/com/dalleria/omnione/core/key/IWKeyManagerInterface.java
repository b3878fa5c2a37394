/*
 * Stand-in for the OmniOne SDK's key manager callbacks.
 */
package com.dalleria.omnione.core.key;

public interface IWKeyManagerInterface {
    interface OnUnLockListener {
        void onSuccess();

        void onFail(int errorCode);

        void onCancel();
    }
}
