/*
 * Groups five POST calls under the mainAction path into an interface whose implementation
 * AndroidAnnotations generates. Each takes the same two arguments: a base that replaces {url}, and
 * a field map sent as the body. Each returns the JSON reply parsed into its result type. The
 * interface holds no state and enforces no order among the calls, and the two binding calls come
 * back as a bare BaseResult.
 */
package com.alnevia.pigbaby.net.client;

import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.net.result.MainMarterialAndBannerResult;
import com.alnevia.pigbaby.net.result.MainProduceAndErrorResult;
import com.alnevia.pigbaby.net.result.WeekPlanResult;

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

/**
 * RestTemplate writes the body with the first listed converter that can handle it, and
 * FormHttpMessageConverter, listed first, accepts the MultiValueMap; the Jackson converter then
 * reads each application/json reply into the declared result class.
 */
@Rest(converters = { FormHttpMessageConverter.class,
		MappingJackson2HttpMessageConverter.class })
public interface MainClient extends RestClientErrorHandling,
		RestClientSupport, RestClientHeaders {

	@Post("{url}mainAction!mainProduceAndError?")
	@Accept("application/json")
	MainProduceAndErrorResult postMainProduceAndError(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}mainAction!dailyAndWeekly?")
	@Accept("application/json")
	WeekPlanResult postDailyAndWeekly(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}mainAction!mainMarterialAndBanner?")
	@Accept("application/json")
	MainMarterialAndBannerResult postMainMarterialAndBanner(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	// The bind and unbind calls both reply with BaseResult alone, with no payload type of their
	// own, so nothing beyond that object comes back from either.
	@Post("{url}mainAction!uMengBind?")
	@Accept("application/json")
	BaseResult postUMengBind(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}mainAction!uMengUnBind?")
	@Accept("application/json")
	BaseResult postUMengUnBind(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);
}
