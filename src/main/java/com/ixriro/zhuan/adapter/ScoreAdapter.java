/*
 * Shows a history of score records, one row per ScoreJiLu with its points, date and channel.
 * getItem returns the record itself and getItemId returns its position, so code holding the
 * adapter can read an entry by position. Rows are recycled, with a holder kept in each view's tag.
 */
package com.ixriro.zhuan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixriro.zhuan.bean.ScoreJiLu;
import com.dallefen.antgame.R;

import java.util.ArrayList;

public class ScoreAdapter extends BaseAdapter{
	
	private Context context;
	private ArrayList<ScoreJiLu> scoreJiLus=new ArrayList<ScoreJiLu>();
	
	public ScoreAdapter(Context context,ArrayList<ScoreJiLu> scoreJiLus){
		this.context = context;
		this.scoreJiLus = scoreJiLus;
	}
	
	@Override
	public int getCount() {
		return scoreJiLus.size();
	}

	@Override
	public ScoreJiLu getItem(int position) {
		return scoreJiLus.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView==null) {
			convertView = View.inflate(context, R.layout.score_jilu_item, null);
			holder = new ViewHolder();
			holder.tv_points = (TextView) convertView.findViewById(R.id.tv_pointso);
			holder.tv_date =(TextView) convertView.findViewById(R.id.tv_dateso);
			holder.tv_channel =(TextView) convertView.findViewById(R.id.tv_channelso);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		ScoreJiLu scoreJiLu = scoreJiLus.get(position);
		// Appending "" turns the points number into text, so setText treats it as a string and not
		// as a resource id.
		holder.tv_points.setText(scoreJiLu.getPoints()+"");
		holder.tv_date.setText(scoreJiLu.getDate());
		holder.tv_channel.setText(scoreJiLu.getChannel());
		return convertView;
	}

	public class ViewHolder {
		TextView tv_points;
		TextView tv_date;
		TextView tv_channel;
	}
	
}
