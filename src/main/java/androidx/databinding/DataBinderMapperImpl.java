package androidx.databinding;

/**
 * Stand-in for the class that the data binding compiler generates for every app. DataBindingUtil
 * creates it by this name and asks it for the binding of each inflated layout. It merges the
 * mapper of the app's package, com.galbero.afg.DataBinderMapperImpl; MergedDataBinderMapper then
 * adds the mappers that one lists in collectDependencies (fgen, core, keyboard, base adapters).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.galbero.afg.DataBinderMapperImpl());
  }
}
