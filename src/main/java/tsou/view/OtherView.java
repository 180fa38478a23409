/*
 * Assembles a page section from an ad banner and two rows. initView inflates the layout and caches
 * its containers. onDataAttached then appends the banner, a line view from UIFactory, and a
 * MyLineView1 row fed with the tail of the attached list. typeAD sizes the banner from the
 * horizontal insets of content, so content must already be set by initView, and starts an ad load
 * whose callback applies the configured title, point and scroll options.
 */
package tsou.view;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import tsou.activity.zaiqidong.ui.R;
import tsou.lib.activity.AppStart;
import tsou.lib.activity.UIFactory;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.ADBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ChannelBean;
import tsou.lib.common.Async;
import tsou.lib.config.StaticConstant;
import tsou.lib.config.TsouConfig;
import tsou.lib.view.BaseView;
import tsou.widget.ADLayout;

public class OtherView extends BaseView {
	public List<ChannelBean> channelBeans = new ArrayList<ChannelBean>();
	public RelativeLayout rl_title;
	public LinearLayout  ll_item;
	public LinearLayout ll_item1;
	public OtherView(Context context) {super(context);}
	public LinearLayout content;
	public UIFactory mUiFactory;
	@Override
	protected void initView() {
		mUiFactory = new UIFactory(mContext);
		mContainer = inflate(R.layout.other_layout, null);
		ll_item = (LinearLayout) mContainer.findViewById(R.id.llItem);
		ll_item1 = (LinearLayout) mContainer.findViewById(R.id.llItem1);
		content = (LinearLayout) mContainer.findViewById(R.id.content);
		rl_title = (RelativeLayout) mContainer.findViewById(R.id.header_title);
		// The title bar is 100 design pixels high, scaled by scaleRate_W.
		rl_title.getLayoutParams().height = (int) (100 * AppStart.scaleRate_W);
	}

	@Override
	protected void onDataAttached(AsyncResult<? extends TsouBean> result)throws Exception {
		ll_item.addView(typeAD());
		ll_item.addView(mUiFactory.typeLine());
		// Items from LINE_DATA_END to the end go to the row; subList throws if LINE_DATA_END
		// exceeds the list size.
		ll_item1.addView(typeLine1(result.list.subList(TsouConfig.LINE_DATA_END,result.list.size())));
	}
	public View typeLine1(List<? extends TsouBean> list) throws Exception {
		BaseView view = new MyLineView1(mContext);
		AsyncResult<TsouBean> result = new AsyncResult<TsouBean>();
		// The items are wrapped in a fresh AsyncResult so the row view receives them through its
		// normal setDataSource path.
		result.list = BaseView.sArray(list);
		
		view.setDataSource(result);
		return view.getView();
	}
	public View typeAD()throws Exception {
		// The ad class is chosen in config and built through reflection with its Context
		// constructor.
		final ADLayout adLayout = TsouConfig.VIEW_AD_LAYOUT.getConstructor(Context.class).newInstance(mContext);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		ViewGroup.MarginLayoutParams margin = null;
		if ((content.getLayoutParams()) instanceof ViewGroup.MarginLayoutParams) {
	        margin = (ViewGroup.MarginLayoutParams) content.getLayoutParams();
	     }
		Log.i("dong", "typeAd : "+(content.getPaddingLeft()+content.getPaddingRight()+margin.leftMargin+margin.rightMargin));
		// MY_AD_HEIGHT receives the total horizontal inset of content (left and right padding plus
		// margins), the same sum subtracted from the width below.
		TsouConfig.MY_AD_HEIGHT = content.getPaddingLeft()+content.getPaddingRight()+margin.leftMargin+margin.rightMargin;
		params.width =  StaticConstant.sWidth - (content.getPaddingLeft()+content.getPaddingRight()+margin.leftMargin+margin.rightMargin);
		// The banner keeps a 2:1 shape based on the full screen width; with a 720-pixel screen and
		// 20 pixels of insets it is 700 wide and 360 high.
		params.height = StaticConstant.sWidth / 2;
		adLayout.setLayoutParams(params);
		mCommonAsyncTask.taskInitAD(adLayout, null, new Async.TaskStatusListener<AsyncResult<ADBean>>() {
			@Override
			public void onResult(AsyncResult.ResultType status, AsyncResult<ADBean> result,Async.LoadedFrom loadedFrom) {
				if (status == AsyncResult.ResultType.SUCCESS) {
					if (TsouConfig.AD_COMPATIBLE) {
						if(!TsouConfig.AD_HAS_TITLE){
							adLayout.hideTitle();
						}
						if(!TsouConfig.AD_HAS_POINTS){
							adLayout.hidePoint();
						}
						if(TsouConfig.AD_NAV_ABLE){
							adLayout.openNavigator();
						}
						// The point layout's params are cast to FrameLayout params and given the
						// configured gravity only in compatible mode, while auto scroll below
						// applies whenever it is enabled.
						FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) adLayout.getADPointLayout().getLayoutParams();
						params.gravity = TsouConfig.AD_POINTS_POSITION;
					}
					if(TsouConfig.AD_AUTO_SCROLL){
						adLayout.openAutoScroll();
					}
				}
			}
		});
		return adLayout;
	}
}
