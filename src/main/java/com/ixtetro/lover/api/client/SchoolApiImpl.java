/*
 * Sends each school, region, search, suggestion, share and push request as an HTTP POST to a path
 * under one base URL. Each public method builds a JSON body, or passes a model object or null, and
 * hands it to a shared NetClient. Along with the body it sends a fresh callback object that
 * decodes the reply. Results never return from these methods; each reaches the caller's listener
 * later through that callback, as a status code plus any decoded data.
 */
package com.ixtetro.lover.api.client;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.ixtetro.lover.api.LoverApi;
import com.ixtetro.lover.api.SearchListener;
import com.ixtetro.lover.api.ShareDataListener;
import com.ixtetro.lover.api.SuggestListener;
import com.ixtetro.lover.api.UserSearchListener;
import com.ixtetro.lover.model.Area2;
import com.ixtetro.lover.model.Message2;
import com.ixtetro.lover.net.NetClient;

public final class SchoolApiImpl extends BaseClient implements LoverApi {

	/**
	 * BaseClient's enabled flag picks the host: true uses testServerUrl and false uses serverUrl.
	 * Every request below appends its own path to this prefix, for example BASE_URL + "/area".
	 */
	private static final String BASE_URL = enabled ? BaseClient.testServerUrl
			+ "/lessthanlover/tjtt/common" : BaseClient.serverUrl
			+ "/lessthanlover/tjtt/common";

	/**
	 * Created once in the constructor and used by every request method. Each call passes a new
	 * callback, so one callback object is never shared between two requests.
	 */
	private NetClient httpClient;

	public SchoolApiImpl(Context c) {
		super();
		// NetClient needs the Context when it is built, and the same Context is also stored in the
		// inherited context field.
		this.httpClient = new NetClient(c);
		this.context = c;
	}

	@Override
	public void loadCityAreas(int cityId, com.ixtetro.lover.api.CityAreasCallback callback) {
		String url;
		JSONObject bodyJson;
		// The body is {"city_id": cityId}, and CityAreasCallback decodes the reply into
		// List<Area>.
		url = BASE_URL + "/area";
		bodyJson = new JSONObject();
		bodyJson.put("city_id", cityId);
		this.httpClient.doPost(url, bodyJson, new CityAreasCallback(this,
				callback));
	}

	@Override
	public void loadProvinceCityAndArea(int provinceId,
			com.ixtetro.lover.api.ProvinceCitiesCallback callback) {
		String url;
		JSONObject bodyJson;
		// Answers through api.ProvinceCitiesCallback, the same listener type loadProvinceCities uses.
		// Callers cannot tell from the callback alone which call replied.
		url = BASE_URL + "/city_and_area";
		bodyJson = new JSONObject();
		// The body has the same province_id key as loadProvinceCities. Only the path and the
		// callback class differ.
		bodyJson.put("province_id", provinceId);
		this.httpClient.doPost(url, bodyJson, new ProvinceCityAndAreaCallback(
				this, callback));
	}

	@Override
	public void loadProvinceCities(int provinceId, com.ixtetro.lover.api.ProvinceCitiesCallback callback) {
		String url;
		JSONObject bodyJson;
		// The /city reply is decoded by ProvinceCitiesCallback into List<City>.
		url = BASE_URL + "/city";
		bodyJson = new JSONObject();
		bodyJson.put("province_id", provinceId);
		this.httpClient.doPost(url, bodyJson, new ProvinceCitiesCallback(this,
				callback));
	}

	@Override
	public void loadProvinces(com.ixtetro.lover.api.ProvincesCallback callback) {
		String url;
		url = BASE_URL + "/province";
		// The province list takes no parameters, so null is passed as the body argument.
		this.httpClient.doPost(url, null, new ProvincesCallback(this, callback));
	}

