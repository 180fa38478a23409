/*
 * setData builds one point view per ad and shows the first ad. show(index) wraps the index and
 * updates the image, the title and the point colours. The prev and next buttons and the
 * self-reposting mScroll runnable all step through show. setData must come before any step, since
 * show reads mData.
 */
package tsou.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import tsou.activity.zaiqidong.ui.R;
import tsou.lib.bean.ADBean;
import tsou.lib.config.TsouConfig;

/**
 * Ad carousel: one ad at a time, a point per ad (the current one white), wrapping at both ends.
 */
public class ADLayout extends FrameLayout implements View.OnClickListener {
	private static final long SCROLL_DELAY = 4000;
	private XImageView mImage;
	private TextView mTitle;
	private LinearLayout mPoints;
	private List<ADBean> mData;
	private int mCurrent;
	/**
	 * Advances one ad and reposts itself, giving one step every SCROLL_DELAY milliseconds.
	 */
	private Runnable mScroll = new Runnable() {
		@Override
		public void run() {
			show(mCurrent + 1);
			postDelayed(this, SCROLL_DELAY);
		}
	};

	public ADLayout(Context context) {
		super(context);
		inflate(context, R.layout.ad_layout, this);
		mImage = (XImageView) findViewById(R.id.ad_image);
		mTitle = (TextView) findViewById(R.id.ad_title);
		mPoints = (LinearLayout) findViewById(R.id.ad_points);
		findViewById(R.id.ad_prev).setOnClickListener(this);
		findViewById(R.id.ad_next).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only ad_prev and ad_next are wired here, so any view other than ad_next steps back.
		show(mCurrent + (v.getId() == R.id.ad_next ? 1 : -1));
	}

	public void setData(List<ADBean> data) {
		mData = data;
		mPoints.removeAllViews();
		// 8 dp in pixels: at density 2 each point is 16 by 16 with an 8 pixel left margin.
		int size = (int) (8 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < data.size(); i++) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
			params.leftMargin = size / 2;
			mPoints.addView(new View(getContext()), params);
		}
		show(0);
	}

	private void show(int index) {
		// With empty data there are no points, nothing is shown and mCurrent is kept.
		if (mData.isEmpty()) {
			return;
		}
		// Wraps both ways for any index from -size up: with 3 ads, -1 gives 2 and 3 gives 0.
		mCurrent = (index + mData.size()) % mData.size();
		ADBean bean = mData.get(mCurrent);
		mImage.setImageURL(TsouConfig.SERVER_URL + bean.getPic());
		mTitle.setText(bean.getTitle());
		for (int i = 0; i < mPoints.getChildCount(); i++) {
			mPoints.getChildAt(i).setBackgroundColor(i == mCurrent ? Color.WHITE : Color.GRAY);
		}
	}

	public void hideTitle() {
		mTitle.setVisibility(GONE);
	}

	public void hidePoint() {
		mPoints.setVisibility(GONE);
	}

	public void openNavigator() {
		findViewById(R.id.ad_prev).setVisibility(VISIBLE);
		findViewById(R.id.ad_next).setVisibility(VISIBLE);
	}

	public View getADPointLayout() {
		return mPoints;
	}

	public void openAutoScroll() {
		// Removes any pending run first, so repeated calls keep a single chain.
		removeCallbacks(mScroll);
		postDelayed(mScroll, SCROLL_DELAY);
	}
}
