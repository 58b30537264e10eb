/*
 * Three posts to dieOutAction: one reads reasons into DieOutReasonResult, and two return only
 * BaseResult.
 */
package com.alnevia.pigbaby.net.client;

import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.net.result.DieOutReasonResult;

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
 * The reasons call is the only one here with its own reply type. The save call and the ear-tag
 * delete report back only a BaseResult. Once an error handler is set, any of the three returns
 * null on failure instead of throwing.
 */
@Rest(converters = { FormHttpMessageConverter.class,
		MappingJackson2HttpMessageConverter.class })
public interface DieOutActionClient extends RestClientErrorHandling,
		RestClientSupport, RestClientHeaders {

	@Post("{url}dieOutAction!dieOutReason?")
	@Accept("application/json")
	DieOutReasonResult postDieOutReason(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}dieOutAction!dieOutInfoSave?")
	@Accept("application/json")
	BaseResult postDieOutInfoSave(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}dieOutAction!delPigEarTag?")
	@Accept("application/json")
	BaseResult postDelPigEarTag(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);
}
