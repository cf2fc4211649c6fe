package android.itcs.webclock.commons;

/**
 * Callback told whether the keyboard is now visible or hidden.
 */
public interface KeyboardVisibilityListener {
    void onKeyboardVisibilityChanged(boolean keyboardVisible);
}
