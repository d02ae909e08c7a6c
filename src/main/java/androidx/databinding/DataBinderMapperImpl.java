package androidx.databinding;

/** What DataBindingUtil loads; normally generated into the app. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.meldatro.apps.badmintonboard.DataBinderMapperImpl());
    }
}
