package tsou.lib.base;

import java.util.List;

import tsou.lib.bean.ChannelBean;

public class AppShareData {
	/** "" when nobody is signed in. */
	public static String userId = "";
	/**
	 * Set by AppStart once the channels load. It is null until then.
	 */
	public static List<ChannelBean> channelList;
}
