/*
 * Shows the signed-in user's shopping cart as a list where rows can be ticked, re-quantified,
 * deleted or sent to checkout. Rows come from dao2 keyed by the "userId" stored in the
 * "person_info" preferences, and the fields list and selectedGoods are shared between the
 * activity, its header delete button and the row adapter. Quantity changes are written back
 * through dao2.save2 and then calculateSumAndCount recomputes the total, whose formatted newStr
 * and count go to the checkout screen. onResume reloads the cart and reselects every row, so each
 * return to this screen starts fully selected. Row images are read from a local file cache first
 * and otherwise downloaded and saved into that cache.
 */
package com.dradatro.shopping;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.bean.AppColorBean;
import com.dradatro.app.advancedA62189.bean.LeftAppInfoList;
import com.dradatro.app.advancedA62189.tool.AsyncImageLoader;
import com.dradatro.app.advancedA62189.tool.AsyncImageLoader.ImageCallback;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.tool.UtilsTool;
import com.dradatro.shopping.bean.ShoppingCarGood;
import com.dradatro.shopping.db.ShoppingCarDBDao;
import com.dradatro.shopping.db.ShoppingCarDBDao2;
import com.dradatro.shopping.network.FileManager;
import com.dradatro.shopping.network.GetBitmap;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener so the checkout button routes here; each row's select icon is also
 * pointed here briefly before getView gives it its own listener.
 */
public class Shopping_Buy_Car extends SectActivity implements OnClickListener {

    private ListView lv;
    /**
     * Cart rows for the current user, reassigned from dao2.findAll2 in onCreate, onResume and
     * after a delete; the adapter reads this field by position, so reassigning it is enough once
     * notifyDataSetChanged runs.
     */
    private List<ShoppingCarGood> list;
    private AppColorBean mAppColorBean;
    /**
     * Rows the user has ticked; totals, delete and checkout work only on these, and membership is
     * tested with contains and remove.
     */
    private List<ShoppingCarGood> selectedGoods;
    private ShoppingCarDBDao dao = null;
    private ShoppingCarDBDao2 dao2 = null;
    private Button buy_car_center;
    private String sum;
    private String mgoods;
    private TextView all_money;
    private TextView all_money_count;
    /**
     * Total units over selectedGoods, rebuilt by calculateSumAndCount and sent as the "count"
     * extra.
     */
    private int count = 0;
    /**
     * Last total formatted with exactly two decimals, passed to checkout as both "sum" and
     * "gosum".
     */
    private String newStr = "";
    private InputMethodManager manager;
    private SharedPreferences sp;
    private ImageAdapter adapter;

    private AsyncImageLoader asyncImageLoader = new AsyncImageLoader();
    /**
     * Image cache folder; downloaded images are saved here under the last path segment of their
     * URL.
     */
    private FileManager fm_img = new FileManager("app/fm_img");


    /**
     * Sums count times unit price over selectedGoods only, rounds to cents, formats with two
     * decimals and updates both labels; prices are parsed with Double.parseDouble, so a
     * non-numeric price throws NumberFormatException.
     */
    private void calculateSumAndCount() {
        this.count = 0;
        double d = 0;
        for (int i = 0; i < selectedGoods.size(); i++) {
            ShoppingCarGood shoppinCargood = selectedGoods.get(i);
            d += shoppinCargood.getCount()
                    * Double.parseDouble(shoppinCargood.getMoney());
            this.count += shoppinCargood.getCount();
        }
        // Rounds to cents, e.g. 3 × 4.333 = 12.999, Math.round(1299.9) = 1300, giving 13.0.
        d = Math.round(d * 100) / 100.0;
        String val = "" + d;
        String[] ss = val.split("\\.");
        // Pads the decimal part from the double's text: "13.0" splits into "13" and "0" and
        // becomes "13.00", "39.9" becomes "39.90", "12.35" stays "12.35".
        if (ss.length == 2 && ss[1] != null) {
            if (ss[1].length() > 1) {
                newStr = ss[0] + "." + ss[1].substring(0, 2);
            } else {
                newStr = ss[0] + "." + ss[1].substring(0, 1) + "0";
            }
        } else {
            // Fallback for text without a dot, which gets ".00" appended.
            newStr = ss[0] + ".00";
        }
        all_money.setText("￥" + newStr);
        all_money_count.setText(count + "件");
        sum = newStr;
    }

