/*
 * Keeps List<County> in the class signature, so ProvinceCollegesCallback can hand getData the full
 * generic type rather than a raw List.
 */
package com.ixtetro.lover.api.client;

import com.alibaba.fastjson.TypeReference;
import com.ixtetro.lover.model.County;

import java.util.List;

final class ProvinceCollegesTypeReference extends TypeReference<List<County>> {

	final ProvinceCollegesCallback callback;

	ProvinceCollegesTypeReference(ProvinceCollegesCallback callback) {
		this.callback = callback;
	}
}
