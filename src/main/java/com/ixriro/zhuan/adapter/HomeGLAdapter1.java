/*
 * Binds the same Total entries to the same row layout as the home game list, but builds a new row
 * view on every getView call. It also looks up the four child views each time. Because convertView
 * is overwritten before use, no row is recycled and no holder is kept. Each bind therefore starts
 * from a freshly inflated layout, so nothing from an earlier entry carries over. The prize pool
 * line uses the same 奖池 label.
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
public class HomeGLAdapter1 extends BaseAdapter {
	private Context context;
	private List<Total> list ;
	public HomeGLAdapter1(Context context,List<Total> list){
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
		// The incoming convertView is discarded here, which is why no tag or holder is needed
		// below.
		convertView = View.inflate(context, R.layout.item_home_gamelist, null);
		ImageView item_game_icon = (ImageView) convertView.findViewById(R.id.item_game_icon);
		TextView item_game_name = (TextView) convertView.findViewById(R.id.item_game_name);
		TextView item_game_des = (TextView) convertView.findViewById(R.id.item_game_des);
		TextView item_game_award = (TextView) convertView.findViewById(R.id.item_game_award);
		Total total = list.get(position);
		ImageLoader.getInstance().displayImage(total.getGameimg(), item_game_icon);
		item_game_name.setText(total.getGamename());
		item_game_des.setText(total.getGamedec());
		item_game_award.setText("奖池："+String.valueOf(total.getGoldnum()));
		return convertView;
	}

	
}
