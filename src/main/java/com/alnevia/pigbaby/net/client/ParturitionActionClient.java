/*
 * Declares three POST calls, generated by AndroidAnnotations, that list, read and save records
 * under the parturitionAction path; the list and detail calls parse their JSON replies into their
 * own result types, while the save call returns the generic BaseResult.
 */
package com.alnevia.pigbaby.net.client;

import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.net.result.BornDetailsResult;
import com.alnevia.pigbaby.net.result.BornListResult;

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
public interface ParturitionActionClient extends RestClientErrorHandling,
		RestClientSupport, RestClientHeaders {

	@Post("{url}parturitionAction!bornList?")
	@Accept("application/json")
	BornListResult postBornList(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}parturitionAction!bornDetails?")
	@Accept("application/json")
	BornDetailsResult postBornDetails(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	// FormHttpMessageConverter writes the map as a URL-encoded form when every value is a String,
	// and switches to multipart/form-data if any value has another type, such as a file resource.
	@Post("{url}parturitionAction!bornSave?")
	@Accept("application/json")
	BaseResult postBornSave(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);
}
