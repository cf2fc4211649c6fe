package android.itcs.webclock.commons;

/**
 * Callback receiving a new keyboard height and a bottom value.
 */
public interface KeyboardHeightObserver {
    void onKeyboardHeightChanged(int height, int bottom);
}
