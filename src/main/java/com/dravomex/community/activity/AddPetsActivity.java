/*
 * onCreate finds the form's fields and sets the title and the weight field's visibility from the
 * intent. In edit mode it loads the user's pets through MyPetActivity.findPets and fills the form
 * from the pet picked by id. save reads the form as trimmed text and radio choices and sends it
 * with the id through DataProvider.addPet in a DataTask. The id is empty for a new pet, and the
 * screen closes once data comes back.
 */
package com.dravomex.community.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravomex.community.R;
import com.dravomex.community.common.DataTask;
import com.dravomex.community.util.DataProvider;
import com.dravomex.community.util.ToastUtil;

import org.json.JSONObject;

/**
 * 添加宠物: the form of a new pet ("isEdit" "0") or of the user's pet "id" ("isEdit" "1"), with its
 * weight when "isWeight". Saved, it closes.
 */
@Route(path = "/main/addPets")
public class AddPetsActivity extends BaseActivity {
    private EditText et_addpets_name, et_addpets_birthday, et_addpets_hometime, et_addpets_weight;
    private RadioButton rb_addpets_male, rb_addpets_female, rb_addpets_dog, rb_addpets_cat;
    /**
     * Empty for a new pet; in edit mode it is the pet's id from the intent. save sends it either
     * way.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_pets);
        et_addpets_name = (EditText) findViewById(R.id.et_addpets_name);
        et_addpets_birthday = (EditText) findViewById(R.id.et_addpets_birthday);
        et_addpets_hometime = (EditText) findViewById(R.id.et_addpets_hometime);
        et_addpets_weight = (EditText) findViewById(R.id.et_addpets_weight);
        rb_addpets_male = (RadioButton) findViewById(R.id.rb_addpets_male);
        rb_addpets_female = (RadioButton) findViewById(R.id.rb_addpets_female);
        rb_addpets_dog = (RadioButton) findViewById(R.id.rb_addpets_dog);
        rb_addpets_cat = (RadioButton) findViewById(R.id.rb_addpets_cat);
        findViewById(R.id.tv_addpets_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_addpets_save).setOnClickListener(v -> save());

        // Anything but "1", including a missing extra, means a new pet.
        boolean isEdit = "1".equals(getIntent().getStringExtra("isEdit"));
        id = isEdit ? getIntent().getStringExtra("id") : "";
        ((TextView) findViewById(R.id.tv_addpets_title)).setText(isEdit ? "编辑宠物" : "添加宠物");
        // Even when hidden, the weight field still takes part: edit mode fills it and save sends
        // its text.
        et_addpets_weight.setVisibility(getIntent().getBooleanExtra("isWeight", false) ? View.VISIBLE : View.GONE);
        if (isEdit) {
            // The form is filled only when the pet list comes back, so a save before then sends
            // what is on screen.
            MyPetActivity.findPets(this, pets -> {
                JSONObject pet = MyPetActivity.pet(pets, id);
                // optString gives "" for a missing key, so absent fields leave the inputs empty;
                // petSex other than 1 checks male, petType other than "1" checks dog.
                et_addpets_name.setText(pet.optString("petName"));
                (pet.optInt("petSex") == 1 ? rb_addpets_female : rb_addpets_male).setChecked(true);
                ("1".equals(pet.optString("petType")) ? rb_addpets_cat : rb_addpets_dog).setChecked(true);
                et_addpets_birthday.setText(pet.optString("birthday"));
                et_addpets_hometime.setText(pet.optString("homeTime"));
                et_addpets_weight.setText(pet.optString("weight"));
            });
        }
    }

    /**
     * All inputs are read on the main thread before the task starts, so call() works on fixed
     * values.
     */
    private void save() {
        // petSex 0 male, 1 female; petType 0 dog, 1 cat
        String name = text(et_addpets_name), sex = rb_addpets_female.isChecked() ? "1" : "0", type = rb_addpets_cat.isChecked() ? "1" : "0";
        String birthday = text(et_addpets_birthday), homeTime = text(et_addpets_hometime), weight = text(et_addpets_weight);
        new DataTask(this) {
            @Override
            protected String call() {
                // The last-but-one argument is the current time in milliseconds, as a string.
                return DataProvider.addPet(getBaseHander(), id, name, sex, type, birthday, homeTime, weight, token,
                        "" + System.currentTimeMillis(), getContext());
            }

            @Override
            protected void onData(Object data) {
                ToastUtil.makeText(AddPetsActivity.this, "保存成功");
                // Closes only once onData runs.
                finish();
            }
        }.execute();
    }

    private static String text(EditText editText) {
        // Surrounding spaces are cut, so a name of only spaces is sent as "".
        return editText.getText().toString().trim();
    }
}
