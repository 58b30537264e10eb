/*
 * Declares one POST call whose implementation AndroidAnnotations generates at build time; a caller
 * passes the server base and a map of request fields, and gets back the JSON reply bound to
 * HomePageInfoResult.
 */
package com.alnevia.pigbaby.net.client;

import com.alnevia.pigbaby.net.result.HomePageInfoResult;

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
public interface HomeActionClient extends RestClientErrorHandling,
		RestClientSupport, RestClientHeaders {

	// The url argument takes the place of {url}, so it must hold the whole base up to where the
	// action name begins, since @Rest sets no rootUrl; the trailing ? leaves the query empty, as
	// every field travels in the body.
	@Post("{url}homeAction!homePageInfo?")
	@Accept("application/json")
	HomePageInfoResult postHomePageInfo(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);
}
