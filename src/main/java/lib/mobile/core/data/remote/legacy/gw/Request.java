package lib.mobile.core.data.remote.legacy.gw;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A call to the legacy gateway: its URL below the gateway's base URL, its headers, and for a POST
 * the object sent as the JSON body.
 */
public abstract class Request
{
	/** POST with {@link #getRequestData()} as the body; otherwise GET. */
	public boolean isPOST = false;

	private final Map<String, String> headers = new LinkedHashMap<>();

	public abstract String getUrl(String urlPrefix);

	/**
	 * Fills the headers before the request is sent; subclasses add theirs after calling super.
	 */
	public void setHeaders()
	{
		headers.clear();
		addHeader("Accept", "application/json");
	}

	public void addHeader(String name, String value)
	{
		headers.put(name, value);
	}

	public Map<String, String> getHeaders()
	{
		return headers;
	}

	/** Body of a POST, or null for none. */
	public Object getRequestData()
	{
		return null;
	}
}
