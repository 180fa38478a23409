/*
 * Runs the whole app against whatever TsouConfig.SERVER_URL points at. It starts AppStart, waits
 * for the loads, and prints the view tree with sizes, texts and channel tags. Then it saves a
 * screenshot and taps a metro cell, an item in llItem, a rect hotspot and the next-ad button. It
 * prints each channel screen that opens.
 */
package tsou;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.ArrayList;

import tsou.activity.zaiqidong.ui.R;
import tsou.lib.activity.AppStart;
import tsou.lib.activity.ChannelListActivity;
import tsou.lib.bean.ChannelBean;

/** The start (see README): prints the home, writes target/home.png, then taps a few cells. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		AppStart activity = Robolectric.buildActivity(AppStart.class).setup().get();
		HomeTest.settle();
		// rl is absent when the channel load failed, so the toast text becomes the failure
		// message.
		if (activity.findViewById(R.id.rl) == null) {
			throw new AssertionError(ShadowToast.getTextOfLatestToast());
		}
		ViewGroup home = (ViewGroup) activity.findViewById(R.id.rl).getParent().getParent();
		print(home, "");
		// Needs the home laid out with a nonzero size; native graphics mode makes draw produce
		// real pixels.
		Bitmap bitmap = Bitmap.createBitmap(home.getWidth(), home.getHeight(), Bitmap.Config.ARGB_8888);
		home.draw(new Canvas(bitmap));
		FileOutputStream out = new FileOutputStream("target/home.png");
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Screenshot: target/home.png");
		// Each click starts one activity and open consumes that intent, so clicks and opens must
		// alternate.
		HomeTest.tagged(home.getChildAt(1), new ArrayList<View>()).get(0).performClick();
		open(activity);
		HomeTest.tagged(home.findViewById(R.id.llItem), new ArrayList<View>()).get(0).performClick();
		open(activity);
		View rect = home.getChildAt(2);
		// Coordinates scale with the measured width, so the same design spot is hit at any screen
		// width.
		float x = rect.getWidth() * 250 / 640f, y = rect.getWidth() * 50 / 640f;
		rect.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		rect.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		open(activity);
		home.findViewById(R.id.ad_next).performClick();
		System.out.println("Next ad: " + ((TextView) home.findViewById(R.id.ad_title)).getText());
	}

	private static void open(AppStart activity) {
		// Removes the intent from the queue, so each call sees the next start.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		ChannelListActivity list = Robolectric.buildActivity(ChannelListActivity.class, intent).setup().get();
		System.out.println("Opened " + list.getTitle() + ":");
		print(list.findViewById(android.R.id.content), "  ");
	}

	private static void print(View view, String indent) {
		String line = indent + view.getClass().getSimpleName();
		// Views made in code have no id (-1), so only ids from layouts are named.
		if (view.getId() > 0) {
			line += " #" + view.getResources().getResourceEntryName(view.getId());
		}
		line += " " + view.getWidth() + "x" + view.getHeight();
		if (view instanceof TextView) {
			line += " \"" + ((TextView) view).getText() + "\"";
		}
		if (view.getTag() instanceof ChannelBean) {
			line += " channel \"" + ((ChannelBean) view.getTag()).getTitle() + "\"";
		}
		System.out.println(line);
		// Children are indented two more spaces, depth first.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			print(((ViewGroup) view).getChildAt(i), indent + "  ");
		}
	}
}
