/*
 * Fills the home screen game list, turning each Total entry into a row with its icon, name,
 * description and a prize pool line. Rows are inflated once and then recycled. A ViewHolder kept
 * in the view's tag skips repeated child lookups. The pool value is shown after the fixed label
 * 奖池.
 */
package com.ixriro.zhuan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixriro.zhuan.bean.Total;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dallefen.antgame.R;

import java.util.List;

/**
 * 全部游戏的布局
 */
public class HomeGLAdapter extends BaseAdapter {
	private Context context;
	private List<Total> list ;
	public HomeGLAdapter(Context context,List<Total> list){
		this.context = context;
		this.list = list;
	}
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder=null;
		if (convertView==null) {
			convertView = View.inflate(context, R.layout.item_home_gamelist, null);
			holder = new ViewHolder();
			holder.item_game_icon = (ImageView) convertView.findViewById(R.id.item_game_icon);
			holder.item_game_name = (TextView) convertView.findViewById(R.id.item_game_name);
			holder.item_game_des = (TextView) convertView.findViewById(R.id.item_game_des);
			holder.item_game_award = (TextView) convertView.findViewById(R.id.item_game_award);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		// Every holder field is rewritten for the current entry, because convertView may still
		// show a different game.
		Total total = list.get(position);
		ImageLoader.getInstance().displayImage(total.getGameimg(), holder.item_game_icon);
		holder.item_game_name.setText(total.getGamename());
		holder.item_game_des.setText(total.getGamedec());
		// String.valueOf formats the pool number, so 1200 becomes "奖池：1200". The label ends with a
		// full-width colon.
		holder.item_game_award.setText("奖池："+String.valueOf(total.getGoldnum()));
		return convertView;
	}
	/**
	 * Holds the four child views of one row, found once when the row is inflated.
	 */
	class ViewHolder{
		public ImageView item_game_icon;//游戏图片
		public TextView item_game_name;//游戏名字
		public TextView item_game_des;//游戏描述
		public TextView item_game_award;//奖池
	}
}
