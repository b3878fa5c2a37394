package org.alvivik.mobile.ui.viewmodel;

/**
 * Toast 메시지를 전달하는 ViewModel
 */
public class ToastViewModel extends ViewModel {
    private final String message;

    public ToastViewModel(String message) {
        super();
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
