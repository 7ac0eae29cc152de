/*
 * Builds one page of the home recommendation grid, holding a four-item slice of the shared content
 * list chosen by the page index. The slice for page n covers indices n*4 to n*4+3, and the
 * GridView adapter receives it. A tap on a grid cell copies that item's title and icon into an
 * AppBean and opens ResoultDetailActivity with it.
 */
package com.example.searchapp.widet;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.example.searchapp.ResoultDetailActivity;
import com.example.searchapp.adapter.RecommedChoiceAdapter;
import com.example.searchapp.bean.AppBean;
import com.dradatro.app.advancedA62189.bean.MainAppContentBean;
import com.example.searchapp.consts.Const;
import com.dradatro.app.advancedA62189.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页自定义View
 */
public class MainItemView  extends LinearLayout{
    private Context context;
    private int  position ;
	private List<MainAppContentBean> list_son;
	/**
	 * Defaults to the shared Const list; the attribute-inflated constructor keeps this default
	 * with position 0, so it shows the first four items.
	 */
	private List<MainAppContentBean> list = Const.list_appcontent_1;
	public MainItemView(Context context, int position, List<MainAppContentBean> list) {
		super(context);
		this.context = context;
		this.position =position;
		this.list = list;
		init();
	}

	public MainItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}
	
     /**
      * 初始化View
      */
	private void  init(){
		
        View view = LayoutInflater.from(context).inflate(R.layout.main_recomd_2_layout, null);
        GridView main_item_grid_recommend = (GridView) view.findViewById(R.id.main_item_grid_recommend);
        RecommedChoiceAdapter adapter  = new RecommedChoiceAdapter(context, main_item_grid_recommend);
        list_son = new ArrayList<MainAppContentBean>();
        for(int i = 0; i <list.size(); i++){
        	  // Both branches give the same slice. For position 2 the else branch keeps indices 8
        	  // to 11; a last page with fewer items, such as indices 8 and 9 out of 10, gets only
        	  // those.
        	  if(position == 0){
        		     if(i<4)
        		    	 list_son.add(list.get(i));
        	  }else{
        		   if(i >= position * 4 && i < (position+1)*4){
        			   list_son.add(list.get(i));
        		   }
        	  }
        }
      main_item_grid_recommend.setOnItemClickListener(new  AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
			  AppBean bean  = new AppBean();
			  bean.setName(list_son.get(position).getTitle());
              bean.setIcon(list_son.get(position).getIcon());
             Intent  intent =  new Intent(context, ResoultDetailActivity.class);
             intent.putExtra("name",bean);
             // The "position" extra is sent as the string "2", not an int.
             intent.putExtra("position","2");
             context.startActivity(intent); 
		}
	});
	// list_son must be fully built before it is given to the adapter, because the click handler
	// reads the same list.
	adapter.setDatas(list_son);
	LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    addView(view, layoutParams);
   }
}
