/*
 * Frame layout filled from the user_defined layout; its AttributeSet constructor lets it be
 * declared in XML.
 */
package tsou.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import tsou.activity.zaiqidong.ui.R;

public class UserDefined extends FrameLayout {
	public UserDefined(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.user_defined, this);
	}
}
