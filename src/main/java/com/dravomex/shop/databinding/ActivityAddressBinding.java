/*
 * Typed holder for the six views of activity_address: one ImageView, one LinearLayout, one
 * RecyclerView and three TextViews. Each static inflate and bind overload reaches DataBindingUtil
 * or ViewDataBinding.bind with that layout id. When no component is given, it uses
 * DataBindingUtil.getDefaultComponent(). The result is cast to this type.
 */
package com.dravomex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravomex.shop.R;

public abstract class ActivityAddressBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final LinearLayout llEmpty;
    @NonNull
    public final RecyclerView rlv;
    @NonNull
    public final TextView tvAddNewAddress;
    @NonNull
    public final TextView tvRight;
    @NonNull
    public final TextView tvTitle;

    /**
     * Views must arrive in this order. tvAddNewAddress, tvRight and tvTitle share a type, so a
     * swap would compile and bind the wrong views.
     */
    protected ActivityAddressBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView imgBack, LinearLayout llEmpty, RecyclerView rlv, TextView tvAddNewAddress,
            TextView tvRight, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.llEmpty = llEmpty;
        this.rlv = rlv;
        this.tvAddNewAddress = tvAddNewAddress;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root provides layout params; attachToRoot decides whether the inflated layout is also added
     * to it.
     */
    @NonNull
    public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityAddressBinding)DataBindingUtil.<ActivityAddressBinding>inflate(inflater, R.layout.activity_address, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent and no attaching, so the caller places getRoot() in the hierarchy itself.
     */
    @NonNull
    public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        return (ActivityAddressBinding)DataBindingUtil.<ActivityAddressBinding>inflate(inflater, R.layout.activity_address, null, false, component);
    }

    public static ActivityAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of an activity_address layout for the cast to hold.
     */
    public static ActivityAddressBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivityAddressBinding)bind(component, view, R.layout.activity_address);
    }
}
