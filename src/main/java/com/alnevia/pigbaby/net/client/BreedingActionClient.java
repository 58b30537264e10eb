/*
 * Wraps eight POST calls to the breedingAction endpoints. Four decode their replies into their own
 * result types and four return a plain BaseResult. Every call takes the same base url and a form
 * map whose keys only the server side defines.
 */
package com.alnevia.pigbaby.net.client;

import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.net.result.BreedingPlanlistResult;
import com.alnevia.pigbaby.net.result.ManEarListResult;
import com.alnevia.pigbaby.net.result.MattingNoPlanListResult;
import com.alnevia.pigbaby.net.result.PigMaterialResult;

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
 * Extending the three client interfaces adds setters for the RestTemplate, for headers and
 * cookies, and for an error handler. Once a handler is set, a failed call is passed to it and the
 * method returns null instead of throwing, so callers must check for null.
 */
@Rest(converters = { FormHttpMessageConverter.class,
		MappingJackson2HttpMessageConverter.class })
public interface BreedingActionClient extends RestClientErrorHandling,
		RestClientSupport, RestClientHeaders {

	// The JSON Accept header makes the reply readable by the Jackson converter into
	// BreedingPlanlistResult.
	@Post("{url}breedingAction!breedingPlanlist?")
	@Accept("application/json")
	BreedingPlanlistResult postBreedingPlanlist(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}breedingAction!matingBatchinvalid?")
	@Accept("application/json")
	BaseResult postMatingBatchinvalid(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}breedingAction!matingBatchSave?")
	@Accept("application/json")
	BaseResult postMatingBatchSave(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}breedingAction!manearLists?")
	@Accept("application/json")
	ManEarListResult postManearLists(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}breedingAction!pigmaterialList?")
	@Accept("application/json")
	PigMaterialResult postPigmaterialList(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}breedingAction!inputSemen?")
	@Accept("application/json")
	BaseResult postInputSemen(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	// The reply type is MattingNoPlanListResult, spelled as here, not a breeding-list type, so
	// callers must read it with that class.
	@Post("{url}breedingAction!breedingSowList?")
	@Accept("application/json")
	MattingNoPlanListResult postBreedingSowList(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}breedingAction!stockBreedingSave?")
	@Accept("application/json")
	BaseResult postStockBreedingSave(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);
}
