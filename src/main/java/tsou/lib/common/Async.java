/*
 * Runs the load on AsyncTask's worker thread and hands the result to the listener on the main
 * thread. The status comes only from whether list is null.
 */
package tsou.lib.common;

import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

import tsou.lib.base.TsouBean;
import tsou.lib.bean.AsyncResult;

/**
 * Loads a JSON array from an address in the background and makes a bean of each element, through
 * the bean's constructor taking a JSONObject.
 */
public class Async<T extends TsouBean> extends AsyncTask<Void, Void, AsyncResult<T>> {
	public enum LoadedFrom {
		NETWORK
	}

	public interface TaskStatusListener<T> {
		void onResult(AsyncResult.ResultType status, T result, LoadedFrom loadedFrom);
	}

	private String mAddress;
	/**
	 * Must have a public constructor taking a JSONObject, which is found by reflection.
	 */
	private Class<T> mType;
	private TaskStatusListener<AsyncResult<T>> mListener;

	public Async(String address, Class<T> type, TaskStatusListener<AsyncResult<T>> listener) {
		mAddress = address;
		mType = type;
		mListener = listener;
	}

	@Override
	protected AsyncResult<T> doInBackground(Void... params) {
		AsyncResult<T> result = new AsyncResult<T>();
		try {
			InputStream in = new URL(mAddress).openStream();
			// The \A delimiter makes next() return the whole stream as one token. An empty stream
			// throws and counts as failure.
			JSONArray array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
			in.close();
			result.list = new ArrayList<T>();
			for (int i = 0; i < array.length(); i++) {
				// If any element fails, or the constructor is missing, the whole list drops to
				// null below.
				result.list.add(mType.getConstructor(JSONObject.class).newInstance(array.getJSONObject(i)));
			}
		} catch (Exception e) {
			result.list = null;
		}
		return result;
	}

	@Override
	protected void onPostExecute(AsyncResult<T> result) {
		// An empty array gives an empty list and is still SUCCESS.
		mListener.onResult(result.list == null ? AsyncResult.ResultType.FAIL : AsyncResult.ResultType.SUCCESS,
				result, LoadedFrom.NETWORK);
	}
}
