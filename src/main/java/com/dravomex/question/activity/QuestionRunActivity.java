/*
 * Hosts the question screen by inflating its layout through data binding and placing a
 * QuestionFragment into fl_container on first creation.
 */
package com.dravomex.question.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.dravomex.question.R;
import com.dravomex.question.databinding.ActivityQuestionRunBinding;
import com.dravomex.question.fragment.QuestionFragment;
import com.tong.lib.base.BaseActivity;

/**
 * @ClassName QuestionRunActivity
 * @Describe 提问页
 */
public class QuestionRunActivity extends BaseActivity {
    private ActivityQuestionRunBinding mbinding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_question_run;
    }

    @Override
    protected void initDataBinding(int layoutResID) {
        // setContentView both makes the inflated layout the activity's content and returns the
        // binding kept in mbinding.
        mbinding = DataBindingUtil.setContentView(this, layoutResID);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The fragment is added only on a fresh start, because after recreation the
        // FragmentManager restores the earlier fragment itself and adding again would stack a
        // second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, new QuestionFragment()).commit();
        }
    }


    @Override
    protected void initEvent() {

    }


}
