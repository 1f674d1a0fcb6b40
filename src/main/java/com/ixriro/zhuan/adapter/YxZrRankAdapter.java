/*
 * Displays a GameRank ranking with the same row layout and holder shape as GameRankAdapter: a
 * place taken from the position, a score, a display name and an avatar. The nickname falls back to
 * the name when it is null, empty or "null". The avatar test also treats an empty image string as
 * missing, where GameRankAdapter checks only null. The list's order alone decides the places
 * shown.
 */
package com.ixriro.zhuan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixriro.zhuan.bean.GameRank;
import com.ixriro.zhuan.widget.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dallefen.antgame.R;

import java.util.List;

 public class YxZrRankAdapter extends BaseAdapter {
	private Context context;
	private List<GameRank> list;
	public YxZrRankAdapter(Context context,List<GameRank> list) {
		this.context = context;
		this.list = list;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GameRankHolder holder=null;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_gamerank, null);
			holder = new GameRankHolder();
			holder.game_fen = (TextView) convertView.findViewById(R.id.game_fen);
			holder.game_nick = (TextView) convertView.findViewById(R.id.game_nick);
			holder.game_tx = (CircleImageView) convertView.findViewById(R.id.game_tx);
			holder.game_r = (TextView) convertView.findViewById(R.id.game_r);
			convertView.setTag(holder);
		}else{
			holder = (GameRankHolder) convertView.getTag();
		}
		GameRank gameRankBean = list.get(position);
		// Position 0 shows place 1, so the places run from 1 to getCount().
		int rank = position + 1;
		holder.game_r.setText(String.valueOf(rank));
		// Concatenating with "" makes the score a String, so setText does not read it as a
		// resource id.
		holder.game_fen.setText(gameRankBean.getScord()+"");
		if (gameRankBean.getNickname()!=null&&!gameRankBean.getNickname().equals("")&&!gameRankBean.getNickname().equals("null")) {
			holder.game_nick.setText(gameRankBean.getNickname());
		} else {
			holder.game_nick.setText(gameRankBean.getName());
		}
		// The avatar is assigned in both branches, so a reused row always gets either the default
		// image or a fresh load.
		if (gameRankBean.getImg()==null||"".equals(gameRankBean.getImg())) {
			holder.game_tx.setImageResource(R.drawable.touxiang2);
		} else{
			ImageLoader.getInstance().displayImage(gameRankBean.getImg(), holder.game_tx);
		}
		return convertView;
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
	/**
	 * Holds the same four child views as the holder in GameRankAdapter, kept per row view through
	 * its tag.
	 */
	class GameRankHolder{
		TextView game_r;
		CircleImageView game_tx;
		TextView game_nick;
		TextView game_fen;
	}
}
