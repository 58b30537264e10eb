/*
 * Declares eight earTagEntryAction posts. Five are lookups, for tag types, pig status, phases,
 * mats and breeds, and each has its own result type. Three are writes, for save and import, adding
 * a breed and updating a tag, and each returns BaseResult. All of them take the url prefix and a
 * form map.
 */
package com.alnevia.pigbaby.net.client;

import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.net.result.EarPigMatsResult;
import com.alnevia.pigbaby.net.result.EarPigPhaseResult;
import com.alnevia.pigbaby.net.result.EarPigStatusResult;
import com.alnevia.pigbaby.net.result.EarTagTypesResult;
import com.alnevia.pigbaby.net.result.PigBrddesResult;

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
public interface EarTagEntryActionClient extends RestClientErrorHandling,
		RestClientSupport, RestClientHeaders {

	@Post("{url}earTagEntryAction!earTagTypes?")
	@Accept("application/json")
	EarTagTypesResult postEarTagTypes(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}earTagEntryAction!earPigStatus?")
	@Accept("application/json")
	EarPigStatusResult postEarPigStatus(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	// EarPigPhaseResult is also the reply type of BatchActionClient.postBatchPigPhase, so both
	// phase lookups decode into the same class.
	@Post("{url}earTagEntryAction!earPigPhase?")
	@Accept("application/json")
	EarPigPhaseResult postEarPigPhase(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	// One action both saves and imports, and the caller gets back only a BaseResult, with no
	// per-record detail.
	@Post("{url}earTagEntryAction!saveAndImport?")
	@Accept("application/json")
	BaseResult postSaveAndImport(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}earTagEntryAction!earPigMats?")
	@Accept("application/json")
	EarPigMatsResult postEarPigMats(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	// The reply type is PigBrddesResult, spelled as here, for the pigBreedsList action.
	@Post("{url}earTagEntryAction!pigBreedsList?")
	@Accept("application/json")
	PigBrddesResult postPigBreedsList(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}earTagEntryAction!addPigBreeds?")
	@Accept("application/json")
	BaseResult postAddPigBreeds(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}earTagEntryAction!updateEarTag?")
	@Accept("application/json")
	BaseResult postUpdateEarTag(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);
}
