/*
 * Response whose JSON body is parsed into ActiveProducts and then read back through getData once
 * content has been set.
 */
package com.evnorix.vodafone.data.remote.legacy.gw.message;

import com.evnorix.vodafone.business.common.legacy.model.ActiveProducts;
import com.evnorix.vodafone.data.remote.legacy.gw.MCareDataResponse;

public class ActiveProductsResponse extends MCareDataResponse<ActiveProducts>
{
	@Override
	public Class<ActiveProducts> getDataClass() {
		return ActiveProducts.class;
	}
}
