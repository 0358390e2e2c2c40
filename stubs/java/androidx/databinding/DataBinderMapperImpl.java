// Stand-in for the mapper the data binding compiler generates into an app (androidx.databinding-runtime's
// DataBindingUtil creates it): this app has no data binding layouts, so it maps none.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
