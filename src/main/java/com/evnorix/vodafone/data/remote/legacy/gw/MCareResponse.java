/*
 * Base class for gateway responses. It decodes raw body bytes as UTF-8, keeps the text, and passes
 * non-empty text to subclass parse hooks. Persistence and Moshi are looked up from Koin when the
 * object is built. An IOException from success parsing reaches the caller, while error-parsing
 * failures are swallowed so the raw error text stays readable.
 */
package com.evnorix.vodafone.data.remote.legacy.gw;

import androidx.annotation.NonNull;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.nio.charset.Charset;

import lib.mobile.core.data.remote.legacy.gw.Response;

import lib.mcare.core.data.persistence.Persistence;

import org.koin.java.KoinJavaComponent;

public abstract class MCareResponse extends Response
{
	@SuppressWarnings("unused")
	public Persistence persistence;

	public Moshi moshi;
	public String originalContent;
	public String originalErrorContent;

	public MCareResponse() {
		persistence = KoinJavaComponent.get(Persistence.class);
		moshi = KoinJavaComponent.get(Moshi.class);
	}

	@Override @NonNull
	public String toString()
	{
		// This is null until setContent has run.
		return originalContent;
	}

	public abstract void setJsonContent(String jsonContent) throws IOException;

	public void setJsonErrorContent(String jsonErrorContent) throws IOException {
		// Do nothing by default: children can override
	}

	@Override
	public final void setContent(byte[] content) throws IOException
	{
		originalContent = new String(content, Charset.forName("UTF-8"));

		// An empty body skips parsing, so subclass fields keep their earlier values, which is null
		// on a new object.
		if ( !originalContent.isEmpty() )
		{
			setJsonContent(originalContent);
		}
	}

	@Override
	public void setErrorData(byte[] content) {
		originalErrorContent = new String(content, Charset.forName("UTF-8"));

		if ( !originalErrorContent.isEmpty() ) {
			try {
				setJsonErrorContent(originalErrorContent);
			} catch (IOException | JsonDataException ignored) {
			}
		}
	}

	@Override
	public String getOriginalErrorContent() {
		return originalErrorContent;
	}
}
