/*
 * Lets the data binding runtime create binding objects for five layouts of the question module. A
 * layout resource id is first turned into a small internal constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked against the expected
 * "layout/<name>_0" string before the matching binding class is built. getLayoutId goes the other
 * way, from tag to resource id, and collectDependencies lists three more mappers.
 */
package com.dravomex.question;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravomex.question.databinding.ActivityQuestionRunBindingImpl;
import com.dravomex.question.databinding.FragmentQuestionBindingImpl;
import com.dravomex.question.databinding.FragmentQuestionFollowBindingImpl;
import com.dravomex.question.databinding.FragmentQuestionNewBindingImpl;
import com.dravomex.question.databinding.FragmentQuetionHotBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The constants start at 1 because SparseIntArray returns 0 for an absent key, so 0 means the
   * layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYQUESTIONRUN = 1;

  private static final int LAYOUT_FRAGMENTQUESTION = 2;

  private static final int LAYOUT_FRAGMENTQUESTIONFOLLOW = 3;

  private static final int LAYOUT_FRAGMENTQUESTIONNEW = 4;

  private static final int LAYOUT_FRAGMENTQUETIONHOT = 5;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question_run, LAYOUT_ACTIVITYQUESTIONRUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_question, LAYOUT_FRAGMENTQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_question_follow, LAYOUT_FRAGMENTQUESTIONFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_question_new, LAYOUT_FRAGMENTQUESTIONNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quetion_hot, LAYOUT_FRAGMENTQUETIONHOT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_question maps to 2; with the tag "layout/fragment_question_0" a
    // FragmentQuestionBindingImpl is returned, while any other tag throws
    // IllegalArgumentException.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout this class does not list gives 0 and falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Without a tag the view cannot be matched to its layout, so this throws rather than
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYQUESTIONRUN: {
          if ("layout/activity_question_run_0".equals(tag)) {
            return new ActivityQuestionRunBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_question_run is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUESTION: {
          if ("layout/fragment_question_0".equals(tag)) {
            return new FragmentQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_question is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUESTIONFOLLOW: {
          if ("layout/fragment_question_follow_0".equals(tag)) {
            return new FragmentQuestionFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_question_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUESTIONNEW: {
          if ("layout/fragment_question_new_0".equals(tag)) {
            return new FragmentQuestionNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_question_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUETIONHOT: {
          if ("layout/fragment_quetion_hot_0".equals(tag)) {
            return new FragmentQuetionHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quetion_hot is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so for every layout here this overload returns null after the tag
      // check; a null tag on the first view still throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the same not-found value the layout lookup uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for an id with no entry; only 0, mapped to "_all", is present.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // These three mappers cover the base adapters library and the two shared library modules; the
    // runtime consults them for layouts this class does not handle.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tong.lib.DataBinderMapperImpl());
    result.add(new hjt.com.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding-variable names by id, kept in a nested holder class so the table is built only when
   * first used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps each tag string to its layout resource id, matching the tags the getDataBinder cases
   * check.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_question_run_0", com.dravomex.question.R.layout.activity_question_run);
      sKeys.put("layout/fragment_question_0", com.dravomex.question.R.layout.fragment_question);
      sKeys.put("layout/fragment_question_follow_0", com.dravomex.question.R.layout.fragment_question_follow);
      sKeys.put("layout/fragment_question_new_0", com.dravomex.question.R.layout.fragment_question_new);
      sKeys.put("layout/fragment_quetion_hot_0", com.dravomex.question.R.layout.fragment_quetion_hot);
    }
  }
}
