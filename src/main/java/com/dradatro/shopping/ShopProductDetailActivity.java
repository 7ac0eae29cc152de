/*
 * Shows one product, taken from a GoodsInfoBean passed in the intent or restored from saved state;
 * every view reads the first entry of that bean's goods list. Choosing a style posts a request
 * (getStyleData) whose reply supplies the color options in spec_22. Choosing a color posts a
 * second request (getfinalResult) whose reply, bean3, gives the stock, price and spec id of that
 * combination. The quantity field is changed with +/- or a dialog, and onClick either opens
 * AccountCenterActivity with a one-item list and a total, or saves the item to the cart database.
 * The shared count and flag fields govern list toggling and whether a spec choice is required.
 */
package com.dradatro.shopping;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.LeftAppInfoList;
import com.dradatro.app.advancedA62189.tool.Debug;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.tool.UtilsTool;
import com.dradatro.shopping.bean.GoodsInfoBean;
import com.dradatro.shopping.bean.NewGoodsInfoDetaiBean;
import com.dradatro.shopping.bean.ShoppingCarGood;
import com.dradatro.shopping.db.ShoppingCarDBDao;
import com.dradatro.shopping.db.ShoppingCarDBDao2;
import com.dradatro.shopping.interface_back.HttpResponse;
import com.dradatro.shopping.network.Network;
import com.dradatro.shopping.parser.ShopDetialParse2;
import com.dradatro.shopping.parser.ShopDetialParse3;
import com.dradatro.shopping.view.MyImagViewPager;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShopProductDetailActivity extends SectActivity implements
		OnClickListener {
	private TextView edit;
	private ImageView img_add, img_minus;
	private Button btn_pay, btn_addcar;
	private TextView tv_price;
	private TextView tv_num;
	private TextView tv_content;
	private TextView tv_dollar;
	private InputMethodManager manager;
	private ShoppingCarDBDao dao;
private MyImagViewPager myImagViewPager1;
	private ShoppingCarDBDao2 dao2;
	private String GoodsId;
	private String num;
	private ImageView img_laod;
	private TextView tv_price_discount;
	private WebView web_content;
	private GoodsInfoBean bean, bean2;
	private TextView spiner_style, spiner_color;
	/**
	 * spec_11 holds the bean's style options and spec_23 its own second-spec list. spec_22 holds
	 * the color options fetched for the chosen style and stays null until that reply arrives.
	 */
	private List<String> spec_11, spec_22, spec_23;
LinearLayout ll,ll_color;
	ImageView style_img, color_img;
	private ListView style_list, color_list;
	/**
	 * This is shared by both selectors: 0 means a dropdown list is open and 1 means both are
	 * closed, so a click either opens or closes a list.
	 */
	int count = 1;
	/**
	 * These are fixed request fields: Class, Pack and CheckStr go into the style request, and
	 * Class2 and CheckStr2 go into the combination request.
	 */
	private String Class = "GOODS_SELECT_SPEC";
	private String Pack = "App";
	private String CheckStr = "C584D09EDB9CEE38B734297199F053B7";
	private String CheckStr2 = "3360FA5E6DAEDF615AA2F41D46E4C79B";
	private String SpecName;
	private String Class2 = "GOODS_SPEC";
	/**
	 * These hold the chosen style and color texts that getfinalResult sends.
	 */
	private String Spec_1;
	private String Spec_2;
	/**
	 * This is set in onCreate when either spec name is empty; it lets pay and add-to-cart proceed
	 * without a style or color choice.
	 */
	boolean flag = false;
	/**
	 * This is null until a color is picked and its reply arrives; it then supplies the
	 * combination's spec id and price to the pay and cart paths.
	 */
	private NewGoodsInfoDetaiBean bean3;
	private String special;
	private TextView shop_product_detail_tv_name;
	private RelativeLayout dd_deal_buy_info;
	private TextView tv_dd_salecount;
	private SharedPreferences sp;
	
	private TextView tv_dd_area;
	private TextView tv_dd_countdown;
	private LinearLayout lin_content_load;
	

	/**
	 * Posts the goods id and the current style label; the style list's item click sets that label
	 * just before calling here, so SpecName is the chosen style. The reply is asynchronous and
	 * replaces bean2 and spec_22; a null reply keeps the previous options. GoodsId set here is
	 * reused by getfinalResult.
	 */
	private void getStyleData() {
		GoodsId = bean.getGoodsInfo_list().get(0).getGoodsId();
		SpecName = (String) spiner_style.getText();
		ShopDetialParse2 shopDetialParse2 = new ShopDetialParse2(Class, Pack,
				CheckStr, GoodsId, SpecName);
		Network.httppost(ShopProductDetailActivity.this, shopDetialParse2,
				new HttpResponse() {
					@Override
					public void comeback(BaseEntity be) {
						if (be != null) {
							bean2 = (GoodsInfoBean) be;
							spec_22 = bean2.getSpec_2();

						}
					}
				});
	}

	/**
	 * Sends both chosen spec values with the GoodsId stored by getStyleData, so a style must have
	 * been picked first; the color selector's guard enforces that order. On reply, the stock and
	 * price labels show the combination's values and replace what Load wrote.
	 */
	private void getfinalResult() {
		ShopDetialParse3 parse3 = new ShopDetialParse3(CheckStr2, Class2,
				Spec_1, Pack, Spec_2, GoodsId);
		Network.httppost(ShopProductDetailActivity.this, parse3,
				new HttpResponse() {
					@Override
					public void comeback(BaseEntity be) {
						if (be != null) {
							bean3 = (NewGoodsInfoDetaiBean) be;
							tv_num.setText(bean3.getStock() + "件");
							tv_price.setText("￥" + bean3.getPrice() + "	");
						}
					}
				});
	}

	/**
	 * Fills the price, market-price, dollar and description views from the first goods entry.
	 */
	@Override
	public void Load() {
		super.Load();
		new ImageAdapter(this);
		bean.getImgurl_List();
		if (bean == null||bean.getGoodsInfo_list() == null||bean.getGoodsInfo_list().size()<=0)
			return;
		String[] pricebig_s;
		String[] pricebig_b;
		String price_div;// 售价，保留两位小数
		String price_small;// 市场价
		String price_small_dec = null;// 美元市场价，保留两位小数
		price_div = bean.getGoodsInfo_list().get(0).getPrice();
		// The price is split at the dot and cut to two fraction digits without rounding, e.g.
		// "12.345" becomes "12.34". A price with no dot, such as "12", is kept whole.
		pricebig_s = price_div.split("\\.");
		price_small = bean.getGoodsInfo_list().get(0).getMarketPrice();
		if (pricebig_s.length == 2&&pricebig_s[1]!=null) {
			price_div = pricebig_s[0] + "." + pricebig_s[1].substring(0, 2);
			// For overseas goods (Oversea "1") the yuan price view is hidden in both branches.
			if ( bean != null&& bean.getGoodsInfo_list() != null&&bean.getGoodsInfo_list().get(0)!=null&&bean.getGoodsInfo_list().get(0).getOversea()!=null&&bean.getGoodsInfo_list().get(0).getOversea().equals("1")) {
				tv_price.setVisibility(View.GONE);
			}
			} else {
				price_div=pricebig_s[0];
				
				if (bean.getGoodsInfo_list().get(0).getOversea().equals("1")) {
					tv_price.setVisibility(View.GONE);
			}
		}
		if (bean != null&&bean.getGoodsInfo_list() != null&&!bean.getGoodsInfo_list().isEmpty()&&bean.getGoodsInfo_list().get(0).getUMarketPrice()!=null) {
			// The dollar market price is cut the same way. "0.00" clears the dollar label, and a
			// value with no fraction part leaves the label unchanged.
			pricebig_b = bean.getGoodsInfo_list().get(0).getUMarketPrice().split(	"\\.");
			if (pricebig_b.length == 2&&pricebig_b[1]!=null) {
				price_small_dec = pricebig_b[0] + "." + pricebig_b[1].substring(0, 2);
				if (price_small_dec.equals("0.00")) {
					tv_dollar.setText("");
				}else {
					tv_dollar.setText("$"+price_small_dec);
				}
				} else {
				price_small_dec = pricebig_b[0]	;
			}
		}
		final String content = bean.getGoodsInfo_list().get(0).getContent();
		final String  des_content= bean.getGoodsInfo_list().get(0).getDesc();
		// The toggle is wired only when HTML content exists. The short text view shows the
		// description, not the content.
		if (content != null && content.length() > 0) {
			tv_content.setText(des_content);
			lin_content_load.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// An even toggle count loads the HTML into the web view and hides the short
					// text; an odd count switches back. Each click increments the counter, so
					// clicks alternate.
					switch (contentToggle % 2) {
					case 0:
						web_content.loadDataWithBaseURL(null, content,
								"text/html", "utf-8", null);
						img_laod.setBackgroundResource(R.drawable.index_icon3);
						tv_content.setVisibility(View.GONE);
						web_content.setVisibility(View.VISIBLE);

						break;
					case 1:
						web_content.setVisibility(View.GONE);
						tv_content.setVisibility(View.VISIBLE);
						img_laod.setBackgroundResource(R.drawable.index_icon4);
						tv_content.setText(des_content);
						break;

					}
					contentToggle++;

				}
			});
		}
		tv_price.setText("￥" + price_div + "	");
		tv_num.setText(bean.getGoodsInfo_list().get(0).getNumber() + "件");
		// A strike-through marks the market price as the old price.
		tv_price_discount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		
		// The market price shows whenever it is non-null; otherwise its view is hidden.
		if (price_small != null&& TextUtils.isEmpty("")) {
			tv_price_discount.setText(price_small);
		} else {
			tv_price_discount.setVisibility(View.GONE);
		}	}
 /**
  * Its parity picks which content view the next click shows.
  */
 private int contentToggle = 0;
	@Override
	public void init() {
		super.init();
		edit = (TextView) findViewById(R.id.shop_product_detail_et_num);
		myImagViewPager1 = (MyImagViewPager) findViewById(R.id.myImagViewPager1);
		int x = Info.widthPixels;
		  
		myImagViewPager1.setDatas(bean.getImgurl_List());
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(x, (int) (x / 1.6));
		
		myImagViewPager1.setLayoutParams(param);
		edit.clearFocus();
		img_add = (ImageView) findViewById(R.id.shop_product_detail_img_add);
		img_minus = (ImageView) findViewById(R.id.shop_product_detail_img_minus);
		btn_pay = (Button) findViewById(R.id.shop_product_detail_btn_pay);
		btn_addcar = (Button) findViewById(R.id.shop_product_detail_btn_addcar);
		tv_price = (TextView) findViewById(R.id.shop_product_detail_tv_price);
		tv_dollar = (TextView) findViewById(R.id.shop_product_detail_tv_dollar);
		tv_num = (TextView) findViewById(R.id.shop_product_detail_tv_num);
		tv_content = (TextView) findViewById(R.id.shop_product_detail_tv_content);
		tv_price_discount = (TextView) findViewById(R.id.shop_product_detail_tv_price_discount);
		lin_content_load = (LinearLayout) findViewById(R.id.shop_product_detail_liner_load);
		img_laod = (ImageView) findViewById(R.id.shop_product_detail_img_laod);
		web_content = (WebView) findViewById(R.id.shopping_product_detail_web_content);
		img_add.setOnClickListener(this);
		img_minus.setOnClickListener(this);
		btn_pay.setOnClickListener(this);
		btn_addcar.setOnClickListener(this);
		tv_content.setOnClickListener(this);
		// Tapping the quantity opens an input dialog instead of editing in place.
		edit.setOnClickListener(new android.view.View.OnClickListener() {//数量输入弹框
			@Override
			public void onClick(View arg0) {
				UtilsTool.showMyDialog(ShopProductDetailActivity.this, edit)
						.show();
			}
		});
	}

	@Override
	public void onBackPressed() {
		style_list.setVisibility(View.GONE);
		color_list.setVisibility(View.GONE);
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			Info.mLeftAppInfoList = (LeftAppInfoList) savedInstanceState
					.getSerializable("MainBean");
			bean = (GoodsInfoBean) savedInstanceState.getSerializable("bean");
		} else {
			Intent intent = getIntent();
			bean = (GoodsInfoBean) intent.getSerializableExtra("bean");

		}		
		setContentView(R.layout.shop_product_detail_layout);
		 RadioGroup view = (RadioGroup) this.findViewById(R.id.shop_product_style_linear);
	        // If either spec name is empty, the spec selector group is hidden and flag is set, so
	        // later checks skip the selection requirement.
	        if (TextUtils.isEmpty(bean.getGoodsInfo_list().get(0).getSpec_Name_1())||TextUtils.isEmpty(bean.getGoodsInfo_list().get(0).getSpec_Name_2())) {
	        	view.setVisibility(View.GONE);
	        	flag=true;
			}
		if (bean != null) {
			spec_11 = bean.getSpec_1();
			spec_23 = bean.getSpec_2();
			
		}
		
		spiner_style = (TextView) findViewById(R.id.shop_product_style);

		spiner_color = (TextView) findViewById(R.id.shop_product_color);
		ll = (LinearLayout) findViewById(R.id.shop_product_style_linear_ll);
		ll_color = (LinearLayout) findViewById(R.id.shop_product_color_linear_ll);
		style_img = (ImageView) findViewById(R.id.shop_product_style_img);
		color_img = (ImageView) findViewById(R.id.shop_product_color_img);
		color_list = (ListView) findViewById(R.id.shop_product_color_list);
		style_list = (ListView) findViewById(R.id.shop_product_style_list);
		if (bean!=null&&bean.getGoodsInfo_list().get(0).getSpec_Name_2()!=null) {
			spiner_color.setText(bean.getGoodsInfo_list().get(0).getSpec_Name_2());
		}
		if (bean!=null&&bean.getGoodsInfo_list().get(0).getSpec_Name_1()!=null) {
			spiner_style.setText(bean.getGoodsInfo_list().get(0).getSpec_Name_1());
		}
		
		// Opening the style list resets the color label to its spec name so that an earlier color
		// choice is not kept. The count toggle then opens or closes the style list and always
		// hides the color list.
		spiner_style.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				
				if (spiner_style.getText()!=bean.getGoodsInfo_list().get(0).getSpec_Name_1()) {
					spiner_color.setText(bean.getGoodsInfo_list().get(0).getSpec_Name_2());
				}
				if (spec_11 != null) {// 款式
					style_list.setAdapter(new adapter(spec_11));
					if (count == 0) {
						style_img.setImageResource(R.drawable.index_icon3);
						color_list.setVisibility(View.GONE);
						style_list.setVisibility(View.GONE);
						count = 1;
					} else {
						style_img.setImageResource(R.drawable.index_icon4);
						color_list.setVisibility(View.GONE);
						style_list.setVisibility(View.VISIBLE);
						count = 0;
					}
				}

			}
		});
		// Picking a style shows it, records it as Spec_1, closes the list and fetches the matching
		// colors.
		style_list.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				if (bean!=null) {
					spiner_style.setText(bean.getSpec_1().get(position));
					Spec_1 = spiner_style.getText().toString();
				}
				style_list.setVisibility(View.GONE);
				style_img.setImageResource(R.drawable.index_icon3);
				count = 1;
				
				getStyleData();
			}

		});
		// While the style label still shows the spec name, no style has been chosen and a toast
		// asks for one. Once a style is chosen, the list opens only after spec_22 has arrived;
		// before that the click does nothing.
		spiner_color.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {

				if (spiner_style.getText().equals(bean.getGoodsInfo_list().get(0).getSpec_Name_1())) {
					Toast.makeText(ShopProductDetailActivity.this,"请先选择"+  bean.getGoodsInfo_list().get(0).getSpec_Name_1(), Toast.LENGTH_SHORT).show();
				}else if (spec_22 != null) {
					color_list.setAdapter(new adapter(spec_22));
					if (count == 0) {
						color_img.setImageResource(R.drawable.index_icon3);
						style_list.setVisibility(View.GONE);
						color_list.setVisibility(View.GONE);
						count = 1;
					} else {
						color_img.setImageResource(R.drawable.index_icon4);
						style_list.setVisibility(View.GONE);
						color_list.setVisibility(View.VISIBLE);
						count = 0;
					}
					
				}
				
			}
		});
		// The color is read from bean2, the style reply, and is recorded as Spec_2 before the
		// combination lookup.
		color_list.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				 if (bean!=null) {
					spiner_color.setText(bean2.getSpec_2().get(position));
					Spec_2=spiner_color.getText().toString();
				}
				color_list.setVisibility(View.GONE);
				color_img.setImageResource(R.drawable.index_icon3);
				count = 1;
				//获取选中款式和颜色对应的规格信息
				getfinalResult();
			}

		});
		shop_product_detail_tv_name = (TextView) findViewById(R.id.shop_product_detail_tv_name);
		
		dd_deal_buy_info=(RelativeLayout) findViewById(R.id.dd_deal_buy_info);
		// Group-buy details show only when the static group-buy mode in ShoppingFragment is on.
		if (ShoppingFragment.isGroupon) {
			dd_deal_buy_info.setVisibility(View.VISIBLE);
		}else{
			dd_deal_buy_info.setVisibility(View.GONE);
		}
		if (bean != null&&bean.getGoodsInfo_list()!=null&&bean.getGoodsInfo_list().get(0)!=null) {
			shop_product_detail_tv_name.setText(	bean.getGoodsInfo_list().get(0).getGoodsName());
		}
		tv_dd_salecount = (TextView) findViewById(R.id.dd_salecount);
		if (bean != null&&bean.getGoodsInfo_list()!=null&&bean.getGoodsInfo_list().get(0)!=null) {
			tv_dd_salecount.setText(	bean.getGoodsInfo_list().get(0).getPersonTime()+"人");
		}
		tv_dd_area = (TextView) findViewById(R.id.dd_area);
		if (bean != null&&bean.getGoodsInfo_list()!=null&&bean.getGoodsInfo_list().get(0)!=null) {
			tv_dd_area.setText(	bean.getGoodsInfo_list().get(0).getShopLocation());
		}	
		
		tv_dd_countdown = (TextView) findViewById(R.id.dd_countdown);
		if (bean != null&&bean.getGoodsInfo_list()!=null&&bean.getGoodsInfo_list().get(0)!=null) {
			tv_dd_countdown.setText("还剩"+bean.getGoodsInfo_list().get(0).getRemainingTime()+"天");
		}	
		// The preferences file supplies userId for cart keys, and "0" is used when it is absent.
		dao = MyApp.getDao(this);
		dao2 = MyApp.getDao2(this);
		manager = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
		sp = getSharedPreferences("person_info", MODE_PRIVATE);
	}

	/**
	 * Builds the dropdown rows. The source is chosen by identity of the items list against
	 * spec_11, spec_23 or spec_22, and the text is read at the row's position from bean or bean2
	 * rather than from items. A fresh row is inflated on each call.
	 */
	class adapter extends BaseAdapter {
		List<String> items;

		adapter(List<String> items) {
			this.items = items;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int arg0) {
			return items.get(arg0);
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}
		@Override
		public View getView(int arg0, View arg1, ViewGroup parent) {
			arg1 = getLayoutInflater().inflate(
					R.layout.shop_product_text_spiner, null);
			TextView tv = (TextView) arg1.findViewById(R.id.shop_spinner_text);
			if (items == spec_11) {//款式
				if (bean.getGoodsInfo_list().get(0).getSpec_Name_1()!= null) {
					tv.setText(	bean.getSpec_1().get(arg0));
				} 
			}else if (items == spec_23) {
				if ( bean.getGoodsInfo_list().get(0)
						.getSpec_Name_2() != null) {
					tv.setText(	bean.getSpec_2().get(arg0));
				}
			}else if (items == spec_22) {//颜色
				if ( bean.getGoodsInfo_list().get(0)
						.getSpec_Name_2() != null) {
					tv.setText(	bean2.getSpec_2().get(arg0));
				}
			}
				return arg1;
		}

	}

	@Override
	public void onClick(View v) {
		int i = 1;
	
		num = edit.getText().toString().trim();
		
		try {
	
			 i = Integer.parseInt(num);
		} catch (NumberFormatException e) {
			Toast.makeText(ShopProductDetailActivity.this,"亲！请至少选择一件!", Toast.LENGTH_SHORT).show();
			return;
		}
		switch (v.getId()) {//输入数量
		case R.id.shop_product_detail_img_add:// +
			// Only a positive quantity grows, so 0 stays 0.
			if (i > 0) {
				i++;
			}
			edit.setText(i + "");
			break;
		case R.id.shop_product_detail_img_minus:// -
			// The quantity floors at 1: 3 becomes 2, and 1 stays 1.
			if (i >= 2) {
				i--;
			}
			edit.setText(i + "");
			break;
		case R.id.shop_product_detail_btn_pay:// 立即下单
			
			// Pay is blocked while a non-empty style name or the color name is still shown, or no
			// combination reply exists, unless flag marks the product as having no second spec.
			if ((spiner_style.getText().toString().equals(bean.getGoodsInfo_list().get(0).getSpec_Name_1())
					&&!TextUtils.isEmpty(bean.getGoodsInfo_list().get(0).getSpec_Name_1()))||spiner_color.getText().toString().equals(bean.getGoodsInfo_list().get(0).getSpec_Name_2())||bean3 == null) {
				if (!flag) {
					Toast.makeText(ShopProductDetailActivity.this,
							"请选择商品的"+bean.getGoodsInfo_list().get(0).getSpec_Name_1()+"和"+bean.getGoodsInfo_list().get(0).getSpec_Name_2(), Toast.LENGTH_SHORT)
							.show();
					break;
				}
			}
				Double money = 0.00;
				// The requested quantity must not exceed the first entry's Number, which is its
				// stock.
				if (
				Integer.parseInt(edit.getText().toString()) <= Integer
						.parseInt(bean.getGoodsInfo_list().get(0).getNumber()))
					
					 {
			// A product missing a spec name is charged the base price, e.g. 2 × "10.5" gives 21.0.
			// Otherwise the combination price from bean3 is used.
			if (TextUtils.isEmpty(bean.getGoodsInfo_list().get(0).getSpec_Name_1())||TextUtils.isEmpty(bean.getGoodsInfo_list().get(0).getSpec_Name_2())) {
				if (!TextUtils.isEmpty(edit.getText()
						.toString())&&(!TextUtils.isEmpty(bean.getGoodsInfo_list().get(0).getPrice()))) {

							int a = Integer
									.parseInt(edit.getText().toString());
				
							double b = Double.parseDouble(bean.getGoodsInfo_list().get(0).getPrice());
							
							money = a * b;
						}
			}else {
				if (!TextUtils.isEmpty(edit.getText().toString())&&!TextUtils.isEmpty(bean3.getPrice())) {

					int a = Integer.parseInt(edit.getText()
							.toString());
					double b = Double.parseDouble(bean3
							.getPrice());
					money = a*b;
				}}
					
							
							//要到收银台的商品数据
							Intent intent = new Intent(this,AccountCenterActivity.class);//要到支付页面的bean
							
							// money+"" is never empty, so "sum" is always sent.
							if (!TextUtils.isEmpty(money+"")) {
							intent.putExtra("sum", money+"");
							}		
							List<ShoppingCarGood>list=new ArrayList<ShoppingCarGood>();
							ShoppingCarGood good = new ShoppingCarGood();
							
								good.setCount(Integer
										.parseInt(edit.getText().toString()));
								// The item's price defaults to the base price and is replaced by
								// the combination's id and price only when both spec names exist.
								// The "color" extra carries the style label and "stytle" carries
								// the color label.
								good.setMoney(bean.getGoodsInfo_list().get(0).getPrice());if((!TextUtils.isEmpty(bean.getGoodsInfo_list().get(0).getSpec_Name_1()))&&(!TextUtils.isEmpty(bean.getGoodsInfo_list().get(0).getSpec_Name_2())))
								 {
								 good.setSpec_id(bean3.getId());
								 good.setMoney(bean3.getPrice());
								 intent.putExtra("color", spiner_style.getText().toString());
								 intent.putExtra("stytle", spiner_color.getText().toString());
								 intent.putExtra("specialPrice", bean3.getPrice());	
							 }
							 good.setShopping_id(bean.getGoodsInfo_list().get(0).getGoodsId());
							 good.setTitle(bean.getGoodsInfo_list().get(0).getGoodsName());
							 list.add(good);
							intent.putExtra("list", (Serializable)list);
							
							startActivity(intent);	
							//收银台的数据到此为止
					
								
						
					} else {
						Toast.makeText(ShopProductDetailActivity.this,
								"亲,库存中没有这么多", Toast.LENGTH_SHORT).show();
					}
				
				break;
		case R.id.shop_product_detail_btn_addcar:// 加入购物车
			// This branch runs when no selection was made, or when flag is false and bean3 is
			// null. If flag is false it stops with a toast, so the rest runs only for products
			// lacking a spec name.
			if ((spiner_style.getText().toString().equals(bean.getGoodsInfo_list().get(0).getSpec_Name_1())&&!TextUtils.isEmpty(bean.getGoodsInfo_list().get(0).getSpec_Name_1()))||spiner_color.getText().toString().equals(bean.getGoodsInfo_list().get(0).getSpec_Name_2())||(!flag&&bean3 == null)) {
				if (!flag) {
					Toast.makeText(ShopProductDetailActivity.this,
							"请选择商品的"+bean.getGoodsInfo_list().get(0).getSpec_Name_1()+"和"+bean.getGoodsInfo_list().get(0).getSpec_Name_2(), Toast.LENGTH_SHORT)
							.show();
					break;
				}
			
				if (bean == null)
					return;
				num = edit.getText().toString();

				if (TextUtils.isEmpty(num))
					return;
				int quantity = Integer.parseInt(num);
				
				// The first DAO checks existence by goods id and user only; a new row is saved
				// through dao2 only if it is absent and within stock.
				if (!dao.find(bean.getGoodsInfo_list().get(0).getGoodsId(),sp.getString("userId", "0"))&&quantity<=Integer.parseInt(bean.getGoodsInfo_list().get(0).getNumber())) {// 如果不存则加入到数据库
					
					num = edit.getText().toString();
					if (TextUtils.isEmpty(num))
						return;
					quantity = Integer.parseInt(num);
					
					int stock=Integer.parseInt(bean.getGoodsInfo_list().get(0).getNumber());
					if (spiner_style.getText().toString()!=bean.getGoodsInfo_list().get(0).getSpec_Name_1()) {
						dao2.save2(bean.getGoodsInfo_list().get(0).getGoodsId(),
								bean.getGoodsInfo_list().get(0).getTitleImg(),
								bean.getGoodsInfo_list().get(0).getGoodsName(),
								bean3.getId(),
								spiner_style.getText().toString(),
								spiner_color.getText().toString(),
								bean3.getPrice(), quantity,
								stock,sp.getString("userId", "0"));
					} else{

						// The fixed spec id "253" with empty spec texts is the key for a spec-less
						// item; find2 below uses the same literal, so the two must match.
						dao2.save2(bean.getGoodsInfo_list().get(0).getGoodsId(),
								bean.getGoodsInfo_list().get(0).getTitleImg(),
								bean.getGoodsInfo_list().get(0).getGoodsName(),
								"253",//SpeId
								"",
								"",
								bean.getGoodsInfo_list().get(0).getPrice(), quantity,	
								stock,sp.getString("userId", "0"));
					}
					
					Toast.makeText(ShopProductDetailActivity.this, "成功加入购物车",
							Toast.LENGTH_SHORT).show();
					
				} else if (quantity>Integer.parseInt(bean.getGoodsInfo_list().get(0).getNumber())){
					Toast.makeText(ShopProductDetailActivity.this,
							"亲,库存中没有这么多", Toast.LENGTH_SHORT).show();
				}else {
					Toast.makeText(ShopProductDetailActivity.this,
							"购物车已存在", Toast.LENGTH_SHORT).show();
				}
				break;
			}
			
			// Reached after a full selection, or for products without specs. find2 keys on goods
			// id, spec id and user, so each style and color combination is its own cart row.
			if (bean == null)
				return;
			num = edit.getText().toString();

			if (TextUtils.isEmpty(num))
				return;
			int quantity = Integer.parseInt(num);

			if (!dao2.find2(bean.getGoodsInfo_list().get(0).getGoodsId(),bean3 == null ? "253" : bean3.getId(),sp.getString("userId", "0"))&&quantity<=Integer.parseInt(bean.getGoodsInfo_list().get(0).getNumber())) {// 如果不存则加入到数据库

				num = edit.getText().toString();
				if (TextUtils.isEmpty(num))
					return;
				quantity = Integer.parseInt(num);

				int stock=Integer.parseInt(bean.getGoodsInfo_list().get(0).getNumber());
				// Only when both spec names are empty is the item saved at the base price with
				// "253"; otherwise bean3's id and price are stored with both labels.
				if (TextUtils.isEmpty(bean.getGoodsInfo_list().get(0).getSpec_Name_1())&&TextUtils.isEmpty(bean.getGoodsInfo_list().get(0).getSpec_Name_2())) {
					dao2.save2(bean.getGoodsInfo_list().get(0).getGoodsId(),
							bean.getGoodsInfo_list().get(0).getTitleImg(),
							bean.getGoodsInfo_list().get(0).getGoodsName(),
							"253",//SpeId
							"",
							"",
							bean.getGoodsInfo_list().get(0).getPrice(), quantity,
							stock,sp.getString("userId", "0"));
				} else {
					special = spiner_style.getText().toString() + ","
							+ spiner_color.getText().toString();
					dao2.save2(bean.getGoodsInfo_list().get(0).getGoodsId(),
							bean.getGoodsInfo_list().get(0).getTitleImg(),
							bean.getGoodsInfo_list().get(0).getGoodsName(),
							bean3.getId(),
							spiner_style.getText().toString(),
							spiner_color.getText().toString(),
							bean3.getPrice(), quantity,
							stock,sp.getString("userId", "0"));
				}

				Toast.makeText(ShopProductDetailActivity.this, "成功加入购物车",
						Toast.LENGTH_SHORT).show();

			} else if (quantity>Integer.parseInt(bean.getGoodsInfo_list().get(0).getNumber())){
				Toast.makeText(ShopProductDetailActivity.this,
						"亲,库存中没有这么多", Toast.LENGTH_SHORT).show();
			}else {
				Toast.makeText(ShopProductDetailActivity.this,
						"购物车已存在", Toast.LENGTH_SHORT).show();
			}

			break;

		default:
			break;
		}
	}

	/**
	 * Gallery rows for the static Info.img_url list; an empty or null list gives zero rows.
	 */
	public class ImageAdapter extends BaseAdapter {
		private Context context;

		public ImageAdapter(Context context) {
			this.context = context;
		}

		@Override
		public int getCount() {

			return Info.img_url == null ? 0 : Info.img_url.size();

		}

		@Override
		public Object getItem(int arg0) {
			return arg0;
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		@Override
		public View getView(int arg0, View arg1, ViewGroup arg2) {
			View v = View.inflate(ShopProductDetailActivity.this,
					R.layout.product_gallery, null);
			ImageView iv = (ImageView) v.findViewById(R.id.gallery);
			// The image fills the screen width minus 40 and keeps its aspect ratio. For example,
			// width 1080 gives 1040; an 800×600 image gives a ratio of 1.3 and a height of 780. If
			// parsing fails, the remaining sizes stay 1; with both at 1 the view is 1040 × 1040.
			int location_w = Info.widthPixels - 40;
			int location_h = 1;
			int bitmap_h = 1;
			int bitmap_w = 1;
			try {
				bitmap_h = Integer.parseInt(Info.img_url.get(arg0)
						.getImgHeight());
				bitmap_w = Integer.parseInt(Info.img_url.get(arg0)
						.getImgWidth());
			} catch (NumberFormatException e) {
				Toast.makeText(context, "图片尺寸没有啊！", Toast.LENGTH_SHORT).show();
				
			}
			
			double rate1 = (location_w * 1.0)/(bitmap_w * 1.0);
			location_h = (int) (bitmap_h * rate1);
			Debug.showlog(location_h+"-----"+rate1+"---------"+location_w);
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			iv.setLayoutParams(new LinearLayout.LayoutParams(
					location_w,
					location_h));
			UtilsTool.imageload(context, iv, Info.img_url.get(arg0).getImage());
			return v;
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	@Override
	public void onSaveInstanceState(Bundle arg0) {
		super.onSaveInstanceState(arg0);
		arg0.putSerializable("MainBean", Info.mLeftAppInfoList);
		arg0.putSerializable("bean", bean);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (this.getCurrentFocus() != null
					&& this.getCurrentFocus().getWindowToken() != null) {
				manager.hideSoftInputFromWindow(this.getCurrentFocus()
						.getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
		return super.onTouchEvent(event);
	}
}
