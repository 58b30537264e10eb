/*
 * Declares five POST calls under the reportAction path for an AndroidAnnotations-generated client,
 * each sending a form map and binding the JSON reply. Two report calls share BoarEliminateResult,
 * so a change to that class affects both of them. The revocation call returns only BaseResult.
 */
package com.alnevia.pigbaby.net.client;

import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.net.result.BoarEliminateResult;
import com.alnevia.pigbaby.net.result.DailyAndWeeklyListResult;
import com.alnevia.pigbaby.net.result.OperationListResult;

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
public interface ReportClient extends RestClientErrorHandling,
		RestClientSupport, RestClientHeaders {

	// This call and postSwinaTtReport both deserialize into BoarEliminateResult, so that one class
	// has to accept the JSON shape of both replies.
	@Post("{url}reportAction!abnormalProReport?")
	@Accept("application/json")
	BoarEliminateResult postAbnormalProReport(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}reportAction!swinaTtReport?")
	@Accept("application/json")
	BoarEliminateResult postSwinaTtReport(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}reportAction!operationItemReport?")
	@Accept("application/json")
	OperationListResult postOperationItemReport(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}reportAction!revocation?")
	@Accept("application/json")
	BaseResult postRevocation(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	// Every call blocks until the reply has been read, as RestTemplate does, so none can run on
	// the Android main thread, where network access throws NetworkOnMainThreadException.
	@Post("{url}reportAction!dailyAndWeeklyList?")
	@Accept("application/json")
	DailyAndWeeklyListResult postDailyAndWeeklyList(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);
}
