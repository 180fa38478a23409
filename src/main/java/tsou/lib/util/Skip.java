/*
 * Opens ChannelListActivity for a channel, passing the bean as a serialized extra.
 */
package tsou.lib.util;

import android.content.Context;
import android.content.Intent;

import tsou.lib.activity.ChannelListActivity;
import tsou.lib.bean.ChannelBean;

public class Skip {
	/**
	 * The key ChannelListActivity reads the bean back under.
	 */
	public static final String EXTRA_BEAN = "bean";
	private Context mContext;

	public Skip(Context context) {
		mContext = context;
	}

	public void skipToListActivity(ChannelBean bean) {
		Intent intent = new Intent(mContext, ChannelListActivity.class);
		intent.putExtra(EXTRA_BEAN, bean);
		mContext.startActivity(intent);
	}
}
