package android.itcs.webclock;

/**
 * A generated class to help map variables between layouts and your biz logic.
 * For each variable in your layout, a static int value is assigned.
 * This class is used by the data binding library internally to populate your variables. You can
 * use it for convenience, otherwise, feel free to ignore it.
 */
public class BR {
    /**
     * Id 0 is the one bindable id here; the mapper's BR lookup turns it back into "_all".
     */
    public static final int _all = 0;
}
