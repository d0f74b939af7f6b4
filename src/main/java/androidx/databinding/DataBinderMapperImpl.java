package androidx.databinding;

/**
 * The app's mapper: the modules' DataBinderMapperImpl, each with the libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.dravomex.community.DataBinderMapperImpl");
    addMapper("com.dravomex.circle.DataBinderMapperImpl");
    addMapper("com.dravomex.question.DataBinderMapperImpl");
    addMapper("com.dravomex.shop.DataBinderMapperImpl");
    addMapper("com.dravomex.mine.DataBinderMapperImpl");
  }
}
