/*
 * Common supertype of the beans; Serializable lets a ChannelBean travel as an Intent extra.
 */
package tsou.lib.base;

import java.io.Serializable;

public class TsouBean implements Serializable {
}
