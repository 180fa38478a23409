/*
 * Binds a list of channels to the image slots of a second row layout. Exactly three channels
 * select container1 and any other count uses container, with the unused one hidden. Each
 * XImageView found in depth-first order receives the next channel as its tag, with this view as
 * click handler.
 */
package tsou.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import tsou.activity.zaiqidong.ui.R;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ChannelBean;
import tsou.lib.util.UIResize;
import tsou.lib.view.BaseView;
import tsou.widget.XImageView;

public class MyLineView1 extends BaseView {
	private LinearLayout mMetroContainer;
	List<ChannelBean> list;
	int j = 0;
	public MyLineView1(Context context) {
		super(context);
	}
	
	@Override
	protected void initView() {
		mContainer = inflate(R.layout.line_item1, null);
	}

	@Override
	protected void onDataAttached(AsyncResult<? extends TsouBean> result) throws Exception {
		list = BaseView.sArray(result.list);
		if (list.size() == 3) {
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
			// j is shared across the recursion, so numbering runs through nested groups; extra
			// slots beyond the list stay unbound.
			if (v instanceof XImageView && j<list.size()) {
				v.setTag(list.get(j));
				v.setOnClickListener(this);
				// Slots j 0 to 2 get the 640/3 design width (integer 213), so three fit across;
				// later slots get 320, two per row, all 175 high.
				if (j > 2) {
					UIResize.setLinearResizeUINew3(v, 320, 175);
				}else {
					UIResize.setLinearResizeUINew3(v, 640/3, 175);
				}
				j++;
			}else if (v instanceof ViewGroup) {
				initChildView((ViewGroup)v);
			}else if(v instanceof ImageView){
				// Plain images that are not bound slots are sized to 320x205 design units.
				UIResize.setLinearResizeUINew3(v, 320, 205);
			}
		}
	}
}
