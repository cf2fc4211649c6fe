// A small replacement of the data-binding runtime (androidx.databinding:databinding-runtime),
// written for this app because that runtime is not served by the registry.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Turns an inflated layout into its binding class. Each module has one generated subclass; the
 * app-level androidx.databinding.DataBinderMapperImpl merges them.
 */
public abstract class DataBinderMapper {

    /** The binding for the layout rooted at view, or null if layoutId is not this mapper's. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /** The binding for a merge layout inflated as several root views, or null. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] view, int layoutId);

    /** The layout id for a root tag such as "layout/activity_auth_0", or 0 if unknown. */
    public abstract int getLayoutId(String tag);

    /** The name of a BR id, or null if unknown. */
    public abstract String convertBrIdToString(int id);

    /** Mappers of the modules this one depends on. None by default. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
