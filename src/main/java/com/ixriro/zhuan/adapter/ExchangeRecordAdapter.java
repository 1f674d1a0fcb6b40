/*
 * Lists ExchangeRecord entries, one recycled row each. The record's way code becomes a type label
 * and a unit for the amount, and its status code becomes a status label. The date text is shown as
 * it is.
 */
package com.ixriro.zhuan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixriro.zhuan.bean.ExchangeRecord;
import com.dallefen.antgame.R;

import java.util.List;

public class ExchangeRecordAdapter extends BaseAdapter {
	Context context;
	List<ExchangeRecord> list;

	public ExchangeRecordAdapter(Context context, List<ExchangeRecord> list) {
		super();
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// Gives the list size; an empty list gives 0.
		int size = 0;
		if (list.size() != 0) {
			size = list.size();
		}
		return size;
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
		// Rows are recycled: a new row is inflated, and its four text views cached in a
		// ViewHolder, only when convertView is null.
		ViewHolder vh = null;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_exchangerecord,
					null);
			vh = new ViewHolder();
			vh.exchange_type = (TextView) convertView
					.findViewById(R.id.exchange_type);
			vh.exchange_money = (TextView) convertView
					.findViewById(R.id.exchange_money);
			vh.exchange_time = (TextView) convertView
					.findViewById(R.id.exchange_time);
			vh.exchange_status = (TextView) convertView
					.findViewById(R.id.exchange_status);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		ExchangeRecord exchangeRecord = list.get(position);
		// Way codes 0 and 1 show the amount in yuan, code 2 adds a coin unit, and codes 4 to 8
		// show it in months. For example, way "5" with money 3 shows 3 months. A code outside
		// these, such as 3, changes neither text view.
		if (exchangeRecord.getEx_way().equals("0")) {
			vh.exchange_type.setText("话费充值");
			vh.exchange_money.setText(exchangeRecord.getMoney() + "元");
		} else if (exchangeRecord.getEx_way().equals("1")) {
			vh.exchange_type.setText("支付宝");
			vh.exchange_money.setText(exchangeRecord.getMoney() + "元");
		} else if (exchangeRecord.getEx_way().equals("2")) {
			vh.exchange_type.setText("Q币");
			vh.exchange_money.setText(exchangeRecord.getMoney() + "Q币");
		} else if (exchangeRecord.getEx_way().equals("4")) {
			vh.exchange_type.setText("QQ会员");
			vh.exchange_money.setText(exchangeRecord.getMoney() + "个月");
		} else if (exchangeRecord.getEx_way().equals("5")) {
			vh.exchange_type.setText("QQ黄钻");
			vh.exchange_money.setText(exchangeRecord.getMoney() + "个月");
		} else if (exchangeRecord.getEx_way().equals("6")) {// 红钻
			vh.exchange_type.setText("QQ红钻");
			vh.exchange_money.setText(exchangeRecord.getMoney() + "个月");
		} else if (exchangeRecord.getEx_way().equals("7")) {// 绿钻
			vh.exchange_type.setText("QQ绿钻");
			vh.exchange_money.setText(exchangeRecord.getMoney() + "个月");
		} else if (exchangeRecord.getEx_way().equals("8")) {// 粉钻
			vh.exchange_type.setText("QQ粉钻");
			vh.exchange_money.setText(exchangeRecord.getMoney() + "个月");
		}
		// Status codes map as follows: 1 is processing, 2 is review failed, 3 is done and 5 is
		// paying. Any other code, such as 4, leaves the status text unchanged.
		if (exchangeRecord.getStatus().equals("1")) {
			vh.exchange_status.setText("处理中");
		} else if (exchangeRecord.getStatus().equals("3")) {
			vh.exchange_status.setText("完成");
		} else if (exchangeRecord.getStatus().equals("2")) {
			vh.exchange_status.setText("审核失败");
		} else if (exchangeRecord.getStatus().equals("5")) {
			vh.exchange_status.setText("付款中");
		}
		vh.exchange_time.setText(exchangeRecord.getData());
		return convertView;
	}

	/**
	 * Caches the four text views of one row so recycled rows skip the lookups.
	 */
	public class ViewHolder {
		TextView exchange_type;
		TextView exchange_money;
		TextView exchange_time;
		TextView exchange_status;
	}
}