	@Override
	public void search_school(String name, UserSearchListener callback) {
		String url;
		JSONObject bodyJson;
		url = BASE_URL + "/search_school";
		bodyJson = new JSONObject();
		// The search text goes unchanged under "name", and an empty or null name is not checked
		// here.
		bodyJson.put("name", name);
		this.httpClient.doPost(url, bodyJson, new SearchSchoolCallback(this,
				callback));

	}

	@Override
	public void loadProvinceColleges(int provinceId,
			com.ixtetro.lover.api.ProvinceCollegesCallback callback) {
		String url;
		JSONObject bodyJson;
		// The reply is decoded as List<County> by ProvinceCollegesCallback.
		url = BASE_URL + "/college";
		bodyJson = new JSONObject();
		bodyJson.put("province_id", provinceId);
		this.httpClient.doPost(url, bodyJson, new ProvinceCollegesCallback(this,
				callback));

	}

	

	@Override
	public void search_college(String name, SearchListener callback) {
		String url;
		JSONObject bodyJson;
		url = BASE_URL + "/search_college";
		bodyJson = new JSONObject();
		// Like search_school, but posts to /search_college and answers through a SearchListener
		// rather than a UserSearchListener.
		bodyJson.put("name", name);
		this.httpClient.doPost(url, bodyJson, new SearchCollegeCallback(this,
				callback));

	}

	@Override
	public void loadCollegeDepartments(int collegeId,
			com.ixtetro.lover.api.CollegeDepartmentsCallback callback) {
		String url;
		JSONObject bodyJson;
		url = BASE_URL + "/college_department";
		bodyJson = new JSONObject();
		// The body is {"college_id": collegeId}, and departments arrive as a List<Object>.
		bodyJson.put("college_id", collegeId);
		this.httpClient.doPost(url, bodyJson, new CollegeDepartmentsCallback(
				this, callback));

	}

	@Override
	public void loadAreaSchools(int areaId, int profession,
			com.ixtetro.lover.api.AreaSchoolsCallback callback) {
		String url;
		JSONObject bodyJson;
		url = BASE_URL + "/school";
		bodyJson = new JSONObject();
		// The request needs two keys. The profession argument is sent under "type", not under its
		// own name.
		bodyJson.put("area_id", areaId);
		bodyJson.put("type", profession);
		this.httpClient.doPost(url, bodyJson, new AreaSchoolsCallback(this,
				callback));

	}

	@Override
	public void suggest(Message2 msg, SuggestListener callback) {
		String url;
		url = BASE_URL + "/suggest";
		// The Message2 object itself is the request body, unlike the JSONObject bodies built by
		// most other methods.
		this.httpClient.doPost(url, msg, new SuggestCallback(this, callback));

	}

	@Override
	public void getUserShareData(long userId, ShareDataListener callback) {
		String url;
		JSONObject bodyJson;
		url = BASE_URL + "/share";
		bodyJson = new JSONObject();
		// user_id is sent as a long. ShareDataCallback decodes the reply as a single Notice, not a
		// list.
		bodyJson.put("user_id", userId);
		this.httpClient
				.doPost(url, bodyJson, new ShareDataCallback(this, callback));
	}

	@Override
	public void pushActivity(long userId, com.ixtetro.lover.api.PushActivityCallback callback) {
		String url;
		JSONObject bodyJson;
		url = BASE_URL + "/push_activity";
		bodyJson = new JSONObject();
		// Uses the same user_id body as getUserShareData but a different path. The callback
		// reports only a code.
		bodyJson.put("user_id", userId);
		this.httpClient.doPost(url, bodyJson, new PushActivityCallback(this,
				callback));

	}

	@Override
	public void addSchool(Area2 school, com.ixtetro.lover.api.SchoolAddCallback callback) {
		// The Area2 object is the body as given, and SchoolAddCallback reports only a code.
		String url = BASE_URL + "/add_school";
		this.httpClient.doPost(url, school,
				new SchoolAddCallback(this, callback));

	}

}
