/*
 * Lists zhongchEntivity entries as a ranking, each row with an avatar, a nickname, a name and a
 * sign text. Unlike most adapters here, getItem returns the entry itself and getItemId returns its
 * position. Positions from 3 on get a smaller row height and avatar size, set in dp and converted
 * to pixels through DisplayUtils. The first three are not resized here. Both branches bind the
 * same text fields and apply the same avatar rule.
 */
package com.ixriro.zhuan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixriro.zhuan.bean.zhongchEntivity;
import com.ixriro.zhuan.utils.DisplayUtils;
import com.ixriro.zhuan.widget.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dallefen.antgame.R;

import java.util.ArrayList;

/**
 * 排行适配
 */
public class RankAdapter extends BaseAdapter {
	private ArrayList<zhongchEntivity> mList;
	private Context context;
	private int[] in={R.drawable.one_z,R.drawable.two_z,R.drawable.three_z};
	public RankAdapter(Context context,ArrayList<zhongchEntivity> mList){
		this.context=context;
		this.mList=mList;
	}
	@Override
	public int getCount() {
		return mList.size();
	}
	@Override
	public zhongchEntivity getItem(int position) {
		return mList.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder=null;
		zhongchEntivity entivity = mList.get(position);
		if (convertView==null) {
			convertView = View.inflate(context, R.layout.item_rank, null);
			holder = new ViewHolder();
			holder.list_nicheng = (TextView) convertView.findViewById(R.id.list_nicheng);
			holder.list_photo = (CircleImageView) convertView.findViewById(R.id.list_photo);
			holder.rank_ll =(LinearLayout)convertView.findViewById(R.id.rank_ll);
			holder.list_rank = (ImageView) convertView.findViewById(R.id.list_rank);
			holder.name = (TextView) convertView.findViewById(R.id.tv_more_game2);
			holder.dengji = (TextView) convertView.findViewById(R.id.tv_more_game3);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		// From the fourth entry on (position 3), the row is set to 35 dp high and the avatar to 28
		// by 28 dp. dp2px converts these to pixels for the current screen density.
		if (position>=3) {
			// A view's layout params come from its parent's type, so this cast holds only while
			// rank_ll sits directly inside a LinearLayout.
			LinearLayout.LayoutParams param=(LinearLayout.LayoutParams)holder.rank_ll.getLayoutParams();
			ViewGroup.LayoutParams param2=holder.list_photo.getLayoutParams();
			param.height=DisplayUtils.dp2px(context, 35.0F);
			param2.height=DisplayUtils.dp2px(context, 28.0F);
			param2.width=DisplayUtils.dp2px(context, 28.0F);
			// The changed params are set back with setLayoutParams so the views request a new
			// layout at the new sizes.
			holder.rank_ll.setLayoutParams(param);
			holder.list_photo.setLayoutParams(param2);
			// An image counts as missing when it is null, empty or the text "null"; the default
			// avatar then replaces the image, so a reused row drops the previous user's.
			if (entivity.getImg() == null||entivity.getImg().equals("null")||entivity.getImg().equals("")) {
				holder.list_photo.setImageResource(R.drawable.touxiang2);
			} else {
				ImageLoader.getInstance().displayImage(entivity.getImg(), holder.list_photo);
			}
			// All three text fields are written on every bind, so values left in a reused row are
			// overwritten.
			holder.list_nicheng.setText(entivity.getNickname());
			holder.name.setText(entivity.getName());
			holder.dengji.setText(entivity.getSign());
		}else{
			// The top three use the same missing-image test as the later rows, so they also fall
			// back to the default avatar.
			if (entivity.getImg() == null||entivity.getImg().equals("null")||entivity.getImg().equals("")) {
				holder.list_photo.setImageResource(R.drawable.touxiang2);
			} else {
				ImageLoader.getInstance().displayImage(entivity.getImg(), holder.list_photo);
			}
			holder.list_nicheng.setText(entivity.getNickname());
			holder.name.setText(entivity.getName());
			holder.dengji.setText(entivity.getSign());
		}
		return convertView;
	}
	
	public class ViewHolder {
		ImageView list_rank;
		TextView name;
		TextView dengji;
		TextView list_nicheng;
		CircleImageView list_photo;
		LinearLayout rank_ll;
	}
}
