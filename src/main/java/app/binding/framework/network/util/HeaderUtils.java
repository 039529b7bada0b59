package app.binding.framework.network.util;

import android.content.Context;

/**
 * Header values shared by the legacy gateway requests.
 */
public final class HeaderUtils
{
	private HeaderUtils()
	{
	}

	/**
	 * The gateway's answers are per user and per moment, so no cache on the way may answer for it.
	 */
	public static String getPragma(Context context)
	{
		return "no-cache";
	}
}
