/*
 * Shows the user's stored profile and balances, read once in onCreate from shared preferences that
 * UpdateInfoActivity also writes. The title's right button checks isReg: 0 opens a dialog pointing
 * to LoginActivity, any other value opens UpdateInfoActivity. setInfo picks which fields to fill
 * from the same flag. Because values are read only in onCreate, edits saved by UpdateInfoActivity
 * appear only when this activity is created again.
 */
package com.ixriro.zhuan.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixriro.zhuan.BaseActivity;
import com.ixriro.zhuan.utils.SharePerUtils;
import com.ixriro.zhuan.utils.TitleBuilder;
import com.ixriro.zhuan.widget.CircleImageView;
import com.ixriro.zhuan.widget.dialog.NiftyDialogBuilder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dallefen.antgame.R;

public class UserInfoActivity extends BaseActivity {

	private TextView info_name;
	private TextView info_nice;
	private TextView info_qq;
	private TextView info_tell;
	private TextView info_alipay;
	private TextView info_allrich;
	private TextView info_userich;
	private String name;
	private String nickName;
	private String qq;
	private String tximg;
	private String alipay;
	private String phone;
	/**
	 * 0, the default when absent, is treated as not logged in; it gates both the edit button and
	 * which fields setInfo fills.
	 */
	private int isReg;

	private CircleImageView info_photo;
	/**
	 * Balances default to 0 when not stored and are shown with a label, e.g. allRich 1500 displays
	 * "总资产：1500".
	 */
	private long allRich;
	private long useRich;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_userinfo);
		name = SharePerUtils.getString(this, "userName", "");
		nickName = SharePerUtils.getString(this, "nickName",
				"");
		qq = SharePerUtils.getString(this, "qq", "");
		tximg = SharePerUtils.getString(this, "tximg",
				"");
		alipay = SharePerUtils.getString(this, "alipay", "");
		phone = SharePerUtils.getString(this, "phone", "");

		allRich = SharePerUtils.getLong(this, "allRich", 0L);
		useRich = SharePerUtils.getLong(this, "useRich", 0L);
		isReg = SharePerUtils.getInt(this, "isReg", 0);
		initView();
	}

	private void initView() {
		new TitleBuilder(this)
				.setTitleText("我的信息")
				.setLeftImage(R.drawable.leftarrow)
				.setLeftOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						UserInfoActivity.this.finish2Activity();
					}
				})
				.setRightImage(R.drawable.bianji1)
				.setRightOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						if (isReg == 0) {
							updateDialog();
						} else {
							startActivity(new Intent(UserInfoActivity.this,
									UpdateInfoActivity.class));
							overridePendingTransition(
									R.anim.right_center,
									R.anim.center_left);
						}
					}
				}).build();

		info_alipay = (TextView) findViewById(R.id.info_alipay);
		info_nice = (TextView) findViewById(R.id.info_nice);
		info_qq = (TextView) findViewById(R.id.info_qq);
		info_tell = (TextView) findViewById(R.id.info_tell);
		info_photo = (CircleImageView) findViewById(R.id.info_photo);
		info_allrich = (TextView) findViewById(R.id.info_allrich);
		info_userich = (TextView) findViewById(R.id.info_userich);
		info_name = (TextView) findViewById(R.id.info_name);
		LinearLayout mAdLayout = (LinearLayout) findViewById(R.id.userinfo_gg);

		setInfo();
	}

	/**
	 * Button1 dismisses and moves to LoginActivity; button2 dismisses and also closes this screen.
	 */
	private void updateDialog() {
		final NiftyDialogBuilder dialogBuilder = NiftyDialogBuilder
				.getInstance(this);
		dialogBuilder.withTitle("温馨提示").withTitleColor("#ffffffff")
				.withDividerColor("#11000000")
				.withMessage("亲,只有登录帐号后才能修改个人信息哦，赶快去登录吧！")
				.withMessageColor("#ff5a5a5a").withDialogColor("#ffffffff").isCancelableOnTouchOutside(false)
				.withDuration(700).withButton1Text("现在就去注册")
				.withButton2Text("下次再说")
				.setButton1Click(new OnClickListener() {

					@Override
					public void onClick(View v) {
						dialogBuilder.dismiss();
						nextToActivity(LoginActivity.class);
					}
				}).setButton2Click(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialogBuilder.dismiss();
						finish();
					}
				}).show();
		// Back while the dialog is up closes the activity and consumes the key by returning true;
		// other keys return false and keep default handling.
		dialogBuilder.setOnKeyListener(new DialogInterface.OnKeyListener() {    
		    @Override  
		    public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {  
		        if (keyCode != KeyEvent.KEYCODE_BACK) return false;
		        finish();
		        return true;    
		    }    
		});
	}

	private void setInfo() {
		// 总资产 可用资产 手机号 用户名QQ 支付宝 头像 昵称
		if (isReg == 0) {
			// Unregistered users see only nickname, balances and avatar; contact fields and the
			// login name are blanked.
			info_alipay.setText("");
			info_name.setText("");
			info_nice.setText(nickName);
			info_qq.setText("");
			info_tell.setText("");
			info_allrich.setText("总资产：" + allRich);
			info_userich.setText("可用：" + useRich);
			ImageLoader.getInstance().displayImage(tximg, info_photo);
		} else {
			// The literal string "null" counts as absent and shows blank; the nickname also falls
			// back to the login name when empty.
			if (!alipay.equals("null") && alipay != null) {
				info_alipay.setText(alipay);
			} else {
				info_alipay.setText("");
			}
			if (!nickName.equals("null") && nickName != null
					&& !nickName.equals("")) {
				info_nice.setText(nickName);
			} else {
				info_nice.setText(name);
			}

			if (!qq.equals("null") && qq != null) {
				info_qq.setText(qq);
			} else {
				info_qq.setText("");
			}
			if (!phone.equals("null") && phone != null) {
				info_tell.setText(phone);
			} else {
				info_tell.setText("");
			}
			info_name.setText(name);
			info_allrich.setText("总资产：" + allRich);
			info_userich.setText("可用：" + useRich);
			ImageLoader.getInstance().displayImage(tximg, info_photo);
		}
	}
}