    /**
     * Title栏
     */
    @Override
    protected void initialHeader(final Button leftHeaderButton, final TextView textView,
                                 final Button middleButton, final Button rightButton) {
        // Turns the header into a "购物车" title with the right button acting as the delete button.
        super.initialHeader(leftHeaderButton, textView, middleButton, rightButton);
        textView.setText("购物车");
        middleButton.setVisibility(View.GONE);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setTextColor(Color.WHITE);
        leftHeaderButton.setBackgroundResource(R.drawable.icon_64_6);
        rightButton.setBackgroundResource(R.drawable.con_shangchu);
        rightButton.setText(R.string.user_delete);
        // Deletes each selected row still in list from the database, keyed by shopping id, spec id
        // and user id, then reloads list and empties the selection.
        rightButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (selectedGoods.size() == 0) {
                    Toast.makeText(Shopping_Buy_Car.this, "请选择要删除的商品", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    if (list.size() == 0) {
                        Toast.makeText(Shopping_Buy_Car.this, "请添加商品到购物车",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        for (int i = 0; i < selectedGoods.size(); i++) {
                            ShoppingCarGood shoppingCarGood = selectedGoods
                                    .get(i);
                            for (int j = 0; j < list.size(); j++) {
                                if (list.contains(shoppingCarGood)) {
                                    String userId = sp.getString("userId", "0");
                                    dao2.delete2(
                                            shoppingCarGood.getShopping_id(),
                                            shoppingCarGood.getSpec_id(),
                                            userId
                                    );

                                }

                            }
                        }
                        // The selection is cleared below, so the labels are reset directly instead
                        // of through calculateSumAndCount.
                        all_money.setText("0");
                        all_money_count.setText("0");
                        // list must be reassigned before notifyDataSetChanged so getCount and
                        // getView see the reloaded rows.
                        list = dao2.findAll2(sp.getString("userId", "0"));
                        adapter.notifyDataSetChanged();
                        selectedGoods.clear();

                    }

                }

            }
        });
    }

    /**
     * Row adapter over the list field; getView ignores convertView and inflates a new row each
     * call, so every call attaches fresh listeners and a fresh TextWatcher.
     */
    private class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the row object.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Shadows the activity's newStr; it only holds a row's display price, so the checkout
         * total is unaffected.
         */
        private String newStr;

        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            View v = View.inflate(Shopping_Buy_Car.this,
                    R.layout.buy_car_lv_item, null);
            final ImageView delete = (ImageView) v
                    .findViewById(R.id.delete_selected);
            ImageView iv = (ImageView) v.findViewById(R.id.buy_car_lv_iv);
            Button shop_car_img_add = (Button) v
                    .findViewById(R.id.shop_car_img_add);
            Button shop_car_img_minus = (Button) v
                    .findViewById(R.id.shop_car_img_minus);
            final TextView buy_car_lv_et = (TextView) v
                    .findViewById(R.id.shop_car_num);
            TextView title = (TextView) v.findViewById(R.id.buy_car_lv_tv);

            TextView money = (TextView) v.findViewById(R.id.buy_car_money);
            // Tapping the quantity field opens UtilsTool.showMyDialog with this TextView instead
            // of typing directly.
            buy_car_lv_et.clearFocus();
            buy_car_lv_et.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    UtilsTool.showMyDialog(Shopping_Buy_Car.this, buy_car_lv_et).show();
                }
            });

            // 优先使用本地缓存的图片，否则异步下载并缓存
            String url = list.get(position).getUrl();
            // The URL is the tag so the download callback can find this ImageView with
            // lv.findViewWithTag; if no view in lv carries that tag when loading finishes, the
            // image is neither shown nor cached.
            iv.setTag(url);
            // Cache file name is the URL's last segment, e.g. ".../img/shoe.jpg" gives "shoe.jpg"
            // under the fm_img folder, so URLs ending in the same name share one cache file.
            String[] tempUrl = url.split("/");
            String filename = tempUrl[tempUrl.length - 1];
            String imgPath = fm_img.getDirPath() + "/" + filename;
            File imgFile = new File(imgPath);

            if (imgFile.exists()) {
                Bitmap bm = GetBitmap.getLoacalBitmap(imgPath);
                iv.setImageBitmap(bm);
            } else {
                // A blank URL skips downloading and leaves the layout's default image.
                if (!url.trim().equals(""))
                    asyncImageLoader.loadDrawable(url, new ImageCallback() {

                        @Override
                        public void imageLoaded(Drawable d, String path) {
                            ImageView iView = (ImageView) lv.findViewWithTag(path);
                            if (iView != null && d != null) {
                                iView.setImageDrawable(d);
                                String[] tmpS = iView.getTag().toString().split("/");
                                String fileName = tmpS[tmpS.length - 1];
                                // The drawable is cast to BitmapDrawable to get the Bitmap to
                                // save; the file name is taken again from the found view's tag.
                                BitmapDrawable bmpDraw = (BitmapDrawable) d;
                                Bitmap bmp = bmpDraw.getBitmap();
                                fm_img.SaveFile(fileName, bmp);
                            }
                        }
                    });
            }

            // setOnClickListener keeps only the last listener, so the one set further down
            // replaces this one.
            delete.setOnClickListener(Shopping_Buy_Car.this);
            title.setText(list.get(position).getTitle());
            // Truncates rather than rounds the unit price to at most two decimals: "12.345" shows
            // "12.34", "12.5" stays "12.5", "12" stays "12".
            String val = list.get(position).getMoney();
            String[] ss = val.split("\\.");
            if (ss.length == 2 && ss[1] != null) {
                newStr = ss[0] + "." + ss[1].substring(0, Math.min(2, ss[1].length()));
            } else {
                newStr = ss[0];
            }
            money.setText("￥" + newStr);
            // The icon mirrors whether this row is in selectedGoods.
            if (selectedGoods.contains(list.get(position))) {
                delete.setImageResource(R.drawable.button_right);
            } else {
                delete.setImageResource(R.drawable.button_right_gray);
            }
            // Increments up to the stock from getAllcount; setText fires the TextWatcher added
            // below, which saves the new quantity and updates totals.
            shop_car_img_add.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Assumes the field holds an integer; anything else throws
                    // NumberFormatException.
                    int mtext = Integer.parseInt(buy_car_lv_et.getText()
                            .toString());
                    if (mtext < list.get(position).getAllcount()) {
                        mtext += 1;
                        buy_car_lv_et.setText(mtext + "");
                    } else {
                        Toast.makeText(Shopping_Buy_Car.this, "亲,库存中没有这么多商品",
                                Toast.LENGTH_SHORT).show();
                    }

                }
            });
            shop_car_img_minus.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    int mtext = Integer.parseInt(buy_car_lv_et.getText()
                            .toString());
                    // Quantity never drops below 1 through this button.
                    if (mtext > 1) {
                        --mtext;
                        buy_car_lv_et.setText(mtext + "");
                    }
                }
            });
            buy_car_lv_et.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String text = buy_car_lv_et.getText().toString();
                    // Empty text and values above stock are ignored: nothing is saved and the
                    // row's count keeps its old value.
                    if (!TextUtils.isEmpty(text)) {
                        int buycarcount = Integer.parseInt(text);
                        if (buycarcount <= list.get(position).getAllcount()) {
                            ShoppingCarGood shoppingCarGood = list
                                    .get(position);
                            list.get(position).setCount(buycarcount);
                            // Removing and re-adding moves the row to the end of selectedGoods; it
                            // is the same object, so its count is already updated.
                            if (selectedGoods.contains(shoppingCarGood)) {
                                selectedGoods.remove(shoppingCarGood);
                                selectedGoods.add(shoppingCarGood);
                            }
                            int allcount = shoppingCarGood.getAllcount();
                            // Persists the row for the current user with the new quantity and its
                            // stock value.
                            dao2.save2(
                                    shoppingCarGood.getShopping_id(),
                                    shoppingCarGood.getUrl(),
                                    shoppingCarGood.getTitle(),
                                    shoppingCarGood.getSpec_id(),
                                    shoppingCarGood.getSpec_color(),
                                    shoppingCarGood.getSpec_style(),
                                    shoppingCarGood.getMoney(),
                                    buycarcount, allcount,
                                    sp.getString("userId", "0")
                            );
                            calculateSumAndCount();
                        }
                    }
                }
            });

            // Runs after the watcher is attached, so this first setText fires afterTextChanged and
            // saves the row; a stored count of 0 is shown and saved as 1.
            if (list.get(position).getCount() != 0) {
                buy_car_lv_et.setText(list.get(position).getCount() + "");
            } else {
                buy_car_lv_et.setText("1");
            }

            // Toggles this row in selectedGoods, swaps the icon to match and recomputes the
            // totals.
            delete.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (selectedGoods.contains(list.get(position))) {
                        delete.setImageResource(R.drawable.button_right_gray);
                        selectedGoods.remove(list.get(position));
                    } else {
                        delete.setImageResource(R.drawable.button_right);
                        selectedGoods.add(list.get(position));
                    }

                    calculateSumAndCount();
                }
            });
            return v;
        }

    }

    int newPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The user id used for every cart query is read from these preferences, defaulting to "0".
        sp = getSharedPreferences("person_info", Context.MODE_PRIVATE);
        if (savedInstanceState != null) {
            Info.mLeftAppInfoList = (LeftAppInfoList) savedInstanceState.getSerializable("MainBean");
        }
        manager = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        mAppColorBean = Info.mLeftAppInfoList.getColorBean();
        setContentView(R.layout.buy_car);
        buy_car_center = (Button) findViewById(R.id.buy_car_center);
        buy_car_center.setOnClickListener(this);
        lv = (ListView) findViewById(R.id.lv_buy_car);

        selectedGoods = new ArrayList<ShoppingCarGood>();
        all_money = (TextView) findViewById(R.id.all_money);
        all_money_count = (TextView) findViewById(R.id.all_money_count);
        dao = MyApp.getDao(this);
        dao2 = MyApp.getDao2(this);
        LinearLayout liner = (LinearLayout) findViewById(R.id.liner);
        // Header bar color comes from the mod_top_bg string in "[r,g,b]" form.
        liner.setBackgroundColor(change2RGB(mAppColorBean.getMod_top_bg()));
        list = new ArrayList<ShoppingCarGood>();
        // The adapter is attached while list is still empty; list is reassigned next, and
        // onResume, which follows onCreate, calls notifyDataSetChanged.
        if (adapter == null) {
            adapter = new ImageAdapter();
            lv.setAdapter(adapter);
        }
        list = dao2.findAll2(sp.getString("userId", "0"));
        // Every row starts selected.
        selectedGoods.addAll(list);
    }

    /**
     * 将 "[r,g,b]" 形式的字符串转换为颜色值
     */
    private int change2RGB(String str) {
        // For example "[255,128,0]" splits into "255", "128", "0" and gives Color.rgb(255, 128,
        // 0); fewer than three parts throws ArrayIndexOutOfBoundsException and a part with spaces
        // fails parseInt.
        String content[] = str.replace("[", "").replace("]", "").split(",");
        int r = Integer.parseInt(content[0]);
        int g = Integer.parseInt(content[1]);
        int b = Integer.parseInt(content[2]);
        return Color.rgb(r, g, b);
    }

    @Override
    public void onClick(View v) {
        // Only the checkout button is handled; the row icon id falls to default and does nothing.
        switch (v.getId()) {
            case R.id.buy_car_center:
                if (selectedGoods.size() == 0) {
                    Toast.makeText(Shopping_Buy_Car.this, "请选择要结算的商品", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    if (list.size() == 0) {
                        Toast.makeText(Shopping_Buy_Car.this, "请添加商品到购物车",
                                Toast.LENGTH_SHORT).show();
                    } else {

                        Intent intent = new Intent(this,
                                AccountCenterActivity.class);
                        // ArrayList is Serializable, so the selected rows can travel as an Intent
                        // extra.
                        intent.putExtra("list",
                                (Serializable) selectedGoods);
                        // newStr is whatever calculateSumAndCount last produced, so it matches the
                        // current selection only if that ran after the last change.
                        intent.putExtra("sum", "" + newStr);
                        intent.putExtra("gosum", "" + newStr);
                        intent.putExtra("count", "" + count);
                        startActivity(intent);
                        // The selection is emptied after starting checkout; onResume refills it
                        // with every row when the user returns.
                        selectedGoods.clear();
                    }
                }
                break;
            default:
                break;
        }
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the cart on each resume so changes made elsewhere, such as after checkout, are
        // shown.
        list = dao2.findAll2(sp.getString("userId", "0"));
        // removeAll of itself empties the selection before every reloaded row is selected again.
        selectedGoods.removeAll(selectedGoods);
        selectedGoods.addAll(list);
        // adapter is set in onCreate, so this branch runs on each normal resume and refreshes rows
        // and totals.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            lv.invalidateViews();
            lv.invalidate();
            calculateSumAndCount();
        }
        // Paired with MobclickAgent.onPause below for umeng page timing.
        MobclickAgent.onResume(this);
    }

    /**
     * umeng 页面计数,跳转的时候统计时长
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 保存当前对应bean，以便被杀死时的恢复
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the static app bean so onCreate can restore it if the activity is recreated.
        outState.putSerializable("MainBean", Info.mLeftAppInfoList);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch-down on the screen outside any view that consumes it hides the soft keyboard for
        // the currently focused view.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            if (getCurrentFocus() != null
                    && getCurrentFocus().getWindowToken() != null) {
                manager.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        return super.onTouchEvent(event);
    }
}
