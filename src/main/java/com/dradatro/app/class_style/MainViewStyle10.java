/*
 * Home screen style 10. Each menu entry becomes a full-width row built through addEntry, coloured
 * with the app's module background and title colours. The layout is inflated in the constructor,
 * and the rows are filled in when loadView runs, before the base class's loadView.
 */
package com.dradatro.app.class_style;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.bean.AppColorBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.MianViewstlyBean;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.tool.UtilsTool;

import java.util.List;

/**
 * 图文与主题相同：菜单的图文一行一个，颜色取自应用的配色 (样式10)
 */
public class MainViewStyle10 extends MainEntryStyle {
	public static String tag = "ClassStyle10";
	private LinearLayout list;

	public MainViewStyle10(Activity activity, List<MianViewstlyBean> list_MianViewstlyBean) {
		this.activity = activity;
		this.list_MianViewstlyBean = list_MianViewstlyBean;
		inflater = activity.getLayoutInflater();
		// Inflated without a parent; its content is filled in later by initview.
		mainView = inflater.inflate(R.layout.main_view_style_10_layout, null);
	}

	@Override
	public BaseView loadView(BaseEntity baseEntity) {
		initview();
		return super.loadView(baseEntity);
	}

	private void initview() {
		// Info.mLeftAppInfoList must already be set when loadView runs, because the colours are
		// read from it.
		AppColorBean colorBean = Info.mLeftAppInfoList.getColorBean();
		list = (LinearLayout) mainView.findViewById(R.id.style10_list);
		// A null menu list gives no rows, and the colour bean is then not touched.
		for (int i = 0; list_MianViewstlyBean != null && i < list_MianViewstlyBean.size(); i++) {
			View item = addEntry(list, R.layout.main_row_item_layout, i);
			// Each row gets the module background colour, and its title text gets the module title
			// colour.
			item.setBackgroundColor(UtilsTool.change2RGB(colorBean.getMod_bg()));
			((TextView) item.findViewById(R.id.main_item_tv_item)).setTextColor(UtilsTool.change2RGB(colorBean.getMod_title()));
		}
	}
}
