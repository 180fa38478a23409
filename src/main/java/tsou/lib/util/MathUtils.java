package tsou.lib.util;

import android.graphics.PointF;
import android.graphics.Rect;

public class MathUtils {
	/** Whether the point lies in the rectangle. */
	public static boolean pointInPolygon(Rect rect, PointF point) {
		// Left and top edges count as inside, right and bottom do not.
		return point.x >= rect.left && point.x < rect.right && point.y >= rect.top && point.y < rect.bottom;
	}
}
