/*
 * Shows one channel, with its title as the screen title and one text row per child channel, in
 * order.
 */
package tsou.lib.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import tsou.lib.bean.ChannelBean;
import tsou.lib.util.Skip;

public class ChannelListActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Needs the ChannelBean extra that Skip.skipToListActivity puts; without that extra, bean
		// is null.
		ChannelBean bean = (ChannelBean) getIntent().getSerializableExtra(Skip.EXTRA_BEAN);
		setTitle(bean.getTitle());
		LinearLayout list = new LinearLayout(this);
		list.setOrientation(LinearLayout.VERTICAL);
		for (ChannelBean son : bean.getSon()) {
			TextView item = new TextView(this);
			item.setText(son.getTitle());
			list.addView(item);
		}
		setContentView(list);
	}
}
