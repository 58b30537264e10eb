/*
 * Declares thirteen POST calls under the salePigAction path for a client that AndroidAnnotations
 * generates. Six of them work on salesProTemp entries: create, list, update, check, delete one and
 * delete all. The rest create or submit sales, or read the analysis, the common setup, the head
 * and source lists and the index. Six calls return only BaseResult and the other seven bind their
 * own result type.
 */
package com.alnevia.pigbaby.net.client;

import com.alnevia.pigbaby.net.result.AddSaleCommonResult;
import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.net.result.SaleHeadLIstResult;
import com.alnevia.pigbaby.net.result.SalesIndexResult;
import com.alnevia.pigbaby.net.result.SalesPigAnalyticalResult;
import com.alnevia.pigbaby.net.result.SalesProTempCheckResult;
import com.alnevia.pigbaby.net.result.SalesProTempResult;
import com.alnevia.pigbaby.net.result.SourceListResult;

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
 * Both converters are needed here: the form converter writes the MultiValueMap body, and Jackson
 * reads every reply, since all thirteen methods accept application/json.
 */
@Rest(converters = { FormHttpMessageConverter.class,
		MappingJackson2HttpMessageConverter.class })
public interface SalePigAcionClient extends RestClientErrorHandling,
		RestClientSupport, RestClientHeaders {

	// The reply is a bare BaseResult, so the caller gets no entry list back from a create;
	// postSalesProTempList is the call that returns entries, as SalesProTempResult.
	@Post("{url}salePigAction!salesProTempCreate?")
	@Accept("application/json")
	BaseResult postSalesProTempCreate(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}salePigAction!salesProTempList?")
	@Accept("application/json")
	SalesProTempResult postSalesProTempList(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}salePigAction!salesProTempDelet?")
	@Accept("application/json")
	BaseResult postSalesProTempDelet(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}salePigAction!salesProTempUpdate?")
	@Accept("application/json")
	BaseResult postSalesProTempUpdate(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}salePigAction!saleProCreate?")
	@Accept("application/json")
	BaseResult postSaleProCreate(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}salePigAction!salesProTempCheck?")
	@Accept("application/json")
	SalesProTempCheckResult postSalesProTempCheck(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	// Clearing all temporary entries is its own action, separate from salesProTempDelet, and like
	// that one it returns only BaseResult.
	@Post("{url}salePigAction!salesProTempDeleteAll?")
	@Accept("application/json")
	BaseResult postSalesProTempDeleteAll(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}salePigAction!salesPigAnalytica?")
	@Accept("application/json")
	SalesPigAnalyticalResult postSalesPigAnalytica(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	// postAddSaleInfoCommon and postSubmitSaleInfo hit distinct actions, and nothing in the
	// interface ties one to the other, so any required order between them rests with the caller.
	@Post("{url}salePigAction!addSaleInfoCommon?")
	@Accept("application/json")
	AddSaleCommonResult postAddSaleInfoCommon(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}salePigAction!submitSaleInfo?")
	@Accept("application/json")
	BaseResult postSubmitSaleInfo(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}salePigAction!saleHeadList?")
	@Accept("application/json")
	SaleHeadLIstResult postSaleHeadList(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}salePigAction!sourceList?")
	@Accept("application/json")
	SourceListResult postSourceList(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);

	@Post("{url}salePigAction!salesIndex?")
	@Accept("application/json")
	SalesIndexResult postSalesIndex(@Path String url,
			@Body MultiValueMap<String, Object> multipartMap);
}
