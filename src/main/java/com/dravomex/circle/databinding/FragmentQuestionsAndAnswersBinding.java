/*
 * Exposes three views of fragment_questions_and_answers, a RelativeLayout, a RecyclerView and a
 * SmartRefreshLayout. inflate builds the view tree from that layout and bind wraps a tree inflated
 * elsewhere. Each overload lacking a DataBindingComponent supplies
 * DataBindingUtil.getDefaultComponent() and delegates, so the real work happens in
 * DataBindingUtil.inflate and ViewDataBinding.bind.
 */
package com.dravomex.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravomex.circle.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed holder for the views of R.layout.fragment_questions_and_answers. Every field is final and set once in the
 * constructor.
 */
public abstract class FragmentQuestionsAndAnswersBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rlv;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * The view parameters come in field-name order, rlSearch, rlv, srl, which the subclass must
   * follow when it reads its slot array.
   */
  protected FragmentQuestionsAndAnswersBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlSearch, RecyclerView rlv, SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlSearch = rlSearch;
    this.rlv = rlv;
    this.srl = srl;
  }

  @NonNull
  public static FragmentQuestionsAndAnswersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null; with attachToRoot false it only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQuestionsAndAnswersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (FragmentQuestionsAndAnswersBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_questions_and_answers, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuestionsAndAnswersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQuestionsAndAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent and false, so the root comes back detached and without parent layout
    // params.
    return (FragmentQuestionsAndAnswersBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_questions_and_answers, null, false, component);
  }

  public static FragmentQuestionsAndAnswersBinding bind(@NonNull View view) {
    // Uses the default component, so bind and inflate agree on the component when none is given.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentQuestionsAndAnswersBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // view must be the root of this layout for the cast to hold.
    return (FragmentQuestionsAndAnswersBinding)bind(component, view, R.layout.fragment_questions_and_answers);
  }
}
