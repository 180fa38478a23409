/*
 * Subclasses build mContainer in initView, which the constructor calls, and fill it in
 * onDataAttached through setDataSource. getView hands mContainer to the caller's layout, and
 * clicks on cells tagged with a channel open that channel.
 */
package tsou.lib.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import tsou.lib.base.TsouBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ChannelBean;
import tsou.lib.common.CommonAsyncTask;
import tsou.lib.util.Skip;

/**
 * A home section: initView builds mContainer, setDataSource binds data to it.
 */
public abstract class BaseView extends View implements View.OnClickListener {
	protected Context mContext;
	protected View mContainer;
	protected CommonAsyncTask mCommonAsyncTask = new CommonAsyncTask();

	public BaseView(Context context) {
		super(context);
		mContext = context;
		// This runs before any subclass field initializers, so initView must not rely on fields
		// the subclass sets in their declarations.
		initView();
	}

	@SuppressWarnings("unchecked")
	public static <T> List<T> sArray(List<?> list) {
		// Unchecked: element types are not verified, and a wrong type fails only where an element
		// is used.
		return (List<T>) list;
	}

	protected void onInitData(Bundle bundle) {
	}

	protected abstract void initView();

	protected abstract void onDataAttached(AsyncResult<? extends TsouBean> result) throws Exception;

	public void setDataSource(AsyncResult<? extends TsouBean> result) throws Exception {
		onDataAttached(result);
	}

	public View getView() {
		return mContainer;
	}

	protected View inflate(int resource, ViewGroup root) {
		return LayoutInflater.from(mContext).inflate(resource, root);
	}

	@Override
	public void onClick(View v) {
		// Cells tagged with a ChannelBean open that channel's list; other taps do nothing.
		if (v.getTag() instanceof ChannelBean) {
			new Skip(mContext).skipToListActivity((ChannelBean) v.getTag());
		}
	}
}
