package androidx.databinding;

/**
 * The data binding compiler's per-app root mapper, which DataBindingUtil loads by name. The app's
 * mapper brings in the baseAdapters mapper through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.jalletia.ofxontrack.DataBinderMapperImpl());
  }
}
