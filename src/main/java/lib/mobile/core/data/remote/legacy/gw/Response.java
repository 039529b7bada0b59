package lib.mobile.core.data.remote.legacy.gw;

import java.io.IOException;

/**
 * What the legacy gateway answered: the HTTP status, and the body handed to {@link #setContent}
 * (success) or {@link #setErrorData} (error) for the subclass to parse.
 */
public abstract class Response
{
	private int status;

	public int getStatus()
	{
		return status;
	}

	public void setStatus(int status)
	{
		this.status = status;
	}

	public abstract void setContent(byte[] content) throws IOException;

	public abstract void setErrorData(byte[] content);

	/** Raw error body, if the subclass keeps it. */
	public String getOriginalErrorContent()
	{
		return null;
	}

	/** Error message for the user, if the error body carried one. */
	public String getErrorMessage()
	{
		return null;
	}

	public String getErrorDetail()
	{
		return null;
	}
}
