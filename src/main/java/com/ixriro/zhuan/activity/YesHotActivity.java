/*
 * Reuses HotActivity's list screen and changes only the data address and the title resource.
 */
package com.ixriro.zhuan.activity;

import com.ixriro.zhuan.constants.Url;
import com.dallefen.antgame.R;

/**
 * 昨日精选：与热门游戏相同的列表，数据取自昨日热度
 */
public class YesHotActivity extends HotActivity {

	@Override
	protected String listUrl() {
		return Url.YESTODAY_HOT;
	}

	@Override
	protected int titleRes() {
		return R.string.home_yestoday_hot;
	}
}
