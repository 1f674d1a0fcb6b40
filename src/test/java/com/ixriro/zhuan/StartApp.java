/*
 * Prints the main screen as the launcher leaves it. HomeTest.launch() runs the splash screen into
 * MainActivity, and HomeTest.gameList() waits for the first 10 games. The tab labels (the checked
 * one in brackets), each stored carousel entry's name and picture, and each game row's name,
 * description and award then go into one string. That string is printed to standard output before
 * the activity is torn down.
 */
package com.ixriro.zhuan;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dallefen.antgame.R;
import com.ixriro.zhuan.activity.MainActivity;
import com.ixriro.zhuan.bean.VpImg;
import com.ixriro.zhuan.utils.SharePerUtils;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/**
 * The README's start command (mvn -q test -Dtest=StartApp): starts the API server's stand-in,
 * runs the launcher under Robolectric and prints what the main screen then shows.
 */
public class StartApp extends ServerTest {

	@Test
	public void run() {
		ActivityController<MainActivity> controller = HomeTest.launch();
		MainActivity main = controller.get();
		ListView list = HomeTest.gameList(main, 10);
		StringBuilder out = new StringBuilder("\n=== 主页面 ===\n");
		RadioGroup tabs = (RadioGroup) main.findViewById(R.id.rg_tab);
		for (int i = 0; i < tabs.getChildCount(); i++) {
			RadioButton tab = (RadioButton) tabs.getChildAt(i);
			// Brackets mark the checked tab, and spaces pad the others so the labels line up.
			out.append(tab.isChecked() ? "[" + tab.getText() + "]" : " " + tab.getText() + " ").append(' ');
		}
		out.append("\n轮播图：\n");
		for (Object page : (List<?>) SharePerUtils.getListSP(main, "VPS", "vpimg", null)) {
			out.append("  ").append(((VpImg) page).getVpname()).append("  ").append(((VpImg) page).getVpimg()).append('\n');
		}
		out.append("今日热玩：\n");
		// Positions 2 to count - 2 skip the two header rows and the footer; position - 1 numbers
		// the games from 1, so with 10 games the lines run from 1 to 10.
		for (int position = 2; position < list.getAdapter().getCount() - 1; position++) {
			View row = list.getAdapter().getView(position, null, list);
			out.append("  ").append(position - 1).append(". ").append(text(row, R.id.item_game_name)).append("  ")
					.append(text(row, R.id.item_game_des)).append("  ").append(text(row, R.id.item_game_award)).append('\n');
		}
		System.out.println(out);
		controller.pause().stop().destroy();
	}

}
