/*
 * Declares POST calls to cardAction actions. Each call sends a MultiValueMap form body to a path
 * built from the caller's url plus a fixed action name, accepts only JSON and reads the reply into
 * its declared result type. Error handling, headers and template access come from the three
 * interfaces it extends.
 */
package com.alnevia.pigbaby.net.client;

import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.net.result.FileCardBoarResult;
import com.alnevia.pigbaby.net.result.FileCardDetailResult;
import com.alnevia.pigbaby.net.result.FileCardSowResult;
import com.alnevia.pigbaby.net.result.PigCardRemarkResult;
import com.alnevia.pigbaby.net.result.SowCardInfoResult;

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
 * The form converter is listed before the Jackson converter so MultiValueMap bodies are written as
 * form data; this matches the converters BuildColumnActionClient_ installs in its constructor.
 */
@Rest(converters = {  FormHttpMessageConverter.class,
        MappingJackson2HttpMessageConverter.class })
public interface CardActionClient extends RestClientErrorHandling,
		RestClientSupport, RestClientHeaders {
	// {url} is filled from the @Path parameter of the same name, so url must end where the
	// cardAction path begins.
	@Post("{url}cardAction!sowCardList?")
	@Accept("application/json")
	FileCardSowResult postFileCardSowList(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	// Returns only a BaseResult; the list and info calls around it return typed results.
	@Post("{url}cardAction!invalidBoarEar?")
	@Accept("application/json")
	BaseResult postFileCardInvalidBoardEar(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);
	
	@Post("{url}cardAction!boarList?")
	@Accept("application/json")
	FileCardBoarResult postFileCardBoarList(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);
	
	@Post("{url}cardAction!sowCardInfo?")
	@Accept("application/json")
	SowCardInfoResult postSowCardInfo(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);
	
	@Post("{url}cardAction!sowCardDetail?")
	@Accept("application/json")
	FileCardDetailResult postFileDetailsInfo(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);
	
	@Post("{url}cardAction!pigCardRemarkList?")
	@Accept("application/json")
	PigCardRemarkResult postPigCardRemarkList(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);
	
	// This save call and the add, delete and update calls below all return a bare BaseResult.
	@Post("{url}cardAction!savePigCardRemark?")
	@Accept("application/json")
	BaseResult postSavePigCardRemark(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);
	
	@Post("{url}cardAction!addGravida?")
	@Accept("application/json")
	BaseResult postAddGravida(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);
	
	@Post("{url}cardAction!deleteGravida?")
	@Accept("application/json")
	BaseResult postDeleteGravida(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);
	
	@Post("{url}cardAction!updateGravida?")
	@Accept("application/json")
	BaseResult postUpdateGravida(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);
}
