/*
 * Declares an AndroidAnnotations @Rest client for the weaningAction endpoints. Each method posts a
 * form map to a URL built from the caller's url followed by the action name, and reads the JSON
 * reply with Jackson.
 */
package com.alnevia.pigbaby.net.client;

import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.net.result.WeanningListResult;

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
 * The form converter is listed before Jackson, so MultiValueMap bodies go out as form data. The
 * three extended interfaces add error-handler, RestTemplate and header or cookie access.
 */
@Rest(converters={FormHttpMessageConverter.class, MappingJackson2HttpMessageConverter.class})
public abstract interface WeaningActionClient extends RestClientErrorHandling, RestClientSupport, RestClientHeaders
{

    // 查询 断奶信息列表
  @Post("{url}weaningAction!weaningList?")
  @Accept("application/json")
  public abstract WeanningListResult postWeaningList(@Path String url, @Body MultiValueMap<String,Object> map);

  // 新增或者修改断奶信息
  @Post("{url}weaningAction!weaningSave?")
  @Accept("application/json")
  public abstract BaseResult postWeaningSave(@Path String url, @Body MultiValueMap<String,Object> map);
}
