/* Stand-in for the class the data-binding compiler writes: the app's mapper, found by DataBindingUtil. */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("ai.prirolix.switch_android.DataBinderMapperImpl");
    }
}
