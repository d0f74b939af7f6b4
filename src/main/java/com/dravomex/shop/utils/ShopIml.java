/*
 * Registers the shop module with ARouter under "/shop/service" so other modules can reach it
 * through ShopService; it supplies ShopFragment as the shop page, and its two init hooks do
 * nothing.
 */
package com.dravomex.shop.utils;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravomex.shop.fragment.ShopFragment;

import hjt.com.base.service.ShopService;

@Route(path = "/shop/service")
public class ShopIml implements ShopService {

	@Override
	public Class<?> getShopClass() {
		// Returns the class itself, not an instance; the caller creates the fragment.
		return ShopFragment.class;
	}

	@Override
	public void init(Context context) {
	}

	@Override
	public void initAgainOneOrder() {
	}
}
