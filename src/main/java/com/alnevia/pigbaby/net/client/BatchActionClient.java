/*
 * Declares five form-posting calls to batchAction that AndroidAnnotations turns into a REST
 * client. Each call puts the url argument directly in front of the action path, sends the map as a
 * form body and reads the JSON reply into the declared result class. Only the insert call returns
 * a plain BaseResult; the other four use their own result types.
 */
package com.alnevia.pigbaby.net.client;

import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.net.result.BatchDetailsResult;
import com.alnevia.pigbaby.net.result.BatchResult;
import com.alnevia.pigbaby.net.result.CombineBatchResult;
import com.alnevia.pigbaby.net.result.EarPigPhaseResult;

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
 * The form converter writes the MultiValueMap body as multipart when any value is not a String,
 * and as URL-encoded otherwise. The Jackson converter turns the JSON reply into the result object.
 */
@Rest(converters = { FormHttpMessageConverter.class,
		MappingJackson2HttpMessageConverter.class })
public interface BatchActionClient extends RestClientErrorHandling,
		RestClientSupport, RestClientHeaders {

	// url is the whole prefix, scheme and host included. Nothing is inserted between it and
	// batchAction, so it must already end with the separator the path needs.
	@Post("{url}batchAction!batchList?")
	@Accept("application/json")
	BatchResult postBatchList(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}batchAction!combineBatchList?")
	@Accept("application/json")
	CombineBatchResult postCombineBatchList(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}batchAction!batchDetails?")
	@Accept("application/json")
	BatchDetailsResult postBatchDetails(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}batchAction!insertBatch?")
	@Accept("application/json")
	BaseResult postInsertBatch(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}batchAction!batchPigPhase?")
	@Accept("application/json")
	EarPigPhaseResult postBatchPigPhase(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);
}
