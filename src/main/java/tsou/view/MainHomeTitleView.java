/*
 * Inflates the home title layout, sizes its inner block, and reports sign-in state from the shared
 * user id; attached data is ignored.
 */
package tsou.view;

import android.content.Context;

import tsou.activity.zaiqidong.ui.R;
import tsou.lib.base.AppShareData;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.util.UIResize;
import tsou.lib.view.BaseView;

public class MainHomeTitleView extends BaseView {
	public MainHomeTitleView(Context context) {
		super(context);
	}
	@Override
	protected void initView() {
		mContainer = inflate(R.layout.main_home_title, null);
		UIResize.setLinearResizeUINew3(mContainer.findViewById(R.id.rl), 640, 430);
	}
	
	@Override
	protected void onDataAttached(AsyncResult<? extends TsouBean> result) throws Exception {
	}
	/**
	 * Returns false only when the shared user id is the empty string; any other value counts as
	 * signed in.
	 */
	public boolean isSignedIn(){
		if(AppShareData.userId.equals(""))
			return false;
		return true;
	}
}
