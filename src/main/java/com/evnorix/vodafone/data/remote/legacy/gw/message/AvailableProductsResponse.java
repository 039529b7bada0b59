/*
 * Response whose JSON body is parsed into AvailableProducts and then read back through getData
 * once content has been set.
 */
package com.evnorix.vodafone.data.remote.legacy.gw.message;

import com.evnorix.vodafone.business.common.legacy.model.AvailableProducts;
import com.evnorix.vodafone.data.remote.legacy.gw.MCareDataResponse;

public class AvailableProductsResponse extends MCareDataResponse<AvailableProducts>
{
	@Override
	public Class<AvailableProducts> getDataClass() {
		return AvailableProducts.class;
	}
}
