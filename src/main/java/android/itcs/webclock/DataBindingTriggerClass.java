package android.itcs.webclock;

/**
 * Databinding trigger class. Ignore this class, needed for internal purposes.
 */
public class DataBindingTriggerClass {
}
