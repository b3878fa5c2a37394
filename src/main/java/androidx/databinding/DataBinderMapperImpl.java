package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil looks up by this name: it hands on to the app's mapper,
 * which adds the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new kr.co.bratavex.omb.DataBinderMapperImpl());
  }
}
