/*
 * Acts as a pass-through screen with no layout of its own. It shows a progress dialog and requests
 * the goods with id Info.goodsid. On the reply it either shows a not-found toast or opens
 * ShopProductDetailActivity with the goods as the "bean" extra, and it finishes itself in both
 * cases.
 */
package com.dradatro.shopping;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.shopping.bean.GoodsInfoBean;
import com.dradatro.shopping.interface_back.HttpResponse;
import com.dradatro.shopping.network.Network;
import com.dradatro.shopping.parser.ShopDetialParse;

/**
 * 商品入口：按 Info.goodsid 加载商品(GOODS_INFO / TGGOODS_INFO)，再打开商品详情
 */
public class MainActivityGroupActivity extends Activity {

	private ProgressDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dialog = ProgressDialog.show(this, null, "正在加载...");
		Network.httppost(this, new ShopDetialParse(Info.goodsid), new HttpResponse() {
			@Override
			public void comeback(BaseEntity backResult) {
				dialog.dismiss();
				GoodsInfoBean bean = (GoodsInfoBean) backResult;
				if (bean == null || bean.getGoodsInfo_list() == null || bean.getGoodsInfo_list().isEmpty()) {
					Toast.makeText(MainActivityGroupActivity.this, "商品不存在", Toast.LENGTH_SHORT).show();
				} else {
					// Stores the picture URL list in the shared Info field before startActivity,
					// so it is already set when the detail screen launches.
					Info.img_url = bean.getImgurl_List();
					Intent intent = new Intent(MainActivityGroupActivity.this, ShopProductDetailActivity.class);
					intent.putExtra("bean", bean);
					startActivity(intent);
				}
				finish();
			}
		});
	}
}
