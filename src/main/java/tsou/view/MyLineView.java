/*
 * Binds a list of channels to the image slots of an inflated row layout and sizes each slot.
 * onDataAttached picks one of two containers by list size and hides the other. initChildView then
 * walks the chosen container depth-first, giving the next channel to each XImageView it meets and
 * making this view its click handler.
 */
package tsou.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import tsou.activity.zaiqidong.ui.R;
import tsou.lib.activity.AppStart;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ChannelBean;
import tsou.lib.config.StaticConstant;
import tsou.lib.util.UIResize;
import tsou.lib.view.BaseView;
import tsou.widget.XImageView;

public class MyLineView extends BaseView {
	private LinearLayout mMetroContainer;
	List<ChannelBean> list;
	/**
	 * Index of the next channel to bind; it advances across the whole recursive walk, not per
	 * container.
	 */
	int j = 0;
	public MyLineView(Context context) {
		super(context);
	}
	
	@Override
	protected void initView() {
		mContainer = inflate(R.layout.line_item, null);
	}

	@Override
	protected void onDataAttached(AsyncResult<? extends TsouBean> result) throws Exception {
		list = BaseView.sArray(result.list);
		// Exactly ten channels select container1; any other count uses container.
		if (list.size() == 10) {
			mMetroContainer = (LinearLayout) mContainer.findViewById(R.id.container1);
			mContainer.findViewById(R.id.container).setVisibility(GONE);
		} else {
			mMetroContainer = (LinearLayout) mContainer.findViewById(R.id.container);
			mContainer.findViewById(R.id.container1).setVisibility(GONE);
		}
		initChildView(mMetroContainer);
	}

	private void initChildView(ViewGroup vg) {
		if(vg==null)return;
		for (int i = 0; i < vg.getChildCount(); i++) {
			View v = vg.getChildAt(i);
			// Once j reaches the list size, further XImageViews get no tag or listener and fall
			// through to the later branches.
			if (v instanceof XImageView && j<list.size()) {
				v.setTag(list.get(j));
				v.setOnClickListener(this);
				// With ten channels the first two slots (j 0 and 1) take a third of the screen
				// width; otherwise the first three do. On a 720-pixel screen each leading slot is
				// 240 wide and 100 times scaleRate_W high, while later slots use the 320x118
				// design size.
				if (list.size() == 10) {
					if (j > 1) {
						UIResize.setLinearResizeUINew3(v, 320, 118);
					}else {
						v.getLayoutParams().height = (int) (100 * AppStart.scaleRate_W);
						v.getLayoutParams().width = StaticConstant.sWidth / 3;
					}
				}else {
					if (j > 2) {
						UIResize.setLinearResizeUINew3(v, 320, 118);
					}else {
						v.getLayoutParams().height = (int) (100 * AppStart.scaleRate_W);
						v.getLayoutParams().width = StaticConstant.sWidth / 3;
					}
				}
				j++;
			}else if (v instanceof ViewGroup) {
				initChildView((ViewGroup)v);
			}else if(v instanceof ImageView){
				// Plain images that are not bound slots get the same size as the leading slots.
				v.getLayoutParams().height = (int) (100 * AppStart.scaleRate_W);
				v.getLayoutParams().width = StaticConstant.sWidth / 3;
			}
		}
	}
}
