/*
 * Sends form-encoded POST requests to a set of epidemicPreventionAction endpoints and turns each
 * JSON reply into a typed result object. The constructor builds one RestTemplate whose converter
 * list holds only a form writer and a Jackson JSON reader, and every request method reuses it.
 * Each request method builds an Accept: application/json header, wraps the caller's form data with
 * it, puts the caller's url into a URI template just before the action name, and returns the
 * response body. A NestedRuntimeException goes to the registered RestErrorHandler, after which the
 * method returns null; with no handler set, it is rethrown. Callers may set and read
 * authentication, cookie and header values at any time.
 */
package com.alnevia.pigbaby.net.client;

import android.content.Context;

import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.net.result.EmergencyListResult;
import com.alnevia.pigbaby.net.result.EpidemicNoticeResult;
import com.alnevia.pigbaby.net.result.EpidemicSetDetailResult;
import com.alnevia.pigbaby.net.result.EpidemicSetListResult;
import com.alnevia.pigbaby.net.result.EpidemicSetParmsResult;
import com.alnevia.pigbaby.net.result.EpidemicSetResult;
import com.alnevia.pigbaby.net.result.FyAdvanceDetailResult;
import com.alnevia.pigbaby.net.result.MatgroupListResult;
import com.alnevia.pigbaby.net.result.PigPhaseListResult;
import com.alnevia.pigbaby.net.result.PlaguePreventionDetailResult;
import com.alnevia.pigbaby.net.result.PlaguePreventionListResult;
import com.alnevia.pigbaby.net.result.PlaguePreventionpHBListResult;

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
 * Every request method below runs the same build, send and unwrap sequence. The methods differ
 * only in the action name in the URL template and in the class the JSON body is mapped onto.
 */
