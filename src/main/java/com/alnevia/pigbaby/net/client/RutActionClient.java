/*
 * Declares eight POST calls under the rutAction path for a client that AndroidAnnotations
 * generates. Three are searches and two read lists, each with its own result type; one reads
 * columns; and creatEar and getConfirmRut return only BaseResult. Every method takes the base for
 * {url} and a field map posted as the body. The interface keeps no state between calls.
 */
package com.alnevia.pigbaby.net.client;

import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.net.result.ColumnListResult;
import com.alnevia.pigbaby.net.result.LookedRutListResult;
import com.alnevia.pigbaby.net.result.LookedRutNumListResult;
import com.alnevia.pigbaby.net.result.SearRutHansEarResult;
import com.alnevia.pigbaby.net.result.SearchChonEarListResult;
import com.alnevia.pigbaby.net.result.SearchRutListResult;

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
public interface RutActionClient extends RestClientErrorHandling,
		RestClientSupport, RestClientHeaders {

	@Post("{url}rutAction!getSearchrut?")
	@Accept("application/json")
	SearchRutListResult postGetSearchrut(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}rutAction!getSearchChnoEar?")
	@Accept("application/json")
	SearchChonEarListResult postGetSearchChnoEar(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	// Like getConfirmRut below, this call gets back a bare BaseResult, so it returns no typed
	// payload; the get prefix on that one does not change its method, which is POST like every
	// call here.
	@Post("{url}rutAction!creatEar?")
	@Accept("application/json")
	BaseResult postCreatEar(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}rutAction!getConfirmRut?")
	@Accept("application/json")
	BaseResult postGetConfirmRut(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}rutAction!lookedRutList?")
	@Accept("application/json")
	LookedRutListResult postLookedRutList(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	// postLookedRutList and postLookedRutNumList hit two different actions and bind to two
	// different result classes, so one cannot stand in for the other.
	@Post("{url}rutAction!lookedRutNumList?")
	@Accept("application/json")
	LookedRutNumListResult postLookedRutNumList(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}rutAction!rutColumn?")
	@Accept("application/json")
	ColumnListResult postRutColumn(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	// As with the other searches, the search terms go in the map, because the trailing ? in the
	// path adds no query of its own.
	@Post("{url}rutAction!searRutHansEar?")
	@Accept("application/json")
	SearRutHansEarResult postSearRutHansEar(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);
}
