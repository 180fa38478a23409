package tsou.lib.bean;

import org.json.JSONObject;

import tsou.lib.base.TsouBean;

public class ADBean extends TsouBean {
	private String title;
	/** The picture's address, relative to the content server. */
	private String pic;

	/**
	 * optString turns missing keys into "", so neither field is null.
	 */
	public ADBean(JSONObject json) {
		title = json.optString("title");
		pic = json.optString("pic");
	}

	public String getTitle() {
		return title;
	}

	public String getPic() {
		return pic;
	}
}
