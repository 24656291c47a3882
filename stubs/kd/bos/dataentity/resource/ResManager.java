package kd.bos.dataentity.resource;

import java.text.MessageFormat;

// Stand-in for the platform's resource manager: the text in the code is the one shown, with {0}, {1}...
// filled from the params where any are given; a %1$s text comes back as it is, for its caller to format.
public class ResManager {
	public static String loadKDString(String desc, String resId, String project, Object... params) {
		return params.length == 0 ? desc : MessageFormat.format(desc, params);
	}
}
