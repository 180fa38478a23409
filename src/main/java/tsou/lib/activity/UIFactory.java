/*
 * Builds a MyLineView section bound to the head of the channel list that AppStart stored in
 * AppShareData.
 */
package tsou.lib.activity;

import android.content.Context;
import android.view.View;

import tsou.lib.base.AppShareData;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ChannelBean;
import tsou.lib.config.TsouConfig;
import tsou.lib.view.BaseView;
import tsou.view.MyLineView;

public class UIFactory {
	private Context mContext;

	public UIFactory(Context context) {
		mContext = context;
	}

	/** The channel grid, fed with the first LINE_DATA_END channels. */
	public View typeLine() throws Exception {
		BaseView view = new MyLineView(mContext);
		AsyncResult<ChannelBean> result = new AsyncResult<ChannelBean>();
		// subList gives a view of the shared list, not a copy. It needs the list set and holding
		// at least LINE_DATA_END channels, or it throws.
		result.list = AppShareData.channelList.subList(0, TsouConfig.LINE_DATA_END);
		view.setDataSource(result);
		return view.getView();
	}
}
