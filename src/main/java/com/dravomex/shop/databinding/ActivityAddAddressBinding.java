/*
 * Typed holder for the views of the activity_add_address layout, each exposed as a final field set
 * once in the constructor. Every static inflate and bind overload ends in DataBindingUtil or
 * ViewDataBinding.bind with that layout id. When no component is passed, it substitutes
 * DataBindingUtil.getDefaultComponent(). The result is cast to this type.
 */
package com.dravomex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravomex.shop.R;

public abstract class ActivityAddAddressBinding extends ViewDataBinding {
    @NonNull
    public final EditText etDetailAddress;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView imgSelect;
    @NonNull
    public final LinearLayout llDefault;
    @NonNull
    public final RelativeLayout rlProvinceCity;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvRight;
    @NonNull
    public final TextView tvSaveAddress;
    @NonNull
    public final TextView tvTitle;

    /**
     * A subclass must pass views in this exact parameter order. etDetailAddress, etName and
     * etPhone share a type, as do the four TextViews, so swapping two of them still compiles but
     * wires fields to the wrong views.
     */
    protected ActivityAddAddressBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            EditText etDetailAddress, EditText etName, EditText etPhone, ImageView imgBack,
            ImageView imgSelect, LinearLayout llDefault, RelativeLayout rlProvinceCity, TextView tv1,
            TextView tvAddress, TextView tvRight, TextView tvSaveAddress, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etDetailAddress = etDetailAddress;
        this.etName = etName;
        this.etPhone = etPhone;
        this.imgBack = imgBack;
        this.imgSelect = imgSelect;
        this.llDefault = llDefault;
        this.rlProvinceCity = rlProvinceCity;
        this.tv1 = tv1;
        this.tvAddress = tvAddress;
        this.tvRight = tvRight;
        this.tvSaveAddress = tvSaveAddress;
        this.tvTitle = tvTitle;
    }

    /**
     * root supplies layout params for the inflated layout; attachToRoot decides whether the layout
     * is also added to root.
     */
    @NonNull
    public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityAddAddressBinding)DataBindingUtil.<ActivityAddAddressBinding>inflate(inflater, R.layout.activity_add_address, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller adds getRoot() to the hierarchy
     * itself and the root view gets no parent layout params.
     */
    @NonNull
    public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        return (ActivityAddAddressBinding)DataBindingUtil.<ActivityAddAddressBinding>inflate(inflater, R.layout.activity_add_address, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_add_address layout for the cast to this
     * type to hold.
     */
    public static ActivityAddAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddAddressBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivityAddAddressBinding)bind(component, view, R.layout.activity_add_address);
    }
}
