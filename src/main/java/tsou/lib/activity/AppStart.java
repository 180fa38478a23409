/*
 * Records the screen width and its ratio to a 640 pixel design, then loads the channel list from
 * the content server in the background. On success it stores the list in AppShareData and builds a
 * scrolling home of four sections. On failure it only shows a toast and sets no content view.
 */
package tsou.lib.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import tsou.activity.zaiqidong.ui.R;
import tsou.lib.base.AppShareData;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ChannelBean;
import tsou.lib.common.Async;
import tsou.lib.config.StaticConstant;
import tsou.lib.config.TsouConfig;
import tsou.lib.view.BaseView;
import tsou.view.MainHomeTitleView;
import tsou.view.MyMetroView;
import tsou.view.MyRectView;
import tsou.view.OtherView;

public class AppStart extends Activity {
	/** Screen width over the 640 wide design. */
	public static float scaleRate_W;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StaticConstant.sWidth = getResources().getDisplayMetrics().widthPixels;
		// Float division: a 1080 pixel wide screen gives 1080 / 640 = 1.6875, and UIResize
		// multiplies design sizes by this ratio.
		scaleRate_W = StaticConstant.sWidth / 640f;
		new Async<ChannelBean>(TsouConfig.SERVER_URL + "channel.json", ChannelBean.class,
				new Async.TaskStatusListener<AsyncResult<ChannelBean>>() {
					@Override
					public void onResult(AsyncResult.ResultType status, AsyncResult<ChannelBean> result,
							Async.LoadedFrom loadedFrom) {
						if (status != AsyncResult.ResultType.SUCCESS) {
							Toast.makeText(AppStart.this, R.string.load_failed, Toast.LENGTH_LONG).show();
							return;
						}
						// Stored before showHome runs, so any section that reads
						// AppShareData.channelList while it is built finds the list.
						AppShareData.channelList = result.list;
						try {
							showHome(result);
						} catch (Exception e) {
							// onResult cannot throw checked exceptions, so they are wrapped.
							throw new RuntimeException(e);
						}
					}
				}).execute();
	}

	private void showHome(AsyncResult<ChannelBean> result) throws Exception {
		// Sections sit at indexes 0 to 3 (title, metro, rect, other), and HomeTest and StartApp
		// reach them by these indexes.
		LinearLayout home = new LinearLayout(this);
		home.setOrientation(LinearLayout.VERTICAL);
		home.addView(new MainHomeTitleView(this).getView());
		BaseView metro = new MyMetroView(this);
		metro.setDataSource(result);
		home.addView(metro.getView());
		home.addView(new MyRectView(this));
		BaseView other = new OtherView(this);
		other.setDataSource(result);
		home.addView(other.getView());
		// A ScrollView holds one direct child, hence the LinearLayout wrapper.
		ScrollView scroll = new ScrollView(this);
		scroll.addView(home);
		setContentView(scroll);
	}
}
