/*
 * Shows RichEntity records as a ranked list: each row has a 1-based rank, the points, an avatar
 * and a display name. Rows are recycled through the GameRankHolder stored in each view's tag.
 */
package com.ixriro.zhuan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixriro.zhuan.bean.RichEntity;
import com.ixriro.zhuan.widget.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dallefen.antgame.R;

import java.util.List;

public class ConsumerAdapter extends BaseAdapter {
	private Context context;
	private List<RichEntity> scoreJiLus;

	public ConsumerAdapter(Context context, List<RichEntity> scoreJiLus) {
		super();
		this.context = context;
		this.scoreJiLus = scoreJiLus;
	}

	@Override
	public int getCount() {
		return scoreJiLus.size();
	}

	@Override
	public RichEntity getItem(int position) {
		return scoreJiLus.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view=null;
		GameRankHolder holder=null;
		// A new row is inflated, and its child views cached in the holder, only when there is no
		// row to recycle; a recycled row skips the lookups.
		if (convertView == null) {
			view=View.inflate(context, R.layout.item_gamerank, null);
			holder=new GameRankHolder();
			holder.game_fen=(TextView) view.findViewById(R.id.game_fen);
			holder.game_nick=(TextView) view.findViewById(R.id.game_nick);
			holder.game_tx=(CircleImageView) view.findViewById(R.id.game_tx);
			holder.game_r=(TextView) view.findViewById(R.id.game_r);
			view.setTag(holder);
		}else{
			view=convertView;
			holder=(GameRankHolder) view.getTag();
		}
		RichEntity gamerank = scoreJiLus.get(position);
		// The rank comes from the list position, so position 0 shows 1, and the list's order is
		// taken as the ranking.
		holder.game_r.setText(String.valueOf(position+1));
		holder.game_fen.setText(gamerank.getPoints());
		// When the image is null, a bundled drawable is set instead, so a recycled row never keeps
		// the previous row's avatar.
		if (gamerank.getImg()!=null) {
			ImageLoader.getInstance().displayImage(gamerank.getImg(), holder.game_tx);
		}else{
			holder.game_tx.setImageResource(R.drawable.touxiang2);
		}
		// The nickname is shown unless it is null, empty or the literal text "null"; in those
		// cases the name is shown.
		if (gamerank.getNickname()==null||gamerank.getNickname().equals("")||gamerank.getNickname().equals("null")) {
			holder.game_nick.setText(gamerank.getName());
		}else{
			holder.game_nick.setText(gamerank.getNickname());
		}
		return view;
	}
	
	/**
	 * Caches the four child views of one row.
	 */
	class GameRankHolder {
		CircleImageView game_tx;
		TextView game_nick;
		TextView game_fen;
		TextView game_r;
	}

}
