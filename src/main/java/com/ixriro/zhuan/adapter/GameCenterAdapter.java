/*
 * Binds a list of Game beans to list rows. Each row shows a game icon, a name, a description, a
 * gold count and three circular ranking images. getView builds a ViewHolder the first time a row
 * view is inflated and stores it as the view's tag, so a recycled row reuses its child views
 * instead of looking them up again. Images load through the shared ImageLoader singleton, and text
 * is set straight from the bean. The list passed in is kept by reference, so its current size is
 * what getCount reports.
 */
package com.ixriro.zhuan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixriro.zhuan.bean.Game;
import com.ixriro.zhuan.widget.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dallefen.antgame.R;

import java.util.ArrayList;
import java.util.List;

public class GameCenterAdapter extends BaseAdapter{
	
	Context context;
	private List<Game> list = new ArrayList<Game>();
	
	public GameCenterAdapter(Context context,List<Game> list) {
		this.context = context;
		// The caller's list replaces the field's initial empty list, so entries added to it later
		// appear once the adapter is told its data changed.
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
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_gamecenter, null);
			holder = new ViewHolder();
			holder.game_icon = (ImageView) convertView.findViewById(R.id.game_icon);
			holder.game_name = (TextView) convertView.findViewById(R.id.game_name);
			holder.game_des = (TextView) convertView.findViewById(R.id.game_des);
			holder.game_eb = (TextView) convertView.findViewById(R.id.game_eb);
			holder.game_rank1 = (CircleImageView) convertView.findViewById(R.id.game_rank1);
			holder.game_rank2 = (CircleImageView) convertView.findViewById(R.id.game_rank2);
			holder.game_rank3 = (CircleImageView) convertView.findViewById(R.id.game_rank3);
			// Tagging the row with its holder lets the else branch recover these child views when
			// the list hands this view back for reuse.
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		Game gameBean = list.get(position);
		// All four images are assigned on every bind, not only at inflation, because a recycled
		// row may have shown another game.
		ImageLoader.getInstance().displayImage(gameBean.getImg1(), holder.game_rank1);
		ImageLoader.getInstance().displayImage(gameBean.getImg2(), holder.game_rank2);
		ImageLoader.getInstance().displayImage(gameBean.getImg3(), holder.game_rank3);
		ImageLoader.getInstance().displayImage(gameBean.getGameimg(), holder.game_icon);
		// Both branches yield the count as text. A nonzero value such as 250 shows "250", and zero
		// shows "0".
		if (gameBean.getGoldnum()!=0) {
			holder.game_eb.setText(gameBean.getGoldnum()+"");
		}else{
			holder.game_eb.setText("0");
		}
		
		holder.game_des.setText(gameBean.getGamedec());
		holder.game_name.setText(gameBean.getGamename());
		return convertView;
	}
	
	
	class ViewHolder{
		ImageView game_icon;
		TextView game_name;
		TextView game_des;
		TextView game_eb;
		CircleImageView game_rank1;
		CircleImageView game_rank2;
		CircleImageView game_rank3;
	}
}
