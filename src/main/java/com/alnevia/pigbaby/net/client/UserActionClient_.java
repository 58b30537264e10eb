/*
 * Sends POST requests to a server's userAction endpoints and turns each JSON reply into a result
 * object, covering login, verification codes, users, roles, a tree list, password changes and farm
 * settings. Every request method follows one path: build headers that accept JSON, wrap the
 * caller's MultiValueMap as the body, put the caller's url into the {url} template variable, call
 * RestTemplate.exchange as POST, and return the response body. All of them share the RestTemplate
 * set up in the constructor and the optional RestErrorHandler. When that handler is set, a failed
 * request returns null instead of throwing, so callers must check for null. A new handler or a
 * replacement RestTemplate only affects requests made after it is set.
 */
package com.alnevia.pigbaby.net.client;

import android.content.Context;

import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.net.result.FarmListResult;
import com.alnevia.pigbaby.net.result.FarmSetDieErrorListResult;
import com.alnevia.pigbaby.net.result.RoleDetailResult;
import com.alnevia.pigbaby.net.result.RoleListResult;
import com.alnevia.pigbaby.net.result.TreeListResult;
import com.alnevia.pigbaby.net.result.UserDetailResult;
import com.alnevia.pigbaby.net.result.UserListResult;
import com.alnevia.pigbaby.net.result.UserResult;

import java.util.Collections;
import java.util.HashMap;

import org.androidannotations.rest.spring.api.RestErrorHandler;
import org.springframework.core.NestedRuntimeException;
import org.springframework.http.HttpAuthentication;
import org.springframework.http.HttpBasicAuthentication;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

/**
 * Implements UserActionClient with one method per server action. The fields and maps are read and
 * written without synchronization, so configuring this object from one thread while another sends
 * requests is not coordinated here.
 */
