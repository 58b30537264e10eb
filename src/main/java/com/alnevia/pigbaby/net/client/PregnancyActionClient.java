/*
 * Declares six POST calls under the pregnancyAction path, implemented by a class
 * AndroidAnnotations generates. Each puts the caller's base in place of {url}, posts the field map
 * as a form and binds the JSON reply. The three reads each have their own result type. The batch
 * save, single save and plan creation all return BaseResult.
 */
package com.alnevia.pigbaby.net.client;

import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.net.result.PregnancyDetailObjectResult;
import com.alnevia.pigbaby.net.result.PregnancyDetailsResult;
import com.alnevia.pigbaby.net.result.PregnancyListResult;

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
public interface PregnancyActionClient extends RestClientErrorHandling,
		RestClientSupport, RestClientHeaders {

	@Post("{url}pregnancyAction!pregnancyList?")
	@Accept("application/json")
	PregnancyListResult postPregnancyList(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	// The action segment is sent exactly as written in the annotation, so renaming the Java method
	// leaves the URL unchanged, while editing the string changes which server action is hit.
	@Post("{url}pregnancyAction!pregnancyDetais?")
	@Accept("application/json")
	PregnancyDetailsResult postPregnancyDetais(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	// The batch save and the single save go to separate actions; both carry their records only in
	// the form map, so the map keys are all the server receives.
	@Post("{url}pregnancyAction!pregnaacyBatchSave?")
	@Accept("application/json")
	BaseResult postPregnaacyBatchSave(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}pregnancyAction!pregnancyDetaiObject?")
	@Accept("application/json")
	PregnancyDetailObjectResult postPregnancyDetaiObject(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}pregnancyAction!pregnancySave?")
	@Accept("application/json")
	BaseResult postPregnancySave(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}pregnancyAction!createPregNacyPlan?")
	@Accept("application/json")
	BaseResult postCreatePregNacyPlan(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);
}
