/*
 * Stand-in for the Baidu Mobile Ads SDK (com.baidu.mobads), which cannot be had
 * here. The real AppActivity is the SDK's landing-page screen; this one only
 * keeps the action bar colour theme the app chooses for it.
 */
package com.baidu.mobads;

public class AppActivity {

	/** The landing page's action bar colours. */
	public enum ActionBarColorTheme {
		ACTION_BAR_WHITE_THEME
	}

	private static volatile ActionBarColorTheme sTheme = ActionBarColorTheme.ACTION_BAR_WHITE_THEME;

	public static void setActionBarColorTheme(ActionBarColorTheme theme) {
		if (theme != null) {
			sTheme = theme;
		}
	}
}
