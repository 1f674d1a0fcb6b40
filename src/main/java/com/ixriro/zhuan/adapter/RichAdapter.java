/*
 * Renders a points ranking of RichEntity entries, each row with a place badge, an avatar, a
 * display name and points. The badge is taken from the ranks array by position. ranks has ten
 * entries, so the list must hold at most ten. Positions from 3 on get a smaller row and avatar and
 * gray points text, while the first three show points in a red given as a hex string. The inflater
 * is created once in the constructor, and each row's holder is kept in its tag.
 */
package com.ixriro.zhuan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixriro.zhuan.bean.RichEntity;
import com.ixriro.zhuan.utils.DisplayUtils;
import com.ixriro.zhuan.widget.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dallefen.antgame.R;

import java.util.ArrayList;
import java.util.List;

public class RichAdapter extends BaseAdapter {
	Context context;
	List<RichEntity> list=new ArrayList<RichEntity>();
	LayoutInflater inflater;
	/**
	 * Ten badge drawables in place order, with index 0 for first place.
	 */
	private int[] ranks={R.drawable.rank_one,R.drawable.rank_two,R.drawable.rank_three,
			R.drawable.rank_four,R.drawable.rank_five,R.drawable.rank_six,
			R.drawable.rank_seven,R.drawable.rank_eight,R.drawable.rank_nine,R.drawable.rank_ten};
	public RichAdapter(Context context,List<RichEntity> list){
		this.context=context;
		this.list=list;
		// Created once here and reused for every new row inflated in getView.
		inflater = LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder=null;
		if(null==convertView){
			holder=new ViewHolder();
			convertView=inflater.inflate(R.layout.more_daren_item1, null);
			holder.list_nicheng = (TextView) convertView.findViewById(R.id.list_nicheng);
			holder.list_photo = (CircleImageView) convertView.findViewById(R.id.list_photo);
			holder.rank_ll =(LinearLayout)convertView.findViewById(R.id.rank_ll);
			holder.list_rank = (ImageView) convertView.findViewById(R.id.list_rank);
			holder.dengji = (TextView) convertView.findViewById(R.id.tv_more_game3);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder)convertView.getTag();
		}
		// Same split as the rank list: position 3 and later gets a 35 dp row and a 28 dp avatar,
		// converted to pixels by DisplayUtils.
		if (position>=3) {
			LinearLayout.LayoutParams param=(LinearLayout.LayoutParams)holder.rank_ll.getLayoutParams();
			ViewGroup.LayoutParams param2=holder.list_photo.getLayoutParams();
			param.height=DisplayUtils.dp2px(context, 35.0F);
			param2.height=DisplayUtils.dp2px(context, 28.0F);
			param2.width=DisplayUtils.dp2px(context, 28.0F);
			holder.rank_ll.setLayoutParams(param);
			holder.list_photo.setLayoutParams(param2);
			// The badge is chosen by position alone. For example, position 4 draws rank_five, the
			// fifth badge.
			holder.list_rank.setBackgroundResource(ranks[position]);
			// A nickname that is null, empty or the text "null" falls back to the plain name.
			if (list.get(position).getNickname()==null||"".equals(list.get(position).getNickname())||"null".equals(list.get(position).getNickname())) {
				holder.list_nicheng.setText(list.get(position).getName());
			} else {
				holder.list_nicheng.setText(list.get(position).getNickname());
			}
			// The text color is set in both branches, because a recycled row may come from the
			// other branch and would otherwise keep its old color.
			holder.dengji.setTextColor(context.getResources().getColor(R.color.txt_gray));
			// Adding "" turns the points into a String, so setText does not treat the number as a
			// resource id.
			holder.dengji.setText(list.get(position).getPoints()+"");
			// Only a null or empty image string selects the default avatar. Any other value goes
			// to ImageLoader.
			if (list.get(position).getImg()==null||"".equals(list.get(position).getImg())) {
				holder.list_photo.setImageResource(R.drawable.touxiang2);
			} else{
				ImageLoader.getInstance().displayImage(list.get(position).getImg(), holder.list_photo);
			}
		}else{
			if (list.get(position).getNickname()==null||"".equals(list.get(position).getNickname())||"null".equals(list.get(position).getNickname())) {
				holder.list_nicheng.setText(list.get(position).getName());
			} else {
				holder.list_nicheng.setText(list.get(position).getNickname());
			}
			if (list.get(position).getImg()==null||"".equals(list.get(position).getImg())) {
				holder.list_photo.setImageResource(R.drawable.touxiang2);
			} else{
				ImageLoader.getInstance().displayImage(list.get(position).getImg(), holder.list_photo);
			}
			holder.list_rank.setBackgroundResource(ranks[position]);
			// The top three show their points in a red parsed from a hex string. For example, 1500
			// points appears as "1500".
			holder.dengji.setTextColor(Color.parseColor("#fd4648"));
			holder.dengji.setText(list.get(position).getPoints()+"");
		}
		return convertView;
	}
	
	public class ViewHolder {
		ImageView list_rank;
		TextView dengji;
		TextView list_nicheng;
		CircleImageView list_photo;
		LinearLayout rank_ll;
	}
}