public final class EpidemicPreventionActionClient_
    implements EpidemicPreventionActionClient
{

    /**
     * All request methods share this instance. Replacing it through setRestTemplate also drops the
     * converter setup made in the constructor.
     */
    private RestTemplate restTemplate;
    /**
     * Holds whichever of setHttpBasicAuth, setBearerAuth or setAuthentication ran last, since each
     * call overwrites the previous value. It stays null until one of them runs.
     */
    private HttpAuthentication authentication;
    /**
     * Cookie values by name, read and written only through getCookie and setCookie. A second
     * setCookie for the same name replaces the earlier value.
     */
    private HashMap<String, String> availableCookies;
    /**
     * Header values by name, kept the same way as the cookies: one value per name, and the last
     * write wins.
     */
    private HashMap<String, String> availableHeaders;
    /**
     * Only the constructor assigns this, to the empty string, so every request URL begins with the
     * caller's url argument.
     */
    private String rootUrl;
    /**
     * Decides what happens when a request fails. While it is null, exceptions propagate to the
     * caller; once it is set, they are handed to it and the request method returns null.
     */
    private RestErrorHandler restErrorHandler;

    /**
     * Starts with empty cookie and header maps, no authentication and no error handler, so request
     * failures are rethrown until setRestErrorHandler is called.
     */
    public EpidemicPreventionActionClient_(Context context) {
        restTemplate = new RestTemplate();
        availableCookies = new HashMap<String, String>();
        availableHeaders = new HashMap<String, String>();
        rootUrl = "";
        // Removing the default converters leaves exactly the two added below. A reply whose
        // content type the Jackson converter cannot read therefore makes RestTemplate throw a
        // RestClientException instead of falling back to another converter.
        restTemplate.getMessageConverters().clear();
        // Writes the MultiValueMap request bodies. It sends url-encoded form data when every value
        // is a String and switches to multipart when any value is not.
        restTemplate.getMessageConverters().add(new FormHttpMessageConverter());
        // Reads the application/json replies into the result classes named in each exchange call.
        restTemplate.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
    }

    /**
     * Returns the live instance, not a copy, so changes made to it, such as added converters or
     * interceptors, affect every later request.
     */
    public RestTemplate getRestTemplate() {
        return restTemplate;
    }

    /**
     * A template passed here is used as it is. The form and JSON converters set up in the
     * constructor are not added to it, so it must carry its own converters to write the forms and
     * read the replies.
     */
    public void setRestTemplate(RestTemplate restTemplate) {
        this.restTemplate = restTemplate;
    }

    /**
     * Stores a basic-auth credential built by Spring's HttpBasicAuthentication from the username
     * and password, replacing any bearer or custom authentication set before.
     */
    public void setHttpBasicAuth(String username, String password) {
        authentication = new HttpBasicAuthentication(username, password);
    }

    /**
     * The anonymous HttpAuthentication captures token at call time. For token abc it produces the
     * header value "Bearer abc"; a null token gives "Bearer null", because string concatenation
     * prints null.
     */
    public void setBearerAuth(final String token) {
        authentication = new HttpAuthentication() {


            public String getHeaderValue() {
                return ("Bearer "+ token);
            }

        }
        ;
    }

    /**
     * Accepts any HttpAuthentication. Passing null clears the one stored before.
     */
    public void setAuthentication(HttpAuthentication authentication) {
        this.authentication = authentication;
    }

    /**
     * Returns null both when no cookie of that name was set and when it was set to null, because
     * HashMap allows null values.
     */
    public String getCookie(String key) {
        return availableCookies.get(key);
    }

    /**
     * Lookup is exact and case-sensitive, so a header stored as "Accept" is not found under
     * "accept".
     */
    public String getHeader(String key) {
        return availableHeaders.get(key);
    }

    /**
     * HashMap accepts a null key and a null value here. Keys are case-sensitive, so "Token" and
     * "token" are separate entries.
     */
    public void setCookie(String key, String value) {
        availableCookies.put(key, value);
    }

    public void setHeader(String key, String value) {
        availableHeaders.put(key, value);
    }

    /**
     * With a handler set, every request method reports a NestedRuntimeException to it and then
     * returns null. Passing null restores rethrowing.
     */
    public void setRestErrorHandler(RestErrorHandler restErrorHandler) {
        this.restErrorHandler = restErrorHandler;
    }

    /**
     * Posts formData to the fyPlanList action and maps the reply onto PlaguePreventionListResult.
     * The steps commented here are repeated unchanged in every other request method.
     */
    public PlaguePreventionListResult postfyPlanList(String url, MultiValueMap<String, Object> formData) {
        // Stays null when the handler absorbs an exception, so callers must check for null before
        // reading the result.
        PlaguePreventionListResult _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            // Asks for JSON only, which matches the single reading converter registered in the
            // constructor.
            _headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            // formData becomes the body. Because these headers carry only Accept, the form
            // converter fills in the request content type when it writes the map.
            HttpEntity<MultiValueMap<String, Object>> _requestEntity = new HttpEntity<MultiValueMap<String, Object>>(formData, _headers);
            HashMap<String, Object> _urlVariables = new HashMap<String, Object>();
            _urlVariables.put("url", url);

            // exchange sends the POST and blocks until the reply is converted. A 4xx or 5xx status
            // makes RestTemplate's default error handler throw, and that exception lands in the
            // catch below. The trailing question mark leaves an empty query, so every parameter
            // travels in the body.
            ResponseEntity<PlaguePreventionListResult> _responseEntity = restTemplate.exchange(rootUrl.concat("{url}epidemicPreventionAction!fyPlanList?"), HttpMethod.POST, _requestEntity, PlaguePreventionListResult.class, _urlVariables);
            // An empty reply body yields null here even when the status is successful.
            _result = _responseEntity.getBody();
        }catch (final NestedRuntimeException ex) { 
            if (restErrorHandler!= null) {
                // When the handler returns without throwing, execution falls through to return the
                // still-null result.
                restErrorHandler.onRestClientExceptionThrown(ex);
            } else {
                // Rethrows the same exception object, so its original stack trace is kept.
                throw(ex);
            }
        }
        return _result;
    }

    /**
     * Same sequence as postfyPlanList, aimed at the fyPlanDetail action and deserialized into
     * PlaguePreventionDetailResult. A null return means either an absorbed failure or an empty
     * body.
     */
    public PlaguePreventionDetailResult postfyPlanDetail(String url, MultiValueMap<String, Object> formData) {
        PlaguePreventionDetailResult _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            HttpEntity<MultiValueMap<String, Object>> _requestEntity = new HttpEntity<MultiValueMap<String, Object>>(formData, _headers);
            HashMap<String, Object> _urlVariables = new HashMap<String, Object>();
            _urlVariables.put("url", url);

            ResponseEntity<PlaguePreventionDetailResult> _responseEntity = restTemplate.exchange(rootUrl.concat("{url}epidemicPreventionAction!fyPlanDetail?"), HttpMethod.POST, _requestEntity, PlaguePreventionDetailResult.class, _urlVariables);
            _result = _responseEntity.getBody();
        }catch (final NestedRuntimeException ex) { 
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(ex);
            } else {
                throw(ex);
            }
        }
        return _result;
    }

    /**
     * Posts to fyPlanRevoke and reads only a BaseResult. Twelve of the twenty-six request methods
     * here share that reply type, so the outcome is whatever BaseResult carries.
     */
    public BaseResult postfyPlanRevoke(String url, MultiValueMap<String, Object> formData) {
        BaseResult _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            HttpEntity<MultiValueMap<String, Object>> _requestEntity = new HttpEntity<MultiValueMap<String, Object>>(formData, _headers);
            HashMap<String, Object> _urlVariables = new HashMap<String, Object>();
            _urlVariables.put("url", url);

            ResponseEntity<BaseResult> _responseEntity = restTemplate.exchange(rootUrl.concat("{url}epidemicPreventionAction!fyPlanRevoke?"), HttpMethod.POST, _requestEntity, BaseResult.class, _urlVariables);
            _result = _responseEntity.getBody();
        }catch (final NestedRuntimeException ex) { 
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(ex);
            } else {
                throw(ex);
            }
        }
        return _result;
    }

    /**
     * Targets fyPlanBatchSave. The form converter chooses url-encoded or multipart from the values
     * in formData, so a batch supplied as non-String objects is sent as multipart.
     */
    public BaseResult postfyPlanBatchSave(String url, MultiValueMap<String, Object> formData) {
        BaseResult _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            HttpEntity<MultiValueMap<String, Object>> _requestEntity = new HttpEntity<MultiValueMap<String, Object>>(formData, _headers);
            HashMap<String, Object> _urlVariables = new HashMap<String, Object>();
            _urlVariables.put("url", url);

            ResponseEntity<BaseResult> _responseEntity = restTemplate.exchange(rootUrl.concat("{url}epidemicPreventionAction!fyPlanBatchSave?"), HttpMethod.POST, _requestEntity, BaseResult.class, _urlVariables);
            _result = _responseEntity.getBody();
        }catch (final NestedRuntimeException ex) { 
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(ex);
            } else {
                throw(ex);
            }
        }
        return _result;
    }

    /**
     * The method name begins with an upper-case Fy, while the action in the template is
     * fyPlanBatchSaveByEar. Only the template text reaches the server.
     */
    public BaseResult postFyPlanBatchSaveByEar(String url, MultiValueMap<String, Object> formData) {
        BaseResult _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            HttpEntity<MultiValueMap<String, Object>> _requestEntity = new HttpEntity<MultiValueMap<String, Object>>(formData, _headers);
            HashMap<String, Object> _urlVariables = new HashMap<String, Object>();
            _urlVariables.put("url", url);

            ResponseEntity<BaseResult> _responseEntity = restTemplate.exchange(rootUrl.concat("{url}epidemicPreventionAction!fyPlanBatchSaveByEar?"), HttpMethod.POST, _requestEntity, BaseResult.class, _urlVariables);
            _result = _responseEntity.getBody();
        }catch (final NestedRuntimeException ex) { 
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(ex);
            } else {
                throw(ex);
            }
        }
        return _result;
    }

    /**
     * Posts to allFyPlanSave and returns BaseResult. A new HttpHeaders and HttpEntity are built on
     * each call, so nothing from one request carries into the next except state held by
     * restTemplate.
     */
    public BaseResult postallFyPlanSave(String url, MultiValueMap<String, Object> formData) {
        BaseResult _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            HttpEntity<MultiValueMap<String, Object>> _requestEntity = new HttpEntity<MultiValueMap<String, Object>>(formData, _headers);
            HashMap<String, Object> _urlVariables = new HashMap<String, Object>();
            _urlVariables.put("url", url);

            ResponseEntity<BaseResult> _responseEntity = restTemplate.exchange(rootUrl.concat("{url}epidemicPreventionAction!allFyPlanSave?"), HttpMethod.POST, _requestEntity, BaseResult.class, _urlVariables);
            _result = _responseEntity.getBody();
        }catch (final NestedRuntimeException ex) { 
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(ex);
            } else {
                throw(ex);
            }
        }
        return _result;
    }

    /**
     * Sends to reserveFyPlan and returns BaseResult. Calling it twice sends the same POST twice,
     * because nothing here tracks earlier calls.
     */
    public BaseResult postreserveFyPlan(String url, MultiValueMap<String, Object> formData) {
        BaseResult _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            HttpEntity<MultiValueMap<String, Object>> _requestEntity = new HttpEntity<MultiValueMap<String, Object>>(formData, _headers);
            HashMap<String, Object> _urlVariables = new HashMap<String, Object>();
            _urlVariables.put("url", url);

            ResponseEntity<BaseResult> _responseEntity = restTemplate.exchange(rootUrl.concat("{url}epidemicPreventionAction!reserveFyPlan?"), HttpMethod.POST, _requestEntity, BaseResult.class, _urlVariables);
            _result = _responseEntity.getBody();
        }catch (final NestedRuntimeException ex) { 
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(ex);
            } else {
                throw(ex);
            }
        }
        return _result;
    }

    /**
     * Reads the fyTypeInUse reply as MatgroupListResult. postfyTypeInCustom uses the same type, so
     * both replies are bound by one Jackson mapping.
     */
    public MatgroupListResult postfyTypeInUse(String url, MultiValueMap<String, Object> formData) {
        MatgroupListResult _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            HttpEntity<MultiValueMap<String, Object>> _requestEntity = new HttpEntity<MultiValueMap<String, Object>>(formData, _headers);
            HashMap<String, Object> _urlVariables = new HashMap<String, Object>();
            _urlVariables.put("url", url);

            ResponseEntity<MatgroupListResult> _responseEntity = restTemplate.exchange(rootUrl.concat("{url}epidemicPreventionAction!fyTypeInUse?"), HttpMethod.POST, _requestEntity, MatgroupListResult.class, _urlVariables);
            _result = _responseEntity.getBody();
        }catch (final NestedRuntimeException ex) { 
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(ex);
            } else {
                throw(ex);
            }
        }
        return _result;
    }

    /**
     * Differs from postfyTypeInUse only in the fyTypeInCustom action name in its template.
     */
    public MatgroupListResult postfyTypeInCustom(String url, MultiValueMap<String, Object> formData) {
        MatgroupListResult _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            HttpEntity<MultiValueMap<String, Object>> _requestEntity = new HttpEntity<MultiValueMap<String, Object>>(formData, _headers);
            HashMap<String, Object> _urlVariables = new HashMap<String, Object>();
            _urlVariables.put("url", url);

            ResponseEntity<MatgroupListResult> _responseEntity = restTemplate.exchange(rootUrl.concat("{url}epidemicPreventionAction!fyTypeInCustom?"), HttpMethod.POST, _requestEntity, MatgroupListResult.class, _urlVariables);
            _result = _responseEntity.getBody();
        }catch (final NestedRuntimeException ex) { 
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(ex);
            } else {
                throw(ex);
            }
        }
        return _result;
    }

    /**
     * Posts to insertFyType and returns BaseResult. When no handler is set, a failed request
     * reaches the caller as the thrown exception rather than as a null return.
     */
    public BaseResult postinsertFyType(String url, MultiValueMap<String, Object> formData) {
        BaseResult _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            HttpEntity<MultiValueMap<String, Object>> _requestEntity = new HttpEntity<MultiValueMap<String, Object>>(formData, _headers);
            HashMap<String, Object> _urlVariables = new HashMap<String, Object>();
            _urlVariables.put("url", url);

            ResponseEntity<BaseResult> _responseEntity = restTemplate.exchange(rootUrl.concat("{url}epidemicPreventionAction!insertFyType?"), HttpMethod.POST, _requestEntity, BaseResult.class, _urlVariables);
            _result = _responseEntity.getBody();
        }catch (final NestedRuntimeException ex) { 
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(ex);
            } else {
                throw(ex);
            }
        }
        return _result;
    }

    /**
     * Posts to emergencyEpidemic and binds the reply to EmergencyListResult, the type it shares
     * with postEmergencyList.
     */
    public EmergencyListResult postEmergencyEpidemic(String url, MultiValueMap<String, Object> formData) {
        EmergencyListResult _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            HttpEntity<MultiValueMap<String, Object>> _requestEntity = new HttpEntity<MultiValueMap<String, Object>>(formData, _headers);
            HashMap<String, Object> _urlVariables = new HashMap<String, Object>();
            _urlVariables.put("url", url);

            ResponseEntity<EmergencyListResult> _responseEntity = restTemplate.exchange(rootUrl.concat("{url}epidemicPreventionAction!emergencyEpidemic?"), HttpMethod.POST, _requestEntity, EmergencyListResult.class, _urlVariables);
            _result = _responseEntity.getBody();
        }catch (final NestedRuntimeException ex) { 
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(ex);
            } else {
                throw(ex);
            }
        }
        return _result;
    }

    /**
     * Same as postEmergencyEpidemic except for the emergencyList action. A change to
     * EmergencyListResult affects how both replies are read.
     */
    public EmergencyListResult postEmergencyList(String url, MultiValueMap<String, Object> formData) {
        EmergencyListResult _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            HttpEntity<MultiValueMap<String, Object>> _requestEntity = new HttpEntity<MultiValueMap<String, Object>>(formData, _headers);
            HashMap<String, Object> _urlVariables = new HashMap<String, Object>();
            _urlVariables.put("url", url);

            ResponseEntity<EmergencyListResult> _responseEntity = restTemplate.exchange(rootUrl.concat("{url}epidemicPreventionAction!emergencyList?"), HttpMethod.POST, _requestEntity, EmergencyListResult.class, _urlVariables);
            _result = _responseEntity.getBody();
        }catch (final NestedRuntimeException ex) { 
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(ex);
            } else {
                throw(ex);
            }
        }
        return _result;
    }

    /**
     * Posts to emergencySave and returns only the BaseResult the server sends back, or null if the
     * handler absorbed a failure.
     */
    public BaseResult postEmergencySave(String url, MultiValueMap<String, Object> formData) {
        BaseResult _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            HttpEntity<MultiValueMap<String, Object>> _requestEntity = new HttpEntity<MultiValueMap<String, Object>>(formData, _headers);
            HashMap<String, Object> _urlVariables = new HashMap<String, Object>();
            _urlVariables.put("url", url);

            ResponseEntity<BaseResult> _responseEntity = restTemplate.exchange(rootUrl.concat("{url}epidemicPreventionAction!emergencySave?"), HttpMethod.POST, _requestEntity, BaseResult.class, _urlVariables);
            _result = _responseEntity.getBody();
        }catch (final NestedRuntimeException ex) { 
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(ex);
            } else {
                throw(ex);
            }
        }
        return _result;
    }

    /**
     * Binds the hbPigList reply to PlaguePreventionpHBListResult, a type no other method here
     * uses.
     */
    public PlaguePreventionpHBListResult posthbPigList(String url, MultiValueMap<String, Object> formData) {
        PlaguePreventionpHBListResult _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            HttpEntity<MultiValueMap<String, Object>> _requestEntity = new HttpEntity<MultiValueMap<String, Object>>(formData, _headers);
            HashMap<String, Object> _urlVariables = new HashMap<String, Object>();
            _urlVariables.put("url", url);

            ResponseEntity<PlaguePreventionpHBListResult> _responseEntity = restTemplate.exchange(rootUrl.concat("{url}epidemicPreventionAction!hbPigList?"), HttpMethod.POST, _requestEntity, PlaguePreventionpHBListResult.class, _urlVariables);
            _result = _responseEntity.getBody();
        }catch (final NestedRuntimeException ex) { 
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(ex);
            } else {
                throw(ex);
            }
        }
        return _result;
    }

    /**
     * Posts to pigPhases and maps the JSON reply onto PigPhaseListResult. If the reply comes back
     * as a content type other than JSON, conversion fails and the catch block handles it.
     */
    public PigPhaseListResult postpigPhases(String url, MultiValueMap<String, Object> formData) {
        PigPhaseListResult _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            HttpEntity<MultiValueMap<String, Object>> _requestEntity = new HttpEntity<MultiValueMap<String, Object>>(formData, _headers);
            HashMap<String, Object> _urlVariables = new HashMap<String, Object>();
            _urlVariables.put("url", url);

            ResponseEntity<PigPhaseListResult> _responseEntity = restTemplate.exchange(rootUrl.concat("{url}epidemicPreventionAction!pigPhases?"), HttpMethod.POST, _requestEntity, PigPhaseListResult.class, _urlVariables);
            _result = _responseEntity.getBody();
        }catch (final NestedRuntimeException ex) { 
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(ex);
            } else {
                throw(ex);
            }
        }
        return _result;
    }

    /**
     * Sends formData to epidemicSetList and returns an EpidemicSetListResult, or null after a
     * handled failure or an empty body.
     */
    public EpidemicSetListResult postEpidemicSetList(String url, MultiValueMap<String, Object> formData) {
        EpidemicSetListResult _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            HttpEntity<MultiValueMap<String, Object>> _requestEntity = new HttpEntity<MultiValueMap<String, Object>>(formData, _headers);
            HashMap<String, Object> _urlVariables = new HashMap<String, Object>();
            _urlVariables.put("url", url);

            ResponseEntity<EpidemicSetListResult> _responseEntity = restTemplate.exchange(rootUrl.concat("{url}epidemicPreventionAction!epidemicSetList?"), HttpMethod.POST, _requestEntity, EpidemicSetListResult.class, _urlVariables);
            _result = _responseEntity.getBody();
        }catch (final NestedRuntimeException ex) { 
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(ex);
            } else {
                throw(ex);
            }
        }
        return _result;
    }

    /**
     * Posts to epidemicSetParms and reads EpidemicSetParmsResult. Its action name keeps the
     * spelling Parms exactly as the template shows it.
     */
    public EpidemicSetParmsResult postepidemicSetParms(String url, MultiValueMap<String, Object> formData) {
        EpidemicSetParmsResult _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            HttpEntity<MultiValueMap<String, Object>> _requestEntity = new HttpEntity<MultiValueMap<String, Object>>(formData, _headers);
            HashMap<String, Object> _urlVariables = new HashMap<String, Object>();
            _urlVariables.put("url", url);

            ResponseEntity<EpidemicSetParmsResult> _responseEntity = restTemplate.exchange(rootUrl.concat("{url}epidemicPreventionAction!epidemicSetParms?"), HttpMethod.POST, _requestEntity, EpidemicSetParmsResult.class, _urlVariables);
            _result = _responseEntity.getBody();
        }catch (final NestedRuntimeException ex) { 
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(ex);
            } else {
                throw(ex);
            }
        }
        return _result;
    }

    /**
     * Posts to delEpidemicSet and returns BaseResult. The action is named after deletion, but
     * which record is affected depends entirely on the fields the caller puts in formData.
     */
    public BaseResult postdelEpidemicSet(String url, MultiValueMap<String, Object> formData) {
        BaseResult _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            HttpEntity<MultiValueMap<String, Object>> _requestEntity = new HttpEntity<MultiValueMap<String, Object>>(formData, _headers);
            HashMap<String, Object> _urlVariables = new HashMap<String, Object>();
            _urlVariables.put("url", url);

            ResponseEntity<BaseResult> _responseEntity = restTemplate.exchange(rootUrl.concat("{url}epidemicPreventionAction!delEpidemicSet?"), HttpMethod.POST, _requestEntity, BaseResult.class, _urlVariables);
            _result = _responseEntity.getBody();
        }catch (final NestedRuntimeException ex) { 
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(ex);
            } else {
                throw(ex);
            }
        }
        return _result;
    }

    /**
     * Posts to epidemicSetAdd with the same BaseResult reply type as the update and delete calls
     * beside it.
     */
    public BaseResult postepidemicSetAdd(String url, MultiValueMap<String, Object> formData) {
        BaseResult _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            HttpEntity<MultiValueMap<String, Object>> _requestEntity = new HttpEntity<MultiValueMap<String, Object>>(formData, _headers);
            HashMap<String, Object> _urlVariables = new HashMap<String, Object>();
            _urlVariables.put("url", url);

            ResponseEntity<BaseResult> _responseEntity = restTemplate.exchange(rootUrl.concat("{url}epidemicPreventionAction!epidemicSetAdd?"), HttpMethod.POST, _requestEntity, BaseResult.class, _urlVariables);
            _result = _responseEntity.getBody();
        }catch (final NestedRuntimeException ex) { 
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(ex);
            } else {
                throw(ex);
            }
        }
        return _result;
    }

    /**
     * postupdateEpidemicSet further down posts to a different action, updateEpidemicSet. The two
     * share the BaseResult reply type but not the endpoint, so swapping them changes which server
     * call is made.
     */
    public BaseResult postepidemicSetUpdate(String url, MultiValueMap<String, Object> formData) {
        BaseResult _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            HttpEntity<MultiValueMap<String, Object>> _requestEntity = new HttpEntity<MultiValueMap<String, Object>>(formData, _headers);
            HashMap<String, Object> _urlVariables = new HashMap<String, Object>();
            _urlVariables.put("url", url);

            ResponseEntity<BaseResult> _responseEntity = restTemplate.exchange(rootUrl.concat("{url}epidemicPreventionAction!epidemicSetUpdate?"), HttpMethod.POST, _requestEntity, BaseResult.class, _urlVariables);
            _result = _responseEntity.getBody();
        }catch (final NestedRuntimeException ex) { 
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(ex);
            } else {
                throw(ex);
            }
        }
        return _result;
    }

    /**
     * Posts to epidemicSetDetail and maps the reply onto EpidemicSetDetailResult, a different
     * class from the list and parms results above.
     */
    public EpidemicSetDetailResult postepidemicSetDetail(String url, MultiValueMap<String, Object> formData) {
        EpidemicSetDetailResult _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            HttpEntity<MultiValueMap<String, Object>> _requestEntity = new HttpEntity<MultiValueMap<String, Object>>(formData, _headers);
            HashMap<String, Object> _urlVariables = new HashMap<String, Object>();
            _urlVariables.put("url", url);

            ResponseEntity<EpidemicSetDetailResult> _responseEntity = restTemplate.exchange(rootUrl.concat("{url}epidemicPreventionAction!epidemicSetDetail?"), HttpMethod.POST, _requestEntity, EpidemicSetDetailResult.class, _urlVariables);
            _result = _responseEntity.getBody();
        }catch (final NestedRuntimeException ex) { 
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(ex);
            } else {
                throw(ex);
            }
        }
        return _result;
    }

    /**
     * Posts to fyAdvance and returns BaseResult. The related postfyAdvanceDetail reads
     * FyAdvanceDetailResult from a separate action.
     */
    public BaseResult postfyAdvance(String url, MultiValueMap<String, Object> formData) {
        BaseResult _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            HttpEntity<MultiValueMap<String, Object>> _requestEntity = new HttpEntity<MultiValueMap<String, Object>>(formData, _headers);
            HashMap<String, Object> _urlVariables = new HashMap<String, Object>();
            _urlVariables.put("url", url);

            ResponseEntity<BaseResult> _responseEntity = restTemplate.exchange(rootUrl.concat("{url}epidemicPreventionAction!fyAdvance?"), HttpMethod.POST, _requestEntity, BaseResult.class, _urlVariables);
            _result = _responseEntity.getBody();
        }catch (final NestedRuntimeException ex) { 
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(ex);
            } else {
                throw(ex);
            }
        }
        return _result;
    }

    /**
     * Reads the epidemicSet reply into EpidemicSetResult. Each template spells out its full action
     * name, so this request stays distinct from the longer epidemicSet actions around it.
     */
    public EpidemicSetResult postepidemicSet(String url, MultiValueMap<String, Object> formData) {
        EpidemicSetResult _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            HttpEntity<MultiValueMap<String, Object>> _requestEntity = new HttpEntity<MultiValueMap<String, Object>>(formData, _headers);
            HashMap<String, Object> _urlVariables = new HashMap<String, Object>();
            _urlVariables.put("url", url);

            ResponseEntity<EpidemicSetResult> _responseEntity = restTemplate.exchange(rootUrl.concat("{url}epidemicPreventionAction!epidemicSet?"), HttpMethod.POST, _requestEntity, EpidemicSetResult.class, _urlVariables);
            _result = _responseEntity.getBody();
        }catch (final NestedRuntimeException ex) { 
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(ex);
            } else {
                throw(ex);
            }
        }
        return _result;
    }

    /**
     * Posts to updateEpidemicSet and returns BaseResult. This endpoint is distinct from the
     * epidemicSetUpdate action used by postepidemicSetUpdate.
     */
    public BaseResult postupdateEpidemicSet(String url, MultiValueMap<String, Object> formData) {
        BaseResult _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            HttpEntity<MultiValueMap<String, Object>> _requestEntity = new HttpEntity<MultiValueMap<String, Object>>(formData, _headers);
            HashMap<String, Object> _urlVariables = new HashMap<String, Object>();
            _urlVariables.put("url", url);

            ResponseEntity<BaseResult> _responseEntity = restTemplate.exchange(rootUrl.concat("{url}epidemicPreventionAction!updateEpidemicSet?"), HttpMethod.POST, _requestEntity, BaseResult.class, _urlVariables);
            _result = _responseEntity.getBody();
        }catch (final NestedRuntimeException ex) { 
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(ex);
            } else {
                throw(ex);
            }
        }
        return _result;
    }

    /**
     * Posts to fyAdvanceDetail and maps the reply onto FyAdvanceDetailResult. Like every method
     * here, it returns null when the handler absorbs a failure.
     */
    public FyAdvanceDetailResult postfyAdvanceDetail(String url, MultiValueMap<String, Object> formData) {
        FyAdvanceDetailResult _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            HttpEntity<MultiValueMap<String, Object>> _requestEntity = new HttpEntity<MultiValueMap<String, Object>>(formData, _headers);
            HashMap<String, Object> _urlVariables = new HashMap<String, Object>();
            _urlVariables.put("url", url);

            ResponseEntity<FyAdvanceDetailResult> _responseEntity = restTemplate.exchange(rootUrl.concat("{url}epidemicPreventionAction!fyAdvanceDetail?"), HttpMethod.POST, _requestEntity, FyAdvanceDetailResult.class, _urlVariables);
            _result = _responseEntity.getBody();
        }catch (final NestedRuntimeException ex) { 
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(ex);
            } else {
                throw(ex);
            }
        }
        return _result;
    }

    /**
     * Posts to epidemicNotice and reads EpidemicNoticeResult. It follows the same header,
     * URL-template and error-handling sequence as postfyPlanList.
     */
    public EpidemicNoticeResult postepidemicNotice(String url, MultiValueMap<String, Object> formData) {
        EpidemicNoticeResult _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            HttpEntity<MultiValueMap<String, Object>> _requestEntity = new HttpEntity<MultiValueMap<String, Object>>(formData, _headers);
            HashMap<String, Object> _urlVariables = new HashMap<String, Object>();
            _urlVariables.put("url", url);

            ResponseEntity<EpidemicNoticeResult> _responseEntity = restTemplate.exchange(rootUrl.concat("{url}epidemicPreventionAction!epidemicNotice?"), HttpMethod.POST, _requestEntity, EpidemicNoticeResult.class, _urlVariables);
            _result = _responseEntity.getBody();
        }catch (final NestedRuntimeException ex) { 
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(ex);
            } else {
                throw(ex);
            }
        }
        return _result;
    }

}
