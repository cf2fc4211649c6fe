package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil uses: it merges this app's mapper and, through its
 * dependencies, the base adapters mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new android.itcs.webclock.DataBinderMapperImpl());
  }
}
