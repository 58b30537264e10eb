/*
 * Declares seven POST calls under the stockAction path for a client that AndroidAnnotations
 * generates. sowStocks, boarStocks and hbebStocks share SowAndBoarColumnDetailResult.
 * proBackStocks, pigPhase, searchStock and stockInfo each bind their own result type. Every call
 * takes a base for {url} and a form map.
 */
package com.alnevia.pigbaby.net.client;

import com.alnevia.pigbaby.net.result.ColumnDetailPigSearchListResult;
import com.alnevia.pigbaby.net.result.PigPhaseResult;
import com.alnevia.pigbaby.net.result.ProBackColumnDetailResult;
import com.alnevia.pigbaby.net.result.SowAndBoarColumnDetailResult;
import com.alnevia.pigbaby.net.result.StockInfoResult;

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
public interface StockActionClient extends RestClientErrorHandling,
		RestClientSupport, RestClientHeaders {

	// Three actions bind to SowAndBoarColumnDetailResult, so adding or renaming a field there for
	// one of them changes how the other two replies are read.
	@Post("{url}stockAction!sowStocks?")
	@Accept("application/json")
	SowAndBoarColumnDetailResult postSowStocks(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}stockAction!boarStocks?")
	@Accept("application/json")
	SowAndBoarColumnDetailResult postBoarStocks(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	// proBackStocks has its own ProBackColumnDetailResult, so its reply is not read through the
	// class the other stock lists share.
	@Post("{url}stockAction!proBackStocks?")
	@Accept("application/json")
	ProBackColumnDetailResult postProBackStocks(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}stockAction!hbebStocks?")
	@Accept("application/json")
	SowAndBoarColumnDetailResult postHbebStocks(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}stockAction!pigPhase?")
	@Accept("application/json")
	PigPhaseResult postPigPhase(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	// Search criteria travel in the form map, not in the URL, since the path ends in an empty
	// query.
	@Post("{url}stockAction!searchStock?")
	@Accept("application/json")
	ColumnDetailPigSearchListResult postSearchStock(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}stockAction!stockInfo?")
	@Accept("application/json")
	StockInfoResult postStockInfo(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);
}
