/*
 * Response whose JSON body is parsed into EnumerationValues and then read back through getData
 * once content has been set.
 */
package com.evnorix.vodafone.data.remote.legacy.gw.onenet;

import com.evnorix.vodafone.business.onenet.model.EnumerationValues;
import com.evnorix.vodafone.data.remote.legacy.gw.MCareDataResponse;

public class AbsenceEnumerationValuesResponse extends MCareDataResponse<EnumerationValues>
{
	@Override
	public Class<EnumerationValues> getDataClass() {
		return EnumerationValues.class;
	}
}
