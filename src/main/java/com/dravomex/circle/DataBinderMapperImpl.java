/*
 * Maps this module's layout resources to their data binding classes. A layout resource id is first
 * turned into a small local number from 1 to 19 through a static table. A switch on that number
 * then checks the root view's tag against the expected "layout/<name>_0" string and builds the
 * matching binding. A second table turns such a tag back into the resource id, and a third turns
 * binding variable ids into names. collectDependencies returns the mappers of three other
 * packages, and all tables are static, filled once when their classes load and only read
 * afterward.
 */
package com.dravomex.circle;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravomex.circle.databinding.ActivityArticleBindingImpl;
import com.dravomex.circle.databinding.ActivityCircleRunBindingImpl;
import com.dravomex.circle.databinding.ActivityCircleSearchBindingImpl;
import com.dravomex.circle.databinding.ActivityDynamicUserBindingImpl;
import com.dravomex.circle.databinding.ActivityEncyclopediasSearchBindingImpl;
import com.dravomex.circle.databinding.ActivityNewDynamicDetailBindingImpl;
import com.dravomex.circle.databinding.ActivityPopularityListBindingImpl;
import com.dravomex.circle.databinding.ActivityReportBindingImpl;
import com.dravomex.circle.databinding.ActivityTopicDetailBindingImpl;
import com.dravomex.circle.databinding.ActivityVideoGifBindingImpl;
import com.dravomex.circle.databinding.ActivityVideoTrimmerBindingImpl;
import com.dravomex.circle.databinding.FragmentCircleBindingImpl;
import com.dravomex.circle.databinding.FragmentCircleContentBindingImpl;
import com.dravomex.circle.databinding.FragmentDynamicBindingImpl;
import com.dravomex.circle.databinding.FragmentEncyclopediasBindingImpl;
import com.dravomex.circle.databinding.FragmentQuestionsAndAnswersBindingImpl;
import com.dravomex.circle.databinding.FragmentSearchDynamicBindingImpl;
import com.dravomex.circle.databinding.FragmentSearchEncyclopediasBindingImpl;
import com.dravomex.circle.databinding.FragmentSearchUserBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every method answers only for the nineteen layouts listed below. For any other layout id, tag or
 * variable id it returns null or 0 rather than throwing, so an unknown layout is never treated as
 * an error here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder relies on that with its > 0 test to tell unknown layout ids apart from known
   * ones.
   */
  private static final int LAYOUT_ACTIVITYARTICLE = 1;

  private static final int LAYOUT_ACTIVITYCIRCLERUN = 2;

  private static final int LAYOUT_ACTIVITYCIRCLESEARCH = 3;

  private static final int LAYOUT_ACTIVITYDYNAMICUSER = 4;

  private static final int LAYOUT_ACTIVITYENCYCLOPEDIASSEARCH = 5;

  private static final int LAYOUT_ACTIVITYNEWDYNAMICDETAIL = 6;

  private static final int LAYOUT_ACTIVITYPOPULARITYLIST = 7;

  private static final int LAYOUT_ACTIVITYREPORT = 8;

  private static final int LAYOUT_ACTIVITYTOPICDETAIL = 9;

  private static final int LAYOUT_ACTIVITYVIDEOGIF = 10;

  private static final int LAYOUT_ACTIVITYVIDEOTRIMMER = 11;

  private static final int LAYOUT_FRAGMENTCIRCLE = 12;

  private static final int LAYOUT_FRAGMENTCIRCLECONTENT = 13;

  private static final int LAYOUT_FRAGMENTDYNAMIC = 14;

  private static final int LAYOUT_FRAGMENTENCYCLOPEDIAS = 15;

  private static final int LAYOUT_FRAGMENTQUESTIONSANDANSWERS = 16;

  private static final int LAYOUT_FRAGMENTSEARCHDYNAMIC = 17;

  private static final int LAYOUT_FRAGMENTSEARCHENCYCLOPEDIAS = 18;

  private static final int LAYOUT_FRAGMENTSEARCHUSER = 19;

  /**
   * Keyed by the R.layout resource id and valued by the local number. The capacity of 19 matches
   * the nineteen puts in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // The order of the puts does not matter. Each resource id must get the local number that its
    // case label in getDataBinder expects, or the wrong binding class would be built for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_article, LAYOUT_ACTIVITYARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_circle_run, LAYOUT_ACTIVITYCIRCLERUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_circle_search, LAYOUT_ACTIVITYCIRCLESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dynamic_user, LAYOUT_ACTIVITYDYNAMICUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_encyclopedias_search, LAYOUT_ACTIVITYENCYCLOPEDIASSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_dynamic_detail, LAYOUT_ACTIVITYNEWDYNAMICDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_popularity_list, LAYOUT_ACTIVITYPOPULARITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topic_detail, LAYOUT_ACTIVITYTOPICDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_gif, LAYOUT_ACTIVITYVIDEOGIF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_trimmer, LAYOUT_ACTIVITYVIDEOTRIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_circle, LAYOUT_FRAGMENTCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_circle_content, LAYOUT_FRAGMENTCIRCLECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dynamic, LAYOUT_FRAGMENTDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_encyclopedias, LAYOUT_FRAGMENTENCYCLOPEDIAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_questions_and_answers, LAYOUT_FRAGMENTQUESTIONSANDANSWERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_dynamic, LAYOUT_FRAGMENTSEARCHDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_encyclopedias, LAYOUT_FRAGMENTSEARCHENCYCLOPEDIAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_user, LAYOUT_FRAGMENTSEARCHUSER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_report looks up to 8, the tag must then equal
    // "layout/activity_report_0", and an ActivityReportBindingImpl is returned. An id not in the
    // table looks up to 0 and falls through to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag carries the layout name, so a view inflated without one cannot be matched. It
      // fails here with a RuntimeException before the switch is reached.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the _0 tag of its own layout. Any other tag, such as one belonging
      // to a different layout inflated under this id, throws IllegalArgumentException naming the
      // expected layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYARTICLE: {
          // equals is called on the constant string, so a tag that is not a String simply compares
          // unequal and leads to the exception below instead of failing a cast.
          if ("layout/activity_article_0".equals(tag)) {
            return new ActivityArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_article is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCIRCLERUN: {
          if ("layout/activity_circle_run_0".equals(tag)) {
            return new ActivityCircleRunBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_circle_run is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCIRCLESEARCH: {
          if ("layout/activity_circle_search_0".equals(tag)) {
            return new ActivityCircleSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_circle_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDYNAMICUSER: {
          if ("layout/activity_dynamic_user_0".equals(tag)) {
            return new ActivityDynamicUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dynamic_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENCYCLOPEDIASSEARCH: {
          if ("layout/activity_encyclopedias_search_0".equals(tag)) {
            return new ActivityEncyclopediasSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_encyclopedias_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWDYNAMICDETAIL: {
          if ("layout/activity_new_dynamic_detail_0".equals(tag)) {
            return new ActivityNewDynamicDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_dynamic_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOPULARITYLIST: {
          if ("layout/activity_popularity_list_0".equals(tag)) {
            return new ActivityPopularityListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_popularity_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORT: {
          if ("layout/activity_report_0".equals(tag)) {
            return new ActivityReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPICDETAIL: {
          if ("layout/activity_topic_detail_0".equals(tag)) {
            return new ActivityTopicDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topic_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOGIF: {
          if ("layout/activity_video_gif_0".equals(tag)) {
            return new ActivityVideoGifBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_gif is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOTRIMMER: {
          if ("layout/activity_video_trimmer_0".equals(tag)) {
            return new ActivityVideoTrimmerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_trimmer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCIRCLE: {
          if ("layout/fragment_circle_0".equals(tag)) {
            return new FragmentCircleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_circle is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCIRCLECONTENT: {
          if ("layout/fragment_circle_content_0".equals(tag)) {
            return new FragmentCircleContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_circle_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDYNAMIC: {
          if ("layout/fragment_dynamic_0".equals(tag)) {
            return new FragmentDynamicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dynamic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENCYCLOPEDIAS: {
          if ("layout/fragment_encyclopedias_0".equals(tag)) {
            return new FragmentEncyclopediasBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_encyclopedias is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUESTIONSANDANSWERS: {
          if ("layout/fragment_questions_and_answers_0".equals(tag)) {
            return new FragmentQuestionsAndAnswersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_questions_and_answers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHDYNAMIC: {
          if ("layout/fragment_search_dynamic_0".equals(tag)) {
            return new FragmentSearchDynamicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_dynamic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHENCYCLOPEDIAS: {
          if ("layout/fragment_search_encyclopedias_0".equals(tag)) {
            return new FragmentSearchEncyclopediasBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_encyclopedias is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHUSER: {
          if ("layout/fragment_search_user_0".equals(tag)) {
            return new FragmentSearchUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_user is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from the lookup table, since every case of the switch
    // either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout the first view's tag is still required. No case builds a binding from
    // several views, so every input that gets past this tag check ends in null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map. Both a null tag and an unknown one come back
    // as the same 0 result.
    if (tag == null) {
      return 0;
    }
    // Inverse of the switch in getDataBinder: "layout/fragment_dynamic_0" gives
    // R.layout.fragment_dynamic. An unknown tag gives null from the map, reported as 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so this returns "_all" for 0 and null for any other id, as
    // SparseArray.get does for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list keeps the order in which the mappers are added, and its capacity of 3 fits them
    // exactly. A fresh instance of each mapper is created on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tong.lib.DataBinderMapperImpl());
    result.add(new hjt.com.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds binding variable names by numeric id. As a nested class, its table is filled only when
   * convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same "layout/<name>_0" strings that the switch in getDataBinder compares
     * against. A layout added to one table must be added to the other and to the switch with
     * matching spelling, or its tag lookup and binding creation will disagree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      sKeys.put("layout/activity_article_0", R.layout.activity_article);
      sKeys.put("layout/activity_circle_run_0", R.layout.activity_circle_run);
      sKeys.put("layout/activity_circle_search_0", R.layout.activity_circle_search);
      sKeys.put("layout/activity_dynamic_user_0", R.layout.activity_dynamic_user);
      sKeys.put("layout/activity_encyclopedias_search_0", R.layout.activity_encyclopedias_search);
      sKeys.put("layout/activity_new_dynamic_detail_0", R.layout.activity_new_dynamic_detail);
      sKeys.put("layout/activity_popularity_list_0", R.layout.activity_popularity_list);
      sKeys.put("layout/activity_report_0", R.layout.activity_report);
      sKeys.put("layout/activity_topic_detail_0", R.layout.activity_topic_detail);
      sKeys.put("layout/activity_video_gif_0", R.layout.activity_video_gif);
      sKeys.put("layout/activity_video_trimmer_0", R.layout.activity_video_trimmer);
      sKeys.put("layout/fragment_circle_0", R.layout.fragment_circle);
      sKeys.put("layout/fragment_circle_content_0", R.layout.fragment_circle_content);
      sKeys.put("layout/fragment_dynamic_0", R.layout.fragment_dynamic);
      sKeys.put("layout/fragment_encyclopedias_0", R.layout.fragment_encyclopedias);
      sKeys.put("layout/fragment_questions_and_answers_0", R.layout.fragment_questions_and_answers);
      sKeys.put("layout/fragment_search_dynamic_0", R.layout.fragment_search_dynamic);
      sKeys.put("layout/fragment_search_encyclopedias_0", R.layout.fragment_search_encyclopedias);
      sKeys.put("layout/fragment_search_user_0", R.layout.fragment_search_user);
    }
  }
}
