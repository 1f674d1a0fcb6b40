/*
 * Shows a fixed menu of exchange options chosen by the flag passed to the constructor. Each
 * handled flag picks a title array and a parallel cost array, plus icon and background drawables.
 * getCount gives 5 rows for flag 1 and 4 rows for every other flag, which matches the array
 * lengths for the handled flags. Rows are recycled through ViewHolder.
 */
package com.ixriro.zhuan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallefen.antgame.R;

public class ExchangeAdapter extends BaseAdapter {
	private int flag = 0;
	private Context context;

	/**
	 * Each title array runs parallel to the cost array that follows it: index i of the titles
	 * pairs with index i of the costs. Both arrays must therefore keep the same length and order.
	 */
	String title_zfb[] = { "支付宝充值10元", "支付宝充值30元", "支付宝充值50元", "支付宝充值100元",
			"支付宝充值200元" };
	/**
	 * Example: with flag 1, position 2 shows the third title here and the cost 48.
	 */
	String zfb_bi[] = { "11", "29", "48", "95", "188" };

	String title_qb[] = { "Q币5个", "Q币10个", "Q币30个", "Q币50个" };
	String qb_bi[] = { "5", "10", "30", "50" };

	String title_hf[] = { "手机充值10元", "手机充值20元", "手机充值30元", "手机充值50元" };
	String huaf_bi[] = { "10", "20", "30", "50" };

	/**
	 * The yz, gz, hz, fz and hy sets all use the costs 10, 19, 28 and 55 for 1, 2, 3 and 6 months.
	 */
	String title_yz[] = { "黄钻充值1个月", "黄钻充值2个月", "黄钻充值3个月", "黄钻充值6个月" };
	String yz_bi[] = { "10", "19", "28", "55" };
	
	String title_gz[] = { "绿钻充值1个月", "绿钻充值2个月", "绿钻充值3个月", "绿钻充值6个月" };
	String gz_bi[] = {"10", "19", "28", "55"};
	
	String title_hz[] = { "红钻充值1个月", "红钻充值2个月", "红钻充值3个月", "红钻充值6个月" };
	String hz_bi[] = {"10", "19", "28", "55"};
	
	String title_fz[] = { "粉钻充值1个月", "粉钻充值2个月", "粉钻充值3个月", "粉钻充值6个月" };
	String fz_bi[] = {"10", "19", "28", "55"};

	String title_hy[] = { "会员充值1个月", "会员充值2个月", "会员充值3个月", "会员充值6个月" };
	String hy_bi[] = {"10", "19", "28", "55"};
	
	/**
	 * id is stored as flag. For the adapter's whole lifetime it fixes the row count and which
	 * arrays and drawables getView uses.
	 */
	public ExchangeAdapter(Context context, int id) {
		flag = id;
		this.context = context;
	}

	@Override
	public int getCount() {
		// Flag 1 uses the five-entry arrays, so positions 0 to 4. Every other flag uses the
		// four-entry arrays, so positions 0 to 3.
		int size = 4;
		if (flag == 1) {
			size = 5;
		} else {
			size = 4;
		}
		return size;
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

		ViewHolder vh = null;
		if (null == convertView) {
			convertView = View.inflate(context, R.layout.item_exchange, null);
			vh = new ViewHolder();
			vh.img = (ImageView) convertView.findViewById(R.id.img_item);
			vh.tvc = (TextView) convertView.findViewById(R.id.tv_item);
			vh.tvshuju = (TextView) convertView.findViewById(R.id.tv_shu_item);
			vh.duihuan_ll = (LinearLayout) convertView
					.findViewById(R.id.duihuan_ll);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		// Only some branches set the background of duihuan_ll; flags 2 and 5 leave the one
		// inflated from the layout. Because flag never changes, a recycled row never carries
		// another flag's background.
		if (flag == 1) {
			vh.img.setBackgroundResource(R.drawable.duihuan_zfbbb);
			vh.tvc.setText(title_zfb[position]);
			vh.tvshuju.setText(zfb_bi[position]);
			vh.duihuan_ll.setBackgroundResource(R.drawable.duihuan_zgbbj);
		} else if (flag == 2) {
			vh.img.setBackgroundResource(R.drawable.duihuan_qq);
			vh.tvc.setText(title_qb[position]);
			vh.tvshuju.setText(qb_bi[position]);
		} else if (flag == 0) {
			vh.duihuan_ll.setBackgroundResource(R.drawable.duihuan_phone);
			vh.img.setBackgroundResource(R.drawable.duihuan_hf);
			vh.tvc.setText(title_hf[position]);
			vh.tvshuju.setText(huaf_bi[position]);
		} else if (flag == 5) {// 黄钻
			vh.img.setBackgroundResource(R.drawable.zhuanzhuan);
			vh.tvc.setText(title_yz[position]);
			vh.tvshuju.setText(yz_bi[position]);
		}else if (flag ==7) {//绿钻
			vh.duihuan_ll.setBackgroundResource(R.drawable.duihuan_phone);
			vh.img.setBackgroundResource(R.drawable.zhuanzhuan);
			vh.tvc.setText(title_gz[position]);
			vh.tvshuju.setText(gz_bi[position]);
		}else if (flag ==8) {//粉钻
			vh.duihuan_ll.setBackgroundResource(R.drawable.duihuan_fzbj);
			vh.img.setBackgroundResource(R.drawable.zhuanzhuan);
			vh.tvc.setText(title_fz[position]);
			vh.tvshuju.setText(fz_bi[position]);
		}else if (flag ==6) {//红钻
			vh.duihuan_ll.setBackgroundResource(R.drawable.duihuan_hzbj);
			vh.img.setBackgroundResource(R.drawable.zhuanzhuan);
			vh.tvc.setText(title_hz[position]);
			vh.tvshuju.setText(hz_bi[position]);
		}else if (flag==4) {
			vh.duihuan_ll.setBackgroundResource(R.drawable.duihuan_hygb);
			vh.img.setBackgroundResource(R.drawable.duihuan_qq);
			vh.tvc.setText(title_hy[position]);
			vh.tvshuju.setText(hy_bi[position]);
		}

		return convertView;
	}

	/**
	 * Holds the views of one row. They are looked up once when the row is inflated and read back
	 * from the view's tag afterwards.
	 */
	public class ViewHolder {
		public ImageView img;// 货币图标显示
		public TextView tvc;// 兑换多少个货币
		public TextView tvshuju;// 需要扣除的数额
		public LinearLayout duihuan_ll;
	}
}
