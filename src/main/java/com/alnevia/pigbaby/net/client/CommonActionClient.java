/*
 * Declares nine form posts to commonAction, covering farm settings, farm info, farm switching,
 * version checks, photo upload, verification codes and farm-user registration. Each reply is JSON
 * read into the named result type. Two calls share one result type, and four return a plain
 * BaseResult.
 */
package com.alnevia.pigbaby.net.client;

import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.net.result.ChangeFarmResult;
import com.alnevia.pigbaby.net.result.CommmonFarmSetResult;
import com.alnevia.pigbaby.net.result.CommonFarmInfoResult;
import com.alnevia.pigbaby.net.result.UploadPhotoResult;
import com.alnevia.pigbaby.net.result.VersionUpdateResult;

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
public interface CommonActionClient extends RestClientErrorHandling,
		RestClientSupport, RestClientHeaders {

	// commonFarmSet and farmSetInfo both decode into CommmonFarmSetResult, so one class serves two
	// actions, and editing it changes what both calls expose.
	@Post("{url}commonAction!commonFarmSet?")
	@Accept("application/json")
	CommmonFarmSetResult postCommonFarmSet(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}commonAction!farmSetInfo?")
	@Accept("application/json")
	CommmonFarmSetResult postFarmSetInfo(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	// The method name is all lower case after post (postversionUpdate), unlike its neighbours; the
	// reply is VersionUpdateResult.
	@Post("{url}commonAction!versionUpdate?")
	@Accept("application/json")
	VersionUpdateResult postversionUpdate(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}commonAction!farmInfo?")
	@Accept("application/json")
	CommonFarmInfoResult postFarmInfo(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}commonAction!changeFarm?")
	@Accept("application/json")
	ChangeFarmResult postChangeFarm(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	// A photo put into the map as a non-String value, such as a file resource, makes the form
	// converter write a multipart body; if every value is a String, the body goes URL-encoded
	// instead.
	@Post("{url}commonAction!uPloadPhoto?")
	@Accept("application/json")
	UploadPhotoResult postUPloadPhoto(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}commonAction!sendVerficationCode?")
	@Accept("application/json")
	BaseResult postSendVerficationCode(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}commonAction!verificationCode?")
	@Accept("application/json")
	BaseResult postVerificationCode(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	// Returns only a BaseResult, so this reply carries no registered user or farm data back to the
	// caller.
	@Post("{url}commonAction!registerFarmUser?")
	@Accept("application/json")
	BaseResult postRegisterFarmUser(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);
}
