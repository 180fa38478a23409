package tsou.lib.config;

import android.view.Gravity;

import tsou.widget.ADLayout;

public class TsouConfig {
	/** The content server's address; channel.json and ad.json are read below it. */
	public static String SERVER_URL = "http://localhost:8080/";
	public static boolean METRO_HAS_TEXT_SHOW = true;
	/** MyLineView shows the channels before this index, MyLineView1 those from it on. */
	public static int LINE_DATA_END = 10;
	public static Class<? extends ADLayout> VIEW_AD_LAYOUT = ADLayout.class;
	public static int MY_AD_HEIGHT;
	public static boolean AD_COMPATIBLE = true;
	public static boolean AD_HAS_TITLE = true;
	public static boolean AD_HAS_POINTS = true;
	public static boolean AD_NAV_ABLE = true;
	public static int AD_POINTS_POSITION = Gravity.BOTTOM | Gravity.RIGHT;
	public static boolean AD_AUTO_SCROLL = true;
}
