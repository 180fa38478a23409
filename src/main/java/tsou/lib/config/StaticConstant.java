/*
 * Screen width in pixels, written by AppStart.onCreate and by the tests.
 */
package tsou.lib.config;

public class StaticConstant {
	public static int sWidth;
}