public final class UserActionClient_
  implements UserActionClient
{
  /**
   * Cookie values by name, filled by setCookie and read back by getCookie; a name that was never
   * set reads as null.
   */
  private HashMap<String, String> availableCookies;
  /**
   * Header values by name, filled by setHeader and read back by getHeader; a name that was never
   * set reads as null.
   */
  private HashMap<String, String> availableHeaders;
  /**
   * Credential set by setHttpBasicAuth, setBearerAuth or setAuthentication; each setter replaces
   * the previous value, so only the last call counts.
   */
  private HttpAuthentication authentication;
  /**
   * Null until setRestErrorHandler is called; while it is null, request failures are rethrown to
   * the caller.
   */
  private RestErrorHandler restErrorHandler;
  private RestTemplate restTemplate;
  /**
   * Prefix joined in front of every request template; it stays empty, so the whole base address
   * comes from each call's url argument.
   */
  private String rootUrl;

  /**
   * Builds a fresh RestTemplate and replaces its converter list with exactly two entries: the form
   * converter first, then the Jackson JSON converter.
   */
  public UserActionClient_(Context context)
  {
    this.restTemplate = new RestTemplate();
    this.availableCookies = new HashMap<String, String>();
    this.availableHeaders = new HashMap<String, String>();
    this.rootUrl = "";
    // Clearing first drops the template's default converters, so only the two added below take
    // part in writing bodies and reading replies.
    this.restTemplate.getMessageConverters().clear();
    // Listed first so that, when a request body is a MultiValueMap, the form converter is the one
    // chosen to write it, which sends form fields rather than a JSON object.
    this.restTemplate.getMessageConverters().add(new FormHttpMessageConverter());
    // Reads the JSON replies into the result classes named in each exchange call. If a reply has a
    // content type that no converter can read, the call fails with a RestClientException, and that
    // failure then goes through the same catch block as other errors.
    this.restTemplate.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
  }

  public RestTemplate getRestTemplate()
  {
    return this.restTemplate;
  }

  /**
   * The replacement is used as given. The converters set in the constructor stay with the old
   * template, so a template passed here needs its own form and JSON converters for the request
   * methods to work.
   */
  public void setRestTemplate(RestTemplate restTemplate)
  {
    this.restTemplate = restTemplate;
  }

  /**
   * Replaces any earlier bearer or custom authentication with basic credentials built from this
   * user and password.
   */
  public void setHttpBasicAuth(String user, String password)
  {
    this.authentication = new HttpBasicAuthentication(user, password);
  }

  public void setBearerAuth(final String token)
  {
    // The token is captured when setBearerAuth is called, and getHeaderValue always returns
    // "Bearer " plus that token; a null token yields "Bearer null".
    this.authentication = new HttpAuthentication()
    {
      public String getHeaderValue()
      {
        return "Bearer " + token;
      }
    };
  }

  public void setAuthentication(HttpAuthentication authentication)
  {
    this.authentication = authentication;
  }

  public String getCookie(String name)
  {
    return this.availableCookies.get(name);
  }

  public String getHeader(String name)
  {
    return this.availableHeaders.get(name);
  }

  /**
   * A second call with the same name overwrites the earlier value.
   */
  public void setCookie(String name, String value)
  {
    this.availableCookies.put(name, value);
  }

  public void setHeader(String name, String value)
  {
    this.availableHeaders.put(name, value);
  }

  /**
   * Passing null restores the default, where every request method rethrows failures.
   */
  public void setRestErrorHandler(RestErrorHandler restErrorHandler)
  {
    this.restErrorHandler = restErrorHandler;
  }

  /**
   * Posts the caller's form map to the login action and returns the parsed UserResult. It returns
   * null when the reply has no body, or when a failure was passed to the error handler.
   */
  public UserResult postLogin(String url, MultiValueMap<String, Object> map)
  {
    UserResult result;
    // Only NestedRuntimeException and its subclasses, which include Spring's RestClientException,
    // are caught; any other runtime exception escapes even when an error handler is set.
    try
    {
      HttpHeaders httpHeaders = new HttpHeaders();
      // Asks the server for JSON so that the Jackson converter can read the reply into the result
      // type.
      httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
      HttpEntity<MultiValueMap<String, Object>> requestEntity = new HttpEntity<MultiValueMap<String, Object>>(map, httpHeaders);
      // Holds the single template variable. The caller's url text takes the place of {url}, so a
      // url ending in "/" puts the action name right after that slash.
      HashMap<String, Object> urlVariables = new HashMap<String, Object>();
      urlVariables.put("url", url);
      // The trailing "?" starts an empty query; the parameters travel in the body, not in the URL.
      ResponseEntity<UserResult> responseEntity = this.restTemplate.exchange(this.rootUrl + "{url}userAction!login?", HttpMethod.POST, requestEntity, UserResult.class, urlVariables);
      // getBody is null when the server replies without a body, so a null result does not always
      // mean a handled failure.
      result = responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      // With no handler set, the exception is rethrown unchanged, so the caller sees the original
      // Spring failure.
      if (this.restErrorHandler == null)
        throw e;
      // The handler is notified first, and the method then returns null rather than throwing.
      this.restErrorHandler.onRestClientExceptionThrown(e);
      result = null;
    }
    return result;
  }

  /**
   * Uses the same request steps as postLogin, posting to the verificationcode action and returning
   * a BaseResult, or null after a handled failure or an empty reply.
   */
  public BaseResult postVerficationCode(String url, MultiValueMap<String, Object> map)
  {
    BaseResult result;
    try
    {
      HttpHeaders httpHeaders = new HttpHeaders();
      httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
      HttpEntity<MultiValueMap<String, Object>> requestEntity = new HttpEntity<MultiValueMap<String, Object>>(map, httpHeaders);
      HashMap<String, Object> urlVariables = new HashMap<String, Object>();
      urlVariables.put("url", url);
      ResponseEntity<BaseResult> responseEntity = this.restTemplate.exchange(this.rootUrl + "{url}userAction!verificationcode?", HttpMethod.POST, requestEntity, BaseResult.class, urlVariables);
      result = responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler == null)
        throw e;
      this.restErrorHandler.onRestClientExceptionThrown(e);
      result = null;
    }
    return result;
  }

  /**
   * Posts to the demoUserVerificationcode action; the reply is read as a plain BaseResult.
   */
  public BaseResult postDemoUserVerificationcode(String url, MultiValueMap<String, Object> map)
  {
    BaseResult result;
    try
    {
      HttpHeaders httpHeaders = new HttpHeaders();
      httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
      HttpEntity<MultiValueMap<String, Object>> requestEntity = new HttpEntity<MultiValueMap<String, Object>>(map, httpHeaders);
      HashMap<String, Object> urlVariables = new HashMap<String, Object>();
      urlVariables.put("url", url);
      ResponseEntity<BaseResult> responseEntity = this.restTemplate.exchange(this.rootUrl + "{url}userAction!demoUserVerificationcode?", HttpMethod.POST, requestEntity, BaseResult.class, urlVariables);
      result = responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler == null)
        throw e;
      this.restErrorHandler.onRestClientExceptionThrown(e);
      result = null;
    }
    return result;
  }

  /**
   * Posts the form map to the userList action and reads the reply as a UserListResult.
   */
  public UserListResult postUserList(String url, MultiValueMap<String, Object> map)
  {
    UserListResult result;
    try
    {
      HttpHeaders httpHeaders = new HttpHeaders();
      httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
      HttpEntity<MultiValueMap<String, Object>> requestEntity = new HttpEntity<MultiValueMap<String, Object>>(map, httpHeaders);
      HashMap<String, Object> urlVariables = new HashMap<String, Object>();
      urlVariables.put("url", url);
      ResponseEntity<UserListResult> responseEntity = this.restTemplate.exchange(this.rootUrl + "{url}userAction!userList?", HttpMethod.POST, requestEntity, UserListResult.class, urlVariables);
      result = responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler == null)
        throw e;
      this.restErrorHandler.onRestClientExceptionThrown(e);
      result = null;
    }
    return result;
  }

  /**
   * Posts to the addUser action; only the BaseResult fields of the reply are read.
   */
  public BaseResult postAddUser(String url, MultiValueMap<String, Object> map)
  {
    BaseResult result;
    try
    {
      HttpHeaders httpHeaders = new HttpHeaders();
      httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
      HttpEntity<MultiValueMap<String, Object>> requestEntity = new HttpEntity<MultiValueMap<String, Object>>(map, httpHeaders);
      HashMap<String, Object> urlVariables = new HashMap<String, Object>();
      urlVariables.put("url", url);
      ResponseEntity<BaseResult> responseEntity = this.restTemplate.exchange(this.rootUrl + "{url}userAction!addUser?", HttpMethod.POST, requestEntity, BaseResult.class, urlVariables);
      result = responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler == null)
        throw e;
      this.restErrorHandler.onRestClientExceptionThrown(e);
      result = null;
    }
    return result;
  }

  /**
   * Posts to the updateUser action and returns the BaseResult reply, or null after a handled
   * failure.
   */
  public BaseResult postUpdateUser(String url, MultiValueMap<String, Object> map)
  {
    BaseResult result;
    try
    {
      HttpHeaders httpHeaders = new HttpHeaders();
      httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
      HttpEntity<MultiValueMap<String, Object>> requestEntity = new HttpEntity<MultiValueMap<String, Object>>(map, httpHeaders);
      HashMap<String, Object> urlVariables = new HashMap<String, Object>();
      urlVariables.put("url", url);
      ResponseEntity<BaseResult> responseEntity = this.restTemplate.exchange(this.rootUrl + "{url}userAction!updateUser?", HttpMethod.POST, requestEntity, BaseResult.class, urlVariables);
      result = responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler == null)
        throw e;
      this.restErrorHandler.onRestClientExceptionThrown(e);
      result = null;
    }
    return result;
  }

  /**
   * Calls the deleteUser action, whose name differs from this method's name, so a search for this
   * endpoint should use deleteUser.
   */
  public BaseResult postDelUser(String url, MultiValueMap<String, Object> map)
  {
    BaseResult result;
    try
    {
      HttpHeaders httpHeaders = new HttpHeaders();
      httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
      HttpEntity<MultiValueMap<String, Object>> requestEntity = new HttpEntity<MultiValueMap<String, Object>>(map, httpHeaders);
      HashMap<String, Object> urlVariables = new HashMap<String, Object>();
      urlVariables.put("url", url);
      ResponseEntity<BaseResult> responseEntity = this.restTemplate.exchange(this.rootUrl + "{url}userAction!deleteUser?", HttpMethod.POST, requestEntity, BaseResult.class, urlVariables);
      result = responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler == null)
        throw e;
      this.restErrorHandler.onRestClientExceptionThrown(e);
      result = null;
    }
    return result;
  }

  /**
   * Posts to the roleList action and reads the reply as a RoleListResult.
   */
  public RoleListResult postRoleList(String url, MultiValueMap<String, Object> map)
  {
    RoleListResult result;
    try
    {
      HttpHeaders httpHeaders = new HttpHeaders();
      httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
      HttpEntity<MultiValueMap<String, Object>> requestEntity = new HttpEntity<MultiValueMap<String, Object>>(map, httpHeaders);
      HashMap<String, Object> urlVariables = new HashMap<String, Object>();
      urlVariables.put("url", url);
      ResponseEntity<RoleListResult> responseEntity = this.restTemplate.exchange(this.rootUrl + "{url}userAction!roleList?", HttpMethod.POST, requestEntity, RoleListResult.class, urlVariables);
      result = responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler == null)
        throw e;
      this.restErrorHandler.onRestClientExceptionThrown(e);
      result = null;
    }
    return result;
  }

  /**
   * Posts to the insertRole action and returns its BaseResult.
   */
  public BaseResult postInsertRole(String url, MultiValueMap<String, Object> map)
  {
    BaseResult result;
    try
    {
      HttpHeaders httpHeaders = new HttpHeaders();
      httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
      HttpEntity<MultiValueMap<String, Object>> requestEntity = new HttpEntity<MultiValueMap<String, Object>>(map, httpHeaders);
      HashMap<String, Object> urlVariables = new HashMap<String, Object>();
      urlVariables.put("url", url);
      ResponseEntity<BaseResult> responseEntity = this.restTemplate.exchange(this.rootUrl + "{url}userAction!insertRole?", HttpMethod.POST, requestEntity, BaseResult.class, urlVariables);
      result = responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler == null)
        throw e;
      this.restErrorHandler.onRestClientExceptionThrown(e);
      result = null;
    }
    return result;
  }

  /**
   * Posts to the updateRole action and returns its BaseResult.
   */
  public BaseResult postUpdateRole(String url, MultiValueMap<String, Object> map)
  {
    BaseResult result;
    try
    {
      HttpHeaders httpHeaders = new HttpHeaders();
      httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
      HttpEntity<MultiValueMap<String, Object>> requestEntity = new HttpEntity<MultiValueMap<String, Object>>(map, httpHeaders);
      HashMap<String, Object> urlVariables = new HashMap<String, Object>();
      urlVariables.put("url", url);
      ResponseEntity<BaseResult> responseEntity = this.restTemplate.exchange(this.rootUrl + "{url}userAction!updateRole?", HttpMethod.POST, requestEntity, BaseResult.class, urlVariables);
      result = responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler == null)
        throw e;
      this.restErrorHandler.onRestClientExceptionThrown(e);
      result = null;
    }
    return result;
  }

  /**
   * Unlike postDelUser, this method calls an action named delRole, the same as the method's name.
   */
  public BaseResult postDelRole(String url, MultiValueMap<String, Object> map)
  {
    BaseResult result;
    try
    {
      HttpHeaders httpHeaders = new HttpHeaders();
      httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
      HttpEntity<MultiValueMap<String, Object>> requestEntity = new HttpEntity<MultiValueMap<String, Object>>(map, httpHeaders);
      HashMap<String, Object> urlVariables = new HashMap<String, Object>();
      urlVariables.put("url", url);
      ResponseEntity<BaseResult> responseEntity = this.restTemplate.exchange(this.rootUrl + "{url}userAction!delRole?", HttpMethod.POST, requestEntity, BaseResult.class, urlVariables);
      result = responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler == null)
        throw e;
      this.restErrorHandler.onRestClientExceptionThrown(e);
      result = null;
    }
    return result;
  }

  /**
   * Calls the userInfo action, whose reply is read as a UserDetailResult.
   */
  public UserDetailResult postUserInfo(String url, MultiValueMap<String, Object> map)
  {
    UserDetailResult result;
    try
    {
      HttpHeaders httpHeaders = new HttpHeaders();
      httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
      HttpEntity<MultiValueMap<String, Object>> requestEntity = new HttpEntity<MultiValueMap<String, Object>>(map, httpHeaders);
      HashMap<String, Object> urlVariables = new HashMap<String, Object>();
      urlVariables.put("url", url);
      ResponseEntity<UserDetailResult> responseEntity = this.restTemplate.exchange(this.rootUrl + "{url}userAction!userInfo?", HttpMethod.POST, requestEntity, UserDetailResult.class, urlVariables);
      result = responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler == null)
        throw e;
      this.restErrorHandler.onRestClientExceptionThrown(e);
      result = null;
    }
    return result;
  }

  /**
   * Posts to the roleDetail action and reads the reply as a RoleDetailResult.
   */
  public RoleDetailResult postRoleDetail(String url, MultiValueMap<String, Object> map)
  {
    RoleDetailResult result;
    try
    {
      HttpHeaders httpHeaders = new HttpHeaders();
      httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
      HttpEntity<MultiValueMap<String, Object>> requestEntity = new HttpEntity<MultiValueMap<String, Object>>(map, httpHeaders);
      HashMap<String, Object> urlVariables = new HashMap<String, Object>();
      urlVariables.put("url", url);
      ResponseEntity<RoleDetailResult> responseEntity = this.restTemplate.exchange(this.rootUrl + "{url}userAction!roleDetail?", HttpMethod.POST, requestEntity, RoleDetailResult.class, urlVariables);
      result = responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler == null)
        throw e;
      this.restErrorHandler.onRestClientExceptionThrown(e);
      result = null;
    }
    return result;
  }

  /**
   * Posts to the padTreeList action and reads the reply as a TreeListResult.
   */
  public TreeListResult postPadTreeList(String url, MultiValueMap<String, Object> map)
  {
    TreeListResult result;
    try
    {
      HttpHeaders httpHeaders = new HttpHeaders();
      httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
      HttpEntity<MultiValueMap<String, Object>> requestEntity = new HttpEntity<MultiValueMap<String, Object>>(map, httpHeaders);
      HashMap<String, Object> urlVariables = new HashMap<String, Object>();
      urlVariables.put("url", url);
      ResponseEntity<TreeListResult> responseEntity = this.restTemplate.exchange(this.rootUrl + "{url}userAction!padTreeList?", HttpMethod.POST, requestEntity, TreeListResult.class, urlVariables);
      result = responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler == null)
        throw e;
      this.restErrorHandler.onRestClientExceptionThrown(e);
      result = null;
    }
    return result;
  }

  /**
   * Posts to the updatePassword action; the form map carries the fields, and the reply is a
   * BaseResult.
   */
  public BaseResult postUpdatePassword(String url, MultiValueMap<String, Object> map)
  {
    BaseResult result;
    try
    {
      HttpHeaders httpHeaders = new HttpHeaders();
      httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
      HttpEntity<MultiValueMap<String, Object>> requestEntity = new HttpEntity<MultiValueMap<String, Object>>(map, httpHeaders);
      HashMap<String, Object> urlVariables = new HashMap<String, Object>();
      urlVariables.put("url", url);
      ResponseEntity<BaseResult> responseEntity = this.restTemplate.exchange(this.rootUrl + "{url}userAction!updatePassword?", HttpMethod.POST, requestEntity, BaseResult.class, urlVariables);
      result = responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler == null)
        throw e;
      this.restErrorHandler.onRestClientExceptionThrown(e);
      result = null;
    }
    return result;
  }

  /**
   * Posts to the userFarmList action and reads the reply as a FarmListResult.
   */
  public FarmListResult postUserFarmList(String url, MultiValueMap<String, Object> map)
  {
    FarmListResult result;
    try
    {
      HttpHeaders httpHeaders = new HttpHeaders();
      httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
      HttpEntity<MultiValueMap<String, Object>> requestEntity = new HttpEntity<MultiValueMap<String, Object>>(map, httpHeaders);
      HashMap<String, Object> urlVariables = new HashMap<String, Object>();
      urlVariables.put("url", url);
      ResponseEntity<FarmListResult> responseEntity = this.restTemplate.exchange(this.rootUrl + "{url}userAction!userFarmList?", HttpMethod.POST, requestEntity, FarmListResult.class, urlVariables);
      result = responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler == null)
        throw e;
      this.restErrorHandler.onRestClientExceptionThrown(e);
      result = null;
    }
    return result;
  }

  /**
   * Posts to the farmSetDieErrorList action and reads the reply as a FarmSetDieErrorListResult.
   */
  public FarmSetDieErrorListResult postFarmSetDieErrorList(String url, MultiValueMap<String, Object> map)
  {
    FarmSetDieErrorListResult result;
    try
    {
      HttpHeaders httpHeaders = new HttpHeaders();
      httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
      HttpEntity<MultiValueMap<String, Object>> requestEntity = new HttpEntity<MultiValueMap<String, Object>>(map, httpHeaders);
      HashMap<String, Object> urlVariables = new HashMap<String, Object>();
      urlVariables.put("url", url);
      ResponseEntity<FarmSetDieErrorListResult> responseEntity = this.restTemplate.exchange(this.rootUrl + "{url}userAction!farmSetDieErrorList?", HttpMethod.POST, requestEntity, FarmSetDieErrorListResult.class, urlVariables);
      result = responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler == null)
        throw e;
      this.restErrorHandler.onRestClientExceptionThrown(e);
      result = null;
    }
    return result;
  }

  /**
   * Posts to the udpateFarmSetDieError action and returns a BaseResult, or null after a handled
   * failure.
   */
  public BaseResult postUdpateFarmSetDieError(String url, MultiValueMap<String, Object> map)
  {
    BaseResult result;
    try
    {
      HttpHeaders httpHeaders = new HttpHeaders();
      httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
      HttpEntity<MultiValueMap<String, Object>> requestEntity = new HttpEntity<MultiValueMap<String, Object>>(map, httpHeaders);
      HashMap<String, Object> urlVariables = new HashMap<String, Object>();
      urlVariables.put("url", url);
      ResponseEntity<BaseResult> responseEntity = this.restTemplate.exchange(this.rootUrl + "{url}userAction!udpateFarmSetDieError?", HttpMethod.POST, requestEntity, BaseResult.class, urlVariables);
      result = responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler == null)
        throw e;
      this.restErrorHandler.onRestClientExceptionThrown(e);
      result = null;
    }
    return result;
  }

  /**
   * Posts to the updateFarmSet action and returns its BaseResult.
   */
  public BaseResult postUpdateFarmSet(String url, MultiValueMap<String, Object> map)
  {
    BaseResult result;
    try
    {
      HttpHeaders httpHeaders = new HttpHeaders();
      httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
      HttpEntity<MultiValueMap<String, Object>> requestEntity = new HttpEntity<MultiValueMap<String, Object>>(map, httpHeaders);
      HashMap<String, Object> urlVariables = new HashMap<String, Object>();
      urlVariables.put("url", url);
      ResponseEntity<BaseResult> responseEntity = this.restTemplate.exchange(this.rootUrl + "{url}userAction!updateFarmSet?", HttpMethod.POST, requestEntity, BaseResult.class, urlVariables);
      result = responseEntity.getBody();
    }
    catch (NestedRuntimeException e)
    {
      if (this.restErrorHandler == null)
        throw e;
      this.restErrorHandler.onRestClientExceptionThrown(e);
      result = null;
    }
    // Null here means either a handled failure or an empty reply; callers cannot tell the two
    // apart from the return value alone.
    return result;
  }
}
