/*
 * Preserves List<Province> as a runtime type, so ProvincesCallback can pass it to getData and
 * receive typed Province elements.
 */
package com.ixtetro.lover.api.client;

import com.alibaba.fastjson.TypeReference;
import com.ixtetro.lover.model.Province;

import java.util.List;

final class ProvincesTypeReference extends TypeReference<List<Province>> {

	final ProvincesCallback callback;

	ProvincesTypeReference(ProvincesCallback callback) {
		this.callback = callback;
	}
}
