/*
 * Shows a ranking of GameRank entries, one row per player with a place number, a score, an avatar
 * and a display name. The place comes from the row position, not from the bean, so the shown
 * ranking follows the list's order exactly. getView keeps a holder in each row's tag for reuse. It
 * falls back to a bundled default avatar when the image is null, and to the plain name when the
 * nickname is missing.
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

public class GameRankAdapter extends BaseAdapter {
	private List<GameRank> list;
	private Context context;
	public GameRankAdapter(Context context,List<GameRank> list){
		this.list = list;
		this.context=context;
	}
	@Override
	public int getCount() {
		// A null list counts as empty, so the list view shows no rows.
		return list == null? 0:list.size();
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
		GameRankHolder holder = null;
		if (convertView==null) {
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
		GameRank gamerank = list.get(position);
		// Positions start at zero, so the first entry shows 1 and the tenth shows 10.
		int rank = position+1;
		holder.game_r.setText(String.valueOf(rank));
		// Adding "" makes the score a String. Passing an int to setText would be read as a
		// resource id instead.
		holder.game_fen.setText(gamerank.getScord()+"");
		// The default drawable is set explicitly so that a reused row does not keep another
		// player's avatar.
		if (gamerank.getImg()!=null) {
			ImageLoader.getInstance().displayImage(gamerank.getImg(), holder.game_tx);
		}else{
			holder.game_tx.setImageResource(R.drawable.touxiang2);
		}
		// A nickname that is null, empty or the literal text "null" falls back to getName. For
		// example, nickname "null" with name "abc" shows "abc".
		if (gamerank.getNickname()!=null&&!gamerank.getNickname().equals("")&&!gamerank.getNickname().equals("null")) {
			holder.game_nick.setText(gamerank.getNickname());
		}else{
			holder.game_nick.setText(gamerank.getName());
		}
		return convertView;
	}
	class GameRankHolder{
		TextView game_r;
		CircleImageView game_tx;
		TextView game_nick;
		TextView game_fen;
	}
}
