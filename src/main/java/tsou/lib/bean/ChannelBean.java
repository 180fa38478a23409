/*
 * Parses a channel from JSON and builds its child channels with the same constructor, so a nested
 * "son" array yields a tree of any depth.
 */
package tsou.lib.bean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import tsou.lib.base.TsouBean;

public class ChannelBean extends TsouBean {
	private String chid;
	private String title;
	private List<ChannelBean> son = new ArrayList<ChannelBean>();

	public ChannelBean(JSONObject json) throws JSONException {
		chid = json.optString("chid");
		title = json.optString("title");
		JSONArray sons = json.optJSONArray("son");
		// A missing or non-array "son" leaves the list empty.
		for (int i = 0; sons != null && i < sons.length(); i++) {
			son.add(new ChannelBean(sons.getJSONObject(i)));
		}
	}

	public String getChid() {
		return chid;
	}

	public String getTitle() {
		return title;
	}

	public List<ChannelBean> getSon() {
		return son;
	}
}
