/*
 * A fixed-size view that shows a background image and opens a channel when a tap lands in one of
 * several hot-spot rectangles. init derives the scale from the screen width. initData builds the
 * channel list and the rectangles in 640x234 design coordinates, then scales them. onTouchEvent
 * pairs rectangle i with channel i.
 */
package tsou.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tsou.lib.R;
import tsou.lib.base.AppShareData;
import tsou.lib.bean.ChannelBean;
import tsou.lib.config.StaticConstant;
import tsou.lib.util.MathUtils;
import tsou.lib.util.Skip;

@SuppressLint("ClickableViewAccessibility")
public class MyRectView extends ViewGroup {
	
	private int mOriginalW = 640;// 原始宽度
	private int mOriginalH = 234;// 原始高度
	
	private int mWidth;
	private int mHeight;
	private float mScale;
	
	private int size;
	private List<Rect> rectList;
	private List<ChannelBean> mData;
	
	private PointF downPoint = new PointF();
	private Skip skip;// 跳转控制器

	public MyRectView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public MyRectView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MyRectView(Context context) {
		super(context);
		init();
	}
	
	private void init(){
		mWidth = StaticConstant.sWidth;
		// For a 1080-pixel screen the scale is 1080/640 = 1.6875 and the height 234 × 1.6875 =
		// 394.875, truncated to 394.
		mScale = mWidth * 1.0f / mOriginalW;
		mHeight = (int) (mScale * mOriginalH);
		initData();
	}
	
	private void initData() {
		// The first two top-level channels come first, then three children of the channel with the
		// fixed chid; subList throws if either list is too short.
		mData = new ArrayList<ChannelBean>(AppShareData.channelList.subList(0, 2));
		for (ChannelBean bean : AppShareData.channelList) {
			if("87240".equals(bean.getChid())){
				mData.addAll(bean.getSon().subList(0, 3));
			}
		}
		
		// The touch loop reads rectList.get(i) and mData.get(i) for every i below size, so size
		// decides how many hot spots are tested.
		size = mData.size();
		skip = new Skip(getContext());
		rectList = new ArrayList<Rect>();
		
		
		// Four channels use four hot spots over home_other1; any other count uses home_other with
		// an extra tall rectangle on the left, which is then paired with the first channel.
		if(size == 4){
			rectList.add(new Rect(185,18,350,85));
			rectList.add(new Rect(200,85,335,210));
			rectList.add(new Rect(350,60,475,175));
			rectList.add(new Rect(485,35,615,155));
			setBackgroundResource(R.drawable.home_other1);
		} else {
			setBackgroundResource(R.drawable.home_other);
			rectList.add(new Rect(14,18,170,227));
			rectList.add(new Rect(185,18,350,85));
			rectList.add(new Rect(200,85,335,210));
			rectList.add(new Rect(350,60,475,175));
			rectList.add(new Rect(485,35,615,155));
		}
		
		//根据当前缩放比例重新设置矩形
		for(Rect rect : rectList){
			// Each edge is truncated after scaling; at scale 1.6875 a left edge of 185 becomes
			// 312.
			rect.left = (int) (rect.left * mScale);
			rect.top = (int) (rect.top * mScale);
			rect.right = (int) (rect.right * mScale);
			rect.bottom = (int) (rect.bottom * mScale);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		// The measure specs are ignored; the view always reports the screen-derived size.
		setMeasuredDimension(mWidth, mHeight);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downPoint.x = event.getX();
			downPoint.y = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			for (int i = 0; i < size; i++) {
				// 判断点击位置
				if(MathUtils.pointInPolygon(rectList.get(i),downPoint)){
					skip.skipToListActivity(mData.get(i));
					return true;
				}
			}
		}
		// 必须返回true，否则不会分发后面的事件
		return true;
	}
	
}
