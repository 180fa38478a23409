/*
 * Holds a loaded list; Async leaves list null to signal failure.
 */
package tsou.lib.bean;

import java.util.List;

public class AsyncResult<T> {
	public enum ResultType {
		SUCCESS, FAIL
	}

	public List<T> list;
}
