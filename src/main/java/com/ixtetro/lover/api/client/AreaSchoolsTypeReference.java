/*
 * Subclassing fastjson's TypeReference keeps List<Area2> in the class signature, so
 * AreaSchoolsCallback can pass that full generic type to getData.
 */
package com.ixtetro.lover.api.client;

import com.alibaba.fastjson.TypeReference;
import com.ixtetro.lover.model.Area2;

import java.util.List;

final class AreaSchoolsTypeReference extends TypeReference<List<Area2>> {

	final AreaSchoolsCallback callback;

	AreaSchoolsTypeReference(AreaSchoolsCallback callback) {
		this.callback = callback;
	}
}
