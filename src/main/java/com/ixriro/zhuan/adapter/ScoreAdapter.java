package com.ixriro.zhuan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixriro.zhuan.bean.ScoreJiLu;
import com.dallefen.antgame.R;

import java.util.ArrayList;

/**
 * Lists score records, one row each with points, date and channel.
 */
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
			// The holder fields map to the points, date and channel views, in that order.
			holder.tv_jilu2 = (TextView) convertView.findViewById(R.id.tv_pointso);
			holder.tv_jilu3 =(TextView) convertView.findViewById(R.id.tv_dateso);
			holder.tv_jilu4 =(TextView) convertView.findViewById(R.id.tv_channelso);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		ScoreJiLu scoreJiLu = scoreJiLus.get(position);
		// Points become decimal text, e.g. 30 shows "30"; date and channel are shown as given.
		holder.tv_jilu2.setText(scoreJiLu.getPoints()+"");
		holder.tv_jilu3.setText(scoreJiLu.getDate());
		holder.tv_jilu4.setText(scoreJiLu.getChannel());
		return convertView;
	}

	public class ViewHolder {
		TextView tv_jilu2;
		TextView tv_jilu3;
		TextView tv_jilu4;
	}
	
}
