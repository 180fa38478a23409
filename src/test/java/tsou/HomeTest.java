/*
 * Robolectric tests of the home screen. They run AppStart against JSON stubs read from the stubs
 * directory as file URLs, and they build each section directly on a plain activity. They check
 * cell counts, tags, drawables and sizes at a 640 pixel width and a scale of 1. Background loads
 * are real AsyncTasks, so tests call settle before asserting. Several tests change static settings
 * in TsouConfig, AppStart or AppShareData; setUp resets the server address, width, scale and
 * channel list before each test.
 */
package tsou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import tsou.activity.zaiqidong.ui.R;
import tsou.lib.activity.AppStart;
import tsou.lib.activity.ChannelListActivity;
import tsou.lib.activity.UIFactory;
import tsou.lib.base.AppShareData;
import tsou.lib.bean.ADBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ChannelBean;
import tsou.lib.common.Async;
import tsou.lib.common.CommonAsyncTask;
import tsou.lib.config.StaticConstant;
import tsou.lib.config.TsouConfig;
import tsou.lib.util.Skip;
import tsou.view.MainHomeTitleView;
import tsou.view.MyMetroView;
import tsou.view.MyRectView;
import tsou.view.OtherView;
import tsou.widget.ADLayout;

/** The home screen, top to bottom, and opening a channel from it. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	/**
	 * A plain activity, used only as a context and as the starter of channel screens.
	 */
	private Activity activity;
	/**
	 * Channels parsed from the stub in setUp; some tests narrow its list.
	 */
	private AsyncResult<ChannelBean> channels = new AsyncResult<ChannelBean>();

	/** Lets background loads reach the main thread. */
	static void settle() throws InterruptedException {
		// 40 rounds of 25 ms, about one second in all, idling the main looper each time so that
		// onPostExecute callbacks run.
		for (int i = 0; i < 40; i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** The views tagged with a channel, in tree order. */
	static List<View> tagged(View view, List<View> found) {
		if (view.getTag() instanceof ChannelBean) {
			found.add(view);
		}
		// Depth first, parent before children, so indexes follow layout order.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			tagged(((ViewGroup) view).getChildAt(i), found);
		}
		return found;
	}

	/** Points the content server at stubs/ and keeps its channels as AppStart does. */
	@Before
	public void setUp() throws Exception {
		activity = Robolectric.buildActivity(Activity.class).create().get();
		// Width 640 and rate 1 make design units equal pixels, so expected widths are design
		// sizes: 320 for a half, 213 for a third.
		StaticConstant.sWidth = 640;
		AppStart.scaleRate_W = 1;
		// A directory's file URI ends in a slash, so SERVER_URL + "channel.json" resolves inside
		// stubs.
		TsouConfig.SERVER_URL = new File("stubs").toURI().toString();
		// Parsed the same way Async does, so the tests see the channels AppStart would.
		JSONArray array = new JSONArray(new String(Files.readAllBytes(new File("stubs/channel.json").toPath())));
		channels.list = new ArrayList<ChannelBean>();
		for (int i = 0; i < array.length(); i++) {
			channels.list.add(new ChannelBean(array.getJSONObject(i)));
		}
		AppShareData.channelList = channels.list;
	}

	private List<View> cells(View view, int container) {
		// Each section fills one of two containers and hides the other; asserting that the other
		// is GONE shows which one was chosen.
		assertEquals(View.GONE, view.findViewById(container == R.id.container ? R.id.container1 : R.id.container).getVisibility());
		return tagged(view.findViewById(container), new ArrayList<View>());
	}

	@Test
	public void startShowsTheHomeWithTheLoadedChannels() throws Exception {
		// Cleared so that the size check proves AppStart stored the loaded list.
		AppShareData.channelList = null;
		AppStart start = Robolectric.buildActivity(AppStart.class).setup().get();
		settle();
		// rl lies two levels below the home LinearLayout, whose children are the sections in
		// AppStart's order.
		ViewGroup home = (ViewGroup) start.findViewById(R.id.rl).getParent().getParent();
		assertEquals(13, AppShareData.channelList.size());
		// The 16 tagged views in the metro section are 8 cells, each an image and a text.
		assertEquals(16, tagged(home.getChildAt(1), new ArrayList<View>()).size());
		assertTrue(home.getChildAt(2) instanceof MyRectView);
		assertEquals(13, tagged(home.getChildAt(3), new ArrayList<View>()).size());
	}

	@Test
	public void startWithoutChannelsSaysSo() throws Exception {
		// No such file exists, so the load fails.
		TsouConfig.SERVER_URL = "file:/no/such/server/";
		AppStart start = Robolectric.buildActivity(AppStart.class).setup().get();
		settle();
		assertEquals(start.getString(R.string.load_failed), ShadowToast.getTextOfLatestToast());
		// No content view was set.
		assertNull(start.findViewById(R.id.rl));
	}

	@Test
	public void titleBannerIsSizedAndKnowsTheUser() {
		AppStart.scaleRate_W = 0.5f;
		MainHomeTitleView title = new MainHomeTitleView(activity);
		ViewGroup.LayoutParams params = title.getView().findViewById(R.id.rl).getLayoutParams();
		// Half of a 640 by 430 design.
		assertEquals(320, params.width);
		assertEquals(215, params.height);
		AppShareData.userId = "";
		assertFalse(title.isSignedIn());
		AppShareData.userId = "42";
		assertTrue(title.isSignedIn());
	}

	@Test
	public void treasureBoxBindsEightCells() throws Exception {
		MyMetroView metro = new MyMetroView(activity);
		metro.setDataSource(channels);
		// With eight or more channels the section uses container; the eighth cell's image and text
		// are views 14 and 15.
		List<View> cells = cells(metro.getView(), R.id.container);
		assertEquals(16, cells.size());
		assertEquals(channels.list.get(7), cells.get(14).getTag());
		assertEquals("Health", ((TextView) cells.get(15)).getText().toString());
		assertEquals(R.drawable.classify8, shadowOf(((ImageView) cells.get(14)).getDrawable()).getCreatedFromResId());
		// Half the 640 width at rate 1.
		assertEquals(320, cells.get(14).getLayoutParams().width);
	}

	@Test
	public void treasureBoxOfSevenSkipsTheFirstSlot() throws Exception {
		// Seven channels switch to container1 with 14 views, and the images start at classify2.
		channels.list = channels.list.subList(0, 7);
		MyMetroView metro = new MyMetroView(activity);
		metro.setDataSource(channels);
		List<View> cells = cells(metro.getView(), R.id.container1);
		assertEquals(14, cells.size());
		assertEquals(R.drawable.classify2, shadowOf(((ImageView) cells.get(0)).getDrawable()).getCreatedFromResId());
		assertEquals(320, cells.get(0).getLayoutParams().width);
	}

	@Test
	public void channelGridTakesTheFirstTen() throws Exception {
		List<View> cells = cells(new UIFactory(activity).typeLine(), R.id.container1);
		assertEquals(channels.list.get(9), cells.get(9).getTag());
		// Ten channels use container1, with a third-width (213) cell at index 1 and a half-width
		// (320) cell at index 2.
		assertEquals(213, cells.get(1).getLayoutParams().width);
		assertEquals(320, cells.get(2).getLayoutParams().width);
		// Seven channels switch to container, with the third and half widths at indexes 2 and 3.
		TsouConfig.LINE_DATA_END = 7;
		cells = cells(new UIFactory(activity).typeLine(), R.id.container);
		// Restored before the asserts, so a failed assert cannot leave the static changed for
		// later tests.
		TsouConfig.LINE_DATA_END = 10;
		assertEquals(213, cells.get(2).getLayoutParams().width);
		assertEquals(320, cells.get(3).getLayoutParams().width);
	}

	@Test
	public void channelRowTakesTheRest() throws Exception {
		OtherView other = new OtherView(activity);
		// Three channels use container1 with third-width cells; five use container, with the
		// fourth cell at half width.
		List<View> cells = cells(other.typeLine1(channels.list.subList(10, 13)), R.id.container1);
		assertEquals(channels.list.get(12), cells.get(2).getTag());
		assertEquals(213, cells.get(2).getLayoutParams().width);
		cells = cells(other.typeLine1(channels.list.subList(5, 10)), R.id.container);
		assertEquals(320, cells.get(3).getLayoutParams().width);
	}

	@Test
	public void adsArriveStyledAndMoveOn() throws Exception {
		OtherView other = new OtherView(activity);
		// Turned off only while the section builds and loads its ads, then restored.
		TsouConfig.AD_HAS_TITLE = false;
		other.setDataSource(channels);
		settle();
		TsouConfig.AD_HAS_TITLE = true;
		// The ad carousel is the first child of the section's ll_item.
		ADLayout ad = (ADLayout) other.ll_item.getChildAt(0);
		TextView title = (TextView) ad.findViewById(R.id.ad_title);
		assertEquals("Spring festival", title.getText().toString());
		assertEquals(View.GONE, title.getVisibility());
		// Two points, because the stub holds two ads.
		assertEquals(2, ((ViewGroup) ad.getADPointLayout()).getChildCount());
		assertEquals(TsouConfig.AD_POINTS_POSITION, ((FrameLayout.LayoutParams) ad.getADPointLayout().getLayoutParams()).gravity);
		// Clicking next twice wraps from the second ad back to the first.
		ad.findViewById(R.id.ad_next).performClick();
		assertEquals("New market opens", title.getText().toString());
		ad.findViewById(R.id.ad_next).performClick();
		assertEquals("Spring festival", title.getText().toString());
	}

	@Test
	public void adLoadFailureReachesTheListener() throws Exception {
		final List<AsyncResult.ResultType> heard = new ArrayList<AsyncResult.ResultType>();
		ADLayout ad = new ADLayout(activity);
		// A missing file makes Async report FAIL; setData is skipped, so no points are built.
		new CommonAsyncTask().taskInitAD(ad, "file:/no/such/ad.json", new Async.TaskStatusListener<AsyncResult<ADBean>>() {
			@Override
			public void onResult(AsyncResult.ResultType status, AsyncResult<ADBean> result, Async.LoadedFrom from) {
				heard.add(status);
			}
		});
		settle();
		assertEquals(AsyncResult.ResultType.FAIL, heard.get(0));
		assertEquals(0, ((ViewGroup) ad.getADPointLayout()).getChildCount());
	}

	@Test
	public void tappedCellOpensItsChannel() throws Exception {
		MyMetroView metro = new MyMetroView(activity);
		metro.setDataSource(channels);
		// The first tagged view of the metro section; its click starts ChannelListActivity with
		// that channel.
		cells(metro.getView(), R.id.container).get(0).performClick();
		// The intent the plain activity started drives a real list screen.
		ChannelListActivity list = Robolectric.buildActivity(ChannelListActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		assertEquals("News", list.getTitle().toString());
		ViewGroup sons = (ViewGroup) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
		// Child 1 of the list is the second child channel.
		assertEquals("World", ((TextView) sons.getChildAt(1)).getText().toString());
	}

	@Test
	public void hotspotTapOpensItsChannel() {
		// 500 and 100 are 250/640 and 50/640 of this 1280 width, the same spot StartApp taps; (20,
		// 20) hits no hotspot, so nothing starts.
		StaticConstant.sWidth = 1280;
		MyRectView rect = new MyRectView(activity);
		tap(rect, 500, 100);
		assertEquals("Travel", ((ChannelBean) shadowOf(activity).getNextStartedActivity().getSerializableExtra(Skip.EXTRA_BEAN)).getTitle());
		tap(rect, 20, 20);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	private void tap(View view, float x, float y) {
		// Sent straight to onTouchEvent without dispatch: a down, then an up at the same point.
		view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}
}
