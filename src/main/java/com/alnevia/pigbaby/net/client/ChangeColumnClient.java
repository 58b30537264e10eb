/*
 * Declares seven form posts to the changeColumnAction endpoints. Four are reads that decode into
 * their own result types, and three are writes that return BaseResult. The plan list, both pig
 * lists and the batch data call can be made independently. Each write only reports back through
 * BaseResult, so a caller that wants fresh data must call one of the reads again.
 */
package com.alnevia.pigbaby.net.client;

import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.net.result.ChangeColumnBatchSaveDataResult;
import com.alnevia.pigbaby.net.result.ChangeColumnHavePlanListResult;
import com.alnevia.pigbaby.net.result.ChangeColumnPigResult;

import org.androidannotations.rest.spring.annotations.Accept;
import org.androidannotations.rest.spring.annotations.Body;
import org.androidannotations.rest.spring.annotations.Path;
import org.androidannotations.rest.spring.annotations.Post;
import org.androidannotations.rest.spring.annotations.Rest;
import org.androidannotations.rest.spring.api.RestClientErrorHandling;
import org.androidannotations.rest.spring.api.RestClientHeaders;
import org.androidannotations.rest.spring.api.RestClientSupport;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.util.MultiValueMap;

@Rest(converters = { FormHttpMessageConverter.class,
		MappingJackson2HttpMessageConverter.class })
public interface ChangeColumnClient extends RestClientErrorHandling,
		RestClientSupport, RestClientHeaders {

	@Post("{url}changeColumnAction!changeColumnPlanList?")
	@Accept("application/json")
	ChangeColumnHavePlanListResult postChangeColumnPlanList(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	// Shares its ChangeColumnPigResult reply type with the plan-details call below, so both
	// replies decode into the same fields, and a change to that class affects both.
	@Post("{url}changeColumnAction!changeColumnPigList?")
	@Accept("application/json")
	ChangeColumnPigResult postChangeColumnPigList(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}changeColumnAction!changeColumnPigHavePlanDetailsList?")
	@Accept("application/json")
	ChangeColumnPigResult postChangeColumnPigHavePlanDetailsList(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	// The action name changeColumnPigPlanDelect is spelled the same way in the path and in the
	// method name, and the path string is what the request uses.
	@Post("{url}changeColumnAction!changeColumnPigPlanDelect?")
	@Accept("application/json")
	BaseResult postChangeColumnPigPlanDelect(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}changeColumnAction!changeColumnPigEarSave?")
	@Accept("application/json")
	BaseResult postChangeColumnPigEarSave(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	// Returns ChangeColumnBatchSaveDataResult, a reply type of its own, while the batch save that
	// follows gets back only a BaseResult.
	@Post("{url}changeColumnAction!changeColumnBatchData?")
	@Accept("application/json")
	ChangeColumnBatchSaveDataResult postChangeColumnBatchData(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}changeColumnAction!changeColumnPigBatchSave?")
	@Accept("application/json")
	BaseResult postChangeColumnPigBatchSave(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);
}
