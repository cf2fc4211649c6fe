package android.itcs.webclock.commons;

/**
 * Holds the punch state code (see Constants) that the home screen is sending.
 */
public class Globals {
    private static Globals instance;
    private int currentState;

    public static synchronized Globals getInstance() {
        if (instance == null) {
            instance = new Globals();
        }
        return instance;
    }

    public int getCurrentState() {
        return currentState;
    }

    public void setCurrentState(int currentState) {
        this.currentState = currentState;
    }
}
