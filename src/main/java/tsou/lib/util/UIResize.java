/*
 * Sets a view's width and height from 640 wide design units times AppStart.scaleRate_W, truncated:
 * 427 at rate 0.5 gives 213.
 */
package tsou.lib.util;

import android.view.View;
import android.view.ViewGroup;

import tsou.lib.activity.AppStart;

public class UIResize {
	public static void setLinearResizeUINew3(View view, int w, int h) {
		// The view must already have layout params, which are changed in place.
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.width = (int) (w * AppStart.scaleRate_W);
		params.height = (int) (h * AppStart.scaleRate_W);
		view.setLayoutParams(params);
	}

	public static void setFrameResizeUI1(View view, int w, int h) {
		setLinearResizeUINew3(view, w, h);
	}
}
