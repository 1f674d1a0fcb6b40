package com.ixriro.zhuan.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.dallefen.antgame.R;

/**
 * The game page's small menu: 分享, 评分, 收藏. Each row's click goes to the
 * listener given by the caller, which tells the rows apart by view id.
 */
public class GamelistPopuWindow extends PopupWindow {

	public GamelistPopuWindow(Activity context, View.OnClickListener onClickListener, int width, int height) {
		super(context);
		View content = LayoutInflater.from(context).inflate(R.layout.popuwindow_gamelist, null);
		content.findViewById(R.id.popu_game_share).setOnClickListener(onClickListener);
		content.findViewById(R.id.popu_game_comment).setOnClickListener(onClickListener);
		content.findViewById(R.id.popu_game_collect).setOnClickListener(onClickListener);
		setContentView(content);
		setWidth(width);
		setHeight(height);
		setFocusable(true);
		setOutsideTouchable(true);
		// a background is what lets a touch outside the window dismiss it
		setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
	}
}
