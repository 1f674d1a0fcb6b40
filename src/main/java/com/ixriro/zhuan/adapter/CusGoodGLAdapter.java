/*
 * Builds one row per Total for a game list. Each row shows the game image through ImageLoader, the
 * name, the description and a star image chosen from the comment score.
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

public class CusGoodGLAdapter extends BaseAdapter {

private List<Total> list;
	
	private Context context;

	public CusGoodGLAdapter(Context context,List<Total> list) {
		super();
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
		// A new row is inflated on every call and convertView is ignored, so nothing carries over
		// from rows shown earlier.
		View view = View.inflate(context, R.layout.item_cusgood_gamelist, null);
		ImageView item_game_icon = (ImageView) view.findViewById(R.id.item_game_icon);//游戏图标
		TextView item_game_name = (TextView) view.findViewById(R.id.item_game_name);//游戏名字
		TextView item_game_des = (TextView) view.findViewById(R.id.item_game_des);//游戏描述
		ImageView item_game_award = (ImageView) view.findViewById(R.id.item_game_award);//游戏星级
		Total total = list.get(position);
		ImageLoader.getInstance().displayImage(total.getGameimg(), item_game_icon);
		item_game_name.setText(total.getGamename());
		item_game_des.setText(total.getGamedec());
		//加载星级
		if (total.getScore_comment()>0.0&&total.getScore_comment()<=1.0) {
			// Each star image covers one band of the score, open at the bottom and closed at the
			// top: above 0 up to 1 gives one star, above 1 up to 2 gives two, and so on up to 5.
			// For example, 3.5 falls in the fourth band. A score of 0 or below, or above 5, sets
			// no background, so the image keeps what the layout gives it.
			item_game_award.setBackgroundResource(R.drawable.ont_star);
		}else if (total.getScore_comment()>1.0&&total.getScore_comment()<=2.0) {
			item_game_award.setBackgroundResource(R.drawable.two_star);
		}else if (total.getScore_comment()>2.0&&total.getScore_comment()<=3.0) {
			item_game_award.setBackgroundResource(R.drawable.three_star);
		}else if (total.getScore_comment()>3.0&&total.getScore_comment()<=4.0) {
			item_game_award.setBackgroundResource(R.drawable.four_star);
		}else if (total.getScore_comment()>4.0&&total.getScore_comment()<=5.0) {
			item_game_award.setBackgroundResource(R.drawable.five_star);
		}
		
		return view;
	}

}
