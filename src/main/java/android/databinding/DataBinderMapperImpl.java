// What the data binding compiler generates in the app: the root mapper that DataBindingUtil
// loads, merging the app's mapper with the mappers it depends on.
package android.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        // Only the app's mapper is added; no other mappers are merged.
        addMapper(new com.sytedex.superheronew.DataBinderMapperImpl());
    }
}
