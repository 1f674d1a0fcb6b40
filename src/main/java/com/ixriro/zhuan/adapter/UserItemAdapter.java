/*
 * List adapter for the rows of the "me" page. Each UserItem supplies an icon, a title and a
 * subtitle, and its first flag decides whether the gap view above the row is shown. Row views are
 * reused through a ViewHolder stored as the view's tag.
 */
package com.ixriro.zhuan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixriro.zhuan.bean.UserItem;
import com.dallefen.antgame.R;

import java.util.List;

/**
 * “我的”页面的选项，每组第一项上方留出间隔
 */
public class UserItemAdapter extends BaseAdapter {
	private Context context;
	private List<UserItem> list;

	public UserItemAdapter(Context context, List<UserItem> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public UserItem getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Inflates a row and looks up its child views only when no recycled view is offered;
		// recycled rows get their holder back from the tag, which avoids repeated findViewById
		// calls.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_user, null);
			holder = new ViewHolder();
			holder.v_divider = convertView.findViewById(R.id.v_divider);
			holder.iv_left = (ImageView) convertView.findViewById(R.id.iv_left);
			holder.tv_subhead = (TextView) convertView.findViewById(R.id.tv_subhead);
			holder.tv_caption = (TextView) convertView.findViewById(R.id.tv_caption);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		UserItem item = list.get(position);
		// Set in both directions on every bind, because a recycled row may still carry the
		// previous item's visibility.
		holder.v_divider.setVisibility(item.isFirst() ? View.VISIBLE : View.GONE);
		holder.iv_left.setImageResource(item.getIcon());
		holder.tv_subhead.setText(item.getTitle());
		holder.tv_caption.setText(item.getSubtitle());
		return convertView;
	}

	/**
	 * Caches the four child views of one row.
	 */
	class ViewHolder {
		View v_divider;
		ImageView iv_left;
		TextView tv_subhead;
		TextView tv_caption;
	}
}
