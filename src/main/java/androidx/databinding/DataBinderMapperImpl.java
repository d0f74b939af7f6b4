/*
 * Gathers the binding mappers of five feature modules into one merged mapper, so data binding can
 * resolve a layout from any of these modules through a single entry point.
 */
package androidx.databinding;

/**
 * The app's mapper: the modules' DataBinderMapperImpl, each with the libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Each addMapper call adds one module's layout table to the merged lookup.
   */
  DataBinderMapperImpl() {
    addMapper(new com.dravomex.community.DataBinderMapperImpl());
    addMapper(new com.dravomex.circle.DataBinderMapperImpl());
    addMapper(new com.dravomex.question.DataBinderMapperImpl());
    addMapper(new com.dravomex.shop.DataBinderMapperImpl());
    addMapper(new com.dravomex.mine.DataBinderMapperImpl());
  }
}
