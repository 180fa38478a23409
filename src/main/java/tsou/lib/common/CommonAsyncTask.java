package tsou.lib.common;

import tsou.lib.bean.ADBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.config.TsouConfig;
import tsou.widget.ADLayout;

public class CommonAsyncTask {
	/**
	 * Loads the ads from address, or from the configured server when it is null; on success the
	 * layout gets them, then the listener hears SUCCESS or FAIL.
	 */
	public void taskInitAD(final ADLayout adLayout, String address,
			final Async.TaskStatusListener<AsyncResult<ADBean>> listener) {
		// A null address falls back to SERVER_URL plus "ad.json". The layout is filled before the
		// listener hears SUCCESS. On FAIL the layout is left untouched. The listener must not be
		// null.
		new Async<ADBean>(address == null ? TsouConfig.SERVER_URL + "ad.json" : address, ADBean.class,
				new Async.TaskStatusListener<AsyncResult<ADBean>>() {
					@Override
					public void onResult(AsyncResult.ResultType status, AsyncResult<ADBean> result,
							Async.LoadedFrom loadedFrom) {
						if (status == AsyncResult.ResultType.SUCCESS) {
							adLayout.setData(result.list);
						}
						listener.onResult(status, result, loadedFrom);
					}
				}).execute();
	}
}
