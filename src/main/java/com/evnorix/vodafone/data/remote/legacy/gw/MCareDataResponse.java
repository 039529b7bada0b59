/*
 * Parses a success body into a typed model and an error body into ErrorData, both through the
 * Moshi instance set up by MCareResponse. Subclasses only name the model class in getDataClass.
 * setJsonContent builds an adapter for that class and stores the result in data for getData. The
 * error message is localized through the LanguageService that Koin supplies.
 */
package com.evnorix.vodafone.data.remote.legacy.gw;

import com.squareup.moshi.JsonAdapter;
import com.evnorix.vodafone.business.common.legacy.model.ErrorData;
import com.evnorix.vodafone.business.common.legacy.model.MCareData;
import com.evnorix.vodafone.business.common.legacy.model.extensions.LocalizationStringKt;

import java.io.IOException;

import lib.mcare.core.services.language.LanguageService;

import org.koin.java.KoinJavaComponent;

public abstract class MCareDataResponse<T extends MCareData> extends MCareResponse
{
	public T data;
	public ErrorData errorData;
	public LanguageService languageService = KoinJavaComponent.get(LanguageService.class);

	public abstract Class<T> getDataClass();

	public T getData() {
		return data;
	}

	@Override
	public String getErrorMessage() {
		try {
			// Any exception makes this return null instead of throwing, including a null errorData
			// when no error body was parsed.
			return LocalizationStringKt.text(errorData.errorMessage, languageService);
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public String getErrorDetail() {
		try {
			return errorData.detail;
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public void setJsonContent(String jsonContent) throws IOException {
		JsonAdapter<T> adapter = moshi.adapter(getDataClass());
		data = adapter.fromJson(jsonContent);
	}

	@Override
	public void setJsonErrorContent(String jsonErrorContent) throws IOException {
		JsonAdapter<ErrorData> adapter = moshi.adapter(ErrorData.class);
		errorData = adapter.fromJson(jsonErrorContent);
	}
}
